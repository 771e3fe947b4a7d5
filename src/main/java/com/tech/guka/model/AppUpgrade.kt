/*
 * Holds an app upgrade notice that Gson fills from JSON via the SerializedName keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the six fields in the same order: the two nullable flags, then message, minimal
 * version, version code and url. CREATOR rebuilds an instance by calling that constructor.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppUpgrade(
    @SerializedName("is_enable") var isEnable: Boolean? = null,
    @SerializedName("is_force") var isForce: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("minimal_version") var minimalVersion: String? = null,
    @SerializedName("minimal_version_code") var minimalVersionCode: Int = 0,
    @SerializedName("url") var url: String? = null,
) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, since one extra or missing
     * int shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var is copied to a local so it can be smart-cast: false writes 1 then 0, while null
        // writes only 0 and the reader skips the value.
        val enable = isEnable
        if (enable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enable) 1 else 0)
        }
        val force = isForce
        if (force == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (force) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(minimalVersion)
        parcel.writeInt(minimalVersionCode)
        parcel.writeString(url)
    }

    /**
     * Zero declares that no file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppUpgrade> {
            override fun createFromParcel(parcel: Parcel): AppUpgrade {
                return AppUpgrade(parcel)
            }

            override fun newArray(size: Int): Array<AppUpgrade?> {
                return arrayOfNulls(size)
            }
        }
    }
}
