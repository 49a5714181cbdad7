/*
 * Declares the Retrofit endpoints for member surveys, survey answers and status, wellness scores
 * and group settings, and supplies one client per environment. Every call is a suspend function
 * that takes the Authorization header as an argument and returns the raw Response, so callers must
 * check isSuccessful themselves. Transport failures surface as thrown exceptions, not as a
 * Response. The companion's INSTANCE reads the current environment on each access and returns that
 * environment's client. Each client is built on first use with its own base URL, the shared
 * interceptor and 30-second timeouts.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.services

import com.drasatia.alwayson.features.titan.enums.TitanEnvironment
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyIdResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.UpdateMemberSurveyInputAnswerRequest
import com.drasatia.alwayson.features.titan.survey.data.remote.models.UpdateMemberSurveyInputAnswerResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.UpdateMemberSurveyStatusRequest
import com.drasatia.alwayson.features.titan.survey.data.remote.models.groupsettings.MemberOLHGroupSettingsResponse
import com.drasatia.alwayson.features.titan.utils.OutsideServiceInterceptor
import com.drasatia.alwayson.features.titan.utils.getCurrentTitanEnvironment
import com.drasatia.alwayson.features.titan.wellnessscore.data.remote.models.MemberWellnessScoreResponse

import java.time.Duration

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveyService {

    /**
     * Paths begin with '/', so Retrofit resolves them against the host of the base URL and drops
     * any path segment the base URL itself carries.
     */
    @GET("/api/members/{memberId}/survey-id")
    suspend fun getMemberSurveyId(
        @Header("Authorization") authorization: String,
        @Path("memberId") memberId: String
    ): Response<MemberSurveyIdResponse>

    /**
     * Retrofit leaves a null langCode out of the query string entirely, so the default argument
     * sends no language parameter.
     */
    @GET("/api/surveys/{surveyId}/members/{memberId}")
    suspend fun getMemberSurvey(
        @Header("Authorization") authorization: String,
        @Path("surveyId") surveyId: String,
        @Path("memberId") memberId: String,
        @Query("langCode") langCode: String? = null,
    ): Response<MemberSurveyResponse>

    /**
     * Writes the answer for one input, addressed by the survey, member and input ids in the path;
     * the Gson converter serializes the body to JSON.
     */
    @PUT("/api/surveys/{surveyId}/members/{memberId}/answers/{inputId}")
    suspend fun updateMemberSurveyInputAnswer(
        @Header("Authorization") authorization: String,
        @Path("surveyId") surveyId: String,
        @Path("memberId") memberId: String,
        @Path("inputId") inputId: String,
        @Body body: UpdateMemberSurveyInputAnswerRequest
    ): Response<UpdateMemberSurveyInputAnswerResponse>

    /**
     * The response uses the same survey model as getMemberSurvey, so the caller gets the survey
     * back after its status change.
     */
    @PUT("/api/surveys/{surveyId}/members/{memberId}")
    suspend fun updateMemberSurveyStatus(
        @Header("Authorization") authorization: String,
        @Path("surveyId") surveyId: String,
        @Path("memberId") memberId: String,
        @Body body: UpdateMemberSurveyStatusRequest
    ): Response<MemberSurveyResponse>

    @GET("/api/members/{memberId}/wellness-scores/{wellnessScoreDefinitionId}")
    suspend fun getMemberWellnessScore(
        @Header("Authorization") authorization: String,
        @Path("memberId") memberId: String,
        @Path("wellnessScoreDefinitionId") wellnessScoreDefinitionId: String,
    ): Response<MemberWellnessScoreResponse>

    @GET("/api/olh-settings/group-settings")
    suspend fun getMemberOLHGroupSettingsByAttributeName(
        @Header("Authorization") authorization: String,
        @Query("attributeName") attributeName: String
    ): Response<MemberOLHGroupSettingsResponse>


    companion object {
        const val CORE_API_PREFIX = "/api"

        // One lazily built client per environment
        private val environmentToRetrofitClientMap: Map<TitanEnvironment, Lazy<SurveyService>> = hashMapOf(
            TitanEnvironment.DEV to lazy { buildRetrofit(TitanEnvironment.DEV) },
            TitanEnvironment.QA to lazy { buildRetrofit(TitanEnvironment.QA) },
            TitanEnvironment.STAGE to lazy { buildRetrofit(TitanEnvironment.STAGE) },
            TitanEnvironment.PROD to lazy { buildRetrofit(TitanEnvironment.PROD) }
        )

        // The environment is looked up on every read, so changing it yields a different client,
        // and the first read for an environment builds that client through its lazy, which is
        // synchronized by default. The !! throws if the current environment is not one of the four
        // map keys.
        val INSTANCE: SurveyService
            get() = environmentToRetrofitClientMap[getCurrentTitanEnvironment()]!!.value

        // The interceptor and both 30-second timeouts apply to every endpoint above, and the Gson
        // factory converts both request bodies and response models.
        private fun buildRetrofit(titanEnvironment: TitanEnvironment): SurveyService = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(titanEnvironment.urLs.surveyAPI)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(OutsideServiceInterceptor)
                    .readTimeout(Duration.ofSeconds(30))
                    .connectTimeout(Duration.ofSeconds(30))
                    .build()
            )
            .build()
            .create(SurveyService::class.java)
    }
}
