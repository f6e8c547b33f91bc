/*
 * Shows any web page passed in the WEB_VIEW_URL extra in a WebView that has JavaScript and DOM
 * storage enabled and caching turned off. initView sets up the WebView and shows a loading
 * indicator; the WebViewClient hides it when a page finishes or fails. initData reads the address,
 * closes the screen if the address is null or empty, and starts the load. A WebChromeClient drives
 * the progress bar and, at 100 percent, records the current page address in url.
 */
package com.fennodor.ciyuan.view.page.webview

import android.app.AlertDialog
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseActivity

import app.log.Logger

class ShareWebViewActivity : BaseActivity() {

    /**
     * Holds the requested address at first. It is overwritten with the WebView's current address
     * each time progress reaches 100, so after redirects it holds the final page.
     */
    var url: String? = null

    private val progressBar: ProgressBar by lazy {
        this.findViewById(R.id.progress_bar)
    }

    private val webView: WebView by lazy {
        this.findViewById(R.id.webView)
    }

    override fun initData() {
        super.initData()
        url = intent.getStringExtra("WEB_VIEW_URL")
        // A missing or empty extra closes the activity before any load is attempted.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        webView.loadUrl(url!!)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Progress 100 counts as done: the bar is hidden with INVISIBLE, which keeps its
                // layout space. Any lower value shows the bar again, so a new navigation reporting
                // 10 makes it visible.
                if (newProgress == 100) {
                    url = view.url
                    Logger.d("url:$url")
                    progressBar.visibility = View.INVISIBLE
                } else {
                    progressBar.visibility = View.VISIBLE
                }

            }
        }

    }

    override fun initView() {
        // This loading indicator is hidden in onPageFinished or onReceivedError.
        showLoading()

        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.d("onPageFinished:url：$url")
                hideLoading()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                hideLoading()
                Logger.d("onReceivedError:error：$error")
            }

            // The superclass call uses the default WebViewClient handling, which cancels the
            // request. The dialog only informs the user, and its single button does nothing.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                val builder = AlertDialog.Builder(view!!.context)
                builder.setMessage(getString(R.string.tip_ssl_error))
                builder.setPositiveButton(getString(R.string.cz_ys)) { _, _ -> }
                builder.create().show()
            }
        }

        webView.settings.useWideViewPort = true; // 将图片调整到适合webView的大小
        webView.settings.loadWithOverviewMode = true; // 缩放至屏幕大小
        webView.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE;// 不使用缓存
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;//https页面不加载http内容
        webView.settings.domStorageEnabled = true;//开启DOM存储
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_webview
    }
}
