/*
 * Reacts to the rating dialog: it logs analytics events tagged with the shared prompt count, sends
 * five-star raters to the app market, and thanks lower raters with a toast.
 */
package com.zalrobex.capricornsecret.helper

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventLogger
import lib.app.base.action.AppActions
import app.util.PrefsUtils
import app.util.ResourceUtils
import app.base.util.ToastHelper
import com.zalrobex.capricornsecret.MyApp
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.dialog.RateDialog

class RateResultListener(private val rateCountRef: kotlin.jvm.internal.Ref.IntRef, private val activity: AppCompatActivity) :
    RateDialog.RateListener {

    override fun onRated(
        isSubmit: Boolean,
        rating: Float
    ) {
        if (isSubmit) {
            if (rating == 5.0F) {
                EventLogger.logEvent("win_rate_5stars", "times", rateCountRef.element)
                // A five-star rating ends all future prompts, whatever the prompt count.
                PrefsUtils.putValue("KEY_SHOW_COMMENT_DIALOG", false)
                AppActions.openAppMarket(activity, MyApp.sApp.packageName)
            } else {
                EventLogger.logEvent(
                    "win_rate_less5stars",
                    "times",
                    rateCountRef.element
                )
                ToastHelper.showToastRes(
                    R.string.toast_rate,
                    ResourceUtils.getDrawable(R.drawable.ic_toast_rate)
                )
                // After 2 s, this moves the default toast placement to center; Handler() binds to
                // the calling thread's looper, so it must run on a looper thread such as the main
                // thread.
                Handler().postDelayed(ShowToastRunnable, 2000L)
            }
            EventLogger.logEvent("win_rate_submit", "times", rateCountRef.element)
        } else {
            EventLogger.logEvent("win_rate_close", "times", rateCountRef.element)
        }
    }

}
