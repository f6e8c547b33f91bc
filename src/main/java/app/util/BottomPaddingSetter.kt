/*
 * Function3 callback stored in InsetsBinding that sets a view's bottom padding to the
 * navigation-bar inset plus its original padding and keeps the other sides; inset 48 and padding
 * 12 give 60.
 */
package app.util

import android.view.View
import kotlin.jvm.functions.Function3

object BottomPaddingSetter : Function3<View, Int, Int, Unit> {

    private fun applyPadding(view: View, bottomPadding: Int, navBarBottom: Int) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            navBarBottom + bottomPadding
        )
    }

    override fun invoke(view: View, bottomPadding: Int, navBarBottom: Int) {
        applyPadding(view, bottomPadding, navBarBottom)
    }
}
