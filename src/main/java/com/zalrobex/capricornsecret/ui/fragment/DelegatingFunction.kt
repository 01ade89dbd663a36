package com.zalrobex.capricornsecret.ui.fragment

/**
 * 将invoke()方法转发给block
 * Forwards calls to invoke() to the given block.
 */
internal class DelegatingFunction(private val block: () -> Any) : () -> Any {
    /**
     * Returns whatever block returns; any exception thrown by block reaches the caller unchanged.
     */
    override fun invoke(): Any = block()
}
