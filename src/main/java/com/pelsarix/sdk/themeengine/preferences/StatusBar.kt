/*
 * Pairs a status bar color with a dark-icons flag that defaults to null.
 */
package com.pelsarix.sdk.themeengine.preferences

data class StatusBar(
        val color: Int,
        val iconsDark: Boolean? = null
)
