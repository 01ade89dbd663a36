/*
 * Formats a millisecond timestamp, by default now, as an eight-digit yyyyMMdd day string.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatDate(time: Long = System.currentTimeMillis()):String{
       return SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time))
    }
}
