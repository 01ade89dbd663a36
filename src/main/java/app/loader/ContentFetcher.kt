/*
 * Downloads the body of a URL as text. fetchText gets a configured HttpURLConnection from
 * openConnection, reads the whole stream as UTF-8 only when the status is HTTP 200, and then
 * closes the reader through closeQuietly. Errors are printed and reported to the caller as a null
 * result rather than thrown.
 */
package app.loader

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object ContentFetcher {
    /**
     * 获取网络内容Text，自动UTF-8，自动关闭流
     * @param url URL地址
     * @return 读取的字符串
     */
    fun fetchText(url: String): String? {
        // Stays null for any status other than 200 and for any IOException, so a caller cannot
        // tell these two cases apart.
        var text: String? = null
        var reader: BufferedReader? = null
        try {
            val connection = openConnection(url)
            when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    reader = BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
                    text = reader.readText()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs whether or not reading worked; reader is still null when no stream was opened,
            // and closeQuietly skips a null.
            closeQuietly(reader)
        }
        return text
    }

    fun openConnection(url: String, requestMethod: String = "GET"): HttpURLConnection {
        val apiUrl = URL(url)
        val connection = apiUrl.openConnection() as HttpURLConnection
        with(connection) {
            // Both timeouts are 30 seconds, given in milliseconds (30 * 1000 = 30_000).
            connectTimeout = 30 * 1000
            readTimeout = 30_000
            this.requestMethod = requestMethod
            useCaches = true
            defaultUseCaches = true
            allowUserInteraction = true
            instanceFollowRedirects = true
            doInput = true
            // Output would turn a GET into a POST, so only other methods send a body.
            doOutput = requestMethod != "GET"
            setRequestProperty("connection", "Keep-Alive")
            setRequestProperty("charset", "UTF-8")
            setRequestProperty("content-type", "application/json")
        }
        return connection
    }

    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
