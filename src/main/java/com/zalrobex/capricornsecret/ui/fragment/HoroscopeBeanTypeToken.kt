/*
 * Gson type token that supplies the TodayHoroscopeBean type for parsing the saved horoscope JSON.
 */
package com.zalrobex.capricornsecret.ui.fragment

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.TodayHoroscopeBean

internal class HoroscopeBeanTypeToken : TypeToken<TodayHoroscopeBean>()
