/*
 * Shows a dim, untitled modal with an endlessly rotating image and an optional message. The
 * content view is built in onCreate, so the constructor's message is held until the dialog is
 * first shown. Dismissal depends on mCancelable, which is checked for the back key and passed to
 * setCancelable; touches outside never close it.
 */
package com.zalrobex.basekit.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.base.LayoutIds
import app.base.StyleIds
import app.base.ViewIds

class LoadingDialog(
    activity: Activity, desStr: String, private var mCancelable: Boolean
) : Dialog(activity, StyleIds.AppTheme_Dialog_Transparent_NoTitle_Dim) {
    private var message: String = desStr

    /**
     * The back key is ignored unless mCancelable is true.
     */
    override fun onBackPressed() {
        if (mCancelable)
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.dialog_loading_little)

        this.findViewById<TextView>(ViewIds.tv_loading).text = message
        // An empty message hides the label, so only the spinner shows.
        if (message.isEmpty())
            this.findViewById<TextView>(ViewIds.tv_loading).visibility = View.GONE
        setCancelable(mCancelable)
        setCanceledOnTouchOutside(false)

        // Pivots at 0.5 of the image's own size, so it spins about its centre.
        val rotateAnimation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        // One full turn every 1500 ms at constant speed, restarting without end.
        rotateAnimation.duration = 1500
        this.findViewById<ImageView>(ViewIds.iv_loading).startAnimation(rotateAnimation)
    }


}
