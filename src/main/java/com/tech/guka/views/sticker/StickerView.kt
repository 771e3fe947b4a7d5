/*
 * Draws a note's canvas and edits its stickers in place. onDraw paints the background bitmap, then
 * each sticker in list order so later ones sit on top, then the selected sticker's border and
 * icons. onTouchEvent picks an icon of the selected sticker or else the topmost sticker under the
 * finger, and each ACTION_MOVE writes a new centre, size or rotation straight into that
 * StickerData, the same object the caller's list holds. Images come through Glide into a bitmap
 * cache keyed by url. Stickers added with fitImage wait in fitOnLoad until their bitmap gives them
 * its aspect.
 */
package com.tech.guka.views.sticker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tech.guka.R
import java.util.IdentityHashMap
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Canvas of a note: the background image and the stickers in list order. Touches select, move,
 * scale/rotate, flip, copy and delete stickers and write the result back into their StickerData.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Handles drawn around the selected sticker; EDIT is offered on text stickers only.
     */
    private enum class Icon { DELETE, FLIP, SCALE, COPY, EDIT }

    /**
     * Decides what ACTION_MOVE does: nothing, move the centre, or scale and turn after a press on
     * the SCALE icon.
     */
    private enum class Mode { NONE, DRAG, SCALE }

    /** The stickers drawn; the manager hands over its data list. */
    var stickers: MutableList<StickerData> = mutableListOf()
        set(value) {
            // The old selection is not in the new list, so it is dropped.
            field = value
            current = null
            invalidate()
        }

    /** Called when a text sticker is tapped or its edit icon touched. */
    var onTapEdit: ((StickerData) -> Unit)? = null

    /**
     * Changed only by touches, addSticker, and refresh dropping it once it leaves the list.
     */
    var current: StickerData? = null
        private set

    private var showIcons = true
    private var showBorder = true
    private var bringToFront = false

    /**
     * Sizes are kept in dp in StickerConst and turned into pixels once; at density 3, a 1 dp
     * border stroke is 3 px.
     */
    private val density = resources.displayMetrics.density
    private val minSize = StickerConst.MIN_SIZE_DP * density
    private val iconSize = StickerConst.ICON_SIZE_DP * density
    private val textPadding = StickerConst.TEXT_PADDING_DP * density
    /**
     * Finger travel in pixels before a press counts as a drag; below it, an ACTION_UP on a text
     * sticker is a tap that opens the editor.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * A null entry makes onDraw draw a grey circle in that icon's place.
     */
    private val icons = mutableMapOf<Icon, Drawable?>()
    /**
     * Resolved once per font name; an unknown or empty name is cached as Typeface.DEFAULT.
     */
    private val typefaces = mutableMapOf<String, Typeface>()

    /**
     * One bitmap per url, shared by the background and every image sticker with that url.
     */
    private val bitmaps = mutableMapOf<String, Bitmap>()
    /**
     * Urls with a request in flight, so repeated refresh calls start one load per url.
     */
    private val loading = mutableSetOf<String>()
    /**
     * Compared by identity, so two stickers with equal fields are separate entries.
     */
    private val fitOnLoad: MutableSet<StickerData> = java.util.Collections.newSetFromMap(IdentityHashMap())
    private var backgroundUrl = ""
    private var fillBackground = true

    /**
     * Gesture state captured at ACTION_DOWN; moves are computed from these start values, not added
     * up step by step.
     */
    private var mode = Mode.NONE
    private var moved = false
    private val down = PointF()
    private val startCenter = PointF()
    private var startWidth = 0f
    private var startHeight = 0f
    private var startRotation = 0f
    private var startAngle = 0f
    private var startDistance = 0f

    init {
        var borderColor = Color.BLACK
        var borderAlpha = 128
        // The styleable ids may not be in the linked resource table: defaults stay then.
        runCatching {
            val a = context.obtainStyledAttributes(attrs, R.styleable.StickerView, defStyleAttr, 0)
            try {
                showIcons = a.getBoolean(R.styleable.StickerView_showIcons, showIcons)
                showBorder = a.getBoolean(R.styleable.StickerView_showBorder, showBorder)
                bringToFront = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, bringToFront)
                borderColor = a.getColor(R.styleable.StickerView_borderColor, borderColor)
                borderAlpha = a.getInteger(R.styleable.StickerView_borderAlpha, borderAlpha)
            } finally {
                // The TypedArray is recycled even when a getter throws.
                a.recycle()
            }
        }
        borderPaint.color = borderColor
        // An out-of-range XML alpha such as 300 is kept at 255.
        borderPaint.alpha = borderAlpha.coerceIn(0, 255)
        icons[Icon.DELETE] = drawable(R.drawable.ic_decoration_delete)
        icons[Icon.FLIP] = drawable(R.drawable.ic_decoration_flip)
        icons[Icon.SCALE] = drawable(R.drawable.ic_decoration_scale)
        icons[Icon.COPY] = drawable(R.drawable.ic_decoration_copy)
        icons[Icon.EDIT] = drawable(R.drawable.ic_decoration_edit)
    }

    /**
     * A drawable that fails to resolve gives null instead of an exception, so construction still
     * succeeds.
     */
    private fun drawable(id: Int): Drawable? = runCatching { ContextCompat.getDrawable(context, id) }.getOrNull()

    fun setBackgroundImage(url: String, fill: Boolean) {
        backgroundUrl = url
        fillBackground = fill
        load(url)
        invalidate()
    }

    /** Adds a sticker on top and selects it; image stickers take their bitmap's aspect when it arrives. */
    fun addSticker(data: StickerData, fitImage: Boolean = false) {
        // Appended last, so it is drawn on top and is the first hit on a later press.
        stickers.add(data)
        current = data
        if (fitImage) {
            fitOnLoad.add(data)
            // With the bitmap already cached the height is set now; otherwise load's callback does
            // it.
            bitmaps[data.value]?.let { fitImage(data, it) }
        }
        refresh()
    }

    /** Redraws after outside changes to the stickers, loading any new image. */
    fun refresh() {
        // load skips cached and loading urls, so this starts requests only for new images.
        stickers.filter { it.type == StickerConst.TYPE_IMAGE }.forEach { load(it.value) }
        // Drops a selection that the caller removed from the list, compared by identity.
        if (current != null && stickers.none { it === current }) current = null
        invalidate()
    }

    /** Box that fits [text] with [attributes], at most [maxWidth] wide. */
    fun measureText(text: String, attributes: AttributesText?, maxWidth: Float): StickerSize {
        val paint = textPaint(attributes)
        // Inner width is the one-line text width capped so the padded box fits maxWidth; text 500
        // px wide with maxWidth 400 and padding 8 gives 384 and wraps. At least 1 px keeps the
        // layout width positive.
        val inner = min(ceil(Layout.getDesiredWidth(text, paint)), maxWidth - 2 * textPadding).coerceAtLeast(1f)
        val layout = textLayout(text, paint, inner.toInt())
        // Neither side goes below minSize, so short text still gets a box large enough to grab.
        return StickerSize(
            max(inner + 2 * textPadding, minSize),
            max(layout.height + 2 * textPadding, minSize)
        )
    }

    private fun load(url: String?) {
        // loading.add returns false when a request for the url is already running.
        if (url.isNullOrEmpty() || bitmaps.containsKey(url) || !loading.add(url)) return
        val activity = context as? Activity
        // No request is started once the hosting Activity is destroyed.
        if (activity != null && activity.isDestroyed) return
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                loading.remove(url)
                bitmaps[url] = resource
                // Each sticker waiting on this url takes the bitmap's aspect. filter builds a new
                // list, so fitImage removing entries does not disturb the loop.
                fitOnLoad.filter { it.value == url }.forEach { fitImage(it, resource) }
                invalidate()
            }

            // The loading mark is cleared so a later refresh can retry; the sticker stays in
            // fitOnLoad.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                loading.remove(url)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                loading.remove(url)
                // A cleared bitmap is no longer drawn; the next refresh requests it again.
                bitmaps.remove(url)
                invalidate()
            }
        })
    }

    private fun fitImage(data: StickerData, bitmap: Bitmap) {
        fitOnLoad.remove(data)
        // Width stays and height follows the aspect: a 300 px wide sticker with a 400 × 200 bitmap
        // becomes 150 px tall, never less than minSize. A zero-width bitmap changes nothing but
        // still leaves fitOnLoad.
        if (bitmap.width > 0) data.size.height = max(data.size.width * bitmap.height / bitmap.width, minSize)
    }

    private fun typeface(font: String): Typeface = typefaces.getOrPut(font) {
        // getIdentifier returns 0 for an unknown name, and a font that fails to load also falls
        // back to the default.
        val id = if (font.isEmpty()) 0 else resources.getIdentifier(font, "font", context.packageName)
        (if (id != 0) runCatching { ResourcesCompat.getFont(context, id) }.getOrNull() else null) ?: Typeface.DEFAULT
    }

    private fun textPaint(a: AttributesText?): TextPaint {
        val attributes = a ?: AttributesText()
        // An unparsable colour string gives black.
        val color = runCatching { Color.parseColor(attributes.color) }.getOrDefault(Color.BLACK)
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = typeface(attributes.font)
            // The size is in sp, so text follows the system font scale.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, attributes.size, resources.displayMetrics)
            this.color = color
            // Alpha is a percentage applied to the colour's own alpha: colour alpha 255 at 50
            // gives 127.5, rounded to 128.
            alpha = (Color.alpha(color) * attributes.alpha.coerceIn(0f, 100f) / 100f).roundToInt()
        }
    }

    /**
     * measureText and drawSticker both lay out text here, so the measured box matches what is
     * drawn.
     */
    private fun textLayout(text: String, paint: TextPaint, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, max(width, 1))
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setIncludePad(false)
            .build()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn only once its bitmap is cached; fill stretches it to the view, otherwise fit keeps
        // its aspect.
        bitmaps[backgroundUrl]?.let { bg ->
            val view = RectF(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawBitmap(bg, null, if (fillBackground) view else fit(bg, view), bitmapPaint)
        }
        // List order is paint order, so the last sticker covers the others.
        stickers.forEach { drawSticker(canvas, it) }
        val selected = current ?: return
        if (showBorder) {
            canvas.save()
            // The border is drawn in the sticker's rotated frame but not flipped, so it matches
            // the hit box.
            transform(canvas, selected)
            canvas.drawRect(box(selected), borderPaint)
            canvas.restore()
        }
        // Icons stay upright and sit at the rotated corner points.
        if (showIcons) iconsOf(selected).forEach { (icon, p) ->
            val r = iconSize / 2
            val d = icons[icon]
            if (d != null) {
                d.setBounds((p.x - r).toInt(), (p.y - r).toInt(), (p.x + r).toInt(), (p.y + r).toInt())
                d.draw(canvas)
            } else {
                canvas.drawCircle(p.x, p.y, r, iconPaint)
            }
        }
    }

    private fun drawSticker(canvas: Canvas, data: StickerData) {
        val value = data.value
        if (value.isNullOrEmpty()) return
        canvas.save()
        transform(canvas, data)
        // Applied after rotation, so only the content mirrors around the sticker's own vertical
        // axis; the box and icons stay put.
        if (data.flip) canvas.scale(-1f, 1f)
        val box = box(data)
        if (data.type == StickerConst.TYPE_TEXT) {
            // Text wraps at the box width minus padding and is centred on the sticker's centre.
            val layout = textLayout(value, textPaint(data.attributes), (box.width() - 2 * textPadding).toInt())
            canvas.translate(-layout.width / 2f, -layout.height / 2f)
            layout.draw(canvas)
        } else {
            // An image not yet loaded draws nothing.
            bitmaps[value]?.let { canvas.drawBitmap(it, null, fit(it, box), bitmapPaint) }
        }
        canvas.restore()
    }

    /** Moves the canvas origin to the sticker's centre and turns it by its rotation. */
    private fun transform(canvas: Canvas, data: StickerData) {
        // Translating before rotating makes the sticker turn around its own centre.
        canvas.translate(data.center.x, data.center.y)
        canvas.rotate(data.rotation)
    }

    /**
     * Centred on the origin, matching the frame that transform sets up.
     */
    private fun box(data: StickerData): RectF {
        val w = data.size.width / 2
        val h = data.size.height / 2
        return RectF(-w, -h, w, h)
    }

    /** Largest rect of the bitmap's aspect centred in [into]. */
    private fun fit(bitmap: Bitmap, into: RectF): RectF {
        // A bitmap with a zero side is given the whole rect.
        if (bitmap.width <= 0 || bitmap.height <= 0) return into
        // A 400 × 200 bitmap into a 300 × 300 rect scales by min(0.75, 1.5) = 0.75 and fills x
        // 0..300, y 75..225.
        val scale = min(into.width() / bitmap.width, into.height() / bitmap.height)
        val w = bitmap.width * scale / 2
        val h = bitmap.height * scale / 2
        return RectF(into.centerX() - w, into.centerY() - h, into.centerX() + w, into.centerY() + h)
    }

    /** Point (fx * width / 2, fy * height / 2) of the sticker's box, in view coordinates. */
    private fun pointOf(data: StickerData, fx: Float, fy: Float): PointF {
        val x = fx * data.size.width / 2
        val y = fy * data.size.height / 2
        val rad = Math.toRadians(data.rotation.toDouble())
        val c = cos(rad).toFloat()
        val s = sin(rad).toFloat()
        // Rotates the local offset and adds the centre: at rotation 90 with size 100 × 50, corner
        // (1, 1) is local (50, 25) and lands at centre plus (-25, 50).
        return PointF(data.center.x + x * c - y * s, data.center.y + x * s + y * c)
    }

    private fun iconsOf(data: StickerData): Map<Icon, PointF> {
        // Delete top left, flip top right, copy bottom left, scale bottom right, all in the
        // sticker's own frame; the linked map keeps this draw order.
        val map = linkedMapOf(
            Icon.DELETE to pointOf(data, -1f, -1f),
            Icon.FLIP to pointOf(data, 1f, -1f),
            Icon.COPY to pointOf(data, -1f, 1f),
            Icon.SCALE to pointOf(data, 1f, 1f),
        )
        if (data.type == StickerConst.TYPE_TEXT) map[Icon.EDIT] = pointOf(data, 0f, -1f)
        return map
    }

    private fun contains(data: StickerData, x: Float, y: Float): Boolean {
        val rad = Math.toRadians(-data.rotation.toDouble())
        val dx = x - data.center.x
        val dy = y - data.center.y
        val lx = dx * cos(rad) - dy * sin(rad)
        val ly = dx * sin(rad) + dy * cos(rad)
        // The point is turned back by the rotation into the sticker's frame; points on the edge
        // count as inside.
        return kotlin.math.abs(lx) <= data.size.width / 2 && kotlin.math.abs(ly) <= data.size.height / 2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mode = Mode.NONE
                moved = false
                down.set(x, y)
                val selected = current
                // Of the icons within three quarters of an icon's size, the nearest wins.
                val icon = if (selected != null && showIcons) {
                    // The nearest icon within 3/4 of its size, so the middle of a smallest sticker still drags it.
                    iconsOf(selected).entries.map { it.key to hypot(it.value.x - x, it.value.y - y) }
                        .filter { it.second <= iconSize * 0.75f }.minByOrNull { it.second }?.first
                } else null
                // A press on an icon skips the hit test, so an icon lying over another sticker
                // still acts on the selected one.
                if (selected != null && icon != null) {
                    onIcon(selected, icon)
                } else {
                    // The last sticker in the list whose box holds the point wins; empty stickers
                    // are not drawn and cannot be hit. A miss clears the selection.
                    val hit = stickers.lastOrNull { !it.value.isNullOrEmpty() && contains(it, x, y) }
                    current = hit
                    if (hit != null) {
                        // With bringToFront the hit moves to the list end, so it is drawn on top
                        // and kept in that order.
                        if (bringToFront && stickers.remove(hit)) stickers.add(hit)
                        mode = Mode.DRAG
                        startCenter.set(hit.center.x, hit.center.y)
                    }
                }
                invalidate()
                // A press that selects nothing returns false and leaves the gesture to other
                // views; otherwise the parent is asked not to intercept, so a scroll view does not
                // take the drag.
                if (mode == Mode.NONE && current == null) return false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val selected = current ?: return true
                // Once past the slop the press stays a drag.
                if (!moved && hypot(x - down.x, y - down.y) > touchSlop) moved = true
                if (mode == Mode.DRAG && moved) {
                    // The centre stays inside the view: dragging to x = -20 keeps it at 0.
                    selected.center.x = (startCenter.x + x - down.x).coerceIn(0f, width.toFloat())
                    selected.center.y = (startCenter.y + y - down.y).coerceIn(0f, height.toFloat())
                    invalidate()
                } else if (mode == Mode.SCALE) {
                    scale(selected, x, y)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val selected = current
                // Only an ACTION_UP after an unmoved press on a text sticker opens the editor;
                // ACTION_CANCEL never does.
                if (event.actionMasked == MotionEvent.ACTION_UP && mode == Mode.DRAG && !moved &&
                    selected?.type == StickerConst.TYPE_TEXT
                ) {
                    onTapEdit?.invoke(selected)
                }
                mode = Mode.NONE
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun onIcon(data: StickerData, icon: Icon) {
        when (icon) {
            Icon.DELETE -> {
                // Removed by identity, so a copy with equal fields stays.
                stickers.removeAll { it === data }
                fitOnLoad.remove(data)
                current = null
            }
            Icon.FLIP -> data.flip = !data.flip
            Icon.COPY -> {
                val offset = StickerConst.COPY_OFFSET_DP * density
                // The result of data.copy with COPY_OFFSET_DP in pixels goes through addSticker,
                // so it lands on top and becomes the selection.
                addSticker(data.copy(offset, offset))
            }
            Icon.EDIT -> onTapEdit?.invoke(data)
            Icon.SCALE -> {
                mode = Mode.SCALE
                startWidth = data.size.width
                startHeight = data.size.height
                startRotation = data.rotation
                // down still holds the ACTION_DOWN point, because onIcon runs from ACTION_DOWN.
                startAngle = angle(data, down.x, down.y)
                startDistance = hypot(down.x - data.center.x, down.y - data.center.y)
            }
        }
    }

    /**
     * With y pointing down, a growing angle turns clockwise, the same way canvas.rotate turns.
     */
    private fun angle(data: StickerData, x: Float, y: Float) =
        Math.toDegrees(atan2((y - data.center.y).toDouble(), (x - data.center.x).toDouble())).toFloat()

    /** Scales and turns the sticker around its centre so that the scale icon follows the finger. */
    private fun scale(data: StickerData, x: Float, y: Float) {
        // A press too close to the centre gives no usable distance, so no scaling happens.
        if (startDistance < 1f) return
        // A finger 150 px from the centre after starting at 100 gives 1.5, so 200 × 100 becomes
        // 300 × 150; the second bound keeps the smaller side at least minSize.
        val factor = max(hypot(x - data.center.x, y - data.center.y) / startDistance, minSize / min(startWidth, startHeight).coerceAtLeast(1f))
        data.size.width = startWidth * factor
        data.size.height = startHeight * factor
        // The sticker turns as far as the finger has turned around the centre; % keeps the value
        // inside (-360, 360).
        data.rotation = (startRotation + angle(data, x, y) - startAngle) % 360f
    }
}
