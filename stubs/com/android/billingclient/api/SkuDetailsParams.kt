// Stand-in for Google Play Billing's SkuDetailsParams (not served here): which products of which type to look up.
package com.android.billingclient.api

class SkuDetailsParams private constructor(val skuType: String?, val skusList: List<String>) {

    class Builder {
        private var type: String? = null
        private var skus: List<String> = emptyList()

        fun setSkusList(skusList: List<String>): Builder {
            skus = ArrayList(skusList)
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun build() = SkuDetailsParams(type, skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
