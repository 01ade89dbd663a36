/*
 * Task failure listener that logs the exception through AppLogger.
 */
package com.zalrobex.capricornsecret.helper

import app.log.AppLogger
import com.google.android.gms.tasks.OnFailureListener

object FailureLogger : OnFailureListener {

    override fun onFailure(it: Exception) {
        AppLogger.logError(it)
    }

}
