package com.zalrobex.capricornsecret.ui.activity

import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.HoroscopeDateBean

/**
 * Receives the parsed horoscope list. Each delivery registers a new one-shot listener, so a later
 * list replaces the adapter again.
 */
internal class AdapterSetupConsumer(val activity: HoroscopeListActivity) : io.reactivex.functions.Consumer<ArrayList<HoroscopeDateBean>> {
    override fun accept(t: ArrayList<HoroscopeDateBean>) {
        val recyclerView: RecyclerView = activity.findViewById(R.id.recyclerView)
        // the adapter needs the list's measured height, so it is set right before the first draw
        OneShotPreDrawListener.add(recyclerView, ApplyAdapterRunnable(recyclerView, this, t))
    }
}
