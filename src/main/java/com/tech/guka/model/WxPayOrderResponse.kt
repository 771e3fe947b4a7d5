package com.tech.guka.model

import com.google.gson.annotations.SerializedName

/**
 * 微信支付下单接口的响应模型
 * 聚合了 success 和 pay_request
 */
data class WxPayOrderResponse(
    @SerializedName("pay_request")
    val data: WxPayOrderBean? = WxPayOrderBean(),
    @SerializedName("success") val success: Boolean? = false,
)
