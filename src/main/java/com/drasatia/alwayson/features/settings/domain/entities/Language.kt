/*
 * Each supported language carries a string-resource label, a short code saved to preferences and
 * an LCID sent to the server, all read from the top-level constants.
 */
package com.drasatia.alwayson.features.settings.domain.entities

import com.drasatia.alwayson.R

enum class Language {
    ENGLISH {
        override val label: Int
            get() = R.string.language_english

        override val code: String
            get() = LANGUAGE_CODE_EN

        override val LCID: String
            get() = LANGUAGE_CODE_ID_EN
    },
    SPANISH {
        override val label: Int
            get() = R.string.language_spanish

        override val code: String
            get() = LANGUAGE_CODE_ES

        override val LCID: String
            get() = LANGUAGE_CODE_ID_ES
    };

    /**
     * A resource id, so it must be resolved against a Context before display.
     */
    abstract val label: Int
    abstract val code: String
    abstract val LCID: String
}
