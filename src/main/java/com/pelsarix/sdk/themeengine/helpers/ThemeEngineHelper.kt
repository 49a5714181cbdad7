/*
 * Bundles a view with a ThemeEngine and an optional AttributeSet, which defaults to null when
 * omitted.
 */
package com.pelsarix.sdk.themeengine.helpers

import android.util.AttributeSet
import android.view.View

import com.pelsarix.sdk.themeengine.ThemeEngine

data class ThemeEngineHelper<T : View>(
        val view             : T,
        val themeEngine      : ThemeEngine,
        val attributeSet     : AttributeSet? = null
)
