/*
 * Describes a sticker category that Gson parses and that passes between Android components as a
 * Parcelable, with writeToParcel and CREATOR kept in step over all nine fields.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Date

data class StickerCategory(
    val id: Int? = 0,
    val name: String = "",
    @SerializedName("created_at") val createdAt: String = Date().toString(),
    val cover: String? = "",
    @SerializedName("image_url") val imageUrl: ArrayList<String>? = null,
    val count: Int = 0,
    var checked: Boolean = false,
    var is_vip: Boolean = false,
    var parent_id: Int = 0
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is written as a presence flag followed by the value
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(createdAt)
        dest.writeString(cover)
        // A null imageUrl is written as a length of -1, which createStringArrayList turns back
        // into null.
        dest.writeStringList(imageUrl)
        dest.writeInt(count)
        // Booleans are stored as 1 or 0 and read back with != 0.
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(if (is_vip) 1 else 0)
        dest.writeInt(parent_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerCategory> =
            object : Parcelable.Creator<StickerCategory> {
                // name and createdAt use non-null assertions because both are non-nullable and are
                // written from non-null values, so a parcel made by writeToParcel always holds
                // strings in those positions.
                override fun createFromParcel(source: Parcel): StickerCategory =
                    StickerCategory(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.createStringArrayList(),
                        source.readInt(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt(),
                    )

                override fun newArray(size: Int): Array<StickerCategory?> = arrayOfNulls(size)
            }
    }
}
