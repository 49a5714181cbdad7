/*
 * Derives rounded line heights from an Int size, at 1.2× for headers and 1.5× for body text, so 16
 * gives 24.
 */
package com.drasatia.alwayson.composeviews.utils

import kotlin.math.roundToInt

public val Int.headerLineHeight: Int get() = (this * 1.2).roundToInt()
public val Int.bodyTextLineHeight: Int get() = (this * 1.5).roundToInt()
