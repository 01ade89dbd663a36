/*
 * Shows one celebrity's details and photo, based on a name passed through start. The name becomes
 * a file name, which is used to load an encoded JSON description and an encoded avatar image
 * through SafeLoader. Any parse failure is logged and leaves the text empty. After the text is
 * set, a global-layout listener is attached to the description view.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics.EventLogger
import app.base.fragment.BaseActivity
import app.base.util.setStatusBarLightMode
import app.log.AppLogger
import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.CelebrityDetailBean
import kotlinx.android.synthetic.main.activity_celebrity_detail.*
import java.util.Locale

class CelebrityDetailActivity : BaseActivity() {
    companion object {
        /**
         * Callers must use this method, because loadCelebrity reads the name from the KEY_NAME
         * extra.
         */
        fun start(activity: Activity, name: String) {
            val intent = Intent(activity, CelebrityDetailActivity::class.java)
            intent.putExtra("KEY_NAME", name)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadCelebrity() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        val name = intent.getStringExtra("KEY_NAME") ?: ""
        // The name is mapped to an asset file name. For example, "Jean-Luc St. Pierre" becomes
        // "jean_luc_st_pierre". Locale.US keeps the name the same on every device locale.
        val resName = name
                .toLowerCase(Locale.US)
                .replace("-", "_")
                .replace(" ", "_")
                .replace(".", "")

        // 获取名人信息
        val json = SafeLoader.loadText("celebrities/$resName.json.enc", this)
        // data stays null if Gson throws, and then the description below is left unset instead of
        // the screen crashing.
        var data: CelebrityDetailBean? = null
        try {
            data = Gson().fromJson(json, CelebrityDetailToken().type)
        } catch (e: Exception) {
            AppLogger.e(e)
        }

        data?.run {
            // The text starts with a newline and puts the name, birth and occupation each on its
            // own line, followed by a blank line and the full detail.
            tv_des.text = "\nName : ${this.name}" + "\nBorn : $born" + "\nOccupation : $occupation" + "\n\n" + detail
        }

        // 获取名人照片
        val bitmap = SafeLoader.loadBitmap("avatar/$resName.jpg.enc", this)
        // The avatar uses the same resName as the JSON, so every celebrity needs both asset files
        // under the same base name.
        iv_avatar.setImageBitmap(bitmap)

        // This is attached after the text is set, so the listener sees the filled-in description
        // once it is laid out.
        observeDescriptionLayout()
    }

    private fun observeDescriptionLayout() {
        tv_des.viewTreeObserver
                .addOnGlobalLayoutListener(CelebrityDetailLayoutListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_celebrity_detail)
        setStatusBarLightMode(false);

        // The page view is logged on every creation, before any content is loaded.
        EventLogger.logEvent("celebrity_intro_pv")

        loadCelebrity()
    }

    override fun onPause() {
        sblayout.pauseAnimations()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sblayout.resumeAnimations()
    }
}
