/*
 * WebView client that catches mailto: links and opens a mail app instead of loading them. For such
 * a link it builds an ACTION_SENDTO intent with the recipient, subject and body from the link.
 * When the link has no subject or body, it fills in the app name and version as the subject and
 * device details as the body. Any other URL, and every URL below API 21, goes to
 * SslTrustWebViewClient.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.util.StringConcat
import com.blankj.utilcode.util.AppUtils
import app.log.AppLogger
import java.util.Locale

class MailtoWebViewClient(private val activity: WebComActivity) : SslTrustWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // request.url is only available from API 21, so older devices skip interception.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null request gives "", which MailTo.isMailTo rejects, so the link goes to the
            // superclass.
            val url = request?.url ?: ""
            // Only a mailto: scheme counts; other links load as usual.
            if (MailTo.isMailTo(url.toString())) {
                try {
                    val locale = Locale.getDefault()
                    val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
                    // Gives the app label, "-v" and the version name, used only when the link has
                    // no subject.
                    val mailSubject = StringConcat.concat(appName, "-v", AppUtils.getAppVersionName())

                    // Device details used as the default mail body
                    val mailBody = StringConcat.concat(
                        " \n\n\n\n---------------------------\nModel:",
                        Build.MODEL,
                        "\nSDK:",
                        Build.VERSION.RELEASE,
                        "\nVersion:",
                        AppUtils.getAppVersionName(),
                        "\nCountry:",
                        locale.country,
                        "\nLanguage:",
                        locale.language,
                        "\npkg:",
                        activity.packageName
                    )

                    // MailTo reads the to, subject and body fields from the link. The Uri keeps
                    // the full link as the intent's data so only mail apps match.
                    val mailto = MailTo.parse(url.toString())
                    val uri = Uri.parse(url.toString())

                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    // EXTRA_EMAIL expects a String array, so the single to value is wrapped in a
                    // one-element array.
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailto.to))
                    val body = mailto.body
                    // A body in the link takes priority over the device-details default; the
                    // subject is chosen the same way below.
                    intent.putExtra(Intent.EXTRA_TEXT, body ?: mailBody)
                    val subject = mailto.subject
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject ?: mailSubject)

                    // NEW_TASK lets the mail app start as its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    AppLogger.log(e)
                }
                // Returns true even when the intent failed and was logged, so the WebView never
                // tries to load the mailto: URL itself.
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
