package app.base.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.base.R
import app.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ViewUtils

/**
 * Toast 帮助类，构建自定义样式（toast_little 布局）的提示视图。
 */
object ToastHelper {

    /**
     * 构建小提示框视图（toast_little），支持文本与可选图标。
     * @param msg 提示文案
     * @param icon 可选图标 Drawable，null 则使用布局默认图标
     * @return toast_little 根视图
     */
    fun showToast(msg: String, icon: Drawable? = null): View {
        // Inflates a new view on every call and shows it as a short toast.
        val view = ViewUtils.layoutId2View(R.layout.toast_little)
        view?.findViewById<TextView>(R.id.tv_msg)?.text = msg
        // With a null icon, the layout's own icon stays.
        icon?.let { drawable ->
            view?.findViewById<ImageView>(R.id.iv_icon)?.setImageDrawable(drawable)
        }
        ToastUtils.getDefaultMaker().show(view)
        return view
    }

    /**
     * 使用字符串资源 id 构建小提示框视图。
     * @param resId 提示文案的字符串资源
     * @param icon 可选图标 Drawable，null 则使用布局默认图标
     * @return toast_little 根视图
     */
    fun showToastRes(@StringRes resId: Int, icon: Drawable? = null): View {
        // Same layout and icon handling as showToast.
        val view = ViewUtils.layoutId2View(R.layout.toast_little)
        // The text is resolved once, when the view is built.
        view?.findViewById<TextView>(R.id.tv_msg)?.text = ResourceUtils.getString(resId)
        icon?.let { drawable ->
            view?.findViewById<ImageView>(R.id.iv_icon)?.setImageDrawable(drawable)
        }
        ToastUtils.getDefaultMaker().show(view)
        return view
    }
}
