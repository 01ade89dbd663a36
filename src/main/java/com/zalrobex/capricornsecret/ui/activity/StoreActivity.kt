/*
 * Extends the shared app-store screen to log analytics events for package state changes and
 * clicks, and to use a light status bar.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.os.Bundle
import app.analytics.EventLogger
import app.base.util.setStatusBarLightMode
import app.store.adapter.AppStoreActivity

class StoreActivity: AppStoreActivity() {

    companion object {}

    override fun onPackageStateChanged(pkg: String, enabled: Boolean) {
        // The base handling runs first, then the event is logged.
        super.onPackageStateChanged(pkg, enabled)
        // The value joins the package name with 2 when enabled and 1 when not, for example pkg_2
        // for an enabled package.
        EventLogger.logEvent("appwall_click", "packagename_status", "${pkg}_${if (enabled) 2 else 1}")
    }

    override fun onPackageClicked(pkg: String) {
        super.onPackageClicked(pkg)
        EventLogger.logEvent("appwall_banner","packagename",pkg)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLightMode(this, true)
    }
}
