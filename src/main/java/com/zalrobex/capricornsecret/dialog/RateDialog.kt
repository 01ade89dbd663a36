/*
 * Collects a star rating and passes it to a RateListener when the dialog is closed or submitted.
 * The rating field is updated only by the rating bar's change callback. It stays 0 until the bar
 * changes, so closing without touching the bar reports (false, 0.0). onCreate records in prefs the
 * time a rate dialog was first created.
 */
package com.zalrobex.capricornsecret.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import app.base.fragment.AdDialog
import app.util.PrefsUtils
import com.zalrobex.capricornsecret.R

class RateDialog : AdDialog(), View.OnClickListener {

  private var listener: RateListener? = null
  private var rating: Float = 0F

  fun setListener(listener: RateListener?) {
    this.listener = listener
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_close -> {
        listener?.onRated(false, rating)
      }
      R.id.tv_submit -> {
        listener?.onRated(true, rating)
      }
    }
    // Every click reaching here dismisses the dialog, even ids not matched above. The listener has
    // already been told by this point.
    dismiss()
  }

  interface RateListener {
    fun onRated(isSubmit: Boolean, rating: Float)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCancelable(true)

    // A stored 0, which is also the default when nothing is stored, means no time has been saved
    // yet. Only the first creation writes the timestamp, and later creations leave it unchanged.
    if (PrefsUtils.getLong("KEY_FIRST_RATE_TIME", 0L) == 0L) {
      PrefsUtils.putValue("KEY_FIRST_RATE_TIME", System.currentTimeMillis())
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_rate, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)

    requireView().findViewById<AppCompatRatingBar>(R.id.rating).setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
      this.rating = rating
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }
}
