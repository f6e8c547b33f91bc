/*
 * Checks that MultiLanguageUtil.wrapContextWithLocale swaps a context's own locale for the one
 * LanguageUtils has applied: a context set to German is wrapped after French is applied, and the
 * wrapped resources must report French.
 */
package com.fennodor.ciyuan

import android.content.res.Configuration
import com.blankj.utilcode.util.LanguageUtils
import com.fennodor.ciyuan.utils.MultiLanguageUtil
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A wrapped context speaks the language applied through LanguageUtils. */
@RunWith(RobolectricTestRunner::class)
class MultiLanguageUtilTest {

    @Test
    fun wrappedContextUsesTheAppliedLanguage() {
        val app = RuntimeEnvironment.getApplication()
        fun german() = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale.GERMAN) })
        fun wrappedLocale() = MultiLanguageUtil.wrapContextWithLocale(german())!!.resources.configuration.locales[0]
        // finally puts the system language back, so later tests in the run don't start in French.
        try {
            LanguageUtils.applyLanguage(Locale.FRENCH)
            assertEquals(Locale.FRENCH, wrappedLocale())
        } finally {
            LanguageUtils.applySystemLanguage()
        }
    }
}
