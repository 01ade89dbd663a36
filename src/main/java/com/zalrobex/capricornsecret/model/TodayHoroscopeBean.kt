/*
 * Holds one day's horoscope data: its date, a list of random floats, and the lucky colour and
 * lucky number as strings.
 */
package com.zalrobex.capricornsecret.model

data class TodayHoroscopeBean(
        /* 数据日期 */
        var date: String,
        var randomFloat: ArrayList<Float>,
        /* 幸运颜色 */
        var luckyColor: String,
        /* 幸运数字 */
        var luckyNumber: String
)
