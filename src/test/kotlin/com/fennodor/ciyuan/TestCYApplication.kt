package com.fennodor.ciyuan

import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric creates this in place of CYApplication. It does the host's part that Android would:
 * binding Room's invalidation service, which the databases ask for when they open.
 */
class TestCYApplication : CYApplication() {
    override fun onCreate() {
        val service = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, MultiInstanceInvalidationService::class.java),
            service.onBind(Intent(this, MultiInstanceInvalidationService::class.java))
        )
        super.onCreate()
    }
}
