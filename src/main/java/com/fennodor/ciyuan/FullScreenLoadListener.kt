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
        Logger.d("initFullScreen:onFullScreenVideoCached")
    }

    override fun onError(code: Int, message: String?) {
        Logger.d("initFullScreen:onError: $code, $message")
        callback?.invoke()
    }

    /**
     * The ad is stored or shown only here, after its video is cached. The plain load callback does
     * nothing. On an error, or with no ad, the callback runs at once so the caller goes on.
     */
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        Logger.d("initFullScreen:onFullScreenVideoCached: $ad")
        if (ad == null) {
            callback?.invoke()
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
