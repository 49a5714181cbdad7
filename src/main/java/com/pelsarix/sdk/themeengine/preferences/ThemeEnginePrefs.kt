/*
 * Declares the SharedPreferences file name and the keys used for theme settings.
 * ThemeEngineColorPrefs stores its five primary, accent and toolbar colors under these keys in the
 * file named by COLOR_ENGINE_PREFS_NAME.
 */
package com.pelsarix.sdk.themeengine.preferences

/**
 * COLOR ENGINE
 */
const val COLOR_ENGINE_PREFS_NAME                               = "color-engine-prefs"
/**
 * Lookups match the exact key string. Renaming a key makes values saved under the old name
 * unreadable.
 */
const val COLOR_ENGINE_KEY_COLOR_PRIMARY                        = "color-engine-primary-color"
const val COLOR_ENGINE_KEY_COLOR_ACCENT                         = "color-engine-accent-color"
const val COLOR_ENGINE_KEY_COLOR_TOOLBAR_BACKGROUND             = "color-engine-toolbar-background"
const val COLOR_ENGINE_KEY_COLOR_TOOLBAR_TITLE                  = "color-engine-toolbar-title-color"
const val COLOR_ENGINE_KEY_COLOR_TOOLBAR_ICONS                  = "color-engine-toolbar-icons-color"
/**
 * Each key must stay unique within the file, because two settings sharing one key would overwrite
 * each other.
 */
const val COLOR_ENGINE_KEY_COLOR_STATUS_BAR                     = "color-engine-status-bar-color"
const val COLOR_ENGINE_KEY_COLOR_STATUS_BAR_ICONS_DARK          = "color-engine-status-bar-color-icons-dark"
const val COLOR_ENGINE_KEY_COLOR_NAVIGATION_BAR                 = "color-engine-navigation-bar-color"
const val COLOR_ENGINE_KEY_COLOR_NAVIGATION_BAR_ICONS_DARK      = "color-engine-navigation-bar-color-icons-dark"
const val COLOR_ENGINE_KEY_BUTTON_HEIGHT                        = "color-engine-button-height"
const val COLOR_ENGINE_KEY_BUTTON_CORNER_RADIUS                 = "color-engine-button-corner-radius"

/**
 * FONT ENGINE
 */
const val COLOR_ENGINE_KEY_LIGHT_FONT                           = "color-engine-light-font"
const val COLOR_ENGINE_KEY_REGULAR_FONT                         = "color-engine-regular-font"
const val COLOR_ENGINE_KEY_MEDIUM_FONT                          = "color-engine-medium-font"
