// Stand-in for the cn.basic.core Kotlin helpers, which no registry serves: dp to px and a coroutine on the main thread.
package cn.basic.core.ktx

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)

fun launchUI(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.Main, block = block)
