/*
 * Gson-mapped goal video with a numeric id plus a title, thumbnail, video and track URLs, any of
 * which may be absent.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class GoalVideo(
    @SerializedName("ThumbUrl") val thumbUrl: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("VideoID") val videoID: Int,
    @SerializedName("VideoUrl") val videoUrl: String?,
    @SerializedName("VideoTrackUrl") val videoTrackUrl: String?
)
