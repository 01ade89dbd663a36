/*
 * Shows the horoscope signs as a three-column grid and returns the one the user taps to the
 * calling activity. HoroscopeJsonSubscriber runs as an Observable source on the IO scheduler, and
 * its result reaches AdapterSetupConsumer on the main thread. HoroscopeAdapter sizes each item to
 * a quarter of the list height and binds the data through HoroscopeViewHolder. Each holder hides
 * its item and then shows it after a delay that grows with position. A tap puts the chosen
 * HoroscopeDateBean into the result Intent and finishes the activity.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseActivity
import app.base.util.enterNoAni
import app.base.util.exitAlpha
import app.base.util.setStatusBarLightMode
import app.util.ResourceUtils
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.model.HoroscopeDateBean
import java.util.Locale
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HoroscopeListActivity : BaseActivity(), View.OnClickListener {

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_horoscope_list)
        setStatusBarLightMode(this, false)
        // Entry and exit transitions are paired: enterNoAni runs on creation and exitAlpha runs in
        // onPause.
        enterNoAni(this)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        exitAlpha(this)
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(null)

        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            // Three columns; with itemHeight at a quarter of the list height, four rows fill the
            // list.
            layoutManager = GridLayoutManager(this@HoroscopeListActivity, 3, GridLayoutManager.VERTICAL, false)
        }
        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener(this)

        // subscribeOn applies to the whole chain wherever it sits, so the source runs on an IO
        // thread even though compose comes first.
        Observable.create(HoroscopeJsonSubscriber)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdapterSetupConsumer(this@HoroscopeListActivity), ErrorLogConsumer.instance)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
        }
    }

    inner class HoroscopeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * The animation is loaded once per holder in init, so a recycled holder reuses the same
         * Animation object, which getEnterAnimation hands out.
         */
        private val itemAnimation: Animation //进入的动画

        /**
         * This stays null until the first bind, and while it is null a tap does nothing.
         */
        private var horoscope: HoroscopeDateBean? = null


        init {
            itemAnimation = AnimationUtils.loadAnimation(this@HoroscopeListActivity, R.anim.item_animation_from_bottom)
            itemView.setOnClickListener(this)
        }

        fun getEnterAnimation() = itemAnimation

        override fun onClick(view: View?) {
            // Both the bean and its name must be non-null. The Intent extra needs
            // HoroscopeDateBean to be Parcelable or Serializable. RESULT_OK plus finish hands the
            // bean back to the caller.
            horoscope?.let {
                horoscope?.name?.let {
                    val data = Intent().apply {
                        putExtra("KEY_HOROSCOPE_DATA", horoscope)
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }

        fun bindHoroscope(horoscopeDateBean: HoroscopeDateBean, position: Int) {
            // The item starts hidden, and HoroscopeItemEnterRunnable is posted for this holder
            // after (position + 1) × 50 ms. Position 0 waits 50 ms and position 11 waits 600 ms,
            // so the items appear one after another.
            itemView.visibility = View.INVISIBLE
            horoscope = horoscopeDateBean
            itemView.findViewById<TextView>(ViewIds.tv_horoscope_name).text = horoscopeDateBean.name
            itemView.findViewById<TextView>(ViewIds.tv_horoscope_date).text = horoscopeDateBean.date
            // Locale.US keeps the lowercase mapping fixed whatever the device language, so a name
            // of Aries looks up btn_aries. A null name throws here, and a name with no matching
            // drawable leaves the icon unchanged.
            val imgName = "btn_${horoscopeDateBean.name!!.toLowerCase(Locale.US)}"
            ResourceUtils.getDrawableByName(imgName)?.let {
                itemView.findViewById<ImageView>(ViewIds.iv_icon).setImageDrawable(it)
            }
            itemView.postDelayed(HoroscopeItemEnterRunnable(this), (position + 1) * 50L)
        }

    }

    inner class HoroscopeAdapter(datas: ArrayList<HoroscopeDateBean>, listHeight: Int) : RecyclerView.Adapter<HoroscopeViewHolder>() {
        /**
         * iconSizeFixed and iconSize change only through setIconLarge and setContentHeight. An
         * iconSize of -1 means no size has been set yet.
         */
        private var iconSizeFixed = false
        private var iconSize = -1

        /**
         * Example: a 1080 px tall list gives 270 px tall items.
         */
        private val itemHeight = listHeight / 4


        private val datas: ArrayList<HoroscopeDateBean>

        init {
            this.datas = datas
        }

        fun getBaseHeight() = itemHeight

        fun setContentHeight(contentHeight: Int) {
            iconSize = contentHeight
        }

        fun getIconSize() = iconSize

        fun setIconLarge(iconLarge: Boolean) {
            iconSizeFixed = iconLarge
        }

        fun isIconLarge() = iconSizeFixed


        override fun getItemCount(): Int {
            return datas.size
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroscopeViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horoscope, parent, false)
            view?.apply {
                // Inflating with the parent but without attaching gives the view RecyclerView
                // layout params, whose height is then overwritten with itemHeight.
                val itemParams = layoutParams
                itemParams.height = itemHeight
                layoutParams = itemParams
            }
            // Once a size has been set and marked fixed, each new icon gets it directly as a
            // square. Until then, each new icon registers a HoroscopeItemLayoutListener, given the
            // item view and this adapter, to run after layout.
            if (iconSizeFixed && iconSize != -1) {
                view?.findViewById<ImageView>(ViewIds.iv_icon)?.apply {
                    val params = layoutParams
                    params.width = iconSize
                    params.height = iconSize
                    layoutParams = params
                }
            } else {
                view?.findViewById<ImageView>(ViewIds.iv_icon)?.viewTreeObserver
                        ?.addOnGlobalLayoutListener(HoroscopeItemLayoutListener(view, this))
            }
            return HoroscopeViewHolder(view)
        }

        override fun onBindViewHolder(holder: HoroscopeViewHolder, position: Int) {
            val horoscopeDateBean = datas[position]
            holder.bindHoroscope(horoscopeDateBean, position)
        }
    }
}
