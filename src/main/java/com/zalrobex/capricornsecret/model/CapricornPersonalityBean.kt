package com.zalrobex.capricornsecret.model

/**
 * All four sections must be non-null; copy() can replace any single section.
 */
data class CapricornPersonalityBean (
	var personality:String,//personality
	var love:String,//love
	var friendship:String,//friendship
	var career:String//career
)
