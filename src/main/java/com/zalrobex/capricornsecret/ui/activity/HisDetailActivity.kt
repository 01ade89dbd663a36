/*
 * Shows one historical event with its date. start() puts the date and event strings into the
 * intent. bindViews shows the event and splits the date into a day and a short month name, for
 * example "january 5" gives day "5" and month "jan" before toFirstUpperCase. A date that cannot be
 * split this way is logged and does not stop the screen from opening. The star background
 * animation pauses and resumes with the activity.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import app.base.util.toFirstUpperCase
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.widget.StarBgConstraintLayout
import app.log.AppLogger

class HisDetailActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity, date: String, event: String) {
            activity.startActivity(
                Intent(activity, HisDetailActivity::class.java)
                    .apply {
                        putExtra("KEY_DATE", date)
                        putExtra("KEY_EVENT", event)
                    })
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun bindViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        // Missing extras become "", which the parsing below then fails on and logs.
        val date = intent.getStringExtra("KEY_DATE") ?: ""
        val event = intent.getStringExtra("KEY_EVENT") ?: ""

        // split[1] throws when the date has no space, and substring(0, 3) throws when the month
        // has fewer than three characters. Both are caught here, and the day and month views keep
        // their layout defaults.
        try {
            // Set before any parsing, so the event text shows even when the date is malformed.
            findViewById<TextView>(R.id.tv_des).text = event
            val split = date.split(" ")
            findViewById<TextView>(R.id.tv_day).text = split[1]
            findViewById<TextView>(R.id.tv_month).text =
                split[0].trim().substring(0, 3).toFirstUpperCase()
        } catch (e: Exception) {
            AppLogger.log(e)
        }

        // Runs whether or not parsing succeeded.
        observeLayout()
    }

    private fun observeLayout() {
        findViewById<TextView>(R.id.tv_des).viewTreeObserver.addOnGlobalLayoutListener(
            HisDetailLayoutListener(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_his)
        setStatusBarLightMode(false)
        bindViews()
    }

    override fun onPause() {
        findViewById<StarBgConstraintLayout>(R.id.sblayout).pauseAnimations()
        super.onPause();
    }

    override fun onResume() {
        super.onResume();
        findViewById<StarBgConstraintLayout>(R.id.sblayout).resumeAnimations()
    }

}
