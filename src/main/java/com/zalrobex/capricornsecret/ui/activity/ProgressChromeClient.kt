/*
 * Mirrors a WebView's load progress onto the pbLoadProgress bar of WebComActivity.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.zalrobex.capricornsecret.ViewIds

class ProgressChromeClient(private val activity: WebComActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        try {
            // At 100 the bar is hidden, and any other value shows it; for example, 40 shows the
            // bar at 40. Any exception from finding or updating the bar is dropped.
            if (newProgress == 100) {
                activity.findViewById<ProgressBar>(ViewIds.pbLoadProgress).visibility = View.GONE
            } else {
                activity.findViewById<ProgressBar>(ViewIds.pbLoadProgress).visibility = View.VISIBLE
                activity.findViewById<ProgressBar>(ViewIds.pbLoadProgress).progress = newProgress
            }
        } catch (ignore: java.lang.Exception) {
        }
    }
}
