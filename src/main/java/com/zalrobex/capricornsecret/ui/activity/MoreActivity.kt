/*
 * Shows the "more" screen with a back-enabled toolbar and four rows: privacy policy, share, rate
 * and contact. Every row routes to one click handler, which logs an analytics event and starts the
 * matching action.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.analytics.EventLogger
import lib.app.base.action.AppActions
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import app.util.ResourceUtils
import app.util.ShareHelper
import com.zalrobex.capricornsecret.MyApp
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds

class MoreActivity: BaseActivity(), View.OnClickListener {

    /**
     * Must run after setContentView, since every lookup reads the inflated layout; the toolbar may
     * be absent, so its calls are null-guarded.
     */
    private fun initViews() {
        val toolbar = findViewById<Toolbar?>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        findViewById<LinearLayout>(ViewIds.ll_privacy).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.ll_share).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.ll_rate).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.ll_contact_us).setOnClickListener(this)
    }


    /**
     * A null view or an unlisted id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_privacy -> {
                EventLogger.logEvent("more_policy_click")
                // Opens the in-app web screen with the policy title and URL taken from string
                // resources.
                WebComActivity.launch(this,
                    ResourceUtils.getString(R.string.privacy_policy),
                    ResourceUtils.getString(R.string.support_privacy_url))
            }
            R.id.ll_share -> {
                EventLogger.logEvent("more_share_click")
                ShareHelper.shareApp(this)
            }
            R.id.ll_rate -> {
                // Rate and contact log after acting, so an exception from the action skips their
                // event; privacy and share log first.
                AppActions.rateApp(MyApp.getInstance(), MyApp.getInstance().packageName)
                EventLogger.logEvent("more_rate_click")
            }
            R.id.ll_contact_us -> {
                // Uses the application instance rather than this activity as the context.
                AppActions.contactUs(MyApp.getInstance(), null)
                EventLogger.logEvent("more_contact_click")
            }
        }
    }

    /**
     * Content is set before initViews so the view lookups there find their targets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        setStatusBarLightMode(this,false)
        initViews()
    }


}
