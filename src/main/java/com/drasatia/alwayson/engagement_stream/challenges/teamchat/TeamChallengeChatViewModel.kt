/*
 * Pages through a team challenge's chat history from the server, merges single messages from the
 * hub, posts new messages and marks the conversation read, reporting each result through LiveData.
 * onResume resets the paging state and requests page 1. Each later fetchTeamChatDetail requests
 * the next page of 10 until an empty page sets isReachedEnd. The most recently loaded
 * TeamChatDetail supplies the conversation key that postMessage and the read-status update use, so
 * both depend on a page having loaded. Network callbacks use postValue, while
 * handleTeamConversation uses setValue and so needs the main thread.
 */
package com.drasatia.alwayson.engagement_stream.challenges.teamchat

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.challenges.BaseViewModel
import com.drasatia.alwayson.engagement_stream.models.TeamChat
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail
import com.drasatia.alwayson.logging.AlwaysOnLogger

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

class TeamChallengeChatViewModel
(private val application: Application,  challengeGuid: String?,  private var teamId: Int) : BaseViewModel(application) {
    private val TAG = javaClass.simpleName
    private val showProgress = MutableLiveData<Boolean>()
    private val showError = MutableLiveData<Boolean>()
    private val clearInputField = MutableLiveData<Boolean>()
    private val disableSwipeDown = MutableLiveData<Boolean>()
    private val unReadMessageStatus = MutableLiveData<Boolean>()
    private var teamChatDetail = TeamChatDetail()
    private val teamChatList = MutableLiveData<ArrayList<TeamChat>>()
    private val teamChat = MutableLiveData<TeamChat>()
    private val challengesUtility = ChallengesUtility()
    // Set once the server returns an empty page, and reset only by resetValue.
    private var isReachedEnd = false
    // Holds the last page requested; because the public fetch increments it first, page numbers
    // start at 1.
    private var pageNo = 0

    private var alwaysOnDates = AlwaysOnDates()


    private var challengeGUID: String? = challengeGuid


    fun onResume() {

        resetValue()

        fetchTeamChatDetail()
    }



    // Once the end is reached, this only disables swipe-down and sends no request.
    fun fetchTeamChatDetail() {

        if (!isReachedEnd) {

            // For example, after onResume pageNo is 0, so page 1 is fetched, and the next call
            // fetches page 2.
            fetchTeamChatDetail(++pageNo)

        } else {

            disableSwipeDown.postValue(true)

        }
    }


    // A hub message that fails to parse is dropped without any error shown. Each parsed message is
    // pushed on its own through teamChat and is marked read at once if it has a key.
    fun onNewTeamChatReceived(jsonElement: JsonElement) {

        val teamChat = extractTeamChat(jsonElement)

        if (teamChat != null) {

            this.teamChat.postValue(teamChat)

            if (teamChat.conversationKey != null) {

                postMessageStatus(teamChat.conversationKey)

            }
        }
    }

    private fun fetchTeamChatDetail(pageNo: Int) {

        showProgress.postValue(true)

        getServiceController(application, null, object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(
                    statusCode: Int,
                    result: String?) {

                showProgress.postValue(false)

                // Swipe-down is disabled after every response, whether it succeeded or not.
                disableSwipeDown.postValue(true)

                onChatDetailReceived(statusCode, result)

            }
        }).fetchTeamChatDetail(teamId, challengeGUID, pageNo, 10)
    }


    // A null, non-200 or whitespace-only result shows an error, while a parsed but empty list
    // marks the end of the history without one.
    fun onChatDetailReceived(statusCode: Int, result: String?) {
        if (statusCode == 200 && result != null) {
            if (result.trim { it <= ' ' }.length != 0) {

                teamChatDetail = challengesUtility.extractTeamChatDetail(result)

                if (!teamChatDetail.teamChatList.isEmpty()) {

                    handleTeamConversation(teamChatDetail.teamChatList)

                } else {

                    isReachedEnd = true

                }

                return

            }
        }

        showError.postValue(true)
    }

    fun handleTeamConversation(teamChatList: ArrayList<TeamChat>) {

        // Each non-empty page marks the conversation read unless the server reported zero unread
        // messages; a missing count also triggers it.
        handlePostConversationStatus()

        removeDuplicateChatMessages(teamChatList)

        // The first page becomes the LiveData's list itself. Later pages are appended to that same
        // list, which is then set again so that observers are notified. Duplicates are removed
        // only within the incoming page, not across pages.
        if (this.teamChatList.value == null) {
            this.teamChatList.value = teamChatList
        } else {
            this.teamChatList.value?.addAll(teamChatList)
            this.teamChatList.value = this.teamChatList.value
        }
    }

    fun handlePostConversationStatus() {

        val unreadMessageCount = teamChatDetail.unReadMessageCount

        if (unreadMessageCount == null || unreadMessageCount.toInt() != 0) {

            postMessageStatus(teamChatDetail.conversationKey)

        }
    }


    private fun removeDuplicateChatMessages(teamChatList: ArrayList<TeamChat>) {

        // LinkedHashSet keeps first-seen order and relies on TeamChat's equals and hashCode; the
        // caller's list is changed in place.
        val linkedHashSet = LinkedHashSet(teamChatList)

        teamChatList.clear()

        teamChatList.addAll(linkedHashSet)

    }

    // The message is sent with the conversation key of the most recently loaded page, and success
    // clears the input field.
    fun postMessage(message: String) {
        showProgress.postValue(true)

        val iGetResultForVolley = object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(statusCode: Int, result: String?) {

                showProgress.postValue(false)

                if (statusCode == 200) {

                    clearInputField.postValue(true)

                } else {

                    showError.postValue(true)
                }

            }
        }

        getServiceController(
                application,
                getJSONObject(
                        teamChatDetail.conversationKey, message),
                iGetResultForVolley).postTeamConversation()

    }


    // The existing list is cleared in place without notifying observers, so the next page-1 result
    // is appended to the emptied list rather than replacing it.
    fun resetValue() {

        isReachedEnd = false

        pageNo = 0

        teamChatList.value?.clear()

    }


    // A null message or key leaves that field out, because org.json's put with a null value
    // removes the name.
    fun getJSONObject(conversationKey: UUID?, message: String?): JSONObject {

        val messageJSONObject = JSONObject()

        try {

            messageJSONObject.put("ConversationGuid", conversationKey)

            messageJSONObject.put("PostContent", message)

        } catch (exception: JSONException) {

            AlwaysOnLogger.logError(TAG, "Exception while creating JSON object")
        }

        return messageJSONObject
    }


    fun extractTeamChat(jsonElement: JsonElement): TeamChat? {

        try {

            if (jsonElement.isJsonObject) {

                val jsonObject = jsonElement.asJsonObject

                // Chat fields arrive positionally in the "A" array
                if (jsonObject.has("A")) {

                    val jsonArray = jsonObject.getAsJsonArray("A")

                    val teamChat = TeamChat()

                    // Indexes read are 0 key, 1 body, 2 actor id, 4 image name, 5 first name, 6
                    // last name and 7 nickname; index 3 is not read.
                    teamChat.conversationKey = UUID.fromString(jsonArray.get(0).asString)

                    teamChat.postBody = jsonArray.get(1).asString

                    teamChat.postActorId = jsonArray.get(2).asInt

                    // Only the image name and nickname may be JSON null. A null or missing value
                    // at any other index throws, and the catch drops the whole message.
                    if (!jsonArray.get(4).isJsonNull) {

                        teamChat.actorImageName = jsonArray.get(4).asString
                    }

                    teamChat.firstName = jsonArray.get(5).asString

                    teamChat.lastName = jsonArray.get(6).asString

                    if (!jsonArray.get(7).isJsonNull) {

                        teamChat.nickName = jsonArray.get(7).asString
                    }

                    teamChat.setPostedByOthers(AlwaysOnConstants.loggedInUser.actor_Id != jsonArray.get(2).asInt)

                    // The date is set from the local clock on receipt, not taken from the payload;
                    // setAlwaysOnDates lets this clock be replaced.
                    teamChat.postedDate = alwaysOnDates.currentUTCTime

                    return teamChat
                }
            }

        } catch (exception: Exception) {

            AlwaysOnLogger.logError(TAG, "Exception while receiving the chat from Hub!")
        }

        return null
    }

    // Success posts true to unReadMessageStatus, and failure uses the general showError.
    fun postMessageStatus(conversationKey: UUID?) {

        getServiceController(application, null, object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(
                    statusCode: Int,
                    result: String?) {

                if (statusCode == 200) {
                    unReadMessageStatus.postValue(true)
                } else {
                    showError.postValue(true)
                }

            }
        }).postConversationStatus(conversationKey)
    }


    fun getServiceController(
            context: Context?,
            params: JSONObject?,
            callback: ServiceController.IGetResultForVolley?): ServiceController {
        return ServiceController(context, params, callback)
    }

    fun newTeamChatReceived(): LiveData<TeamChat> {
        return teamChat
    }

    fun getTeamChatArrayList(): LiveData<ArrayList<TeamChat>> {
        return teamChatList
    }

    fun showError(): LiveData<Boolean> {
        return showError
    }

    fun showProgress(): LiveData<Boolean> {
        return showProgress
    }

    fun disableSwipeDown(): LiveData<Boolean> {
        return disableSwipeDown
    }

    fun clearInputField(): LiveData<Boolean> {
        return clearInputField
    }

    fun unreadMessageStatus(): LiveData<Boolean> {
        return unReadMessageStatus
    }

    fun setAlwaysOnDates(alwaysOnDates: AlwaysOnDates) {

        this.alwaysOnDates = alwaysOnDates
    }
}
