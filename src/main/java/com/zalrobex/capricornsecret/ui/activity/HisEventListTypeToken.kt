/*
 * Gson type token for parsing a JSON array into ArrayList<HisEventBean>.
 */
package com.zalrobex.capricornsecret.ui.activity

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.HisEventBean

class HisEventListTypeToken : TypeToken<ArrayList<HisEventBean>>()
