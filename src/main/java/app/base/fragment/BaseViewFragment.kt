/*
 * Keeps the fragment's root view, so later onCreateView calls reuse it instead of building a new
 * one. Subclasses build the view in createView and must drop their own view references in
 * releaseViews.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 视图缓存基类：在 onCreateView 中缓存根视图，重复调用时复用并从原父视图中移除。
 * 子类实现 [createView] 创建根视图。
 */
abstract class BaseViewFragment : BaseRxFragment() {

    private var rootView: View? = null

    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState)
        }
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        return rootView
    }

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract override fun releaseViews()

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }
}
