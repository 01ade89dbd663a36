/*
 * Lists the events an ad loader reports: type G carries the AdMob ad and type F the Facebook ad.
 */
package app.ads.base

interface AdEventListener<G, F> {

    fun onAdClicked(request: BaseAdRequest)

    fun onFacebookAdLoaded(ad: F)

    fun onAdLoadFailed(errMsg: String, request: BaseAdRequest)

    fun onAdDismissed(request: BaseAdRequest)

    fun onAdMobAdLoaded(googleAd: G)

    fun onAdImpression(request: BaseAdRequest)
}
