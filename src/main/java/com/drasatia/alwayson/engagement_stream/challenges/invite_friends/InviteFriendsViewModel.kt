/*
 * Wraps two ServiceController requests, listing invited members and inviting one email, and
 * publishes their results as LiveData. Callbacks use postValue, so they may run on any thread. A
 * successful invite triggers a fresh member fetch, which keeps the list in step. The invite status
 * is "SUCCESS", "ERROR", or the text of the server's Message field.
 */
package com.drasatia.alwayson.engagement_stream.challenges.invite_friends

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.models.InvitedTeamMember
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import org.json.JSONObject

class InviteFriendsViewModel(var mApplication: Application) : AndroidViewModel(mApplication) {
    private val invitedTeamMemberList = MutableLiveData<ArrayList<InvitedTeamMember>>()
    val invitationResponse = MutableLiveData<String>()
    fun fetchInvitedTeamMembers(challengeGuid: String){
        val serviceController= ServiceController(mApplication.applicationContext, null) { responseCode: Int, response: String? ->
            if (responseCode == 200) {
                if (response!!.isNotBlank()) {
                    val invitedMemberList = ExtractionUtility().extractInvitedMemberList(response)
                    // Null entries from extraction are dropped before posting.
                    setInvitedTeamMembers(invitedMemberList?.let { ArrayList(it.filterNotNull()) })
                }
            }
        }
        serviceController.fetchInvitedTeamMember(challengeGuid)
    }
    fun sendInvitation(challengeGuid: String, email: String) {
        val serviceController = ServiceController(mApplication.applicationContext, null) { responseCode: Int, responseString: String? ->
            val resultStatus: String =
                if (responseCode == 200) {
                    if (responseString!!.isNotBlank()) {
                        fetchInvitedTeamMembers(challengeGuid)
                        "SUCCESS"
                    } else {
                        "ERROR"
                    }
                } else {
                    // For a non-200 reply such as {"Message":"Already invited"}, the status
                    // becomes "Already invited"; a body that is not JSON or lacks Message gives
                    // "ERROR".
                    if(responseString!!.isNotBlank()){
                        try {
                            JSONObject(responseString).getString("Message")
                        }catch (ex: Exception){
                            "ERROR"
                        }
                    }else
                        "ERROR"
                }

            invitationResponse.postValue(resultStatus)
        }
        serviceController.inviteTeamMember(challengeGuid, email)
    }

    private fun setInvitedTeamMembers(invitedTeamMemberList: ArrayList<InvitedTeamMember>?) {
        this@InviteFriendsViewModel.invitedTeamMemberList.postValue(invitedTeamMemberList)
    }

    val invitedMembersList: LiveData<ArrayList<InvitedTeamMember>>
        get() = invitedTeamMemberList

    fun clearData() {
        // Direct assignment runs synchronously, so callers must be on the main thread; the list
        // reset is posted instead.
        invitationResponse.value = ""
        setInvitedTeamMembers(arrayListOf())
    }
}
