/*
 * Logs the B selection event and passes index 1 to the activity's item-click handling, matching
 * the second bloodTypes slot.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.analytics.EventLogger

class BloodTypeSelectB(
    private val activity: BloodTypeActivity
): () -> Unit {

    override fun invoke() {
        EventLogger.logEvent("blood_sel_B")
        activity.onItemClick(1)
    }

}
