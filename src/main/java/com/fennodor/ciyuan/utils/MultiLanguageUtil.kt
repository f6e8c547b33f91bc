/*
 * Builds contexts that carry the language chosen through LanguageUtils. applyAppliedLocale makes a
 * configuration context with that locale. createAppcompatContext wraps a context in a themed
 * wrapper that replaces any override configuration with the wrapped context's own.
 * wrapContextWithLocale chains the two steps.
 */
package com.fennodor.ciyuan.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.view.ContextThemeWrapper
import com.blankj.utilcode.util.LanguageUtils
import com.fennodor.ciyuan.R
import java.util.Locale

object MultiLanguageUtil {

    fun createAppcompatContext(context: Context?): Context? {
        // The !! throws for a null context, so callers must pass a real one.
        val baseConfiguration = context!!.resources.configuration
        return object : ContextThemeWrapper(context,R.style.Theme_AboutUs) {
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) { // 用原有配置覆盖传入的配置
                // setTo copies every field of baseConfiguration into the incoming object, so the
                // override that is applied is the base configuration. A null override passes
                // through unchanged.
                overrideConfiguration?.setTo(baseConfiguration)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        }
    }

    fun wrapContextWithLocale(context: Context): Context? {
        return createAppcompatContext(applyAppliedLocale(context))
    }

    fun getAppliedLocale(): Locale = LanguageUtils.getAppliedLanguage()

    fun applyAppliedLocale(context: Context): Context {
        val appliedLocale = getAppliedLocale()
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(appliedLocale)
        // The locale list is replaced by a list holding only the applied locale, so no fallback
        // languages remain.
        configuration.setLocales(LocaleList(appliedLocale))
        // Callers must use the returned context, because resources resolved through it use the new
        // locale.
        return context.createConfigurationContext(configuration)
    }
}
