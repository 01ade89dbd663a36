package com.zalrobex.capricornsecret.ui.activity

import app.support.log.AppLogger
import c.a.c.f

object ErrorConsumer: f<Throwable> {

    override fun accept(it: Throwable) {
        AppLogger.e(it)
    }
}
