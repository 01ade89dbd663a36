// Stand-in for Facebook Audience Network's AdSettings (not served here): the network's settings.
package com.facebook.ads

object AdSettings {
    private var debugBuild = false

    fun setDebugBuild(debug: Boolean) {
        debugBuild = debug
    }
}
