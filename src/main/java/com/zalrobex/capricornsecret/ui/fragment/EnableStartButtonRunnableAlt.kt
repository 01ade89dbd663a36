/*
 * Same behaviour as EnableStartButtonRunnable: it restores clickability of btn_start, skipping the
 * change if the fragment's view is null.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.widget.TextView
import com.zalrobex.capricornsecret.ViewIds

internal class EnableStartButtonRunnableAlt(private val fragment: CompatibilityFragment) : Runnable {
    override fun run() {
        fragment.view?.findViewById<TextView>(ViewIds.btn_start)?.isClickable = true
    }
}
