/*
 * Singleton that holds the key and IV bytes, each fetched from native SafeKey the first time it is
 * read.
 */
package com.evrarel.support.safe

class SafeConfig private constructor() {

    companion object {

        val instance by lazy { SafeConfig() }

    }

    val keyBytes by lazy { SafeKey().getKeyBytes("evrarel") }
    val ivBytes by lazy { SafeKey().getIvBytes("evrarel") }

}
