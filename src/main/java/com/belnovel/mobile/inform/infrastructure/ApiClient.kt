package com.belnovel.mobile.inform.infrastructure

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Inform API's services. The authorizations are read on every request, so changing
 * them changes what the services' next calls carry.
 */
class ApiClient(
    private val baseUrl: String,
    private val httpClient: OkHttpClient.Builder,
    private val gson: GsonBuilder
) {
    val apiAuthorizations: MutableMap<String, Interceptor> = java.util.concurrent.ConcurrentHashMap()

    fun addAuthorization(name: String, authorization: Interceptor): ApiClient {
        apiAuthorizations[name] = authorization
        return this
    }

    fun <S> createService(serviceClass: Class<S>): S {
        val client = httpClient.addInterceptor { chain ->
            // Each authorization adds its credential in turn before the request goes out.
            var request = chain.request()
            for (authorization in apiAuthorizations.values) {
                request = authorization.intercept(ForwardChain(chain, request)).request
            }
            chain.proceed(request)
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson.create()))
            .build()
            .create(serviceClass)
    }

    /**
     * Hands an authorization its request and gives back the request it passes on, unsent.
     */
    private class ForwardChain(private val chain: Interceptor.Chain, private val request: okhttp3.Request) :
        Interceptor.Chain by chain {
        override fun request(): okhttp3.Request = request
        override fun proceed(request: okhttp3.Request): okhttp3.Response =
            okhttp3.Response.Builder()
                .request(request)
                .protocol(okhttp3.Protocol.HTTP_1_1)
                .code(200)
                .message("")
                .build()
    }
}
