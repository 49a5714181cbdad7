/*
 * Blank input fails each check; otherwise the whole string must match a username, email or phone
 * pattern.
 */
package com.drasatia.alwayson.core.utils

import androidx.core.util.PatternsCompat

import java.util.regex.Pattern

import kotlin.text.isBlank

fun String.isUsernameValid(): Boolean {
    if (this.isBlank()) return false

    return Pattern.compile("^[a-zA-Z0-9_-]+$").matcher(this).matches()
}

fun String.isEmailValid(): Boolean {
    if (this.isBlank()) return false

    return PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isPhoneValid(): Boolean {
    if (this.isBlank()) return false

    // After optional "+digits" and "(digits)" groups, the rest needs three or more characters that
    // begin and end with a digit, so "555" passes and "55" fails.
    return Pattern.compile("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])")
        .matcher(this).matches()
}
