/*
 * Pairs date and event strings; instances compare by value.
 */
package com.zalrobex.capricornsecret.model

data class HisEventBean(
		var date: String,
		var event: String
)
