package com.drasatia.alwayson.features.titan.utils

import com.drasatia.alwayson.features.titan.enums.TitanEnvironment
import com.drasatia.alwayson.restapi.URLProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

fun getCurrentTitanEnvironment(): TitanEnvironment {
    // URLs must match exactly, with no trailing slash. Any unlisted proxy URL maps to DEV.
    return when (URLProvider.getProxyURL()) {
        "https://ci-services.provider.example" -> TitanEnvironment.DEV
        "https://beta-services.provider.example" -> TitanEnvironment.DEV
        "https://test-services.provider.example" -> TitanEnvironment.STAGE
        "https://rc-services.provider.example" -> TitanEnvironment.STAGE
        "https://hf-services.provider.example" -> TitanEnvironment.STAGE
        "https://qa-services.provider.example" -> TitanEnvironment.QA
        "https://qc-services.provider.example" -> TitanEnvironment.QA
        "https://services.provider.example" -> TitanEnvironment.PROD
        else -> TitanEnvironment.DEV
    }
}

/**
 * Requests to an outside service (Titan, Cognito, Dialogflow) keep their own host while the app's
 * environment is one of the listed ones above. When the environment setting names some other
 * server, such as a local stand-in, that server answers them in the services' place.
 */
object OutsideServiceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = URLProvider.getProxyURL().toHttpUrlOrNull()
        if (server == null || server.host.endsWith(".provider.example")) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
