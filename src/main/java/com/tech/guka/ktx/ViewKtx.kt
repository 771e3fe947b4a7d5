/*
 * View helpers: click listeners with and without tap throttling, visibility setters for one or
 * many views, and a Glide image loader that builds its transforms from flags.
 */
package com.tech.guka.ktx

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tech.guka.R

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

private const val CLICK_INTERVAL_MILLIS = 500L

/**
 * Like click, but a second tap on the same view within 500 ms is dropped.
 */
fun View.clickInterval(action: (View) -> Unit) {
    // Kept per listener, so each clickInterval call starts a fresh window, and 0 lets the first
    // tap through. Example: taps at 1000, 1300 and 1600 ms run, are dropped (300 < 500) and run
    // (600 ≥ 500); a dropped tap does not move the window.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MILLIS) {
            lastClick = now
            action(it)
        }
    }
}

fun View.gones() {
    visibility = View.GONE
}

fun View.visibles() {
    visibility = View.VISIBLE
}

fun gones(vararg views: View) = views.forEach { it.gones() }

fun visibles(vararg views: View) = views.forEach { it.visibles() }

/**
 * Loads url with Glide. radius rounds the corners in px; isGif decodes an animated GIF.
 */
fun ImageView.load(
    url: String?,
    radius: Int = 0,
    isCenterCrop: Boolean = false,
    isCenterInside: Boolean = false,
    isCrossFade: Boolean = false,
    isGif: Boolean = false
) {
    // Applied in list order, so corners are rounded after cropping; radius 16 with isCenterCrop
    // gives CenterCrop, then RoundedCorners(16).
    val transforms = listOfNotNull(
        if (isCenterCrop) CenterCrop() else null,
        if (isCenterInside) CenterInside() else null,
        if (radius > 0) RoundedCorners(radius) else null
    )
    // With no flags set, no transform call is made and only the placeholder and error image apply.
    val options = RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
        .let { if (transforms.isEmpty()) it else it.transform(*transforms.toTypedArray()) }
    // A GIF request ignores isCrossFade.
    if (isGif) {
        Glide.with(this).asGif().load(url).apply(options).into(this)
    } else {
        val request = Glide.with(this).load(url).apply(options)
        (if (isCrossFade) request.transition(DrawableTransitionOptions.withCrossFade()) else request).into(this)
    }
}
