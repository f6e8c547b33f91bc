// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Adds one plain TextView ("广告", match_parent) to the container, then posts onSplashAdShow
     * and, 3000 ms later, onSplashAdClose(ad, 1). The listener is read when each callback runs.
     */
    public void showSplashView(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                SplashAdListener l = listener;
                if (l != null) {
                    l.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        // No click is ever reported here, unlike the real SDK, which calls onSplashAdClick when
        // the splash ad is tapped.
        TTAdSdk.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashAdListener l = listener;
                if (l != null) {
                    l.onSplashAdClose(CSJSplashAd.this, 1);
                }
            }
        }, 3000);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
