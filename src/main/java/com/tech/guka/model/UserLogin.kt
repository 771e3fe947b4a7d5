/*
 * Holds an access token and an expiry flag that Gson decodes from access_token and expired_at, and
 * parcels them as a string followed by an int.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserLogin (

    @SerializedName("access_token")
    val accessToken: String? = "",

    @SerializedName("expired_at")
    var expiredAt: Boolean,
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        // The Boolean is stored as 1 for true and 0 for false, and createFromParcel turns any
        // nonzero int back into true.
        out.writeInt(if (expiredAt) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserLogin> {

        override fun createFromParcel(parcel: Parcel): UserLogin = UserLogin (

            accessToken  = parcel.readString(),

            expiredAt  = parcel.readInt() != 0

        )

        override fun newArray(size: Int): Array<UserLogin?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLogin> = Creator()
    }
}
