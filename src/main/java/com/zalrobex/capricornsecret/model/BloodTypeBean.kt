/*
 * Mutable pair of strings; equality and hashing compare both fields.
 */
package com.zalrobex.capricornsecret.model

data class BloodTypeBean (
	var type:String,
	var detail:String
)
