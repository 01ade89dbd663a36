/*
 * Fragment base on RxFragment's lifecycle that runs the releaseViews hook once the view is
 * destroyed.
 */
package app.base.fragment

import com.trello.rxlifecycle3.components.support.RxFragment

open class BaseRxFragment : RxFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    /** 在 onDestroyView 时调用，用于释放视图引用 */
    open fun releaseViews() {}
}
