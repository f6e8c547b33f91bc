// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Every load succeeds: the ad is handed to the listener in a runnable posted on the main thread. */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /** Posts onSplashLoadSuccess(ad), then onSplashRenderSuccess(ad). The timeout is ignored. */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        // No-fill and network failures, which the real SDK reports through onError or
        // onSplashLoadFail, never occur in this stub.
        final CSJSplashAd ad = new CSJSplashAd();
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    /** Posts onFullScreenVideoAdLoad(ad), onFullScreenVideoCached(), onFullScreenVideoCached(ad). */
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
                // The cached callbacks come straight after the load callback in the same runnable,
                // while the real SDK sends them only once the video has downloaded.
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    /** Posts onRewardVideoAdLoad(ad), onRewardVideoCached(), onRewardVideoCached(ad). */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = new TTRewardVideoAd();
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    /** Posts onFeedAdLoad with a list of exactly one ad. */
    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        final TTFeedAd ad = new TTFeedAd(context, adSlot.imageWidth, adSlot.imageHeight);
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                List<TTFeedAd> ads = new ArrayList<TTFeedAd>();
                ads.add(ad);
                listener.onFeedAdLoad(ads);
            }
        });
    }
}
