/*
 * Holds one welcome-screen step as Gson reads it from JSON: its sort order, key, enabled and skip
 * flags, and two title and two description strings.
 */
package com.drasatia.alwayson.engagement_stream.welcome.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves its field at the JVM
 * default of 0, false or null.
 */
data class Attributes(

    @field:SerializedName("HAWelcomeScreenStepSortOrder")
    var sortOrder: Int,

    @field:SerializedName("HAWelcomeScreenStepKey")
    var stepKey: Int,

    @field:SerializedName("HAWelcomeScreenStepEnabled")
    var stepEnabled: Boolean,

    @field:SerializedName("HAWelcomeScreenStepTitle_1033")
    var titleEnglish: String,

    @field:SerializedName("HAWelcomeScreenStepTitle_2058")
    var titleSpanish: String,

    @field:SerializedName("HAWelcomeScreenStepDescription_1033")
    var descriptionEnglish: String,

    @field:SerializedName("HAWelcomeScreenStepDescription_2058")
    var descriptionSpanish: String,

    @field:SerializedName("CompleteWelcomeExperience")
    var skipEnabled: Boolean
)
