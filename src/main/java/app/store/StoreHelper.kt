/*
 * Wraps framework calls used to measure the screen and to find, launch or link to other apps and
 * their store pages. The screen helpers fall back to display metrics. openStorePage and launchApp
 * swallow failures, so callers see no exception. The referrer helpers build on getLastSegment and
 * openStorePage.
 */
package app.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.WindowManager

/**
 * Small utility helpers around Android framework calls.
 *
 * Several methods swallow any failure with try/catch.
 */
object StoreHelper {

    /**
     * From API 17, getRealSize gives the full display width including system bars; older versions
     * use getSize. Display metrics are used if no WindowManager comes back.
     */
    fun getScreenWidth(ctx: Context): Int {
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return wm?.run {
            val size = Point()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                defaultDisplay.getRealSize(size)
            } else {
                defaultDisplay.getSize(size)
            }
            size.x
        } ?: ctx.resources.displayMetrics.widthPixels
    }

    /**
     * Same approach as getScreenWidth, returning the height.
     */
    fun getScreenHeight(ctx: Context): Int {
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return wm?.run {
            val size = Point()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                defaultDisplay.getRealSize(size)
            } else {
                defaultDisplay.getSize(size)
            }
            size.y
        } ?: ctx.resources.displayMetrics.heightPixels
    }

    /**
     * Returns the text after the last dot, e.g. "a.b.c" gives "c"; with no dot, lastIndexOf is -1
     * and the whole string comes back.
     */
    fun getLastSegment(pkg: String): String {
        val idx = pkg.lastIndexOf(".")
        return pkg.substring(idx + 1)
    }

    /**
     * domainUrl is joined without a separator, so it must end with a slash.
     */
    fun buildMatrixUrl(ctx: Context, domainUrl: String): String {
        return domainUrl + "apps/matrix/" + ctx.packageName + ".json"
    }

    fun isActivityDestroyed(act: Activity): Boolean {
        // isDestroyed() available on API 17+
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            act.isDestroyed
        } else {
            // Before API 17, a finishing activity is treated as destroyed.
            act.isFinishing
        }
    }

    fun openStorePage(context: Context, pkg: String, suffix: String) {
        try {
            // suffix is appended raw to the query, so it should begin with "&".
            val url = "https://play.google.com/store/apps/details?id=$pkg$suffix"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets this start from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    fun openStoreWithIconReferrer(context: Context, pkg: String) {
        val mine = context.packageName
        val last = getLastSegment(mine)
        // %3D is the encoded "=", so the referrer value becomes utm_source=<last segment>_icon.
        openStorePage(context, pkg, "&referrer=utm_source%3D${last}_icon")
    }

    fun openStoreWithPicReferrer(context: Context, pkg: String) {
        val mine = context.packageName
        val last = getLastSegment(mine)
        openStorePage(context, pkg, "&referrer=utm_source%3D${last}_pic")
    }

    fun isPackageInstalled(ctx: Context, pkg: String): Boolean {
        return try {
            // getPackageInfo throws when the package is unknown, which maps to false.
            ctx.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun launchApp(ctx: Context, packageName: String) {
        try {
            val intent: Intent? = buildLaunchIntent(ctx, packageName)
            if (intent != null) ctx.startActivity(intent)
        } catch (e: Throwable) { /* no-op */
        }
    }

    /**
     * Scans every launcher activity and returns an explicit intent for the first one in the
     * package, or null if it has none.
     */
    fun buildLaunchIntent(ctx: Context, packageName: String): Intent? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val pm = ctx.packageManager
        val resolveInfoList = pm.queryIntentActivities(intent, 0)
        for (info in resolveInfoList) {
            val packName = info.activityInfo.packageName
            val className = info.activityInfo.name
            if (packName == packageName) {
                val launchIntent = Intent()
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launchIntent.setClassName(packName, className)
                return launchIntent
            }
        }
        return null
    }
}
