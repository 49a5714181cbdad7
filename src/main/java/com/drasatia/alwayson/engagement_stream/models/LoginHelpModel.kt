/*
 * Holds one login help question, answer and display order. Because every parameter has a default,
 * missing JSON keys keep -1 or empty text.
 */
package com.drasatia.alwayson.engagement_stream.models

import com.google.gson.annotations.SerializedName

data class LoginHelpModel(
    @SerializedName("displayorder")
    var displayOrder: Int = -1,
    @SerializedName("question")
    var question: String = "",
    @SerializedName("answer")
    var answer: String = "",
    var isExpanded: Boolean = false
)
