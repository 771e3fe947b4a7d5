package com.tech.guka.model

import com.google.gson.annotations.SerializedName

/**
 * A member plan; promo is the price paid, price the original one.
 */
data class VipPriceBean(
    @SerializedName("id") val id: Int? = -1,
    @SerializedName("name") val name: String? = "",
    @SerializedName("price") val price: String? = "",
    @SerializedName("promo") val promo: String? = "",
    @SerializedName("days") val days: Int = 0,
    var isSelect: Boolean? = false
)
