/*
 * Holds one template record decoded by Gson, where SerializedName maps snake_case keys such as
 * created_at and image_url onto the properties, and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields into a fixed sequence of ints and strings, and
 * Creator.createFromParcel rebuilds the object by reading that sequence positionally into the
 * constructor, with like, checked, public and isLike carried at their current values.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateList(

    val id: Int = 0,

    @SerializedName("created_at")
    val createdAt: String? = "",

    @SerializedName("category_id")
    val categoryId: Int? = null,

    @SerializedName("like")
    var like: Int? = 0,

    @field:SerializedName("width")
    val width: Int = 0,

    @field:SerializedName("height")
    val height: Int = 0,

    @SerializedName("image_url")
    val imageUrl: String? = "",

    val name: String? = "",

    @SerializedName("thumbnail")
    val thumbnail: String? = "",

    val body: String? = "",

    @SerializedName("is_vip")
    val isVip: Boolean? = false,

    var checked: Boolean? = false,

    var public: Boolean? = false,

    var isLike: Boolean = false

): Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Every write must keep the same order as the reads in Creator.createFromParcel.
        out.writeInt(id)
        out.writeString(createdAt)
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }
        // like is a var, so Kotlin will not smart-cast the property to Int after the null check;
        // copying it into a local lets writeInt(like) compile, and checked and public below do the
        // same.
        val like = this@TemplateList.like
        if (like == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(like)
        }
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(imageUrl)
        out.writeString(name)
        out.writeString(thumbnail)
        out.writeString(body)
        // Nullable Booleans take one or two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (isVip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVip) 1 else 0)
        }
        val checked = this@TemplateList.checked
        if (checked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (checked) 1 else 0)
        }
        val public = this@TemplateList.public
        if (public == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (public) 1 else 0)
        }
        out.writeInt(if (isLike) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TemplateList> {

        /**
         * Each nullable field reads its flag first and reads a value only when the flag is
         * nonzero; for categoryId = 7 the parcel holds 1, 7, so the flag 1 triggers the second
         * read. Arguments are evaluated in order, so their positions must match the write order.
         */
        override fun createFromParcel(parcel: Parcel): TemplateList = TemplateList(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<TemplateList?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on TemplateList, which is where Android looks
         * for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateList> = Creator()
    }

}
