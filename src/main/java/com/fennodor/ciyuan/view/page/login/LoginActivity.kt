/*
 * Runs a phone login screen: it fetches and shows a captcha, sends an SMS request once the inputs
 * pass their checks, and logs in with the phone and the code typed into accountInput. initView
 * routes every clickable view to onClick, which calls LoginViewModel; results arrive through
 * captchaLiveData and loginStateLiveData, observed in initData. loginTab's selected state is set
 * before sendSms and cleared only on status 2. Status 3 finishes with RESULT_OK, and a reward ad
 * is shown from onEvent and half a second into initData.
 */
package com.fennodor.ciyuan.view.page.login

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.util.setAgreementText
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.mvvm.BaseVMActivity
import com.fennodor.ciyuan.view.widget.AlwaysMarqueeTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Base64
import event.Event

class LoginActivity : BaseVMActivity<LoginViewModel>(), View.OnClickListener {


    override fun getLayoutId(): Int {
        return R.layout.act_login
    }

    private val refreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.refreshLayout) }
    private val rootLayout: ConstraintLayout by lazy { findViewById(R.id.rootLayout) }
    private val guideline: Guideline by lazy { findViewById(R.id.guideline) }
    private val backButton: ImageView by lazy { findViewById(R.id.backButton) }
    val marqueeText: AlwaysMarqueeTextView by lazy { findViewById(R.id.marqueeText) }
    private val titleText: TextView by lazy { findViewById(R.id.titleText) }
    private val captchaImage: ImageView by lazy { findViewById(R.id.captchaImage) }
    private val containerLayout: ConstraintLayout by lazy { findViewById(R.id.containerLayout) }
    val loadingView: View by lazy { findViewById(R.id.loadingView) }
    val phoneInput: AppCompatEditText by lazy { findViewById(R.id.phoneInput) }
    private val linkText: AppCompatTextView by lazy { findViewById(R.id.linkText) }
    val accountInput: AppCompatEditText by lazy { findViewById(R.id.accountInput) }
    val loginTab: TextView by lazy { findViewById(R.id.loginTab) }
    val codeInput: AppCompatEditText by lazy { findViewById(R.id.codeInput) }
    val refreshCaptchaButton: ImageView by lazy { findViewById(R.id.refreshCaptchaButton) }
    val agreementText: AppCompatTextView by lazy { findViewById(R.id.agreementText) }
    val loginButton: AppCompatButton by lazy { findViewById(R.id.loginButton) }
    val agreeCheck: ImageView by lazy { findViewById(R.id.agreeCheck) }

    override fun onEvent(event: Event) {
        // Event type 2 shows the reward ad
        if (event.type == 2) {
            CYApplication.instance.showRewardAd(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each check returns early with a toast, so sendSms runs only with a non-empty phone,
            // a non-empty codeInput and agreement ticked; an empty phone shows phone_empty even
            // when codeInput is empty too.
            R.id.loginTab -> {
                if (phoneInput.text.toString().isEmpty()) {
                    toast(getString(R.string.phone_empty))
                    return
                }
                if (codeInput.text.toString().isEmpty()) {
                    toast(getString(R.string.graph_code_empty))
                    return
                }
                if (!agreeCheck.isSelected) {
                    toast(getString(R.string.agree_service))
                    return
                }
                // Once selected, further taps do nothing until loginStateLiveData reports status 2
                // and deselects it.
                if (!loginTab.isSelected) {
                    loginTab.isSelected = true
                    viewModel.sendSms(codeInput.text.toString(), phoneInput.text.toString())
                }
            }
            R.id.refreshCaptchaButton -> {
                // Only starts the fetch; the new image is shown by the captchaLiveData observer in
                // initData.
                viewModel.fetchCaptcha()
            }
            R.id.backButton -> {
                finish()
            }

            R.id.agreeCheck -> {
                // agreeCheck's selected state is the only consent record, and both loginTab and
                // loginButton refuse to proceed while it is false.
                agreeCheck.isSelected = !agreeCheck.isSelected
            }

            R.id.loginButton -> {
                if (phoneInput.text.toString().isEmpty()) {
                    toast(getString(R.string.phone_empty))
                    return
                }
                // An empty accountInput is refused with the vfc_empty message before loginByCode
                // is called.
                if (accountInput.text.toString().isEmpty()) {
                    toast(getString(R.string.vfc_empty))
                    return
                }
                if (!agreeCheck.isSelected) {
                    toast(getString(R.string.agree_service))
                    return
                }
                viewModel.loginByCode(phoneInput.text.toString(), accountInput.text.toString())
            }
        }
    }

    override fun initData() {
        // The fetch starts before the observer is registered; LiveData still delivers an
        // already-set value once the observer is active.
        viewModel.fetchCaptcha()
        viewModel.captchaLiveData.observe(this) { captcha ->
            // The captcha image arrives as a data URI; only the part after "base64," is decoded
            val imageBytes = Base64.getDecoder().decode(captcha.image.substringAfter("base64,"))
            // decodeByteArray returns null for bytes it can't decode, and setImageBitmap(null)
            // then clears the button's image.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            refreshCaptchaButton.setImageBitmap(bitmap)
        }
        viewModel.loginStateLiveData.observe(this) { loginStateBack ->
            when (loginStateBack.status) {
                4 -> {
                    toast(loginStateBack.extra.toString())
                }
                2 -> {
                    loginTab.isSelected = false
                    toast(loginStateBack.extra.toString())
                }
                3 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        // Posting on loadingView runs the ad call on the main thread 500 ms later, after initData
        // has returned.
        loadingView.postDelayed({
            CYApplication.instance.showRewardAd(this)
        }, 500L)
    }

    override fun initView() {
        marqueeText.text = getString(R.string.user_login_notice)
        loginTab.setOnClickListener(this)
        backButton.setOnClickListener(this)
        loginButton.setOnClickListener(this)
        agreeCheck.setOnClickListener(this)
        refreshCaptchaButton.setOnClickListener(this)
        setAgreementText(this, agreementText)

    }

}
