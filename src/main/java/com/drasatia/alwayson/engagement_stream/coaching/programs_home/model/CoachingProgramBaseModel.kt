/*
 * Top-level model of the coaching-programs response, parsed by Gson from the keys named in its
 * annotations.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home.model

import com.google.gson.annotations.SerializedName

/**
 * goals is declared non-null, but Gson fills fields directly, so a response without a Goals key
 * can still leave it null.
 */
data class CoachingProgramBaseModel(
    @SerializedName("Goals")
    val goals: Goals,
    @SerializedName("HasCoaching")
    val hasCoaching: Boolean,
    @SerializedName("LocaleID")
    val localeID: Int,
    @SerializedName("ICrossingImages")
    val iCrossingImages: String?,
    @SerializedName("ZoneControlNameSpace")
    val zoneControlNameSpace: String?,
    @SerializedName("PersonalizedImageTag")
    val personalizedImageTag: String?,
    @SerializedName("CoachingHeader")
    val coachingHeader: String?,
    @SerializedName("CoachingText")
    val coachingText: String?
)
