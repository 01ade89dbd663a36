/*
 * Runs on a worker thread to save a bitmap as a PNG in PathUtils' save directory and send it with
 * ACTION_SEND. The send is restricted to targetPackage when that is not empty. When the save
 * fails, no intent is sent. Either way the bitmap is recycled and HideLoadingRunnable is posted to
 * the activity's UI thread.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.log.AppLogger
import app.proxy.ApplicationProxy
import java.io.File

internal class ShareImageAction(
    val bitmap: Bitmap,
    val targetPackage: String,
    val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        // The current time in the name gives each share its own file.
        val path = "${PathUtils.getSaveDir()}${File.separator}Share${System.currentTimeMillis()}.png"
        val file = File(path)
        if (BitmapUtils.save(path, bitmap)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android N and later need a content URI. The authority packageName +
                // ".FileProvider" must match a provider in the manifest, and the grant flags let
                // the receiving app open the file.
                val contentUri = FileProvider.getUriForFile(
                    ApplicationProxy.getApplication(),
                    ApplicationProxy.getApplication().packageName + ".FileProvider",
                    file
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (!TextUtils.isEmpty(targetPackage)) {
                intent.setPackage(targetPackage)
            }
            // No app to take the image is logged, so the steps below still run.
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
        // Runs whether or not saving and sending worked, then the loading view is dismissed.
        bitmap.recycle()
        activity.runOnUiThread(HideLoadingRunnable(this))
    }
}
