/*
 * Turns the app's entry hint string into a TextView with two pink, non-underlined clickable links,
 * one for the user agreement and one for the privacy policy. setAgreementText finds each link word
 * inside the hint and attaches a ClickableSpan over it. A click on either span calls
 * openUserAgreement or openPrivacyPolicy, which start WebViewActivity with a page path and a title
 * as extras.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.log.Logger
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.view.page.webview.WebViewActivity

fun setAgreementText(ac: Activity, textview: TextView) {
    val agreementText = ac.getString(R.string.enter_app_hint)
    Logger.d(agreementText)
    val spannableString = SpannableStringBuilder(agreementText)

    // Both the privacy and user agreement strings must appear inside the hint text; indexOf
    // returns -1 when one is missing, and that span's range would then start at -1.
    val privacyStart = agreementText.indexOf(ac.getString(R.string.privacy))
    val privacyEnd = privacyStart + ac.getString(R.string.privacy).length

    val userAgreementStart = agreementText.indexOf(ac.getString(R.string.user_agreement))
    val userAgreementEnd = userAgreementStart + ac.getString(R.string.user_agreement).length

    // 设置超链接样式
    textview.apply {
        text = spannableString
        // LinkMovementMethod is what routes touches on the text to the ClickableSpan onClick
        // handlers below.
        movementMethod = LinkMovementMethod.getInstance()
    }

    // 设置用户协议点击事件
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            openUserAgreement(ac)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = ac.getColor(R.color.Pink)
        }
    }, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // 设置隐私权政策点击事件
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            openPrivacyPolicy(ac)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = ac.getColor(R.color.Pink)
        }
    }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Sets the text again now that both spans are attached; the earlier assignment ran before any
    // span existed.
    textview.setText(spannableString)
}

fun openUserAgreement(ac: Activity) {
    val intent = Intent(ac, WebViewActivity::class.java).apply {
        putExtra("WEB_VIEW_URL", "/protocol.html")
        putExtra("WEB_VIEW_TITLE", ac.getString(R.string.user_agreement_title))
    }
    ac.startActivity(intent)
}

fun openPrivacyPolicy(ac: Activity) {
    val intent = Intent(ac, WebViewActivity::class.java).apply {
        putExtra("WEB_VIEW_URL", "/privacy.html")
        putExtra("WEB_VIEW_TITLE", ac.getString(R.string.privacy_title))
    }
    ac.startActivity(intent)
}
