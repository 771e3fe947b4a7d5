/*
 * Lambda that builds a new StickerManager on each call.
 */
package com.tech.guka.feature.main

import com.tech.guka.views.sticker.StickerManager

val StickerManagerProvider = {
    StickerManager()
}
