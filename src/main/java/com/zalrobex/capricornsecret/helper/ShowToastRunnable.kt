/*
 * Resets the default toast gravity to screen center with no offset; it shows no toast itself.
 */
package com.zalrobex.capricornsecret.helper

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

object ShowToastRunnable :Runnable {

    override fun run() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
    }

}
