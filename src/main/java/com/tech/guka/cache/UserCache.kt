/*
 * Keeps the logged-in user, their profile message, book id and privacy consent in the default MMKV
 * store, with the user and message held as Gson JSON strings. Login state comes from whether the
 * stored user decodes, and the VIP checks read the stored message, so both must be saved before
 * these flags are meaningful. logout clears the user, message and book id but keeps the consent
 * flag.
 */
package com.tech.guka.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.guka.model.UserLogin
import com.tech.guka.model.UserMessage
import com.tencent.mmkv.MMKV

object UserCache {

    private const val KEY_USER = "user"
    private const val KEY_USER_MSG = "userMsg"
    private const val KEY_USER_BOOK = "bookId"
    private const val KEY_AGREE_PRIVACY_AGREEMENT = "agreePrivacyAgreement"


    /**
     * True only while the stored user JSON decodes; a corrupt or empty value counts as logged out.
     */
    val isLogin get() = currentUser != null

    var isAgreePrivacyAgreement: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_AGREE_PRIVACY_AGREEMENT)
        set(value) = MMKV.defaultMMKV().encode(KEY_AGREE_PRIVACY_AGREEMENT, value)

    var bookId: Int
        get() = MMKV.defaultMMKV().decodeInt(KEY_USER_BOOK)
        set(value) = MMKV.defaultMMKV().encode(KEY_USER_BOOK, value)

    /**
     * True only for a logged-in user whose vipDays is exactly 10000 or 1000; 365 gives false here,
     * though isMonthVip is true.
     */
    val isPermanentVip: Boolean
        get() {
            var isVip = false
            try {
                isVip =
                    isLogin && (userMessage?.vipDays == 10000 || userMessage?.vipDays == 1000)
            } catch (e: Exception) {
                return isVip
            }
            return isVip
        }

    val isMonthVip: Boolean
        get() = isLogin && (userMessage?.vipDays ?: 0) > 0


    var currentUser: UserLogin?
        get() {
            val jsonStr = MMKV.defaultMMKV().decodeString(KEY_USER) ?: ""
            // A missing key and an empty string both yield null without calling Gson.
            if (jsonStr.isEmpty()) return null
            return try {
                Gson().fromJson(jsonStr, object : TypeToken<UserLogin?>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_USER, Gson().toJson(value))
        }

    var userMessage: UserMessage?
        get() {
            val jsonStr = MMKV.defaultMMKV().decodeString(KEY_USER_MSG) ?: ""
            if (jsonStr.isEmpty()) return null
            return try {
                Gson().fromJson(jsonStr, object : TypeToken<UserMessage?>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        set(value) = MMKV.defaultMMKV().encode(KEY_USER_MSG, Gson().toJson(value))


    fun logout() {
        MMKV.defaultMMKV().remove(KEY_USER)
        MMKV.defaultMMKV().remove(KEY_USER_MSG)
        MMKV.defaultMMKV().remove(KEY_USER_BOOK)
    }
}
