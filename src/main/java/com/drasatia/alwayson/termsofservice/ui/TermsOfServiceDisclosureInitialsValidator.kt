/*
 * Checks and normalizes typed initials. A valid entry has two or three characters, and each edit
 * is trimmed, cut to three characters, and then reduced to its letters in upper case.
 */
package com.drasatia.alwayson.termsofservice.ui

import java.util.Locale

object TermsOfServiceDisclosureInitialsValidator {
    private const val MIN_SIZE = 2
    private const val MAX_SIZE = 3

    fun validationCriteriaDefault(input: String): Boolean =
        input.length in MIN_SIZE..<(MAX_SIZE + 1)

    fun onChangeDefault(input: String, locale: Locale): String {
        val trimmedInput = input.trim()
        return if (trimmedInput.isBlank()) {
            ""
        } else {
            (if (trimmedInput.length >= MAX_SIZE) trimmedInput.substring(0, MAX_SIZE) else trimmedInput).run {
                var displayString = ""
                for (character in this) {
                    if (character.isLetter()) {
                        displayString += character.uppercase(locale)
                    }
                }
                displayString
            }
        }
    }
}
