package com.fennodor.ciyuan.ui

import android.widget.TextView
import app.config.SearchEngine
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.view.page.setting.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings screen, opened from the menu's settings icon. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {


    @Test
    fun opensFromMenuAndChangesSearchEngine() {
        val home = HomeScreen()
        home.menu(R.id.settingsIcon)
        val intent = nextStarted(home.activity, SettingsActivity::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()

        settings.findViewById<TextView>(R.id.settings_search_engine).performClick()
        tap(settings.supportFragmentManager, "search_engine_dialog", R.id.google)
        assertEquals(SearchEngine.GOOGLE.ordinal, Settings.searchEngine)

        // Opened again, the dialog marks the saved engine.
        settings.findViewById<TextView>(R.id.settings_search_engine).performClick()
        val dialog = settings.supportFragmentManager.findFragmentByTag("search_engine_dialog")!!
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.google).isSelected)
    }
}
