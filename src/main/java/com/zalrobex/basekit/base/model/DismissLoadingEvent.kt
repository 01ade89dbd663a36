/*
 * Event data whose toastMsg defaults to an empty string.
 */
package com.zalrobex.basekit.base.model

data class DismissLoadingEvent(var toastMsg: String = "")
