/*
 * Gson type token for parsing a JSON array into ArrayList<HoroscopeDateBean>.
 */
package com.zalrobex.capricornsecret.ui.activity

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.HoroscopeDateBean

class HoroscopeDateListTypeToken : TypeToken<ArrayList<HoroscopeDateBean>>()
