/*
 * Delayed task that swipeTo posts to turn mClickAble back on.
 */
package com.zalrobex.basekit.widget

internal class ClickEnableRunnable(private val swipeDeleteLayout: SwipeDeleteLayout) :Runnable
{
    override fun run() {
        swipeDeleteLayout.mClickAble = true
    }
}
