/*
 * Keeps views padded above the navigation bar. attachBottomPadding records each view with its root
 * in the shared boundBindings list, applies the current inset at once if the root is attached, and
 * installs one shared listener on the root. Each later insets pass on that root reruns each
 * matching binding's callback with the new bottom inset. getBottomInset and getNavBarHeight supply
 * the inset outside that listener, and vibrate is a separate helper.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference

private val boundBindings = mutableListOf<InsetsBinding>()

@Suppress("DEPRECATION")
private fun getNavBarHeight(context: Context): Int {
    return try {
        val windowManager =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val usableHeight = DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }.heightPixels

        val realHeight = DisplayMetrics().also {
            windowManager.defaultDisplay.getRealMetrics(it)
        }.heightPixels

        // Difference between real and usable screen height: 2400 minus 2280 gives 120, and any
        // exception yields 0.
        if (realHeight > usableHeight) realHeight - usableHeight else 0
    } catch (e: Exception) {
        0
    }
}

fun getBottomInset(view: View): Int {
    // Root window insets are null while the view is detached, so the display-metrics estimate is
    // used then.
    return ViewCompat.getRootWindowInsets(view)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())
        ?.bottom
        ?: getNavBarHeight(view.context)
}

// 查找稳定的根视图
private fun findRootView(view: View): View {
    // 尝试获取 Activity 根视图
    var context = view.context
    if (context is ContextWrapper) {
        val activity = context.baseContext as? android.app.Activity
        activity?.findViewById<View>(android.R.id.content)?.rootView
            ?.let { return it }
    }
    return view.rootView
}

private val insetsListener = View.OnApplyWindowInsetsListener { v, insets ->
    val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
    val bottom = compatInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    val iterator = boundBindings.iterator()
    while (iterator.hasNext()) {
        val binding = iterator.next()
        val host = binding.hostRef.get()
        val target = binding.viewRef.get()

        // Entries whose host or view was garbage-collected are removed during the pass; only
        // bindings for this root get the new inset.
        if (host == null || target == null) {
            iterator.remove()
            continue
        }

        if (host == v) {
            binding.onNavHeightChangeListener(target, binding.bottomPadding, bottom)
        }
    }
    // The insets are passed on unconsumed.
    insets
}

// 绑定 View 到根视图的底部填充逻辑
fun attachBottomPadding(view: View) {
    // Read before any padding change so each update adds the inset to this base instead of
    // stacking on earlier insets.
    val originalPadding = view.paddingBottom
    val rootView = findRootView(view)

    // 立即应用初始填充
    if (rootView.isAttachedToWindow) {
        val initialBottom = getBottomInset(rootView)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            initialBottom + originalPadding
        )
    }

    boundBindings += InsetsBinding(
        hostRef = WeakReference(rootView),
        viewRef = WeakReference(view),
        bottomPadding = originalPadding,
        onNavHeightChangeListener = BottomPaddingSetter
    )

    // Replaces any insets listener previously set on this root.
    rootView.setOnApplyWindowInsetsListener(insetsListener)
}

fun vibrate(context: Context) {
    try {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (vibrator.hasVibrator()) {
            // One 500 ms pulse at default amplitude; any failure is silently ignored.
            val vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibrationEffect)
        }
    } catch (e: Exception) {
    }
}
