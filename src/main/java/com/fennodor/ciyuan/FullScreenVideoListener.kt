/*
 * Handles interaction for a full-screen ad shown as soon as it is cached. It keeps the
 * application's fullScreenShowing flag true while the ad is on screen.
 */
package com.fennodor.ciyuan

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import app.log.Logger

class FullScreenVideoListener(
    val application: CYApplication,
    val ad: TTFullScreenVideoAd,
    val callback: (() -> Unit)?
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        Logger.d("initFullScreen:onAdShow")
        application.fullScreenShowing = true
    }

    override fun onAdVideoBarClick() {
        Logger.d("initFullScreen:onAdVideoBarClick")
    }

    /**
     * Unlike the cached path in showFullScreenAd, closing here does not preload another ad; it
     * only destroys, clears the flag and calls back.
     */
    override fun onAdClose() {
        ad.mediationManager?.destroy()
        Logger.d("initFullScreen:onAdClose")
        application.fullScreenShowing = false
        callback?.invoke()
    }

    override fun onVideoComplete() {
        Logger.d("initFullScreen:onVideoComplete")
    }

    override fun onSkippedVideo() {
        Logger.d("initFullScreen:onSkippedVideo")
    }
}
