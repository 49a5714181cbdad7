/*
 * Pairs each device category with a fixed integer id, from 0 for UNKNOWN through 6.
 */
package com.drasatia.alwayson.common

enum class DeviceCategoryEnum(val id: Int) {
    UNKNOWN(0),
    FITNESS(1),
    BIOMETRICS(2),
    NUTRITION(3),
    SLEEP(4),
    WEIGHT(5),
    BLOOD_PRESSURE(6)
}
