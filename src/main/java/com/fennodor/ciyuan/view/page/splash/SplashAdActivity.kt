/*
 * Runs a splash screen that lasts up to ten seconds. A countdown timer drives the skip label and
 * the progress bar, and a mediated splash ad can be loaded into the ad container. The page is left
 * when the timer finishes, when the skip label is tapped in the second half of the countdown, or
 * when the ad is closed. All three go through finishSplash, whose exited flag makes sure the event
 * is posted and the activity finished only once. The back key is swallowed, so pressing back does
 * not leave the page.
 */
package com.fennodor.ciyuan.view.page.splash

import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseActivity
import app.util.isModOn
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.ScreenUtils
import app.log.Logger
import event.Event
import event.EventDispatcher

class SplashAdActivity : BaseActivity() {
    private val skipText: TextView by lazy { findViewById(R.id.adSkipText) }
    private val adContainer: ConstraintLayout by lazy { findViewById(R.id.splashAdLayout) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.progress_bar) }
    private val logoView: ImageView by lazy { findViewById(R.id.logoView) }

    /**
     * Whole seconds left, truncated from the timer's milliseconds; set in onTick and reset to 0 in
     * onFinish.
     */
    private var secondsRemaining: Long = 0
    /**
     * When true, onFinish only updates the label and does not call finishSplash.
     */
    private var paused = false
    /**
     * Set by the first finishSplash call, so later exit calls do not post the event or call finish
     * again.
     */
    private var exited = false
    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown(duration: Long) {
        // With the 10000 ms duration from initView this gives about 100 ticks, which the progress
        // formula in onTick maps onto 0 to 100.
        var interval = 100L
        //倒计时总时长为duration毫秒，每interval毫秒回调一次onTick
        countDownTimer = object : CountDownTimer(duration, interval) {

            // 回调函数, 倒计时结束时触发
            override fun onFinish() {
                secondsRemaining = 0
                skipText.text = getString(R.string.splash_over)
                skipText.background =
                    getDrawable(R.drawable.ci_yuan_over_bg)
                Logger.d("adMod:SplashActivity:onFinish")
                // Leaving is skipped while paused, but the label has already switched to the
                // finished state.
                if (paused) {
                    return
                }
                finishSplash()
            }
            // 回调函数, 每隔interval毫秒触发一次
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 8700 ms left gives 8.
                secondsRemaining =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                Logger.d("millisUntilFinished:${millisUntilFinished} + secondsRemaining:${secondsRemaining}")
                // For 10000 ms the threshold is 5, so while more than 5 whole seconds remain the
                // label counts down to the skip point: 8 seconds left shows 3. The first half of
                // the countdown cannot be skipped.
                if (secondsRemaining > TimeUnit.MILLISECONDS.toSeconds(duration) / 2) {
                    skipText.text = getString(
                        R.string.splash_skip, (secondsRemaining - 5).toString()
                    )
                } else {
                    // From the second half on, the label becomes tappable and exits the page;
                    // setting the listener on each tick replaces the previous one.
                    skipText.setOnClickListener {
                        finishSplash()
                    }
                    skipText.text = getString(R.string.splash_over)
                    skipText.background =
                        getDrawable(R.drawable.ci_yuan_over_bg)
                }

                // Each 100 ms left is one percent, so 8700 ms left gives 100 - 87 = 13.
                progressBar.progress = (100 - (millisUntilFinished / 100)).toInt()
            }

        }.apply {
            start()
        }
    }

    //页面退出
    fun finishSplash() {
        Logger.d("startSplashScreenExit")
        // Cancelling first stops a running timer from calling back into finishSplash or touching
        // the label after exit.
        countDownTimer?.cancel()
        if (!exited) {
            exited = true
            EventDispatcher.post(Event(2, true))
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash_ad
    }

    private fun loadSplashAd() {
        //创建开屏广告请求参数 AdSlot,具体参数含义参考文档
        Logger.d("mediation:${ScreenUtils.getScreenWidth()} : ${ScreenUtils.getScreenHeight()}")
        //穿山甲config
        val splashRequestInfo = object : MediationSplashRequestInfo(
            "pangle",
            "YOUR_PANGLE_SLOT_ID",
            "YOUR_PANGLE_APP_ID",
            null
        ) {
        }
        // The requested image size is the full screen size, and the mediation slot carries the
        // request info built above.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID") //广告位id
            .setImageAcceptedSize(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            )
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(splashRequestInfo)
                    .build()
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(this)
            .loadSplashAd(
                adSlot,
                object : TTAdNative.CSJSplashAdListener {
                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        Logger.d("loadSplashAd:onSplashRenderSuccess:$ad")
                        // A null ad is ignored, and the countdown still decides when to leave.
                        if (ad == null) {
                            return
                        }
                        // If the activity is already finishing, the ad is not shown and the exit
                        // path runs instead.
                        if (adContainer == null || isFinishing) {
                            finishSplash()
                            return
                        }
                        // Clears the container so that only this splash view is shown in it.
                        adContainer.removeAllViews()
                        //把SplashView添加到ViewGroup中
                        ad.showSplashView(adContainer)
                        //设置SplashView的交互监听器
                        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdShow(ad: CSJSplashAd?) {
                                CYApplication.instance.resetFullScreenAd(this@SplashAdActivity)
                            }

                            override fun onSplashAdClick(ad: CSJSplashAd?) {
                            }

                            // Closing the ad ends the splash at once, without waiting for the
                            // countdown.
                            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                                finishSplash()
                            }
                        })
                    }

                    // Render failures are only logged, and the countdown still ends the page.
                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        Logger.d("loadSplashAd:onSplashRenderFail:" + error?.msg + ",code:" + error?.code)
                    }

                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                        Logger.d("loadSplashAd:onSplashLoadSuccess:$ad")
                    }

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        Logger.d("loadSplashAd:onSplashLoadFail:" + error?.msg + "，,code:" + error?.code)
                        //加载失败，1秒后重新请求
                        skipText.postDelayed({
                            // Runs one second after the failure on the main thread through
                            // skipText's handler, and each new failure schedules another attempt.
                            loadSplashAd()
                        }, 1000)
                    }
                }, 5000)
    }

    //屏蔽系统back 键
    private fun registerBackCallback() {
        // The callback is enabled from creation, so it receives back presses; because it does
        // nothing, the press is consumed and the splash stays open.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 如果不需要使用返回键，则不需要做任何操作，不调用super.handleOnBackPressed()就能屏蔽返回键
            }
        }
        onBackPressedDispatcher.addCallback(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops onTick and onFinish from touching views after the activity is gone.
        countDownTimer?.cancel()
    }

    override fun initView() {
        initWindow()
        // Shrinks the logo to half size and moves it up 350 px over one second while the countdown
        // starts alongside it.
        logoView.animate().scaleX(0.5f).scaleY(0.5f).translationY(-350f).setDuration(1000).start()
        startCountDown(10 * 1000L)
        // The ad is requested only when isModOn returns true; otherwise the page waits for the
        // countdown or a skip tap.
        if (isModOn()) {
            loadSplashAd()
        }
        registerBackCallback()
    }
}
