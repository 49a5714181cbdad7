/*
 * Collects base URLs, the authorization header name with its bearer scheme, and custom header
 * names for language, platform ID and username.
 */
package com.drasatia.alwayson.core.utils

object NetworkConst {

        const val STUB_URL: String = "https://stubhost/"
        const val STUB_API_URL: String = "https://stubhostapi/"

        const val AUTHORIZATION: String = "Authorization"
        const val BEARER: String = "Bearer"

        const val HEADER_LANGUAGE: String = "lcid"
        const val HEADER_PLATFORM_ID: String = "platform_Id"
        const val HEADER_USERNAME: String = "username"
}
