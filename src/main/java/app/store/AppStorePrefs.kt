package app.store

import android.content.Context

/**
 * Persistent storage helper to keep a JSON payload between runs.
 *
 * Stores an arbitrary JSON string in a dedicated preference file
 * under a single key.
 */
object AppStorePrefs {

    /** Save JSON string to preferences (overwrites existing). */
    fun saveJson(ctx: Context, json: String) {
        // Both methods must use the same file name and key, since that is the only link between a
        // saved and a loaded value.
        val prefs = ctx.getSharedPreferences("pref_evrarel_appstore", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("key_appstore_json", json)
        editor.apply()
    }
    /** Load JSON string from preferences. Empty string if none stored. */
    fun loadJson(ctx: Context): String {
        val prefs = ctx.getSharedPreferences("pref_evrarel_appstore", Context.MODE_PRIVATE)
        // Gives an empty string both when nothing is stored and when the stored value is null.
        return prefs.getString("key_appstore_json", "") ?: ""
    }
}
