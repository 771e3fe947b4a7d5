/*
 * Holds one sticker entry in a book, with ids, text, weather icon, image and its size, and status.
 * Gson maps it from JSON and Android passes it as a Parcelable. writeToParcel and the Parcel
 * constructor agree on a 13-field order: id as a plain int, bookId and userId each as a presence
 * flag plus value, the strings, choise as an int, image url, width, height and status. CREATOR
 * rebuilds instances through that constructor.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateSticker(
    val id: Int = 0,
    @SerializedName("created_at") val createdAt: String? = "",
    @SerializedName("book_id") val bookId: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    val title: String? = "",
    val date: String? = "",
    @SerializedName("weather_icon") val weatherIcon: String? = null,
    val body: String? = null,
    var choise: Boolean,
    @SerializedName("image_url") var imageUrl: String? = "",
    var width: Int = 0,
    var height: Int = 0,
    var status: String? = ""

    ) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must mirror the constructor field by field, because a mismatch misreads
     * everything after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is non-null, so it is written without a presence flag and the reader takes it from
        // the first int.
        parcel.writeInt(id)
        parcel.writeString(createdAt)
        // A null bookId writes only 0, while bookId 7 writes 1 then 7. The reader reads the second
        // int only when the flag is nonzero.
        if (bookId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookId)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(weatherIcon)
        parcel.writeString(body)
        // choise becomes 1 or 0, and the reader maps any nonzero value back to true.
        parcel.writeInt(if (choise) 1 else 0)
        parcel.writeString(imageUrl)
        // Width and height are non-null ints written as they are, so the default 0 survives the
        // round trip.
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateSticker> {
            override fun createFromParcel(parcel: Parcel): CreateSticker {
                return CreateSticker(parcel)
            }

            override fun newArray(size: Int): Array<CreateSticker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
