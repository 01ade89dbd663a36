/*
 * Runnable that makes the fragment's btn_start view clickable again, and does nothing when the
 * fragment has no view.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.widget.TextView
import com.zalrobex.capricornsecret.ViewIds

internal class EnableStartButtonRunnable(private val fragment: CompatibilityFragment) : Runnable {

    override fun run() {
        fragment.view?.findViewById<TextView>(ViewIds.btn_start)?.isClickable = true
    }
}
