/*
 * Receives RewardAdDialog's three choices for the compatibility screen. Each choice logs an
 * analytics event or posts to RxBus. onWatchVideo also hands AdManager a RewardRetryAction built
 * around this listener, passing type 1, which AdManager only logs.
 */
package com.zalrobex.capricornsecret.ui.fragment

import app.ads.manager.AdManager
import app.analytics.EventLogger
import com.hwangjr.rxbus.RxBus
import com.zalrobex.capricornsecret.dialog.RewardAdDialog
import com.zalrobex.capricornsecret.model.event.CancelAutoDisplayRewardAdEvent

/**
 * Reward-ad dialog callbacks, logged with source "pair". Watching a video routes the retry through
 * AdManager.
 */
class PairRewardAdListener internal constructor(val owner: CompatibilityFragment, val retryAction: () -> Unit) : RewardAdDialog.WatchAdListener {
    /**
     * Only logs the event; nothing else runs here.
     */
    override fun onRemoveAd() {
        EventLogger.logEvent("win_reward_ad_remove", "source", "pair")
    }

    override fun onWatchVideo() {
        EventLogger.logEvent("win_reward_ad_watch", "source", "pair")
        // The retry and the stage advance run only when AdManager invokes RewardRetryAction.
        AdManager.runWithRewardAd(RewardRetryAction(this), 1)
    }

    override fun onDismiss() {
        // Posts a bus event on dismissal so subscribers can stop automatic reward-ad display.
        RxBus.get().post(CancelAutoDisplayRewardAdEvent())
    }
}
