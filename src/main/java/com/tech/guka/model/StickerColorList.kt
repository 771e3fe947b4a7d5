/*
 * Holds a colour name with a selection flag and parcels them as a string followed by an int, 1 or
 * 0, which Creator reads back in the same order.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable

data class StickerColorList(
    var colorName: String,
    var choise: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorName)
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StickerColorList> {
        override fun createFromParcel(parcel: Parcel): StickerColorList {
            // colorName is non-null when written, so readString()!! holds.
            return StickerColorList(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<StickerColorList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerColorList> = Creator()
    }
}
