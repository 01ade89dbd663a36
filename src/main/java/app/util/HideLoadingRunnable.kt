/*
 * Calls dismissLittleLoading on the activity of the given ShareImageAction.
 */
package app.util

import app.base.util.dismissLittleLoading

internal class HideLoadingRunnable(private val task: ShareImageAction) : Runnable {
    override fun run() { dismissLittleLoading(task.activity) }
}
