/*
 * Drives the browser flow on MainActivity. Tapping tab_baidu opens a WebViewFragment in the home
 * page's fragment_container, finishing the load writes history, and the collect icon writes a
 * bookmark. Each test first starts ApiServer and clears settings, bookmarks and history, so every
 * test begins from empty stores. The helpers are used in order: openHome, openedPage to wait for
 * the load, finishLoading to fire the page-finished callback by hand, and openListsFromMenu to
 * reach CollectHistoryActivity through the menu dialog. The result of that screen is later handed
 * back to MainActivity.
 */
package com.fennodor.ciyuan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.database.CollectDataManager
import com.fennodor.ciyuan.database.HistoryDataManager
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.bean.CollectData
import com.fennodor.ciyuan.view.page.collect.CollectHistoryActivity
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.MenuDialog
import com.fennodor.ciyuan.view.page.main.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pages opened in the browser become history (not in private mode) and bookmarks, both listed in
 * CollectHistoryActivity, where they can be deleted or picked to open again.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkHistoryTest {
    /**
     * Compared with lastLoadedUrl, so it must match the loaded address exactly, with no trailing
     * slash.
     */
    private val baidu = "https://www.baidu.com"

    @Before
    fun setUp() {
        ApiServer.start("on")
        resetSettings()
        CollectDataManager.clear()
        HistoryDataManager.clear()
    }

    private fun openHome(): Pair<MainActivity, MainFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted main-looper work so MainFragment is attached before it is looked up;
        // first() throws if it is not.
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()
    }

    /** The web view of the page the browser opened, once it has loaded url. */
    private fun openedPage(home: MainFragment, url: String): WebView {
        var web: WebView? = null
        // The fragment and its web view may appear only after the click returns, so both are
        // looked up again on every check rather than once.
        waitUntil {
            web = (home.childFragmentManager.findFragmentById(R.id.fragment_container) as? WebViewFragment)
                ?.view?.findViewById(R.id.web_view)
            web?.let { shadowOf(it).lastLoadedUrl } == url
        }
        return web!!
    }

    /**
     * Robolectric's WebView loads nothing, so the callback that ends a real load is called
     * directly on the client the app installed.
     */
    private fun finishLoading(web: WebView) = shadowOf(web).webViewClient.onPageFinished(web, web.url)

    /** Opens the bookmarks/history screen from the menu's history entry; returns the request and the screen. */
    private fun openListsFromMenu(main: MainActivity, home: MainFragment): Pair<Intent, CollectHistoryActivity> {
        home.requireView().findViewById<View>(R.id.menu_button).performClick()
        var menu: MenuDialog? = null
        waitUntil { (home.childFragmentManager.findFragmentByTag("menuDialog") as? MenuDialog)?.also { menu = it }?.view != null }
        menu!!.requireView().findViewById<View>(R.id.historyText).performClick()
        // Each read takes one request off the queue, and the sequence ends at the first null.
        // first() skips other activities started on the way and throws if no request targets
        // CollectHistoryActivity.
        val request = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == CollectHistoryActivity::class.java.name }.intent
        // The request is returned as well, so a test can later deliver the screen's result against
        // it.
        return request to Robolectric.buildActivity(CollectHistoryActivity::class.java, request).setup().get()
    }

    private fun rows(screen: Activity, listId: Int): List<View> {
        val list = screen.findViewById<RecyclerView>(listId) ?: return emptyList()
        // Only rows laid out as RecyclerView children are read, which covers every entry here
        // since the lists hold at most two.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun urls(screen: Activity, listId: Int, urlId: Int) =
        rows(screen, listId).map { it.findViewById<TextView>(urlId).text.toString() }

    @Test
    fun openedPageIsSavedAsHistoryAndBookmarkAndListed() {
        val (main, home) = openHome()
        home.requireView().findViewById<View>(R.id.tab_baidu).performClick()
        val web = openedPage(home, baidu)
        finishLoading(web)
        // After the page finishes loading, history holds exactly one entry for it.
        assertEquals(listOf(baidu), HistoryDataManager.getAll().map { it.url })

        val page = home.childFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        page.findViewById<View>(R.id.icon_collect).performClick()
        assertEquals(listOf(baidu), CollectDataManager.getAll().map { it.url })
        // The icon's selected state is what shows the page as bookmarked.
        assertTrue(page.findViewById<View>(R.id.icon_collect).isSelected)

        val (_, screen) = openListsFromMenu(main, home)
        waitUntil { urls(screen, R.id.collect_recycler_view, R.id.holder_collect_item_url) == listOf(baidu) }
        // The history list sits behind its own tab and uses different view ids from the bookmark
        // list.
        screen.findViewById<View>(R.id.historyTab).performClick()
        waitUntil { urls(screen, R.id.recyclerView, R.id.urlView) == listOf(baidu) }
    }

    @Test
    fun privateBrowsingSavesNoHistory() {
        // Set before MainActivity is built, so the browser runs in private mode from its start.
        Settings.isPrivateBrowsing = true
        val (_, home) = openHome()
        home.requireView().findViewById<View>(R.id.tab_baidu).performClick()
        finishLoading(openedPage(home, baidu))
        assertTrue(HistoryDataManager.getAll().isEmpty())
    }

    @Test
    fun editModeSelectAllDeleteAndCancel() {
        // Bookmarks are added straight through CollectDataManager, so the list shows them without
        // any browsing.
        CollectDataManager.add(CollectData(title = "one", url = "https://one.example/"))
        CollectDataManager.add(CollectData(title = "two", url = "https://two.example/"))
        val screen = Robolectric.buildActivity(CollectHistoryActivity::class.java).setup().get()
        val list = R.id.collect_recycler_view
        val checkBox = R.id.holder_collect_item_select
        fun click(id: Int) = screen.findViewById<View>(id).performClick()
        fun boxesShown() = rows(screen, list).map { it.findViewById<View>(checkBox).visibility == View.VISIBLE }
        waitUntil { rows(screen, list).size == 2 }

        // selectAllIcon enters edit mode, which shows the edit bar and a check box on every row;
        // cancelText leaves it and hides both.
        click(R.id.selectAllIcon)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.editBar).visibility)
        waitUntil { boxesShown() == listOf(true, true) }
        click(R.id.cancelText)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.editBar).visibility)
        waitUntil { boxesShown() == listOf(false, false) }

        click(R.id.selectAllIcon)
        // In edit mode selectAllText marks every row, read from each check box's selected state.
        // deleteText then empties both the list and CollectDataManager.
        click(R.id.selectAllText)
        waitUntil { rows(screen, list).all { it.findViewById<View>(checkBox).isSelected } }
        click(R.id.deleteText)
        waitUntil { rows(screen, list).isEmpty() }
        assertTrue(CollectDataManager.getAll().isEmpty())
    }

    @Test
    fun pickedEntryIsReturnedAndOpenedInTheBrowser() {
        val url = "https://picked.example/page"
        CollectDataManager.add(CollectData(title = "picked", url = url))
        val (main, home) = openHome()
        val (request, screen) = openListsFromMenu(main, home)
        waitUntil { rows(screen, R.id.collect_recycler_view).size == 1 }
        // Tapping a row outside edit mode finishes the screen with RESULT_OK and the row's url in
        // the "url" extra.
        rows(screen, R.id.collect_recycler_view)[0].performClick()

        assertTrue(screen.isFinishing)
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(url, result.resultIntent.getStringExtra("url"))
        // The browser stays closed until MainActivity receives that result.
        assertFalse(home.childFragmentManager.findFragmentById(R.id.fragment_container) is WebViewFragment)
        // Robolectric does not route the result back by itself, so it is delivered by hand against
        // the original request; only then does the browser load the picked url.
        shadowOf(main).receiveResult(request, result.resultCode, result.resultIntent)
        openedPage(home, url)
    }
}
