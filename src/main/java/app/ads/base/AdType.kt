/*
 * Names the two ad networks a request can be loaded from.
 */
package app.ads.base

enum class AdType{
    AD_TYPE_AD_MOB,
    AD_TYPE_FACEBOOK
}
