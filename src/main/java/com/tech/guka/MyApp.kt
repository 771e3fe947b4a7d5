/*
 * Hilt application class: onCreate stores the app as the shared context, initializes MMKV before
 * any storage use and registers AppLifecycle so that each activity created afterwards is tracked.
 */
package com.tech.guka

import android.app.Application
import android.content.Context
import com.tech.guka.feature.AppLifecycle
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws.
         */
        lateinit var mContext: Context

        /**
         * Length of the promo plans' countdown, which restarts when it ends.
         */
        var countDownMillis = 2 * 60 * 60 * 1000L
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(AppLifecycle)
    }
}
