// Stand-in for Google Play services' GoogleApiAvailability (not served here): asks the package manager whether Play services is installed and enabled.
package com.google.android.gms.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager

class GoogleApiAvailability private constructor() {

    /**
     * 0 when the Play services package is installed and enabled, 1 when it is missing, 3 when it
     * is disabled.
     */
    fun isGooglePlayServicesAvailable(context: Context): Int = try {
        // Never reports that an update is required, unlike the real check.
        if (context.packageManager.getApplicationInfo(PACKAGE, 0).enabled) SUCCESS else SERVICE_DISABLED
    } catch (e: PackageManager.NameNotFoundException) {
        SERVICE_MISSING
    }

    /**
     * Ignores requestCode; the real dialog also offers a fix.
     */
    fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(if (errorCode == SERVICE_DISABLED) "Google Play services is disabled." else "Google Play services is missing.")
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val PACKAGE = "com.google.android.gms"
        private const val SUCCESS = 0
        private const val SERVICE_MISSING = 1
        private const val SERVICE_DISABLED = 3
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
