/*
 * Runs the cold start from launchSplashActivity against ApiServer in mod "on" or "off" and checks
 * what the splash does with ads. With ads on, the splash fills splashContainer with an ad view,
 * and CYApplication.cachedFullScreenAd holds a preloaded full-screen ad. MainActivity opens after
 * that, and the home page's reward dialog comes up once that ad was used and a new one preloaded.
 * With ads off, the splash asks for consent and preloads nothing. The no-ad reward is read from
 * the global_data preferences, so the third test writes an aged reward there directly.
 */
package com.fennodor.ciyuan

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ads at the cold start: the splash sets up the ad SDK only with mod "on" and no fresh no-ad reward. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    /**
     * A getter, so each access reads CYApplication.instance for the current test.
     */
    private val app get() = CYApplication.instance

    @Before
    fun setUp() = resetSettings()

    @Test
    fun modOnShowsSplashAdThenHomeWithRewardOfferAfterFullScreenAd() {
        ApiServer.start("on")
        val splash = launchSplashActivity().get()
        val container = splash.findViewById<ViewGroup>(R.id.splashContainer)
        // Both the splash ad view and the preloaded full-screen ad must be in place before the
        // checks below.
        waitUntil { container.childCount > 0 && app.cachedFullScreenAd != null }
        assertEquals("广告", (container.getChildAt(0) as TextView).text)
        // Kept so the end of the test can compare by identity.
        val preloaded = app.cachedFullScreenAd
        val shownAt = SystemClock.uptimeMillis()

        var main: Intent? = null
        // nextStartedActivity takes the intent off the queue, so it is saved in main on the poll
        // where it first appears.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue(SystemClock.uptimeMillis() - shownAt < 5_000) // the ad's close, not the 14.4 s countdown

        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        waitUntil { fragment.childFragmentManager.findFragmentByTag("rewardDialog") != null }
        // The start-up full-screen ad used the preloaded one, which a new preload replaced.
        assertTrue(app.cachedFullScreenAd.let { it != null && it !== preloaded })
    }

    @Test
    fun modOffMakesNoAdCallsAndAsksForConsent() {
        ApiServer.start("off")
        val splash = launchSplashActivity().get()
        waitUntil { splash.supportFragmentManager.findFragmentByTag("AuthorizationDialog") != null }
        // Four more seconds of looper time let any delayed ad work run before the test checks that
        // there was none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, splash.findViewById<ViewGroup>(R.id.splashContainer).childCount)
        assertNull(app.cachedFullScreenAd)
    }

    @Test
    fun noAdRewardOlderThan24HoursNoLongerSkipsAds() {
        ApiServer.start("on")
        // A reward earned 25 hours ago, as the app stores it (GlobalData.saveNoAdReward).
        app.getSharedPreferences("global_data", Context.MODE_PRIVATE).edit()
            .putLong("noAdReward", System.currentTimeMillis() - 25 * 3600_000L).commit()
        // The stored timestamp is positive, so the splash sees a reward; only its age can make it
        // show ads.
        assertTrue(GlobalData.getNoAdReward() > 0)
        val splash = launchSplashActivity().get()
        val container = splash.findViewById<ViewGroup>(R.id.splashContainer)
        // waitUntil throws if the ads never appear, so reaching the end shows the aged reward was
        // ignored.
        waitUntil { container.childCount > 0 && app.cachedFullScreenAd != null }
    }
}
