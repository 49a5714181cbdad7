/*
 * Action-bar menu item view that recolors its icon, title text and compound drawables with a theme
 * color each time an icon is set. The color comes from the ThemeEngine singleton, and its menu
 * item color is preferred over its accent. Text is recolored through a transformation method that
 * wraps the title in a full-length color span and also applies the theme font.
 */
package com.pelsarix.sdk.themeengine.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import com.pelsarix.sdk.themeengine.ThemeEngine
import com.pelsarix.sdk.themeengine.helpers.FontHelper
import com.pelsarix.sdk.themeengine.helpers.tint

/**
 * A [com.pelsarix.sdk.themeengine.views.ThemeEngineMenuItem] emitting Application ThemeEngine's main accent color by default
 * but also if user provided otherwise of course.
 */
@SuppressLint("RestrictedApi")
class ThemeEngineMenuItem constructor(context: Context, attrs: AttributeSet? = null)
    : ActionMenuItemView(context, attrs) {

    /**
     * Application ThemeEngine's main accent color.
     */
    private val colorAccent by lazy { ThemeEngine.get().colorAccent }
    private val fontName by lazy { ThemeEngine.get().fontName }
    private val menuItemColor by lazy { ThemeEngine.get().menuItemColor }
    /**
     * Kept so the drawable passed in can be tinted after the base class has stored it.
     */
    private var icon: Drawable? = null

    override fun setIcon(icon: Drawable?) {
        this.icon = icon
        super.setIcon(icon)

        // Example: with menuItemColor null and colorAccent set, the accent is used; with both
        // null, the method returns after the base call and nothing is tinted.
        val colorToApply = menuItemColor ?: colorAccent ?: return

        this.icon?.tint(colorToApply)
        transformationMethod = changeColorUsingTransformation(colorToApply)
        // Each non-null compound drawable slot is tinted as well.
        compoundDrawables.forEach { it?.tint(colorToApply) }
    }

    private fun changeColorUsingTransformation(colorToApply: Int): TransformationMethod {
        return object : TransformationMethod {
            override fun getTransformation(c: CharSequence?, view: View?): CharSequence {
                // Null or empty titles show as empty text, so no span is built.
                if (c.isNullOrEmpty()) return ""

                // The font is applied every time the text is transformed, but only when the theme
                // names one.
                fontName?.let {
                    FontHelper.getFont(context.assets, it).apply { typeface = this }
                }

                val colorSpan = ForegroundColorSpan(colorToApply)
                return SpannableString(c.toString()).apply {
                    // The span runs over the whole title, from 0 to its length, inclusive at both
                    // ends.
                    setSpan(colorSpan, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }

            /**
             * Focus changes leave the text as it is.
             */
            override fun onFocusChanged(view: View?, c: CharSequence?,
                                        focused: Boolean, direction: Int,
                                        previouslyFocusedRect: Rect?) = Unit
        }
    }
}
