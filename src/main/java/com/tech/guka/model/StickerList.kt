/*
 * Holds one sticker parsed from JSON and flattens it into an Android Parcel. The nullable id,
 * categoryId, isVip and checked are each written as a presence int followed by the value only when
 * present; createdAt and imageUrl are plain strings. Creator reads fields in the same order they
 * are written, so both sides must change together.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class StickerList(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String = Date().toString(),
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("is_vip")
    val isVip: Boolean? = false,
    var checked: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written with a leading presence flag (0 = null, 1 = value follows)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // createdAt is non-nullable, so the reader's readString()!! holds.
        parcel.writeString(createdAt)
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        // imageUrl may be null; writeString records that and readString returns it.
        parcel.writeString(imageUrl)
        if(isVip == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            // For example, true writes 1 then 1; null writes only 0.
            parcel.writeInt(if (isVip) 1 else 0)
        }
        if (checked == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (checked ?: false) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StickerList> {
        override fun createFromParcel(parcel: Parcel): StickerList {
            return StickerList(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0)  null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StickerList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerList> = Creator()
    }
}
