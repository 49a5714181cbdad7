/*
 * Precompiled regexes that match whole strings only: unsigned decimals, non-negative integers and
 * signed integers, none with leading zeros.
 */
package com.drasatia.alwayson.composeviews.utils

import kotlin.text.Regex

object AlwaysOnRegex {
    val DECIMAL_NUMBER = Regex("^((0|([1-9]\\d*))(\\.\\d*)?)$")
    val NON_NEGATIVE_INTEGER = Regex("^(0|([1-9]\\d*))$")
    val INTEGER = Regex("^(-?(0|([1-9]\\d*)))$")
}
