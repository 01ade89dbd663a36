/*
 * Handles a tap on the love card by closing any reward dialog from getRewardDialog, then calling
 * flipCard on the middle card with a block. That block logs "pair_love" and opens
 * CompatibilityActivity with content type 2, the selected horoscope's name and the compatibility
 * data. Being a () -> Unit, an instance can be used directly as a callback.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.analytics.EventLogger
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.activity.CompatibilityActivity

internal class LoveCardClickHandler(
    private val activity: FragmentActivity,
    private val fragment: CompatibilityFragment,
    private val cardView: View
) : () -> Unit {
    override fun invoke() {
        getRewardDialog(fragment)?.dismiss()
        flipCard(fragment, fragment.view!!.findViewById<ConstraintLayout>(R.id.cl_card_mid)) {
            EventLogger.logEvent("pair_love")
            val intent = Intent(activity, CompatibilityActivity::class.java)
            intent.putExtra("KEY_CONTENT_TYPE", 2)
            val selectedHoroscope = getSelectedHoroscope(fragment)
            // A missing selection sends "" as the name rather than null.
            intent.putExtra("KEY_HOROSCOPE_NAME", selectedHoroscope?.name ?: "")
            intent.putExtra("KEY_COMPATIBILITY_INFO", getCompatibility(fragment))
            activity.startActivity(intent)
        }
    }
}
