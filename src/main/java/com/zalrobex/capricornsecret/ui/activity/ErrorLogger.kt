/*
 * Rx error consumer that hands each Throwable to AppLogger.logException.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.log.AppLogger
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        AppLogger.logException(t)
    }
}
