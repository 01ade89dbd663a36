package com.zalrobex.capricornsecret.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 *
 * @CareerMatchRate 配对星座事业指数
 * @CareerMatchDes 此星座配对事业描述
 * @LoveMatchRate 配对星座爱情指数
 * @LoveMatchDes 此星座配对爱情描述
 * @FriendShipMatchRate 配对星座友情指数
 * @FriendShipMatchDes 此星座配对友情描述
 */
@Parcelize
data class HoroscopeCompatibilityBean(
		@SerializedName("CareerMatchRate") var careerMatchRate: Float,
		@SerializedName("CareerMatchDes") var careerMatchDes: String,
		@SerializedName("LoveMatchRate") var loveMatchRate: Float,
		@SerializedName("LoveMatchDes") var loveMatchDes: String,
		@SerializedName("FriendShipMatchRate") var friendShipMatchRate: Float,
		@SerializedName("FriendShipMatchDes") var friendShipMatchDes: String
):Parcelable
