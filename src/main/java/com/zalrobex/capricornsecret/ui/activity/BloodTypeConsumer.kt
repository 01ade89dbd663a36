/*
 * Receives a parsed blood-type list and appends every entry to the activity's shared bloodTypes
 * list, which position-based lookups later read.
 */
package com.zalrobex.capricornsecret.ui.activity

import io.reactivex.functions.Consumer
import com.zalrobex.capricornsecret.model.BloodTypeBean

class BloodTypeConsumer(
    private val activity: BloodTypeActivity
): Consumer<ArrayList<BloodTypeBean>> {

    override fun accept(bloodTypeList: ArrayList<BloodTypeBean>) {
        activity.bloodTypes.addAll(bloodTypeList)
    }
}
