/*
 * Runs the listener's retryAction, then post-increments the owner's stage, returning the stage
 * value from before the increment.
 */
package com.zalrobex.capricornsecret.ui.fragment

internal class RewardRetryAction(private val listener: PairRewardAdListener) : Function0<Int> {
    override fun invoke(): Int {
        listener.retryAction.invoke()
        return listener.owner.stage++
    }
}
