/*
 * Acts as a pass-through launcher: on creation it styles the status bar, starts MainActivity and
 * finishes itself at once. Every finish applies a fade transition.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import app.base.util.translucentStatus
import app.base.util.setStatusBarLightMode
import app.log.AppLogger
import com.zalrobex.capricornsecret.R

class SplashAppActivity: BaseActivity() {

    /**
     * Log tag built from the fully qualified class name.
     */
    private val TAG = SplashAppActivity::class.java.name

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade pair replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translucentStatus(this)
        AppLogger.d(TAG, " onCreate ")
        setStatusBarLightMode(this, true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Not calling super means the back key never closes this screen.
     */
    override fun onBackPressed() {
        // Back is ignored while the splash screen is shown
    }
}
