/*
 * Captures the CapricornPersonalityBean type for Gson in the female loader.
 */
package com.zalrobex.capricornsecret.ui.fragment

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.CapricornPersonalityBean

class FemaleBeanToken internal constructor() : TypeToken<CapricornPersonalityBean>()
