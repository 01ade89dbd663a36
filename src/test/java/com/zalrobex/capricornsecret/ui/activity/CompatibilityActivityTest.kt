/*
 * Opens CompatibilityActivity with a content type, a sign name and an optional
 * HoroscopeCompatibilityBean in its intent, then reads the card's views. The type picks one of the
 * bean's three rating and text pairs, with career as the fallback. Sharing needs
 * WRITE_EXTERNAL_STORAGE, renders the card to a PNG under the app's external Pictures directory
 * and sends it through a FileProvider uri; a denied permission leads instead to a TipDialog whose
 * positive button opens the app's settings.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.base.ui.dialog.TipDialog
import app.util.ShareImageAction
import com.zalrobex.basekit.widget.SimpleRatingBar
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.HoroscopeCompatibilityBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CompatibilityActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Career, love and friendship pairs, each with a distinct rating, so the shown stars reveal
     * which pair a type selected.
     */
    private val bean = HoroscopeCompatibilityBean(4f, "Career text", 3.5f, "Love text", 4.5f, "Friendship text")

    private fun open(type: Int, bean: HoroscopeCompatibilityBean?): CompatibilityActivity {
        val intent = Intent(app, CompatibilityActivity::class.java)
            .putExtra("KEY_CONTENT_TYPE", type)
            .putExtra("KEY_HOROSCOPE_NAME", "Leo")
            .putExtra("KEY_COMPATIBILITY_INFO", bean)
        // setup runs the activity through create, start, resume and visible, so views are bound
        // when this returns.
        return Robolectric.buildActivity(CompatibilityActivity::class.java, intent).setup().get()
    }

    private fun text(activity: CompatibilityActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheChosenSectionOfTheSign() {
        // Type 1 selects the friendship pair: 4.5 stars and its text.
        val activity = open(1, bean)
        assertEquals("Friendship", text(activity, R.id.tv_compatibility_content_type))
        assertEquals(4.5f, activity.findViewById<SimpleRatingBar>(R.id.rating).rating)
        assertEquals("Friendship text", text(activity, R.id.tv_compatibility_content))
        assertEquals("Leo", text(activity, R.id.tv_horoscope_name))
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_horoscope).drawable)
    }

    @Test
    fun withoutDataOtherTypesShowCareerAtThreeStars() {
        // Type 7 with no bean falls back to the career label at 3 stars and an empty text.
        val activity = open(7, null)
        assertEquals("Career", text(activity, R.id.tv_compatibility_content_type))
        assertEquals(3.0f, activity.findViewById<SimpleRatingBar>(R.id.rating).rating)
        assertEquals("", text(activity, R.id.tv_compatibility_content))
    }

    @Test
    fun shareSavesTheCardAsImageAndSendsItThroughTheFileProvider() {
        // Granted up front, so the click shares at once without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open(2, bean)
        activity.findViewById<ImageView>(R.id.iv_share).performClick()
        // The image is saved and sent from a worker thread.
        var sent: Intent? = null
        // Up to 1000 rounds of 10 ms, about ten seconds, stopping at the first started activity.
        repeat(1000) { if (sent == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); sent = shadowOf(activity).nextStartedActivity } }
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        assertEquals("image/*", sent!!.type)
        // The receiving app can read the file only through this uri grant.
        assertTrue(sent!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zalrobex.capricornsecret.FileProvider", uri.authority)
        // The uri's last segment is the file name inside the app's external Pictures directory.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
        assertTrue(file.name.startsWith("Share") && file.name.endsWith(".png"))
        // Bytes 1 to 3 of every PNG file spell PNG, after the format's leading byte.
        assertEquals("PNG", String(file.readBytes().copyOfRange(1, 4)))

        // No installed app takes the image: the send fails, the bitmap is still recycled.
        shadowOf(app).checkActivities(true)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // invoke() is called directly here, so the bitmap is checked as soon as it returns.
        ShareImageAction(bitmap, "com.example.absent", activity).invoke()
        assertTrue(bitmap.isRecycled)
    }

    @Test
    fun refusedForGoodShowsTheTipWhoseAllowOpensTheAppSettings() {
        // Registers a default activity for the app-details settings intent so the package manager
        // resolves it.
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.settings"; name = "Details" }
            isDefault = true
        })
        // No permission is granted this time, so the click requests WRITE_EXTERNAL_STORAGE.
        val activity = open(1, null)
        activity.findViewById<ImageView>(R.id.iv_share).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The denial is delivered by hand; the tip appears after the looper runs.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The tip is found under an empty tag; its dialog is an AlertDialog whose positive button
        // starts the settings screen.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("") as TipDialog).dialog as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:" + app.packageName, opened.dataString)
    }
}
