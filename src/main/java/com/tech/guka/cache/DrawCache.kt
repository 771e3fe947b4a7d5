/*
 * Persists the drawing paint colour string and alpha in the default MMKV store; reads fall back to
 * #A6A6A6 and 255 when nothing is stored.
 */
package com.tech.guka.cache

import com.tencent.mmkv.MMKV

object DrawCache {
    private const val KEY_PAINT_COLOR = "paintColor"
    private const val KEY_PAINT_ALPHA = "paintAlpha"

    var paintColor: String
        get() = MMKV.defaultMMKV().decodeString(KEY_PAINT_COLOR) ?: "#A6A6A6"
        set(value) = MMKV.defaultMMKV().encode(KEY_PAINT_COLOR, value)

    var paintAlpha: Int
        get() = MMKV.defaultMMKV().decodeInt(KEY_PAINT_ALPHA, 255)
        set(value) = MMKV.defaultMMKV().encode(KEY_PAINT_ALPHA, value)
}
