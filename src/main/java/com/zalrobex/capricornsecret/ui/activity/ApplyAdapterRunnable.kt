/*
 * Runs once, just before the list's first draw, to attach a HoroscopeAdapter built from the loaded
 * dates and the RecyclerView's current height. It reaches the activity through the consumer that
 * registered it.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.HoroscopeDateBean

internal class ApplyAdapterRunnable(private val view: View, private val owner: AdapterSetupConsumer, private val data: ArrayList<HoroscopeDateBean>) : Runnable {
    override fun run() {
        owner.activity.apply {
            val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
            // The height is read here because this runs after the list has been laid out, so the
            // adapter gets the list's measured size.
            recyclerView.adapter = HoroscopeAdapter(data, recyclerView.height)
        }
    }
}
