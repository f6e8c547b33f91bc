/*
 * Runs the main browser screen: a search bar, shortcut tabs, a rotating hot list, and a child
 * container where search, new-tab and web-page panels are stacked with add transactions and
 * removed by type. Clicks go through onClick and the menu callbacks into openWebPage, the remove
 * methods and dialog helpers. currentPage records the panel last shown so MenuDialog can adapt.
 * initData starts a feed ad load, the LiveData observers, and a delayed full-screen ad that leads
 * to a reward offer and then an authorization check. Rewards and ads run through
 * CYApplication.instance callbacks, usually with a short postDelayed before any dialog appears.
 */
package com.fennodor.ciyuan.view.page.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseActivity
import com.fennodor.ciyuan.base.mvvm.BaseVMFragment
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.model.entity.response.HotData
import com.fennodor.ciyuan.view.page.collect.CollectHistoryActivity
import com.fennodor.ciyuan.view.page.login.LoginActivity
import com.fennodor.ciyuan.view.page.main.newfragment.AddNewFragment
import com.fennodor.ciyuan.view.page.main.search.SearchFragment
import com.fennodor.ciyuan.view.page.main.webview.WebViewFragment
import com.fennodor.ciyuan.view.page.user.UserMsgActivity
import com.fennodor.ciyuan.view.widget.NoAdDialog
import com.fennodor.ciyuan.view.widget.common.AuthorizationDialog
import event.Event
import app.log.Logger
import state.MainActivityStatus
import com.blankj.utilcode.util.ScreenUtils
import android.view.ViewGroup
import app.util.hasUserDetail
import app.util.isModOn
import app.util.runAsync
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * Acts as the one click listener for its views, so an id reaches onClick only after bindListeners
 * has registered that view.
 */
class MainFragment : BaseVMFragment<MainViewModel>(), View.OnClickListener {

    /**
     * True only between onResume and the next onPause or onStop. The timer task reads it on its
     * own thread and skips hot-page rotation while the page is not in front.
     */
    private var resumed = false

    /**
     * Each view property is looked up by id on first access and then cached by lazy, so first
     * access must come after the layout exists.
     */
    private val rootLayout by lazy { findViewById(R.id.main_root) as ConstraintLayout }

    val nightModeText by lazy { findViewById(R.id.night_mode_text) as TextView }

    val noAdText by lazy { findViewById(R.id.no_ad_text) as TextView }

    val searchText by lazy { findViewById(R.id.search_text) as TextView }

    private val bottomBar by lazy { findViewById(R.id.bottom_bar) as LinearLayout }

    private val baiduTab by lazy { findViewById(R.id.tab_baidu) as TextView }

    val newsTab by lazy { findViewById(R.id.tab_news) as TextView }

    val novelTab by lazy { findViewById(R.id.tab_novel) as TextView }

    val movieTab by lazy { findViewById(R.id.tab_movie) as TextView }

    val youkuTab by lazy { findViewById(R.id.tab_youku) as TextView }

    val adContainer by lazy { findViewById(R.id.ad_container) as LinearLayout }

    private val firstExtraButton by lazy { findViewById(R.id.extra_button_1) as TextView }

    private val secondExtraButton by lazy { findViewById(R.id.extra_button_2) as TextView }

    /**
     * Holds the only rotation Timer. startTimer cancels the old one before replacing it, and
     * onDestroyView cancels and clears it.
     */
    private var refreshTimer: Timer? = null

    /**
     * Counts calls to allowAction in the current burst. It only drops back to zero through the
     * 10-second reset there.
     */
    private var clickCount = 0

    /**
     * Time of the latest allowAction call, accepted or refused. The 10-second window is measured
     * from it.
     */
    private var lastClickTime = 0L

    private val thirdExtraButton by lazy { findViewById(R.id.extra_button_3) as TextView }

    /**
     * Shifted along X by hot_item_width times the hot page index each time the hot list updates.
     */
    val hotIndicator by lazy { findViewById(R.id.hot_indicator) }

    private val hotList by lazy { findViewById(R.id.hot_list) as RecyclerView }

    private val fragmentContainer by lazy { findViewById(R.id.fragment_container) as FrameLayout }

    private val contentContainer by lazy { findViewById(R.id.content_container) as LinearLayout }

    val closeButton by lazy { findViewById(R.id.close_button) as ImageView }

    val backButton by lazy { findViewById(R.id.back_button) as ImageView }

    val forwardButton by lazy { findViewById(R.id.forward_button) as ImageView }

    val addNewButton by lazy { findViewById(R.id.add_new_button) as LinearLayout }

    val historyCount by lazy { findViewById(R.id.history_count) as TextView }

    val menuButton by lazy { findViewById(R.id.menu_button) as ImageView }

    /**
     * Shared by setupHotList, which attaches it and its click handler, and the hot observer, which
     * fills it.
     */
    val hotAdapter by lazy { HotAdapter() }

    /**
     * On RESULT_OK it calls hasUserDetail() and discards the result. Other result codes are
     * ignored.
     */
    private val userLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            hasUserDetail()
        }
    }

    //带参数的页面跳转接收器
    private val collectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Null when the result carries no "url" extra. openWebPage then falls back to a search
            // for the empty string.
            val url = result.data?.getStringExtra("url")
            openWebPage("", url)
        }
    }

    /**
     * Set by showSearch, showAddNew and openWebPage and read by showMenu. The remove methods do
     * not reset it.
     */
    private var currentPage = MainActivityStatus.main

    /**
     * Set by onWebViewChanged and cleared by removeWebViewFragment. Back and forward do nothing
     * while it is null.
     */
    private var currentWebView: WebView? = null

    private fun getHostActivity(): MainActivity? {
        return activity as MainActivity?
    }

    /**
     * Looks only at the newest fragment in the container. Returns false when the container is
     * empty or that fragment is not a WebViewFragment.
     */
    fun isPageCollected(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        return if (fragment is WebViewFragment) fragment.isCollected() else false
    }

    /**
     * Moves only when history allows it. Button selection is refreshed through onWebViewChanged,
     * not here.
     */
    fun goForwardWebView() {
        currentWebView?.let {
            if (it.canGoForward()) {
                currentWebView?.goForward()
            }
        }
    }

    fun goBackWebView() {
        currentWebView?.let {
            if (it.canGoBack()) {
                currentWebView?.goBack()
            }
        }
    }

    /**
     * Does nothing when the fragment is no longer attached to a MainActivity.
     */
    private fun refreshActivity(fragment: MainFragment) {
        fragment.getHostActivity()?.selectHome()
    }

    /**
     * Example: calls at 0 s, 2 s, 4 s and 6 s count 1, 2, 3, 4, so the fourth returns false. A
     * call at 17 s is more than 10000 ms after the one at 6 s, so the count resets and that call
     * passes. Calls spaced under 10 s apart never reset the count, so every call after the third
     * is refused.
     */
    fun allowAction(): Boolean {   //控制增加广告速度，超过10秒点击次数自动清零
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 10000) {
            clickCount = 0
        }
        lastClickTime = currentTime
        clickCount++
        if (clickCount > 3) {
            return false
        }
        return true
    }

    /**
     * Drops any AddNewFragment on top first, then updates both the view model and the host's tab
     * state with the same index.
     */
    fun selectTab(index: Int) {
        removeAddNewFragment()
        viewModel.selectFragment(index)
        getHostActivity()?.selectTab(index)
    }

    fun resetMainView() {
        removeAddNewFragment()
        // Waits 100 ms so the queued remove can run before the host returns to home.
        historyCount.postDelayed({
            refreshActivity(this)
        }, 100)
    }

    fun showSearch() {
        // Uses add, not replace, so panels stack. findFragmentById then returns this newest one,
        // and that is the panel the remove methods check.
        val fragment = SearchFragment(this)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment)
            commitAllowingStateLoss()
        }
        // The state changes as soon as the commit is queued, before the transaction runs.
        currentPage = MainActivityStatus.search
    }

    fun showAddNew() {
        val fragment = AddNewFragment(this)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment)
            commitAllowingStateLoss()
        }
        currentPage = MainActivityStatus.addNew
    }

    fun removeAddNewFragment() {
        // Acts only when the top fragment is an AddNewFragment. Otherwise nothing is removed.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is AddNewFragment) {
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
    }

    fun removeSearchFragment() {
        // Acts only when a SearchFragment is on top.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is SearchFragment) {
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
    }

    fun removeWebViewFragment() {
        // The remove is queued only when a WebViewFragment is on top, but the web view reference
        // and the arrow states below are reset on every call.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is WebViewFragment) {
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
        currentWebView = null
        forwardButton.isSelected = false
        backButton.isSelected = false
    }

    fun onSearch(searchMsg: String) {
        // Saves the text to history, drops the search panel, then opens a new web page with no
        // url, so the text is searched.
        GlobalData.saveSearchHistory(searchMsg)
        removeSearchFragment()
        openWebPage(searchMsg)
    }

    /**
     * The fragment is added first, and loading waits 200 ms so it has its view before search or
     * loadUrl run. A null or empty url falls back to search(searchMsg). currentPage changes at
     * once, not after loading.
     */
    fun openWebPage(searchMsg: String, url: String? = null) {
        val fragment = WebViewFragment(this)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment)
            commitAllowingStateLoss()
        }
        hotList.postDelayed({
            if (url.isNullOrEmpty()) {
                fragment.search(searchMsg)
            } else {
                fragment.loadUrl(url)
            }
        }, 200)
        currentPage = MainActivityStatus.webview
    }

    /**
     * Unknown ids and a null view fall through and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_text -> {
                showSearch()
            }

            R.id.close_button -> {
                closeAllPanels()
            }

            R.id.back_button -> {
                goBackWebView()
            }

            R.id.forward_button -> {
                goForwardWebView()
            }

            R.id.add_new_button -> {
                showAddNew()
            }

            R.id.menu_button -> {
                showMenu()
            }

            R.id.tab_baidu -> {
                // Each shortcut tab passes a label and a fixed non-empty url. openWebPage
                // therefore calls loadUrl, and the label is not used for a search.
                openWebPage("百度", "https://www.baidu.com")
            }

            R.id.tab_news -> {
                openWebPage("新闻", "https://www.news.cn")
            }

            R.id.tab_novel -> {
                openWebPage("小说", "https://top.baidu.com/board?tab=novel")
            }

            R.id.tab_youku -> {
                openWebPage("优酷", "https://www.youku.com")
            }

            R.id.tab_movie -> {
                openWebPage("电影", "https://top.baidu.com/board?tab=movie")
            }

            // Loading stays visible until the reward callback. On success Settings.isDark is
            // saved, and a non-cancelable single-button tip dialog appears 50 ms later. On failure
            // a different tip dialog appears with the same timing.
            R.id.night_mode_text -> {
                showLoading()
                CYApplication.instance.loadRewardVideoAd(getHostActivity()!!) { success ->
                    hideLoading()
                    if (success) {
                        Settings.isDark = true
                        baiduTab.postDelayed({
                            getHostActivity()?.showTipDialog(
                                "激活成功！",
                                "恭喜你成功打开午夜模式，请《重新启动APP》后生效哦~！",
                                "确定",
                                listener = ActivateSuccessListener(),
                                cancelable = false,
                                singleButton = true
                            )
                        }, 50)
                    } else {
                        baiduTab.postDelayed({
                            getHostActivity()?.showTipDialog(
                                "激活失败！",
                                "请观看完成视频后才能激活该模式哦~！",
                                "确定",
                                listener = ActivateFailListener(),
                                cancelable = false,
                                singleButton = true
                            )
                        }, 50)
                    }
                }
            }

            // Runs only while a host activity is attached. After a successful reward, a NoAdDialog
            // appears 300 ms later. Its confirm starts a second reward video through
            // NoAdRewardShowCallback.
            R.id.no_ad_text -> {
                getHostActivity()?.let { activity ->
                    CYApplication.instance.loadRewardVideoAd(activity) { success ->
                        Logger.d("激励回调了")
                        if (success) {
                            historyCount.postDelayed({
                                val dialog = NoAdDialog()
                                dialog.showNow(childFragmentManager, "noAdDialog")
                                // The callback is set after showNow, so it is in place before the
                                // user can press confirm.
                                dialog.setConfirmCallback(NoAdRewardShowCallback(activity, this))
                            }, 300)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the view's history state into the arrows' selected state and keeps the view for
     * goBack and goForward.
     */
    fun onWebViewChanged(webView: WebView) {
        forwardButton.isSelected = webView.canGoForward()
        backButton.isSelected = webView.canGoBack()
        currentWebView = webView
    }

    /**
     * Each remove acts on the top panel only, so the removals run at once and repeat until no
     * panel is left on top.
     */
    fun closeAllPanels() {
        // executePendingTransactions is true when queued work ran. Example with a web page under a
        // search panel: pass 1 queues the search removal, while the other two checks still see
        // search on top. Pass 2 removes the web page. Pass 3 finds nothing and ends the loop.
        do {
            removeSearchFragment()
            removeWebViewFragment()
            removeAddNewFragment()
        } while (childFragmentManager.executePendingTransactions())
    }

    override fun onEvent(event: Event) {
        // Only events of type 2 are handled, and the host activity must still be attached when the post
        // runs.
        if (event.type == 2) {
            adContainer.postDelayed({
                CYApplication.instance.showFullScreenAd(getHostActivity()!!)
            }, 50)
        }
    }

    /**
     * Shows the dialog 50 ms later, and only while no authorization flag is saved. Confirming
     * saves the flag, so later checks skip it.
     */
    private fun hasAuthorizationCheck() {
        if (!GlobalData.getIsAuthorization()) {
            historyCount.postDelayed({
                showAuthorizationDialog(this)
            }, 50)
        }
    }

    /**
     * Clears any earlier reward verification before a new offer. Accepting shows loading and a
     * reward ad, then a full-screen ad once it closes. Declining shows a full-screen ad and then
     * checks authorization.
     */
    fun showRewardDialog() {
        CYApplication.instance.rewardVerified = false
        val dialog = RewardDialog()
        dialog.showNow(childFragmentManager, "rewardDialog")
        dialog.setConfirmCallback { showAd ->
            if (showAd) {
                // Does nothing if the host is gone. The full-screen ad follows whatever the reward
                // result is, since the callback ignores it.
                getHostActivity()?.let {
                    it.showLoading()
                    CYApplication.instance.showRewardAd(it) { _ ->
                        it.hideLoading()
                        CYApplication.instance.showFullScreenAd(it)
                    }
                }
            } else {
                // On decline, the authorization check waits until the full-screen ad's callback
                // runs.
                getHostActivity()?.let {
                    CYApplication.instance.showFullScreenAd(it) {
                        hasAuthorizationCheck()
                    }
                }
            }
        }
    }

    /**
     * 显示授权弹框，取消授权则退出应用
     * @param fragment 当前的Fragment
     */
    private fun showAuthorizationDialog(fragment: MainFragment) {
        val dialog = AuthorizationDialog()
        dialog.showNow(fragment.childFragmentManager, "AuthorizationDialog")
        // The callback is attached after showNow and keeps the dialog so confirm can dismiss it.
        dialog.setCallback(AuthorizationCallback(dialog))
    }

    /**
     * Cancel ends the process with status 0. Confirm saves the authorization flag and closes the
     * dialog.
     */
    private class AuthorizationCallback(private val dialog: AuthorizationDialog) : AuthorizationDialog.AuthorizationCallback {
        override fun onCancel() {
            exitProcess(0)
        }

        override fun onConfirm() {
            GlobalData.putIsAuthorization()
            dialog.dismiss()
        }
    }

    //加载广告
    fun initAdvertisement() {
        // Gated by allowAction, which also limits reloads started from AdDislikeCallback to three
        // per burst.
        if (!allowAction()) {
            return
        }
        Logger.d("initExpressAd:initInformationAd:")
        // Requests one preloaded feed ad sized to the screen width and the ad_icon_height
        // dimension.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), resources.getDimension(R.dimen.ad_icon_height).toInt())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(getActivity()).loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                Logger.d("initExpressAd:onError: $code, $msg")
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                Logger.d("initExpressAd:onNativeExpressAdLoad: " + ads?.size)
                // A null or empty list ends the load silently and leaves the container unchanged.
                if (ads.isNullOrEmpty()) {
                    return
                }

                for (ad in ads) {
                    // Choosing a dislike reason loads a replacement ad through initAdvertisement,
                    // still subject to the rate limit.
                    ad.setDislikeCallback(getHostActivity(), AdDislikeCallback(this@MainFragment))

                    ad.render()
                    // On render, the ad view is detached from any earlier parent, because an
                    // Android view can have only one parent. It then becomes the container's sole
                    // child.
                    ad.setExpressRenderListener { view, width, height, isExpress ->
                        val adView = ad.adView

                        (adView.parent as? ViewGroup)?.removeView(adView)
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                    }
                }
            }
        })
    }

    /**
     * The full-screen ad starts 250 ms after initData rather than at once.
     */
    private fun initFullScreen() {
        Logger.d("initFullScreen init MainFragment")
        closeButton.postDelayed({
            showFullScreenAd()
        }, 250)
    }

    /**
     * Once the full-screen ad's callback runs, the reward offer follows 50 ms later. Without a
     * host nothing is shown.
     */
    private fun showFullScreenAd() {
        getHostActivity()?.let { activity ->
            CYApplication.instance.showFullScreenAd(activity) {
                closeButton.postDelayed({
                    showRewardDialog()
                }, 50)
            }
        }
    }

    fun showMenu() {
        // The menu is built from the last shown panel and whether the top web page is collected.
        // Its callback is attached after showNow.
        val dialog = MenuDialog(currentPage, isPageCollected())
        dialog.showNow(childFragmentManager, "menuDialog")
        dialog.setCallback(MenuCallbackImpl(dialog, this))
    }

    //   MenuCallback的实现
    private class MenuCallbackImpl(private val dialog: MenuDialog, private val fragment: MainFragment) : MenuDialog.MenuCallback {

        /**
         * Each remove checks the top fragment before the other's commit has run, so one call drops
         * at most one panel: the search panel if it is on top, otherwise a web page.
         */
        override fun onSearchClicked() {
            fragment.removeSearchFragment()
            fragment.removeWebViewFragment()
        }

        override fun onWebviewClicked() {
            // Toggles collection only on the top web page, then closes the menu either way.
            fragment.childFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                if (it is WebViewFragment) {
                    it.toggleCollect()
                }
            }
            dialog.dismiss()
        }

        override fun onNewTabClicked() {
            fragment.showAddNew()
        }

        override fun onCloseClicked() {
            // Opens the user detail page when hasUserDetail() is true and the login page
            // otherwise. Both results come back through userLauncher.
            if (hasUserDetail()) {
                fragment.userLauncher.launch(Intent(fragment.requireActivity(), UserMsgActivity::class.java))
            } else {
                fragment.userLauncher.launch(Intent(fragment.requireActivity(), LoginActivity::class.java))
            }
        }

        override fun onShareClicked() {
            // Opens the clear-history dialog.
            fragment.clearHistory()
        }

        override fun onClearClicked() {
            dialog.dismiss()
            // Opens the font-size dialog.
            fragment.showFontSize()
            dialog.dismiss()
        }

        override fun onNoPictureToggled() {
            // Refreshes image blocking only on the top web page.
            fragment.childFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                if (it is WebViewFragment) {
                    it.refreshImageBlocking()
                }
            }
        }

        override fun onHistoryClicked() {
            // Opens the collect and history page at position 0. A returned url comes back through
            // collectLauncher and opens in a new web page.
            val historyIntent = Intent(fragment.getHostActivity(), CollectHistoryActivity::class.java)
            historyIntent.putExtra("page_position", 0)
            fragment.collectLauncher.launch(historyIntent)
            dialog.dismiss()
        }

        override fun onExitClicked() {
            // Opens the system picker for any openable content type, using request code 123.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            fragment.startActivityForResult(intent, 123)
        }

        override fun refresh() {
            // Reloads only the top web page, then closes the menu.
            fragment.childFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                if (it is WebViewFragment) {
                    it.reload()
                }
            }
            dialog.dismiss()
        }
    }

    fun clearHistory() {
        val dialog = ClearHistoryDialog()
        dialog.showNow(childFragmentManager, "clearHistoryDialog")
        // Confirming only shows a toast.
        dialog.setOnConfirmListener {
            showToast(getString(R.string.good_al))
        }
    }

    fun showFontSize() {
        val dialog = FontSizeDialog()
        // Shown on the host activity's fragment manager, so without a host the dialog is not
        // shown, though its listener is still set.
        getHostActivity()?.supportFragmentManager?.let {
            dialog.showNow(it, "fontSizeDialog")
        }

        dialog.setOnSizeChangedListener(object : FontSizeDialog.OnSizeChangedListener {
            override fun onSizeChanged(size: Int) {
                // The size is saved to Settings before the top web page applies it, so the page
                // can read the new value.
                Settings.fontSize = size
                val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
                if (fragment is WebViewFragment) {
                    fragment.applyFontSize()
                }
            }
        })
    }

    /**
     * Order: feed ad load, then observers, then the full-screen ad 250 ms later. observeData reads
     * viewModel, which initView assigns from the host activity.
     */
    override fun initData() {
        super.initData()
        initAdvertisement()
        observeData()
        initFullScreen()
    }

    fun observeData() {
        // Both count observers stay active. Settings.isPrivateBrowsing decides which one may write
        // historyCount, so only the current mode's count shows.
        viewModel.getNormalFragments().observe(this, Observer { fragments ->
            if (Settings.isPrivateBrowsing) {
                return@Observer
            }
            historyCount.setText(fragments.size.toString())
        })

        viewModel.getPrivateFragments().observe(this, Observer { fragments ->
            if (!Settings.isPrivateBrowsing) {
                return@Observer
            }
            historyCount.setText(fragments.size.toString())
        })

        viewModel.getUserHots().observe(this, Observer { hotDataList ->
            hotIndicator.translationX = resources.getDimension(R.dimen.hot_item_width) * viewModel.getHotPageIndex()
            hotAdapter.setItems(hotDataList!!)
        })

        // Every pager emission refreshes the hots and restarts the timer, so the 3-second period
        // begins again from each emission.
        viewModel.getHotPagers().observe(this, Observer { pager ->
            viewModel.updateHots()
            startTimer()
        })
    }

    /**
     * Each call cancels the previous Timer and stores a new one in refreshTimer. The first run
     * comes after 3000 ms and then every 3000 ms, on the timer's own thread. Pages cycle
     * 0 → 1 → 2 → 0, and any other index falls back to 0.
     */
    fun startTimer() {
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Ticks keep firing while paused. They only skip the rotation.
                if (resumed) {
                    // 轮流切换热榜页并刷新
                    runAsync {
                        // The index is read and written inside runAsync, off the timer thread.
                        val index = viewModel.getHotPageIndex()
                        viewModel.setHotPageIndex(
                            when (index) {
                                0 -> 1
                                1 -> 2
                                else -> 0
                            }
                        )
                        viewModel.updateHots()
                    }
                }
            }
        }, 3000L, 3000L)
    }

    override fun getLayoutId(): Int {
        return R.layout.main_frag_layout
    }

    /**
     * Scoped to the host activity, so the activity and this fragment share one MainViewModel.
     * Without a host, viewModel is not assigned here.
     */
    override fun initView() {
        getHostActivity()?.let {
            viewModel = ViewModelProvider(it).get(MainViewModel::class.java)
        }
    }

    override fun bindListeners() {
        searchText.setOnClickListener(this)
        nightModeText.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        forwardButton.setOnClickListener(this)
        addNewButton.setOnClickListener(this)
        menuButton.setOnClickListener(this)

        baiduTab.setOnClickListener(this)
        newsTab.setOnClickListener(this)
        novelTab.setOnClickListener(this)
        movieTab.setOnClickListener(this)
        youkuTab.setOnClickListener(this)

        noAdText.setOnClickListener(this)

        // INVISIBLE hides both mod-gated texts but keeps their layout space, unlike GONE.
        noAdText.visibility = if (isModOn()) View.VISIBLE else View.INVISIBLE
        nightModeText.visibility = if (isModOn()) View.VISIBLE else View.INVISIBLE

        setupHotList()
    }

    fun setupHotList()  {
        hotList.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)
        hotList.adapter = hotAdapter
        // A hot item click saves its title to history and opens its url.
        hotAdapter.setOnItemClickListener { hotData: HotData ->
            onHotItemClicked(hotData.title, hotData.url)
        }
    }

    fun onHotItemClicked(msg: String, url: String) {
        // Same steps as onSearch, but with a url, so the page loads it instead of searching.
        GlobalData.saveSearchHistory(msg)
        removeSearchFragment()
        openWebPage(msg, url)
    }

    override fun onPause() {
        super.onPause()
        // Stops timer rotation while paused.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        // Also cleared on stop, in case this fragment stops without a matching resume.
        resumed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled with the view, so no ticks outlive the screen.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Only onSelected acts: it asks the fragment for a new ad. The other callbacks only log.
     */
    class AdDislikeCallback(private val fragment: MainFragment) : TTAdDislike.DislikeInteractionCallback {

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            Logger.d("setDislikeCallback:onSelected: $position, $value, $enforce")
            fragment.initAdvertisement()
        }

        override fun onCancel() {
            Logger.d("setDislikeCallback:onCancel")
        }

        override fun onShow() {
            Logger.d("setDislikeCallback:onshow")
        }
    }

    /**
     * Invoked by NoAdDialog's confirm. It starts a reward video whose result goes to
     * NoAdRewardCallback.
     */
    class NoAdRewardShowCallback(private val activity: MainActivity, private val fragment: MainFragment) : Function0<Unit> {
        override fun invoke() {
            CYApplication.instance.loadRewardVideoAd(activity, NoAdRewardCallback(fragment, activity))
        }

        class NoAdRewardCallback(private val fragment: MainFragment, private val activity: MainActivity) : ((Boolean) -> Unit) {
            override fun invoke(success: Boolean) {
                // On success the no-ad reward is saved, and a toast follows 300 ms later through
                // historyCount's handler. A failed video does nothing.
                if (success) {
                    GlobalData.saveNoAdReward()
                    fragment.historyCount.postDelayed({
                        activity.showToast(activity.getString(R.string.no_ad_success))
                    }, 300)
                }
            }
        }
    }

    /**
     * Passed to the night-mode success dialog. Both buttons do nothing beyond closing it.
     */
    class ActivateSuccessListener : BaseActivity.AlertCallback {
        override fun onConfirm() {
        }

        override fun onCancel() {
        }
    }

    /**
     * Passed to the night-mode failure dialog. Like the success listener, it takes no action.
     */
    class ActivateFailListener : BaseActivity.AlertCallback {
        override fun onConfirm() {
        }

        override fun onCancel() {
        }
    }
}
