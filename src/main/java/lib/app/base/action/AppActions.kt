/*
 * Starts outside apps through implicit intents: a store page for a package, with a web fallback,
 * and a mail draft to the support address. Each start catches ActivityNotFoundException and logs
 * it at debug level, so a device with no matching app simply shows nothing.
 */
package lib.app.base.action

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.R
import app.log.AppLogger
import app.util.StringConcat
import com.blankj.utilcode.util.AppUtils

/**
 * 应用操作：去应用商店评分、发邮件联系我们。
 */
object AppActions {

    /**
     * Opens the app's page in the store app; without one, the web page of the store.
     */
    fun openAppMarket(context: Context, packageName: String) {
        try {
            // Store apps handle the market scheme; when none is installed,
            // ActivityNotFoundException leads to the https page below.
            context.startActivity(marketIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(marketIntent("https://play.google.com/store/apps/details?id=$packageName"))
            } catch (ex: ActivityNotFoundException) {
                AppLogger.log(ex)
            }
        }
    }

    /**
     * Same call as openAppMarket.
     */
    fun rateApp(context: Context, packageName: String) {
        openAppMarket(context, packageName)
    }

    /**
     * Writes a mail to the support address, the subject being the app label and version; content,
     * when given, is the mail's text.
     */
    fun contactUs(context: Context, content: String?) {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // ACTION_SENDTO with a mailto Uri limits the choice to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))
        // The subject joins the app label, "-v" and the version name.
        intent.putExtra(Intent.EXTRA_SUBJECT, StringConcat.concat(appName, "-v", AppUtils.getAppVersionName()))
        if (content != null) intent.putExtra(Intent.EXTRA_TEXT, content)
        // NEW_TASK lets a non-Activity context, such as the application, start the mail app;
        // assigning the flags replaces any others.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.log(e)
        }
    }

    private fun marketIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
