/*
 * Shows the main screen's menu as a bottom sheet and passes each tap on a row to a host-supplied
 * MenuCallback. The constructor arguments fix which rows updateState marks as selected. onClick
 * reads that selected state back to decide whether the refresh and search rows act. The no-picture
 * and private-browsing rows flip the values in Settings themselves and then show the new value.
 * onStart stretches the sheet container to full height and sets its collapsed height. setCallback
 * should be called before the sheet is shown, or row taps only do their local work.
 */
package com.fennodor.ciyuan.view.page.main

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.hasUserDetail
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseBottomDialogFragment
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.view.page.setting.SettingsActivity
import state.MainActivityStatus

/**
 * status decides which rows start selected, and webviewSelected is used only when status is
 * webview.
 */
class MenuDialog(
    val status: MainActivityStatus,
    val webviewSelected: Boolean
) : BaseBottomDialogFragment(), View.OnClickListener {

    /**
     * Each view is looked up by id on first use, so none can be read before the layout exists. The
     * unchecked cast throws if the lookup returns null or a different view type.
     */
    private val dismissView by lazy { findView(R.id.dismissView) as View }
    private val rootLayout by lazy { findView(R.id.rootLayout) as ConstraintLayout }
    private val closeIcon by lazy { findView(R.id.closeIcon) as ImageView }
    private val titleText by lazy { findView(R.id.titleText) as TextView }
    private val settingsIcon by lazy { findView(R.id.settingsIcon) as ImageView }
    private val webviewRow by lazy { findView(R.id.webviewRow) as LinearLayout }
    private val newTabText by lazy { findView(R.id.newTabText) as TextView }
    private val historyText by lazy { findView(R.id.historyText) as TextView }
    private val webviewText by lazy { findView(R.id.webviewText) as TextView }
    private val exitText by lazy { findView(R.id.exitText) as TextView }
    private val refreshText by lazy { findView(R.id.refreshText) as TextView }
    private val privateRow by lazy { findView(R.id.privateRow) as LinearLayout }
    private val searchText by lazy { findView(R.id.searchText) as TextView }
    private val noPictureText by lazy { findView(R.id.noPictureText) as TextView }
    private val privateText by lazy { findView(R.id.privateText) as TextView }
    private val shareText by lazy { findView(R.id.shareText) as TextView }
    private val clearText by lazy { findView(R.id.clearText) as TextView }
    /**
     * Stays null until setCallback is called. Every call goes through ?., so taps made earlier do
     * nothing except dismiss or flip settings.
     */
    private var callback:MenuCallback ?= null

    private fun onDismissClicked(view: View) {
        dismiss() // 触发 onDismiss(dialog)
    }

    /**
     * The host implements this, one method per menu action. onNoPictureToggled runs after
     * Settings.isNoPicture has already been flipped.
     */
    interface MenuCallback{
        fun onNewTabClicked()
        fun onHistoryClicked()
        fun onCloseClicked()
        fun onNoPictureToggled()
        fun refresh()
        fun onWebviewClicked()
        fun onExitClicked()
        fun onSearchClicked()
        fun onShareClicked()
        fun onClearClicked()
    }


    /**
     * isSelected works as an enabled flag that onClick checks. For example, with status search
     * only searchText is selected, so a tap on refresh does nothing. Any other status leaves the
     * rows in their layout state. The two settings rows always reflect Settings.
     */
    override fun updateState() {
        when(status){
            MainActivityStatus.webview->{
                newTabText.isSelected = true
                // Full opacity is set only in webview status; in every other status the layout's
                // alpha stays.
                webviewText.alpha = 1.0f
                webviewText.isSelected = webviewSelected
                refreshText.isSelected = true
                searchText.isSelected =true
            }
            MainActivityStatus.search->{
                searchText.isSelected =true
            }
            else -> {}
        }
        privateText.isSelected = Settings.isPrivateBrowsing
        noPictureText.isSelected = Settings.isNoPicture

        // When hasUserDetail() is true, the close icon and title change. Tapping either one still
        // leads to onCloseClicked.
        if (hasUserDetail()) {
            closeIcon.setImageResource(R.drawable.icon_purchase)
            titleText.text = getString(R.string.unlocked)
        }
    }

    override fun bindClickListeners() {
        closeIcon.setOnClickListener(this)
        titleText.setOnClickListener(this)
        settingsIcon.setOnClickListener(this)
        newTabText.setOnClickListener(this)
        historyText.setOnClickListener(this)
        webviewText.setOnClickListener(this)
        exitText.setOnClickListener(this)
        refreshText.setOnClickListener(this)
        searchText.setOnClickListener(this)
        closeIcon.setOnClickListener(this)
        noPictureText.setOnClickListener(this)
        privateText.setOnClickListener(this)
        shareText.setOnClickListener(this)
        clearText.setOnClickListener(this)
        // The outside area uses its own handler, not onClick, and only dismisses.
        dismissView.setOnClickListener(::onDismissClicked)
    }

    override fun getLayoutRes() = R.layout.dialog_menu

    /**
     * A null view gives a null id, which matches no branch. The new-tab, history, refresh,
     * webview, search, share and clear rows leave the sheet open, so closing it is up to the
     * callback.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.newTabText -> {
                callback?.onNewTabClicked()
            }
            R.id.historyText -> {
                callback?.onHistoryClicked()
            }
            R.id.closeIcon,R.id.titleText -> {
                callback?.onCloseClicked()
                dismiss()
            }
            R.id.refreshText -> {
                // This uses the selected state set in updateState, so refresh only works when
                // status is webview.
                if(refreshText.isSelected)callback?.refresh()
            }
            R.id.webviewText -> {
                // This checks status and not isSelected, so webviewSelected changes only the look
                // of the row, not whether it acts.
                if(status == MainActivityStatus.webview)callback?.onWebviewClicked()
            }
            R.id.exitText -> {
                callback?.onExitClicked()
                dismiss()
            }
            R.id.searchText -> {
                if(searchText.isSelected)callback?.onSearchClicked()
            }
            R.id.settingsIcon -> {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
                dismiss()
            }
            R.id.noPictureText->{
                // Settings is written before the view and the callback. This lets
                // onNoPictureToggled read the new value.
                Settings.isNoPicture = !Settings.isNoPicture
                noPictureText.isSelected = Settings.isNoPicture
                callback?.onNoPictureToggled()
            }
            R.id.privateText->{
                Settings.isPrivateBrowsing = !Settings.isPrivateBrowsing
                privateText.isSelected = Settings.isPrivateBrowsing
            }
            R.id.shareText->callback?.onShareClicked()
            R.id.clearText->callback?.onClearClicked()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The sheet container only exists once the dialog is showing, which is why it is looked up in
     * onStart. MATCH_PARENT lets the sheet expand to full screen, and peekHeight sets its
     * collapsed height from menuBottomHeight.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = resources.getDimension(R.dimen.menuBottomHeight).toInt()
    }

    /**
     * Each call replaces the previous callback.
     */
    fun setCallback(callBack:MenuCallback){
        this.callback = callBack
    }
}
