// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static boolean standInRewardVerified;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Returns true: the stand-in needs no set-up. */
    public static boolean init(Context context, TTAdConfig config) {
        return true;
    }

    /** Calls callback.success() at once. */
    public static void start(Callback callback) {
        if (callback != null) {
            // fail is never called here, whereas the real SDK calls it when start-up fails.
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /**
     * Test hook (not in the real SDK): whether a shown reward ad reports its reward as verified
     * in onRewardVerify / onRewardArrived. Default false.
     */
    public static void setStandInRewardVerified(boolean verified) {
        standInRewardVerified = verified;
    }

    static boolean isStandInRewardVerified() {
        return standInRewardVerified;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
