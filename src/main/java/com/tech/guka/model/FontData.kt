/*
 * Lets a font choice travel between Android components as a Parcelable: writeToParcel writes the
 * name, lets UIFont write its own fields inline, then the choise flag as 1 or 0, and CREATOR reads
 * them back in that order.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable

data class FontData(
    val name: String? = null, var font: UIFont, var choise: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        font.writeToParcel(parcel, flags)
        parcel.writeInt(if (choise) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FontData> {
        override fun createFromParcel(parcel: Parcel): FontData {
            return FontData(
                parcel.readString(),
                UIFont.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FontData?> {
            return arrayOfNulls(size)
        }
    }
}
