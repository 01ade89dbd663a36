// Stand-in for Google Play Billing's BillingClientStateListener (not served here): told of the connection's state.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}
