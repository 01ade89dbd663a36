/*
 * Shows one compatibility reading for a sign. onCreate inflates the layout and then calls
 * bindViews, which reads the content type, the compatibility bean and the sign name from intent
 * extras. It uses the content type to choose the rating icons, the score and the description, then
 * registers a global-layout listener on the description card. Tapping share requests storage
 * permission through RxPermissions and passes each result to PermissionResultConsumer, which reads
 * the three internal getters below. onPause and onResume pause and resume the star background's
 * animations.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import app.util.BitmapUtils
import app.util.ResourceUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalrobex.basekit.widget.SimpleRatingBar
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.HoroscopeCompatibilityBean
import com.zalrobex.capricornsecret.ui.widget.StarBgConstraintLayout
import java.util.Locale

class CompatibilityActivity : BaseActivity() , View.OnClickListener {
    /**
     * Defaults to 1 (friendship) until bindViews reads the extra; any value other than 1 or 2
     * selects the career branch.
     */
    private var contentType: Int = 1
    private var compatibilityInfo: HoroscopeCompatibilityBean? = null
    /**
     * Used both as the displayed title and to build the sign's drawable name at bindViews.
     */
    private var horoscopeName = ""

    // Read by PermissionResultConsumer to fill the shared image.
    internal val signName get() = horoscopeName
    /**
     * These getters are read-only, so PermissionResultConsumer sees the values bindViews loaded
     * without being able to change them.
     */
    internal val relationType get() = contentType
    internal val compatibility get() = compatibilityInfo

    private fun bindViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        // A missing extra falls back to 1, so the friendship branch runs.
        contentType = intent.getIntExtra("KEY_CONTENT_TYPE", 1)
        compatibilityInfo = intent.getParcelableExtra("KEY_COMPATIBILITY_INFO")
        horoscopeName = intent.getStringExtra("KEY_HOROSCOPE_NAME")
        findViewById<ImageView>(R.id.iv_horoscope).setImageDrawable(ResourceUtils.getDrawableByName("btn_${horoscopeName.toLowerCase(Locale.US)}"))
        findViewById<TextView>(R.id.tv_horoscope_name).text = horoscopeName
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)

        // 1 = friendship, 2 = love, any other value = career
        when (contentType) {
            1 -> {
                // The empty and half bitmaps both use the line icon, so a half step looks the same
                // as an empty one and only whole filled icons stand out.
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapEmpty(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_friend_line)))
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapHalf(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_friend_line)))
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapFilled(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_friend_full)))
                // Without a bean the rating falls back to 3.0, for example three filled icons.
                findViewById<SimpleRatingBar>(R.id.rating).setRating(compatibilityInfo?.friendShipMatchRate ?: 3.0f)

                findViewById<TextView>(R.id.tv_compatibility_content_type).text = ResourceUtils.getString(R.string.friendship)
                // A null bean sets the text to null, which leaves the description empty.
                findViewById<AppCompatTextView>(R.id.tv_compatibility_content).text = compatibilityInfo?.friendShipMatchDes
            }
            2 -> {
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapEmpty(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_love_line)))
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapHalf(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_love_line)))
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapFilled(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_love_full)))
                findViewById<SimpleRatingBar>(R.id.rating).setRating(compatibilityInfo?.loveMatchRate ?: 3.0f)

                findViewById<TextView>(R.id.tv_compatibility_content_type).text = ResourceUtils.getString(R.string.love)
                findViewById<AppCompatTextView>(R.id.tv_compatibility_content).text = compatibilityInfo?.loveMatchDes
            }
            else -> {
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapEmpty(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_career_line)))
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapHalf(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_career_line)))
                findViewById<SimpleRatingBar>(R.id.rating).setBitmapFilled(BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.ic_detail_career_full)))
                findViewById<SimpleRatingBar>(R.id.rating).setRating(compatibilityInfo?.careerMatchRate ?: 3.0f)

                findViewById<TextView>(R.id.tv_compatibility_content_type).text = ResourceUtils.getString(R.string.career)
                findViewById<AppCompatTextView>(R.id.tv_compatibility_content).text = compatibilityInfo?.careerMatchDes
            }
        }
        // The listener is added after all content is set, so the card's first layout pass already
        // includes the chosen description.
        observeCardLayout()
    }

    private fun observeCardLayout() {
        findViewById<LinearLayout>(R.id.ll_card_des).viewTreeObserver.addOnGlobalLayoutListener(
            CompatibilityLayoutListener(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compatibility_des)
        setStatusBarLightMode(false)
        // Must run after setContentView, because every findViewById in bindViews needs the
        // inflated layout.
        bindViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_share -> {
                // requestEach emits one Permission result per requested permission, here exactly
                // one, and PermissionResultConsumer receives it.
                RxPermissions(this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(PermissionResultConsumer(this))
            }
        }
    }

    override fun onPause() {
        // Animations are stopped before super.onPause and restarted after super.onResume, so they
        // run only while the activity is in the foreground.
        findViewById<StarBgConstraintLayout>(R.id.sblayout).pauseAnimations()
        super.onPause();
    }

    override fun onResume() {
        super.onResume();
        findViewById<StarBgConstraintLayout>(R.id.sblayout).resumeAnimations()
    }

    companion object

}
