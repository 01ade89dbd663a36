/*
 * drawableToBitmap and save chain to write any Drawable to a PNG file.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream

/**
 * 位图工具：Drawable 转 Bitmap，保存为 PNG 文件。
 */
object BitmapUtils {

    /**
     * A null drawable gives null; a drawable without an intrinsic size is drawn at 1 x 1.
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // The drawable's own bitmap is returned, not a copy, so recycling the result also affects
        // the drawable.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables such as a plain colour report -1 as their intrinsic size, and createBitmap
        // throws for sizes of 0 or less; -1 x -1 becomes 1 x 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds cover the whole canvas, so the drawable fills the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Writes the bitmap as PNG, creating the parent folder; false when writing fails.
     */
    fun save(path: String, bitmap: Bitmap): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            // compress returns whether the write succeeded; PNG is lossless, so the quality value
            // 100 is ignored; use closes the stream even when compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            false
        }
    }
}
