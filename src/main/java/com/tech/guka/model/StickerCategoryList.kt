/*
 * Holds one sticker category as parsed from JSON through Gson's SerializedName mappings, and
 * flattens it into an Android Parcel so it can pass between components. writeToParcel emits every
 * field in constructor order, and the nested Creator reads them back in exactly that order, so
 * adding, removing or reordering a field means changing both sides together. Each nullable Int or
 * Boolean travels as a presence int followed by its value only when present. The fields checked,
 * isGain and isLike are mutable and have no SerializedName, so Gson maps them by property name.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerCategoryList(
    val id: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("sort")
    val sort: Int? = 0,
    @SerializedName("is_allow_reward")
    val is_allow_reward: Boolean? = false,
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("parent_id")
    val parentId: Int? = 0,
    @SerializedName("like")
    val like: Int? = 0,
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("image_urls")
    val imageUrls: ArrayList<String>,
    @SerializedName("is_vip")
    val isVip: Boolean = false,
    var checked: Boolean? = false,
    var isGain: Boolean = false,
    var isLike: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written with a leading presence flag (0 = null, 1 = value follows)
        parcel.writeInt(id)
        parcel.writeString(createdAt)
        // name is non-nullable, so the reader's readString()!! always finds a value here.
        parcel.writeString(name)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        if (is_allow_reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false writes 1 then 0, while null writes only 0, so the reader consumes
            // one or two ints depending on the first.
            parcel.writeInt(if (is_allow_reward) 1 else 0)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        if (like == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(like)
        }
        parcel.writeString(cover)
        // The list is non-null, which is why createStringArrayList()!! on the read side holds.
        parcel.writeStringList(imageUrls)
        parcel.writeInt(if (isVip) 1 else 0)
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True writes 1 then 1.
            parcel.writeInt(if (checked ?: false) 1 else 0)
        }
        parcel.writeInt(if (isGain) 1 else 0)
        parcel.writeInt(if (isLike) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are carried.
        return 0
    }

    class Creator : Parcelable.Creator<StickerCategoryList> {
        override fun createFromParcel(parcel: Parcel): StickerCategoryList {
            // Arguments follow write order; each inline if reads the presence int first and reads
            // the value only when that int is not 0.
            return StickerCategoryList(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StickerCategoryList?> {
            // The framework fills the null slots after creating the array.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerCategoryList> = Creator()
    }
}
