/*
 * Compile-time constant flag for the native survey system, set to false.
 */
package com.drasatia.alwayson.features.titan.utils

const val IS_NATIVE_SURVEY_SYSTEM_ENABLED = false
