/*
 * Gson-mapped filter entry where JSON Value fills activityType; isSelected stays outside equals,
 * hashCode and copy.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import com.google.gson.annotations.SerializedName

data class FilterModel(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Value")
        val activityType: String,
        @SerializedName("Key")
        var key: String
) {
    var isSelected: Boolean = false
}
