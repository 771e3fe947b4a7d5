package com.tech.guka.views.sticker

import android.content.Context
import android.widget.ScrollView
import com.google.gson.Gson

/**
 * Owns a note's StickerDatas and keeps the StickerView drawing it. The view writes touch changes
 * into the same objects, so getData() and getJson() always describe the canvas.
 */
class StickerManager {

    /** The screen using this manager; the canvas itself uses its view's context. */
    @JvmField
    var context: Context? = null

    private var stickerView: StickerView? = null
    private var scrollView: ScrollView? = null
    private var delegate: StickerManagerDelegate? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var datas = StickerDatas()

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setContentView(
        stickerView: StickerView,
        scrollView: ScrollView,
        stickerManagerDelegate: StickerManagerDelegate,
        screenWidth: Int,
        screenHeight: Int,
    ) {
        this.stickerView = stickerView
        this.scrollView = scrollView
        this.delegate = stickerManagerDelegate
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
        stickerView.onTapEdit = { delegate?.stickerManagerTapEdit(it) }
        stickerView.stickers = stickers()
    }

    /** Shows [stickerData] on [background]; the data becomes the manager's live data. */
    fun loadViews(stickerData: StickerDatas, background: String, isShowO2P: Boolean) {
        datas = stickerData
        if (datas.ratio <= 0f) datas.ratio = StickerConst.ratio
        stickerView?.stickers = stickers()
        changeBackgroundImage(background, isShowO2P)
        stickerView?.refresh()
    }

    /** Draws [background] scaled to fill the canvas when [isShowO2P], else fitted inside it. */
    fun changeBackgroundImage(background: String, isShowO2P: Boolean) {
        datas.currentFlattenBG = background
        stickerView?.setBackgroundImage(background, isShowO2P)
    }

    /** Maps a template ([width, height] and [x, y] arrays) to sticker data. */
    fun getStickerTemplateData(templateDatas: StickerTemplateDatas): StickerDatas = StickerDatas(
        stickers = templateDatas.stickers.orEmpty().map {
            StickerData(
                type = it.type,
                value = it.value,
                attributes = it.attributes,
                size = StickerSize(it.size?.getOrNull(0) ?: 0f, it.size?.getOrNull(1) ?: 0f),
                center = StickerCenter(it.center?.getOrNull(0) ?: 0f, it.center?.getOrNull(1) ?: 0f),
                rotation = it.rotation,
                flip = it.flip,
            )
        }.toMutableList(),
        ratio = templateDatas.ratio,
    )

    /** Adds an image sticker a third of the canvas wide in the middle of the visible part. */
    fun addImage(url: String) {
        val view = stickerView ?: return
        if (url.isEmpty()) return
        val width = canvasWidth() / 3f
        view.addSticker(
            StickerData(StickerConst.TYPE_IMAGE, url, null, StickerSize(width, width), visibleCenter()),
            fitImage = true
        )
    }

    /** Adds a text sticker sized to its text. [attributes] is copied, as the editor reuses it. */
    fun addText(text: String, attributes: AttributesText) {
        val view = stickerView ?: return
        if (text.isEmpty()) return
        val copy = attributes.copy()
        val size = view.measureText(text, copy, canvasWidth() * 0.8f)
        view.addSticker(StickerData(StickerConst.TYPE_TEXT, text, copy, size, visibleCenter()))
    }

    /** Redraws [data] after its value or attributes changed; a text sticker is resized to its text. */
    fun updateSticker(data: StickerData) {
        val view = stickerView ?: return
        if (data.type == StickerConst.TYPE_TEXT) {
            data.attributes = data.attributes?.copy()
            data.size = view.measureText(data.value.orEmpty(), data.attributes, canvasWidth() * 0.8f)
        }
        view.refresh()
    }

    fun getData(): StickerDatas = datas

    fun getJson(): String = Gson().toJson(datas)

    private fun stickers(): MutableList<StickerData> = datas.stickers ?: mutableListOf<StickerData>().also {
        datas.stickers = it
    }

    private fun canvasWidth(): Int = stickerView?.width?.takeIf { it > 0 } ?: screenWidth

    /** Canvas point at the middle of what the scroll view shows. */
    private fun visibleCenter(): StickerCenter {
        val view = stickerView ?: return StickerCenter()
        val scroll = scrollView
        if (scroll == null) return StickerCenter(canvasWidth() / 2f, view.height / 2f)
        val viewAt = IntArray(2)
        val scrollAt = IntArray(2)
        view.getLocationInWindow(viewAt)
        scroll.getLocationInWindow(scrollAt)
        val y = scrollAt[1] + (scroll.height.takeIf { it > 0 } ?: screenHeight) / 2f - viewAt[1]
        return StickerCenter(canvasWidth() / 2f, y.coerceIn(0f, view.height.toFloat()))
    }
}
