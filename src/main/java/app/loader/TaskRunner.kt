package app.loader

import android.annotation.SuppressLint
import android.os.AsyncTask

object TaskRunner {
    /**
     * 异步获取网址内容，在后台线程变换，完成后回调
     *
     * @param url       请求网址
     * @param transform 在后台线程对获取的文本进行变换
     * @param callback  异步调用完成后的回调
     */
    @SuppressLint("StaticFieldLeak")
    fun <T> execute(
        url: String,
        transform: ((text: String?) -> T?)?, callback: ((result: T?) -> Unit)?
    ) {
        val task = LoadTask(url, transform, callback)
        try {
            // The thread pool lets several loads run in parallel.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
            // The caller still hears of the failure.
            callback?.invoke(null)
        }
    }
}
