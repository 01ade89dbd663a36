/*
 * A function object for any place that takes () -> Unit. Invoking it closes the fragment's reward
 * dialog and opens DesActivity with the stored title and content. The view passed in is kept but
 * not read by invoke.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalrobex.capricornsecret.ui.activity.DesActivity

/**
 * 用于跳转
 */
internal class DismissAndOpenFriendshipDes(private val activity: FragmentActivity, private val title: String, private val content: String, private val fragment: PersonalityFragment,  private val view:View) : () -> Unit {
    override fun invoke() {
        // The reward dialog is dismissed before DesActivity opens; when no dialog is set, only the
        // activity starts.
        fragment.rewardDialog?.dismiss()
        DesActivity.start(activity, title, content)
    }
}
