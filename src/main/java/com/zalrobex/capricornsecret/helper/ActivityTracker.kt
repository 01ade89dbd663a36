/*
 * Watches the lifecycle of one registered activity, held weakly. When that activity is created, it
 * shows the privacy dialog until the user agrees, and on each resume it may show a rating dialog.
 * Rating prompts depend on the days since first launch and a stored prompt count, and they stop
 * after two prompts or a five-star rating. The prompt count is shared with RateResultListener
 * through an IntRef so that its events report the current count.
 */
package com.zalrobex.capricornsecret.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.log.AppLogger
import app.analytics.EventLogger
import app.proxy.ApplicationProxy
import app.util.PrefsUtils
import com.zalrobex.capricornsecret.dialog.PrivacyPolicyDialog
import com.zalrobex.capricornsecret.dialog.RateDialog
import java.lang.ref.WeakReference

object ActivityTracker:Application.ActivityLifecycleCallbacks {

    private var currentActivity: WeakReference<AppCompatActivity>? = null
    /**
     * Last rating dialog shown, kept so that a still-visible one is dismissed before a new one
     * replaces it.
     */
    private var commentDialog:RateDialog? = null

    private fun showPrivacyDialogIfNeeded() {
        val activity = currentActivity?.get() ?: return
        if (!PrefsUtils.getBoolean("KEY_AGREE_PRIVACY")) {
            val dialog = PrivacyPolicyDialog()
            dialog.setListener(PrivacyResultListener(activity))

            val fm = activity.supportFragmentManager
            dialog.show(fm, "Privacy")
        }
    }

    fun register(activity: AppCompatActivity) {
        currentActivity = WeakReference(activity)
        // Unregistering first keeps the callbacks registered only once when register is called
        // repeatedly.
        ApplicationProxy.getApplication().unregisterActivityLifecycleCallbacks(this)
        ApplicationProxy.getApplication().registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        val registered = currentActivity?.get() ?: return
        // Callbacks fire for every activity; only the registered one triggers the dialogs.
        if (registered == activity) {
            showPrivacyDialogIfNeeded()
        }
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
        val registered = currentActivity?.get() ?: return
        if (registered == activity) {
            showRatingDialogIfNeeded()
        }
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
        // The rating dialog's listener holds the activity, so it goes with it.
        if (currentActivity?.get() == activity) commentDialog = null
    }

    private fun showRatingDialogIfNeeded() {
        val activity = currentActivity?.get() ?: return
        if (!PrefsUtils.getBoolean("KEY_SHOW_COMMENT_DIALOG", true)) {
            return
        }

        val firstLaunchTime = PrefsUtils.getLong("KEY_FIRST_LAUNCH_TIME", System.currentTimeMillis())
        // Whole days since first launch, at 86,400,000 ms each; with no stored time the default is
        // now, which gives 0.
        val showingDay = (System.currentTimeMillis() - firstLaunchTime) / (24 * 3600 * 1000)
        // Boxed so that the listener reads the count after this method's increment.
        val rateCountRef = kotlin.jvm.internal.Ref.IntRef()
        rateCountRef.element = PrefsUtils.getInt("KEY_RATE_COUNT", 0)
        // Example: with count 0 on day 5 the first prompt shows; with count 1 the next prompt
        // waits until day 10, and that second prompt also turns prompting off.
        if ((rateCountRef.element == 0 && showingDay > 4) || showingDay > 9) {
            try {
                if (commentDialog != null && commentDialog!!.isVisible) commentDialog!!.dismiss()

                commentDialog =
                    RateDialog()
                rateCountRef.element += 1
                PrefsUtils.putValue("KEY_RATE_COUNT", rateCountRef.element)
                if (rateCountRef.element == 2) {
                    // 只评2次
                    PrefsUtils.putValue("KEY_SHOW_COMMENT_DIALOG", false)
                }
                commentDialog?.setListener(
                    RateResultListener(
                        rateCountRef,
                        activity
                    )
                )
                commentDialog?.show(activity.supportFragmentManager, "rating")

                EventLogger.logEvent("win_rate_pv", "times", rateCountRef.element)
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }

}
