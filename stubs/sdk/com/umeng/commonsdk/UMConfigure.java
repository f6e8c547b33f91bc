// Stand-in for Umeng analytics (com.umeng.commonsdk.UMConfigure): it does nothing and sends no
// analytics. Used because the real SDK is not served by any registry here.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /** Does nothing. */
    public static void preInit(Context context, String appKey, String channel) {
    }

    /** Does nothing. */
    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
    }
}
