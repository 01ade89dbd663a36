/*
 * An open WebViewClient for subclassing; its one override passes SSL errors unchanged to
 * WebViewClient's own handling.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

open class SslTrustWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }
}
