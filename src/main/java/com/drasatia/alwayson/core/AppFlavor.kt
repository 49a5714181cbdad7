package com.drasatia.alwayson.core

/**
 * Centralized dimension for build flavors.
 */
object AppFlavor {
    /**
     * Compile-time constant, so every reader gets the value fixed at build time.
     */
    const val IS_WHITELABEL: Boolean = false
}
