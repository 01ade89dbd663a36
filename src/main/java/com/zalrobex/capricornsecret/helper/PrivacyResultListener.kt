package com.zalrobex.capricornsecret.helper

import androidx.appcompat.app.AppCompatActivity
import app.util.PrefsUtils
import com.zalrobex.capricornsecret.ui.dialog.PrivacyDialog

class PrivacyResultListener(private val activity: AppCompatActivity) : PrivacyDialog.Listener {

    /**
     * Declining finishes the activity without saving, so the dialog appears again on the next
     * create.
     */
    override fun onResult(isSubmit: Boolean) {
        if (isSubmit) {
            PrefsUtils.instance.putValue("KEY_AGREE_PRIVACY", true)
        } else {
            activity.finish()
        }
    }

}
