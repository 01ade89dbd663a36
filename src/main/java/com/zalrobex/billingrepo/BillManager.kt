/*
 * Wraps a Play Billing client that sells one in-app privilege item and two subscription products,
 * and keeps a local record of whether the privilege is owned. A finished connection starts a query
 * of the in-app SKU details and a query of owned purchases. Purchases from that query or from
 * onPurchasesUpdated all pass through processPurchases, which keeps signed PURCHASED items, splits
 * off the privilege SKU and hands it to acknowledgeNonConsumablePurchasesAsync. Results reach the
 * UI as RxBus events. mHasPrivilege and mPrivilegeSkuDetail are held in memory and mirrored to
 * PrefsUtils, and the getters fall back to the stored copies while the fields are null.
 */
package com.zalrobex.billingrepo

import android.annotation.SuppressLint
import android.app.Activity
import app.base.util.logi
import app.proxy.ApplicationProxy
import app.util.PrefsUtils
import app.util.ResourceUtils
import app.billing.security.BillingSecurity
import app.log.AppLogger
import app.res3.StringIds
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.blankj.utilcode.util.LogUtils
import com.hwangjr.rxbus.RxBus
import com.zalrobex.basekit.base.model.DismissLoadingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A singleton that is both the purchase listener and the connection listener, so `this` is passed
 * to setListener and to startConnection on the same client.
 */
object BillManager : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * These SKU ids are read from string resources when the object initializes, so the resources
     * decide which product counts as the privilege.
     */
    private val PRIVILEGE_SKU = ResourceUtils.getString(StringIds.privilege_purchase)
    private val GOLD_MONTHLY = ResourceUtils.getString(StringIds.monthly_subscription_id)
    private val GOLD_YEARLY = ResourceUtils.getString(StringIds.yearly_subscription_id)

    val INAPP_SKUS = listOf(PRIVILEGE_SKU)

    val SUBS_SKUS = listOf(GOLD_MONTHLY, GOLD_YEARLY)

    /**
     * Reassigned by instantiateAndConnectToPlayBillingService, and every call in this object goes
     * through the current value.
     */
    private var playStoreBillingClient: BillingClient

    private const val LOG_TAG = "BillingRepository"

    /**
     * Stores the last known privilege ownership so that hasPrivilege can answer without a billing
     * query.
     */
    private const val KEY_HAS_PRIVILEGE = "KEY_HAS_PRIVILEGE" //是否买过

    private const val KEY_LOCAL_PRIVILEGE_SKU_DETAIL = "KEY_LOCAL_PRIVILEGE_SKU_DETAIL"


    /**
     * Null means the value has not been loaded yet. hasPrivilege fills it from prefs, and the
     * acknowledge path overwrites it.
     */
    var mHasPrivilege: Boolean? = null

    /**
     * Builds the client without connecting, so queries need a connection started elsewhere first.
     */
    init {
        playStoreBillingClient = BillingClient.newBuilder(ApplicationProxy.getApplication())
                .enablePendingPurchases()
                .setListener(this)
                .build()
    }

    /**
     * Builds a fresh client on each call and drops the reference to the previous one, then
     * connects. The outcome arrives in onBillingSetupFinished.
     */
    fun instantiateAndConnectToPlayBillingService() {
        playStoreBillingClient = BillingClient.newBuilder(
                ApplicationProxy.getApplication().applicationContext
        )
                .enablePendingPurchases().setListener(this).build()

        connectToPlayBillingService()
    }

    /**
     * Returns true when it starts a connection attempt and false when the client already reports
     * ready. None of the callers here read the result.
     */
    private fun connectToPlayBillingService(): Boolean {
        AppLogger.info(LOG_TAG, "connectToPlayBillingService")

        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)

            return true
        }

        return false
    }

    /**
     * 确认非消耗型商品的购买
     */
    internal fun acknowledgeNonConsumablePurchasesAsync(nonConsumables: List<Purchase>) {
        // Each purchase is handled on its own. Acknowledgement is asynchronous, so for an
        // unacknowledged purchase the flag and events are set in the callback, after this method
        // has returned.
        for (purchase in nonConsumables) {
            // BillingRepository，验证购买流程之一：需要确认所有初次购买。
            if (!purchase.isAcknowledged) {//false 未确认
                val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                playStoreBillingClient.acknowledgePurchase(params) { billingResult ->

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchase.sku == PRIVILEGE_SKU) {
                            // The list holds at least this purchase, so the flag becomes true
                            // here, and the success event carries the SKU of the first element.
                            mHasPrivilege = nonConsumables.isNotEmpty()

                            if (mHasPrivilege == true) {
                                RxBus.get().post(
                                        BillPaySuccessEvent(nonConsumables[0].sku)
                                )
                            }

                            // Persisted so that hasPrivilege gives the same answer after a
                            // restart.
                            PrefsUtils.putValue(KEY_HAS_PRIVILEGE, mHasPrivilege!!)
                            AppLogger.info(
                                    LOG_TAG,
                                    "=========== 确认购买成功 acknowledgeNonConsumablePurchasesAsync response ok $purchase"
                            )
                        }

                    } else {
                        AppLogger.info(
                                LOG_TAG,
                                "===========  确认购买失败 acknowledgeNonConsumablePurchasesAsync  responseCode:${billingResult.responseCode}   error:${billingResult.debugMessage} $purchase"
                        )
                        // The failure event is posted for any SKU, not only the privilege one, and
                        // carries the billing debug message.
                        RxBus.get().post(
                                BillPaySuccessEvent(
                                        nonConsumables[0].sku,
                                        false,
                                        billingResult.debugMessage
                                )
                        )
                    }
                }
            } else {
                //true 已确认
                if (purchase.sku == PRIVILEGE_SKU) {
                    mHasPrivilege = nonConsumables.isNotEmpty()

                    if (mHasPrivilege == true) {
                        RxBus.get().post(
                                BillPaySuccessEvent(nonConsumables[0].sku)
                        )
                    }

                    PrefsUtils.putValue(KEY_HAS_PRIVILEGE, mHasPrivilege!!)
                    AppLogger.info(
                            LOG_TAG,
                            "===========  purchase.isAcknowledged :true 确认购买成功 acknowledgeNonConsumablePurchasesAsync response ok $purchase"
                    )

                }
            }
        }
        // Posted once after the loop, before any pending acknowledgement completes. For an empty
        // list this is the only effect.
        RxBus.get().post(DismissLoadingEvent())
    }

    @SuppressLint("CheckResult")
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK leads to the queries. Every other code posts a failure event with an empty SKU.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                AppLogger.info(LOG_TAG, "onBillingSetupFinished successfully $billingResult")
                querySkuDetailsAsync(BillingClient.SkuType.INAPP, INAPP_SKUS)

                queryPurchasesAsync()
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                AppLogger.info(
                        LOG_TAG,
                        billingResult.debugMessage
                )
                RxBus.get().post(
                        BillPaySuccessEvent(
                                "",
                                false,
                                billingResult.debugMessage
                        )
                )
            }

            else -> {
                AppLogger.info(
                        LOG_TAG,
                        billingResult.debugMessage
                )
                RxBus.get().post(
                        BillPaySuccessEvent(
                                "",
                                false,
                                billingResult.debugMessage
                        )
                )
            }
        }

    }

    /**
     *
     *  BillingRepository，验证购买流程之一：验证购买用户的签名。
     */
    internal fun isSignatureValid(purchase: Purchase): Boolean {
        // Checks originalJson against the signature with the key supplied by BillingSecurity.
        // processPurchases drops a purchase when this returns false.
        return BillingSecurity.instance.verifyPurchase(
                BillingSecurity.instance.getPublicKeyBase64(), purchase.originalJson, purchase.signature
        )
    }

    /**
     *
     *  BillingRepository，验证购买流程之一：筛选签名有效的已购项目，并确认特权 SKU 的购买。
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) = CoroutineScope(
            Job() + Dispatchers.IO
    ).launch {
        // Runs on the IO dispatcher in a new scope on each call, so batches from two calls can be
        // processed at the same time, and nothing cancels the job.
        val validPurchases = HashSet<Purchase>(purchasesResult.size)
        AppLogger.debug(LOG_TAG, "processPurchases newBatch content $purchasesResult")

        // Purchases in any other state are skipped. Pending ones are only logged and are not
        // acknowledged here.
        purchasesResult.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (isSignatureValid(purchase)) {
                        validPurchases.add(purchase)
                    }
                }

                Purchase.PurchaseState.PENDING -> {
                    AppLogger.debug(
                            LOG_TAG,
                            "Received a pending purchase of SKU: ${purchase.sku}"
                    )
                }
            }
        }

        // The first list holds the privilege SKU. For example, a batch with the privilege and the
        // monthly subscription gives nonConsumables=[privilege] and consumables=[monthly], and the
        // second list is only logged.
        val (nonConsumables, consumables) = validPurchases.partition { purchase ->
            PRIVILEGE_SKU == purchase.sku
        }

        AppLogger.debug(
                LOG_TAG,
                "processPurchases consumables content $consumables  processPurchases non-consumables content $nonConsumables"
        )

        // Subscriptions land in consumables, so this object never acknowledges them.
        acknowledgeNonConsumablePurchasesAsync(nonConsumables)
    }

    override fun onBillingServiceDisconnected() {
        LogUtils.d(LOG_TAG, "onBillingServiceDisconnected")
        // Reconnects the same client immediately, and each further disconnect repeats this.
        connectToPlayBillingService()
    }

    /**
     * Processing purchase updates
     */
    override fun onPurchasesUpdated(
            billingResult: BillingResult, list: List<Purchase>?
    ) {
        // OK with a null list does nothing, not even dismissing the loading state.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // 用户支付成功

                if (list != null) {
                    AppLogger.info(
                            LOG_TAG, "BillingClient.BillingResponseCode.OK${billingResult.debugMessage}"
                    )
                    // processPurchases only launches a job, so the dismiss event is posted before
                    // signatures are checked.
                    processPurchases(list.toSet())
                    RxBus.get().post(DismissLoadingEvent())
                }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                AppLogger.info(
                        LOG_TAG,
                        "BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED${billingResult.debugMessage}"
                )// item already owned? call queryPurchasesAsync to verify and process all such items
                // Reloads the owned items so the owned purchase is acknowledged and the privilege
                // flag is restored.
                queryPurchasesAsync()
                RxBus.get().post(DismissLoadingEvent())
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // Only starts a reconnect. The purchase that failed is not retried.
                connectToPlayBillingService()

                AppLogger.info(
                        LOG_TAG,
                        "BillingClient.BillingResponseCode.SERVICE_DISCONNECTED${billingResult.debugMessage}"
                )
                RxBus.get().post(DismissLoadingEvent())
            }

            else -> {
                AppLogger.debug(LOG_TAG, billingResult.debugMessage)
                RxBus.get().post(DismissLoadingEvent())
            }
        }
    }

    //EXTERNAL FUNCTION -- FETCHING PRODUCTS
    /////////////////////////////////////////////////////////////

    /**
     * Fetching in-app purchases items
     *
     * Queries the owned inapp items and, when supported, the owned subscriptions,
     * then processes them.
     */
    fun queryPurchasesAsync() {
        // A set, so the same purchase returned by both queries is processed once.
        val purchasesResult = HashSet<Purchase>()
        // A synchronous call. The safe-call chain treats a missing result or list as nothing
        // added.
        var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        AppLogger.debug(LOG_TAG, "queryPurchasesAsync INAPP results: ${result?.purchasesList?.size}")
        result?.purchasesList?.apply { purchasesResult.addAll(this) }

        // Subscriptions are queried only when the feature check returns OK.
        if (isSubscriptionSupported()) {
            result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)

            result?.purchasesList?.apply { purchasesResult.addAll(this) }
            AppLogger.debug(LOG_TAG, "queryPurchasesAsync SUBS results: ${result?.purchasesList?.size}")
        }

        // An empty set is processed too, which still ends in a DismissLoadingEvent.
        processPurchases(purchasesResult)
    }


    /**
     * Starts the purchase flow for the given item
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        // The return value is ignored. The result of the purchase arrives through
        // onPurchasesUpdated.
        val billingParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

        playStoreBillingClient.launchBillingFlow(activity, billingParams)
    }

    /**
     * Test availability of subscription service.
     */
    private fun isSubscriptionSupported(): Boolean {
        // A disconnect returns false even though a reconnect was started, so the caller skips
        // subscriptions this time.
        var succeed = false
        val billingResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            BillingClient.BillingResponseCode.OK -> succeed = true
            else -> AppLogger.info(LOG_TAG, "isSubscriptionSupported() error: ${billingResult.debugMessage}")
        }

        return succeed
    }

    /**
     * Queries the sku details of the given type and caches the privilege sku detail
     */
    fun querySkuDetailsAsync(
            @BillingClient.SkuType skuType: String,
            skuList: List<String>,
            action: (() -> Any?)? = null
    ) {
        val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build()

        AppLogger.debug(LOG_TAG, "querySkuDetailsAsync for $skuType")
        playStoreBillingClient.querySkuDetailsAsync(
                params
        ) { billingResult, skuDetailsList ->
            when (billingResult.responseCode) {

                BillingClient.BillingResponseCode.OK -> {
                    // OK with a null or empty list invokes nothing, not even action.
                    if (!skuDetailsList.isNullOrEmpty()) {
                        skuDetailsList.forEach {
                            // Each detail gets its own IO coroutine. action runs only for the
                            // privilege SKU, and on that IO thread.
                            CoroutineScope(Job() + Dispatchers.IO).launch {
                                val msg = it.toString()

                                if (it.sku == PRIVILEGE_SKU) {

                                    // The memory copy and the stored copy are updated together so
                                    // that getDefaultPrivilegeSku can serve the detail after a
                                    // restart.
                                    mPrivilegeSkuDetail = it

                                    PrefsUtils.putObject(
                                            KEY_LOCAL_PRIVILEGE_SKU_DETAIL,
                                            mPrivilegeSkuDetail!!
                                    )

                                    action?.invoke()
                                }

                                msg.logi()
                            }
                        }
                    }
                }
                else -> {
                    // On error, action still runs, on the callback's thread. The failure event
                    // then puts the response code in the SKU field.
                    action?.invoke()

                    AppLogger.info(
                            LOG_TAG,
                            "${billingResult.debugMessage}  ======  billingResult.responseCode :${billingResult.responseCode}"
                    )

                    RxBus.get().post(
                            BillPaySuccessEvent(
                                    " ===== billingResult.responseCode :${billingResult.responseCode}",
                                    false,
                                    billingResult.debugMessage
                            )
                    )
                }

            }
        }
    }

    /**
     * Set from query results, or loaded from prefs on demand by getDefaultPrivilegeSku.
     */
    var mPrivilegeSkuDetail: SkuDetails? = null

    /**
     * Returns the memory copy, or else the stored one. It is still null if no detail was ever
     * fetched and saved.
     */
    fun getDefaultPrivilegeSku(): SkuDetails? {
        if (mPrivilegeSkuDetail == null) {
            mPrivilegeSkuDetail = PrefsUtils.getObject(
                    KEY_LOCAL_PRIVILEGE_SKU_DETAIL,
                    SkuDetails::class.java
            )
        }

        return mPrivilegeSkuDetail
    }

    /**
     * Reads the pref once, with false as the default. Later calls use the cached field, which the
     * acknowledge path updates.
     */
    fun hasPrivilege(): Boolean {
        if (mHasPrivilege == null) {
            mHasPrivilege = PrefsUtils.getBoolean(KEY_HAS_PRIVILEGE, false)
        }

        return mHasPrivilege == true
    }
}
