/*
 * Holds two mutable strings, name and occupation, compared by value.
 */
package com.zalrobex.capricornsecret.model

data class CelebrityBean (
	var name:String,
	var occupation:String
)
