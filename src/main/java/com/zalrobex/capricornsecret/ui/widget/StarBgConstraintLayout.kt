/*
 * Animated night-sky background. Each constructor adds a cloud, a double-width field of random
 * dots that pans back and forth, four meteor views and a twinkling star. Meteors run one at a time
 * in a chain: runShootingStar starts one meteor's animator, MeteorUpdateListener moves it, and
 * MeteorAnimatorListener launches the next one when it ends, unless cancelAni or pause is set.
 * pauseAnimations and resumeAnimations freeze and continue the animators. stopAnimations, called
 * on detach or in power-save mode, cancels them and sets cancelAni, so a later resume restarts
 * them from the beginning.
 */
package com.zalrobex.capricornsecret.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.PowerManager
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zalrobex.capricornsecret.R
import kotlin.random.Random

class StarBgConstraintLayout : ConstraintLayout {
    /**
     * Property initializers run before this body, so the views and lists it uses already exist.
     * Views added later draw on top, which puts the meteors and the twinkle above the cloud and
     * the star field.
     */
    constructor(context: Context?) : super(context) {
        powerManager = this.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        setBackgroundResource(R.drawable.bg_main_content)
        addCloud()
        addStarField()
        initShootingStars()
        startTwinkle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        powerManager = this.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        setBackgroundResource(R.drawable.bg_main_content)
        addCloud()
        addStarField()
        initShootingStars()
        startTwinkle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        powerManager = this.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        setBackgroundResource(R.drawable.bg_main_content)
        addCloud()
        addStarField()
        initShootingStars()
        startTwinkle()
    }

    private val twinkleStar = ImageView(context)
    private val cloudImage = ImageView(context)
    private val starField = RelativeLayout(context)
    private val powerManager: PowerManager

    /**
     * 添加一朵白云
     */
    private fun addCloud() {
        addView(cloudImage)
        cloudImage.setImageResource(R.drawable.bg_cloud)
        // The id is looked up by resource name because ConstraintSet addresses views by id.
        cloudImage.id = resources.getIdentifier("star_bg_image_cloud", "id", context.packageName)
        val c = ConstraintSet()
        // The cloud is pinned to the top-start corner.
        c.connect(cloudImage.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, 0)
        c.connect(cloudImage.id, ConstraintSet.START, this.id, ConstraintSet.START)
        c.constrainWidth(cloudImage.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        c.constrainHeight(cloudImage.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        c.applyTo(this)
    }

    /**
     * 添加一个星空
     */
    private fun addStarField() {
        // The field is sized from the screen rather than from this view: it is twice the screen
        // width and 60dp shorter than the screen.
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        val v = View.generateViewId()
        starField.id = v
        addView(starField)
        val c = ConstraintSet()
        c.connect(v, ConstraintSet.START, this.id, ConstraintSet.START)
        c.connect(v, ConstraintSet.TOP, this.id, ConstraintSet.TOP)
        c.constrainHeight(v, height - ConvertUtils.dp2px(60f))
        c.constrainWidth(v, width * 2)

        c.applyTo(this)

        // The range 0..50 is inclusive, so this adds 51 faint dots, each 1dp or 2dp wide with
        // alpha from 0.3 to 0.7, anywhere in the field.
        for (i in 0..50) {
            val dot = View(context)
            dot.setBackgroundResource(R.drawable.diot_yellow)
            starField.addView(dot)
            val p = dot.layoutParams as RelativeLayout.LayoutParams
            val size = ConvertUtils.dp2px(Random.nextInt(2) + 1f)
            val alpha = Random.nextDouble(0.3, 0.7).toFloat()
            p.width = size
            p.height = size
            p.leftMargin = Random.nextInt(width * 2)
            p.topMargin = Random.nextInt(height - ConvertUtils.dp2px(60f))
            dot.layoutParams = p
            dot.alpha = alpha
        }

        // end is between 15 and 24, and the inclusive loop adds end + 1 brighter dots (16 to 25).
        // Each is 3dp or 4dp wide with alpha from 0.6 up to 1, placed in the top half of the
        // screen height.
        val end = Random.nextInt(10) + 15
        if (end >= 0) {

            for (i in 0..end) {
                val star = View(context)
                star.setBackgroundResource(R.drawable.diot_yellow)
                starField.addView(star)
                val p = star.layoutParams as RelativeLayout.LayoutParams
                val size = ConvertUtils.dp2px(Random.nextInt(2) + 3f)
                val alpha = Random.nextDouble(0.6, 1.0).toFloat()
                p.width = size
                p.height = size
                p.leftMargin = Random.nextInt(width * 2)
                p.topMargin = Random.nextInt(height / 2)
                star.layoutParams = p
                star.alpha = alpha
            }
        }
        // 星空来回平移, 一次90秒
        val animator = ObjectAnimator.ofFloat(
            starField,
            "translationX",
            0f,
            -width.toFloat()
        )
        // The animator is kept so pause, resume and stop can reach it. A shift of -width across a
        // field 2×width wide carries the view from the field's left half to its right half, then
        // REVERSE brings it back.
        starFieldAnimator = animator
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 90 * 1000L
        animator.start()
    }

    /**
     * The same index i in shootingStars, shootingStarAnimations and shootingStarPoints refers to
     * one meteor, and the listeners rely on indices 0 to 3.
     */
    private val shootingStars = ArrayList<ImageView>()  //流星图片
    private val shootingStarAnimations = HashMap<Int, ValueAnimator>()  //流星动画
    private val shootingStarPoints = ArrayList<Point>() //流星四个起发点

    /**
     * 初始化流星
     */
    private fun initShootingStars() {
        //新增4个流星ImageView
        for (i in 0 until 4) {
            val imgView = ImageView(context)
            shootingStars.add(imgView)
            imgView.scaleType = ImageView.ScaleType.FIT_XY
            imgView.setImageResource(R.drawable.bg_star_meteor)
            imgView.visibility = View.GONE
            addView(imgView)
        }
        // Start points are used as translations from the layout's top-left, and every coordinate
        // comes from the screen width. At a width of 1080 they are (360,0), (945,0), (360,360) and
        // (945,720).
        shootingStarPoints.add(Point(ScreenUtils.getScreenWidth() / 3, 0))
        shootingStarPoints.add(Point(ScreenUtils.getScreenWidth() * 7 / 8, 0))
        shootingStarPoints.add(Point(ScreenUtils.getScreenWidth() / 3, ScreenUtils.getScreenWidth() / 3))
        shootingStarPoints.add(Point(ScreenUtils.getScreenWidth() * 7 / 8, ScreenUtils.getScreenWidth() * 2 / 3))

        runShootingStar(0)
    }

    /**
     * 启动指定序号的微星执行动画
     */
    private fun runShootingStar(index: Int) {
        // isPowerSaveMode needs API 21. Power-save mode is checked only at index 0, which is once
        // per round of four meteors, and the check is skipped while animations are already
        // cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!cancelAni && index == 0 && powerManager.isPowerSaveMode) {//开启省电模式
                stopAnimations()
                return
            }
        }
        // 停掉所有流星的动画, 只跑一个
        for (animator in shootingStarAnimations.values) {
            animator.cancel()
        }
        val star = shootingStars[index]
        val distance = ConvertUtils.dp2px(300f).toFloat()
        // Each index gets its animator once (3s, linear, 0 to 1) and reuses it on later rounds.
        if (shootingStarAnimations[index] == null) {
            shootingStarAnimations[index] = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 0
                duration = 3 * 1000L
            }
        }
        // This is remembered as the current meteor so that pause, resume and restart act on it.
        shootingStarAnimator = shootingStarAnimations[index]
        // The reused animator still holds last round's listeners. Clearing them first keeps
        // exactly one update listener and one end listener per run, so one meteor cannot launch
        // two successors.
        shootingStarAnimations[index]?.removeAllUpdateListeners()
        shootingStarAnimations[index]?.addUpdateListener(MeteorUpdateListener(this, star, index, distance))
        shootingStarAnimations[index]?.removeAllListeners()
        shootingStarAnimations[index]?.addListener(MeteorAnimatorListener(this, star, index))
        shootingStarAnimations[index]?.start()
    }

    private var shootingStarAnimator: ValueAnimator? = null

    private var twinkleAnimator: ObjectAnimator? = null

    /**
     * 星星的闪烁
     */
    private fun startTwinkle() {
        twinkleStar.setImageResource(R.drawable.bg_star_twinkle)
        addView(twinkleStar)
        // The star is placed 30dp in from the screen's right edge and 90dp down, by translation
        // from the top-left.
        twinkleStar.translationX = ScreenUtils.getScreenWidth().toFloat() - ConvertUtils.dp2px(30f)
        twinkleStar.translationY = ConvertUtils.dp2px(90f).toFloat()
        twinkleAnimator = ObjectAnimator.ofFloat(twinkleStar, "alpha", 0.5f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1300
        }
        // In power-save mode the meteors have already stopped every animation, so the twinkle
        // waits for resumeAnimations.
        if (!cancelAni) twinkleAnimator?.start()
    }

    private var starFieldAnimator: ObjectAnimator? = null

    /**
     * Only stopAnimations sets this and only resumeAnimations clears it.
     */
    var cancelAni = false

    /**
     * 停掉所有的动画(twinkle,星空,流星)
     */
    private fun stopAnimations() {
        // The flag is set before cancelling because cancel() fires onAnimationEnd, and
        // MeteorAnimatorListener checks this flag there.
        cancelAni = true
        twinkleAnimator?.cancel()
        starFieldAnimator?.cancel()
        for (animator in shootingStarAnimations.values) {
            animator.cancel()
        }
        for (v in shootingStars) {
            v.visibility = View.GONE
        }

    }

    var pause = false

    /**
     * 开启所有的动画(twinkle,星空,流星)
     */
    fun resumeAnimations() {
        pause = false
        // Power-save mode is checked only while animations are live. After a stop, a resume
        // restarts everything, and the meteor chain checks again when it next reaches index 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!cancelAni && powerManager.isPowerSaveMode) {//开启省电模式
                stopAnimations()
                return
            }
        }
        // After a stop the animators were cancelled, so start() replays them from their start
        // values. Otherwise they were only paused, and resume() continues them. The restarted
        // meteor is the last one run, with the listeners it already holds, so the chain carries on
        // from there.
        if (cancelAni) {
            cancelAni = false
            twinkleAnimator?.start()
            starFieldAnimator?.start()
            shootingStarAnimator?.start()
        } else {
            twinkleAnimator?.resume()
            starFieldAnimator?.resume()
            shootingStarAnimator?.resume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach everything stays cancelled until resumeAnimations is called.
        stopAnimations()
    }

    /**
     * 暂停所有的动画(twinkle,星空,流星)
     */
    fun pauseAnimations() {
        // pause() keeps each animator's position and fires no end callback, so the meteor chain
        // simply halts.
        pause = true
        twinkleAnimator?.pause()
        starFieldAnimator?.pause()
        shootingStarAnimator?.pause()
    }

    companion object {

        /**
         * This lets the listener classes call the private runShootingStar.
         */
        fun launchShootingStar(v: StarBgConstraintLayout, index: Int) {
            v.runShootingStar(index)
        }

        fun getShootingStarPoints(v: StarBgConstraintLayout): ArrayList<Point> {
            // The live list is returned, and MeteorUpdateListener reads it on every frame.
            return v.shootingStarPoints
        }
    }
}
