/*
 * Pairs a root host and a padded view, both held weakly, with the view's base padding and its
 * callback.
 */
package app.util

import android.view.View
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function3

class InsetsBinding(
    val hostRef: WeakReference<View>,
    val viewRef: WeakReference<View>,
    val bottomPadding: Int,
    val onNavHeightChangeListener: Function3<View, Int, Int, Unit>
)
