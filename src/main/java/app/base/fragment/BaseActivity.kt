/*
 * Keeps a per-activity map from view id to View, so repeated lookups skip findViewById.
 */
package app.base.fragment

import android.view.View
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Activity 基类：RxLifecycle 绑定生命周期，并缓存按 id 查找到的视图。
 */
open class BaseActivity : RxAppCompatActivity() {

    /**
     * Entries are only ever added, never removed, while the activity lives.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * Looks the view up once and keeps it, as the synthetic view cache does; a view not found is
     * looked up again on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
