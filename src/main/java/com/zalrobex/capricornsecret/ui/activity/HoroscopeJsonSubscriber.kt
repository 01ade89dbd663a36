package com.zalrobex.capricornsecret.ui.activity

import com.blankj.utilcode.util.l
import com.google.gson.Gson
import com.zalrobex.capricornsecret.model.HoroscopeDateBean

internal object HoroscopeJsonSubscriber : c.a.s<ArrayList<HoroscopeDateBean>> {
    override fun subscribe(emitter: c.a.r<ArrayList<HoroscopeDateBean>>) {
        if (emitter.b()) {
            return
        }

        // The type token carries the generic element type, so Gson builds HoroscopeDateBean items
        // rather than untyped maps for the list.
        val arrayListTypeToken = HoroscopeDateListTypeToken()
        val result = l.a("horoscope.json")
        val localList: ArrayList<HoroscopeDateBean> = Gson().fromJson(result, arrayListTypeToken.type)

        if (!emitter.b()) {
            emitter.a(localList)
        }

        if (!emitter.b()) {
            emitter.a()
        }
    }
}
