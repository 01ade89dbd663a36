/*
 * Shows a list of historical events. It sets up the toolbar and a vertical RecyclerView, then runs
 * HisEventsLoader as an Observable source on the IO scheduler. Whatever the loader emits goes to
 * HisEventsBinder on the main thread, and errors go to ErrorLogger. The star background animates
 * only between onResume and onPause.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.basekit.widget.recyclerview.SpacingItemDecoration
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.ui.widget.StarBgConstraintLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HisEventsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_celebrities)
        setStatusBarLightMode(this, false)
        initViews()
    }

    override fun onPause() {
        // The animations stop before the base pause runs, and onResume restarts them only after
        // the base resume, so the two calls mirror each other.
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

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty action-bar title leaves tv_title as the only visible title.
        supportActionBar?.setTitle("")
        findViewById<TextView>(ViewIds.tv_title).text = getString(R.string.historical_events)

        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@HisEventsActivity, LinearLayoutManager.VERTICAL, false)
            // Both spacing values are written in dp and converted to pixels for the device
            // density.
            addItemDecoration(SpacingItemDecoration(SizeUtils.dp2px(16f), SizeUtils.dp2px(12f)))
        }
        // The Disposable returned by subscribe is not kept, so the subscription is tied to the
        // activity only through bindToLifecycle.
        Observable.create(HisEventsLoader(this@HisEventsActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(HisEventsBinder(this@HisEventsActivity), ErrorLogger)
    }

}
