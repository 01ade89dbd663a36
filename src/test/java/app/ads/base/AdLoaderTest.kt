/*
 * Tests InterstitialAdLoader by loading a list of requests and then calling the AdMob and Facebook
 * listener callbacks by hand, in whatever order a case needs. Whatever reaches the
 * InterstitialListener is collected in `heard`. The first case shows that an ad which loads early
 * is held back until every earlier request has answered, and then all ads are reported in list
 * order. The second shows that a failed request is skipped, and that a failure reaches the
 * listener once, after every request has failed.
 */
package app.ads.base

import app.ads.interstitial.AdMobListener
import app.ads.interstitial.FacebookListener
import app.ads.interstitial.InterstitialAdLoader
import app.ads.interstitial.InterstitialListener
import com.google.android.gms.ads.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ads and the string "failed" are appended in the order the loader hands them to the listener,
     * so the assertions check both content and order.
     */
    private val heard = ArrayList<Any>()
    private val loader = InterstitialAdLoader(app, object : InterstitialListener {
        override fun onAdClicked(request: BaseAdRequest) {}
        override fun onFacebookAdLoaded(ad: com.facebook.ads.InterstitialAd) { heard += ad }
        override fun onAdLoadFailed(errMsg: String, request: BaseAdRequest) { heard += "failed" }
        override fun onAdDismissed(request: BaseAdRequest) {}
        override fun onAdMobAdLoaded(googleAd: InterstitialAd) { heard += googleAd }
        override fun onAdImpression(request: BaseAdRequest) {}
    })
    private val adMobRequest = BaseAdRequest(AdType.AD_TYPE_AD_MOB, "g", 0)
    private val facebookRequest = BaseAdRequest(AdType.AD_TYPE_FACEBOOK, "f", 1)
    private val adMob = InterstitialAd(app)
    private val facebook = com.facebook.ads.InterstitialAd(app, "f")

    // The networks' answers are given by hand, in the order each test needs.
    @Test
    fun aLaterAdWaitsForEarlierRequestsAndThenFollowsInListOrder() {
        // The Facebook request comes second in the list, so its ad must not reach the listener
        // before the AdMob request ahead of it has answered.
        loader.loadRequests(arrayListOf(adMobRequest, facebookRequest))
        FacebookListener(loader, facebookRequest, facebook).onAdLoaded(facebook)
        assertEquals(listOf<Any>(), heard)
        AdMobListener(loader, adMobRequest, adMob).onAdLoaded()
        // Once AdMob answers, both ads are delivered at once, in list order rather than arrival
        // order.
        assertEquals(listOf<Any>(adMob, facebook), heard)
    }

    @Test
    fun aFailedRequestIsSkippedAndOnlyTheLastFailureIsReported() {
        // The middle request gets no hand-fed answer in this case.
        loader.loadRequests(arrayListOf(adMobRequest, BaseAdRequest(AdType.AD_TYPE_AD_MOB, "", 2), facebookRequest))
        FacebookListener(loader, facebookRequest, facebook).onAdLoaded(facebook)
        AdMobListener(loader, adMobRequest, adMob).onAdFailedToLoad(3)
        // The first request's failure is not reported while a later request has an ad, and the
        // Facebook ad is delivered without any answer to the middle request.
        assertEquals(listOf<Any>(facebook), heard)

        heard.clear()
        // A fresh loader reuses the first loader's listener, read back through its `listener`
        // property, so answers still land in `heard`.
        val again = InterstitialAdLoader(app, loader.listener as InterstitialListener)
        // Both requests are copied with `loading` set to true before they are handed to the new
        // loader.
        val first = adMobRequest.copy(loading = true)
        val second = facebookRequest.copy(loading = true)
        again.loadRequests(arrayListOf(first, second))
        AdMobListener(again, first, adMob).onAdFailedToLoad(3)
        // After only the first failure nothing is reported, because the second request is still
        // pending.
        assertEquals(listOf<Any>(), heard)
        FacebookListener(again, second, facebook).onError(facebook, com.facebook.ads.AdError(1, "no fill"))
        assertEquals(listOf<Any>("failed"), heard)
    }
}
