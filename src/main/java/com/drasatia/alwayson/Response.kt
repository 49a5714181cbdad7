/*
 * Builds a services Response from a status code, with message and error defaulting to empty
 * strings.
 */
package com.drasatia.alwayson

import com.drasatia.alwayson.services.Response

fun createResponse(
    statusCode: Int,
    message: String = "",
    error: String = ""
): Response {
    return Response().apply {
        responseCode = statusCode
        response = message
        responseError = error
    }
}
