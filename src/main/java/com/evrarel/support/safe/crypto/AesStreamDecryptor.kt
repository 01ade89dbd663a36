/*
 * Decrypts a stream that holds a header ending at a carriage return byte, followed by AES/CBC
 * ciphertext in fixed-size chunks. Each chunk is decrypted on its own with the same key and IV,
 * and the results are appended in order. It returns the joined plaintext, or null if any step
 * throws.
 */
package com.evrarel.support.safe.crypto

import com.blankj.utilcode.util.EncryptUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object AesStreamDecryptor {

    fun decrypt(key: ByteArray, iv: ByteArray, input: InputStream): ByteArray? {
        var bufReader: BufferedInputStream? = null
        var outStream: ByteArrayOutputStream? = null
        return try {
            bufReader = BufferedInputStream(input)
            outStream = ByteArrayOutputStream()

            // Skip the header up to the first carriage return byte
            while (bufReader.read() != 13) {}

            val count = bufReader.available()
            // Each encrypted chunk is 1 MiB of data plus 16 bytes of padding
            val srcBuf = ByteArray(1024 * 1024 + 16)

            var total = 0L
            while (total < count) {
                // Full chunks fill the buffer and the last chunk uses what remains: a count of
                // 1,048,608 gives 1,048,592 bytes, then 16.
                val size = if (count - total >= srcBuf.size) srcBuf.size else (count - total).toInt()
                bufReader.read(srcBuf, 0, size)
                total += srcBuf.size

                // The short final chunk is copied into an array of exact size, so no leftover
                // bytes from the previous chunk reach decryption.
                val outBuf = if (size < srcBuf.size) {
                    val buf = ByteArray(size)
                    System.arraycopy(srcBuf, 0, buf, 0, size)
                    EncryptUtils.decryptAES(buf, key, "AES/CBC/PKCS7Padding", iv)
                } else {
                    EncryptUtils.decryptAES(srcBuf, key, "AES/CBC/PKCS7Padding", iv)
                }

                outStream.write(outBuf)
            }
            outStream.flush()
            outStream.toByteArray()
        } catch (e: Exception) {
            null
        } finally {
            closeQuietly(bufReader)
            closeQuietly(outStream)
        }
    }

    /**
     * Close errors are only printed, so they never replace the result that decrypt returns.
     */
    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }
    }
}
