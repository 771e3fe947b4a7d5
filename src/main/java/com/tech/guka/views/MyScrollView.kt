package com.tech.guka.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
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

    /**
     * Measures the content with an unbounded height (as NestedScrollView does), so a RecyclerView inside lays out all
     * of its rows instead of only those that fit the viewport.
     */
    override fun measureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) {
        val lp = child.layoutParams as MarginLayoutParams
        val width = getChildMeasureSpec(
            widthSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed, lp.width
        )
        child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }
}
