/*
 * Looks up the same string resources in several locales at once by building one configuration
 * context per locale, and groups the results by resource id.
 */
package com.drasatia.alwayson.common

import android.content.Context
import android.content.res.Configuration
import okhttp3.internal.toImmutableMap
import java.util.Locale

/**
 * For ids {a} and locales en and es the result is {a: [(en, English text), (es, Spanish text)]};
 * pairs follow the locale set's iteration order.
 */
fun stringResourcesToSupportedLocalesValues(
    context: Context,
    stringResourceIdsSet: Set<Int> = emptySet(),
    supportedLocales: Set<Locale> = setOf(
        Locale.forLanguageTag("en"),
        Locale.forLanguageTag("es")
    )
): Map<Int, List<Pair<Locale, String?>>> =
    supportedLocales
        .fold(mutableMapOf<Int, MutableList<Pair<Locale, String?>>>()) { strings, locale ->
            val localeConfig = Configuration(context.resources.configuration).apply {
                setLocale(locale)
            }
            val localizedContext = context.createConfigurationContext(localeConfig)
            stringResourceIdsSet.forEach { stringResId ->
                val localizedString =
                    try {
                        localizedContext.getString(stringResId)
                    } catch (e: Exception) {
                        // A lookup that throws, such as for an id missing in that context, is kept
                        // as a null text so the fold goes on.
                        null
                    }
                strings[stringResId] = (strings[stringResId] ?: mutableListOf())
                    .also {
                        it.add(locale to localizedString)
                    }
            }
            // With an empty id set this stays empty, and the result is an empty map.
            strings
        }
        .toImmutableMap()
