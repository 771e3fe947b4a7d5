/*
 * Holds a user's book record, with id, owner, cover, title, private flag and note count, that Gson
 * maps from JSON and Android passes as a Parcelable. writeToParcel and the Parcel constructor
 * share one field order: each nullable int is written as a presence flag and value, strings are
 * written directly, and the private flag is written as one int. CREATOR turns a parcel back into
 * an instance through that constructor.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateBooks(
    val id: Int? = -1,
    @SerializedName("created_at") val createdAt: String? = "",
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("cover_url") val coverUrl: String? = "",
    val title: String? = "",
    var private : Boolean,
    @SerializedName("note_count") var noteCount: Int? = null
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Keep this order identical to the constructor, because reads are positional.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a val, so it smart-casts without a local copy. The default -1 is written as 1 then
        // -1.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(coverUrl)
        parcel.writeString(title)
        // private is non-null, so no presence flag is needed, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (private) 1 else 0)
        // noteCount is a var, so it is copied before the null check. A count of 3 writes 1 then 3.
        val count = noteCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateBooks> {
            override fun createFromParcel(parcel: Parcel): CreateBooks {
                return CreateBooks(parcel)
            }

            override fun newArray(size: Int): Array<CreateBooks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
