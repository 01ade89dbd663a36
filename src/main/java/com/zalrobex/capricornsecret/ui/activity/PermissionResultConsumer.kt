/*
 * Handles a permission result for CompatibilityActivity. If permission is granted, it passes
 * share_layout to ShareHelper.shareLayoutAsImage with a lambda that fills the given view. The
 * lambda sets the sign icon, the sign name and one compatibility section chosen by relationType,
 * and logs which section was shared. If permission is denied and the system will no longer show a
 * rationale, it shows a TipDialog whose PermissionCallback can send the user to app settings. A
 * denial that still allows a rationale falls through every branch and does nothing.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventLogger
import app.core.base.ui.dialog.TipDialog
import app.util.BitmapUtils
import app.util.ResourceUtils
import app.util.ShareHelper
import com.tbruyelle.rxpermissions2.Permission
import com.zalrobex.basekit.widget.SimpleRatingBar
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import io.reactivex.functions.Consumer
import java.util.Locale

class PermissionResultConsumer(private val activity: CompatibilityActivity) : Consumer<Permission> {
    override fun accept(p: Permission) {
        if (p.granted) {
            ShareHelper.shareLayoutAsImage(activity, R.layout.share_layout) {
                val signDrawableName = "btn_${activity.signName.toLowerCase(Locale.US)}"
                it.findViewById<ImageView>(ViewIds.iv_horoscope).setImageDrawable(ResourceUtils.getDrawableByName(signDrawableName))
                it.findViewById<TextView>(ViewIds.tv_horoscope_name).text = activity.signName
                // 1 = friendship, 2 = love, anything else = career
                when (activity.relationType) {
                    1 -> {
                        EventLogger.logEvent("friendship_pair_share")
                        // Empty and half stars use the same outline image, so a half star draws
                        // like an empty one; only full stars use the filled image.
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapEmpty(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_friend_line)))
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapHalf(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_friend_line)))
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapFilled(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_friend_full)))
                        // When compatibility is null, the rating falls back to 3.0 and the
                        // description text below is set to null.
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).rating = activity.compatibility?.friendShipMatchRate ?: 3.0f
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content_type).text = ResourceUtils.getString(R.string.friendship)
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content).text = activity.compatibility?.friendShipMatchDes
                        it.findViewById<ConstraintLayout>(ViewIds.cl_card).setBackgroundResource(R.drawable.card_share_friendship)
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content).setTextColor(ResourceUtils.getColor(R.color.share_content_friendship))

                    }
                    2 -> {
                        EventLogger.logEvent("love_pair_share")
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapEmpty(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_love_line)))
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapHalf(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_love_line)))
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapFilled(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_love_full)))
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).rating = activity.compatibility?.loveMatchRate ?: 3.0f
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content_type).text = ResourceUtils.getString(R.string.love)
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content).text = activity.compatibility?.loveMatchDes
                        // This branch sets no cl_card background, so the card keeps whatever
                        // share_layout gives it, while the friendship and career branches replace
                        // it.
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content).setTextColor(ResourceUtils.getColor(R.color.share_content_love))
                    }
                    else -> {
                        EventLogger.logEvent("career_pair_share")
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapEmpty(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_career_line)))
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapHalf(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_career_line)))
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).setBitmapFilled(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_career_full)))
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content_type).text = ResourceUtils.getString(R.string.career)
                        // As in the other branches, the 3.0 fallback applies only when
                        // compatibility itself is null.
                        it.findViewById<SimpleRatingBar>(ViewIds.rating).rating = activity.compatibility?.careerMatchRate ?: 3.0f
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content).text = activity.compatibility?.careerMatchDes
                        it.findViewById<ConstraintLayout>(ViewIds.cl_card).setBackgroundResource(R.drawable.card_share_career)
                        it.findViewById<TextView>(ViewIds.tv_compatibility_content).setTextColor(ResourceUtils.getColor(R.color.share_content_career))
                    }
                }
            }
        } else if (!p.shouldShowRequestPermissionRationale) {
            // Reached only on a denial where shouldShowRequestPermissionRationale is false, which
            // the platform reports after the user has chosen not to be asked again.
            val dialog = TipDialog.newInstance(ResourceUtils.getString(R.string.tip_storage_open), ResourceUtils.getString(R.string.allow))
            // The callback acts only when the dialog reports allow; dismissing or refusing does
            // nothing more.
            dialog.setCallback(PermissionCallback())
            dialog.show(activity.supportFragmentManager, "")
            // win_storage_pv is logged each time the dialog is shown, after show has been called.
            EventLogger.logEvent("win_storage_pv")
        }
    }

}
