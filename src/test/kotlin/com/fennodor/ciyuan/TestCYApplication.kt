/*
 * Replaces CYApplication under Robolectric. onCreate registers a bound
 * MultiInstanceInvalidationService before super.onCreate, so databases opened during the app's own
 * start-up find it. onTerminate walks activityStack, runs pause, stop and destroy on each
 * activity, then calls super.
 */
package com.fennodor.ciyuan

import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry

/**
 * Robolectric creates this in place of CYApplication. It does the host's part that Android would:
 * binding Room's invalidation service, which the databases ask for when they open, and ending the
 * activities a test left open, so their timers and draws don't run into the next test.
 */
class TestCYApplication : CYApplication() {
    override fun onCreate() {
        // The service is created and its binder registered before super.onCreate, since anything
        // super opens may bind at once.
        val service = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, MultiInstanceInvalidationService::class.java),
            service.onBind(Intent(this, MultiInstanceInvalidationService::class.java))
        )
        super.onCreate()
    }

    override fun onTerminate() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // A copy of the stack is walked, so changes to activityStack during the callbacks don't
        // disturb the loop.
        activityStack?.toList()?.forEach { activity ->
            runCatching { instrumentation.callActivityOnPause(activity) }
            // Each step sits in runCatching, so a callback that throws, such as for an activity
            // already stopped, doesn't keep the other steps or activities from running.
            runCatching { instrumentation.callActivityOnStop(activity) }
            runCatching { instrumentation.callActivityOnDestroy(activity) }
        }
        super.onTerminate()
    }
}
