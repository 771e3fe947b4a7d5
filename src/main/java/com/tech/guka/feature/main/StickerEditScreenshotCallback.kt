package com.tech.guka.feature.main

/**
 * 截屏回调
 */
val StickerEditScreenshotCallback = { it: String ->
}
