// Stand-in for Google Play Billing's PurchasesUpdatedListener (not served here): told of purchases and purchase flow results.
package com.android.billingclient.api

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
