/*
 * Gson type token for ArrayList<String>, keeping the element type that erasure would drop from a
 * plain class literal.
 */
package com.zalrobex.capricornsecret.ui.fragment

import com.google.gson.reflect.TypeToken

internal class StringListTypeToken : TypeToken<ArrayList<String>>()
