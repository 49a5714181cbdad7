/*
 * Declares the Retrofit calls for reading a member and that member's attributes, and builds the
 * client that serves them. The companion keeps one lazily built client per environment, and
 * INSTANCE chooses among them on each read, so callers should fetch INSTANCE per call rather than
 * keep it. Each call needs AUTHORIZATION_HEADER_VALUE, which is rebuilt from the stored access
 * token.
 */
package com.drasatia.alwayson.features.titan.memberprofile.data.remote.services

import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.enums.TitanEnvironment
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberAttributesResponse
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberProfileResponse
import com.drasatia.alwayson.features.titan.utils.OutsideServiceInterceptor
import com.drasatia.alwayson.features.titan.utils.getCurrentTitanEnvironment
import java.time.Duration
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MemberProfileService {

    /**
     * Because this returns Response, non-2xx statuses come back as values to check with
     * isSuccessful, and only transport failures throw. The leading slash resolves the path from
     * the host root of the base URL.
     */
    @GET("/member-profile-api/members/{memberId}")
    suspend fun getMember(
        @Header("Authorization") authorization: String,
        @Path("memberId") memberId: String
    ): Response<MemberProfileResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so both filters are optional.
     */
    @GET("/member-profile-api/members/{memberId}/attributes")
    suspend fun getMemberAttributes(
        @Header("Authorization") authorization: String,
        @Path("memberId") memberId: String,
        @Query("platformId") platformId: String? = null,
        @Query("names") names: String? = null
    ): Response<MemberAttributesResponse>

    companion object {

        // Every request goes through OutsideServiceInterceptor and waits at most 30 seconds to
        // connect and 30 to read.
        private fun buildRetrofit(titanEnvironment: TitanEnvironment): MemberProfileService {
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(titanEnvironment.urLs.memberProfileAPI)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(OutsideServiceInterceptor)
                        .readTimeout(Duration.ofSeconds(30))
                        .connectTimeout(Duration.ofSeconds(30))
                        .build()
                )
                .build()
                .create(MemberProfileService::class.java)
        }

        // Each client is built the first time its environment is used, then reused.
        private val environmentToRetrofitClientMap: Map<TitanEnvironment, Lazy<MemberProfileService>> =
            hashMapOf(
                TitanEnvironment.DEV to lazy { buildRetrofit(TitanEnvironment.DEV) },
                TitanEnvironment.QA to lazy { buildRetrofit(TitanEnvironment.QA) },
                TitanEnvironment.STAGE to lazy { buildRetrofit(TitanEnvironment.STAGE) },
                TitanEnvironment.PROD to lazy { buildRetrofit(TitanEnvironment.PROD) },
            )

        // Looked up on every read, so it follows changes to getCurrentTitanEnvironment(); the !! throws
        // if that environment has no entry in the map.
        val INSTANCE: MemberProfileService
            get() = environmentToRetrofitClientMap[getCurrentTitanEnvironment()]!!.value

        const val MEMBER_PROFILE_API_PREFIX = "/member-profile-api"

        // This is a getter, so each read picks up the current stored token.
        val AUTHORIZATION_HEADER_VALUE: String
            get() = "Bearer ${AmazonCognitoPreferences.accessToken}"
    }

}
