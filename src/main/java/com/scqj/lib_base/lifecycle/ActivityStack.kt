/*
 * Nothing is recorded until register is called with the Application, so activities created before
 * then are never listed. getTopActivity returns the newest activity still alive, which is not
 * necessarily the one in front. The finish methods only ask activities to finish; an activity
 * leaves the list when its onActivityDestroyed arrives.
 */
package com.scqj.lib_base.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.LinkedList

/** The app's open activities, oldest first, kept from the Application's lifecycle callbacks. */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = LinkedList<Activity>()

    companion object {
        private val stack by lazy { ActivityStack() }

        @JvmStatic
        fun getInstance(): ActivityStack = stack
    }

    fun register(application: Application) {
        // Unregistering first makes a repeated register harmless, so the callbacks are never added
        // twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getTopActivity(): Activity? = activities.lastOrNull()

    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishActivity(context: Context) {
        (context as? Activity)?.finish()
    }

    fun finishAllActivities() {
        // Iterates over a copy so that removals made by onActivityDestroyed cannot disturb the
        // loop.
        activities.toList().forEach { it.finish() }
    }

    fun finishAll() = finishAllActivities()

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
