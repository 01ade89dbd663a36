/*
 * Shows a non-cancelable privacy-policy prompt and reports the user's choice through
 * PolicyListener. onViewCreated connects the confirm, cancel and policy-link views to onClick and
 * logs a view event. Confirm and cancel each dismiss the dialog and then report true or false;
 * confirm also logs an agree event. The policy link only opens a web page and leaves the dialog
 * open. Call setListener before any click, because a choice made with no listener is dropped.
 */
package com.zalrobex.capricornsecret.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.fragment.AdDialog
import app.analytics.EventLogger
import app.util.ResourceUtils
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.activity.WebComActivity

class PrivacyPolicyDialog : AdDialog(), View.OnClickListener {

  @SuppressLint("SetTextI18n")
  private fun initViews() {
    requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(this)

    val priTv: TextView = requireView().findViewById(R.id.tv_privacy_policy)
    // Wrapping the text in u tags underlines it so it reads as a link; its click handler is
    // already set above.
    priTv.text = Html.fromHtml("<u>" + ResourceUtils.getString(R.string.privacy_policy) + "</u>")

  }

  fun setListener(clickListener: PolicyListener) {
    this.listener = clickListener
  }

  private var listener: PolicyListener? = null

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.tv_confirm -> {
        dismiss()
        // 统计同意用户协议数量
        EventLogger.logEvent("win_policy_agree")
        listener?.onAgreeResult(true)
      }

      R.id.tv_cancel -> {
        dismiss()
        listener?.onAgreeResult(false)
      }

      R.id.tv_privacy_policy -> {
        activity?.let { activity ->
          WebComActivity.launch(activity, ResourceUtils.getString(R.string.privacy_policy), getString(R.string.support_privacy_url))
        }
      }

      else -> {}
    }
  }

  interface PolicyListener {
    fun onAgreeResult(value: Boolean)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses and outside touches cannot close the dialog, so confirm and cancel are the only
    // ways out.
    setCancelable(false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_privacy, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    // 统计协议弹窗展示数量
    EventLogger.logEvent("win_policy_pv")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
