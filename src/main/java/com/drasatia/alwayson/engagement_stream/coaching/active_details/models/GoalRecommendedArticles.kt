/*
 * Holds one recommended article for a goal, mapped by Gson from nullable ContentID, Title and
 * ArticleUrl values.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class GoalRecommendedArticles(
    @SerializedName("ContentID")
    val contentID: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("ArticleUrl")
    val articleUrl: String?
)
