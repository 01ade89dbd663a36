/*
 * Every public method passes a priority, tag, optional message and optional Throwable to write.
 * init and methodCount set the shared settings and return the object, so they chain, as in
 * AppLogger.init(true).methodCount(2).
 */
package app.log

import android.util.Log

/**
 * 日志工具：写入 android.util.Log。调试与信息级别只在 init(true) 之后输出，警告与错误总是输出。
 */
object AppLogger {

    private const val TAG = "AppLogger"

    /**
     * Holds until init is called; while false, debug and info calls print nothing.
     */
    private var isDebug = false

    /** Number of calling methods listed under each message. */
    private var methodCount = 0

    fun init(isDebug: Boolean): AppLogger {
        this.isDebug = isDebug
        return this
    }

    fun methodCount(count: Int): AppLogger {
        methodCount = count
        return this
    }

    fun d(msg: String?) = write(Log.DEBUG, TAG, msg, null)

    fun d(tag: String, msg: String?) = write(Log.DEBUG, tag, msg, null)

    fun debug(tr: Throwable?) = write(Log.DEBUG, TAG, null, tr)

    fun debug(tag: String, msg: String?) = write(Log.DEBUG, tag, msg, null)

    fun logDebug(msg: String?) = write(Log.DEBUG, TAG, msg, null)

    fun log(msg: String?) = write(Log.DEBUG, TAG, msg, null)

    fun log(tag: String, msg: String?) = write(Log.DEBUG, tag, msg, null)

    fun log(tr: Throwable?) = write(Log.DEBUG, TAG, null, tr)

    fun info(tag: String, msg: String?) = write(Log.INFO, tag, msg, null)

    fun logInfo(msg: String?) = write(Log.INFO, TAG, msg, null)

    fun e(tr: Throwable?) = write(Log.ERROR, TAG, null, tr)

    fun e(tag: String, msg: String?) = write(Log.ERROR, tag, msg, null)

    fun error(tr: Throwable?) = write(Log.ERROR, TAG, null, tr)

    fun error(tag: String, msg: String?) = write(Log.ERROR, tag, msg, null)

    fun logError(tr: Throwable?) = write(Log.ERROR, TAG, null, tr)

    fun logException(tr: Throwable?) = write(Log.ERROR, TAG, null, tr)

    private fun write(priority: Int, tag: String, msg: String?, tr: Throwable?) {
        // Log.DEBUG is 3, Log.INFO 4 and Log.WARN 5, so debug and info stop here unless init(true)
        // ran; warnings and errors always pass.
        if (priority < Log.WARN && !isDebug) return
        val text = StringBuilder(msg ?: "")
        // Frames whose class name starts with AppLogger's name are dropped, which also drops
        // AppLoggerKt from Throwable.logError, so the first listed frame is the caller; with
        // methodCount 0 none are listed.
        Throwable().stackTrace.filter { !it.className.startsWith(AppLogger::class.java.name) }
            .take(methodCount)
            .forEach { text.append("\n    at ").append(it) }
        // The newline goes in only when text comes before it; a null message with a Throwable logs
        // just the stack trace.
        if (tr != null) text.append(if (text.isEmpty()) "" else "\n").append(Log.getStackTraceString(tr))
        Log.println(priority, tag, text.toString())
    }
}

/**
 * 记录异常（错误级别）。
 */
fun Throwable.logError() {
    // Logged at error level under the default tag.
    AppLogger.logError(this)
}
