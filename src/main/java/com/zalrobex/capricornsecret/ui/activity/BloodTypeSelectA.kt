/*
 * Logs the A selection event and passes index 0 to the activity's item-click handling; B, AB and O
 * use 1, 2 and 3.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.analytics.EventLogger

class BloodTypeSelectA(
    private val activity: BloodTypeActivity
): () -> Unit {

    override fun invoke() {
        EventLogger.logEvent("blood_sel_A")
        activity.onItemClick(0)
    }

}
