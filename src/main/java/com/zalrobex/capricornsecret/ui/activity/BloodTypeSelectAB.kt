/*
 * Logs the AB selection event and passes index 2 to the activity's item-click handling, matching
 * the third bloodTypes slot.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.analytics.EventLogger

class BloodTypeSelectAB(
    private val activity: BloodTypeActivity
): () -> Unit {

    override fun invoke() {
        EventLogger.logEvent("blood_sel_AB")
        activity.onItemClick(2)
    }

}
