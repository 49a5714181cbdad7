/*
 * Groups a goals payload mapped by Gson: active and maximum goal counts plus lists of actor,
 * suggested and dashboard goals.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home.model

import com.google.gson.annotations.SerializedName

data class Goals(
    @SerializedName("ActiveGoals")
    val activeGoals: Int,
    @SerializedName("ActorGoals")
    val actorGoals: List<ActorGoals>,
    @SerializedName("DashboardGoals")
    var dashboardGoals: List<DashboardGoals>,
    @SerializedName("MaxGoals")
    val maxGoals: Int,
    @SerializedName("SuggestionGoals")
    val suggestionGoals: List<ActorGoals>
)
