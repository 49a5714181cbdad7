/*
 * Backs a team-creation screen by holding the picked image URI, the picked bitmap and the current
 * challenge as LiveData, and by sending two requests through CurrentChallengeUseCase on the IO
 * dispatcher. An avatar upload turns the named image into a JSON body carrying the encoded bitmap
 * and a ".png" extension. Team creation builds a JSON body from the GUIDs saved by setJsonValues
 * and from the logged-in user's actor id. Call setJsonValues before createTeamChallenge; otherwise
 * the GUID fields are null, and JSONObject.put drops a key whose value is null.
 */
package com.drasatia.alwayson.engagement_stream.challenges.team

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.ImageUtility
import com.drasatia.alwayson.engagement_stream.challenges.CurrentChallengeUseCase
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.logging.AlwaysOnLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class TeamCreateViewModel(context: Context) : AndroidViewModel(context.applicationContext as Application){
    /**
     * Created on first use and reused by every upload call. Each call replaces the value, so an
     * observer sees only the latest result map.
     */
    internal val _currentTeamImageResult by lazy { MutableLiveData<Map<String,Int>>() }
    internal val _currentTeamResult by lazy { MutableLiveData<Map<String, Int>>() }
    private val imageUriData by lazy { MutableLiveData<Uri>() }
    private val imageBitmapData by lazy { MutableLiveData<Bitmap>() }
    private val currentChallengeData by lazy { MutableLiveData<Challenge>() }
    private val imageFormat = ".png"
    private val appContext by lazy { context.applicationContext }
    // Set these attributes using setJsonValues() method
    private var teamGUID: String? = null
    private var challengeGUID: String? = null
    private var trackerGUID: String? = null
    private var challengeTitle: String? = null
    private var startDate: String? = null

    /**
     * Loads the challenge on the constructing thread and assigns it with setValue, which LiveData
     * allows only on the main thread. The ViewModel must therefore be built there.
     */
    init {
            currentChallengeData.value = CurrentChallengeUseCase(appContext).getSelectedChallengeDetails("",context)
    }

    fun getCurrentChallenge(): LiveData<Challenge> {
        return  currentChallengeData
    }

    /**
     * Returns the LiveData at once. The result map arrives later, after the IO work and a switch
     * to the main thread.
     */
    fun uploadTeamAvatar(context: Context, currentImageName: String?): LiveData<Map<String, Int>> {
        viewModelScope.launch(Dispatchers.IO) {
            val ccuc = CurrentChallengeUseCase(appContext)
            val avatarUploadJSONObject = getAvatarUploadJSONObject(context, currentImageName)
            val map = ccuc.upLoadImageCall(avatarUploadJSONObject)
            // Waits 50 ms between getting the result and publishing it.
            delay(50)//delay to update data
            // The result is set with setValue, so this line switches to Main; setting it from the
            // IO thread would throw.
            withContext(Dispatchers.Main) {
                _currentTeamImageResult.value = map
            }
        }
        return _currentTeamImageResult
    }

    /**
     * Works the same way as uploadTeamAvatar, but the body is built with getCreateTeamJSONObject,
     * so it depends on the values given to setJsonValues.
     */
    fun createTeamChallenge(activity: Activity, teamName: String?, teamDescription: String?, imageGUID: String?): LiveData<Map<String, Int>> {

        viewModelScope.launch(Dispatchers.IO) {
                val jsonObject = getCreateTeamJSONObject(activity, teamName, teamDescription, imageGUID)
                val ccuc = CurrentChallengeUseCase(appContext)
                val map = ccuc.createChallengeCall(jsonObject)
                delay(50)//delay to update data
                withContext(Dispatchers.Main){
                    _currentTeamResult.value = map
                }

        }
        return _currentTeamResult
    }

    /**
     * If a JSONException occurs, the error is logged and the object is returned holding only the
     * fields added before the failure, which may be none.
     */
    fun getAvatarUploadJSONObject(context: Context,currentImageName: String?): JSONObject {
        val jsonObject = JSONObject()
        val imageUtility  = getImageUtility()
        val bitmapWithImageName = imageUtility.getBitmapWithImageName(context,currentImageName)
        try {
            jsonObject.put("media", imageUtility.getEncodedBitmap(bitmapWithImageName))
            jsonObject.put("file_extension", imageFormat)

        } catch (e: JSONException) {
            AlwaysOnLogger.logError(javaClass.simpleName, "Exception while creating JSON object")
        }
        return jsonObject
    }

    fun getImageUtility() =  ImageUtility()

    fun setImageUri(fromFile: Uri?) {
        // postValue can be called from any thread. If several posts come before the main thread
        // runs, only the last value is delivered.
        imageUriData.postValue(fromFile)
    }

    fun getImageUri() : LiveData<Uri> {
        return  imageUriData
    }

    fun setBitmap(imageBitmap: Bitmap?) {
        imageBitmapData.postValue(imageBitmap)
    }

    fun getBitmap(): LiveData<Bitmap> {
       return imageBitmapData
    }

    /**
     * Every team created through this path is sent as user-created with its creator marked as
     * captain. The two flags below are fixed to true.
     */
    private fun  getCreateTeamJSONObject(activity:Activity,teamName: String?, teamDescription: String?, imageGUID: String?): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("ChallengeInstanceGuid", challengeGUID)
            jsonObject.put("TeamCreatedByActorId", AlwaysOnConstants.loggedInUser.actor_Id)
            jsonObject.put("TeamName", teamName)
            jsonObject.put("TeamMotto", teamDescription)
            jsonObject.put("TeamGuid", teamGUID)
            jsonObject.put("ImageGuid",imageGUID)
            jsonObject.put("RowUpdatedBy", ESUtility.getUserDisplayName(activity))
            jsonObject.put("IsCaptain", true)
            jsonObject.put("IsUserCreatedTeam",true)

        } catch (e: JSONException) {
            AlwaysOnLogger.logError(javaClass.simpleName, "Exception while creating JSON object")
        }
        return jsonObject
    }

    /**
     * The parameter order differs from the field order: the team GUID comes first and the
     * challenge GUID third. Callers must pass the arguments in this order.
     */
    fun setJsonValues(teamGUID: String?,challengeTitle: String?, challengeGUID : String?, trackerGUID : String?, challengeStartDate : String?){
        this.challengeTitle = challengeTitle
        this.challengeGUID = challengeGUID
        this.trackerGUID = trackerGUID
        this.startDate = challengeStartDate
        this.teamGUID = teamGUID
    }
}
