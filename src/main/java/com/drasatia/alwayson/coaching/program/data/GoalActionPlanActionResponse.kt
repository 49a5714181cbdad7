/*
 * Holds five optional text fields that Gson parses from one JSON object, each defaulting to null
 * when its key is absent.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName

data class GoalActionPlanActionResponse(
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("trackerType")
    val trackerType: String? = null,
) {
    companion object {
        const val JSON_KEY_SYMBOL = "symbol"
        const val JSON_KEY_TITLE = "title"
        const val JSON_KEY_DESCRIPTION = "description"
        const val JSON_KEY_CATEGORY = "category"
        const val JSON_KEY_TRACKER_TYPE = "trackerType"
    }
}
