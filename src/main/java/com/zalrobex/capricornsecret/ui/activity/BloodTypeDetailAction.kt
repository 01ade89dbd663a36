/*
 * Opens DesActivity with the type and detail of the bloodTypes entry at the stored position, which
 * must be in range when invoked.
 */
package com.zalrobex.capricornsecret.ui.activity

class BloodTypeDetailAction(
    private val activity: BloodTypeActivity,
    private val position: Int
): () -> Unit {

    override fun invoke() {
        DesActivity.start(activity, activity.bloodTypes[position].type, activity.bloodTypes[position].detail)
    }

}
