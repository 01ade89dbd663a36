/*
 * Handles a tap on the friendship card by closing any reward dialog from getRewardDialog, then
 * calling flipCard on the left-hand card with a block. That block logs "pair_friendship" and opens
 * CompatibilityActivity with content type 1, the selected horoscope's name and the compatibility
 * data. The class is a () -> Unit, so an instance can serve as a click callback.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.analytics.EventLogger
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.activity.CompatibilityActivity

internal class FriendshipCardClickHandler(
    private val activity: FragmentActivity,
    private val fragment: CompatibilityFragment,
    private val cardView: View
) : () -> Unit {
    override fun invoke() {
        getRewardDialog(fragment)?.dismiss()
        // The fragment's view must be present, because !! throws if it is null.
        flipCard(fragment, fragment.view!!.findViewById<ConstraintLayout>(R.id.cl_card_left)) {
            EventLogger.logEvent("pair_friendship")
            val intent = Intent(activity, CompatibilityActivity::class.java)
            intent.putExtra("KEY_CONTENT_TYPE", 1)
            val selectedHoroscope = getSelectedHoroscope(fragment)
            intent.putExtra("KEY_HOROSCOPE_NAME", selectedHoroscope?.name ?: "")
            intent.putExtra("KEY_COMPATIBILITY_INFO", getCompatibility(fragment))
            activity.startActivity(intent)
        }
    }
}
