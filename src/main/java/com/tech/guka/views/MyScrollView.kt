package com.tech.guka.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports 1 to OnScrollChanged once it is scrolled past its own height, and 0 when back above it.
 */
class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    interface OnScrollChanged {
        fun onScrollShowUI(p: Int)
    }

    private var onScrollChanged: OnScrollChanged? = null

    fun setOnScrollChanged(listener: OnScrollChanged) {
        onScrollChanged = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged?.onScrollShowUI(if (t > height) 1 else 0)
    }
}
