package com.fennodor.ciyuan

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import app.log.Logger

class FullScreenLoadListener(
    val cacheOnly: Boolean,
    val application: CYApplication,
    val activity: Activity,
    val callback: (() -> Unit)?
) : TTAdNative.FullScreenVideoAdListener {
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
    }

    override fun onFullScreenVideoCached() {
        Logger.d("initDullScreen:onFullScreenVideoCached")
    }

    override fun onError(code: Int, message: String?) {
        Logger.d("initDullScreen:onError: $code, $message")
    }

    /**
     * The ad is stored or shown only here, after its video is cached. The plain load callback does
     * nothing. On an error the callback never runs.
     */
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        Logger.d("initDullScreen:onFullScreenVideoCached: $ad")
        if (ad == null) {
            return
        }
        if (cacheOnly) {
            application.cachedFullScreenAd = ad
        } else {
            ad.setFullScreenVideoAdInteractionListener(FullScreenVideoListener(application, ad, callback))
            ad.showFullScreenVideoAd(activity)
        }
    }
}
