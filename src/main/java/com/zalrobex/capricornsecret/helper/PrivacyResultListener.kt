/*
 * Handles the privacy dialog answer: agreeing stores a flag so ActivityTracker stops showing the
 * dialog, and declining finishes the activity.
 */
package com.zalrobex.capricornsecret.helper

import androidx.appcompat.app.AppCompatActivity
import app.util.PrefsUtils
import com.zalrobex.capricornsecret.dialog.PrivacyPolicyDialog

class PrivacyResultListener(private val activity: AppCompatActivity) : PrivacyPolicyDialog.PolicyListener {

    override fun onAgreeResult(isSubmit: Boolean) {
        if (isSubmit) {
            PrefsUtils.putValue("KEY_AGREE_PRIVACY", true)
        } else {
            activity.finish()
        }
    }

}
