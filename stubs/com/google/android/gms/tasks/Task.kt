// Stand-in for Google Play services' Task (not served here): an already completed task that tells its listeners on the main looper.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

/**
 * Successful when it carries no exception. Complete listeners always hear of it, failure
 * listeners only when it failed.
 */
class Task<TResult>(val result: TResult?, val exception: Exception? = null) {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reading result never throws here, even after a failure, unlike the real getResult.
     */
    val isSuccessful get() = exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        handler.post { listener.onComplete(this) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        exception?.let { e -> handler.post { listener.onFailure(e) } }
        return this
    }
}
