// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTFeedAd {
    private final Context context;
    private final float width;
    private final float height;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Activity dislikeActivity;
    private ExpressRenderListener expressRenderListener;
    private TextView adView;

    TTFeedAd(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    /**
     * Posts the express render listener's onRenderSuccess(getAdView(), width, height, true), with
     * the AdSlot's image accepted size. The listener is read when the callback runs.
     */
    public void render() {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                ExpressRenderListener l = expressRenderListener;
                if (l != null) {
                    l.onRenderSuccess(getAdView(), width, height, true);
                }
            }
        });
    }

    /**
     * One plain TextView ("广告"), made on first call with the Context given to createAdNative.
     * Clicking it acts as the dislike: callback.onShow(), then onSelected(0, "不感兴趣", false).
     */
    public View getAdView() {
        if (adView == null) {
            Context c = context != null ? context : dislikeActivity;
            adView = new TextView(c);
            adView.setText("广告");
            adView.setTextColor(Color.WHITE);
            adView.setGravity(Gravity.CENTER);
            adView.setBackgroundColor(Color.DKGRAY);
            // In the real SDK a click opens the ad and dislike comes from its own dialog on the
            // given Activity; here no dialog is shown.
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
                    if (callback != null) {
                        callback.onShow();
                        callback.onSelected(0, "不感兴趣", false);
                    }
                }
            });
        }
        return adView;
    }
}
