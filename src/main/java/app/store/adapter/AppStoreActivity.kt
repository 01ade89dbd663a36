/*
 * Shows an app store screen: a vertical list of app groups whose header is a horizontal banner
 * carousel that snaps one page at a time. onCreate reads the intent extras, builds both lists and
 * then asks StoreLoader for data, and the loader callback fills both adapters and starts a delayed
 * auto-scroll. Auto-scroll runs on Handler messages: each message tries to advance the carousel
 * one page. Scroll listeners on both lists drop pending messages while scrolling and reschedule
 * when idle. The banner adapter reports 600 copies of its data so the carousel looks endless, and
 * visible banners are scaled and faded by their distance from the snap point.
 */
package app.store.adapter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.store.support.core.R
import app.loader.StoreLoader
import app.model.AppItem
import app.model.AppStore
import app.store.StoreHelper

import com.bumptech.glide.Glide
import com.evrarel.support.appstore.widget.recyclerview.BestLinearLayoutManager

import kotlinx.android.synthetic.main.activity_domo_store.*

import kotlin.math.abs

open class AppStoreActivity : AppCompatActivity() {

    companion object {
        /**
         * Message id for one auto-scroll step; the handler callback ignores every other id.
         */
        private const val MSG_DO_AUTO_SCROLL = 11
    }

    /**
     * Read from the intent; shows the close menu item and swaps the navigation icon for the ad
     * flag without a click handler.
     */
    private var isAdMode = false
    /**
     * Blocks overlapping loads from refresh taps; cleared only in the loader callback.
     */
    private var isLoading = false
    private var domainUrl = ""

    private val listAdapter by lazy { AppStoreAdapter() }
    private val pagerHelper = PagerSnapHelper()

    private var bannerAdapter: BannerAdapter? = null
    private var bannerLayoutManager: BestLinearLayoutManager? = null

    /**
     * Set once in setupViews from the screen size; banner holders use it as their width, and the
     * offset and scaling math divide by it.
     */
    private var itemWidth = 0f
    /**
     * Smallest scale of a banner that sits a full item away from the snap point.
     */
    private val scaleFactor = .9f
    /**
     * Milliseconds between auto-scroll steps, replaced by the loaded data's interval.
     */
    private var autoScrollDelay = 4000L

    /**
     * The callback returns true for every message, so they all count as handled.
     */
    private val handler = Handler(Handler.Callback {
        when(it.what) {
            MSG_DO_AUTO_SCROLL -> {
                doScroll()
            }
            else -> { }
        }
        true
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_domo_store)

        // readIntentExtras must set domainUrl before loadApps runs, and setupViews must create the
        // adapters the loader callback fills.
        readIntentExtras()
        setupViews()
        loadApps()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_app_store, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val closeItem = menu.findItem(R.id.action_close)
        closeItem.isVisible = isAdMode
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // Portrait is forced on every resume, which comes after onCreate has already computed
        // itemWidth.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onResume()
    }

    override fun onDestroy() {
        // The auto-scroll reschedules itself, so its queued messages go with the screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Hook for subclasses, called after an app list item is clicked with its package and enabled
     * flag; does nothing here.
     */
    open fun onPackageStateChanged(pkg: String, isEnabled: Boolean) {
    }

    /**
     * Hook for subclasses, called after a banner is clicked; does nothing here.
     */
    open fun onPackageClicked(pkg: String) {
    }

    private fun setupViews() {
        itemWidth = computeItemWidth()
        btnRefresh.setOnClickListener {
            loadApps()
        }

        // Enabled apps are launched; other apps open the store with the icon referrer.
        listAdapter.appClickListener = {
            if (it.enabled) {
                StoreHelper.launchApp(this, it.packageName)
            } else {
                StoreHelper.openStoreWithIconReferrer(this, it.packageName)
            }
            onPackageStateChanged(it.packageName, it.enabled)
        }
        rlvAppList.layoutManager = LinearLayoutManager(this)
        rlvAppList.addItemDecoration(BannerItemDecoration())
        rlvAppList.adapter = listAdapter
        // Scrolling the vertical list also pauses the banner auto-scroll until that list goes
        // idle.
        rlvAppList.addOnScrollListener(ScrollStateListener())

        val bannerView = View.inflate(this, R.layout.view_app_store_banner, null)
        // The banner carousel becomes the header row of the app list.
        listAdapter.headerView = bannerView
        val rlvBannerList = bannerView.findViewById<RecyclerView>(R.id.rlvBannerList)

        bannerLayoutManager = BestLinearLayoutManager(this).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        rlvBannerList.layoutManager = bannerLayoutManager
        // The same snap helper is used later to find the current page and each banner's distance
        // from it.
        pagerHelper.attachToRecyclerView(rlvBannerList)

        bannerAdapter = BannerAdapter()
        rlvBannerList.adapter = bannerAdapter
        rlvBannerList.addOnScrollListener(BannerScrollListener())
    }

    private fun readIntentExtras() {
        domainUrl = intent.getStringExtra("extra_domain_url")
        isAdMode = intent.getBooleanExtra("extra_ad_mode", false)
        setSupportActionBar(toolbar)
        if (isAdMode) {
            // Only outside ad mode does the navigation button close the screen.
            toolbar.setNavigationIcon(R.drawable.icon_ad_flag)
        } else {
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun loadApps() {
        if (isLoading) return
        isLoading = true

        loadingView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        // The callback clears the loading flag and spinner before showing the result, so a failed
        // load can be retried with the refresh button.
        StoreLoader.load(this, domainUrl) {
            isLoading = false
            loadingView.visibility = View.GONE
            showAppList(it)
        }
    }

    private fun showAppList(data: AppStore?) {
        // A null result shows the empty view and leaves the list and banners as they were.
        if (data == null) {
            emptyView.visibility = View.VISIBLE
            return
        }

        rlvAppList.visibility = View.VISIBLE
        autoScrollDelay = data.interval
        listAdapter.setAppGroups(data.groups)
        bannerAdapter?.setApps(data.banners)
        val bannerStartOffset = getBannerStartOffset()
        // Start in the middle of the repeated banner list so it can scroll both ways
        val position = (data.banners.size * 600) / 2
        // The offset centres the item: on a 1080 px wide screen, itemWidth is 853.2, giving (1080
        // - 853.2) * 0.5 = 113.4, truncated to 113.
        bannerLayoutManager?.scrollToPositionWithOffset(position, bannerStartOffset.toInt())
        scheduleAutoScroll()
    }

    private fun getBannerStartOffset(): Float {
        return if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            (StoreHelper.getScreenHeight(this) - itemWidth) * .5f
        } else {
            (StoreHelper.getScreenWidth(this) - itemWidth) * .5f
        }
    }

    private fun computeItemWidth(): Float {
        val size = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            StoreHelper.getScreenHeight(this)
        } else {
            StoreHelper.getScreenWidth(this)
        }

        // 79% of the screen dimension, so parts of the neighbouring banners stay visible at the
        // sides.
        return size * .79f
    }

    private fun scheduleAutoScroll() {
        // Removing first keeps at most one step message queued.
        cancelAutoScrollInternal()
        handler.sendEmptyMessageDelayed(MSG_DO_AUTO_SCROLL, autoScrollDelay)
    }

    private fun doScroll() {
        val layoutManager = bannerLayoutManager ?: return
        val adapter = bannerAdapter ?: return
        // With no snap view, for example before any banners exist, the step ends without
        // rescheduling.
        val view = pagerHelper.findSnapView(layoutManager) ?: return
        val pos = layoutManager.getPosition(view)
        if (pos < 0) return
        val next = pos + 1

        // Near the end of the repeated list, jump back to the middle
        if (next >= adapter.itemCount - 1) {
            val offset = (StoreHelper.getScreenWidth(this) - itemWidth) * .5f
            layoutManager.scrollToPositionWithOffset(adapter.itemCount / 2, offset.toInt())
            // The jump does not animate, so the next step is scheduled here explicitly.
            scheduleAutoScroll()
        } else {
            // No reschedule in this branch; the next step relies on BannerScrollListener seeing
            // the carousel go idle.
            layoutManager.scrollToPositionSmoothly(next)
        }
    }

    private fun cancelAutoScrollInternal() {
        handler.removeMessages(MSG_DO_AUTO_SCROLL)
    }

    // Scales and fades the visible banners by their distance from the snap position
    private fun scaleBannerItems() {
        val layoutManager = bannerLayoutManager ?: return
        var pos = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        while (pos <= end) {
            val view = layoutManager.findViewByPosition(pos)
            val distance = view?.let { pagerHelper.calculateDistanceToFinalSnap(layoutManager, it) }
            if (view != null && distance != null) {
                // Distance 0 gives ratio 1, scale 1.03 and alpha 1; a distance of one itemWidth
                // gives ratio 0, scale 0.9 * 1.03 = 0.927 and alpha 0.6.
                val ratio = 1f - abs(distance[0]) / itemWidth
                val scale = scaleFactor + (1f - scaleFactor) * ratio
                view.scaleX = scale * 1.03f
                view.scaleY = scale * 1.03f
                view.alpha = .6f + .4f * ratio
            }
            if (pos == end) break
            pos++
        }
    }

    private inner class ScrollStateListener: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scheduleAutoScroll()
            } else {
                cancelAutoScrollInternal()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }

    /**
     * Attached to the vertical app list; adds bottom spacing under its last item only.
     */
    private inner class BannerItemDecoration: RecyclerView.ItemDecoration() {

        private val bottomSpacing = resources.getDimensionPixelSize(R.dimen.store_div_height)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val adapter = parent.adapter ?: return
            val position = parent.getChildAdapterPosition(view)
            if (position == adapter.itemCount - 1) {
                outRect.bottom = bottomSpacing
            }
        }
    }

    private inner class BannerScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scheduleAutoScroll()
            } else {
                cancelAutoScrollInternal()
            }
        }

        /**
         * Rescales the banners on every scroll frame, so the size change follows the drag.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scaleBannerItems()
        }
    }

    private inner class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val imageView: ImageView

        init {
            // The fixed width equals itemWidth, so the offset math in showAppList and doScroll
            // centres exactly one item.
            itemView.layoutParams = RecyclerView.LayoutParams(itemWidth.toInt(), RecyclerView.LayoutParams.MATCH_PARENT)
            imageView = itemView.findViewById(R.id.imvPhoto)
            imageView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            try {
                val adapter = bannerAdapter ?: return
                // Maps a repeated position back to real data: position 1502 with 5 apps gives
                // index 2.
                val pos = adapterPosition % adapter.apps.size
                val app = adapter.apps[pos]
                if (app.enabled) {
                    StoreHelper.launchApp(v.context, app.packageName)
                } else {
                    StoreHelper.openStoreWithPicReferrer(v.context, app.packageName)
                }
                onPackageClicked(app.packageName)
            } catch (err: Exception) {
            }
        }
    }

    private inner class BannerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val apps = arrayListOf<AppItem>()

        /**
         * Copies the items into the adapter's own list and redraws everything.
         */
        fun setApps(value: ArrayList<AppItem>) {
            apps.clear()
            apps.addAll(value)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_app_store_banner_item, parent, false)
            return BannerViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is BannerViewHolder) return
            val context = holder.itemView.context
            // Same modulo mapping as the click handler, so every copy of a banner shows the same
            // picture.
            val pos = position % apps.size
            val app = apps[pos]

            // Image loading is skipped when the host activity is already destroyed.
            if (context is Activity && StoreHelper.isActivityDestroyed(context))
                return

            Glide.with(context).load(app.pic)
                    .into(holder.imageView)
        }

        // The banners are repeated to simulate endless scrolling
        override fun getItemCount(): Int {
            // An empty banner list gives 0 items, so the carousel stays empty.
            return apps.size * 600
        }
    }
}
