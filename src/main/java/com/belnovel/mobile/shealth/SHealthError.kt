package com.belnovel.mobile.shealth

/**
 * What went wrong with Samsung Health.
 */
enum class SHealthError {
    CONNECTION_FAILED,
    RESOLVING_CONNECTION_FAILED,
    INVALID_PERMISSION,
    INVALID_DATA_TYPE
}
