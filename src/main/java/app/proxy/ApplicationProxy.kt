/*
 * Holds the process-wide Application given to setApplication; getApplication throws
 * IllegalStateException until then, so every caller depends on that order.
 */
package app.proxy

import android.app.Application

object ApplicationProxy {
    private var instance: Application? = null

    fun setApplication(app: Application) {
        instance = app
    }

    fun getApplication(): Application {
        instance?.let {
            return it
        } ?: throw IllegalStateException("ApplicationProxy.init() has not been called !!!!!!!!!!!!! ")
    }
}
