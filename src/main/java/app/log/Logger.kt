package app.log

import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * The app's one log sink; every line goes to logcat under the tag "ciyuan".
 */
object Logger {
    private const val TAG = "ciyuan"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun print(message: String) {
        Log.v(TAG, message)
    }

    fun logEcpm(tag: String, info: MediationAdEcpmInfo?) {
        Log.d(TAG, "$tag:ecpm:$info")
    }
}
