/*
 * Three strings; @Parcelize generates Parcelable code so Intents can carry them.
 */
package com.zalrobex.capricornsecret.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HoroscopeDateBean(
		var id: String,//id标识
		var name: String,//星座
		var date: String//时间
) : Parcelable
