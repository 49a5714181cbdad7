/*
 * Gson-mapped page of a goal's journal: the posts on the current page, the page number, and totals
 * across all pages. The current page's post count arrives as a nullable string.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class Journal(
    @SerializedName("ActorGoalID") val actorGoalID: Int,
    @SerializedName("ActorJournalMessage") val actorJournalMessage: List<ActorJournalMessage>,
    @SerializedName("CurrentPageNumber") val currentPageNumber: Int,
    @SerializedName("CurrPagePostCount") val currPagePostCount: String?,
    @SerializedName("JournalMessage") val journalMessage: String?,
    @SerializedName("TotalPages") val totalPages: Int,
    @SerializedName("TotalPostCount") val totalPostCount: Int
)
