/*
 * One ad to load; loading starts true until a network callback clears it.
 */
package app.ads.base

data class BaseAdRequest(val adType: AdType, val adId: String, val adPosition : Int, val adCategory : String = "", var loading: Boolean = true)
