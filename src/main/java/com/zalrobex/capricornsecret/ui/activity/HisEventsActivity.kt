package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.app.base.fragment.BaseActivity
import lib.app.base.util.setStatusBarLightMode
import com.blankj.utilcode.util.n
import com.zalrobex.basekit.widget.recyclerview.SpacingItemDecoration
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.ui.widget.StarBgConstraintLayout

class HisEventsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares the celebrities layout; the title text is set in initViews instead.
        setContentView(R.layout.activity_celebrities)
        setStatusBarLightMode(this, false)
        initViews()
    }

    override fun onPause() {
        // Animations stop before super.onPause and restart after super.onResume, so they only run
        // while the screen is in the foreground.
        findViewById<StarBgConstraintLayout>(ViewIds.sblayout).pauseAnimations()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<StarBgConstraintLayout>(ViewIds.sblayout).resumeAnimations()
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        supportActionBar?.d(true)
        supportActionBar?.a("")
        findViewById<TextView>(ViewIds.tv_title).text = getString(R.string.historical_events)

        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@HisEventsActivity, LinearLayoutManager.VERTICAL, false)
            a(SpacingItemDecoration(n.a(16f), n.a(12f)))
        }
        // bindToLifecycle ties the subscription to this activity, so the binder does not run after
        // the activity is gone.
        c.a.q.a(HisEventsLoader(this@HisEventsActivity))
                .b(c.a.h.b_2.b())
                .a(c.a.a.b.b_2.a())
                .a(bindToLifecycle())
                .a(HisEventsBinder(this@HisEventsActivity), ErrorLogger)
    }

}
