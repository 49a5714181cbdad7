/*
 * Declares a Retrofit client for the Cognito GetUser call. It is a JSON POST to the service root,
 * where a target header rather than the path picks the operation. One lazily built instance joins
 * Gson conversion with an OkHttp client carrying OutsideServiceInterceptor.
 */
package com.drasatia.alwayson.features.titan.cognito.data.remote.services

import com.drasatia.alwayson.features.titan.cognito.data.remote.models.GetUserRequest
import com.drasatia.alwayson.features.titan.cognito.data.remote.models.GetUserResponse
import com.drasatia.alwayson.features.titan.utils.OutsideServiceInterceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CognitoService {
    @Headers(
        "$HEADER_CONTENT_TYPE: $AWS_COGNITO_CONTENT_TYPE",
        "$HEADER_X_AMX_TARGET: $AWS_COGNITO_HEADER_VALUE_GET_USER"
    )
    /**
     * "." resolves to the base URL itself; X-Amz-Target selects GetUser.
     */
    @POST(".")
    suspend fun getUser(@Body getUserRequest: GetUserRequest): Response<GetUserResponse>

    companion object {
        const val AWS_COGNITO_REGION = "us-east-2"
        // Retrofit rejects a base URL without a trailing slash.
        const val BASE_URL = "https://cognito-idp.$AWS_COGNITO_REGION.amazonaws.com/"
        const val AWS_COGNITO_CONTENT_TYPE = "application/x-amz-json-1.1"
        const val AWS_COGNITO_HEADER_VALUE_GET_USER = "AWSCognitoIdentityProviderService.GetUser"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_X_AMX_TARGET = "X-Amz-Target"

        // Built on first access, then shared by all callers.
        val INSTANCE by lazy {
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClient.Builder().addInterceptor(OutsideServiceInterceptor).build())
                .build()
                .create(CognitoService::class.java)
        }
    }
}
