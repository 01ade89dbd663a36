/*
 * Rx error consumer that logs any Throwable through AppLogger, shared through a single instance.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.log.AppLogger

class ErrorLogConsumer<T> private constructor() : io.reactivex.functions.Consumer<Throwable> {


    override fun accept(t: Throwable) {
        AppLogger.log(t)
    }

    companion object {
        val instance = ErrorLogConsumer<Throwable>()
    }

}
