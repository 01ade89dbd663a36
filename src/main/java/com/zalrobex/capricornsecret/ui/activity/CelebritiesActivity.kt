/*
 * Lists celebrities in a vertical RecyclerView with spacing between items, on a screen that has an
 * animated background layout. The celebrity list is loaded lazily the first time the adapter is
 * built. The layout's animations are paused while the screen is not in the foreground.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.basekit.widget.recyclerview.SpacingItemDecoration
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.CelebrityBean
import com.zalrobex.capricornsecret.adapter.CelebrityAdapter
import kotlinx.android.synthetic.main.activity_celebrities.*

class CelebritiesActivity : BaseActivity() {
    // CelebrityLoader is run only on first access, which happens when initViews builds the
    // adapter, and its result is then kept.
    private val mCelebrities: ArrayList<CelebrityBean> by lazy(CelebrityLoader(this))

    private fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = CelebrityAdapter(mCelebrities)
        // Spacing is given in dp and turned into pixels here, so it looks the same on every screen
        // density.
        recyclerView.addItemDecoration(SpacingItemDecoration(SizeUtils.dp2px(16F), SizeUtils.dp2px(12F)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_celebrities)

        setStatusBarLightMode(false)
        initViews()
    }

    override fun onPause() {
        // Animations are paused before super.onPause and resumed after super.onResume, so they run
        // only while the screen is active.
        sblayout.pauseAnimations()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sblayout.resumeAnimations()
    }
}
