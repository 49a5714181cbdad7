/*
 * Gson model of a journal message whose insert date arrives as text; dateCreated parses that text
 * into a ZonedDateTime and dateCreatedText renders it as one date and time line, with every parse
 * or format failure ending as null or an empty string rather than an exception.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

data class ActorJournalMessage(
        @SerializedName(JSON_KEY_ACTOR_ID)
        val actorId: Int? = null,
        @SerializedName(JSON_KEY_ACTOR_JOURNAL_MESSAGE_ID)
        val actorJournalMessageId: Int? = null,
        @SerializedName(JSON_KEY_INSERT_DATE)
        val insertDate: String? = null,
        @SerializedName(JSON_KEY_JOURNAL_MESSAGE)
        val journalMessage: String? = null,
        @SerializedName(JSON_KEY_JOURNAL_TYPE_ID)
        val journalTypeId: Int? = null,
        @SerializedName(JSON_KEY_TOTAL_COUNT)
        val totalCount: Int? = null
) {
    companion object {
        const val JSON_KEY_ACTOR_ID = "ActorID"
        const val JSON_KEY_ACTOR_JOURNAL_MESSAGE_ID = "ActorJournalMessageID"
        const val JSON_KEY_INSERT_DATE = "InsertDate"
        const val JSON_KEY_JOURNAL_MESSAGE = "JournalMessage"
        const val JSON_KEY_JOURNAL_TYPE_ID = "JournalTypeID"
        const val JSON_KEY_TOTAL_COUNT = "TotalCount"
    }

    /**
     * Tries patterns with three, two, one and zero fraction digits plus an offset. map runs every
     * pattern before find takes the first success, so a value with two digits and a Z offset fails
     * only the first pattern. A null insertDate or no match gives null.
     */
    val dateCreated: ZonedDateTime? get() =
        insertDate?.let {
            listOf<String>(
                "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                "yyyy-MM-dd'T'HH:mm:ss.SSX",
                "yyyy-MM-dd'T'HH:mm:ss.SX",
                "yyyy-MM-dd'T'HH:mm:ssX"
            )
                .map { pattern ->
                    try {
                        ZonedDateTime.parse(it, DateTimeFormatter.ofPattern(pattern))
                    } catch (e: Exception) {
                        null
                    }
                }
                .find { x -> x != null }
        }

    /**
     * Month/day/year, a bar, then 12-hour time with an AM/PM marker; the result is empty when
     * dateCreated is null or when either part comes out blank.
     */
    val dateCreatedText: String get() = dateCreated?.let { zdt ->
        val dateText: String = try {
            zdt.toLocalDate().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        } catch (e: Exception) {
            ""
        }
        val timeText: String = try {
            zdt.format(DateTimeFormatter.ofPattern("hh:mm:ss a"))
        } catch (e: Exception) {
            ""
        }

        when {
            dateText.isNotBlank() -> {
                when {
                    timeText.isNotBlank() -> "$dateText | $timeText"
                    else -> ""
                }
            }
            else -> ""
        }
    } ?: ""
}
