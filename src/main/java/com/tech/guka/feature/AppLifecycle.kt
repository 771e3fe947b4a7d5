package com.tech.guka.feature

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the activities that are alive, so code without one at hand can start screens from the top one.
 */
object AppLifecycle : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun latestActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
