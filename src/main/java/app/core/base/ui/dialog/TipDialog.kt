/*
 * Builds an AlertDialog from the arguments that newInstance stores, so the message and button text
 * survive re-creation of the fragment. The callback is a plain field, so it is lost when the
 * system re-creates the fragment. Until setCallback runs again, results then go nowhere.
 */
package app.core.base.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * 提示对话框：显示一段文字与一个确认按钮，结果通过 Callback 返回。
 */
class TipDialog : DialogFragment() {

    interface Callback {
        fun onResult(allow: Boolean)
    }

    /**
     * With no callback set, the buttons still close the dialog but report nothing.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * The button reports true, cancel reports false; closing by back or an outside tap reports
     * nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are null when the dialog was built without newInstance; the message and button
        // text are then null too.
        val args = arguments
        return AlertDialog.Builder(requireContext())
            .setMessage(args?.getString(KEY_MSG))
            .setPositiveButton(args?.getString(KEY_BUTTON)) { _, _ -> callback?.onResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onResult(false) }
            .create()
    }

    companion object {
        private const val KEY_MSG = "KEY_MSG"
        private const val KEY_BUTTON = "KEY_BUTTON"

        /**
         * Preferred way to create the dialog, because arguments outlive fragment re-creation.
         */
        fun newInstance(msg: String, button: String): TipDialog {
            return TipDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_MSG, msg)
                    putString(KEY_BUTTON, button)
                }
            }
        }
    }
}
