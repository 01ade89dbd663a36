/*
 * Gives Gson the full HoroscopeCompatibilityBean type through a TypeToken subclass, for
 * deserialization.
 */
package com.zalrobex.capricornsecret.ui.fragment

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.HoroscopeCompatibilityBean

class HoroscopeCompatibilityTypeToken internal constructor() : TypeToken<HoroscopeCompatibilityBean>()
