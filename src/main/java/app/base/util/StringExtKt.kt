/*
 * String helpers that log through AppLogger and capitalise the first character, so "abc" becomes
 * "Abc".
 */
package app.base.util

import app.log.AppLogger

/**
 * 将字符串打印到 Logger。
 */
fun String.logi() {
    AppLogger.d(this)
}

/**
 * 将字符串首字母大写。
 */
fun String.toFirstUpperCase(): String {
    return StringBuilder().append(substring(0, 1).toUpperCase()).append(substring(1)).toString()
}

@JvmName("toFirstUpperCaseOf")
fun toFirstUpperCase(str: String): String = str.toFirstUpperCase()
