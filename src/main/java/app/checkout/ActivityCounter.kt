/*
 * Counts the activities that are currently started, as a lifecycle callback object: each start
 * adds one to activeCount and each stop subtracts one, so a positive count means at least one
 * activity is started.
 */
package app.checkout

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityCounter : Application.ActivityLifecycleCallbacks {
    @JvmField
    @Volatile
    var activeCount: Int = 0

    override fun onActivityStarted(activity: Activity) {
        activeCount += 1
    }

    override fun onActivityStopped(activity: Activity) {
        // The count is clamped at zero, so a stop without a matching start cannot make it
        // negative.
        if (activeCount > 0) activeCount -= 1
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
