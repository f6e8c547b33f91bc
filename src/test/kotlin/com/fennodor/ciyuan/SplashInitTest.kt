package com.fennodor.ciyuan

import app.util.isModOn
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The splash fetches the initialize config and stores it for the rest of the app. */
@RunWith(RobolectricTestRunner::class)
class SplashInitTest {

    @Test
    fun splashStoresServerMod() {
        ApiServer.start("on")
        resetSettings()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { GlobalData.initializeData != null }
        assertEquals("on", GlobalData.initializeData!!.mod)
        assertTrue(isModOn())
    }
}
