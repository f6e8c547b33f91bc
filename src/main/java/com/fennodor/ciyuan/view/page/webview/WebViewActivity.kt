/*
 * Shows an app-hosted page in a WebView. The WEB_VIEW_URL extra is appended to a fixed host and
 * loaded with a tenant header, and a non-empty WEB_VIEW_TITLE replaces the toolbar title. A
 * WebChromeClient updates the progress bar and, at 100 percent, stores the current address in url;
 * the toolbar icon opens that stored address in an external app. Leaving by the back button or by
 * system back returns RESULT_OK, and a full-screen ad is shown each time initData runs.
 */
package com.fennodor.ciyuan.view.page.webview

import android.app.AlertDialog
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

import androidx.collection.ArrayMap

import com.bumptech.glide.Glide
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseActivity
import com.fennodor.ciyuan.view.widget.AlwaysMarqueeTextView

import app.log.Logger

class WebViewActivity : BaseActivity() {

    private val backButton: ImageView by lazy {
        this.findViewById(R.id.ibt_back)
    }

    private val titleView: AlwaysMarqueeTextView by lazy {
        this.findViewById(R.id.tv_title)
    }

    private val subtitleView: TextView by lazy {
        this.findViewById(R.id.tv_subtitle)
    }

    /**
     * The layout's avatar id is reused as the open-in-browser button; initView loads its icon with
     * Glide.
     */
    private val openInBrowserButton: ImageView by lazy {
        this.findViewById(R.id.iv_avater)
    }

    private val progressBar: ProgressBar by lazy {
        this.findViewById(R.id.progress_bar)
    }

    private var pageTitle: String? = null
    /**
     * Starts as the composed request address and is replaced by view.url whenever progress reaches
     * 100, so the browser button opens the page the user actually reached.
     */
    var url: String? = null

        private val webView: WebView by lazy {
            this.findViewById(R.id.webView)
        }



    /**
     * The toolbar back button and system back both come through here, setting RESULT_OK before the
     * default back handling closes the activity.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        // The extra is a path appended to the fixed host; for example, "/help" gives the host
        // followed by /help.
        url = "https://app.example" + intent.getStringExtra("WEB_VIEW_URL")
        pageTitle = intent.getStringExtra("WEB_VIEW_TITLE")
        if (url?.isEmpty() == true) {
            finish()
            return
        }
        // The title changes only when the extra is non-null and non-empty; otherwise the title set
        // in the layout stays.
        if (pageTitle?.isEmpty() == false) {
            titleView.text = pageTitle
        }
        // The tenant header value comes from a string resource and is passed along with this
        // loadUrl call.
        val extraHeaders = ArrayMap<String, String>();
        extraHeaders.put("tenant",getString(R.string.tenant));
        webView.loadUrl(url!!,extraHeaders)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Same handling as on the share page: progress 100 hides the bar and captures the
                // current address for the browser button.
                if (newProgress == 100) {
                    url = view.url
                    Logger.d("url:$url")
                    progressBar.visibility = View.INVISIBLE
                } else {
                    progressBar.visibility = View.VISIBLE
                }

            }
        }

        // The ad is requested after the page load has been started.
        CYApplication.instance.showFullScreenAd(this)

    }

    override fun initView() {
        Glide.with(this).load(R.mipmap.ic_detail).into(openInBrowserButton)
        backButton.setOnClickListener {
            onBackPressed()
        }

        // 在外部浏览器中打开当前地址
        openInBrowserButton.setOnClickListener {
            // Reads the latest stored url when tapped; ACTION_VIEW hands it to whichever app
            // handles that address.
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        webView.settings.javaScriptEnabled = true
        // Unlike on the share page, no loading indicator is involved here: page finish and errors
        // are only logged.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.d("onPageFinished:url：$url")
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
                // The default handling cancels the request; the dialog only informs the user, and
                // its button does nothing.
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
        return R.layout.activity_webview
    }
}
