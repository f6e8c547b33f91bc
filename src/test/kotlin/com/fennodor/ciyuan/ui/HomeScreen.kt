/*
 * Test fixture for the home page. The constructor starts ApiServer, resets settings, stores
 * consent if asked, sets up MainActivity and waits for the reward dialog, so every test starts
 * from the same screen. main is the MainFragment of the shown tab. click, top, openPage and
 * webView all work on that fragment's views and its fragment_container. The top-level tap and
 * nextStarted wrap their steps in waitUntil, so tests don't race fragment transactions or activity
 * starts.
 */
package com.fennodor.ciyuan.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fennodor.ciyuan.ApiServer
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.resetSettings
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.webview.WebViewFragment
import com.fennodor.ciyuan.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The home page as SplashActivity opens it: MainActivity with its MainFragment for tab 0, after
 * the start-up ad sequence has reached its RewardDialog (left open; it does not block clicks).
 */
class HomeScreen(authorized: Boolean = true) {
    /**
     * Built but not set up until init, so the activity exists for the field below before its
     * lifecycle runs.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    val activity: MainActivity = controller.get()
    /**
     * Assigned in init once a MainFragment is shown with its view.
     */
    var main: MainFragment

    init {
        ApiServer.start("on")
        resetSettings()
        // Consent is stored before setup, so it is already in place when the activity starts.
        if (authorized) GlobalData.putIsAuthorization()
        controller.setup()
        main = shownHome()
        waitUntil { main.childFragmentManager.findFragmentByTag("rewardDialog") != null }
    }

    /** The MainFragment of the tab on screen: the last added one not hidden, drawn on top. */
    fun shownHome(): MainFragment {
        waitUntil { activity.supportFragmentManager.fragments.any { it is MainFragment && !it.isHidden && it.view != null } }
        // The fragments list is in add order, so last gives the newest visible MainFragment; the
        // wait above makes sure one exists with a view.
        return activity.supportFragmentManager.fragments.last { it is MainFragment && !it.isHidden } as MainFragment
    }

    /**
     * check fails the test if performClick returns false, meaning the view had no click listener.
     */
    fun click(id: Int) = check(main.requireView().findViewById<View>(id).performClick())

    /** The panel on top of the home page's fragment_container. */
    fun top(): Fragment? = main.childFragmentManager.findFragmentById(R.id.fragment_container)

    /** Opens a quick link and waits for its page to load. */
    fun openPage(tabId: Int, url: String): WebView {
        click(tabId)
        // Waits both for the WebViewFragment's view and for the WebView's last loaded URL to equal
        // url.
        waitUntil { (top() as? WebViewFragment)?.view != null && shadowOf(webView()).lastLoadedUrl == url }
        return webView()
    }

    fun webView(): WebView = (top() as WebViewFragment).requireView().findViewById(R.id.web_view)

    /** Opens the menu and taps one of its entries. */
    fun menu(id: Int) {
        (main.childFragmentManager.findFragmentByTag("menuDialog") as? DialogFragment)?.dismiss()
        // Any open menu is dismissed first and its removal committed, so the tap below finds the
        // new menu and not the old one.
        waitUntil { main.childFragmentManager.findFragmentByTag("menuDialog") == null }
        click(R.id.menu_button)
        tap(main.childFragmentManager, "menuDialog", id)
    }
}

/** Taps a view of the dialog (or fragment) with this tag, once it has its view. */
fun tap(fm: FragmentManager, tag: String, id: Int) {
    // The fragment is looked up again after the wait, since it can appear only once its
    // transaction runs.
    waitUntil { fm.findFragmentByTag(tag)?.view != null }
    check(fm.findFragmentByTag(tag)!!.requireView().findViewById<View>(id).performClick())
    // One more looper step runs what the click posted.
    waitUntil { true }
}

/** The next started activity of this class, skipping others (e.g. SplashAdActivity). */
fun nextStarted(activity: Activity, cls: Class<*>): Intent {
    var found: Intent? = null
    waitUntil {
        // Each nextStartedActivity call takes one intent off the queue, so intents of other
        // classes are dropped while searching; the sequence ends when the queue gives null.
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            ?.also { found = it } != null
    }
    return found!!
}
