// Stand-in for Google Play Billing's SkuDetailsResponseListener (not served here): receives looked-up product details.
package com.android.billingclient.api

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}
