/*
 * Marks the activity's ad as displayed before initializing AdManager, so a later check in
 * MainLaunchRunnable skips scheduling.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.ads.manager.AdManager

class MainReadyRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        MainActivity.setAdDisplayed(activity,true)
        AdManager.instance.init(activity)
    }

}
