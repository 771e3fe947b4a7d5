// Stand-in for the ColorPicker library (com.github.gzuliyujiang.colorpicker), which no registry serves: a hue/saturation panel drawn in code that drives a BrightnessGradientView.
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

/** Hue runs 0..360 from left to right, saturation 1..0 from top to bottom, at full brightness. */
class ColorGradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val hsv = floatArrayOf(0f, 1f, 1f)
    private var radius = 0f
    private var brightnessView: BrightnessGradientView? = null
    private val rect = RectF()
    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /** The view that shows the brightness of the colour picked here and reports the result. */
    fun setBrightnessGradientView(view: BrightnessGradientView) {
        brightnessView = view
    }

    /** Corner radius in px. */
    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /** Moves this view and the linked brightness view to [color]; the brightness view reports it. */
    fun setColor(color: Int) {
        val picked = FloatArray(3)
        Color.colorToHSV(color, picked)
        hsv[0] = picked[0]
        hsv[1] = picked[1]
        invalidate()
        brightnessView?.setHsv(picked, Color.alpha(color))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, HUES, null, Shader.TileMode.CLAMP)
        whitePaint.shader =
            LinearGradient(0f, 0f, 0f, h.toFloat(), Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, radius, radius, huePaint)
        canvas.drawRoundRect(rect, radius, radius, whitePaint)
        val x = hsv[0] / 360f * width
        val y = (1 - hsv[1]) * height
        val r = 6 * resources.displayMetrics.density
        pointerPaint.color = Color.BLACK
        canvas.drawCircle(x, y, r + pointerPaint.strokeWidth, pointerPaint)
        pointerPaint.color = Color.WHITE
        canvas.drawCircle(x, y, r, pointerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0 || height == 0) return false
        parent?.requestDisallowInterceptTouchEvent(true)
        hsv[0] = (event.x / width).coerceIn(0f, 1f) * 360f
        hsv[1] = 1 - (event.y / height).coerceIn(0f, 1f)
        invalidate()
        brightnessView?.setHueSaturation(hsv[0], hsv[1])
        return true
    }

    private companion object {
        val HUES = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)
    }
}
