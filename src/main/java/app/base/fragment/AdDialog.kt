/*
 * Dialog fragments shown through these helpers are tagged with their class's simple name.
 */
package app.base.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 对话框基类：子类在 onCreateView 中提供布局，用 show(fm) 或 showDialog(fm) 显示。
 */
open class AdDialog : DialogFragment() {

    /**
     * Shows the dialog with its class name as the fragment tag.
     */
    fun show(manager: FragmentManager) {
        // With that tag, findFragmentByTag finds the dialog again after re-creation.
        show(manager, javaClass.simpleName)
    }

    /**
     * Same call as show(manager).
     */
    fun showDialog(manager: FragmentManager) {
        show(manager)
    }
}
