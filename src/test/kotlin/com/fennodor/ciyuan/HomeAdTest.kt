/*
 * Tests the home page's ad flows after a full launch, and supplies the launch helpers the other
 * tests use. launchToHome starts ApiServer with the given mod and builds the splash from the
 * launch intent. It then waits up to 30 s for the intent the splash starts, builds MainActivity
 * from it, and with mod "on" also waits for the rewardDialog. LaunchedHome keeps both controllers,
 * so tests can close them and reach MainFragment's dialogs by tag. Tests that need a verified
 * reward switch it on with TTAdSdk.setStandInRewardVerified and off again in finally.
 */
package com.fennodor.ciyuan

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app as the launcher starts it: the splash, then the home page with its MainFragment. */
class LaunchedHome(val splash: ActivityController<SplashActivity>, val main: ActivityController<MainActivity>) {
    /**
     * single() fails the test if MainFragment is absent or attached more than once.
     */
    val fragment: MainFragment
        get() = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /**
     * Null while no dialog with that tag is attached, which the wait loops rely on.
     */
    fun dialog(tag: String) = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    fun click(dialogTag: String, id: Int) = dialog(dialogTag)!!.requireView().findViewById<View>(id).performClick()
}

/**
 * Built from the package's launch intent, as the launcher would start it.
 */
fun launchSplashActivity(): ActivityController<SplashActivity> {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
}

/** Launcher → splash (API stand-in mod) → home; with mod "on" it waits for the start-up reward offer. */
fun launchToHome(mod: String = "on"): LaunchedHome {
    ApiServer.start(mod)
    val splash = launchSplashActivity()
    var main: Intent? = null
    // Each read of nextStartedActivity removes the intent, so it is kept as soon as it appears.
    waitUntil(30_000) { shadowOf(splash.get()).nextStartedActivity?.also { main = it } != null }
    val home = LaunchedHome(splash, Robolectric.buildActivity(MainActivity::class.java, main).setup())
    // Only mod "on" brings the start-up offer; waiting for it keeps tests from acting before it is
    // attached.
    if (mod == "on") waitUntil { home.dialog("rewardDialog") != null }
    return home
}

/** Ads on the home page: the start-up offer, the feed ad and the two reward-gated entries. */
@RunWith(RobolectricTestRunner::class)
class HomeAdTest {
    private val app get() = CYApplication.instance

    @Before
    fun setUp() = resetSettings()

    private fun latestDialogTexts(): List<String> {
        // Gives no texts when the latest dialog is not an AlertDialog or has closed.
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return emptyList()
        // Walks the view tree depth first, so the title, message and button texts all count.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return if (dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }

    @Test
    fun decliningTheOfferShowsFullScreenAdThenConsentCheck() {
        val home = launchToHome()
        val preloaded = app.cachedFullScreenAd
        assertNotNull(preloaded)
        // The consent dialog is not shown while the offer is still open.
        assertTrue(home.dialog("AuthorizationDialog") == null)

        // Declining shows the preloaded full-screen ad, and the AuthorizationDialog follows once
        // that ad closes.
        home.click("rewardDialog", R.id.cancelText)
        waitUntil { home.dialog("AuthorizationDialog")?.dialog?.isShowing == true }
        // The preloaded ad was shown, and replaced by a new preload when it closed.
        assertTrue(app.cachedFullScreenAd.let { it != null && it !== preloaded })
        assertTrue(home.dialog("rewardDialog") == null)
    }

    @Test
    fun acceptingTheOfferPlaysRewardThenFullScreenAdAndClearsLoading() {
        val home = launchToHome()
        val preloaded = app.cachedFullScreenAd

        home.click("rewardDialog", R.id.buttonRow)
        waitUntil { app.cachedFullScreenAd.let { it != null && it !== preloaded } }
        // The loading shown while the reward ad loads must not stay over the home page.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(home.dialog("AuthorizationDialog") == null)
    }

    @Test
    fun aFullScreenAdThatFailsToLoadStillHandsBack() {
        var handedBack = 0
        // Built directly over a MainActivity that is created but not set up, so the failure paths
        // run without a launch.
        val listener = FullScreenLoadListener(false, app, Robolectric.buildActivity(MainActivity::class.java).get()) { handedBack++ }
        listener.onError(-1, "offline")
        listener.onFullScreenVideoCached(null)
        // An error and a cache callback with no ad each hand back once, giving 2.
        assertEquals(2, handedBack)
    }

    @Test
    fun feedAdShowsAndDislikeLoadsAnother() {
        val container = launchToHome().fragment.adContainer
        waitUntil { container.childCount == 1 }
        val first = container.getChildAt(0)

        // The new view must be a different object, so it comes from a second load rather than from
        // the first view again.
        first.performClick() // the stand-in's dislike
        waitUntil { container.childCount == 1 && container.getChildAt(0) !== first }
    }

    @Test
    fun nightModeWithoutVerifiedRewardShowsFailureAndSavesNothing() {
        val home = launchToHome()
        // With mod "on" the night-mode entry is visible.
        assertEquals(View.VISIBLE, home.fragment.nightModeText.visibility)

        home.fragment.nightModeText.performClick()
        // The reward is unverified by default, so the result dialog shows the failure text and
        // Settings.isDark stays false.
        waitUntil { "激活失败！" in latestDialogTexts() }
        assertFalse(Settings.isDark)
    }

    @Test
    fun nightModeWithVerifiedRewardIsSavedAndAppliedAtNextStart() {
        try {
            val home = launchToHome()
            TTAdSdk.setStandInRewardVerified(true)
            home.fragment.nightModeText.performClick()
            waitUntil { "激活成功！" in latestDialogTexts() }
            assertTrue(Settings.isDark)
            // The setting is saved but not applied: the running app stays in day mode.
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

            // Next start: the screens close, and the application's onCreate runs again.
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            home.main.pause().stop().destroy()
            home.splash.pause().stop().destroy()
            // Calling onCreate again plays the next start, which must apply the saved night mode.
            app.onCreate()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            TTAdSdk.setStandInRewardVerified(false)
            resetSettings()
            // Night mode is process-wide, so it is reset for later tests.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    @Test
    fun noAdRewardTwiceSavesRewardAndNextSplashSkipsAds() {
        try {
            val home = launchToHome()
            TTAdSdk.setStandInRewardVerified(true)
            home.fragment.noAdText.performClick()
            waitUntil { home.dialog("noAdDialog")?.dialog?.isShowing == true }
            // The first reward only opens noAdDialog and stores no time yet.
            assertEquals(0L, GlobalData.getNoAdReward())

            home.click("noAdDialog", R.id.no_ad_confirm) // the second reward video
            waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_ad_success) }
            // The stored value is the wall-clock time of the second reward, checked to within a
            // minute.
            assertTrue(Math.abs(System.currentTimeMillis() - GlobalData.getNoAdReward()) < 60_000)

            // The next splash: no ad SDK set-up, so no splash ad and no new preload; the countdown ends it.
            val preloaded = app.cachedFullScreenAd
            val start = SystemClock.uptimeMillis()
            val splash = launchSplashActivity().get()
            waitUntil(30_000) { shadowOf(splash).nextStartedActivity != null }
            // With no splash ad, only the countdown ends the splash, at least 14 s after it
            // starts.
            assertTrue(SystemClock.uptimeMillis() - start >= 14_000)
            assertEquals(0, splash.findViewById<ViewGroup>(R.id.splashContainer).childCount)
            // The same cached object shows that no new preload was made.
            assertSame(preloaded, app.cachedFullScreenAd)
        } finally {
            TTAdSdk.setStandInRewardVerified(false)
        }
    }

    @Test
    fun rewardEntriesAreHiddenWithModOff() {
        GlobalData.putIsAuthorization()
        val home = launchToHome("off")
        // With mod "off" both reward entries are INVISIBLE, which keeps their space in the layout,
        // unlike GONE.
        assertEquals(View.INVISIBLE, home.fragment.nightModeText.visibility)
        assertEquals(View.INVISIBLE, home.fragment.noAdText.visibility)
    }
}
