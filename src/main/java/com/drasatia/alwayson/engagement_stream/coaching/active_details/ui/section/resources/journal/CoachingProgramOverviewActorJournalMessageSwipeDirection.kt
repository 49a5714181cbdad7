/*
 * Enum with two constants, Left and Initial, for a journal message's swipe direction.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.journal

enum class CoachingProgramOverviewActorJournalMessageSwipeDirection {
    Left,
    Initial
}
