// Stand-in for BackgroundLibrary (com.noober.background.view), which no registry serves: the plain Android views; the
// library's bl_ drawing attributes are not read, the layouts give plain backgrounds instead.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView

class BLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

class BLFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class BLLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

class BLRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)

class BLView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
