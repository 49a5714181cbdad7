/*
 * Holds one process-wide theme setup, built from four preference groups and a list of view
 * decorators, and applies its colors to an activity's status bar, navigation bar and toolbar
 * overflow icon. create runs a builder that fills each preference group, saves it and attaches it
 * to a fresh engine. Only after that does it publish the engine as the shared instance. get,
 * tintSystemUi, addCustomDelegates and addDecorators all go through that instance, so they throw
 * IllegalStateException until create has run. The read-only properties pass straight through to
 * the attached preference objects.
 */
package com.pelsarix.sdk.themeengine

import android.app.Activity
import android.content.Context
import com.pelsarix.sdk.themeengine.decorators.ThemeEngineAutoCompleteTextViewFontDecorator
import com.pelsarix.sdk.themeengine.decorators.ThemeEngineButtonsDecorator
import com.pelsarix.sdk.themeengine.decorators.ThemeEngineChipFontDecorator
import com.pelsarix.sdk.themeengine.decorators.ThemeEngineDecorator
import com.pelsarix.sdk.themeengine.decorators.ThemeEngineTextColorDecorator
import com.pelsarix.sdk.themeengine.decorators.ThemeEngineTextViewFontDecorator
import com.pelsarix.sdk.themeengine.helpers.isColorLight
import com.pelsarix.sdk.themeengine.helpers.setNavigationBarColor
import com.pelsarix.sdk.themeengine.helpers.setNavigationBarIconsDark
import com.pelsarix.sdk.themeengine.helpers.setNavigationBarIconsLight
import com.pelsarix.sdk.themeengine.helpers.setStatusBarColor
import com.pelsarix.sdk.themeengine.helpers.setStatusBarIconsDark
import com.pelsarix.sdk.themeengine.helpers.setStatusBarIconsLight
import com.pelsarix.sdk.themeengine.helpers.setToolbarOverflowIconColor
import com.pelsarix.sdk.themeengine.preferences.NavBar
import com.pelsarix.sdk.themeengine.preferences.StatusBar
import com.pelsarix.sdk.themeengine.preferences.ThemeEngineButtonPrefs
import com.pelsarix.sdk.themeengine.preferences.ThemeEngineColorPrefs
import com.pelsarix.sdk.themeengine.preferences.ThemeEngineFontPrefs
import com.pelsarix.sdk.themeengine.preferences.ThemeEngineSystemUiPrefs

class ThemeEngine {

    /**
     * These four are assigned only inside create. On an engine built directly with ThemeEngine()
     * they stay unset, so reading any property below throws UninitializedPropertyAccessException.
     */
    private lateinit var themeEngineColorPrefs: ThemeEngineColorPrefs
    private lateinit var themeEngineSystemUiPrefs: ThemeEngineSystemUiPrefs
    private lateinit var themeEngineFontPrefs: ThemeEngineFontPrefs
    private lateinit var themeEngineButtonPrefs: ThemeEngineButtonPrefs

    /**
     * Each getter reads the preference object on every access and caches nothing, so it returns
     * whatever that object currently holds.
     */
    val colorPrimary: Int?
        get() {
            return themeEngineColorPrefs.colorPrimary
        }

    val colorAccent: Int?
        get() {
            return themeEngineColorPrefs.colorAccent
        }

    val toolbarBackgroundColor: Int?
        get() {
            return themeEngineColorPrefs.toolbarBackgroundColor
        }

    val toolbarTitleColor: Int?
        get() {
            return themeEngineColorPrefs.toolbarTitleColor
        }

    val toolbarIconsColor: Int?
        get() {
            return themeEngineColorPrefs.toolbarIconsColor
        }

    val statusBar: StatusBar?
        get() {
            return themeEngineSystemUiPrefs.statusBar
        }

    val navigationBar: NavBar?
        get() {
            return themeEngineSystemUiPrefs.navigationBar
        }

    val lightFontName: String?
        get() {
            return themeEngineFontPrefs.lightFont
        }

    val regularFontName: String?
        get() {
            return themeEngineFontPrefs.regularFont
        }

    val mediumFontName: String?
        get() {
            return themeEngineFontPrefs.mediumFont
        }

    val buttonHeight: Float?
        get() {
            return themeEngineButtonPrefs.height
        }

    val buttonCornerRadius: Float?
        get() {
            return themeEngineButtonPrefs.cornerRadius
        }

    /**
     * When false, tintSystemUi leaves the activity untouched; create never changes it, so a new
     * engine starts enabled.
     */
    var enabled: Boolean = true

    /**
     * addCustomDelegates fills this list. Each create call builds a fresh engine, so delegates and
     * decorators added to the previous instance are dropped.
     */
    internal val delegates = mutableListOf<ThemeEngineViewInflaterDelegate>()
    /**
     * create fills this with five built-in decorators in a fixed order, and addDecorators appends
     * after them.
     */
    internal val decorators = mutableListOf<ThemeEngineDecorator>()

    companion object {

        // Assigned only as the last step of create, after every preference group is saved and
        // attached.
        private var instance: ThemeEngine? = null

        // Throws instead of returning null; callers that may run before create can check
        // instanceIsNull first.
        @JvmStatic
        fun get(): ThemeEngine = instance ?: throw IllegalStateException("Please call ColorEngine.create() before")

        fun create(context: Context, builder: ThemeEngineBuildHelper.() -> Unit) {
            val themeEngine = ThemeEngine()
            // The builder only stores the four optional blocks; none of them runs until it is
            // invoked on its own preference object below.
            val config = ThemeEngineBuildHelper().apply(builder)

            val themeEngineColorPrefs = ThemeEngineColorPrefs(context)
            // Every group follows the same order: reset, then the caller's block, then save. A
            // group whose block is null is still reset and saved, so it keeps whatever reset
            // leaves.
            themeEngineColorPrefs.reset()
            config.colors?.invoke(themeEngineColorPrefs)
            themeEngineColorPrefs.save()
            themeEngine.themeEngineColorPrefs = themeEngineColorPrefs

            val themeEngineSystemUiPrefs = ThemeEngineSystemUiPrefs(context)
            themeEngineSystemUiPrefs.reset()
            config.systemUiColors?.invoke(themeEngineSystemUiPrefs)
            themeEngineSystemUiPrefs.save()
            themeEngine.themeEngineSystemUiPrefs = themeEngineSystemUiPrefs

            val themeEngineFontPrefs = ThemeEngineFontPrefs(context)
            themeEngineFontPrefs.reset()
            config.fonts?.invoke(themeEngineFontPrefs)
            themeEngineFontPrefs.save()
            themeEngine.themeEngineFontPrefs = themeEngineFontPrefs

            val themeEngineButtonPrefs = ThemeEngineButtonPrefs(context)
            themeEngineButtonPrefs.reset()
            config.buttons?.invoke(themeEngineButtonPrefs)
            themeEngineButtonPrefs.save()
            themeEngine.themeEngineButtonPrefs = themeEngineButtonPrefs

            themeEngine.decorators.add(ThemeEngineTextViewFontDecorator())
            themeEngine.decorators.add(ThemeEngineAutoCompleteTextViewFontDecorator())

            themeEngine.decorators.add(ThemeEngineButtonsDecorator())
            themeEngine.decorators.add(ThemeEngineChipFontDecorator())
            themeEngine.decorators.add(ThemeEngineTextColorDecorator())

            instance = themeEngine
        }

        @JvmStatic
        fun tintSystemUi(activity: Activity) {
            val colorEngine = get()
            if (colorEngine.enabled) {
                colorEngine.statusBar?.let {
                    setStatusBarColor(activity, it.color)
                    // Without an explicit setting, icon tint follows the bar color's lightness
                    val iconsDark = it.iconsDark ?: isColorLight(it.color)
                    if (iconsDark) setStatusBarIconsDark(activity) else setStatusBarIconsLight(activity)
                }

                colorEngine.navigationBar?.let {
                    // If a navigation bar is configured but no status bar is, status bar icons are
                    // still forced dark. A configured status bar has already set its own icon tint
                    // above.
                    if (colorEngine.statusBar == null) setStatusBarIconsDark(activity)

                    setNavigationBarColor(activity, it.color)
                    // Same rule as the status bar: an explicit iconsDark wins. For example,
                    // iconsDark = false keeps light icons even on a color that isColorLight
                    // reports as light.
                    val iconsDark = it.iconsDark ?: isColorLight(it.color)
                    if (iconsDark) setNavigationBarIconsDark(activity) else setNavigationBarIconsLight(activity)
                }

                // Runs whenever a toolbar icon color is set, whether or not either bar is
                // configured.
                colorEngine.toolbarIconsColor?.let { setToolbarOverflowIconColor(activity, it) }
            }
        }

        // Both this and addDecorators throw through get() when called before create, and they
        // append only to the current instance.
        @JvmStatic
        fun addCustomDelegates(vararg delegates: ThemeEngineViewInflaterDelegate) {
            get().delegates.addAll(delegates)
        }

        @JvmStatic
        fun addDecorators(vararg decorators: ThemeEngineDecorator) {
            get().decorators.addAll(decorators)
        }

        @JvmStatic
        fun instanceIsNull() = instance == null
    }
}
