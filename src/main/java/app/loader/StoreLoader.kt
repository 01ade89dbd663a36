/*
 * Builds an AppStore from JSON, first from the copy cached in AppStorePrefs and then from the
 * network through TaskRunner. The downloaded text is saved as the new cache and parsed on the
 * background thread. The caller's callback gets the cached store when one parses, and gets the
 * network result only when it does not. parseStore turns banners and groups into AppItem and
 * AppGroup objects through parseApp, and getLocalizedString prefers a language-suffixed key.
 */
package app.loader

import android.content.Context
import android.util.Log
import app.R
import app.model.AppGroup
import app.model.AppItem
import app.model.AppStore
import app.store.AppStorePrefs
import app.store.StoreHelper
import org.json.JSONException
import org.json.JSONObject

object StoreLoader {
    fun load(ctx: Context, domainUrl: String, callback: (store: AppStore?) -> Unit) {
        // 本地已有缓存时先回调本地数据，网络结果不再回调
        var hasLocalJson = false

        val json = AppStorePrefs.loadJson(ctx)
        // A cache that is not valid JSON, or not a whole store, is ignored, and the network result
        // is used instead.
        if (json.isNotEmpty() && isJson(json)) {
            val store = parseStore(ctx, json)
            if (store != null) {
                callback.invoke(store)
                // Set before the download finishes, so a usable cache stops the network callback.
                // The download still replaces the cache, and the next load uses that new copy.
                hasLocalJson = true
            }
        }

        val url = StoreHelper.buildMatrixUrl(ctx, domainUrl)
        Log.e("StoreLoader", "storeUrl:$url")
        // Saving and parsing run inside transform on the background thread, including the
        // installed-package checks. Text that is not a JSON object is neither saved nor parsed,
        // and the callback gets null.
        TaskRunner.execute(url, transform = { text: String? ->
            if (text != null && isJson(text)) {
                // 存储在本地
                AppStorePrefs.saveJson(ctx, text)
                parseStore(ctx, text)
            } else {
                null
            }
        }, callback = { store: AppStore? ->
            // 本地没有缓存时才用网络结果回调
            if (!hasLocalJson) {
                callback.invoke(store)
            }
        })
    }

    private fun parseStore(context: Context, text: String): AppStore? {
        try {
            val store = AppStore()
            val stringJson = JSONObject(text)
            if (stringJson.has("interval")) {
                // The value is in seconds and is stored in milliseconds, so 5 becomes 5000L.
                // Without the key, AppStore keeps its 4000L default.
                store.interval = stringJson.getInt("interval") * 1000L
            }
            run {
                // "banners" and "groups" are required: getJSONArray throws JSONException when
                // either is missing, and the whole parse then returns null.
                val arrJson = stringJson.getJSONArray("banners")
                for (i in 0 until arrJson.length()) {
                    val objJson = arrJson.getJSONObject(i)
                    val appItem = parseApp(context,objJson)
                    store.banners.add(appItem)
                }
            }
            run {
                val arrJson = stringJson.getJSONArray("groups")
                for (i in 0 until arrJson.length()) {
                    val objJson = arrJson.getJSONObject(i)
                    val appGroup = AppGroup()
                    // "type" is required for every group. Types 0 and 1 get built-in names when no
                    // name is given; other types keep an empty name.
                    appGroup.type = objJson.getInt("type")
                    appGroup.name = getLocalizedString(context, objJson, "name")
                    // 如果没有使用默认的内置名称
                    if (appGroup.name.isEmpty()) {
                        if (appGroup.type == 0) {
                            appGroup.name = context.getString(R.string.group_apps)
                        } else if (appGroup.type == 1) {
                            appGroup.name = context.getString(R.string.group_games)
                        }
                    }
                    val appsJson = objJson.getJSONArray("apps")
                    for (j in 0 until appsJson.length()) {
                        val appJson = appsJson.getJSONObject(j)
                        val appItem = parseApp(context,appJson)
                        appGroup.apps.add(appItem)
                    }
                    store.groups.add(appGroup)
                }
            }
            return store
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }

    // 优先取系统默认语言，如果未定义系统的语言的，就当默认
    fun getLocalizedString(ctx: Context,json: JSONObject, key: String): String {
        var currFilterName = key
        val hasName = json.has(key)
        if (!hasName) {
            return ""
        }
        var result = json.getString(key)
        currFilterName += "-" + ctx.getString(R.string.language_sys)
        if (json.has(currFilterName)) {
            result = json.getString(currFilterName)
        }
        return result
    }

    /**
     * json解析合法判定
     */
    private fun isJson(text: String): Boolean {
        // Only a top-level object passes; a JSON array or a bare value fails.
        return try {
            JSONObject(text)
            true
        } catch (ex: JSONException) {
            false
        }
    }

    /**
     * Optional fields use optString and optInt, so a missing field gives "" or 0 instead of
     * throwing. A missing size therefore becomes "" rather than AppItem's "0.0". enabled is true
     * when the package is installed on the device.
     */
    private fun parseApp(context: Context, json: JSONObject): AppItem {
        val app = AppItem()
        app.name = getLocalizedString(context, json, "name")
        app.packageName = json.optString("package")
        app.icon = json.optString("icon")
        app.pic = json.optString("pic")
        app.price = json.optString("price")
        app.rate = json.optString("rate")
        app.size = json.optString("size")
        app.downloads = json.optString("downloads")
        app.type = json.optInt("type")
        app.isNew = json.optInt("isNew",0)
        // 检测是否已经安装
        app.enabled = StoreHelper.isPackageInstalled(context, app.packageName)
        return app
    }
}
