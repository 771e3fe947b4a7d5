/*
 * Carries an access key id, key secret, bucket name and security token as one Parcelable, so that
 * they can be passed between Android components.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable

data class OSSAuthInfo(
    var AccessKeyId: String? = "",
    var AccessKeySecret: String? = "",
    var BucketName: String? = "",
    var SecurityToken: String? = ""
) : Parcelable {

    /**
     * All four fields are nullable strings written in declaration order, and createFromParcel must
     * read them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AccessKeyId)
        parcel.writeString(AccessKeySecret)
        parcel.writeString(BucketName)
        parcel.writeString(SecurityToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OSSAuthInfo> {
        override fun createFromParcel(parcel: Parcel): OSSAuthInfo {
            return OSSAuthInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OSSAuthInfo?> {
            return arrayOfNulls(size)
        }
    }
}
