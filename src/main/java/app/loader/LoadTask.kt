/*
 * Fetches the URL text and runs transform on a background thread, then passes the result to
 * callback on the main thread; without a transform the callback gets null.
 */
package app.loader

import android.os.AsyncTask

internal class LoadTask<T>(
    private val url: String,
    private val transform: ((text: String?) -> T?)?,
    private val callback: ((result: T?) -> Unit)?
) : AsyncTask<Any, Any, Any?>() {
    override fun doInBackground(vararg params: Any?): Any? {
        val text = ContentFetcher.fetchText(url)
        return transform?.invoke(text)
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        @Suppress("UNCHECKED_CAST")
        callback?.invoke(result as T)
    }
}
