/*
 * Startup setup: stores the Application in ApplicationProxy, initialises Utils with it, then
 * configures AppLogger from the debug flag.
 */
package app.base

import android.app.Application
import app.proxy.ApplicationProxy
import app.log.AppLogger
import com.blankj.utilcode.util.Utils

/**
 * 初始化：Application 引用、工具库与 Logger。
 */
object AppBootstrap {

    fun init(app: Application, isDebug: Boolean) {
        ApplicationProxy.setApplication(app)
        Utils.init(app)
        AppLogger.init(isDebug).methodCount(4)
        AppLogger.d("DEBUG OPEN ==== false")
    }
}
