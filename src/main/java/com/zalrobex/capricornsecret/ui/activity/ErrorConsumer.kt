/*
 * Shared error sink for Rx subscriptions that only logs each throwable through AppLogger.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.log.AppLogger
import io.reactivex.functions.Consumer

object ErrorConsumer: Consumer<Throwable> {

    override fun accept(it: Throwable) {
        AppLogger.e(it)
    }
}
