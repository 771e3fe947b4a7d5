/*
 * Holds a font name and a mutable size, parcelled as a string followed by an int and read back by
 * Creator in that same order.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable

data class UIFont(

    val name: String?,

    var size: Int

): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(size)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UIFont> {
        /**
         * A null name survives the round trip, because writeString and readString carry null
         * through.
         */
        override fun createFromParcel(parcel: Parcel): UIFont = UIFont(parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<UIFont?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIFont> = Creator()
    }
}
