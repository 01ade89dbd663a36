/*
 * Application class that runs app-wide setup once per process: global error logging, bootstrap,
 * first-launch time, toast placement, billing, ad SDK start-up and an ad ID log.
 */
package com.zalrobex.capricornsecret

import android.view.Gravity
import app.log.AppLogger
import app.base.AppBootstrap
import app.proxy.ApplicationProxy
import app.util.getMetaData
import app.util.PrefsUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.zalrobex.billingrepo.BillUtils
import io.reactivex.plugins.RxJavaPlugins

open class MyApp : android.app.Application() {

    companion object {

        lateinit var sApp: MyApp

        fun getInstance(): MyApp = sApp

    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that getInstance and sApp work during the rest of setup.
        sApp = this
        // Errors that RxJava cannot deliver to a subscriber go to ErrorLogger instead of the
        // default handler.
        RxJavaPlugins.setErrorHandler(ErrorLogger)
        try {
        } catch (e: Exception) {
            AppLogger.logError(e)
        }

        AppBootstrap.init(this, false)

        // Recorded only on the first launch; ActivityTracker counts the days since this time for
        // the rating prompt.
        if (PrefsUtils.getLong("KEY_FIRST_LAUNCH_TIME", 0L)==0L) {
            PrefsUtils.putValue("KEY_FIRST_LAUNCH_TIME", System.currentTimeMillis())
        }

        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(150F))
        //初始化谷歌内购
        BillUtils.instantiateAndConnectToPlayBillingService(PublicKeyLoader)

        //Facebook init
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this)
        AdSettings.setDebugBuild(false);

        val adId = getMetaData(ApplicationProxy.getApplication(), "com.google.android.gms.ads.APPLICATION_ID", "")
        // Logs whether the manifest ad app ID equals the debug one.
        AppLogger.logInfo("init google ad: GOOGLE_ADS_APPLICATION_ID  = ${adId}  ===>  isDebugId:${adId == getString(R.string.debug_google_ad_app_id)}")
    }

}
