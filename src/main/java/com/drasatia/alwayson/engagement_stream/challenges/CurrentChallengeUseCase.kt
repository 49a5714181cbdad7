/*
 * Keeps the selected challenge and the last server reply in companion-object state that every
 * instance shares, and turns callback-based network calls into suspend functions. Reads serve the
 * cached challenge when its guid matches, and otherwise reload it from shared preferences.
 * joinChallenge sets the cache before the request, so getCurrentChallengeResult returns a reply
 * only for the challenge last joined or selected. Upload and team-creation calls return a map
 * keyed by a media id or the response text, or by "Cancel" or "Exception" on failure.
 */
package com.drasatia.alwayson.engagement_stream.challenges

import android.content.Context

import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

/**
 * Instances differ only in the context used for network calls, because the cached challenge and
 * result live in the companion object.
 */
class CurrentChallengeUseCase constructor(context: Context) {

    private val appContext:Context by lazy { context }

    companion object {
        /**
         * Cache of the last selected or joined challenge; it is null until set and is replaced on
         * any guid mismatch in getSelectedChallengeDetails.
         */
        private var currentChallenge: Challenge? = null
        /**
         * Raw body of the last successful join or create reply, or "" after a failed response; it
         * is read only alongside a matching currentChallenge.
         */
        private var currentChallengeResult: String? = null
    }

    /**
     * On a mismatch, the stored challenge becomes the cache even if its guid also differs from
     * challengeGuid or it is null, so the returned value may not be the requested challenge.
     */
    fun getSelectedChallengeDetails(challengeGuid: String, context: Context): Challenge? {
        return if(challengeGuid == currentChallenge?.guid) {
            currentChallenge
        } else {
            val registeredChallenge = ChallengesUtility().getSelectedChallengeFromSharedPreferences(context)
            currentChallenge = registeredChallenge
            registeredChallenge
        }
    }

    /**
     * After joining "A", asking for "A" gives its stored reply, while asking for "B" gives null.
     */
    fun getCurrentChallengeResult(challengeGuid: String) :String? {
        return if(challengeGuid == currentChallenge?.guid) {
            currentChallengeResult
        } else {
            null
        }
    }

    /**
     * Memory is updated first and preferences second, so later reads can hit the cache without
     * touching storage.
     */
    fun setSelectedChallengeDetails(challenge:Challenge, context: Context) {
        currentChallenge = challenge
        ChallengesUtility().storeSelectedChallengeToSharedPreferences(context,challenge)
    }

    /**
     * The cache is set before the request, so it holds this challenge whether or not the join
     * succeeds.
     */
    suspend fun joinChallenge(challenge: Challenge):String {
        currentChallenge = challenge
        // challenge type 2 is a team (group) challenge
        return triggerJoinChallengeApi(
            challenge.guid,
            challenge.challengeType==Integer.parseInt(ChallengesUtility.CORPORATE_CHALLENGE_TYPE))

    }

    /**
     * Bridges the service callback to a coroutine: status 200 resumes with the response body.
     */
    private suspend fun triggerJoinChallengeApi(challengeId:String,isGroupChallenge:Boolean):String =
        suspendCancellableCoroutine { cancellableContinuation ->
            try {
                ServiceController(appContext,null,  object : ServiceController.IGetResultForVolley {
                    override fun onGetResultForVolley(response_code: Int, result: String?) {
                        if (response_code == 200) {
                            // The result is stored before resuming, so getCurrentChallengeResult
                            // already sees it when the caller continues.
                            currentChallengeResult = result

                            // The isActive check stops a late callback from resuming a
                            // continuation that is already cancelled or resumed.
                            if (cancellableContinuation.isActive)
                                cancellableContinuation.resume(result!!) {

                                }

                        }else{
                            // On any non-200 status, the cached result is cleared to "" and the
                            // caller receives " ".
                            currentChallengeResult = ""
                            if (cancellableContinuation.isActive) {
                                cancellableContinuation.resume(" ") {}
                                cancellableContinuation.cancel(Throwable(response_code.toString()))
                            }
                        }
                    }
                }).joinChallenge(challengeId,isGroupChallenge)



            } catch (exp: Exception) {
                // Exceptions raised while building or starting the request reach the caller of
                // joinChallenge.
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resumeWithException(exp)
                    }
            }
        }

    /**
     * Success needs status 200 and a non-blank body, and the MediaId string becomes the only key,
     * mapped to 200. For example, {"MediaId":"57"} yields {"57"=200}.
     */
    private suspend fun triggerUploadImageApi(requestObject: JSONObject): MutableMap<String,Int> =
        suspendCancellableCoroutine { cancellableContinuation ->
            try {
                ActionDropController.getServiceController(appContext,requestObject,  object : ServiceController.IGetResultForVolley {
                    override fun onGetResultForVolley(response_code: Int, result: String?) {
                        val mediaIdMap = mutableMapOf<String,Int>()
                        if (response_code == 200 && (result != null && result.trim().isNotEmpty()) ) {

                            val responseObject = JSONObject(result)
                            // getString throws JSONException when MediaId is absent.
                            val mediaId = responseObject.getString("MediaId")

                            mediaIdMap["$mediaId"] = response_code

                            if (cancellableContinuation.isActive)
                                cancellableContinuation.resume(mediaIdMap) {
                                    }
                        }else{
                            currentChallengeResult = ""
                            if (cancellableContinuation.isActive) {
                                // For example, a 404 yields {"Cancel"=404}, so callers tell
                                // failure apart by this key.
                                mediaIdMap["Cancel"] = response_code
                                cancellableContinuation.resume(mediaIdMap) {}
                                cancellableContinuation.cancel(Throwable(response_code.toString()))
                            }
                        }
                    }
                }).uploadTeamAvatar()



            } catch (exp: Exception) {
                if (cancellableContinuation.isActive) {
                    val mediaIdMap = mutableMapOf<String,Int>()
                    // The value is the exception's hash code, not a response status.
                    mediaIdMap["Exception"] = exp.hashCode()
                    cancellableContinuation.resume(mediaIdMap) {}
                    if (cancellableContinuation.isActive)
                        cancellableContinuation.resumeWithException(exp)
                }
            }
        }

    suspend fun upLoadImageCall(requestObject: JSONObject):Map<String,Int>{

        return triggerUploadImageApi(requestObject)
    }

    /**
     * On 200, the whole response body becomes the map key, mapped to 200. For example, body "ok"
     * yields {"ok"=200}.
     */
    private suspend fun triggerCreateTeamChallengeApi(
        requestObject: JSONObject
    ): MutableMap<String, Int> =
        suspendCancellableCoroutine { cancellableContinuation ->
            try {
                ActionDropController.getServiceController(
                    appContext,
                    requestObject,
                    object : ServiceController.IGetResultForVolley {
                        override fun onGetResultForVolley(response_code: Int, result: String) {
                            val responseCodeMap = mutableMapOf<String, Int>()
                            if (response_code == 200) {
                                currentChallengeResult = result
                                responseCodeMap[result] = response_code
                                if (cancellableContinuation.isActive and (result != null))
                                    cancellableContinuation.resume(responseCodeMap) {}
                            } else {
                                // Failures follow the upload path: the cached result is cleared
                                // and the map holds "Cancel" with the status code.
                                currentChallengeResult = ""

                                if (cancellableContinuation.isActive) {
                                    responseCodeMap["Cancel"] = response_code
                                    cancellableContinuation.resume(responseCodeMap) {}
                                    cancellableContinuation.cancel(
                                        Throwable(
                                            response_code.toString()
                                        )
                                    )
                                }


                            }

                        }
                    }).CreateTeam()




            } catch (exp: Exception) {
                if (cancellableContinuation.isActive) {
                    // Exceptions raised while building or starting the request reach the caller of
                    // createChallengeCall.
                    cancellableContinuation.resumeWithException(exp)
                }
            }
        }

    suspend fun createChallengeCall(requestObject: JSONObject): Map<String, Int> {

        return triggerCreateTeamChallengeApi(requestObject)
    }


}
