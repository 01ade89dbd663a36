/*
 * Native getters for key and IV bytes; the companion loads safe-lib when the class initializes.
 */
package com.evrarel.support.safe

class SafeKey {
    companion object {
        init {
            System.loadLibrary("safe-lib")
        }
    }

    external fun getIvBytes(text: String): ByteArray
    external fun getKeyBytes(text: String): ByteArray
}
