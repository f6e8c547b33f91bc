/*
 * Checks the links in LoginActivity's agreement text and the share web page. For each agreement
 * phrase it finds the ClickableSpan over the phrase's first character and clicks it. It then takes
 * the started WebViewActivity intent through nextStarted and builds that activity to check the
 * loaded URL, the tenant header and the mixed-content setting. The share test builds
 * ShareWebViewActivity with and without a WEB_VIEW_URL extra.
 */
package com.fennodor.ciyuan.ui

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebSettings
import android.webkit.WebView
import com.fennodor.ciyuan.ApiServer
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.view.page.login.LoginActivity
import com.fennodor.ciyuan.view.page.webview.ShareWebViewActivity
import com.fennodor.ciyuan.view.page.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user agreement / privacy pages opened from the login page, and the generic share page. */
@RunWith(RobolectricTestRunner::class)
class AgreementPageTest {

    @Test
    fun loginAgreementLinksOpenAgreementPages() {
        ApiServer.start("on")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = login.agreementText.text as Spanned
        mapOf(
            R.string.user_agreement to "/protocol.html",
            R.string.privacy to "/privacy.html",
        ).forEach { (phrase, path) ->
            val start = text.indexOf(login.getString(phrase))
            // The span is looked up over the phrase's first character; single() fails if no span
            // covers it, as with a missing phrase where indexOf gives -1, or if more than one
            // does.
            val span = text.getSpans(start, start + 1, ClickableSpan::class.java).single()
            span.onClick(login.agreementText)
            val intent = nextStarted(login, WebViewActivity::class.java)
            // The extra holds only the path; the loaded URL below shows WebViewActivity joining it
            // to its base address.
            assertEquals(path, intent.getStringExtra("WEB_VIEW_URL"))

            val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val webView = shadowOf(page.findViewById<WebView>(R.id.webView))
            assertEquals("https://app.example$path", webView.lastLoadedUrl)
            // The tenant header comes from the app's tenant string resource.
            assertEquals(page.getString(R.string.tenant), webView.lastAdditionalHttpHeaders["tenant"])
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.findViewById<WebView>(R.id.webView).settings.mixedContentMode)
        }
    }

    @Test
    fun sharePageLoadsGivenUrlAndClosesWithoutOne() {
        val url = "https://example.com/shared"
        val intent = Intent().putExtra("WEB_VIEW_URL", url)
        val page = Robolectric.buildActivity(ShareWebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.findViewById<WebView>(R.id.webView).settings.mixedContentMode)

        // Without the extra the activity finishes itself during setup.
        val empty = Robolectric.buildActivity(ShareWebViewActivity::class.java, Intent()).setup().get()
        assertTrue(empty.isFinishing)
    }
}
