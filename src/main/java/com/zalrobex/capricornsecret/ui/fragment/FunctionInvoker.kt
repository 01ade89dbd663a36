/*
 * Exposes a no-argument lambda as a Function0 by delegation; invoke runs the lambda and returns
 * its result.
 */
package com.zalrobex.capricornsecret.ui.fragment

internal class FunctionInvoker(private val delegate: () -> Any) : Function0<Any> by delegate
