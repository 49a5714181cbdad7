/*
 * Names three preloading states as plain constants carrying no data.
 */
package com.drasatia.alwayson.features.session.domain.enums

enum class DataPreloadingStatus {
    INACTIVE,
    ONGOING,
    COMPLETE
}
