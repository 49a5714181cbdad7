/*
 * Maps each activity kind to the display string it carries.
 */
package com.drasatia.alwayson.engagement_stream.adapters

enum class ActivityType(val type: String) {
    GOAL("Goal"),
    CHALLENGE("Challenge"),
    PROGRAM("Program")
}
