// Stand-in for Google Play services' OnFailureListener (not served here): told when a task fails.
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
