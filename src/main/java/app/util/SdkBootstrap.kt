package app.util

import android.app.Application
import com.blankj.utilcode.util.Utils

object SdkBootstrap {
    /**
     * Initialises what the app's libraries need before their first use.
     */
    fun init(application: Application) {
        Utils.init(application)
    }
}
