/*
 * Reads the text SafeLoader gives for a fixed male path and parses it with Gson into a personality
 * bean.
 */
package com.zalrobex.capricornsecret.ui.fragment

import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.zalrobex.capricornsecret.model.CapricornPersonalityBean

internal class MaleBeanLoader(private val fragment: PersonalityFragment) : () -> CapricornPersonalityBean? {
    override fun invoke(): CapricornPersonalityBean? {
        return try {
            val gson = Gson()
            val type = MaleBeanToken().type
            // A detached fragment, a parse error or a failed cast all fall to the null below.
            gson.fromJson(SafeLoader.loadText("personality/male.json.enc", fragment.activity!!), type) as CapricornPersonalityBean
        } catch (ignored: Exception) {
            null
        }
    }
}
