/*
 * Toolbar that applies the ThemeEngine regular font to its title and tints its navigation icon
 * with the theme's icons color or accent. Both happen on attach, and title changes reapply the
 * font. An XML attribute can turn icon tinting off.
 */
package com.pelsarix.sdk.themeengine.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.pelsarix.sdk.themeengine.R
import com.pelsarix.sdk.themeengine.ThemeEngine
import com.pelsarix.sdk.themeengine.helpers.FontHelper
import com.pelsarix.sdk.themeengine.helpers.changeTypefaceFont
import com.pelsarix.sdk.themeengine.helpers.tint

/**
 * A [androidx.appcompat.widget.Toolbar] emitting Application ThemeEngine's main accent
 * color as default, but also if user provided otherwise of course.
 */
class ThemeEngineToolbar constructor(
        context: Context,
        attrs: AttributeSet? = null
): Toolbar(context, attrs) {

    private val regularFontName by lazy { ThemeEngine.get().regularFontName }
    /**
     * Stays null until attach picks a color; while null, navigation icons pass through untinted.
     */
    private var navIconColor: Int? = null
    private val colorAccent by lazy { ThemeEngine.get().colorAccent }
    private val iconsColor by lazy { ThemeEngine.get().iconsColor }
    private var disableIconTint = false
    // Stays false while the base Toolbar constructor runs, before the fields above exist.
    private var fieldsReady = true

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeEngineToolbar)
            // Defaults to false when the attribute is missing or no attributes are given.
            disableIconTint = ta.getBoolean(R.styleable.ThemeEngineToolbar_disableIconTint,
                    false)
            ta.recycle()
        }
    }

    override fun setNavigationIcon(icon: Drawable?) {
        when (navIconColor) {
            null -> super.setNavigationIcon(icon)
            else -> navIconColor?.let { super.setNavigationIcon(icon.tint(it)) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyTypefaceFont()

        if(disableIconTint){
            return;
        }
        (iconsColor ?: colorAccent)?.let { navIconColor = it }
        // Re-setting the current icon sends it through the override above so it gets tinted.
        navigationIcon?.let { navIcon -> setNavigationIcon(navIcon) }
    }

    override fun setTitle(resId: Int) {
        super.setTitle(resId)
        applyTypefaceFont()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        applyTypefaceFont()
    }

    private fun applyTypefaceFont() {
        // Title setters can run from the base constructor before the lazy font delegate is
        // assigned; returning here avoids touching it.
        if (!fieldsReady) return
        regularFontName?.let { name ->
            FontHelper.getFont(context.assets, name)?.let { typeface -> changeTypefaceFont(typeface) }
        }
    }
}
