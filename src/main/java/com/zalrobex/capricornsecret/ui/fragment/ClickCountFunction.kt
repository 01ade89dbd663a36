/*
 * Bumps a PrefsUtils counter, passes the returned count to the fragment, then runs the wrapped
 * block and returns its result.
 */
package com.zalrobex.capricornsecret.ui.fragment

import app.util.PrefsUtils

/**
 * 用于计数
 */
internal class ClickCountFunction(
    private val fragment: PersonalityFragment,
    private val block: () -> Any
) : () -> Any {
    override fun invoke(): Any {
        val count = PrefsUtils.incrementDailyCount("KEY_PERSONALITY_CLICK_COUNT_TODAY")
        fragment.setClickCount(count)
        return block()
    }
}
