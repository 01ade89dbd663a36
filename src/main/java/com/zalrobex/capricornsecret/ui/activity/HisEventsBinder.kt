/*
 * Rx consumer that shows the parsed history event list in HisEventsActivity by setting a new
 * HisEventAdapter on its recyclerView, replacing any earlier adapter.
 */
package com.zalrobex.capricornsecret.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.adapter.HisEventAdapter
import com.zalrobex.capricornsecret.model.HisEventBean
import io.reactivex.functions.Consumer

class HisEventsBinder(private val activity: HisEventsActivity) : Consumer<ArrayList<HisEventBean>> {
    override fun accept(his: ArrayList<HisEventBean>) {
        (activity.findCachedViewById(ViewIds.recyclerView) as RecyclerView).adapter = HisEventAdapter(his)
    }
}
