/*
 * Emits the horoscope date list read from the horoscope.json asset once, then completes. It checks
 * disposal before reading and before each emission.
 */
package com.zalrobex.capricornsecret.ui.activity

import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.zalrobex.capricornsecret.model.HoroscopeDateBean

internal object HoroscopeJsonSubscriber : io.reactivex.ObservableOnSubscribe<ArrayList<HoroscopeDateBean>> {
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<ArrayList<HoroscopeDateBean>>) {
        // If the subscriber has already been disposed, the asset is never read.
        if (emitter.isDisposed) {
            return
        }

        val arrayListTypeToken = HoroscopeDateListTypeToken()
        val result = ResourceUtils.readAssets2String("horoscope.json")
        // If Gson throws on bad JSON, Observable.create passes the exception to the subscriber as
        // an error.
        val localList: ArrayList<HoroscopeDateBean> = Gson().fromJson(result, arrayListTypeToken.type)

        // Reading and parsing take time, so disposal is checked again before emitting.
        if (!emitter.isDisposed) {
            emitter.onNext(localList)
        }

        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }
}
