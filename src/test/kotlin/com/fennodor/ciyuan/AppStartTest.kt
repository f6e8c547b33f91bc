/*
 * Follows a launcher start from SplashActivity to the home page. The splash is built from the
 * package's own launch intent. The intent it starts next is then used to build MainActivity, so
 * the home page gets whatever the splash put into that intent. Before that, the test checks that
 * the mod returned by ApiServer was stored in GlobalData.
 */
package com.fennodor.ciyuan

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start job, and the README's start command: the launcher activity runs against the API
 * stand-in until the home page shows its hot list.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsSplashThenHomeWithHotList() {
        ApiServer.start("on")
        resetSettings()
        val app = RuntimeEnvironment.getApplication() as CYApplication
        // The application Robolectric created must be the very object held in
        // CYApplication.instance, which the other tests read.
        assertTrue(CYApplication.instance === app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertTrue(splash.findViewById<TextView>(R.id.skipTextView) != null)

        var main: Intent? = null
        // Each read of nextStartedActivity removes the intent from the queue, so it is kept in
        // main the moment it appears.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals("on", GlobalData.initializeData!!.mod) // the server's mod, stored by the splash

        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // A missing view or adapter counts as zero, so the wait ends only when at least one hot
        // entry is bound.
        waitUntil { (home.findViewById<RecyclerView>(R.id.hot_list)?.adapter?.itemCount ?: 0) > 0 }
        println("Home page shown with ${home.findViewById<RecyclerView>(R.id.hot_list).adapter!!.itemCount} hot entries")
    }
}
