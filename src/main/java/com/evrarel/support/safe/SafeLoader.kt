/*
 * Opens an asset, decrypts it with the key and IV held by SafeConfig, and decodes the plain bytes
 * as a Bitmap or as UTF-8 text. Any failure, including a missing asset, failed decryption or an
 * image that cannot be decoded, gives null. JvmStatic lets Java code call both methods as static
 * methods.
 */
package com.evrarel.support.safe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evrarel.support.safe.crypto.AesStreamDecryptor

object SafeLoader {

    @JvmStatic
    fun loadBitmap(path: String, ctx: Context): Bitmap? {
        return try {
            val inSteam = ctx.assets.open(path)
            // The decryptor closes the asset stream by closing the buffered reader it wraps around
            // it.
            val outBuf = AesStreamDecryptor.decrypt(SafeConfig.instance.keyBytes, SafeConfig.instance.ivBytes, inSteam)
            if (outBuf != null) BitmapFactory.decodeByteArray(outBuf, 0, outBuf.size) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun loadText(path: String, ctx: Context): String? {
        return try {
            val inSteam = ctx.assets.open(path)
            val outBuf = AesStreamDecryptor.decrypt(SafeConfig.instance.keyBytes, SafeConfig.instance.ivBytes, inSteam)
            if (outBuf != null) String(outBuf, charset("utf-8")) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
