/*
 * Material text field whose background is tinted with the ThemeEngine accent color once it is
 * attached to a window, and tinted again after every drawable state refresh.
 */
package com.pelsarix.sdk.themeengine.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.pelsarix.sdk.themeengine.ThemeEngine
import com.pelsarix.sdk.themeengine.helpers.tintBackgroundWrapper

class ThemeEngineTextInputEditText(context: Context, attrs: AttributeSet?)
    : TextInputEditText(context, attrs) {

    private val colorAccent by lazy { ThemeEngine.get().colorAccent }
    /**
     * Null until attach, so refreshes before then, including any during construction, apply no
     * tint.
     */
    private var currentColor: Int? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentColor = colorAccent
        currentColor?.let { tintBackgroundWrapper(it) }
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        currentColor?.let { tintBackgroundWrapper(it) }
    }
}
