/*
 * Gives Gson the full generic type ArrayList<BloodTypeBean>, which a plain class literal cannot
 * carry.
 */
package com.zalrobex.capricornsecret.ui.activity

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.BloodTypeBean

class BloodTypeListToken: TypeToken<ArrayList<BloodTypeBean>>() {
}
