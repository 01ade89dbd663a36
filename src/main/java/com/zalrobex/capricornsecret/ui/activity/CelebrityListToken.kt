/*
 * Gives Gson the full generic type ArrayList<CelebrityBean>, which a plain class literal cannot
 * carry.
 */
package com.zalrobex.capricornsecret.ui.activity

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.CelebrityBean

class CelebrityListToken: TypeToken<ArrayList<CelebrityBean>>() {
}
