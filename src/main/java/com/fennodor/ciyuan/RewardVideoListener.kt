/*
 * Handles interaction for a shown reward ad. It marks the application's reward as playing, records
 * whether the reward was verified, and on close hands the result to the caller or falls back to a
 * full-screen ad.
 */
package com.fennodor.ciyuan

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardVideoListener(
    val application: CYApplication,
    val ad: TTRewardVideoAd,
    val callback: ((Boolean) -> Unit)?,
    val activity: Activity
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        application.rewardPlaying = true
    }

    override fun onAdVideoBarClick() {
    }

    /**
     * With no callback, a full-screen ad follows. Otherwise the callback gets the verified flag,
     * for example false if onRewardVerify never fired. The flag is reset afterwards, so the next
     * reward ad starts from false.
     */
    override fun onAdClose() {
        ad.mediationManager?.destroy()
        application.rewardPlaying = false
        if (callback == null) {
            application.showFullScreenAd(activity)
        } else {
            callback.invoke(application.rewardVerified)
        }
        application.rewardVerified = false
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
        // Only stored here; onAdClose reads the value when the ad is closed.
        application.rewardVerified = rewardVerify
    }

    override fun onSkippedVideo() {
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
    }
}
