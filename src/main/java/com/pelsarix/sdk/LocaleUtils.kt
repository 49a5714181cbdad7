/*
 * Locale extensions that build language strings for analytics and for the pager request header,
 * with special handling for Spanish.
 */
@file:JvmName("LocaleUtils")
@file:JvmMultifileClass

package com.pelsarix.sdk

import java.util.Locale

private const val LATIN_AMERICA_REGION = "419"
private const val COLOMBIA_COUNTRY_CODE = "CO"
private const val SPANISH_LANGUAGE = "es"

/**
 * A locale whose region is 419 gives plain es whatever its language; any other locale gives its
 * full tag, such as en-US.
 */
fun Locale.toMixpanelLanguageTag() = when(country) {
    LATIN_AMERICA_REGION -> SPANISH_LANGUAGE
    else -> toLanguageTag()
}

fun Locale.toPagerLanguageHeader(): String =
    when (language) {
        // Every Spanish locale maps to es-CO, so es-MX and es-ES send the same header.
        SPANISH_LANGUAGE -> "$language-$COLOMBIA_COUNTRY_CODE"
        else -> "$language-$country"
    }
