/*
 * Gives Gson the CelebrityDetailBean type as a Type object for parsing one detail record.
 */
package com.zalrobex.capricornsecret.ui.activity

import com.google.gson.reflect.TypeToken
import com.zalrobex.capricornsecret.model.CelebrityDetailBean

class CelebrityDetailToken: TypeToken<CelebrityDetailBean>() {
}
