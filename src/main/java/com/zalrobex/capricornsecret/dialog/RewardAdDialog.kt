/*
 * Lets the user choose between watching a video and buying ad removal, and forwards each choice to
 * an optional WatchAdListener given at construction. The watch path calls onWatchVideo only when a
 * network connection exists. When an Activity is available, the remove-ad path checks the network,
 * Google Play services and the Play Store in turn, and stops with a message on the first failure.
 * After that it starts the purchase through BillUtils while the button is briefly disabled.
 * onDismiss is sent from onDestroy, not from the close button.
 */
package com.zalrobex.capricornsecret.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.fragment.AdDialog
import app.base.util.ToastHelper
import app.base.util.setStatusBarLightMode
import app.proxy.ApplicationProxy
import app.log.AppLogger
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.zalrobex.billingrepo.BillUtils
import com.zalrobex.capricornsecret.R

class RewardAdDialog(private val listener: WatchAdListener? = null) : AdDialog(), View.OnClickListener {

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_close -> {
        dismiss()
      }
      R.id.tv_watch_video -> {
        if (!NetworkUtils.isConnected()) {
          ToastHelper.showToastRes(R.string.toast_no_net)
          // Returning here skips onWatchVideo, and the dialog stays open.
          return
        }
        listener?.onWatchVideo()
      }
      R.id.tv_remove_ad -> {
        // When ActivityUtils.getTopActivity() is null or the context is not an Activity, the purchase steps are skipped
        // but onRemoveAd still runs.
        if (ActivityUtils.getTopActivity() != null) {
          if (getContext() is Activity) {
            val activity = getContext() as Activity
            // This check and the next two return before onRemoveAd, so the listener hears nothing
            // when any of them fails.
            if (!NetworkUtils.isConnected()) {
              ToastHelper.showToastRes(R.string.toast_no_net)
              return
            }
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val result = googleApiAvailability.isGooglePlayServicesAvailable(ApplicationProxy.getApplication())
            // Any code other than 0 (ConnectionResult.SUCCESS) means Play services are missing or
            // need action, so Google's error dialog for that code is shown.
            if (result != 0) {
              googleApiAvailability.getErrorDialog(activity, result, 2404).show()
              AppLogger.log(" ======   google play service is unavailable. Sorry!")
              return
            }
            if (!isPlayStoreInstalled()) {
              val showToast = getString(R.string.toast_install_google_play_store)
              ToastHelper.showToast(showToast)
              AppLogger.log(" ====== play store is unavailable. Sorry!")
              return
            }

            requireView().findViewById<TextView>(R.id.tv_remove_ad).apply {
              // Disabling the button stops repeat taps from starting a second purchase while the
              // first is being launched.
              isEnabled = false
            }

            BillUtils.makePurchase(activity)
            activity.setStatusBarLightMode()

            // 2秒后再启用点击事件
            requireView().findViewById<TextView>(R.id.tv_remove_ad).postDelayed({
              // The button is looked up again through the nullable view, so nothing happens if the
              // dialog's view is gone when the delay ends.
              view?.findViewById<TextView>(R.id.tv_remove_ad)?.apply {
                isEnabled = true
              }
            }, 2000)
          }
        }
        listener?.onRemoveAd()
      }
    }
  }

  private val playStorePackage = "com.android.vending"

  private fun isPlayStoreInstalled(): Boolean {
    // Any exception from AppUtils.isAppInstalled counts as not installed.
    return try {
      AppUtils.isAppInstalled(playStorePackage)
    } catch (ignored: Exception) {
      false
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCancelable(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_watch_ad, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Because this runs in onDestroy, close taps, back presses and outside touches all lead to
    // onDismiss.
    listener?.onDismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_watch_video).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_remove_ad).setOnClickListener(this)
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }

  interface WatchAdListener {
    fun onWatchVideo()
    fun onRemoveAd()
    fun onDismiss()
  }
}
