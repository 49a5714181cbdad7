/*
 * Gives every object a TAG holding its runtime class's simple name.
 */
package com.drasatia.alwayson.core.utils.extensions

val Any.TAG: String
    get() = this::class.java.simpleName
