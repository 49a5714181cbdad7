/*
 * Shows a team's chat history page by page, appends live messages pushed to it, posts new
 * messages, and marks the conversation read. onResume clears the paging state, requests page 1,
 * and starts the live chat service. Each fetchTeamChatDetail() call asks for the next page of 10,
 * and results build up in teamChatList. An empty page sets isReachedEnd, after which calls only
 * disable swipe-to-refresh. The most recently received teamChatDetail supplies the conversation
 * key for posting and the unread count.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamChat;
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail;
import com.drasatia.alwayson.engagement_stream.views.ITeamMemberChatPresenter;
import com.drasatia.alwayson.engagement_stream.views.ITeamMemberChatView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamMemberChatPresenter extends BasePresenter<TeamChatDetail, ITeamMemberChatView> implements ITeamMemberChatPresenter {

    private final String TAG = getClass().getSimpleName();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    /**
     * Holds every page received since the last resetValue. The whole list, not just the newest
     * page, is handed to the view each time.
     */
    private final ArrayList<TeamChat> teamChatList = new ArrayList<>();
    private final String challengeGUID;
    private final int teamId;
    private TeamChatDetail teamChatDetail = new TeamChatDetail();
    private AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    /**
     * Set only by an empty page response and cleared only by resetValue, so paging stops until the
     * next resume.
     */
    boolean isReachedEnd = false;
    private int pageNo = 0;

    public TeamMemberChatPresenter(ITeamMemberChatView view, String challengeGUID, int teamId) {
        bindView(view);
        this.challengeGUID = challengeGUID;
        this.teamId = teamId;
    }

    @Override
    public void onResume() {
        resetValue();
        updateView();
        getView().startTeamChatService();
    }

    @Override
    protected void updateView() {
        getView().setUpToolbar();
        getView().init();
        fetchTeamChatDetail();
    }

    @Override
    public void fetchTeamChatDetail(){
        if (!isReachedEnd){
            // Incremented before the request, so the first call asks for page 1, and each later
            // call asks for the next page not yet received.
            pageNo +=1;
            fetchTeamChatDetail(pageNo);
        }else {
            getView().disableSwipeToRefresh();
        }
    }

    @Override
    public void onNewTeamChatReceived(JsonElement data) {
        TeamChat teamChat = extractTeamChat(data);
        if(teamChat != null){
            getView().updateNewTeamChat(teamChat);
            if(teamChat.getConversationKey() != null){
                postMessageStatus(teamChat.getConversationKey());
            }
        }
    }

    void fetchTeamChatDetail(int pageNo) {
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, responseJSON) -> {
            getView().disableSwipeToRefresh();
            onChatDetailReceived(responseCode, responseJSON);
        });
        // Asks for a page size of 10 messages.
        serviceController.fetchTeamChatDetail(teamId, challengeGUID, pageNo, 10);
    }

    void onChatDetailReceived(int responseCode, String responseJSON){
        if (responseCode == 200 && responseJSON != null && !responseJSON.trim().isEmpty()) {
            this.teamChatDetail = challengesUtility.extractTeamChatDetail(responseJSON);
            // Appended before the emptiness check; an empty page adds nothing and instead marks
            // the end.
            teamChatList.addAll(this.teamChatDetail.getTeamChatList());
            if (!teamChatDetail.getTeamChatList().isEmpty()){
                handleTeamConversation(teamChatList);
            }
            else {
                isReachedEnd = true;
            }
            } else {
            // Rolls the page counter back so the failed page is requested again. For example, if
            // page 3 fails, pageNo returns to 2 and the next call asks for 3 again.
            pageNo -= 1;
            getView().handleErrorMessage();
        }
    }

    void handleTeamConversation(ArrayList<TeamChat> liveTeamChatList){
        // A read-status post is sent only when the server reports unread messages.
        if (teamChatDetail.getUnReadMessageCount() != 0) {
            postMessageStatus(teamChatDetail.getConversationKey());
        }
        removeDuplicateChatMessages(liveTeamChatList);
        getView().handleTeamChatView(liveTeamChatList);
    }

    private void removeDuplicateChatMessages(ArrayList<TeamChat> teamChatArrayList){
        // LinkedHashSet keeps the first occurrence of each element in its original order. Whether
        // two chats count as duplicates depends on TeamChat's equals and hashCode. Because the
        // list is cleared and refilled in place, teamChatList itself ends up deduplicated.
        LinkedHashSet<TeamChat> hashSet = new LinkedHashSet<>(teamChatArrayList);
        teamChatArrayList.clear();
        teamChatArrayList.addAll(hashSet);
    }

    @Override
    public void postMessage(String message){
        getView().showProgress();
        // Uses the conversation key from the last page loaded, so a page should have arrived
        // before posting.
        ServiceController serviceController = getServiceController(getView().getActivityContext(), getJSONObject(teamChatDetail.getConversationKey(), message), (responseCode, responseJSON) -> {
            getView().dismissProgress();
            if (responseCode == 200){
               getView().clearInputField();
            } else {
                getView().handleErrorMessage();
            }
        });
        serviceController.postTeamConversation();
    }

    void resetValue() {
        this.isReachedEnd = false;
        this.pageNo = 0;
        this.teamChatList.clear();
    }

    JSONObject getJSONObject(UUID conversationKey, String sentMessage){
        JSONObject data = new JSONObject();
        try {
            data.put("ConversationGuid",conversationKey);
            data.put("PostContent",sentMessage);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object");
        }
        return data;
    }

    /**
     * Expects an object with an array "A": index 0 is the conversation UUID, 1 the body, 2 the
     * actor id, 4 an image name that may be null, 5 and 6 the first and last names, and 7 a
     * nickname that may be null. Index 3 is not read. Returns null if the input is not an object
     * or has no "A". A short array or a mistyped element throws, which is logged and also returns
     * null.
     */
    TeamChat extractTeamChat(JsonElement jsonElement) {
        try {
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                if (jsonObject.has("A")) {
                    JsonArray jsonArray = jsonObject.getAsJsonArray("A");
                    TeamChat teamChat = new TeamChat();

                    teamChat.setConversationKey(UUID.fromString(jsonArray.get(0).getAsString()));
                    teamChat.setPostBody(jsonArray.get(1).getAsString());
                    teamChat.setPostActorId(jsonArray.get(2).getAsInt());
                    if (!jsonArray.get(4).isJsonNull()) {
                        teamChat.setActorImageName(jsonArray.get(4).getAsString());
                    }
                    teamChat.setFirstName(jsonArray.get(5).getAsString());
                    teamChat.setLastName(jsonArray.get(6).getAsString());
                    if (!jsonArray.get(7).isJsonNull()) {
                        teamChat.setNickName(jsonArray.get(7).getAsString());
                    }
                    // The message is marked as posted by others exactly when its actor id differs
                    // from the logged-in user's.
                    teamChat.setPostedByOthers(AlwaysOnConstants.loggedInUser.getActor_Id() == jsonArray.get(2).getAsInt() ? false : true);
                    // The posted date is set when the message is received, from alwaysOnDates, not
                    // taken from the payload.
                    teamChat.setPostedDate(alwaysOnDates.getCurrentUTCTime());
                    return teamChat;
                }
            }
        }catch (Exception e){
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while receiving the chat from Hub!");
        }
        return null;
    }

    void postMessageStatus(UUID conversationKey){
        getView().showProgress();
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, responseJSON) -> {
            getView().dismissProgress();
            if (responseCode == 200){
               getView().setResultToHandleUnreadMessageStatus();
            } else{
                getView().handleErrorMessage();
            }
        });
        serviceController.postConversationStatus(conversationKey);
    }

    /**
     * Replaces the date source that extractTeamChat uses to stamp received messages.
     */
    public void setAlwaysOnDates(AlwaysOnDates alwaysOnDates) {
        this.alwaysOnDates = alwaysOnDates;
    }

    @VisibleForTesting
    public void setTeamChatDetail(TeamChatDetail teamChatDetail) {
        this.teamChatDetail = teamChatDetail;
    }

    @VisibleForTesting
    ServiceController getServiceController(Context context, JSONObject data, ServiceController.IGetResultForVolley iGetResultForVolley){
        return new ServiceController(context, data, iGetResultForVolley);
    }
}
