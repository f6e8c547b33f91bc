/*
 * Shows web pages inside the main screen, records them to browsing history and lets the user
 * collect or uncollect the current page. bindListeners attaches the click handlers, then
 * configures the WebView and its WebViewClient, then the scroll listener and the back handler;
 * initData later adds the WebChromeClient that drives the progress bar and the title. The collect
 * icon's selected state mirrors whether the current URL is stored, and both onPageFinished and
 * toggleCollect keep it in step. The owning MainFragment is told about progress changes and is
 * asked to remove this fragment when there is no page left to go back to.
 */
package com.fennodor.ciyuan.view.page.main.webview

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.util.buildSearchUrl
import app.util.compressBitmap
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.base.mvvm.BaseVMFragment
import com.fennodor.ciyuan.database.CollectDataManager
import com.fennodor.ciyuan.database.HistoryDataManager
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.bean.CollectData
import com.fennodor.ciyuan.model.entity.bean.HistoryData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.MainViewModel
import app.log.Logger

/**
 * Keeps the MainFragment it was created for, so it can report page changes and remove itself
 * without looking the parent up.
 */
class WebViewFragment(val mainFragment: MainFragment) : BaseVMFragment<MainViewModel>(),
    View.OnClickListener {
    private val rootLayout: ConstraintLayout by lazy { findView(R.id.root_layout) }  // 主层
    private val scrollView: NestedScrollView by lazy { findView(R.id.scroll_view) }  // 滚动视图
    private val progressBar: ProgressBar by lazy { findView(R.id.progress_bar) }
    private val webView: WebView by lazy { findView(R.id.web_view) }
    private val bottomBar: ConstraintLayout by lazy { findView(R.id.bottom_bar) }   // 底部地址栏
    private val collectIcon: ImageView by lazy { findView(R.id.icon_collect) }  // 收藏按钮
    private val titleView: TextView by lazy { findView(R.id.tv_title) }       // 网页名称
    private val reloadButton: ImageView by lazy { findView(R.id.iv_reload) }   // 刷新按钮

    fun getMainActivity(): MainActivity? = activity as MainActivity?
    private fun setupScrollListener() {
        // Below the handle bar height the bottom bar always stays visible; past it, scrolling up
        // shows the bar and scrolling down hides it. For example, if that dimension were 50
        // pixels, moving from 140 to 120 shows the bar and moving from 120 to 140 hides it.
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > resources.getDimension(R.dimen.handle_bar_height)) {
                if (scrollY < oldScrollY) {
                    bottomBar.visibility = View.VISIBLE
                } else {
                    bottomBar.visibility = View.INVISIBLE
                }
            } else {
                bottomBar.visibility = View.VISIBLE
            }
        })
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.isNestedScrollingEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // History and the page capture are skipped entirely while private browsing is on, but
            // the collect icon is refreshed either way.
            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.d("onPageFinished:url：$url")
                if (view == null) {
                    collectIcon.isSelected = false
                    return
                }
                if (!Settings.isPrivateBrowsing) {
                    saveHistory(view)
                    getMainActivity()?.captureAfterDraw(view)

                }
                // The icon is checked against the stored collection for the URL the view now
                // holds; when that URL is null the icon keeps its previous state.
                if (view.url != null) collectIcon.isSelected =
                    CollectDataManager.find(view.url!!)

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logger.d("onReceivedError:error：$error")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Logger.d("onReceivedSslError:error：$error")
                // The dialog leaves the decision to the user: confirm calls proceed on the
                // handler, and cancel calls cancel on it.
                val builder = AlertDialog.Builder(view!!.context)
                builder.setMessage(getString(R.string.ssl_error_message))
                builder.setPositiveButton(getString(R.string.confirm)) { _: DialogInterface?, _: Int ->
                    handler!!.proceed()
                }
                builder.setNegativeButton(getString(R.string.cancel)) { _: DialogInterface?, _: Int ->
                    handler!!.cancel()
                }
                builder.create().show()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                // Web URLs are loaded into this same WebView and the method returns true. The
                // listed app schemes are handed to another app through an ACTION_VIEW intent. A
                // failure to start that app is swallowed, yet the URL still counts as handled. Any
                // other scheme returns false, so the WebView's default handling applies.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // 如果URL以"http://"或"https://"开头，交给WebView来加载
                    view?.loadUrl(url)
                    return true
                } else if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith(
                        "tel:"
                    ) || url.startsWith("baiduboxapp://")
                ) {
                    // 如果URL以特定协议（如微信、支付宝、电话）开头，使用Intent打开相应的应用
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                    return true
                }
                return false
            }
        }
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // Pages are always fetched fresh, mixed content is refused, and network images follow the
        // no-picture setting.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.settings.domStorageEnabled = true
        webView.settings.blockNetworkImage = Settings.isNoPicture
        applyFontSize()
    }

    /**
     * Reads the icon state rather than the store, so the answer is only as current as the last
     * onPageFinished or toggleCollect call.
     */
    fun isCollected(): Boolean {
        return collectIcon.isSelected
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    /**
     * 后退
     */
    private fun goBack() {
        // The back action first walks the WebView's own history. Only when that history is empty
        // is this fragment removed from the main fragment.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            mainFragment.removeWebViewFragment()
        }
    }

    fun reload() {
        webView.reload()
    }

    /**
     * 切换收藏状态
     */
    fun toggleCollect() {
        // The icon state decides the branch. Removal deletes by the current URL. Adding stores the
        // title, URL and a compressed favicon, or null when the page has none.
        if (collectIcon.isSelected) {
            CollectDataManager.delete(webView.url!!)
            collectIcon.isSelected = false
        } else {
            val bitmap = webView.favicon
            val smallBitmap = if (bitmap != null) {
                bitmap.compressBitmap()
            } else {
                null
            }
            CollectDataManager.add(CollectData(title = webView.title, url = webView.url, icon = smallBitmap))
            collectIcon.isSelected = true
        }
    }

    /**
     * Called for every finished page outside private browsing, so repeat visits each add an entry;
     * the favicon is compressed before it is stored.
     */
    private fun saveHistory(view: WebView) {
        val bitmap = view.favicon
        val smallBitmap = if (bitmap != null) {
            bitmap.compressBitmap()
        } else {
            null
        }
        HistoryDataManager.add(
            HistoryData(
                title = view.title,
                url = view.url,
                icon = smallBitmap
            )
        )
    }

    fun applyFontSize() {
        // Font levels below 4 scale by 18 from 25, so 0 gives 25 and 3 gives 79. Level 4 gives
        // 100, and each level above adds 12.5 with the fraction truncated, so 5 gives 112 and 6
        // gives 125.
        val textZoom = if (Settings.fontSize < 4) {
            25 + (Settings.fontSize * 18)
        } else {
            100 + ((Settings.fontSize - 4) * 12.5).toInt()
        }
        webView.settings.textZoom = textZoom
        // The page is reloaded so that the new zoom applies to content that has already been laid
        // out.
        webView.reload()
    }

    /**
     * 刷新图片阻塞状态
     */
    fun refreshImageBlocking() {
        // The setting only affects later loads, which is why the page is reloaded right after it
        // changes.
        webView.settings.blockNetworkImage = Settings.isNoPicture
        reload()
    }

    fun search(keyword: String) {
        // The keyword shows as the title until progress reaches 100, when onProgressChanged
        // replaces it with the page title.
        val url = buildSearchUrl(keyword)
        titleView.text = keyword
        webView.loadUrl(url)
    }

    override fun initData() {
        super.initData()
        webView.webChromeClient = object : WebChromeClient() {
            //监听网页加载进度
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar is hidden only at full progress, and the main fragment is notified on
                // every progress step, not only at the end.
                progressBar.progress = newProgress
                if (newProgress == 100) {
                    titleView.text = view.title
                    progressBar.visibility = View.INVISIBLE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
                mainFragment.onWebViewChanged(view)
            }
        }
        val activity = getMainActivity()
        // The full-screen ad needs a MainActivity, so it is skipped when the fragment is not
        // attached to one.
        if (activity != null)
            CYApplication.instance.showFullScreenAd(activity)
    }


    // 绑定
    override fun bindListeners() {
        collectIcon.setOnClickListener(this)
        titleView.setOnClickListener(this)
        reloadButton.setOnClickListener(this)
        setupWebView()
        setupScrollListener()
        // The callback is tied to this fragment's lifecycle, so it intercepts back presses only
        // while the fragment is started. It always consumes the press and leaves the outcome to
        // goBack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.d("onBackPressedCallback")
                // 此处不要触发界面pop事件
                // 首先处理WebView的后退逻辑
                goBack()
            }
        })
    }

    // 初始化 ViewModel
    override fun initViewModel() {
        val activity = getMainActivity()
        if (activity != null){
            // Scoping the ViewModel to the activity shares one MainViewModel with the activity's
            // other fragments; without an activity the base class's own initialization is used.
            viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        } else {
            super.initViewModel()
        }
    }

    override fun getLayoutId() = R.layout.fragment_webview

    override fun onClick(v: View?) {
        // Dispatches by view id. A click on a view whose id is not listed does nothing.
        when (v?.id) {
            R.id.icon_back -> mainFragment.removeWebViewFragment()
            R.id.icon_collect -> toggleCollect()
            R.id.tv_title -> mainFragment.showSearch()
            R.id.iv_reload -> reload()
        }
    }
}
