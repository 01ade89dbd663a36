/*
 * Logs a named event with at most one parameter to both Firebase Analytics and the Facebook app
 * events logger, sending the same Bundle to each.
 */
package app.analytics

import android.os.Bundle
import app.proxy.ApplicationProxy
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

object EventLogger {

fun logEvent(eventId: String, key: String? = null, value: Any? = null) {
    val firebase = FirebaseAnalytics.getInstance(ApplicationProxy.getApplication())
    val bundle = Bundle()
    // A blank key or a null value sends an empty bundle; Int values keep their type, and any other
    // value is sent as its text.
    if (!key.isNullOrBlank() && value != null) {
        if (value is Int) {
            bundle.putInt(key, value)
        } else {
            bundle.putString(key, value.toString())
        }
    }
    firebase.logEvent(eventId, bundle)
    AppEventsLogger.newLogger(ApplicationProxy.getApplication()).logEvent(eventId, bundle)
}

}
