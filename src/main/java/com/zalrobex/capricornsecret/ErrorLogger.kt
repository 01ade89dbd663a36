/*
 * RxJava error consumer that passes every throwable to AppLogger.
 */
package com.zalrobex.capricornsecret

import app.log.AppLogger
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        AppLogger.logError(t)
    }

}
