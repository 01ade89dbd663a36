package com.zalrobex.capricornsecret

import app.proxy.ApplicationProxy
import com.evrarel.support.safe.a_2

/**
 * Supplies the billing key on demand. A null load yields an empty string.
 */
object PublicKeyLoader : () -> String {

    override fun invoke(): String = a_2.b("key_f.enc", ApplicationProxy.instance.getApplication()) ?: ""

}
