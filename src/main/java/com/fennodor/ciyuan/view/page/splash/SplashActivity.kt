/*
 * Runs the launch screen: a 14.4 second countdown drives the skip label and progress bar while a
 * view model fetches startup config. When the config's mod is "on", analytics start and, unless a
 * no-ad reward is under a day old, the ad SDK is started and a splash ad loaded. Otherwise an
 * unauthorized user gets a consent dialog. Timer finish, skip click, ad close and consent all end
 * in exitSplash, which opens MainActivity at most once.
 */
package com.fennodor.ciyuan.view.page.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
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
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.widget.common.AuthorizationDialog
import com.umeng.commonsdk.UMConfigure
import crypto.CipherUtils
import app.log.Logger
import com.blankj.utilcode.util.ScreenUtils
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {

    /**
     * Assigned by initViewModel, which onCreate must call before fetchInitialize and
     * observeInitData read it.
     */
    private lateinit var viewModel: SplashViewModel
    private val skipText: TextView by lazy { findViewById<TextView>(R.id.skipTextView) }
    private val splashContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.splashContainer) }
    private val progressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.progress_bar)
    }
    private val logoView: ImageView by lazy { findViewById<ImageView>(R.id.logoView) }
    private var secondsRemaining: Long = 0
    /**
     * Checked by onFinish, which returns without navigating when this is true.
     */
    private var adDismissed = false
    private var authDialog: AuthorizationDialog? = null
    /**
     * Guard that lets the timer, skip click, ad close and consent each call exitSplash while
     * MainActivity starts only once.
     */
    private var mainStarted = false
    /**
     * Kept so exitSplash, showAuthorizationDialog and onDestroy can cancel the running countdown.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Mediation request info attached to the ad slot built in loadSplashAd.
     */
    class SplashRequestInfo :
        MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SPLASH_CODE_ID",
            "YOUR_PANGLE_APP_ID", null)
    /**
     * Ticks every 100 ms and writes its state straight into the owning activity's fields and
     * views.
     */
    private class SplashCountdown(
        private val totalMillis: Long,
        private val activity: SplashActivity,
    ) : CountDownTimer(totalMillis, 100) {

        override fun onTick(millisUntilFinished: Long) {
            // Truncates to whole seconds, so 14350 ms left gives 14.
            activity.secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            Logger.d("millisUntilFinished:$millisUntilFinished + secondsRemaining:${activity.secondsRemaining}")
            // With 14400 ms the total is 14 s and half is 7, so seconds 14 to 8 show a label
            // counting 8 down to 2. From 7 on, the end label appears and the button becomes
            // clickable.
            if (activity.secondsRemaining > TimeUnit.MILLISECONDS.toSeconds(totalMillis) / 2) {
                activity.skipText.text = activity.getString(
                    R.string.splash_skip,
                    (activity.secondsRemaining - 6).toString(),
                )
            } else {
                activity.skipText.setOnClickListener { activity.exitSplash() }
                activity.skipText.text = activity.getString(R.string.splash_skip_end)
                activity.skipText.background =
                    activity.getDrawable(R.drawable.bg_skip_button_end)
            }

            // Progress is millisUntilFinished/100 subtracted from 100. At 14400 ms left it is -44,
            // it reaches 0 at 10000 ms left and 100 at the end.
            activity.progressBar.progress = (100 - millisUntilFinished / 100).toInt()
        }

        override fun onFinish() {
            activity.secondsRemaining = 0
            activity.skipText.text = activity.getString(R.string.splash_skip_end)
            activity.skipText.background =
                activity.getDrawable(R.drawable.bg_skip_button_end)
            Logger.d("adMod:SplashActivity:onFinish")
            if (activity.adDismissed) {
                return
            }
            // Timer expiry is the fallback exit when no ad, dialog or click has navigated first.
            activity.exitSplash()
        }
    }

    private fun observeInitData() {
        viewModel.initializeData.observe(this) {
            // When mod is not "on", an already authorized user sees nothing here and leaves when
            // the countdown ends.
            if (it.mod == "on") {
                // 初始化友盟
                initUmeng()
                // 不初始化广告
                if (GlobalData.getNoAdReward() != 0L
                    && System.currentTimeMillis() - GlobalData.getNoAdReward() < DateUtils.DAY_IN_MILLIS
                ) {
                    return@observe
                }
                // 初始化广告框架
                initApplication()
            } else {
                if (!GlobalData.getIsAuthorization()) {
                    showAuthorizationDialog()
                    return@observe
                }
            }
        }
    }

    /**
     * Builds a slot sized to the full screen, carrying the mediation request info, and asks the
     * SDK to load and render a splash ad. The 5000 passed last is the load timeout.
     */
    private fun loadSplashAd() {
        val request = SplashRequestInfo()
        var csjAdSlot = AdSlot.Builder()
            .setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .setMediationAdSlot(MediationAdSlot.Builder().setMediationSplashRequestInfo(request).build())
            .setAdLoadType(TTAdLoadType.LOAD).build()
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
            csjAdSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                    Logger.d("loadSplashAd:onSplashRenderSuccess:$csjSplashAd")
                    // With no ad object nothing is shown, and the countdown still leads to
                    // exitSplash.
                    if (csjSplashAd == null) {
                        return
                    }
                    // When the activity is already finishing, the ad is not shown and exitSplash
                    // runs. Once MainActivity has started, that call only cancels the timer.
                    if (null != splashContainer && !this@SplashActivity.isFinishing) {
                        // Clears the container so the ad view is the only child.
                        splashContainer.removeAllViews()
                        csjSplashAd.showSplashView(splashContainer)

                        Logger.logEcpm("loadSplashAd", csjSplashAd.mediationManager.showEcpm)

                        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdClick(ad: CSJSplashAd?) {}

                            // Closing the ad leaves the splash at once, and exitSplash also
                            // cancels the countdown.
                            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                                exitSplash()
                            }

                            override fun onSplashAdShow(ad: CSJSplashAd?) {}

                        })
                    } else {
                        exitSplash()
                    }

                }

                override fun onSplashRenderFail(
                    csjSplashAd: CSJSplashAd?,
                    csjAdError: CSJAdError?
                ) {
                    // A render failure is only logged. The countdown still ends the screen.
                    Logger.d("loadSplashAd:onSplashRenderFail:${csjAdError?.msg},code:${csjAdError?.code}")
                }

                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                    Logger.d("loadSplashAd:onSplashLoadSuccess:$csjSplashAd")
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    Logger.d("loadSplashAd:onSplashLoadFail:${error?.msg}，,code:${error?.code}")
                    // Retries after 1000 ms on skipText's handler, building a fresh slot and
                    // listener each time.
                    skipText.postDelayed({ loadSplashAd() }, 1000)
                }
            },
            5000,
        )
    }

    private fun registerBackCallback() {
        // 销毁返回键事件
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
    }

    private fun startCountdown(totalMillis: Long) {
        countdownTimer = SplashCountdown(totalMillis, this).also { it.start() }
    }

    fun initAndroidId() {
        // When no id is stored, keeps the CipherUtils encoding of the current time under
        // "new_keyAndroidID".
        if (GlobalData.androidId.isNullOrEmpty()) {
            val timestamp = System.currentTimeMillis()
            GlobalData.putJsonData(CipherUtils.encode(timestamp.toString()), "new_keyAndroidID")
        }
    }

    fun initApplication() {
        // The listener is set before initAdSdk so it is already in place when initialization
        // reports success. The splash ad load and full-screen preload only start after that.
        CYApplication.instance.setPangleInitListener(object : CYApplication.PangleInitListener {
            override fun onSuccess() {
                loadSplashAd()
                // 初始化全屏广告
                CYApplication.instance.preloadFullScreenAd(this@SplashActivity)
            }
        })
        CYApplication.instance.initAdSdk()
    }

    fun initUmeng() {
        // Full init that follows the preInit call made in onCreate, with the same key and the
        // "oppo" channel.
        UMConfigure.init(
            applicationContext,
            "YOUR_UMENG_APP_KEY",
            "oppo",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

    fun initViewModel() {
        try {
            viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preInitUmeng() {
        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APP_KEY", "oppo")
    }

    fun showAuthorizationDialog() {
        // Stops the countdown so expiry can't open MainActivity behind the consent dialog.
        if (countdownTimer != null) countdownTimer!!.cancel()
        // authDialog blocks a second dialog if the observer fires again.
        if (authDialog != null) return
        AuthorizationDialog().let {
            // showNow commits the dialog at once, before the callback is set on it.
            it.showNow(supportFragmentManager, "AuthorizationDialog")
            it.setCallback(object : AuthorizationDialog.AuthorizationCallback {
                override fun onCancel() {
                    // Refusing consent ends the whole process rather than just this activity.
                    exitProcess(0)
                }
                override fun onConfirm() {
                    // Stores consent before leaving so later launches skip the dialog.
                    GlobalData.putIsAuthorization()
                    exitSplash()
                    it.dismiss()
                }
            })
            authDialog = it
        }
    }


    fun exitSplash() {
        Logger.d("startSplashScreenExit")
        countdownTimer?.cancel()
        if (!mainStarted) {
            mainStarted = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 安装过渡启动屏
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (isTaskRoot) {
            Logger.d("isTaskRoot")
        } else {
            Logger.d("isTaskRoot:fasle")
        }

        initViewModel()

        logoView.animate().scaleX(0.5f).scaleY(0.5f).translationY(-350f)
            .setDuration(1000)
            .start()

        initAndroidId()

        // Starts before the config fetch, so the screen still exits if the fetch never delivers.
        startCountdown(14400)

        preInitUmeng()
        viewModel.fetchInitialize()
        // 初始化广告
        observeInitData()
        // 销毁返回键事件
        registerBackCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from touching this destroyed activity's views.
        countdownTimer?.cancel()
    }
}
