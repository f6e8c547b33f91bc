package com.fennodor.ciyuan.view.page.setting

import android.widget.ImageView
import android.widget.TextView
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseActivity
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.view.page.main.FontSizeDialog
import com.fennodor.ciyuan.view.page.main.search.SearchEnginDialog

/**
 * Entries for the settings the app already has dialogs for.
 */
class SettingsActivity : BaseActivity() {
    private val backButton: ImageView by lazy { findViewById(R.id.settings_back) }
    private val searchEngineText: TextView by lazy { findViewById(R.id.settings_search_engine) }
    private val fontSizeText: TextView by lazy { findViewById(R.id.settings_font_size) }

    override fun getLayoutId() = R.layout.activity_settings

    override fun bindListeners() {
        backButton.setOnClickListener { finish() }
        searchEngineText.setOnClickListener {
            SearchEnginDialog().showNow(supportFragmentManager, "search_engine_dialog")
        }
        fontSizeText.setOnClickListener {
            FontSizeDialog().apply {
                showNow(supportFragmentManager, "fontSizeDialog")
                setOnSizeChangedListener(object : FontSizeDialog.OnSizeChangedListener {
                    override fun onSizeChanged(size: Int) {
                        Settings.fontSize = size
                    }
                })
            }
        }
    }
}
