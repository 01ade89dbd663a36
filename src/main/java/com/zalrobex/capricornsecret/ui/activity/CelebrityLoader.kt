/*
 * Produces the celebrity list on demand from the text SafeLoader returns, building a fresh list on
 * every call.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.log.AppLogger
import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.zalrobex.capricornsecret.model.CelebrityBean

class CelebrityLoader(
    private val activity: CelebritiesActivity
): () -> ArrayList<CelebrityBean> {

    override fun invoke(): ArrayList<CelebrityBean> {
        val list = ArrayList<CelebrityBean>()
        try {
            val jsonList = SafeLoader.loadText("celebrity_list.json.enc", activity)
            val items = Gson().fromJson<List<CelebrityBean>>(jsonList, CelebrityListToken().type)
            // A null parse result leaves the list empty.
            if (items != null) {
                list.addAll(items)
            }
        } catch (ex: Exception) {
            AppLogger.e(ex)
        }
        return list
    }
}
