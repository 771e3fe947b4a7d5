// Stand-in for BRV's PageRefreshLayout (com.drake.brv), which no registry serves: the SmartRefreshLayout it extends,
// whose refresh and load-more calls the app uses.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs)
