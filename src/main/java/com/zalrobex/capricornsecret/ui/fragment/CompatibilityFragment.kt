/*
 * Runs a pairing screen that sets a fixed capricorn card against a horoscope picked in
 * HoroscopeListActivity, shuffles the two cards with a keyframe animation, and then puts card
 * clicks behind an ad gate. A pick goes out through startActivityForResult with code 1001 and
 * comes back in onActivityResult, which fills the right card through showSelection. btn_start then
 * either calls startPairing, which animates both cards and loads the compatibility asset, or calls
 * resetPairing. selectedHoroscope and compatibility together mark the state as empty, selected or
 * paired, and onClick picks each view's action from them. The right card's animator calls back
 * into this fragment to reorder the cards, reveal the friendship and career faces and re-enable
 * clicks.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.manager.AdManager
import app.analytics.EventLogger
import app.base.fragment.BaseViewFragment
import app.base.util.ToastHelper
import app.base.util.dismissLittleLoading
import app.base.util.toFirstUpperCase
import app.util.PrefsUtils
import app.util.ResourceUtils
import app.log.logError
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.zalrobex.billingrepo.BillPaySuccessEvent
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.dialog.RewardAdDialog
import com.zalrobex.capricornsecret.model.HoroscopeCompatibilityBean
import com.zalrobex.capricornsecret.model.HoroscopeDateBean
import com.zalrobex.capricornsecret.ui.activity.HoroscopeListActivity
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Implements the click, update and lifecycle listener interfaces itself, so the same instance is
 * registered on the four clickable views and on the right card's pairing animator.
 */
class CompatibilityFragment : BaseViewFragment(), View.OnClickListener,
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    // ad gate step used by gateWithAd for card clicks
    internal var stage = 0
    /**
     * Value returned by PrefsUtils.incrementDailyCount each time a selection is shown or the
     * screen is reset; gateWithAd shows ads only when it equals 1.
     */
    private var quota: Int = 0
    /**
     * Current reward dialog; gateWithAd replaces it at stage 1, and a successful
     * BillPaySuccessEvent dismisses and clears it.
     */
    internal var rewardDialog: RewardAdDialog? = null
    /**
     * Set in onActivityResult and cleared in resetPairing; while null, a tap on the right card
     * opens the picker instead of the career action.
     */
    internal var selectedHoroscope: HoroscopeDateBean? = null
    /**
     * Filled by startPairing; null versus non-null decides whether btn_start pairs or resets and
     * whether the left and right cards respond.
     */
    internal var compatibility: HoroscopeCompatibilityBean? = null
    /**
     * Kept so the endless compass spin can be paused in onPause, resumed in onResume and cancelled
     * in onDestroyView.
     */
    private var compassAnimator: ObjectAnimator? = null
    /**
     * Holds the last pair of card animators from startPairing so onDestroyView can cancel them;
     * stays empty until the first pairing.
     */
    private var pairingAnimators = emptyList<ObjectAnimator>()
    /**
     * Makes sure the friendship face is applied at most once per pairing, whether
     * onAnimationUpdate or onAnimationEnd gets there first; reset on each new selection or reset.
     */
    private var friendshipShown = false
    /**
     * Same once-per-pairing guard for the career face on the right card.
     */
    private var careerShown = false

    /**
     * Inflates with attachToRoot false, so the parent is used only for layout parameters and the
     * base class attaches the view.
     */
    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_compatibility, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs here and not in createView because it uses requireView(), which needs the
        // view to exist.
        initViews()
    }

    private fun initViews() {
        // Start compass rotation animation
        compassAnimator = ObjectAnimator.ofFloat(requireView().findViewById<View?>(ViewIds.iv_compass), "rotation", 0f, 360f).apply {
            // A linear interpolator keeps the speed constant, so the RESTART jump from 360 back to
            // 0 leaves no visible pause or seam.
            interpolator = LinearInterpolator()
            duration = 180000 // 3 minutes per rotation
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }

        // All four views send their clicks to onClick, which tells them apart by id.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.btn_start).setOnClickListener(this)

        // The Lottie view is only configured here; the image files referenced by the JSON are read
        // from the images asset folder, and stopWitchAnimation and resetPairing later pause or
        // rewind it.
        requireView().findViewById<LottieAnimationView>(ViewIds.lottie_ani_witch).apply {
            imageAssetsFolder = "images"
            setAnimation("witch_svg_data.json")
            repeatMode = LottieDrawable.RESTART
        }
    }

    /**
     * Stops the compass and any running pairing animation, whose listeners need the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compassAnimator?.cancel()
        // Cancels both card animators; an empty list before the first pairing makes this a no-op.
        pairingAnimators.forEach { it.cancel() }
    }

    /**
     * Left empty: the views need no extra release step here.
     */
    override fun releaseViews() {}

    override fun onPause() {
        super.onPause()
        // Pausing keeps the compass angle, so resume carries on from the same rotation rather than
        // restarting at 0.
        compassAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        compassAnimator?.resume()
        // flipCard leaves a card turned to 90 degrees, edge-on and unseen; setting rotationY back
        // to 0 on return makes all three cards visible again.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).rotationY = 0f
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).rotationY = 0f
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).rotationY = 0f
    }


    private fun resetPairing() {
        // Cancel then set progress to 0, so the animation is stopped and shows its first frame,
        // not the frame where it was paused.
        requireView().findViewById<LottieAnimationView>(ViewIds.lottie_ani_witch).cancelAnimation()
        requireView().findViewById<LottieAnimationView>(ViewIds.lottie_ani_witch).progress = 0.0f

        // Runs before selectedHoroscope is cleared below, so the count key is the name of the
        // selection being dropped; with no selection the key is an empty name.
        quota = PrefsUtils.incrementDailyCount(selectedHoroscope?.name ?: "")
        stage = 0
        compatibility = null
        friendshipShown = false
        careerShown = false
        // The middle card is hidden again; only the end of a pairing shows it.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).visibility = View.GONE
        // startPairing's last keyframes leave both cards shifted, so translationX is set back to 0
        // to return them to their layout slots.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).translationX = 0f
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).translationX = 0f
        requireView().findViewById<ImageView>(ViewIds.iv_card_center_left).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.tv_card_title_left).text = ResourceUtils.getString(R.string.capricorn)
        requireView().findViewById<TextView>(ViewIds.tv_card_des_left).text = ResourceUtils.getString(R.string.capricorn_date)
        requireView().findViewById<TextView>(ViewIds.tv_card_title_right).text = ""
        requireView().findViewById<TextView>(ViewIds.tv_card_des_right).text = ""
        requireView().findViewById<ImageView>(ViewIds.iv_card_center_right).visibility = View.VISIBLE
        // The empty right card gets the null-card background, while the left card goes back to
        // blue from the friendship face set during pairing.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).setBackgroundResource(R.drawable.card_compatibility_null)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).setBackgroundResource(R.drawable.card_compatibility_blue)
        requireView().findViewById<TextView>(ViewIds.tv_card_title_right).setTextColor(ResourceUtils.getColor(R.color.text_colorful_yellow_ffec50))
        requireView().findViewById<TextView>(ViewIds.tv_card_des_right).setTextColor(ResourceUtils.getColor(R.color.text_colorful_yellow_e39b2a))
        // Clears the horoscope icon so no old selection's icon shows on the empty card.
        requireView().findViewById<ImageView>(ViewIds.iv_card_center_right).setImageDrawable(null)
        requireView().findViewById<TextView>(ViewIds.btn_start).text = ResourceUtils.getString(R.string.start)
        selectedHoroscope = null
        compatibility = null

        // The title goes back to the pick-a-horoscope prompt until onActivityResult shows a new
        // selection.
        requireView().findViewById<TextView>(ViewIds.tv_title).text = ResourceUtils.getString(R.string.please_select_a_horoscope)

    }

    private fun startPairing() {
        // Both cards are measured from the left card only, so the mirrored right-card values below
        // line up only if the two cards have the same width and sit symmetrically on screen.
        val leftOrRightWidth = requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).width
        // Shift that puts the left card's centre on half of ScreenUtils.getScreenWidth(). For example, with ScreenUtils.getScreenWidth() = 1080,
        // left = 40 and width = 300: 540 - 40 - 150 = 350.
        val translationLeftToCenter = (ScreenUtils.getScreenWidth() / 2 - requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).left).toFloat() - requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).width.toFloat() / 2
        // Final offset: the centre shift minus one card width minus SizeUtils.dp2px(8.0f). With the numbers
        // above that is 50 - SizeUtils.dp2px(8.0f).
        val translationLeftToRightPlusFinal = translationLeftToCenter - leftOrRightWidth - SizeUtils.dp2px(8.0f)
        // The right card reuses the left card's shift, negated in its keyframes, to reach the
        // centre from the other side.
        val translationRightToCenter = translationLeftToCenter
        val translationRightToLeftPlusFinal = translationLeftToCenter - leftOrRightWidth - SizeUtils.dp2px(8.0f)

        // Left card translation keyframes
        val translateLeftKeyframe1 = Keyframe.ofFloat(0f, 0f)
        // Both cards wait until fraction 0.1, reach the centre at 0.2, hold until 0.3, then swing
        // half a card width each way. With width 300 and centre shift 350, the left card goes 200,
        // 500, 200, 500 at fractions 0.4 to 0.7, then returns to 350 at 0.8 and 0.9.
        val translateLeftKeyframe2 = Keyframe.ofFloat(0.1f, 0f)
        val translateLeftKeyframe3 = Keyframe.ofFloat(0.2f, translationLeftToCenter)
        val translateLeftKeyframe4 = Keyframe.ofFloat(0.3f, translationLeftToCenter)
        val translateLeftKeyframe5 = Keyframe.ofFloat(0.4f, translationLeftToCenter - (leftOrRightWidth / 2).toFloat())
        val translateLeftKeyframe6 = Keyframe.ofFloat(0.5f, translationLeftToCenter + (leftOrRightWidth / 2).toFloat())
        val translateLeftKeyframe7 = Keyframe.ofFloat(0.6f, translationLeftToCenter - (leftOrRightWidth / 2).toFloat())
        val translateLeftKeyframe8 = Keyframe.ofFloat(0.7f, translationLeftToCenter + (leftOrRightWidth / 2).toFloat())
        val translateLeftKeyframe9 = Keyframe.ofFloat(0.8f, translationLeftToCenter)
        val translateLeftKeyframe10 = Keyframe.ofFloat(0.9f, translationLeftToCenter)
        // The last keyframe moves the left card from the centre by one card width plus
        // SizeUtils.dp2px(8.0f), leaving it beside the right card at the end.
        val translateLeftKeyframe11 = Keyframe.ofFloat(1.0f, translationLeftToRightPlusFinal)

        // Right card translation keyframes
        val translateRightKeyframe1 = Keyframe.ofFloat(0f, 0f)
        val translateRightKeyframe2 = Keyframe.ofFloat(0.1f, 0f)
        // Every right-card value is the left-card value with its sign flipped, so at each fraction
        // the two cards sit in mirror positions around the centre.
        val translateRightKeyframe3 = Keyframe.ofFloat(0.2f, -translationRightToCenter)
        val translateRightKeyframe4 = Keyframe.ofFloat(0.3f, -translationRightToCenter)
        val translateRightKeyframe5 = Keyframe.ofFloat(0.4f, -translationRightToCenter + (leftOrRightWidth / 2).toFloat())
        val translateRightKeyframe6 = Keyframe.ofFloat(0.5f, -translationRightToCenter - (leftOrRightWidth / 2).toFloat())
        val translateRightKeyframe7 = Keyframe.ofFloat(0.6f, -translationRightToCenter + (leftOrRightWidth / 2).toFloat())
        val translateRightKeyframe8 = Keyframe.ofFloat(0.7f, -translationRightToCenter - (leftOrRightWidth / 2).toFloat())
        val translateRightKeyframe9 = Keyframe.ofFloat(0.8f, -translationRightToCenter)
        val translateRightKeyframe10 = Keyframe.ofFloat(0.9f, -translationRightToCenter)
        // Negating translationRightToLeftPlusFinal sends the right card to the mirror of the left
        // card's end offset, leaving a gap of SizeUtils.dp2px(8.0f) between them.
        val translateRightKeyframe11 = Keyframe.ofFloat(1.0f, -translationRightToLeftPlusFinal)

        // Create translation animations
        val translateLeftAnimator = ObjectAnimator.ofPropertyValuesHolder(
            requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left),
            PropertyValuesHolder.ofKeyframe(
                "translationX",
                translateLeftKeyframe1,
                translateLeftKeyframe2,
                translateLeftKeyframe3,
                translateLeftKeyframe4,
                translateLeftKeyframe5,
                translateLeftKeyframe6,
                translateLeftKeyframe7,
                translateLeftKeyframe8,
                translateLeftKeyframe9,
                translateLeftKeyframe10,
                translateLeftKeyframe11
            )
        ).apply {
            // Both animators use the same 3000 ms and start together, so the right card's progress
            // stands for both.
            duration = 3000
        }

        val translateRightAnimator = ObjectAnimator.ofPropertyValuesHolder(
            requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right),
            PropertyValuesHolder.ofKeyframe(
                "translationX",
                translateRightKeyframe1,
                translateRightKeyframe2,
                translateRightKeyframe3,
                translateRightKeyframe4,
                translateRightKeyframe5,
                translateRightKeyframe6,
                translateRightKeyframe7,
                translateRightKeyframe8,
                translateRightKeyframe9,
                translateRightKeyframe10,
                translateRightKeyframe11
            )
        ).apply {
            duration = 3000
        }

        // Stored before starting so onDestroyView can cancel the animators while they run.
        pairingAnimators = listOf(translateLeftAnimator, translateRightAnimator)
        translateLeftAnimator.start()
        translateRightAnimator.start()
        // Only the right animator gets listeners; its fraction drives the z-order swaps and
        // reveals in onAnimationUpdate, and its end re-enables the cards.
        translateRightAnimator.addUpdateListener(this)
        translateRightAnimator.addListener(this)

        // Load compatibility data
        val assetName = "compatibility/${selectedHoroscope?.name ?: ""}.json.enc"
        try {
            // The text is loaded and parsed on the calling thread while the animation has just
            // started; with no attached activity, the thrown NullPointerException lands in the
            // catch below.
            val jsonString = SafeLoader.loadText(assetName.lowercase(Locale.getDefault()), activity ?: throw NullPointerException())
            compatibility = Gson().fromJson(jsonString, object : TypeToken<HoroscopeCompatibilityBean>() {}.type)
        } catch (e: Exception) {
            // On any failure compatibility stays null, so the next btn_start press runs
            // startPairing again instead of resetting.
            e.logError()
        }
    }

    private fun stopWitchAnimation() {
        // Pauses without rewinding; resetPairing later cancels and sets progress back to 0.
        requireView().findViewById<LottieAnimationView>(ViewIds.lottie_ani_witch).pauseAnimation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 matches the request code used when the right card opens HoroscopeListActivity;
        // cancelled results are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Missing data or a missing extra sets selectedHoroscope to null, and then nothing is
            // shown.
            selectedHoroscope = data?.getParcelableExtra("KEY_HOROSCOPE_DATA")
            selectedHoroscope?.let { showSelection(it) }
        }
    }

    private fun showSelection(selection: HoroscopeDateBean) {
        // onActivityResult assigns selectedHoroscope before calling here, so the count key is this
        // selection's name, and quota is renewed for each new pick.
        quota = PrefsUtils.incrementDailyCount(selectedHoroscope?.name ?: "")
        stage = 0
        compatibility = null
        friendshipShown = false
        careerShown = false
        // Clears any earlier pairing the same way resetPairing does, so picking again from a
        // paired screen starts clean.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).translationX = 0f
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).translationX = 0f
        requireView().findViewById<ImageView>(ViewIds.iv_card_center_left).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.tv_card_title_left).text = ResourceUtils.getString(R.string.capricorn)
        requireView().findViewById<TextView>(ViewIds.tv_card_des_left).text = ResourceUtils.getString(R.string.capricorn_date)
        requireView().findViewById<TextView>(ViewIds.tv_card_title_right).text = selection.name
        requireView().findViewById<TextView>(ViewIds.tv_card_des_right).text = selection.date
        requireView().findViewById<ImageView>(ViewIds.iv_card_center_right).visibility = View.VISIBLE
        // The red background marks a filled right card, in contrast to the null-card background
        // used while nothing is picked.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).setBackgroundResource(R.drawable.card_compatibility_red)
        requireView().findViewById<TextView>(ViewIds.tv_card_title_right).setTextColor(ResourceUtils.getColor(R.color.text_colorful_yellow_ffec50))
        requireView().findViewById<TextView>(ViewIds.tv_card_des_right).setTextColor(ResourceUtils.getColor(R.color.text_colorful_yellow_e39b2a))
        // Locale.US gives the same lowercase form on every device language, for example avoiding
        // the Turkish dotless i, so the drawable name built below stays stable.
        val lowerCaseName = selection.name.lowercase(Locale.US)

        val iconName = "ic_horoscope_$lowerCaseName"
        // The title names the picked sign with its first letter uppercased, through the
        // R.string.title_compare format.
        requireView().findViewById<TextView>(ViewIds.tv_title).text = ResourceUtils.getFormattedString(R.string.title_compare,toFirstUpperCase(lowerCaseName))


        // When no drawable has that name, the result is null and the image view keeps whatever it
        // already shows.
        val icon = ResourceUtils.getDrawableByName(iconName)
        icon?.let {
            requireView().findViewById<ImageView>(ViewIds.iv_card_center_right).setImageDrawable(it)
        }
        requireView().findViewById<TextView>(ViewIds.btn_start).text = ResourceUtils.getString(R.string.start)
    }

    override fun onClick(view: View?) {
        // With no attached activity every click is ignored, because the handlers and the picker
        // need one.
        val activity = this.activity ?: return
        when (view?.id) {
            R.id.cl_card_left -> {
                // The left card acts only after a pairing has loaded data for a selection.
                if (selectedHoroscope == null || compatibility == null) return
                gateWithAd(FriendshipCardClickHandler(activity, this, view))
            }
            R.id.cl_card_mid -> {
                // No state check: the middle card stays GONE until a pairing ends, and a GONE view
                // takes no clicks.
                gateWithAd(LoveCardClickHandler(activity, this, view))
            }
            R.id.cl_card_right -> {
                // A selection without loaded data, before btn_start or after a failed load, makes
                // the right card ignore taps.
                if (selectedHoroscope != null && compatibility == null) return
                if (selectedHoroscope != null) {
                    gateWithAd(CareerCardClickHandler(activity, this, view))
                } else if (this.activity != null) {
                    // With nothing selected, the right card opens the picker; the result comes
                    // back to onActivityResult with code 1001.
                    EventLogger.logEvent("pair_click_add")
                    startActivityForResult(Intent(this.activity, HoroscopeListActivity::class.java), 1001)
                    compatibility = null
                }
            }
            R.id.btn_start -> {
                // Pressing start with nothing picked resets the screen and shows a toast asking
                // for a selection first.
                if (selectedHoroscope == null) {
                    resetPairing()
                    ToastHelper.showToastRes(R.string.toast_select_horoscope_first)
                    return
                }
                if (compatibility == null) {
                    // All four views are made non-clickable before pairing so taps cannot land
                    // while the cards move; onAnimationUpdate at 0.95 and onAnimationEnd turn the
                    // cards back on.
                    this.view?.findViewById<TextView>(ViewIds.btn_start)?.isClickable = false
                    this.view?.findViewById<ConstraintLayout>(ViewIds.cl_card_right)?.isClickable = false
                    this.view?.findViewById<ConstraintLayout>(ViewIds.cl_card_left)?.isClickable = false
                    this.view?.findViewById<ConstraintLayout>(ViewIds.cl_card_mid)?.isClickable = false
                    EventLogger.logEvent("pair_click_pair")
                    // The witch animation is paused before the card shuffle starts.
                    stopWitchAnimation()
                    startPairing()
                } else {
                    // Data is already loaded, so btn_start now reads reselect and clears the
                    // pairing.
                    EventLogger.logEvent("pair_reset")
                    resetPairing()
                }
            }
        }
    }

    /**
     * Turns the card from 0 to 90 degrees over 300 ms, ending edge-on. One BooleanRef is shared by
     * FlipAnimatorListener and FlipUpdateListener so both see the same flag for this flip, and
     * onFlip goes only to the update listener.
     */
    internal fun flipCard(card: ConstraintLayout, onFlip: () -> Unit) {
        val flipped = Ref.BooleanRef()
        ObjectAnimator.ofFloat(card, "rotationY", 0f, 90f).apply {
            addListener(FlipAnimatorListener(flipped))
            addUpdateListener(FlipUpdateListener(flipped, onFlip))
            duration = 300
            start()
        }
    }

    /**
     * Runs the action at once when ads are hidden or quota is anything but 1. With quota 1 the
     * path depends on stage: 0 shows an interstitial, 1 shows the reward dialog, 2 shows an
     * interstitial through RewardRetryLambda, and any other value runs the action directly.
     * This method only ever raises stage from 0 to 1.
     */
    private fun gateWithAd(action: () -> Unit) {
        if (AdConfig.shouldHideAds()) {
            action()
            return
        }
        if (quota != 1) {
            action()
            return
        }
        when (stage) {
            0 -> {
                // A forbid list containing "1" skips the interstitial and runs the action at once,
                // leaving stage at 0.
                if (AdConfig.getAdForbidLocation().contains("1")) {
                    action()
                    return
                }
                // stage goes up before the interstitial is requested, so the next gated click for
                // this selection goes to the reward dialog whatever the ad does.
                stage++
                AdManager.instance.runWithInterstitialAd(DelegatingFunction(action))
            }
            1 -> {
                // With no fragment manager the click does nothing and the action is not run.
                val fragmentManager = this.fragmentManager ?: return
                // Any earlier dialog is dismissed before the field is replaced, so at most one
                // reward dialog is shown from here.
                if (rewardDialog != null) {
                    rewardDialog?.dismiss()
                }
                // PairRewardAdListener receives this fragment and the action to run.
                rewardDialog = RewardAdDialog(PairRewardAdListener(this, action))
                EventLogger.logEvent("win_reward_ad_pv", "source", "pair")
                rewardDialog?.show(fragmentManager)
            }
            2 -> {
                if (AdConfig.getAdForbidLocation().contains("1")) {
                    action()
                    return
                }
                // RewardRetryLambda receives this fragment and the action and is handed to the
                // interstitial call in place of the action itself.
                AdManager.instance.runWithInterstitialAd(RewardRetryLambda(this, action))
            }
            else -> action()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Repeats the final state of onAnimationUpdate, because the last update frame may not
        // reach the 0.9 and 0.95 branches before the animation ends.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).visibility = View.VISIBLE
        // EnableStartButtonRunnable is posted on btn_start to run 1000 ms later; if the view is
        // already gone, the ?. call skips it.
        view?.findViewById<TextView>(ViewIds.btn_start)?.postDelayed(EnableStartButtonRunnable(this), 1000)
        view?.findViewById<ConstraintLayout>(ViewIds.cl_card_right)?.isClickable = true
        view?.findViewById<ConstraintLayout>(ViewIds.cl_card_left)?.isClickable = true
        view?.findViewById<ConstraintLayout>(ViewIds.cl_card_mid)?.isClickable = true

        // Catches reveals that update frames skipped: if one frame jumps from 0.62 to 0.72, the
        // check at 0.65 never fires, so the friendship face is applied here. The flag keeps it
        // from being applied twice.
        if (!friendshipShown) {
            friendshipShown = true
            requireView().findViewById<TextView>(ViewIds.tv_card_title_left).text = ResourceUtils.getString(R.string.friendship)
            requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).setBackgroundResource(R.drawable.card_compatibility_friendship)
            requireView().findViewById<ImageView>(ViewIds.iv_card_center_left).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tv_card_des_left).text = ""
        }

        // The same fallback for the career face, whose update check needs a frame between 0.8 and
        // 0.9.
        if (!careerShown) {
            careerShown = true
            requireView().findViewById<TextView>(ViewIds.tv_card_title_right).text = ResourceUtils.getString(R.string.career)
            requireView().findViewById<ImageView>(ViewIds.iv_card_center_right).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tv_card_des_right).text = ""
            requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).setBackgroundResource(R.drawable.card_compatibility_career)
            requireView().findViewById<TextView>(ViewIds.tv_card_title_right).setTextColor(ResourceUtils.getColor(R.color.text_colorful_yellow_fff8ab))
        }

        // The label change tells the user that the next press resets instead of pairing.
        requireView().findViewById<TextView>(ViewIds.btn_start).text = ResourceUtils.getString(R.string.reselect)
    }

    override fun onAnimationCancel(animation: Animator) {
        // EnableStartButtonRunnableAlt is posted 1000 ms later on btn_start; with no view, the ?.
        // call skips it.
        view?.findViewById<TextView>(ViewIds.btn_start)?.postDelayed(EnableStartButtonRunnableAlt(this), 1000)
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        // onClick has already made btn_start non-clickable before startPairing; this sets it again
        // when the animator reports its start.
        requireView().findViewById<TextView>(ViewIds.btn_start).isClickable = false
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // animatedFraction is on the same scale as the keyframe fractions, so the thresholds below
        // match the card keyframes.
        val progress = animation?.animatedFraction ?: 0f
        when {
            // Until 0.4 the left card is drawn on top while both cards gather at the centre.
            progress < 0.4f -> {
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).bringToFront()
                return
            }
            // From 0.4 to 0.7 the front card changes at each swing end, where the cards are
            // furthest apart. At 0.4 they are one card width apart, so swapping there hides the
            // change in draw order.
            progress < 0.5f -> {
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).bringToFront()
                return
            }
            progress < 0.6f -> {
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).bringToFront()
                return
            }
            progress < 0.7f -> {
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).bringToFront()
                // The friendship face appears in the second half of the last swing, while the
                // right card covers the left one.
                if (progress >= 0.65 && !friendshipShown) {
                    friendshipShown = true
                    requireView().findViewById<TextView>(ViewIds.tv_card_title_left).text = ResourceUtils.getString(R.string.friendship)
                    requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).setBackgroundResource(R.drawable.card_compatibility_friendship)
                    requireView().findViewById<ImageView>(ViewIds.iv_card_center_left).visibility = View.GONE
                    requireView().findViewById<TextView>(ViewIds.tv_card_des_left).text = ""
                    return
                }
                return
            }
            progress < 0.9f -> {
                // The career face appears from 0.8, while the left card is brought in front of it.
                if (progress >= 0.8 && !careerShown) {
                    careerShown = true
                    requireView().findViewById<TextView>(ViewIds.tv_card_title_right).text = ResourceUtils.getString(R.string.career)
                    requireView().findViewById<ImageView>(ViewIds.iv_card_center_right).visibility = View.GONE
                    requireView().findViewById<TextView>(ViewIds.tv_card_des_right).text = ""
                    requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).setBackgroundResource(R.drawable.card_compatibility_career)
                    requireView().findViewById<TextView>(ViewIds.tv_card_title_right).setTextColor(ResourceUtils.getColor(R.color.text_colorful_yellow_fff8ab))
                }
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).bringToFront()
                return
            }
            progress < 0.95f -> {
                // From 0.9 the middle card appears. It is raised first and the left card after it,
                // so the left card ends on top and the middle card sits above the right one.
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).bringToFront()
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).bringToFront()
                requireView().findViewById<TextView>(ViewIds.btn_start).text = ResourceUtils.getString(R.string.reselect)
            }
            else -> {
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).visibility = View.VISIBLE
                // From 0.95 the cards take taps again, before onAnimationEnd; btn_start is left
                // for the runnable posted at the end.
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_right).isClickable = true
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_left).isClickable = true
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_card_mid).isClickable = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with the unregister in onDestroy, so purchase events reach
        // refreshPrivilege for the whole fragment lifetime, including while no view exists.
        RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception from unregistering is swallowed so onDestroy always completes.
            RxBus.get().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    @Subscribe
    fun refreshPrivilege(event: BillPaySuccessEvent) {
        activity?.dismissLittleLoading()
        // After a successful purchase the reward dialog is closed and dropped, so the next stage-1
        // gate builds a new one.
        if (event.success) {
            if (rewardDialog != null) {
                rewardDialog?.dismiss()
            }
            rewardDialog = null
        } else if (rewardDialog != null && !TextUtils.isEmpty(event.msg)) {
            ToastHelper.showToast(ResourceUtils.getString(R.string.toast_check_google_play_service_version))
        }
    }

    companion object
}

/**
 * Top-level accessors let code elsewhere in the module read the fragment's internal state through
 * a plain function.
 */
internal fun getRewardDialog(fragment: CompatibilityFragment) = fragment.rewardDialog

internal fun getSelectedHoroscope(fragment: CompatibilityFragment) = fragment.selectedHoroscope

internal fun getCompatibility(fragment: CompatibilityFragment) = fragment.compatibility

/**
 * Forwards to the member flipCard with the same card and callback.
 */
internal fun flipCard(fragment: CompatibilityFragment, card: ConstraintLayout, onFlip: () -> Unit) = fragment.flipCard(card, onFlip)
