/*
 * Drives the clear-data dialog through HomeScreen. visitPage puts one page into HistoryDataManager
 * and one search word into GlobalData. The tests then open the dialog from the menu's shareText
 * entry and tap its options by id. Each option is a toggle, so the taps decide what confirm
 * clears; the tests check which of the two stores is emptied and that the dialog is gone.
 */
package com.fennodor.ciyuan.ui

import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.database.HistoryDataManager
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The clear-data dialog, opened from the menu's "share" entry. */
@RunWith(RobolectricTestRunner::class)
class ClearDataTest {


    /** Opens and finishes loading a page, so it is saved to history; returns its URL. */
    private fun visitPage(home: HomeScreen): String {
        // Clicking the tab opens its page, and openPage waits until that URL has loaded.
        val webView = home.openPage(R.id.tab_novel, "https://top.baidu.com/board?tab=novel")
        // The WebView does not report a finished load by itself here; calling the client's
        // onPageFinished by hand runs the app's handling that saves the visit.
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
        // One looper step runs any work onPageFinished posted to the main thread before history is
        // checked.
        waitUntil { true }
        assertTrue(HistoryDataManager.find(webView.url!!))
        GlobalData.saveSearchHistory("小说")
        return webView.url!!
    }

    @Test
    fun clearsChosenHistoryAndSearchWords() {
        val home = HomeScreen()
        visitPage(home)
        home.menu(R.id.shareText)
        val fm = home.main.childFragmentManager
        tap(fm, "clearHistoryDialog", R.id.history_option)
        tap(fm, "clearHistoryDialog", R.id.search_option)
        tap(fm, "clearHistoryDialog", R.id.confirm)
        assertTrue(HistoryDataManager.getAll().isEmpty())
        assertNull(GlobalData.getSearchHistory())
        // The toast confirms the clear with the good_al text.
        assertEquals(home.activity.getString(R.string.good_al), ShadowToast.getTextOfLatestToast())
        // Confirm also dismisses the dialog.
        assertNull(fm.findFragmentByTag("clearHistoryDialog"))
    }

    @Test
    fun keepsWhatWasNotChosen() {
        val home = HomeScreen()
        val url = visitPage(home)
        home.menu(R.id.shareText)
        val fm = home.main.childFragmentManager
        // A second tap takes history off again.
        tap(fm, "clearHistoryDialog", R.id.history_option)
        tap(fm, "clearHistoryDialog", R.id.history_option)
        tap(fm, "clearHistoryDialog", R.id.search_option)
        tap(fm, "clearHistoryDialog", R.id.confirm)
        // History was toggled on and off again, so confirm clears only the search words.
        assertTrue(HistoryDataManager.find(url))
        assertNull(GlobalData.getSearchHistory())
    }
}
