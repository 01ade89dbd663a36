/*
 * Exercises custom views and RecyclerView and ViewPager helpers inside a plain Activity, checking
 * geometry, drawn pixels, timing and listener callbacks. `show` puts a view into a sized
 * FrameLayout as the content and runs the looper 50 ms so it is laid out. `touch` dispatches a
 * synthetic event at y = 25. `frames` advances fake time so posted animations and timers fire.
 * `pages` and `rows` build minimal adapters of n blank pages or n full-width rows 100 px tall.
 * Each test builds its own widget, so no state is shared between tests beyond the activity of that
 * instance.
 */
package com.zalrobex.basekit.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.sections.FooterViewHolder
import app.sections.HeaderViewHolder
import app.sections.ItemViewHolder
import app.sections.SectionedAdapter
import app.shadow.ShadowRenderer
import com.evrarel.support.appstore.widget.recyclerview.BestLinearLayoutManager
import com.evrarel.support.appstore.widget.viewpager.BestViewPager
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.zalrobex.adlib.ads.nativead.NativeAdView
import com.zalrobex.basekit.widget.recyclerview.SpacingItemDecoration
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.widget.DrawLineLayout
import com.zalrobex.capricornsecret.ui.widget.StarBgConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Native graphics mode makes Canvas draw real pixels, which the RoundLayout and ShadowRenderer
 * cases read back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Events have down and event times of 0, so no gesture timing is involved, only position.
     */
    private fun touch(view: View, action: Int, x: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 25f, 0))

    /**
     * Each call replaces the activity's content, so only the latest view is attached.
     */
    private fun show(view: View, width: Int = 300, height: Int = 250): View {
        activity.setContentView(FrameLayout(activity).apply { addView(view, width, height) })
        frames(50)
        return view
    }

    private fun pages(n: Int) = object : PagerAdapter() {
        override fun getCount() = n
        // Each page is its own key object, matched by identity.
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    private fun rows(n: Int) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = n
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
    }

    @Test
    fun swipeDeleteLayoutSnapsOpenPastHalfAndBlocksClicksForASecond() {
        // The attributes name the content child and the right-hand child by their view ids.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.contentContainer, "@id/imvIcon")
            .addAttribute(R.attr.rightContainer, "@id/txvName").build()
        val swipe = SwipeDeleteLayout(activity, attrs)
        swipe.addView(View(activity).apply { id = R.id.imvIcon }, 300, 50)
        // The content is 300 px wide and the hidden right part is 100 px.
        swipe.addView(View(activity).apply { id = R.id.txvName }, 100, 50)
        show(swipe, ViewGroup.LayoutParams.WRAP_CONTENT, 50)
        val states = ArrayList<Boolean>()
        swipe.setOnSwipeOpenListener(object : SwipeDeleteLayout.OnSwipeOpenListener {
            override fun onSwipeStateChanged(isOpen: Boolean) { states.add(isOpen) }
        })
        // Presses at x 250, moves and lifts by dx, then waits 400 ms and applies the final scroll
        // position so the snap has settled.
        fun drag(dx: Int) {
            touch(swipe, MotionEvent.ACTION_DOWN, 250f)
            touch(swipe, MotionEvent.ACTION_MOVE, 250f + dx)
            touch(swipe, MotionEvent.ACTION_UP, 250f + dx)
            frames(400)
            swipe.computeScroll()
        }
        // A 40 px drag is less than half of the 100 px right part, so the layout snaps back to 0.
        drag(-40)
        assertEquals(0, swipe.scrollX)
        // A 70 px drag passes the 50 px half, so it snaps fully open to 100.
        drag(-70)
        assertEquals(100, swipe.scrollX)
        // The listener hears the first drag as closed and the second as open.
        assertEquals(listOf(false, true), states)
        // Closing through swipeTo blocks clicks, and they are allowed again after 1000 ms.
        swipe.swipeTo(false, true)
        assertEquals(0, swipe.scrollX)
        assertFalse(swipe.mClickAble)
        frames(1000)
        assertTrue(swipe.mClickAble)

        // Padding moves the content in without shrinking it.
        val padded = SwipeDeleteLayout(activity, attrs).apply { setPadding(10, 5, 10, 5) }
        val content = View(activity).apply { id = R.id.imvIcon }
        padded.addView(content, 300, 50)
        padded.addView(View(activity).apply { id = R.id.txvName }, 100, 50)
        show(padded, ViewGroup.LayoutParams.WRAP_CONTENT, 60)
        // Padding of 10 and 5 offsets the content to (10, 5)-(310, 55) while it keeps its 300 × 50
        // size.
        assertEquals(Rect(10, 5, 310, 55), Rect(content.left, content.top, content.right, content.bottom))
    }

    @Test
    fun roundLayoutClearsItsCorners() {
        // A 10 px radius with isRound false, so only the corners are rounded.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rl_radius, "10px")
            .addAttribute(R.attr.rl_isRound, "false").addAttribute(R.attr.rl_autoRadius, "true").build()
        val round = RoundLayout(activity, attrs)
        assertEquals(10f, round.radius)
        assertFalse(round.isRound)
        round.setBackgroundColor(Color.RED)
        show(round, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        round.draw(Canvas(bitmap))
        // All four corner pixels are fully transparent, while the middle of the top edge and the
        // centre keep the red background.
        for ((x, y) in listOf(0 to 0, 99 to 0, 0 to 99, 99 to 99)) assertEquals(0, Color.alpha(bitmap.getPixel(x, y)))
        assertEquals(Color.RED, bitmap.getPixel(50, 0))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
    }

    @Test
    fun autoScrollViewPagerAdvancesEveryFourSecondsUnlessTouchedOrDetached() {
        // Ten pages, so the pager never runs out of pages during the test.
        val pager = AutoScrollViewPager(activity)
        pager.adapter = pages(10)
        show(pager)
        // After 4.1 s it has moved one page.
        frames(4100)
        assertEquals(1, pager.currentItem)
        frames(1000)
        // The touch goes down at 5.1 s and stays held for 3.5 s, past the 8 s mark where the next
        // move would fall, and the pager stays on page 1.
        touch(pager, MotionEvent.ACTION_DOWN, 100f)
        frames(3500)
        assertEquals(1, pager.currentItem)
        touch(pager, MotionEvent.ACTION_UP, 100f)
        // Four seconds after release it moves again, to page 2.
        frames(4000)
        assertEquals(2, pager.currentItem)
        (pager.parent as ViewGroup).removeView(pager)
        // Once detached it no longer advances, even over 8 s.
        frames(8000)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun forbidScrollViewPagerTakesNoSwipeAndJumpsToPages() {
        val pager = ForbidScrollViewPager(activity)
        pager.adapter = pages(3)
        show(pager)
        // Neither dispatch nor onTouchEvent consumes a touch, so the pager cannot be swiped.
        assertFalse(touch(pager, MotionEvent.ACTION_DOWN, 250f))
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 25f, 0)))
        // Although asked to animate, it lands on page 2 at once: with a width of 300, scrollX is
        // 600 without advancing the looper.
        pager.setCurrentItem(2, true)
        assertEquals(2 * pager.width, pager.scrollX)
    }

    @Test
    fun bestViewPagerSwallowsAFaultyTouch() {
        val pager = BestViewPager(activity)
        pager.adapter = pages(3)
        show(pager)
        // A second pointer's index that the event does not hold makes ViewPager throw.
        val bad = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, 25f, 0)
        // The faulty event makes onTouchEvent return false instead of throwing.
        assertFalse(pager.onTouchEvent(bad))
    }

    @Test
    fun speedLimitRecyclerViewCapsTheFling() {
        val list = SpeedLimitRecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // Caps the Y fling speed at 1000.
        list.flingVelocityYLimit = 1000
        var flung = 0
        var flungX = 0
        list.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean { flung = velocityY; flungX = velocityX; return true }
        }
        // A 5000 fling is cut to 1000, while -500 is within the limit and passes unchanged.
        list.fling(0, 5000)
        assertEquals(1000, flung)
        list.fling(0, -500)
        assertEquals(-500, flung)
        // X has no limit unless one is set.
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // With a horizontal manager, a 3000 X fling passes untouched.
        list.fling(3000, 0)
        assertEquals(3000, flungX)
    }

    @Test
    fun spacingItemDecorationHalvesInnerGaps() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = rows(3)
        // The outcome below shows 4 px on the sides and 20 px between and around rows.
        val spacing = SpacingItemDecoration(4, 20)
        list.addItemDecoration(spacing)
        show(list, 300, 1000)
        val offsets = (0..2).map { Rect().also { r -> spacing.getItemOffsets(r, list.getChildAt(it), list, RecyclerView.State()) } }
        // Inner edges get half the 20 px gap, so neighbouring rows are 10 + 10 = 20 apart, and the
        // outer ends get the full 20.
        assertEquals(listOf(Rect(4, 20, 4, 10), Rect(4, 10, 4, 10), Rect(4, 10, 4, 20)), offsets)
    }

    @Test
    fun bestLinearLayoutManagerScrollsSmoothlyAndSlowly() {
        val list = RecyclerView(activity)
        val manager = BestLinearLayoutManager(activity)
        list.layoutManager = manager
        list.adapter = rows(10)
        show(list, 300, 250)
        // Rows are 100 px tall in a 250 px view, so row 2 spans 200 to 300, and showing it needs a
        // 50 px scroll.
        manager.scrollToPositionSmoothly(2)
        // 50 px at a quarter of the default speed: about 100 ms (default: about 25 ms).
        val offsets = (1..20).map { frames(16); list.computeVerticalScrollOffset() }
        assertEquals(50, offsets.last())
        // Reaching 50 at sample 5 to 10 means 96 to 176 ms.
        assertTrue(offsets.indexOf(50) in 5..10)
    }

    /**
     * `sizes` gives each section's item count, and the adapter-wide header is set only when one is
     * passed.
     */
    class Sections(val sizes: List<Int>, header: View?, override val footerView: View?) : SectionedAdapter() {
        val bound = ArrayList<String>()
        init { if (header != null) headerView = header }
        override fun getSectionCount() = sizes.size
        override fun getSectionItemCount(section: Int) = sizes[section]
        /**
         * Every section except 1 has a header, and only section 1 has a footer.
         */
        override fun hasSectionHeader(section: Int) = section != 1
        override fun hasSectionFooter(section: Int) = section == 1
        /**
         * Items at even offsets span 1 column and items at odd offsets span 2.
         */
        override fun getSpanSize(section: Int, offset: Int) = 1 + offset % 2
        override fun createSectionHeaderViewHolder(parent: ViewGroup) = object : HeaderViewHolder(TextView(parent.context)) {}
        override fun createSectionFooterViewHolder(parent: ViewGroup) = object : FooterViewHolder(TextView(parent.context)) {}
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = object : ItemViewHolder(TextView(parent.context)) {}
        /**
         * These record the binding order of section rows and items.
         */
        override fun bindSectionHeader(holder: HeaderViewHolder, section: Int) { bound.add("h$section") }
        override fun bindSectionFooter(holder: FooterViewHolder, section: Int) { bound.add("f$section") }
        override fun bindItemViewHolder(holder: ItemViewHolder, section: Int, offset: Int) { bound.add("$section.$offset") }
    }

    @Test
    fun sectionedAdapterMapsPositionsToHeaderSectionsAndFooter() {
        // 0 header | 1 h0, 2-3 items | 4-6 items, 7 f1 | 8 h2, 9 item | 10 footer
        val adapter = Sections(listOf(2, 3, 1), View(activity), View(activity))
        // 1 header + (1 + 2) + (3 + 1) + (1 + 1) + 1 footer = 11 positions.
        assertEquals(11, adapter.itemCount)
        assertTrue(adapter.isHeaderPosition(0) && adapter.isFooterPosition(10))
        // Section headers are at 1 and 8, and the only section footer is at 7.
        assertEquals(listOf(1, 8), (0..10).filter { adapter.isSectionHeader(it) })
        assertEquals(listOf(7), (0..10).filter { adapter.isSectionFooter(it) })
        val list = RecyclerView(activity)
        val grid = GridLayoutManager(activity, 3)
        list.layoutManager = grid
        list.adapter = adapter
        show(list, 300, 2000)
        // The adapter's own header and footer views are never passed to these bind methods, so
        // only section rows and items are recorded.
        assertEquals(listOf("h0", "0.0", "0.1", "1.0", "1.1", "1.2", "f1", "h2", "2.0"), adapter.bound)
        // Header, footer and section rows take the full 3 columns, while items use 1 + offset % 2:
        // position 6 is offset 2 of section 1 and gets 1.
        assertEquals(listOf(3, 3, 1, 2, 1, 2, 1, 3, 3, 1, 3), (0..10).map { grid.spanSizeLookup.getSpanSize(it) })
        // Without a header refresh never runs: the rows are still told apart.
        val plain = Sections(listOf(1), null, null)
        // With no header or footer views, one section header and one item give 2 positions.
        assertEquals(2, plain.itemCount)
        list.adapter = plain
        frames(50)
        // Swapping adapters still binds the section header and its item, each told apart
        // correctly.
        assertEquals(listOf("h0", "0.0"), plain.bound)
    }

    @Test
    fun starBackgroundAnimatesStarsAndMeteorsAndPauses() {
        val stars = StarBgConstraintLayout(activity)
        show(stars, 300, 600)
        // The star field is the only RelativeLayout child.
        val field = (0 until stars.childCount).map { stars.getChildAt(it) }.filterIsInstance<RelativeLayout>().single()
        // Only a range of star views is checked.
        assertTrue(field.childCount in 67..76)
        frames(1000)
        val meteors = (0 until stars.childCount).map { stars.getChildAt(it) }.filter { it is ImageView && it.visibility == View.VISIBLE }
        assertEquals(3, meteors.size) // cloud, twinkle and the running meteor
        // While paused, the field's translation stays fixed over a second.
        stars.pauseAnimations()
        val x = field.translationX
        frames(1000)
        assertEquals(x, field.translationX)
        stars.resumeAnimations()
        frames(1000)
        // After resuming, the field drifts further left.
        assertTrue(field.translationX < x)
    }

    @Test
    fun drawLineLayoutLinksImageCentresWithADashedLine() {
        val layout = DrawLineLayout(activity)
        // Three 20 px images are placed by hand at x 0, 100 and 200, so their centres are (10,
        // 10), (110, 10) and (210, 10).
        for (x in listOf(0, 100, 200)) layout.addView(ImageView(activity).apply {
            left = x; right = x + 20; top = 0; bottom = 20
        })
        // The text view adds no point to the line.
        layout.addView(TextView(activity))
        var lines = FloatArray(0)
        var paint: Paint? = null
        // The canvas subclass captures the points and paint passed to drawLines.
        layout.draw(object : Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawLines(pts: FloatArray, p: Paint) { lines = pts; paint = p }
        })
        // Each pair of neighbouring centres becomes one segment: 10→110 and 110→210.
        assertEquals(listOf(10f, 10f, 110f, 10f, 110f, 10f, 210f, 10f), lines.take(8))
        // A path effect on the paint gives the dashes.
        assertTrue(paint!!.pathEffect != null)
    }

    @Test
    fun nativeAdViewFillsItsLayoutAndCallsTheListener() {
        val adView = object : NativeAdView(activity) {}
        var ready = 0
        adView.setOnAdListener(object : NativeAdView.OnAdListener {
            override fun onNativeAdReady(adView: NativeAdView) { ready++ }
        })
        val icon = ColorDrawable(Color.BLUE)
        // An AdMob ad fills the title, the action text and the icon.
        adView.onAdMobAdLoaded(UnifiedNativeAd("Title", "Body", "Install", UnifiedNativeAd.Image(icon)))
        assertEquals("Title", adView.findViewById<TextView>(R.id.tvAdTitle).text)
        assertEquals("Install", adView.findViewById<TextView>(R.id.btnAdAction).text)
        assertEquals(icon, adView.findViewById<ImageView>(R.id.ivAdIcon).drawable)
        // A Facebook ad with no call-to-action text hides that button and adds one AdChoices view.
        adView.onFacebookAdLoaded(NativeAd(activity, "p").apply { adHeadline = "FB"; adBodyText = "B" })
        assertEquals("FB", adView.findViewById<TextView>(R.id.native_ad_title).text)
        assertEquals(View.INVISIBLE, adView.findViewById<View>(R.id.native_ad_call_to_action).visibility)
        assertEquals(1, adView.findViewById<LinearLayout>(R.id.ad_choices_container).childCount)
        // The Facebook layout replaced the AdMob one instead of being added next to it.
        assertEquals(1, adView.childCount)
        // The listener fires once per loaded ad.
        assertEquals(2, ready)
    }

    @Test
    fun shadowRendererDrawsAFadingEdgeAndCorner() {
        val renderer = ShadowRenderer(Color.BLACK)
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        val bounds = RectF(0f, 10f, 10f, 20f)
        // With a size of 4, the edge grows the bounds upward by 4: the top moves from 10 to 6.
        renderer.drawEdge(Canvas(bitmap), Matrix(), bounds, 4)
        assertEquals(RectF(0f, 6f, 10f, 20f), bounds)
        // At the bottom row the shadow is close to its full colour alpha, and at the new top it
        // has faded out.
        assertTrue(Color.alpha(bitmap.getPixel(5, 19)) in 55..68) // shadow colour at the bottom
        assertTrue(Color.alpha(bitmap.getPixel(5, 6)) < 5) // clear at the top
        // The corner arc starts at 0 degrees and sweeps 90.
        renderer.drawCorner(Canvas(bitmap), Matrix(), RectF(20f, 20f, 32f, 32f), 4, 0f, 90f)
        // The arc's inside is clipped clear, while just past its edge the shadow shows.
        assertEquals(0, Color.alpha(bitmap.getPixel(27, 27))) // inside the arc: clipped
        assertTrue(Color.alpha(bitmap.getPixel(32, 27)) > 20) // just outside it: shadow
        renderer.setShadowColor(Color.RED)
        // The new colour is stored with alpha 68, the same value the bottom-edge check above stays
        // within.
        assertEquals(ColorUtils.setAlphaComponent(Color.RED, 68), renderer.paint.color)
    }
}
