// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onAdShow, onVideoComplete, onRewardVerify(verified, 1, "reward", 0, null),
     * onRewardArrived(verified, 0, null), onAdClose to the listener set at the time they run.
     * verified is TTAdSdk.setStandInRewardVerified's value (default false), read when they run.
     */
    public void showRewardVideoAd(Activity activity) {
        // The Activity is ignored and no video plays; onVideoError, onSkippedVideo and
        // onAdVideoBarClick are never sent. The reward amount 1 and the name "reward" are fixed,
        // not the slot's configured reward.
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                RewardAdInteractionListener l = listener;
                if (l == null) {
                    return;
                }
                boolean verified = TTAdSdk.isStandInRewardVerified();
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(verified, 1, "reward", 0, null);
                l.onRewardArrived(verified, 0, null);
                l.onAdClose();
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
