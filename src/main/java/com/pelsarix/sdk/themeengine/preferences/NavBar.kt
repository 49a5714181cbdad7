/*
 * Pairs a navigation bar color with a nullable dark-icons flag that defaults to false.
 */
package com.pelsarix.sdk.themeengine.preferences

data class NavBar(
        val color: Int,
        val iconsDark: Boolean? = false
)
