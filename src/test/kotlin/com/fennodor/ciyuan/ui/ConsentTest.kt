/*
 * Tests the consent dialog in its two places. On the splash, ApiServer runs in mod "off", where
 * the splash asks for consent; confirming stores the choice in GlobalData and moves on to
 * MainActivity. With consent already stored, the splash only waits out its countdown. On the home
 * page, HomeScreen(authorized = false) leaves consent unstored, so declining the reward dialog
 * brings up the consent dialog.
 */
package com.fennodor.ciyuan.ui

import com.fennodor.ciyuan.ApiServer
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.splash.SplashActivity
import com.fennodor.ciyuan.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The consent (authorization) dialog, from the splash with mod "off" and from the home page after
 * the reward offer is declined. Its cancel button ends the process, so it is never tapped here.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {


    @Test
    fun splashConsentConfirmStoresChoiceAndGoesOn() {
        ApiServer.start("off")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // tap waits until the dialog has a view before clicking confirm.
        tap(splash.supportFragmentManager, "AuthorizationDialog", R.id.auth_confirm)
        assertTrue(GlobalData.getIsAuthorization())
        nextStarted(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithConsentStoredGoesOnWithoutAsking() {
        ApiServer.start("off")
        GlobalData.putIsAuthorization()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The countdown alone ends the splash (14.4 s).
        waitUntil(stepMs = 500) { splash.isFinishing }
        assertNull(splash.supportFragmentManager.findFragmentByTag("AuthorizationDialog"))
        // nextStarted skips other started activities and throws through waitUntil if MainActivity
        // never starts.
        nextStarted(splash, MainActivity::class.java)
    }

    @Test
    fun homeAsksForConsentAfterRewardDeclined() {
        val home = HomeScreen(authorized = false)
        val fm = home.main.childFragmentManager
        tap(fm, "rewardDialog", R.id.cancelText)
        tap(fm, "AuthorizationDialog", R.id.auth_confirm)
        assertTrue(GlobalData.getIsAuthorization())
        // Confirm dismisses the dialog, and the home activity stays open.
        waitUntil { fm.findFragmentByTag("AuthorizationDialog") == null }
        assertFalse(home.activity.isFinishing)
    }
}
