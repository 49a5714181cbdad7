/*
 * Base for per-widget theming: each subclass supplies a lambda that receives a helper wrapping the
 * view, the engine and the attributes.
 */
package com.pelsarix.sdk.themeengine.configurations

import android.util.AttributeSet
import android.view.View
import com.pelsarix.sdk.themeengine.ThemeEngine
import com.pelsarix.sdk.themeengine.helpers.ThemeEngineHelper

internal abstract class ThemeEngineConfigurations<T : View>(
    internal val onApplyConfigurations: ThemeEngineHelper<T>.() -> Unit
) {
    fun apply(view: T, attrs: AttributeSet?, engine: ThemeEngine): T {
        onApplyConfigurations(ThemeEngineHelper(view, engine, attrs))
        // Decorators run after the widget-specific lambda, in list order, so their changes land on
        // top of its tint; an empty list leaves the view as configured.
        engine.decorators.forEach { it.decorate(view, attrs) }
        return view
    }
}
