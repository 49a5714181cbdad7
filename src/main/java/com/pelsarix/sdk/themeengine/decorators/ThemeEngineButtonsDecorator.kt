/*
 * Applies a button height and a corner radius to AppCompatButton views whose attributes ask for
 * them through two boolean flags. Each value is resolved lazily once per decorator instance and
 * then reused for every button it decorates.
 */
package com.pelsarix.sdk.themeengine.decorators

import android.content.res.TypedArray

import androidx.appcompat.widget.AppCompatButton

import com.pelsarix.sdk.themeengine.R
import com.pelsarix.sdk.themeengine.ThemeEngine
import com.pelsarix.sdk.themeengine.ThemeEngineAttributeSetDecorator
import com.pelsarix.sdk.themeengine.helpers.changeButtonHeight
import com.pelsarix.sdk.themeengine.helpers.changeCornerRadius

class ThemeEngineButtonsDecorator : ThemeEngineAttributeSetDecorator<AppCompatButton>() {

    private val buttonHeight: Float? by lazy {
        buttonHeightValue()
    }

    private val buttonCornerRadius: Float? by lazy {
        buttonCornerRadiusValue()
    }

    private val colorAccent: Int? by lazy {
        ThemeEngine.get().getColorAccent()
    }

    override fun styleable(): IntArray = R.styleable.ThemeEngine_Decorator

    override fun apply(view: AppCompatButton, typedArray: TypedArray) {
        // Both flags default to false, so a view that sets neither attribute is left unchanged. A
        // change also needs a non-null value: a true buttonHeight flag with a null height skips
        // the call.
        val changeCornerRadius = typedArray.getBoolean(R.styleable.ThemeEngine_Decorator_buttonCorner, false)
        val changeButtonHeight = typedArray.getBoolean(R.styleable.ThemeEngine_Decorator_buttonHeight, false)

        if (changeButtonHeight && buttonHeight != null) {
            // The !! holds because a lazy property returns the same value on every read, so it
            // cannot turn null after the check.
            view.changeButtonHeight(buttonHeight!!)
        }

        if (changeCornerRadius && buttonCornerRadius != null) {
            view.changeCornerRadius(buttonCornerRadius!!)
        }
    }

    override fun defStyle(): Int = 0
    override fun defStyleRes(): Int = 0

    override fun getType(): Class<AppCompatButton> = AppCompatButton::class.java
}
