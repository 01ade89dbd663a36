/*
 * Logs the O selection event and passes index 3 to the activity's item-click handling, matching
 * the fourth bloodTypes slot.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.analytics.EventLogger

class BloodTypeSelectO(
    private val activity: BloodTypeActivity
): () -> Unit {

    override fun invoke() {
        EventLogger.logEvent("blood_sel_O")
        activity.onItemClick(3)
    }

}
