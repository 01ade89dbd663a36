/*
 * Runs the given action, then post-increments owner.stage and returns the value it had before
 * incrementing.
 */
package com.zalrobex.capricornsecret.ui.fragment

internal class RewardRetryLambda(val owner: CompatibilityFragment, private val action: () -> Unit) : Function0<Int> {
    override fun invoke(): Int {
        action.invoke()
        return owner.stage++
    }
}
