// Stand-in for Firebase Analytics (not served here): logs each event with its parameters through android.util.Log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        // Nothing is validated or sent; the real logEvent checks names and uploads.
        val text = params?.let { b -> b.keySet().sorted().joinToString { "$it=${b.get(it)}" } } ?: ""
        Log.i(TAG, "$name {$text}")
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
