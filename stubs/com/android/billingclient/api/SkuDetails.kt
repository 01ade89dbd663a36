// Stand-in for Google Play Billing's SkuDetails (not served here): a product's details read from its JSON.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * Only the JSON is a field, so Gson stores and restores it whole.
 */
class SkuDetails(val originalJson: String) {
    /**
     * Bad JSON throws here, not in the constructor as in the real class.
     */
    val sku: String get() = JSONObject(originalJson).optString("productId")

    override fun toString() = "SkuDetails: $originalJson"
}
