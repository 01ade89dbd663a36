/*
 * Shows four blood-type buttons, loads the blood-type list off the main thread, and opens the
 * chosen type's detail, sometimes behind an interstitial ad. onCreate sets the layout before
 * initViews, because initViews uses the synthetic view references. Taps do nothing until
 * bloodTypes holds at least four entries. A tip line shows one message on the first visit of a day
 * and another on later visits the same day.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ads.manager.AdManager
import app.util.DateUtils
import app.util.PrefsUtils
import app.util.ResourceUtils
import app.base.fragment.BaseActivity
import app.base.util.clickDelay
import app.base.util.setStatusBarLightMode
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.model.BloodTypeBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_blood_type.*

class BloodTypeActivity : BaseActivity(), View.OnClickListener {

    companion object {}

    // internal, so the helper classes this activity passes itself to can read it. onItemClick
    // indexes it by position, so a position must be smaller than its size.
    internal var bloodTypes = ArrayList<BloodTypeBean>()

    @SuppressLint("CheckResult")
    private fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        iv_type_a.setOnClickListener(this)
        iv_type_ab.setOnClickListener(this)
        iv_type_b.setOnClickListener(this)
        iv_type_o.setOnClickListener(this)

        // The list is built on an io thread and handed to BloodTypeConsumer on the main thread.
        // Errors go to ErrorConsumer, and bindToLifecycle ties the stream to this activity's
        // lifecycle.
        Observable.create(BloodTypeLoader(this))
                .compose(bindToLifecycle<ArrayList<BloodTypeBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BloodTypeConsumer(this), ErrorConsumer)

        val today = DateUtils.formatDate()
        // A stored date that differs from today means this is the day's first visit. Today is then
        // saved below, so a second visit on the same day gets the other tip.
        if (PrefsUtils.getString("SP_BLOOD_TYPE_LAST_SHOW_DATE", "") != today) {
            tv_blood_tip.text = ResourceUtils.getString(R.string.blood_tip_first_time)
        } else {
            tv_blood_tip.text = ResourceUtils.getString(R.string.blood_tip_not_first)
        }
        PrefsUtils.putValue("SP_BLOOD_TYPE_LAST_SHOW_DATE", today)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_type)

        setStatusBarLightMode(false)
        initViews()
    }

    internal fun onItemClick(position: Int) {
        // Ads are shown only when AdConfig.shouldHideAds() is false and the ad flags lack
        // "3"; otherwise the detail opens directly.
        val isHasAd = !AdConfig.shouldHideAds() && !AdConfig.getAdForbidLocation().contains("3")
        // 是否展示广告
        if (isHasAd) {
            AdManager.runWithInterstitialAd(BloodTypeDetailAction(this, position))
        } else {
            // The type and detail for the chosen position are passed to DesActivity as they are.
            DesActivity.start(this, bloodTypes[position].type, bloodTypes[position].detail)
        }
    }

    override fun onClick(v: View?) {
        // All four buttons map to list entries, so a shorter list is ignored.
        if (bloodTypes.isEmpty() || bloodTypes.size < 4) return

        when (v?.id) {
            R.id.iv_type_a -> iv_type_a.clickDelay(BloodTypeSelectA(this))
            R.id.iv_type_b -> iv_type_a.clickDelay(BloodTypeSelectB(this))
            R.id.iv_type_o -> iv_type_a.clickDelay(BloodTypeSelectO(this))
            R.id.iv_type_ab -> iv_type_a.clickDelay(BloodTypeSelectAB(this))
        }
    }
}
