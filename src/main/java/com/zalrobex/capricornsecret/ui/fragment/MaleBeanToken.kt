/*
 * Captures the CapricornPersonalityBean type for Gson in the male loader.
 */
package com.zalrobex.capricornsecret.ui.fragment

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.CapricornPersonalityBean

class MaleBeanToken internal constructor() : TypeToken<CapricornPersonalityBean>()
