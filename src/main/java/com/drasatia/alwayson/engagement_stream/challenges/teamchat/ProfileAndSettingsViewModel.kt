/*
 * Loads the signed-in member's profile, lets the member upload or delete the profile image and
 * read or post a status message, and reports each outcome through LiveData that the screen
 * observes. Most calls build their request through getServiceController, and its callback passes
 * the raw result to a private handler. That handler updates LiveData and shared state, namely
 * AlwaysOnConstants.myProfile and the stored avatar URL. A completed image upload deletes the
 * local temporary file and fetches the profile again, so the new avatar URL is stored.
 * profileDetailsFetched stops onResume from refetching once a profile has loaded, and
 * isProfileImageChanged decides whether onDestroy posts an UpdateProfileImageEvent.
 */
package com.drasatia.alwayson.engagement_stream.challenges.teamchat

import android.app.Application
import android.content.Context
import android.os.Environment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.ImageUtility
import com.drasatia.alwayson.engagement_stream.challenges.BaseViewModel
import com.drasatia.alwayson.engagement_stream.events.UpdateProfileImageEvent
import com.drasatia.alwayson.engagement_stream.models.ProfileStatus
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.services.ServicesModel.MyProfile

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ProfileAndSettingsViewModel(private val application: Application) :
    BaseViewModel(application) {

    private val TAG = javaClass.simpleName

    private val showProgress = MutableLiveData<Boolean>()
    private val showError = MutableLiveData<Boolean>()
    private val showMemberStatusMessageError = MutableLiveData<Boolean>()
    private val memberProfile = MutableLiveData<MyProfile>()
    private val memberProfileStatus = MutableLiveData<ProfileStatus>()
    /**
     * Set only after a usable profile response, and cleared after an image upload so that the next
     * fetch is not skipped.
     */
    private var profileDetailsFetched = false
    /**
     * Set by a completed upload or a successful delete, and read only in onDestroy.
     */
    private var isProfileImageChanged = false
    private val extractionUtility = ExtractionUtility()
    private val imageUtility = ImageUtility()

    /**
     * A failed or empty response leaves profileDetailsFetched false, so the next resume tries
     * again.
     */
    fun onResume() {
        if (!profileDetailsFetched) {
            fetchMemberProfileDetail()
        }
    }

    private fun fetchMemberProfileDetail() {
        // setValue is used here and in the other profile handlers, so this must run on the main
        // thread.
        showProgress.value = true
        getServiceController(application, null, object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(
                    statusCode: Int,
                    result: String?) {
                onProfileImageReceived(result)
            }
        }).getProfileImage()
    }

    private fun onProfileImageReceived(result: String?) {
        // An empty body or the literal text "null", in any case, counts as no profile: the
        // LiveData and stored values keep their old contents and only the spinner is cleared.
        if (result != null && result.isNotEmpty() && !result.equals("null", ignoreCase = true)) {
            memberProfile.value = extractionUtility.extractProfileDetails(result)
            // Stored globally so that other code reads the same profile, and the avatar URL is
            // then saved from it.
            AlwaysOnConstants.myProfile = memberProfile.value
            ESUtility.storeUserProfileImageURL(
                    application,
                    AlwaysOnConstants.myProfile.avatar_url)
            profileDetailsFetched = true
        }
        showProgress.value = false
    }

    fun fetchMemberStatusDetail() {
        val serviceController =
            ServiceController(
                    application, null,
                    object : ServiceController.IGetResultForVolley {
                        override fun onGetResultForVolley(
                                statusCode: Int,
                                result: String?) {
                            onMemberStatusDetailReceived(statusCode, result)
                        }
                    })
        serviceController.getProfileStatus()
    }

    /**
     * Non-200 responses and empty bodies are ignored, so memberProfileStatus keeps its last value
     * and no error is shown.
     */
    private fun onMemberStatusDetailReceived(statusCode: Int, result: String?) {
        if (statusCode == 200) {
            if (result != null && result.isNotEmpty()) {
                memberProfileStatus.value = extractionUtility.extractMemberProfileStatusDetails(
                        result)
            }
        }
    }

    /**
     * Only failures are reported, through showMemberStatusMessageError, and a 200 response changes
     * no state; postValue is used, so the callback need not run on the main thread.
     */
    fun postMemberStatusMessage(statusMessage: String, connectionStatusId: Int) {
        val connectionsUtility = ConnectionsUtility()
        val requestParams = connectionsUtility.getProfileStatusJSONObject(
                connectionStatusId,
                statusMessage)

        getServiceController(application, requestParams, object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(statusCode: Int, result: String?) {
                if (statusCode != 200) {

                    showMemberStatusMessageError.postValue(true)
                }
            }
        }).putProfileStatus()
    }

    fun updateDisplayImage(currentImageName: String?) {
        // The spinner turns on before the request is built; updateProfileImage turns it off if no
        // avatar could be encoded, and otherwise the profile fetch that follows turns it off.
        showProgress.value = true
        updateProfileImage(currentImageName)
    }

    private fun updateProfileImage(currentImageName: String?) {
        val requestParams = getImageJSONObject(currentImageName)
        // getImageJSONObject catches its own exceptions, so a missing "avatar" key is the only
        // sign that the bitmap could not be loaded or encoded.
        if (!requestParams.has("avatar")) {
            showProgress.value = false
            showError.value = true
            return
        }
        getServiceController(application, requestParams, object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(
                    statusCode: Int,
                    result: String?) {
                // The callback does the same thing for every status code and result.
                onProfileImageUpdated(currentImageName)
            }
        }).postProfileImage()
    }

    /**
     * profileDetailsFetched is cleared before the refetch, so a failed refetch leaves it false;
     * onDestroy then reports false and the next onResume tries again.
     */
    private fun onProfileImageUpdated(currentImageName: String?) {
        isProfileImageChanged = true
        profileDetailsFetched = false
        deleteTempImage(currentImageName)
        fetchMemberProfileDetail()
    }

    /**
     * Null or blank names are skipped. Otherwise the path is the external storage directory, then
     * imageFolderName, then the name plus imageFormat; for example, name "tmp1" with format ".jpg"
     * gives <folder>/tmp1.jpg.
     */
    fun deleteTempImage(currentImageName: String?) {
        if (currentImageName != null && currentImageName.trim().length > 0) {

            val mediaFile = File(Environment.getExternalStorageDirectory(),
                    imageUtility.imageFolderName + "/" + currentImageName +
                            imageUtility.imageFormat)

            deleteFromLocalStorage(mediaFile.absolutePath)
        }
    }

    /**
     * A missing file is ignored, and any exception is logged rather than rethrown; the result of
     * delete is not checked.
     */
    private fun deleteFromLocalStorage(imageAbsolutePath: String) {
        try {
            val file = File(imageAbsolutePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (ex: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while deleting image")
        }
    }

    /**
     * If building or encoding fails, the error is logged and a partly filled or empty object is
     * still returned; the caller sends nothing when it has no avatar.
     */
    private fun getImageJSONObject(currentImageName: String?): JSONObject {
        val requestParams = JSONObject()
        try {
            val imageUtility = ImageUtility()
            val tempBitmap = imageUtility.getBitmapWithImageName(
                    application,
                    currentImageName)
            requestParams.put(
                    "avatar",
                    imageUtility.getEncodedBitmap(tempBitmap))
            requestParams.put(
                    "platform_Id",
                    1)

        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Profile details save object creation failed.!")
        }

        return requestParams
    }

    fun deleteProfileImage() {
        getServiceController(application, null, object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(
                    statusCode: Int,
                    result: String?) {

                onDeleteProfileImage(result)

            }
        }).deleteProfileImage()

    }

    /**
     * Any non-null result other than "0" counts as success: each file in the image folder is
     * deleted, then the folder, and the stored avatar URL is set to empty. A null or "0" result
     * shows the error instead, and showProgress is not changed on either path.
     */
    private fun onDeleteProfileImage(result: String?) {
        try {
            if (result != null && !result.equals("0", ignoreCase = true)) {
                val mediaStorageAlwaysOnDir = File(Environment.getExternalStorageDirectory(),
                        imageUtility.imageFolderName)
                if (mediaStorageAlwaysOnDir.exists()) {
                    val files = mediaStorageAlwaysOnDir.listFiles()
                    if (files != null) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                    // The folder is removed last because File.delete fails on a directory that is
                    // not empty; a subfolder would still stop it.
                    mediaStorageAlwaysOnDir.delete()
                }
                isProfileImageChanged = true
                ESUtility.storeUserProfileImageURL(application, "")
            } else {
                showError.value = true
            }
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Image CRUD operations failed.!")
        }

    }

    fun profileDetailReceived(): LiveData<MyProfile> {
        return memberProfile
    }

    fun profileStatusDetailReceived(): LiveData<ProfileStatus> {
        return memberProfileStatus
    }

    /**
     * Every call except fetchMemberStatusDetail builds its ServiceController here.
     */
    fun getServiceController(
            context: Context?,
            params: JSONObject?,
            callback: ServiceController.IGetResultForVolley?): ServiceController {
        return ServiceController(context, params, callback)
    }

    fun getShowError(): LiveData<Boolean> {
        return showError
    }

    fun getShowErrorMemberStatus(): LiveData<Boolean> {
        return showMemberStatusMessageError
    }

    fun getProgressStatus(): LiveData<Boolean> {
        return showProgress
    }

    /**
     * Other screens are told about an image change only if one happened, and the event carries
     * whether the latest profile fetch succeeded.
     */
    fun onDestroy() {
        if (isProfileImageChanged) {
            EventBus.getDefault().post(UpdateProfileImageEvent(profileDetailsFetched))
        }
    }
}
