package com.zalrobex.capricornsecret.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import app.log.AppLogger
import app.util.ResourceUtils
import com.blankj.utilcode.util.BarUtils
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds

/**
 * Displays one web page in a WebView under a custom toolbar. Callers go through launch, which puts
 * the title and URL into intent extras that onCreate reads back. The WebView gets mail-link and
 * progress clients built around this activity, and its settings are fixed before the URL loads.
 */
class WebComActivity : BaseActivity() {
    companion object {

        /**
         * Private keys shared by launch and onCreate; both sides must use the same names.
         */
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_URL = "KEY_URL"

        fun launch(activity: FragmentActivity, title: String, url: String) {
            val intent = Intent(activity, WebComActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setStatusBarLightMode(this, false)
        val toolbar = findViewById<Toolbar?>(ViewIds.toolbar)
        setSupportActionBar(toolbar)

        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.colorPrimaryDark))
        // Pushes the toolbar down by the status bar height so it is not drawn under the colored
        // status bar.
        toolbar?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_white))

        val webView = findViewById<WebView>(ViewIds.webView)
        val webSettings = webView.settings
        // Clients are set before loadUrl so they already receive the first load.
        webView.webViewClient = MailtoWebViewClient(this)
        webView.webChromeClient = ProgressChromeClient(this)
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
        webSettings.loadWithOverviewMode = false
        webSettings.builtInZoomControls = false
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.defaultTextEncodingName = "gbk"
        //设置网页的默认编码
        webSettings.useWideViewPort = true
        webSettings.setDomStorageEnabled(true)//开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true)  //开启 database storage API 功能

        // The mixed-content setting exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        val title = intent.getStringExtra(KEY_TITLE)
        // The action bar title is blanked and the intent title goes into tv_title instead; a
        // missing extra shows no text.
        supportActionBar?.setTitle("")
        findViewById<TextView>(ViewIds.tv_title).text = title

        // load url
        val url = intent.getStringExtra(KEY_URL)
        AppLogger.d(" web load ======= $url")
        webView.loadUrl(url)
    }

}
