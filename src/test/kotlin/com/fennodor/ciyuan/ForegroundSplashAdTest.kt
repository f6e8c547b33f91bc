/*
 * Covers SplashAdActivity in two ways. The first test launches to home, sends the whole process to
 * the background, and expects a SplashAdActivity start on return. It then expects that page's ad,
 * and finally a new cached full-screen ad once the home page has shown the preloaded one. The
 * second test drives the page with the main looper's clock, timing every step from the page's
 * start, and records the events it posts through EventDispatcher.
 */
package com.fennodor.ciyuan

import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.fennodor.ciyuan.view.page.splash.SplashAdActivity
import event.Event
import event.EventDispatcher
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Ads on return from the background: SplashAdActivity, then a full-screen ad on the open screen. */
@RunWith(RobolectricTestRunner::class)
class ForegroundSplashAdTest {
    /**
     * Getters rather than stored values, so each read reaches the current application and main
     * looper.
     */
    private val app get() = CYApplication.instance
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        resetSettings()
    }

    @Test
    fun returnFromBackgroundShowsSplashAdThenFullScreenAd() {
        // The host's part: Android runs the lifecycle-process provider before any activity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val home = launchToHome()
        var pageController: ActivityController<SplashAdActivity>? = null
        try {
            home.splash.pause().stop().destroy()
            // Clears what the splash started during launch, so the only intent read later is the
            // one the return starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            home.main.pause().stop()
            // A second in the background must start nothing; the ad page waits for the return.
            looper.idleFor(Duration.ofSeconds(1))
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

            home.main.restart().resume()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(SplashAdActivity::class.java.name, intent.component!!.className)
            // Kept so that a different cached ad later shows that this one was shown and replaced.
            val preloaded = app.cachedFullScreenAd
            pageController = Robolectric.buildActivity(SplashAdActivity::class.java, intent).setup()
            val page = pageController.get()
            val adLayout = page.findViewById<ViewGroup>(R.id.splashAdLayout)
            waitUntil { adLayout.childCount > 0 }
            waitUntil { page.isFinishing } // the splash ad closes after 3 s
            // The home page answers Event(2) with the preloaded full-screen ad, replaced after it closes.
            waitUntil { app.cachedFullScreenAd.let { it != null && it !== preloaded } }
        } finally {
            // Leave the process-wide lifecycle stopped for later tests.
            pageController?.pause()?.stop()?.destroy()
            home.main.pause().stop().destroy()
            looper.idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun splashAdPageEndsBySkipInSecondHalfOrByCountdown() {
        val events = mutableListOf<Event>()
        val receiver: (Event) -> Unit = { events += it }
        EventDispatcher.register(receiver)
        try {
            var start = SystemClock.uptimeMillis()
            // Turns an offset from start into an idle span, so each call moves the clock to start
            // plus ms however long the earlier steps took.
            fun idleTo(ms: Long) = looper.idleFor(Duration.ofMillis(start + ms - SystemClock.uptimeMillis()))
            val page = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
            val skip = page.findViewById<TextView>(R.id.adSkipText)
            // At 3.5 s a tap on the skip label is ignored; by 6 s the same tap closes the page.
            idleTo(3_500) // the label still counts down
            skip.performClick()
            looper.idle()
            assertFalse(page.isFinishing)
            idleTo(6_000) // second half: the label skips
            skip.performClick()
            looper.idle()
            assertTrue(page.isFinishing)
            assertEquals(0, page.findViewById<ViewGroup>(R.id.splashAdLayout).childCount) // no ad without mod "on"

            // The second page is never tapped, so it must end on its countdown, between 9.8 s and
            // 10.2 s after it starts.
            start = SystemClock.uptimeMillis()
            val left = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
            idleTo(9_800)
            assertFalse(left.isFinishing)
            idleTo(10_200)
            assertTrue(left.isFinishing)
            // Ending by skip and ending by countdown post the same Event(2, true), once per page.
            assertEquals(listOf(2 to true, 2 to true), events.map { it.type to it.data })
        } finally {
            // Unregistered so the receiver does not collect events from later tests.
            EventDispatcher.unregister(receiver)
        }
    }
}
