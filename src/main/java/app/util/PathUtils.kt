/*
 * Finds a folder for saved images through the application that ApplicationProxy returns.
 */
package app.util

import android.os.Environment
import app.proxy.ApplicationProxy

object PathUtils {

    /**
     * The app's own pictures folder on external storage (internal files when there is none),
     * created when missing.
     */
    fun getSaveDir(): String {
        val app = ApplicationProxy.getApplication()
        // getExternalFilesDir returns null when shared storage is unavailable, and the app needs
        // no permission for its own folder.
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir
        dir.mkdirs()
        return dir.absolutePath
    }
}
