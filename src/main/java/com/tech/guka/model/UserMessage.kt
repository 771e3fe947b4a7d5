/*
 * Holds account details that Gson decodes from snake_case keys: a device id, a VIP day count, VIP
 * expiry text, pwd and email, with every field except the device id mutable. writeToParcel emits
 * them as one string, one int and three strings, and Creator.createFromParcel reads them back in
 * that same order.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserMessage (

    @SerializedName("device_id")
    val deviceId: String? = "",

    @SerializedName("vip_days")
    var vipDays: Int = 0,

    @SerializedName("vip_expired_at")
    var vip_expired_at: String? = "",

    @SerializedName("pwd")
    var pwd: String? = "",

    @SerializedName("email")
    var email: String? = "",

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeInt(vipDays)
        out.writeString(vip_expired_at)
        out.writeString(pwd)
        out.writeString(email)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserMessage> {

        /**
         * Named arguments do not change the read order, because they are evaluated as written, so
         * this sequence must still mirror writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UserMessage = UserMessage (

            deviceId  = parcel.readString(),

            vipDays  = parcel.readInt(),

            vip_expired_at  = parcel.readString(),

            pwd  = parcel.readString(),

            email = parcel.readString(),

        )

        override fun newArray(size: Int): Array<UserMessage?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMessage> = Creator()
    }
}
