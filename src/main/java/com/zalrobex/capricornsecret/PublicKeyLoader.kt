/*
 * Supplies the billing public key from the encrypted asset key_f.enc, or an empty string.
 */
package com.zalrobex.capricornsecret

import app.proxy.ApplicationProxy
import com.evrarel.support.safe.SafeLoader

object PublicKeyLoader : () -> String {

    override fun invoke(): String = SafeLoader.loadText("key_f.enc", ApplicationProxy.getApplication()) ?: ""

}
