package com.drasatia.alwayson.engagementmessaging.data

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Data class representing an engagement messaging event.
 *
 * @property externalId Unique identifier for the data subject
 * @property environment Environment name
 * @property notificationName Name of the notification/event
 * @property time ISO DateTimeOffset string with colon before milliseconds
 * @property properties Additional key-value pairs associated with the event
 */
data class EngagementMessagingEventData(
    @SerializedName(KEY_EXTERNAL_ID)
    val externalId: String,
    @SerializedName(KEY_ENVIRONMENT)
    val environment: String,
    @SerializedName(KEY_NOTIFICATION_NAME)
    val notificationName: String,
    @SerializedName(KEY_TIME)
    val time: String,
    @SerializedName(KEY_PROPERTIES)
    val properties: HashMap<String, String>?
) {
    companion object {
        const val KEY_EXTERNAL_ID = "external_id"
        const val KEY_ENVIRONMENT = "environment"
        const val KEY_NOTIFICATION_NAME = "notification_name"
        const val KEY_TIME = "time"
        /**
         * With this pattern, 13:05:09.042 at offset +02:00 formats as 13:05:09:042+0200, with a
         * colon before milliseconds and none in the offset.
         */
        const val KEY_PROPERTIES = "properties"
        // ISO DateTimeOffset format similar to the C# DateTimeOffset serialized format
        const val C_SHARP_DATE_TIME_OFFSET_FORMAT = "yyyy-MM-dd'T'HH:mm:ss:SSSZ"
    }
}
