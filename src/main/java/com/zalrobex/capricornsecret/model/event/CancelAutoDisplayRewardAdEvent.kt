package com.zalrobex.capricornsecret.model.event

/**
 * 取消自动显示激励广告事件
 */
class CancelAutoDisplayRewardAdEvent
