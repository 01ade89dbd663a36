/*
 * Reads one value from the application's manifest meta-data. It returns defaultValue when the key
 * is missing, metaData is null, or the lookup throws.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager

fun getMetaData(ctx: Context, key: String, defaultValue: Any): Any {
    return try {
        ctx.packageManager.getApplicationInfo(
            ctx.packageName,
            PackageManager.GET_META_DATA
        ).metaData.get(key) ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}
