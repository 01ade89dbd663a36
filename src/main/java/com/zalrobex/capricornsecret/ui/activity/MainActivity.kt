/*
 * Hosts the home screen: a ViewPager whose pages 0 to 3 stay in step with a RadioGroup of tabs,
 * with an analytics event logged for each selected page. onCreate posts MainLaunchRunnable after 5
 * s and, unless ads are hidden, MainReadyRunnable after 3 s. It also registers with RxBus for
 * loading and reward-ad events until onDestroy. The companion object lets other classes read and
 * set the private adDisplayed flag and rerun the reward-ad scheduling.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import app.ads.manager.AdManager
import app.analytics.EventLogger
import lib.app.base.action.AppActions
import app.base.util.dismissLittleLoading
import app.base.util.setStatusBarLightMode
import app.base.util.translucentStatus
import app.log.AppLogger
import app.util.ShareHelper
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.zalrobex.basekit.base.model.DismissLoadingEvent
import com.zalrobex.basekit.widget.ForbidScrollViewPager
import com.zalrobex.capricornsecret.MyApp
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.adapter.MainPagerAdapter
import com.zalrobex.capricornsecret.helper.ActivityTracker
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.model.event.CancelAutoDisplayRewardAdEvent
import com.zalrobex.capricornsecret.ui.widget.StarBgConstraintLayout

@SuppressLint("CheckResult")
class MainActivity : RxAppCompatActivity(), View.OnClickListener,
    ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Gives code outside the activity access to the private adDisplayed flag and to checkRewardAd,
     * which can therefore be called again after onCreate.
     */
    companion object {
        fun isAdDisplayed(activity: MainActivity) = activity.adDisplayed

        fun setAdDisplayed(activity: MainActivity, adDisplayed: Boolean) {
            activity.adDisplayed = adDisplayed
        }

        fun scheduleRewardAd(activity: MainActivity) = activity.checkRewardAd()
    }

    private val TAG = MainActivity::class.java.simpleName

    private var adDisplayed = false
    /**
     * The Handler is created along with the activity, so it posts to the thread that constructs
     * it, the main thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.log(TAG, " onCreate ")
        // Registration happens before super.onCreate, and it happens even on the early-finish path
        // below.
        ActivityTracker.register(this)
        super.onCreate(savedInstanceState)
        // If the intent only brought an existing task to the front, this copy finishes before any
        // layout, ads or RxBus setup.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            AppLogger.log("intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0")
            finish()
            return
        }
        translucentStatus(this)
        setStatusBarLightMode(this, false)
        EventLogger.logEvent("home_pv")
        setContentView(R.layout.activity_main)

        setupViewPager()


        scheduleDelayedAction()
        checkRewardAd()

        RxBus.get().register(this)
    }


    override fun onDestroy() {
        AppLogger.log(TAG, " onDestroy ")
        super.onDestroy()
        // The catch also absorbs failures on the early-finish path, where RxBus registration never
        // happened.
        try {
            AdManager.instance.release()
            RxBus.get().unregister(this)
        } catch (e: Exception) {
        }
    }

    private fun scheduleDelayedAction() {
        // This uses its own Handler rather than the field and posts MainLaunchRunnable five
        // seconds after creation.
        android.os.Handler().postDelayed(MainLaunchRunnable(this), 5000)
    }

    private fun checkRewardAd() {
        if (!AdConfig.shouldHideAds()) {
            // For example, with ads not hidden, MainReadyRunnable runs three seconds after each
            // call. When AdConfig.shouldHideAds() is true, nothing is posted.
            handler.postDelayed(MainReadyRunnable(this), 3000)
        }
    }

    private fun setupViewPager() {
        val adapter = MainPagerAdapter(supportFragmentManager)
        findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).run {
            setAdapter(adapter)
            // Setting the limit to the page count keeps every page's fragment alive instead of
            // recreating it on swipe.
            offscreenPageLimit = MainPagerAdapter.PAGE_COUNT
            addOnPageChangeListener(this@MainActivity)
        }

        findViewById<RadioGroup>(ViewIds.rg_main).setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Each tab maps to a fixed page index. The currentItem check stops the check() call made
        // in onPageSelected from setting the page again.
        when (checkedId) {
            R.id.rb_capricorn -> {
                if (findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem != 0)
                    findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem = 0
            }
            R.id.rb_compatibility -> {
                if (findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem != 1)
                    findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem = 1
            }
            R.id.rb_personality -> {
                if (findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem != 2)
                    findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem = 2
            }
            R.id.rb_discover -> {
                if (findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem != 3)
                    findViewById<ForbidScrollViewPager>(ViewIds.main_viewpager).currentItem = 3
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_share -> {
                EventLogger.logEvent("more_share_click")
                ShareHelper.shareApp(this)
            }
            R.id.ll_rate -> {
                AppActions.rateApp(MyApp.sApp, MyApp.sApp.packageName)
                EventLogger.logEvent("more_rate_click")
            }
            R.id.ll_contact_us -> {
                AppActions.contactUs(MyApp.sApp, null)
                EventLogger.logEvent("more_contact_click")
            }
            R.id.ll_about -> {
                startActivity(Intent(this@MainActivity, MoreActivity::class.java))
                EventLogger.logEvent("more_about_click")
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                findViewById<RadioGroup>(ViewIds.rg_main).check(R.id.rb_capricorn)
                EventLogger.logEvent("home_capricorn")
            }
            1 -> {
                findViewById<RadioGroup>(ViewIds.rg_main).check(R.id.rb_compatibility)
                EventLogger.logEvent("home_compatibility")
            }
            2 -> {
                findViewById<RadioGroup>(ViewIds.rg_main).check(R.id.rb_personality)
                EventLogger.logEvent("home_personality")
            }
            3 -> {
                findViewById<RadioGroup>(ViewIds.rg_main).check(R.id.rb_discover)
                EventLogger.logEvent("home_discover")
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Back sends the whole task to the background instead of finishing, so this activity stays
     * alive, and returning true consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        AppLogger.log(TAG, " onPause ")
        // The ?. handles a null from findViewById when onCreate finished early without a content
        // view, and the same holds in onResume.
        findViewById<StarBgConstraintLayout>(ViewIds.main_root)?.pauseAnimations()
        super.onPause()
    }

    override fun onResume() {
        AppLogger.log(TAG, " onResume ")
        super.onResume()
        findViewById<StarBgConstraintLayout>(ViewIds.main_root)?.resumeAnimations()
    }


    /**
     * RxBus calls this while the activity is registered, between onCreate and onDestroy, whenever
     * a DismissLoadingEvent is posted.
     */
    @Subscribe
    fun dismissLoading(event: DismissLoadingEvent) {
        this.dismissLittleLoading()
    }

    @Subscribe
    fun cancelAutoDisplayRewardAd(event: CancelAutoDisplayRewardAdEvent) {
        // This resets the reward controller's callback if AdManager has a controller; with none,
        // nothing happens.
        AdManager.instance.getRewardController()?.resetCallback()
    }
}
