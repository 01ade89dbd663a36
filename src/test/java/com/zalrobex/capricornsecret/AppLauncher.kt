/*
 * Resolves the launcher activity from the package manager rather than naming it, builds it, then
 * builds MainActivity from the intent the launcher started, so the main screen gets the same
 * extras it would on a device. One second of looper time lets pending frames and animations settle
 * before the decor view is drawn into an ARGB_8888 bitmap and written as PNG.
 */
package com.zalrobex.capricornsecret

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android would: MyApp (through TestApp, which first creates the manifest's
 * content providers), then the launcher activity, then the screen it opens. Writes a picture of
 * that screen to target/screen.png. Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup()
        val next = shadowOf(splash.get()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val root = main.get().window.decorView
        // createBitmap throws if either size is zero, which happens when the decor view was never
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${main.get().javaClass.simpleName}; screen written to target/screen.png")
    }
}
