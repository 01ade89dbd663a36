/*
 * Shows a title and a description passed in by start(). onCreate inflates the layout and binds the
 * two strings, then adds a global-layout listener to the description view. The star background's
 * animations pause in onPause and resume in onResume.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.widget.StarBgConstraintLayout

class DesActivity : BaseActivity() {

    private fun bindViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        // Absent or null extras become empty strings, so the text views never receive null.
        val title = intent.getStringExtra("KEY_TITLE") ?: ""
        val des = intent.getStringExtra("KEY_DES") ?: ""
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_des).text = des
        observeLayout()
    }

    private fun observeLayout() {
        // The listener is attached after the text is set, so it sees the view laid out with the
        // real description.
        findViewById<TextView>(R.id.tv_des).viewTreeObserver.addOnGlobalLayoutListener(
            DesLayoutListener(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_des)
        setStatusBarLightMode(false)
        bindViews()
    }

    companion object {
        /**
         * Both arguments may be null; putExtra stores the null and bindViews turns it into "".
         */
        fun start(activity: FragmentActivity, title: String?, des: String?) {
            activity.startActivity(Intent(activity, DesActivity::class.java).apply {
                putExtra("KEY_TITLE", title)
                putExtra("KEY_DES", des)
            })
        }
    }

    override fun onPause() {
        // Stops the background animation before the activity leaves the foreground; onResume
        // restarts it.
        findViewById<StarBgConstraintLayout>(R.id.sblayout).pauseAnimations()
        super.onPause();
    }

    override fun onResume() {
        super.onResume();
        findViewById<StarBgConstraintLayout>(R.id.sblayout).resumeAnimations()
    }

}
