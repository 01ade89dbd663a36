// Stand-in for Facebook Audience Network's Ad (not served here): what every ad of the network has.
package com.facebook.ads

interface Ad {
    val placementId: String
    fun destroy()
}
