/*
 * Shows four topic rows (personality, love, friendship, career) whose text comes from one of two
 * JSON raw resources, chosen by a female/male toggle. onClick swaps the row images and isFemale on
 * a gender tap. On a topic tap it picks the matching string from the lazily parsed bean and passes
 * an action to gotoTargetWithAd, which may put an interstitial or a reward-ad dialog in front of
 * it depending on clickCount. The fragment registers with RxBus in onCreate and unregisters in
 * onDestroy, so that refreshPrivilege can close the reward dialog when a billing result arrives.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.manager.AdManager
import app.analytics.EventLogger
import app.base.fragment.BaseViewFragment
import app.util.PrefsUtils
import app.util.ResourceUtils
import app.base.util.ToastHelper
import app.base.util.dismissLittleLoading
import com.blankj.utilcode.util.GsonUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.zalrobex.billingrepo.BillPaySuccessEvent
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.model.CapricornPersonalityBean
import com.zalrobex.capricornsecret.model.event.CancelAutoDisplayRewardAdEvent
import com.zalrobex.capricornsecret.dialog.RewardAdDialog
import kotlinx.android.synthetic.main.fragment_personality.*

class PersonalityFragment : BaseViewFragment(), View.OnClickListener {

    // Chooses the ad branch in gotoTargetWithAd. It is set from the daily counter's return value,
    // or from outside through setClickCount.
    private var clickCount = 0
    // Starts true, so a first tap on iv_female returns early before anything is logged or changed.
    private var isFemale: Boolean = true
    // Parsed only on the first topic tap that needs it. It is nullable, so callers fall back to an
    // empty string when the result or its field is null.
    private val female: CapricornPersonalityBean? by lazy {
        resources.openRawResource(R.raw.capricorn_female).bufferedReader().use {
            GsonUtils.fromJson(it.readText(), CapricornPersonalityBean::class.java)
        }
    }
    private val male: CapricornPersonalityBean? by lazy {
        resources.openRawResource(R.raw.capricorn_male).bufferedReader().use {
            GsonUtils.fromJson(it.readText(), CapricornPersonalityBean::class.java)
        }
    }
    // Kept so refreshPrivilege can dismiss it after a billing event. Branch 1 of gotoTargetWithAd
    // replaces it on each call.
    internal var rewardDialog: RewardAdDialog? = null

    private fun setClickListeners() {
        iv_female.setOnClickListener(this)
        iv_male.setOnClickListener(this)
        ll_personality.setOnClickListener(this)
        ll_love.setOnClickListener(this)
        ll_friendship.setOnClickListener(this)
        ll_career.setOnClickListener(this)
    }

    // Nothing happens once the fragment is detached, because every branch runs inside
    // activity?.let.
    override fun onClick(v: View?) {
        activity?.let { ctx ->
            when (v?.id) {
                R.id.iv_male -> {
                    // Returns early when male is already selected, so repeat taps neither log nor
                    // reset the images.
                    if (!isFemale) return
                    EventLogger.logEvent("character_male")
                    iv_personality.setImageResource(R.drawable.hat_b_personality)
                    iv_love.setImageResource(R.drawable.hat_b_love)
                    iv_friendship.setImageResource(R.drawable.hat_b_friendship)
                    iv_career.setImageResource(R.drawable.hat_b_career)
                    iv_male.setBackgroundResource(R.drawable.bg_white_r17)
                    iv_female.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
                    isFemale = false
                }

                R.id.iv_female -> {
                    if (isFemale) return
                    EventLogger.logEvent("character_female")
                    iv_personality.setImageResource(R.drawable.hat_g_personality)
                    iv_love.setImageResource(R.drawable.hat_g_love)
                    iv_friendship.setImageResource(R.drawable.hat_g_friendship)
                    iv_career.setImageResource(R.drawable.hat_g_career)
                    iv_female.setBackgroundResource(R.drawable.bg_white_r17)
                    iv_male.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
                    isFemale = true
                }

                R.id.ll_personality -> {
                    EventLogger.logEvent("character_personality", "sex", if (isFemale) "female" else "male")
                    val title = ResourceUtils.getString(R.string.personality)
                    // Falls back to an empty string when the bean is null or the field is missing,
                    // so the action always gets non-null text.
                    val info = if (isFemale) female?.personality ?: "" else male?.personality ?: ""
                    gotoTargetWithAd(DismissAndOpenPersonalityDes(ctx, title, info, this, v))
                }

                R.id.ll_love -> {
                    EventLogger.logEvent("character_love", "sex", if (isFemale) "female" else "male")
                    val title = ResourceUtils.getString(R.string.love)
                    val info = if (isFemale) female?.love ?: "" else male?.love ?: ""
                    gotoTargetWithAd(DismissAndOpenLoveDes(ctx, title, info, this, v))
                }

                R.id.ll_friendship -> {
                    EventLogger.logEvent("character_friendship", "sex", if (isFemale) "female" else "male")
                    val title = ResourceUtils.getString(R.string.friendship)
                    val info = if (isFemale) female?.friendship ?: "" else male?.friendship ?: ""
                    gotoTargetWithAd(DismissAndOpenFriendshipDes(ctx, title, info, this, v))
                }

                R.id.ll_career -> {
                    EventLogger.logEvent("character_career", "sex", if (isFemale) "female" else "male")
                    val title = ResourceUtils.getString(R.string.career)
                    val info = if (isFemale) female?.career ?: "" else male?.career ?: ""
                    gotoTargetWithAd(DismissAndOpenCareerDes(ctx, title, info, this, v))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Exceptions from registration are swallowed, so a failed register does not crash
            // onCreate. The matching unregister in onDestroy is guarded the same way.
            RxBus.get().register(this)
        } catch (ignore: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            RxBus.get().unregister(this)
        } catch (ignore: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    // Invoked by RxBus for each BillPaySuccessEvent while the fragment is registered. The loading
    // indicator is hidden first, whatever the outcome.
    @Subscribe
    fun refreshPrivilege(event: BillPaySuccessEvent) {
        activity?.let {
            dismissLittleLoading(it)
        }
        // On success the dialog is dismissed and its reference cleared. On failure a toast appears
        // only if a reward dialog is held and the event carries a non-empty message.
        if (event.success) {
            rewardDialog?.dismiss()
            rewardDialog = null
        } else {
            if (rewardDialog != null && !TextUtils.isEmpty(event.msg)) {
                ToastHelper.showToast(ResourceUtils.getString(R.string.toast_check_google_play_service_version))
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_personality, container, false)
    }

    // Left empty, so no view references are released here.
    override fun releaseViews() {}

    // Called from the reward-ad callback with the new daily count, which moves later taps to the
    // next branch.
    fun setClickCount(count: Int) {
        clickCount = count
    }

    /**
     * Runs [block] directly, or first shows an interstitial ad / the reward ad dialog,
     * depending on today's click count.
     */
    private fun gotoTargetWithAd(block: () -> Any) {
        // With ads hidden the action runs at once and clickCount is not touched.
        if (AdConfig.shouldHideAds()) {
            block.invoke()
        } else {
            when (clickCount) {
                0 -> {
                    // When the forbid list contains "2", the action runs with no ad and no
                    // increment, so clickCount stays 0 and this path repeats on every tap.
                    if (AdConfig.getAdForbidLocation().contains("2")) {
                        block.invoke()
                        return
                    }
                    // The daily counter is bumped before the interstitial, and its return value
                    // becomes clickCount. For example, a return of 1 sends the next tap to the
                    // reward-dialog branch.
                    clickCount = PrefsUtils.incrementDailyCount("KEY_PERSONALITY_CLICK_COUNT_TODAY")
                    AdManager.runWithInterstitialAd {
                        block.invoke()
                    }
                }
                // This branch does nothing if fragmentManager is null. Any dialog already held is
                // dismissed before a new one is built, so only one stays referenced.
                1 -> {
                    fragmentManager?.let {
                        rewardDialog?.let { dlg ->
                            dlg.dismiss()
                        }
                        rewardDialog = RewardAdDialog(object : RewardAdDialog.WatchAdListener {
                            override fun onWatchVideo() {
                                EventLogger.logEvent("win_reward_ad_watch", "source", "character")
                                // The count is raised only inside the reward-ad callback, so
                                // closing the dialog without watching leaves clickCount at 1.
                                AdManager.runWithRewardAd({
                                    setClickCount(PrefsUtils.incrementDailyCount("KEY_PERSONALITY_CLICK_COUNT_TODAY"))
                                    block.invoke()
                                }, 2)
                            }

                            override fun onRemoveAd() {
                                EventLogger.logEvent("win_reward_ad_remove", "source", "character")
                            }

                            override fun onDismiss() {
                                // Dismissal posts CancelAutoDisplayRewardAdEvent on RxBus for any
                                // subscriber.
                                RxBus.get().post(CancelAutoDisplayRewardAdEvent())
                            }
                        })
                        rewardDialog?.let { dialog ->
                            dialog.showDialog(it)
                        }
                        EventLogger.logEvent("win_reward_ad_pv", "source", "character")
                    }
                }
                // Unlike branch 0, this branch increments only after the interstitial callback.
                // With "2" forbidden it runs directly and stays at 2.
                2 -> {
                    if (AdConfig.getAdForbidLocation().contains("2")) {
                        block.invoke()
                    } else {
                        AdManager.runWithInterstitialAd {
                            setClickCount(PrefsUtils.incrementDailyCount("KEY_PERSONALITY_CLICK_COUNT_TODAY"))
                            block.invoke()
                        }
                    }
                }
                else -> {
                    block.invoke()
                }
            }
        }
    }

    companion object

}
