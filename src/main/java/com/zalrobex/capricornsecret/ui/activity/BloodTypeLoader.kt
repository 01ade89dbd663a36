package com.zalrobex.capricornsecret.ui.activity

import c.a.r
import c.a.s
import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.zalrobex.capricornsecret.model.BloodTypeBean

class BloodTypeLoader(
    private val activity: BloodTypeActivity
): s<ArrayList<BloodTypeBean>> {

    override fun subscribe(emitter: r<ArrayList<BloodTypeBean>>) {
        val jsonList = SafeLoader.loadText("blood_type.json.enc", activity)
        val bloodTypeList = Gson().fromJson<ArrayList<BloodTypeBean>>(jsonList, BloodTypeListToken().type)

        if (bloodTypeList?.isNotEmpty() == true && !emitter.b()) {
            emitter.a(bloodTypeList)
        }

        if (!emitter.b()) {
            emitter.a()
        }
    }

}
