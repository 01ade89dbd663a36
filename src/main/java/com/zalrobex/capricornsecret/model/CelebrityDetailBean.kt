/*
 * Groups four mutable strings; equals and copy cover all four.
 */
package com.zalrobex.capricornsecret.model

data class CelebrityDetailBean(
		var name: String,
		var born: String,
		var occupation: String,
		var detail: String
)
