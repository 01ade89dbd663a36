/*
 * Handles a tap on the career card by closing any reward dialog from getRewardDialog, then calling
 * flipCard on the right-hand card with a block. That block logs "pair_career" and opens
 * CompatibilityActivity with content type 3, the selected horoscope's name and the compatibility
 * data. The class is itself a () -> Unit, so an instance can be passed as a callback.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.analytics.EventLogger
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.activity.CompatibilityActivity

internal class CareerCardClickHandler(
    private val activity: FragmentActivity,
    private val fragment: CompatibilityFragment,
    private val cardView: View
) : () -> Unit {
    override fun invoke() {
        getRewardDialog(fragment)?.dismiss()
        // The fragment's view must exist here, since !! throws otherwise. The launch code runs
        // only when flipCard calls the block.
        flipCard(fragment, fragment.view!!.findViewById<ConstraintLayout>(R.id.cl_card_right)) {
            EventLogger.logEvent("pair_career")
            val intent = Intent(activity, CompatibilityActivity::class.java)
            intent.putExtra("KEY_CONTENT_TYPE", 3)
            val selectedHoroscope = getSelectedHoroscope(fragment)
            // With no selected horoscope, an empty name is sent instead of null.
            intent.putExtra("KEY_HOROSCOPE_NAME", selectedHoroscope?.name ?: "")
            intent.putExtra("KEY_COMPATIBILITY_INFO", getCompatibility(fragment))
            activity.startActivity(intent)
        }
    }
}
