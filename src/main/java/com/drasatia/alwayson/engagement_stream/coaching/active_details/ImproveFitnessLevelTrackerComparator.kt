/*
 * Orders fitness-level tracker measurements by ascending displayOrder through compareValues.
 * improveFitnessLevelSortedBy returns the comparator already typed for TrackerMeasurement, so
 * callers need not name the type parameter.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details

import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

class ImproveFitnessLevelTrackerComparator <T> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TrackerMeasurement).displayOrder, (o2 as TrackerMeasurement).displayOrder)
    }
}

/** The order in which the goal's trackers are listed. */
fun improveFitnessLevelSortedBy(): Comparator<TrackerMeasurement> = ImproveFitnessLevelTrackerComparator()
