/*
 * Two-state marker separating a completed stage from the default one.
 */
package com.drasatia.alwayson.engagement_stream.utility

enum class Stage {
    COMPLETED,
    DEFAULT,
}
