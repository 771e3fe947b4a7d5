package com.tech.guka.ktx

import android.content.Context
import android.graphics.Typeface
import android.provider.Settings
import androidx.core.content.res.ResourcesCompat
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.model.FontData
import com.tech.guka.model.StickerColorList
import com.tech.guka.model.UIFont

fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

val Context.androidId: String
    @JvmName("androidIdOf") get() = getAndroidId()

@JvmName("androidIdFor")
fun getAndroidId(context: Context): String = context.getAndroidId()

/**
 * Display name to font resource; "系统默认" is the system font.
 */
private val fonts = linkedMapOf(
    "系统默认" to 0,
    "苹方" to R.font.pingfang,
    "圆体" to R.font.yuanti,
    "圆体粗" to R.font.yuanti_bold
)

/**
 * The text panel's fonts. UIFont.name is the font's resource name, which a text sticker stores.
 */
fun getFontDatas(): MutableList<FontData> = fonts.mapTo(mutableListOf()) { (name, id) ->
    val resName = if (id == 0) "" else MyApp.mContext.resources.getResourceEntryName(id)
    FontData(name, UIFont(resName, 0), false)
}

fun getCurrentFont(name: String): Typeface? {
    val id = fonts[name] ?: 0
    return if (id == 0) null else ResourcesCompat.getFont(MyApp.mContext, id)
}

/**
 * The first entry opens the custom colour picker; its colour is the picker's reset value.
 */
fun getMColorList(): MutableList<StickerColorList> = listOf(
    "#A6A6A6", "#000000", "#FFFFFF", "#FF6A6A", "#FFAB08",
    "#FFC700", "#08C161", "#3A7BFF", "#8E5CFF", "#FF7EB6"
).mapTo(mutableListOf()) { StickerColorList(it) }
