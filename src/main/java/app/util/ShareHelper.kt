/*
 * Starts sharing through Android send intents. Text and the app's store link go through a chooser
 * on the calling thread. A bitmap, given directly or drawn from a layout by ViewCapture, is handed
 * to ShareImageAction on a new thread. That thread saves and sends the bitmap, recycles it and
 * dismisses loading on the UI thread, so callers must not reuse the bitmap after shareImage.
 * Failures to start are logged, not thrown.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.LayoutRes
import app.base.StringIds
import app.base.util.setStatusBarLightMode
import app.log.AppLogger
import app.proxy.ApplicationProxy
import kotlin.concurrent.thread

object ShareHelper {
    private var resolveInfos = ArrayList<ResolveInfo>()
    private val packageNames = ArrayList<String>()
    private var shareTargets = ArrayList<String>()

    fun shareApp(context: Context) {
        try {
            val appLink = "https://play.google.com/store/apps/details?id=" + ApplicationProxy.getApplication().packageName + "&referrer=utm_source%3Dshare"
            val title = ResourceUtils.getString(StringIds.share_message_title)
            val message = context.getString(StringIds.share_app, appLink)

            shareText(context,title,message,appLink)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    fun shareImage(ctx: Activity, bitmap: Bitmap?, shareByApp: String) {
        // A null bitmap does nothing, not even the status bar change.
        bitmap?.let {
            setStatusBarLightMode(ctx)
            try {
                thread(start = true, block = ShareImageAction(bitmap, shareByApp,ctx))
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }
    fun shareLayoutAsImage(activity: Activity, @LayoutRes layoutId: Int, action: (View) -> Unit) {
       val bitmap = ViewCapture.captureView(activity,layoutId,action)
        // An empty package lets any app that takes images handle the send.
        shareImage(activity,bitmap,"")
    }

    fun shareText(context: Context, subject: String?, text: String, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(Intent.EXTRA_TITLE, url)
        // A null subject falls back to the share string.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject ?: ResourceUtils.getString(StringIds.share))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.setType("text/plain")
        val chooser = Intent.createChooser(intent, ResourceUtils.getString(StringIds.share_by))
        // setFlags replaces the existing flags, so only NEW_TASK is set; it lets a non-Activity
        // context start the chooser.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }
    }
}
