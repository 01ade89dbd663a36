package com.zalrobex.capricornsecret.ui.activity

import c.a.c.f
import com.zalrobex.capricornsecret.model.BloodTypeBean

class BloodTypeConsumer<T>(
    private val activity: BloodTypeActivity
): f<ArrayList<BloodTypeBean>> {

    override fun accept(bloodTypeList: ArrayList<BloodTypeBean>) {
        activity.bloodTypes.addAll(bloodTypeList)
    }
}
