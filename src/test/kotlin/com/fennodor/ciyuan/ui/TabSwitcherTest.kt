package com.fennodor.ciyuan.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.MainViewModel
import com.fennodor.ciyuan.view.page.main.newfragment.AddNewFragment
import com.fennodor.ciyuan.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tab switcher (add_new_button → AddNewFragment) and the tab lists behind it. */
@RunWith(RobolectricTestRunner::class)
class TabSwitcherTest {


    private fun openSwitcher(home: HomeScreen): AddNewFragment {
        home.click(R.id.add_new_button)
        waitUntil { (home.top() as? AddNewFragment)?.view != null }
        return home.top() as AddNewFragment
    }

    /** Taps a view in the tab row at this adapter position. */
    private fun tapRow(panel: AddNewFragment, position: Int, id: Int? = null) {
        waitUntil { panel.recyclerView.findViewHolderForAdapterPosition(position) != null }
        val row = panel.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        check((if (id == null) row else row.findViewById<View>(id)).performClick())
        waitUntil { true }
    }

    @Test
    fun switchesBetweenGridAndList() {
        val panel = openSwitcher(HomeScreen())
        assertTrue(panel.recyclerView.layoutManager is GridLayoutManager)
        assertSame(panel.glidAdapter, panel.recyclerView.adapter)

        panel.styleToggle.performClick()
        assertEquals(1, Settings.fragmentStyle)
        assertFalse(panel.recyclerView.layoutManager is GridLayoutManager)
        assertTrue(panel.recyclerView.layoutManager is LinearLayoutManager)
        assertSame(panel.linearAdapter, panel.recyclerView.adapter)

        panel.styleToggle.performClick()
        assertEquals(0, Settings.fragmentStyle)
        assertTrue(panel.recyclerView.layoutManager is GridLayoutManager)
        assertSame(panel.glidAdapter, panel.recyclerView.adapter)
    }

    @Test
    fun newHomePrivateListSelectAndDelete() {
        val home = HomeScreen()
        val firstHome = home.main
        val tabs = ViewModelProvider(home.activity)[MainViewModel::class.java]

        // 新首页 adds a home tab at index 0 and shows it.
        openSwitcher(home).closeButton.performClick()
        waitUntil { tabs.getNormalFragments().value!!.size == 2 }
        home.main = home.shownHome()
        assertNotSame(firstHome, home.main)
        assertTrue(firstHome.isHidden)
        assertSame(home.main, tabs.getNormalFragments().value!![0].fragment)
        assertTrue(tabs.getNormalFragments().value!![0].isSelected)

        // Private and normal lists.
        var panel = openSwitcher(home)
        assertEquals(2, panel.recyclerView.adapter!!.itemCount)
        panel.privateTab.performClick()
        assertTrue(Settings.isPrivateBrowsing)
        assertTrue(panel.privateTab.isSelected)
        assertEquals(1, panel.recyclerView.adapter!!.itemCount)
        panel.normalTab.performClick()
        assertFalse(Settings.isPrivateBrowsing)
        assertEquals(2, panel.recyclerView.adapter!!.itemCount)

        // Selecting the older tab shows it again and closes the switcher.
        tapRow(panel, 1)
        home.main = home.shownHome()
        assertSame(firstHome, home.main)
        assertTrue(tabs.getNormalFragments().value!![1].isSelected)
        assertFalse(home.main.childFragmentManager.fragments.any { it is AddNewFragment })

        // The selected tab cannot be deleted; the other one can.
        panel = openSwitcher(home)
        tapRow(panel, 1, R.id.delete)
        assertEquals(2, tabs.getNormalFragments().value!!.size)
        tapRow(panel, 0, R.id.delete)
        waitUntil { tabs.getNormalFragments().value!!.size == 1 }
        assertSame(firstHome, tabs.getNormalFragments().value!!.single().fragment)
        assertEquals(1, panel.recyclerView.adapter!!.itemCount)

        // In the list style, a row tapped after a delete above it selects its own tab.
        panel.styleToggle.performClick()
        for (size in 2..3) {
            panel.closeButton.performClick()
            waitUntil { tabs.getNormalFragments().value!!.size == size }
            home.main = home.shownHome()
            panel = openSwitcher(home)
        }
        tapRow(panel, 1, R.id.delete)
        waitUntil { tabs.getNormalFragments().value!!.size == 2 }
        tapRow(panel, 1)
        home.main = home.shownHome()
        assertSame(firstHome, home.main)
        assertTrue(tabs.getNormalFragments().value!![1].isSelected)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeTabPreviewKeepsToTheWindow() {
        val home = HomeScreen()
        val tabs = ViewModelProvider(home.activity)[MainViewModel::class.java]
        val window = home.activity.window.decorView
        assertTrue(window.width > window.height)
        waitUntil { tabs.getNormalFragments().value!![0].screen != null }
        assertEquals(window.height, tabs.getNormalFragments().value!![0].screen!!.height)
    }
}
