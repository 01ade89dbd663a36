/*
 * Entry point for in-app purchases that hands off to BillManager: it stores a key supplier at
 * startup, exposes the privilege check, and starts a purchase with the cached privilege SKU or, if
 * there is none, after querying SKU details.
 */
package com.zalrobex.billingrepo

import android.app.Activity
import app.res3.StringIds
import app.base.util.ToastHelper
import app.base.util.dismissLittleLoading
import app.base.util.setStatusBarLightMode
import com.blankj.utilcode.util.NetworkUtils

object BillUtils {

    fun hasPrivilege(): Boolean = BillManager.hasPrivilege()

    private lateinit var mIapRsaKeyInitAction: () -> String

    /**
     * Computed once, on first read, by calling the stored supplier, so
     * instantiateAndConnectToPlayBillingService must run before any read, and later suppliers are
     * ignored.
     */
    val BASE_64_ENCODED_PUBLIC_KEY: String by lazy {
        mIapRsaKeyInitAction()
    }

    fun instantiateAndConnectToPlayBillingService(iapRsaKeyInitAction: () -> String) {
        mIapRsaKeyInitAction = iapRsaKeyInitAction
        BillManager.instantiateAndConnectToPlayBillingService()
    }

    fun makePurchase(activity: Activity) {
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToastRes(StringIds.toast_no_net)
            return
        }

        BillManager.getDefaultPrivilegeSku().also {
            if (it != null) {
                BillManager.launchBillingFlow(activity, it)
            } else {
                // With no cached SKU yet, this queries the in-app SKU details and retries the
                // launch from the callback.
                BillManager.querySkuDetailsAsync(
                    "inapp",
                    BillManager.INAPP_SKUS
                ) {
                    activity.setStatusBarLightMode()
                    BillManager.mPrivilegeSkuDetail.let {
                        if (it != null) {
                            dismissLittleLoading(activity)
                            BillManager.launchBillingFlow(activity, it)
                        } else {
                            ToastHelper.showToastRes(StringIds.toast_check_google_play)
                        }
                    }
                }
            }
        }
    }

}
