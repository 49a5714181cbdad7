package com.drasatia.alwayson.engagement_stream.models.dashboard

import com.google.gson.annotations.SerializedName

/**
 * This model is the base model for holding and parsing inprogress activities.
 */
data class InprogressActivityBaseModel(
    @field:SerializedName("activities")
    var activitiesList: ArrayList<InProgressActivityModel>
)
