/*
 * Serves as the process-wide application object and drives the ad SDK. It starts the SDK from a
 * JSON asset, loads and shows full-screen and reward video ads, and tracks activities so it can
 * open a splash ad screen each time the process returns to the foreground. Full-screen ads pass
 * through a one-slot cache, cachedFullScreenAd, which preloadFullScreenAd fills and
 * showFullScreenAd uses up. The listener classes read and write the flags rewardPlaying,
 * rewardVerified and fullScreenShowing. initPangle runs only after TTAdSdk.init reports success,
 * and pangleListener is told when the SDK has started.
 */
package com.fennodor.ciyuan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.view.page.splash.SplashActivity
import com.fennodor.ciyuan.view.page.splash.SplashAdActivity
import app.util.ThreadPriority
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.LinkedList
import org.json.JSONObject
import app.util.SdkBootstrap
import app.log.Logger

open class CYApplication : Application(), LifecycleEventObserver {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate, so the companion's instance can be read before
        // onCreate runs.
        application = this
    }

    companion object {
        /**
         * lateinit, so reading instance before attachBaseContext throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: CYApplication
        val instance: CYApplication get() = application
        /**
         * Kept in the companion, so a setInitCallback call on any instance replaces this one
         * shared value.
         */
        var initCallback: (() -> Unit)? = null
        var disposables = CompositeDisposable()
    }

    /**
     * Updated on every activity start and read in onStateChanged to decide whether to open the
     * splash ad screen.
     */
    private var currentActivity: Activity? = null
    /**
     * Lists the newest created activity first; it stays null until registerActivityTracking runs
     * in onCreate.
     */
    var activityStack: LinkedList<Activity>? = null
        private set

    interface PangleInitListener {
        fun onSuccess()
    }

    /**
     * Holds one listener, which each setPangleInitListener call replaces; it is notified only when
     * TTAdSdk.start succeeds.
     */
    private var pangleListener: PangleInitListener? = null
    /**
     * Holds at most one preloaded ad: FullScreenLoadListener sets it when cacheOnly is true, and a
     * close or reset clears it.
     */
    var cachedFullScreenAd: TTFullScreenVideoAd? = null
    /**
     * True from a reward ad's onAdShow until its onAdClose; while it is true, loadRewardVideoAd
     * does nothing.
     */
    var rewardPlaying = false
    /**
     * Holds the last onRewardVerify result until onAdClose passes it to the reward callback and
     * resets it to false.
     */
    var rewardVerified = false
    /**
     * Set by onAdShow in either full-screen listener and cleared on close, or by
     * resetFullScreenAd.
     */
    var fullScreenShowing = false

    fun setInitCallback(callback: (() -> Unit)?) {
        initCallback = callback
    }

    fun setPangleInitListener(callback: PangleInitListener) {
        pangleListener = callback
    }

    override fun onTrimMemory(level: Int) {
        Logger.d("application:ontrimMemory:$level")
        super.onTrimMemory(level)
    }

    /**
     * A cached ad is shown at once with a listener defined inline. With no cache, the ad is loaded
     * with cacheOnly false, and FullScreenLoadListener shows it once its video is cached. The
     * callback runs when the ad closes or when loading fails.
     */
    fun showFullScreenAd(activity: Activity, callback: (() -> Unit)? = null) {
        var cachedAd = cachedFullScreenAd
        if (cachedAd != null) {
            cachedAd.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    Logger.d("initFullScreen:onAdShow")
                    fullScreenShowing = true
                }

                override fun onAdVideoBarClick() {
                    Logger.d("initFullScreen:onAdVideoBarClick")
                }

                override fun onAdClose() {
                    Logger.d("initFullScreen:onAdClose")

                    // Runs before cleanup, so the caller goes on while the replacement preload
                    // starts.
                    callback?.invoke()

                    // Clears the field rather than the local cachedAd, then preloads a replacement
                    // so the next show call can display without waiting.
                    cachedFullScreenAd?.mediationManager?.destroy()
                    cachedFullScreenAd = null
                    fullScreenShowing = false

                    preloadFullScreenAd(activity)
                }

                override fun onVideoComplete() {
                    Logger.d("initFullScreen:onVideoComplete")
                }

                override fun onSkippedVideo() {
                    Logger.d("initFullScreen:onSkippedVideo")
                }
            })
            cachedAd.showFullScreenVideoAd(activity)
        } else {
            loadFullScreenAd(activity, false, callback)
        }
    }

    /**
     * Acts only while fullScreenShowing is true. It drops the current ad and starts a new preload,
     * and no show callback is run.
     */
    fun resetFullScreenAd(activity: Activity) {
        if (fullScreenShowing) {
            cachedFullScreenAd?.mediationManager?.destroy()
            cachedFullScreenAd = null
            fullScreenShowing = false

            preloadFullScreenAd(activity)
        }
    }

    fun preloadFullScreenAd(activity: Activity) {
        loadFullScreenAd(activity, true, null)

    }

    /**
     * Every request is marked as a PRELOAD load type, even when cacheOnly is false.
     * FullScreenLoadListener decides after caching whether to store the ad or show it.
     */
    fun loadFullScreenAd(activity: Activity, cacheOnly: Boolean, callback: (() -> Unit)?) {
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId("YOUR_FULL_SCREEN_CODE_ID")
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD) // 标注此次广告请求为预加载
                .build(), FullScreenLoadListener(cacheOnly, this, activity, callback)
        )
    }

    override fun onCreate() {
        super.onCreate()
        SdkBootstrap.init(this)
        ThreadPriority.set(Int.MIN_VALUE)
        // Runs before the lifecycle observer is added, so activityStack exists before the first
        // ON_START is handled.
        registerActivityTracking()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Applies the night mode from Settings.isDark to the whole process before any activity is
        // created.
        if (Settings.isDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    fun registerActivityTracking() {
        activityStack = LinkedList()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // addFirst keeps the newest created activity at the head of the list.
                activityStack?.addFirst(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                try {
                    // Removing the destroyed activity keeps the list to live activities; any
                    // exception from the removal is ignored.
                    activityStack?.remove(activity)
                } catch (_: Exception) {
                }
            }
        })
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        Logger.d("application:createConfigurationContext")
        return super.createConfigurationContext(overrideConfiguration)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Logger.d("application:onLowMemory")
    }

    /**
     * Receives process-level events from ProcessLifecycleOwner. ON_START arrives when the app
     * comes to the foreground, including the first launch. For example, if the last started
     * activity is not SplashActivity and one activity is tracked, a new SplashAdActivity is opened
     * over it.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger.d("onStateChanged:Event.ON_START")
                Logger.d("onStateChanged:${currentActivity?.javaClass?.name}")
                Logger.d("onStateChanged:${SplashActivity::class.java.name}")
                // 应用回到前台时展示开屏广告
                if (currentActivity?.javaClass?.name != SplashActivity::class.java.name) {
                    if (activityStack?.isNotEmpty() == true) {
                        val intent = Intent(currentActivity, SplashAdActivity::class.java)
                        // NEW_TASK is required because startActivity is called on the application
                        // context, not on an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
            }

            else -> {
                Logger.d("onStateChanged:ELSE")
            }
        }
    }

    /**
     * Reads the site_config asset line by line into one string, with line breaks dropped, and
     * parses it as JSON for the mediation config. Any exception, such as a missing asset or bad
     * JSON, is swallowed, and no retry is scheduled.
     */
    fun initAdSdk() {
        try {
            var openStream = assets.open("site_config")
            var reader = BufferedReader(InputStreamReader(openStream))
            var jsonText = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                jsonText.append(line)
            }
            reader.close()
            val jsonObject = JSONObject(jsonText.toString())
            val isInit = TTAdSdk.init(
                this@CYApplication,
                TTAdConfig.Builder()
                    .setMediationConfig(
                        MediationConfig.Builder()
                            .setCustomLocalConfig(jsonObject)
                            .build()
                    )
                    .appId("YOUR_APP_ID")
                    .useTextureView(
                        true
                    ) //使用TextureView控件播放视频
                    .appName(getString(R.string.app_name))
                    .titleBarTheme(1) //落地页主题
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false) //关闭调试模式
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false) //是否支持多进程，true支持
                    .useMediation(true)
                    .build()
            )
            if (isInit) {
                Logger.d("isInit:success")
                initPangle()
            } else {
                Logger.d("isInit:fail")
                // A failed init is retried a second later, with no attempt limit.
                android.os.Handler(mainLooper).postDelayed({ initAdSdk() }, 1000)
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Loads and shows a reward ad straight away, with no caching step. If loading fails, the
     * reward callback is not called, and a full-screen ad is shown in its place with no callback.
     */
    fun loadRewardVideoAd(activity: Activity, callback: ((Boolean) -> Unit)?) {
        if (rewardPlaying) {
            return
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID") //广告位id
                .setMediationAdSlot(MediationAdSlot.Builder().build())
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    Logger.d("initFullScreen:Reward:onError" + message)
                    rewardPlaying = false
                    showFullScreenAd(activity)
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    Logger.d("initFullScreen:Reward:onRewardVideoAdLoad1")
                    // Checked again because another reward ad may have started showing while this
                    // one was loading.
                    if (rewardPlaying) {
                        return
                    }
                    if (ad == null) {
                        return
                    }
                    // RewardVideoListener sets rewardPlaying when the ad shows and decides what
                    // runs when it closes.
                    ad.setRewardAdInteractionListener(RewardVideoListener(this@CYApplication, ad, callback, activity))
                    ad.showRewardVideoAd(activity)
                }

                override fun onRewardVideoCached() {}
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                }
            }
        )
    }

    fun showRewardAd(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        loadRewardVideoAd(activity, callback)
    }

    /**
     * On failure, start is requested again at once; on success, only the registered pangleListener
     * is notified.
     */
    fun initPangle() {
        TTAdSdk.start(object :
            TTAdSdk.Callback {
            override fun success() {
                Logger.d("initPangle:success")
                pangleListener?.onSuccess()
            }

            override fun fail(code: Int, msg: String?) {
                Logger.d("initPangle:fail:$msg")
                initPangle()
            }
        })
    }

}
