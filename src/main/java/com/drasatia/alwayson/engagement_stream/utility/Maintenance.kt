/*
 * Maintenance kinds, each tied to a fixed integer code held in type.
 */
package com.drasatia.alwayson.engagement_stream.utility

enum class Maintenance(val type: Int) {
    SYSTEM_MAINTENANCE(1),
    GROUP_SPECIFIC_MAINTENANCE(2),
    BELNOVEL_SERVICE_MAINTENANCE(3),
    BELNOVEL_SCHEDULED_MAINTENANCE(4);
}
