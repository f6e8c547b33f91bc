/*
 * Checks that a destroyed CollectHistoryActivity stops reacting to the event SplashAdActivity
 * posts when it ends. The screen is opened and an ad is cached through CYApplication, and then the
 * screen is destroyed. A splash ad page then runs to its end. The cached ad must still be the same
 * object afterwards, because a listening screen would have shown it and replaced it.
 */
package com.fennodor.ciyuan

import android.os.Looper
import com.fennodor.ciyuan.view.page.collect.CollectHistoryActivity
import com.fennodor.ciyuan.view.page.splash.SplashAdActivity
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * When SplashAdActivity ends it posts Event(2, true); a screen that has closed no longer answers
 * it, so the cached full-screen ad stays unshown.
 */
@RunWith(RobolectricTestRunner::class)
class EventPathTest {

    @Before
    fun setUp() {
        resetSettings()
    }

    /** Opens the bookmarks screen, lets its own opening ad run, and caches one ad. */
    private fun openScreenWithCachedAd(): Pair<org.robolectric.android.controller.ActivityController<CollectHistoryActivity>, Any> {
        val screen = Robolectric.buildActivity(CollectHistoryActivity::class.java).setup()
        // Idling before and after the preload runs the screen's posted start-up work and the
        // preload's own, so the cached ad is in place when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        CYApplication.instance.preloadFullScreenAd(screen.get())
        shadowOf(Looper.getMainLooper()).idle()
        return screen to CYApplication.instance.cachedFullScreenAd!!
    }

    private fun runSplashAdToItsEnd() {
        val splash = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        // Checked every 500 ms until the page closes on its own countdown.
        waitUntil(stepMs = 500) { splash.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun closedScreenNoLongerAnswersTheEvent() {
        val (screen, cached) = openScreenWithCachedAd()
        screen.pause().stop().destroy()
        runSplashAdToItsEnd()
        assertSame(cached, CYApplication.instance.cachedFullScreenAd)
    }
}
