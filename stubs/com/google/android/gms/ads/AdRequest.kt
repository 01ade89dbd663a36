// Stand-in for Google Mobile Ads' AdRequest (not served here): an empty request, built by its Builder.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}
