package com.fennodor.ciyuan.ui

import android.webkit.WebSettings
import android.widget.EditText
import android.widget.SeekBar
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.database.CollectDataManager
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.main.search.SearchFragment
import com.fennodor.ciyuan.view.page.main.webview.WebViewFragment
import com.fennodor.ciyuan.waitUntil
import app.config.SearchEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page's search box, quick links and the open web page with its menu entries. */
@RunWith(RobolectricTestRunner::class)
class SearchAndPageTest {


    @Test
    fun searchesTypedWordWithChosenEngine() {
        val home = HomeScreen()
        home.click(R.id.search_text)
        waitUntil { (home.top() as? SearchFragment)?.view != null }
        val search = home.top()!!.requireView()
        search.findViewById<android.view.View>(R.id.search_engine_icon).performClick()
        tap(home.activity.supportFragmentManager, "search_engine_dialog", R.id.bing)
        assertEquals(SearchEngine.BING.ordinal, Settings.searchEngine)

        search.findViewById<EditText>(R.id.search_input).setText("kotlin 协程")
        search.findViewById<android.view.View>(R.id.search_button).performClick()
        waitUntil { home.top() is WebViewFragment && home.top()!!.view != null && shadowOf(home.webView()).lastLoadedUrl != null }
        assertEquals("https://www.bing.com/search?q=kotlin%20%E5%8D%8F%E7%A8%8B", shadowOf(home.webView()).lastLoadedUrl)
        assertEquals("kotlin 协程", GlobalData.getSearchHistory()!!.first())
        assertFalse(home.main.childFragmentManager.fragments.any { it is SearchFragment })
    }

    @Test
    fun quickLinksOpenTheirPages() {
        val home = HomeScreen()
        mapOf(
            R.id.tab_baidu to "https://www.baidu.com",
            R.id.tab_news to "https://www.news.cn",
            R.id.tab_novel to "https://top.baidu.com/board?tab=novel",
            R.id.tab_movie to "https://top.baidu.com/board?tab=movie",
            R.id.tab_youku to "https://www.youku.com",
        ).forEach { (tab, url) -> home.openPage(tab, url) }
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, home.webView().settings.mixedContentMode)
    }

    @Test
    fun bookmarksPageFromMenuAndFromIcon() {
        val home = HomeScreen()
        val webView = home.openPage(R.id.tab_baidu, "https://www.baidu.com")
        // Follow a link in the page to an address no other test bookmarks.
        val url = "https://example.com/collect/${System.nanoTime()}"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        assertEquals(url, webView.url)

        home.menu(R.id.webviewText)
        assertTrue(CollectDataManager.find(url))
        assertNull(home.main.childFragmentManager.findFragmentByTag("menuDialog"))
        // The menu shows the page as bookmarked.
        home.click(R.id.menu_button)
        waitUntil { home.main.childFragmentManager.findFragmentByTag("menuDialog")?.view != null }
        assertTrue(home.main.childFragmentManager.findFragmentByTag("menuDialog")!!.requireView().findViewById<android.view.View>(R.id.webviewText).isSelected)

        val icon = home.top()!!.requireView().findViewById<android.view.View>(R.id.icon_collect)
        icon.performClick()
        assertFalse(CollectDataManager.find(url))
        icon.performClick()
        assertTrue(CollectDataManager.find(url))
        CollectDataManager.delete(url)
    }

    @Test
    fun menuRefreshAndNoPictureReachThePage() {
        val home = HomeScreen()
        val webView = home.openPage(R.id.tab_news, "https://www.news.cn")
        val reloads = shadowOf(webView).reloadInvocations
        home.menu(R.id.refreshText)
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
        home.top()!!.requireView().findViewById<android.view.View>(R.id.iv_reload).performClick()
        assertEquals(reloads + 2, shadowOf(webView).reloadInvocations)

        assertFalse(webView.settings.blockNetworkImage)
        home.menu(R.id.noPictureText)
        assertTrue(Settings.isNoPicture)
        assertTrue(webView.settings.blockNetworkImage)
        home.menu(R.id.noPictureText)
        assertFalse(Settings.isNoPicture)
        assertFalse(webView.settings.blockNetworkImage)
    }

    @Test
    fun fontSizeFromMenuZoomsOpenPage() {
        val home = HomeScreen()
        val webView = home.openPage(R.id.tab_baidu, "https://www.baidu.com")
        assertEquals(100, webView.settings.textZoom)
        home.menu(R.id.clearText)
        val fm = home.activity.supportFragmentManager
        tap(fm, "fontSizeDialog", R.id.increase)
        val seekBar = fm.findFragmentByTag("fontSizeDialog")!!.requireView().findViewById<SeekBar>(R.id.font_size)
        assertEquals(5, seekBar.progress)
        assertEquals(5, Settings.fontSize)
        assertEquals(112, webView.settings.textZoom)
        // Below the default step the zoom scale changes: 4 -> 100 %, 3 -> 79 %.
        tap(fm, "fontSizeDialog", R.id.decrease)
        tap(fm, "fontSizeDialog", R.id.decrease)
        assertEquals(3, Settings.fontSize)
        assertEquals(79, webView.settings.textZoom)
    }

    @Test
    fun backClosesOnePanelAtATimeAndTheCloseButtonAll() {
        val home = HomeScreen()
        val webView = home.openPage(R.id.tab_youku, "https://www.youku.com")
        val back = home.activity.onBackPressedDispatcher
        // With web history, back goes back in the page.
        shadowOf(webView).setCanGoBack(true)
        back.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(home.top() is WebViewFragment)
        shadowOf(webView).setCanGoBack(false)

        // The page title opens the search panel over the page; back closes it first.
        fun searchOverPage(): android.view.View {
            home.top()!!.requireView().findViewById<android.view.View>(R.id.tv_title).performClick()
            waitUntil { (home.top() as? SearchFragment)?.view != null }
            return home.top()!!.requireView()
        }
        searchOverPage()
        back.onBackPressed()
        waitUntil { home.top() is WebViewFragment }
        back.onBackPressed()
        waitUntil { home.top() == null }
        val panels = { home.main.childFragmentManager.fragments.filter { it is WebViewFragment || it is SearchFragment } }
        assertEquals(emptyList<Any>(), panels())

        // The close button closes every panel with one tap: the search panel over a page, ...
        home.openPage(R.id.tab_news, "https://www.news.cn")
        searchOverPage()
        home.click(R.id.close_button)
        waitUntil { true }
        assertEquals(emptyList<Any>(), panels())
        // ... and a searched page over a page.
        val first = home.openPage(R.id.tab_news, "https://www.news.cn")
        val search = searchOverPage()
        search.findViewById<EditText>(R.id.search_input).setText("kotlin")
        search.findViewById<android.view.View>(R.id.search_button).performClick()
        waitUntil { home.top() is WebViewFragment && home.top()!!.view != null && home.webView() !== first }
        home.click(R.id.close_button)
        waitUntil { true }
        assertEquals(emptyList<Any>(), panels())
    }
}
