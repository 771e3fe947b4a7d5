/*
 * Models a like record parsed by Gson, with SerializedName mapping the snake_case JSON keys, and
 * makes it a Parcelable whose reader mirrors the writer field by field.
 */
package com.tech.guka.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LikeList(
    val id: Int? = null,
    @SerializedName("created_at") val createdAt: String? = "",
    @SerializedName("user_id") val userId: Int? = 0,
    @SerializedName("source_id") val sourceId: Int? = 0,
    @SerializedName("kind") val kind: Int? = 0,
    val like: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        // createdAt goes through writeString, which keeps a null, so it can read back as null even
        // though its default is an empty string.
        writeString(createdAt)
        if (userId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userId)
        }
        if (sourceId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sourceId)
        }
        if (kind == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(kind)
        }
        // like is non-nullable, so it is written as a bare int with no presence flag.
        writeInt(like)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeList> = object : Parcelable.Creator<LikeList> {
            // Kotlin evaluates these arguments left to right, so each nullable int reads its flag
            // first and reads a value only when the flag is nonzero; for example, id = 5 is read
            // back from the ints 1 and 5, while a null id takes up a single 0.
            override fun createFromParcel(source: Parcel): LikeList = LikeList(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<LikeList?> = arrayOfNulls(size)
        }
    }
}
