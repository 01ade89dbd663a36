/*
 * Callback for the permission tip dialog. When the user agrees, it logs win_storage_allow and
 * opens the app's details page in system settings.
 */
package com.zalrobex.capricornsecret.ui.activity

import app.analytics.EventLogger
import app.core.base.ui.dialog.TipDialog
import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback : TipDialog.Callback {
    override fun onResult(allow: Boolean) {
        if (allow) {
            EventLogger.logEvent("win_storage_allow")
            PermissionUtils.launchAppDetailsSettings()
        }
    }
}
