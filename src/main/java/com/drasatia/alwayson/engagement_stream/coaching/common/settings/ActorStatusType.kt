/*
 * Actor status codes whose toString yields the numeric id, so each one serializes as its number.
 */
package com.drasatia.alwayson.engagement_stream.coaching.common.settings

enum class ActorStatusType(val id: Int) {
    UNDEFINED(0),
    ACTIVE(1),
    INACTIVE(2),
    OPT_OUT(3),
    QUALIFIED(4),
    COACHING_OPT_OUT(5);
    override fun toString(): String {
        return this.id.toString()
    }
}
