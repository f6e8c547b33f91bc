/*
 * Exercises three helpers from app.util. The first writes a Parcelable to bytes and reads it back.
 * The second pads a view's bottom by the navigation-bar inset on top of the view's own padding.
 * The third starts a one-shot vibration. Each test builds its own input, so they share no state.
 */
package com.fennodor.ciyuan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.util.attachBottomPadding
import app.util.parcelFromBytes
import app.util.parcelToBytes
import app.util.vibrate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The helpers in app.util: parcel bytes, bottom padding that follows the navigation bar, vibration. */
@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    @Test
    fun intentSurvivesParcelBytesRoundTrip() {
        val sent = Intent("open").putExtras(Bundle().apply { putString("url", "https://a.example/"); putInt("tab", 2) })
        // Intent.CREATOR is handed in to rebuild the intent, extras included, from the parcel the
        // bytes are read into.
        val back = sent.parcelToBytes().parcelFromBytes { Intent.CREATOR.createFromParcel(it) }!!
        assertEquals("open", back.action)
        assertEquals("https://a.example/", back.getStringExtra("url"))
        assertEquals(2, back.getIntExtra("tab", 0))
    }

    @Test
    fun bottomPaddingIsNavigationBarPlusOwnAndFollowsChanges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).apply { setPadding(0, 0, 0, 16) }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        attachBottomPadding(view)

        // Dispatches insets carrying only a navigation-bar bottom inset from the root view, as the
        // system does when the bar changes.
        fun navBar(bottom: Int) = view.rootView.dispatchApplyWindowInsets(
            WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, bottom))
                .build().toWindowInsets()!!
        )
        navBar(48)
        // An inset of 48 plus the view's own 16 gives 64. The next dispatch with 24 gives 40, not
        // 64 + 24, so the view's own padding is remembered rather than the last total.
        assertEquals(64, view.paddingBottom)
        navBar(24)
        assertEquals(40, view.paddingBottom)
    }

    @Test
    fun vibrateStartsAOneShot() {
        val context = RuntimeEnvironment.getApplication()
        vibrate(context)
        val vibrator = shadowOf(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        assertTrue(vibrator.isVibrating)
        // The shadow records the length of the last vibration, and vibrate called with only a
        // context asks for 500 ms.
        assertEquals(500L, vibrator.milliseconds)
    }
}
