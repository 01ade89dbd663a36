/*
 * Verifies purchase signatures in three steps. verifyPurchase first rejects empty input.
 * generatePublicKey then turns the Base64 X.509 text into an RSA PublicKey. Finally, verify checks
 * a SHA1withRSA signature over the data's bytes. Exceptions from decoding, key parsing or the
 * signature engine are all caught in verifyPurchase.
 */
package app.billing.security

import android.text.TextUtils
import android.util.Base64
import app.log.AppLogger
import com.zalrobex.billingrepo.BillUtils
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signed data against its signature with the app's RSA public key. A missing
 * key, data or signature, or any failure while checking, rejects the purchase.
 */
class BillingSecurity private constructor() {

    companion object {

        /**
         * The constructor is private, so this lazily built instance is the only one.
         */
        val instance by lazy { BillingSecurity() }

        private const val TAG = "BillingSecurity"
        private const val KEY_FACTORY_ALGORITHM = "RSA"
        private const val SIGNATURE_ALGORITHM = "SHA1withRSA"
    }

    /**
     * The Base64 X.509 public key that BillUtils was given at start.
     */
    fun getPublicKeyBase64(): String = BillUtils.BASE_64_ENCODED_PUBLIC_KEY

    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // TextUtils.isEmpty is true for both null and "", so either kind of missing value stops
        // here.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            AppLogger.e(TAG, "Purchase verification failed: missing data.")
            return false
        }
        return try {
            // Both helpers may throw, for example on malformed Base64 or a key that isn't valid
            // X.509; the catch below turns that into false.
            verify(generatePublicKey(base64PublicKey), signedData, signature)
        } catch (e: Exception) {
            AppLogger.e(TAG, "Purchase verification failed: $e")
            false
        }
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        // Base64.DEFAULT accepts line breaks in the text and throws IllegalArgumentException on
        // bad input.
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
        signatureAlgorithm.initVerify(publicKey)
        // Kotlin's toByteArray uses UTF-8, so the bytes must match the signed string exactly; a
        // single changed character fails verification.
        signatureAlgorithm.update(signedData.toByteArray())
        // A signature that doesn't match returns false rather than throwing.
        return signatureAlgorithm.verify(signatureBytes)
    }
}
