package com.drasatia.alwayson.core.utils

// Common Constants
const val EMPTY_STRING = ""
