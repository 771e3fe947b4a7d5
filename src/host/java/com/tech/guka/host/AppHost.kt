package com.tech.guka.host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.SplashActivity
import com.tech.guka.server.StandInServer
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start. Robolectric is the host: it launches the launcher activity, SplashActivity, as a device would,
 * lets its 2 s pass, follows it to MainTabActivity and prints what the screen shows. The stand-in server is brought
 * up first and the guka.server setting points the app at it.
 */
object AppHost {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(HostRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class HostRun {
    @Test
    fun run() {
        val server = StandInServer()
        System.setProperty("guka.server", server.start())
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            println("== ${splash.javaClass.simpleName}")
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val main = Robolectric.buildActivity(MainTabActivity::class.java, shadowOf(splash).nextStartedActivity)
                .setup().get()
            // Lets the server's answers and the images arrive.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(30)
            }
            println("== ${main.javaClass.simpleName}")
            texts(main.window.decorView).forEach { println("  $it") }
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
                println("== dialog")
                texts(dialog.window!!.decorView).forEach { println("  $it") }
            }
        } finally {
            server.shutdown()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
