/*
 * Provides a Gson builder, and a lazily built shared Gson, whose dates use the
 * yyyy-MM-dd'T'HH:mm:ssXXX offset format.
 */
package com.belnovel.mobile.inform.infrastructure

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson of the Inform API.
 */
object Serializer {
    @JvmStatic
    fun getGsonBuilder(): GsonBuilder = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")

    @JvmStatic
    val gson: Gson by lazy { getGsonBuilder().create() }
}
