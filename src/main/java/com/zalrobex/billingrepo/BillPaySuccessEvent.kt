/*
 * Carries a billing result: which SDK, a success flag and a message.
 */
package com.zalrobex.billingrepo

data class BillPaySuccessEvent(
    var sdk: String,
    //查询交易结果， 成功或失败
    var success: Boolean = true,
    //提示文字
    var msg: String = ""
)
