/*
 * Shows the account settings screen with the user's nickname and handles the back, logout and
 * delete-account taps. Logout stays local: it clears the global login data, returns RESULT_OK and
 * closes the screen. Deleting the account calls UserMsgViewModel.cancelAccount, and the screen
 * learns the outcome from statusLiveData, which initData observes. A full-screen ad is shown when
 * initData runs and again for some incoming events.
 */
package com.fennodor.ciyuan.view.page.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseActivity
import com.fennodor.ciyuan.base.mvvm.BaseVMActivity
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.widget.AlwaysMarqueeTextView

import event.Event

/**
 * 账户设置
 */
class UserMsgActivity : BaseVMActivity<UserMsgViewModel>(),
    View.OnClickListener {

    /**
     * Views are found lazily on first access, so each one can be read only after the layout from
     * getLayoutId has been set.
     */
    private val containerView: ConstraintLayout by lazy {
        this.findViewById(R.id.containerView)
    }

    private val guideline: Guideline by lazy {
        this.findViewById(R.id.guideline)
    }

    private val backButton: ImageView by lazy {
        this.findViewById(R.id.ibt_back)
    }

    private val titleView: AlwaysMarqueeTextView by lazy {
        this.findViewById(R.id.tv_title)
    }

    private val subtitleView: TextView by lazy {
        this.findViewById(R.id.tv_subtitle)
    }

    private val avatarView: ImageView by lazy {
        this.findViewById(R.id.iv_avater)
    }

    private val accountNameView: TextView by lazy {
        this.findViewById(R.id.tv_account_name)
    }

    private val phoneView: TextView by lazy {
        this.findViewById(R.id.tv_phone)
    }

    private val nicknameView: TextView by lazy {
        this.findViewById(R.id.tv_nickname)
    }

    private val deleteAccountView: TextView by lazy {
        this.findViewById(R.id.tv_delete_account)
    }

    private val logoutView: TextView by lazy {
        this.findViewById(R.id.tv_logout)
    }

    /**
     * Only events whose type is 2 show a full-screen ad; the screen ignores every other event.
     */
    override fun onEvent(event: Event) {
        if (event.type == 2) {
            CYApplication.instance.showFullScreenAd(this)
        }
    }

    /**
     * view may be null, in which case view?.id is null and no branch matches.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ibt_back -> {
                finish()
            }
            R.id.tv_delete_account -> { //注销账户
                // Deleting needs confirmation. On confirm, the request starts and a loading
                // indicator appears, which stays until statusLiveData reports failure or the
                // screen closes on success. Cancelling the dialog does nothing.
                showConfirmDialog(
                    getString(R.string.confirm_title_cancel_account),
                    getString(R.string.btn_desc_cancel_account),
                    getString(R.string.cz_ys),
                    getString(R.string.cz_qx),
                    object : BaseActivity.ConfirmCallback {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            viewModel.cancelAccount()
                            showLoading()
                        }
                    })
            }
            R.id.tv_logout -> { //退出登录
                showConfirmDialog(
                    getString(R.string.confirm_title_logout),
                    getString(R.string.btn_desc_logout),
                    getString(R.string.cz_ys),
                    getString(R.string.cz_qx),
                    object : BaseActivity.ConfirmCallback {
                        override fun onCancel() {
                        }

                        // Logout makes no server call: the login data is cleared locally and
                        // RESULT_OK tells the caller that the session ended.
                        override fun onConfirm() {
                            GlobalData.loginOut()
                            setResult(RESULT_OK)
                            finish()
                        }
                    })
            }
        }
    }

    override fun initData() {
        // The activity is the lifecycle owner, so updates arrive only while it is active. Status
        // codes other than the two cancel-account codes are ignored.
        viewModel.statusLiveData.observe(this) {
            when (it.status) {
                UserMsgViewModel.CANCEL_ACCOUNT_SUCCESS -> {
                    setResult(RESULT_OK)
                    finish()
                }
                UserMsgViewModel.CANCEL_ACCOUNT_FAIL -> {
                    // extra carries the error message; if it is null, toString produces the text
                    // "null".
                    showToast(it.extra.toString())
                    hideLoading()
                }
            }
        }
        // An ad is shown each time initData runs, apart from the event path in onEvent.
        CYApplication.instance.showFullScreenAd(this)
    }

    override fun initView() {
        titleView.text = getString(R.string.user_set)
        backButton.setOnClickListener(this)
        logoutView.setOnClickListener(this)
        deleteAccountView.setOnClickListener(this)
        // With no user details loaded, the nickname text is set to null, which a TextView shows as
        // empty.
        nicknameView.text = GlobalData.userDetailData?.nickname
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_set
    }
}
