/*
 * Wraps the default SharedPreferences of the Application held by ApplicationProxy, so every call
 * fails until setApplication has run. Values go in through putValue, or through putObject as JSON,
 * and come back through the typed getters. incrementDailyCount builds a per-day counter on top of
 * getString and putValue.
 */
package app.util

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.proxy.ApplicationProxy
import com.blankj.utilcode.util.GsonUtils

object PrefsUtils {
    /**
     * One timestamp is shared by every key, so a call on one key can throttle the next call on
     * another key.
     */
    private var lastCallTime: Long = 0L

    // The count is stored as "yyyyMMdd-count"; calls closer together than the interval do not count again.
    fun incrementDailyCount(key: String, interval:Long = 10 * 60): Int {
        if (key.isEmpty()) return 0

        // A stored value from another day, or a malformed one, restarts at 0. For example, today's
        // prefix with a count of 3 returns 4 and stores today's date followed by -4.
        val current = getString(key).split("-").let { parts ->
            if (parts.size >= 2 && parts[0] == DateUtils.formatDate()) parts[1].toIntOrNull() ?: 0 else 0
        }

        val currentTime = System.currentTimeMillis()
        // The interval is compared with a difference of currentTimeMillis values, so it is in
        // milliseconds and the default of 600 means 600 ms. A negative interval turns the throttle
        // off, and a throttled call still moves lastCallTime forward.
        if (interval >= 0 && lastCallTime != 0L && currentTime - lastCallTime < interval) {
            lastCallTime = currentTime
            return current
        }

        lastCallTime = currentTime

        return (current + 1).also {
            putValue(key, "${DateUtils.formatDate()}-$it")
        }
    }

    fun putValue(key : String,value : Any){
        getPrefs().edit().run {
            // An unsupported type throws before apply, so nothing is written.
            when(value){
                is Boolean -> putBoolean(key,value)
                is Int -> putInt(key,value)
                is String -> putString(key,value)
                is Long -> putLong(key,value)
                is Float -> putFloat(key,value)
                else -> throw UnsupportedOperationException()
            }
        }.apply()
    }
    fun <T> getObject(key : String,type : Class<T>):T?{
        return GsonUtils.fromJson<T>(getString(key),type)
    }

    fun getBoolean(name : String,defValue : Boolean = false):Boolean{
        return getPrefs().getBoolean(name,defValue)
    }
    fun getInt(name : String,defValue : Int):Int{
        return getPrefs().getInt(name,defValue)
    }

    fun getString(name : String,defValue : String = ""):String{
        return getPrefs().getString(name,defValue)?:""
    }

    fun getLong(name : String,defValue : Long):Long{
        return getPrefs().getLong(name,defValue)
    }

    private fun getPrefs(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationProxy.getApplication())
    }

    fun putObject(key: String, obj: Any) {
        // A null JSON string leaves the stored value unchanged.
        val json = GsonUtils.toJson(obj) ?: return
        val editor = getPrefs().edit()
        editor?.putString(key, json)
        editor?.apply()
    }


}
