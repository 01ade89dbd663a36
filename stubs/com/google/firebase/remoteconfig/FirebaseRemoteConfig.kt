// Stand-in for Firebase Remote Config (not served here): defaults from the app's XML resource; a fetch completes with nothing new (no server); activation makes the values the getters read.
package com.google.firebase.remoteconfig

import app.proxy.ApplicationProxy
import com.google.android.gms.tasks.Task
import org.xmlpull.v1.XmlPullParser

/**
 * Getters read the activated values, and before activation the defaults.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
        // Stored but never read, so developer mode changes nothing here.
        this.settings = settings
    }

    /**
     * Reads `<defaultsMap><entry><key>k</key><value>v</value></entry>...` from an XML resource.
     */
    fun setDefaults(resourceId: Int) {
        val parser = ApplicationProxy.getApplication().resources.getXml(resourceId)
        try {
            var tag = ""
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) defaults[key] = value ?: ""
                        tag = ""
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
    }

    /**
     * cacheExpirationSeconds is ignored and no request is made.
     */
    fun fetch(cacheExpirationSeconds: Long): Task<Void> = Task(null)

    fun activateFetched(): Boolean {
        active.clear()
        active.putAll(defaults)
        // Always true, where the real call returns false when nothing was fetched or it was
        // already activated.
        return true
    }

    private fun value(key: String) = active[key] ?: defaults[key]

    fun getString(key: String) = value(key) ?: ""

    fun getBoolean(key: String) = value(key)?.trim()?.lowercase() in TRUE_VALUES

    fun getLong(key: String) = value(key)?.trim()?.toLongOrNull() ?: 0L

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
