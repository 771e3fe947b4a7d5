/*
 * Gson TypeToken capturing StickerDatas as the target type for deserialization.
 */
package com.tech.guka.feature.main

import com.google.gson.reflect.TypeToken
import com.tech.guka.views.sticker.StickerDatas

class StickerDatasTypeToken : TypeToken<StickerDatas>()
