/*
 * Observable source that reads the event.json.enc text through SafeLoader, parses it with Gson
 * into history events, emits the list at most once and then completes.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.log.AppLogger
import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.zalrobex.capricornsecret.model.HisEventBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class HisEventsLoader(private val activity: HisEventsActivity): ObservableOnSubscribe<ArrayList<HisEventBean>> {
    override fun subscribe(it: ObservableEmitter<ArrayList<HisEventBean>>) {
        val source = SafeLoader.loadText("event.json.enc", activity)
        val his: ArrayList<HisEventBean>? = try {
            Gson().fromJson(source, HisEventListTypeToken().type)
        } catch (e: Exception) {
            AppLogger.logException(e)
            null
        }
        if (!it.isDisposed) {
            // A null or empty list emits nothing, and subscribers receive only onComplete.
            if (his != null && his.isNotEmpty()) {
                it.onNext(his)
            }
            it.onComplete()
        }
    }
}
