/*
 * Activity helpers for one shared loading dialog, transition animations and status-bar styling,
 * each also offered as a plain function taking the activity. Because the dialog sits in one
 * file-level variable, showing a new one first dismisses whichever is open, and errors from either
 * call are logged, not thrown.
 */
package app.base.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.base.R
import app.log.AppLogger
import com.blankj.utilcode.util.BarUtils
import com.zalrobex.basekit.widget.LoadingDialog

/**
 * Holds at most one dialog at a time and is null when none is shown.
 */
private var loadingDialog: LoadingDialog? = null

/**
 * 显示小加载框（LoadingDialog）。
 */
fun Activity.showLittleLoading(canBackDismiss: Boolean = false) {
    try {
        loadingDialog?.dismiss()
        loadingDialog = null
        loadingDialog = LoadingDialog(this, "", canBackDismiss).apply { show() }
    } catch (e: Exception) {
        AppLogger.e(e)
    }
}

/**
 * 关闭小加载框。
 */
fun Activity.dismissLittleLoading() {
    try {
        // The reference is dropped with the dialog, so it keeps no activity alive.
        loadingDialog?.dismiss()
        loadingDialog = null
    } catch (e: Exception) {
        AppLogger.e(e)
    }
}

/**
 * 退出动画为渐隐（fade_in / fade_out）。
 */
fun Activity.exitAlpha() {
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}

/**
 * 进入不播放动画。
 */
fun Activity.enterNoAni() {
    // Passing zero for both resources plays no enter or exit animation.
    overridePendingTransition(0, 0)
}

/**
 * 设置状态栏透明。
 */
fun Activity.translucentStatus() {
    val window = window ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // On M and later this assigns instead of OR-ing, so any earlier system UI flags are
        // replaced by the light status bar flag.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    // On API 19 and 20, which have no statusBarColor, the translucent flag makes the bar
    // see-through.
    if (Build.VERSION.SDK_INT in 19..20) {
        val attributes = window.attributes
        @Suppress("DEPRECATION")
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        window.attributes = attributes
    }
    // Content is laid out under the status bar from KitKat on; the light bar flag above stays.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    // From Lollipop the color is set transparent and the translucent flag is cleared, because
    // statusBarColor has no effect while that flag is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        val attributes = window.attributes
        @Suppress("DEPRECATION")
        attributes.flags = attributes.flags and
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
    }
}

/**
 * 设置状态栏字图标为浅色或深色。
 */
fun Activity.setStatusBarLightMode(isLight: Boolean = true) {
    BarUtils.setStatusBarLightMode(this, isLight)
}

// The same helpers in the form that takes the activity as an argument.

@JvmName("dismissLittleLoadingOf")
fun dismissLittleLoading(activity: Activity) = activity.dismissLittleLoading()

/**
 * Each wrapper gets its own JVM name, since the extension it calls compiles to the same static
 * signature.
 */
@JvmName("exitAlphaOf")
fun exitAlpha(activity: Activity) = activity.exitAlpha()

@JvmName("enterNoAniOf")
fun enterNoAni(activity: Activity) = activity.enterNoAni()

@JvmName("translucentStatusOf")
fun translucentStatus(activity: Activity) = activity.translucentStatus()

@JvmName("setStatusBarLightModeOf")
fun setStatusBarLightMode(activity: Activity, isLight: Boolean = true) = activity.setStatusBarLightMode(isLight)
