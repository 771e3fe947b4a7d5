// Stand-in for the ColorPicker library (com.github.gzuliyujiang.colorpicker), which no registry serves: a brightness bar drawn in code that reports the picked colour.
package com.github.gzuliyujiang.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

fun interface OnColorChangedListener {
    fun onColorChanged(view: BrightnessGradientView, color: Int)
}

/**
 * Brightness of the hue/saturation picked in a ColorGradientView: full at the top (or right when
 * wider than tall), black at the bottom (or left).
 */
class BrightnessGradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val hsv = floatArrayOf(0f, 1f, 1f)
    private var alphaValue = 255
    private var radius = 0f
    private var listener: OnColorChangedListener? = null
    private val rect = RectF()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    private val vertical get() = height > width

    /** Corner radius in px. */
    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /** Called with the ARGB colour each time either linked view changes it. */
    fun setOnColorChangedListener(listener: OnColorChangedListener?) {
        this.listener = listener
    }

    internal fun setHueSaturation(hue: Float, saturation: Float) {
        hsv[0] = hue
        hsv[1] = saturation
        changed()
    }

    internal fun setHsv(values: FloatArray, alpha: Int) {
        values.copyInto(hsv)
        alphaValue = alpha
        changed()
    }

    private fun changed() {
        updateShader()
        invalidate()
        listener?.onColorChanged(this, Color.HSVToColor(alphaValue, hsv))
    }

    private fun updateShader() {
        if (rect.isEmpty) return
        val full = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
        barPaint.shader = if (vertical) {
            LinearGradient(0f, 0f, 0f, rect.bottom, full, Color.BLACK, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, rect.right, 0f, Color.BLACK, full, Shader.TileMode.CLAMP)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        updateShader()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, radius, radius, barPaint)
        val x = if (vertical) width / 2f else hsv[2] * width
        val y = if (vertical) (1 - hsv[2]) * height else height / 2f
        val r = minOf(width, height) / 2f - pointerPaint.strokeWidth
        pointerPaint.color = Color.BLACK
        canvas.drawCircle(x, y, r, pointerPaint)
        pointerPaint.color = Color.WHITE
        canvas.drawCircle(x, y, r - pointerPaint.strokeWidth, pointerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0 || height == 0) return false
        parent?.requestDisallowInterceptTouchEvent(true)
        hsv[2] = if (vertical) 1 - (event.y / height).coerceIn(0f, 1f) else (event.x / width).coerceIn(0f, 1f)
        changed()
        return true
    }
}
