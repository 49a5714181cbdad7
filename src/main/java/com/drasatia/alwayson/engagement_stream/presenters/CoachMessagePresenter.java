/*
 * Drives a paged chat screen between the user and a coach: it requests messages ten at a time,
 * drops system and archived ones, sorts each batch by creation time and merges it into one list
 * that it hands to the view. It also posts new messages and marks the first unread outbound
 * message as read. Older pages are prepended on swipe-down, while the latest page is reloaded on
 * resume, on swipe-up and after a send, and only its new conversation posts are appended.
 * pageNumber, isLoadingLatestMessages and isMoreMessagesAvailable together decide what the next
 * request asks for.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.graphics.Color;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.views.CoachMessageView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.Message;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class CoachMessagePresenter extends BasePresenter<Message, CoachMessageView> implements ICoachMessagePresenter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Page requested whenever the latest messages are reloaded.
     */
    private final int DEFAULT_PAGE_NUMBER = 1;
    private final ExtractionUtility extractionUtility = new ExtractionUtility();
    /**
     * Messages shown so far; older pages go to the front and new latest posts go to the back.
     */
    private ArrayList<Message> arrayListMessages = new ArrayList<>();
    /**
     * Set false only when an older-page request returns no messages; while false, fetchMessages
     * still lets latest reloads through.
     */
    private boolean isMoreMessagesAvailable = true;
    /**
     * Number of older pages fetched so far; zero means nothing has been loaded yet, which onResume
     * relies on.
     */
    private int pageNumber = 0;
    /**
     * Conversation id sent with every fetch; taken from the first fetched message or from a send
     * response.
     */
    private String actorConversationPostID = null;
    /**
     * While false, back presses show a spinner instead of closing the screen.
     */
    private boolean doneWithSendingMessageStatus = true;
    /**
     * Unread outbound messages counted after the last batch that grew the list; reset to zero at
     * the start of each handled response.
     */
    private int msgStatusCount = 0;
    /**
     * Chooses between reloading page one as latest (true) and stepping to the next older page
     * (false); each fetch path sets it before calling fetchMessages.
     */
    private boolean isLoadingLatestMessages = false;

    public CoachMessagePresenter(CoachMessageView coachMessageView) {
        bindView(coachMessageView);
    }

    @Override
    protected void updateView() {
        getView().handleToolbar();
        getView().setUpMessagesComponents();
        fetchMessages();
    }

    @Override
    public void onResume() {
        // A positive page number means a list is already loaded, so only the latest messages are
        // refreshed instead of rebuilding the screen.
        if (pageNumber > 0) {
            isLoadingLatestMessages = true;
            fetchMessages();
        } else {
            updateView();
        }
    }

    @Override
    public void onSwipeUp() {
        isLoadingLatestMessages = true;
        fetchMessages();
    }

    @Override
    public void onSwipeDown() {
        isLoadingLatestMessages = false;
        fetchMessages();
    }

    @Override
    public void onSendTapped(String strMessageText) {
        // Whitespace-only input sends nothing and just clears the box.
        strMessageText = strMessageText.trim();
        if (!strMessageText.isEmpty()) {
            sendMessage(strMessageText);
        } else {
            getView().clearMessageText();
        }
    }

    @Override
    public void onBackPressed() {
        handleSendingMessageStatus();
    }

    void handleSendingMessageStatus() {
        // Blocks leaving the screen while a read-status update is flagged as in progress.
        if (doneWithSendingMessageStatus) {
            getView().finishActivity();
        } else {
            getView().showLoadingSpinner();
        }
    }

    @Override
    public void onTextChanged(int length) {
        // Colour thresholds on the typed length: 1426 to 1499 gives orange, exactly 1500 gives
        // red, and anything else, including over 1500, gives black; e.g. 1450 is orange, 1501 is
        // black.
        if (length > 1425 && length < 1500) {
            getView().setMessageTextColor(getView().getActivityContext().getResources().getColor(R.color.done_orange, null));
        } else if (length == 1500) {
            getView().setMessageTextColor(Color.RED);
        } else {
            getView().setMessageTextColor(Color.BLACK);
        }
    }

    @Override
    public void clearMessages() {
        arrayListMessages.clear();
    }

    public void fetchMessages() {
        // Latest reloads always go through; older-page fetches stop once an empty page has been
        // seen, and then only the swipe indicator is stopped.
        if (isMoreMessagesAvailable || isLoadingLatestMessages) {
            // The increment is undone in getMessages for latest reloads, so only older-page
            // fetches advance the counter.
            pageNumber++;
            getMessages();
        } else {
            getView().stopSwipe();
        }
    }

    void getMessages() {
        int pageNumber = this.pageNumber;
        int latest = 0;
        // Example: with pageNumber 3 after the increment, a latest reload stores 2 back into the
        // field and asks for page 1 with latest=1.
        if (isLoadingLatestMessages) {
            latest = 1;
            pageNumber = this.pageNumber - 1;
            this.pageNumber = pageNumber;
            // Latest messages are always requested from the first page
            pageNumber = DEFAULT_PAGE_NUMBER;
        } else if (pageNumber == DEFAULT_PAGE_NUMBER) {
            // The blocking progress indicator appears only for the first older page, not for later
            // pages or latest reloads.
            getView().showProgress();
        }
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (statusCode, response) -> onMessagesReceived(statusCode, response));
        // Ten messages per page for the stored conversation.
        serviceController.getMessages(10, pageNumber, actorConversationPostID, latest);
    }

    void onMessagesReceived(int statusCode, String response) {
        getView().dismissProgress();
        if (statusCode == 200 && response != null) {
            handleMessageDetails(response);
        } else {
            // A failed older-page request rolls the counter back so the same page is asked for
            // again next time; latest reloads already left it unchanged.
            if (!isLoadingLatestMessages) {
                pageNumber--;
            }
            getView().showErrorMessage(getView().getActivityContext().getString(R.string.thats_weird), getView().getActivityContext().getString(R.string.connection_failed_message));
        }
        getView().stopSwipe();
    }


    void pushStatusOfMessages() {
        // Only the first unread outbound message in list order is updated per call; no status is
        // sent for the others here.
        if (msgStatusCount > 0) {
            for (int i = 0; i < arrayListMessages.size(); i++) {
                if (!arrayListMessages.get(i).isRead() && arrayListMessages.get(i).getDirection().equalsIgnoreCase("outbound")) {
                    doneWithSendingMessageStatus = false;
                    updateMessageStatus(arrayListMessages.get(i).getId());
                    break;
                }
            }
        } else {
            doneWithSendingMessageStatus = true;
        }
    }


    /**
     * The response callback dismisses the spinner shown here after onSendMessageResponseReceived,
     * whatever the outcome.
     */
    void sendMessage(String strMessageText) {
        getView().showLoadingSpinner();
        JSONObject sendMsgJsonObject = getPostMessageObject(strMessageText);
        ServiceController serviceController = getServiceController(getView().getActivityContext(), sendMsgJsonObject, (statusCode, response) -> {
            onSendMessageResponseReceived(statusCode, response);
            getView().dismissLoadingSpinner();
        });
        serviceController.sendCoachMessage();
    }

    void onSendMessageResponseReceived(int statusCode, String response) {
        if (statusCode == 200 && response != null) {
            triggerGAEvent();
            getView().clearMessageText();
            // Takes the conversation id from the sent message, replacing any stored id, so the
            // following latest reload targets that conversation.
            actorConversationPostID = extractionUtility.extractCoachMessage(response).getActor_private_conversation_post_id();
            isLoadingLatestMessages = true;
            fetchMessages();
        } else {
            getView().dismissLoadingSpinner();
            getView().showErrorMessage(getView().getActivityContext().getString(R.string.thats_weird), getView().getActivityContext().getString(R.string.connection_failed_message));
        }
    }

    void triggerGAEvent() {
        GoogleAnalyticConstants.triggerEvent(getView().getActivityContext(), "Messaging", "Send_Message");
    }

    /**
     * Sends a read=true status for one message; the done flag is set back to true as soon as the
     * request is issued, before its response arrives.
     */
    void updateMessageStatus(String messageId) {
        JSONObject statusObject = getMessageStatusObject();
        ServiceController serviceController = getServiceController(getView().getActivityContext(), statusObject, (statusCode, response) -> onUpdateMessageStatusResponse());
        serviceController.updateMsgReadStatus(messageId);
        doneWithSendingMessageStatus = true;
    }

    void onUpdateMessageStatusResponse() {
        // Only when no unread outbound messages were counted does the response clear the flag and
        // dismiss progress.
        if (msgStatusCount <= 0) {
            doneWithSendingMessageStatus = true;
            getView().dismissProgress();
        }
    }


    void handleMessageDetails(String response) {
        msgStatusCount = 0;
        try {
            ArrayList<Message> arrayListMessagesTemp = extractMessageDetails(response);
            if (!arrayListMessagesTemp.isEmpty()) {
                storeConversationPostId(arrayListMessagesTemp);
                sortMessages(arrayListMessagesTemp);
                int oldMessageListSize = arrayListMessages.size();
                addMessagesToFinalList(arrayListMessagesTemp);
                // View and status work happen only when the merge added something; a latest reload
                // that returned only known posts changes nothing.
                if (arrayListMessages.size() > oldMessageListSize) {
                    msgStatusCount = getUnreadMessageCount();
                    getView().setUpMessages(arrayListMessages, isLoadingLatestMessages);
                    pushStatusOfMessages();
                }
            } else {
                // An empty older page sets this false, ending older fetches; an empty latest
                // reload sets it true.
                isMoreMessagesAvailable = isLoadingLatestMessages;
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error while extracting messages");
        }
    }

    /**
     * Returns an empty list when parsing fails, so a bad response is handled like an empty page by
     * handleMessageDetails.
     */
    ArrayList<Message> extractMessageDetails(String response) {
        ArrayList<Message> arrayListMessagesTemp = new ArrayList<>();
        try {
            arrayListMessagesTemp = extractionUtility.extractCoachMessages(response);
            removeSystemAndArchivedMessages(arrayListMessagesTemp);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error while extracting messages");
        }
        return arrayListMessagesTemp;
    }

    void addMessagesToFinalList(ArrayList<Message> arrayListMessagesMapped) {
        if (isLoadingLatestMessages) {
            // Starts as a copy of the batch; each new message whose conversation post id matches
            // one already listed (ignoring case) is removed, and the rest are appended. Example:
            // existing ids A and B with a batch of A, B, C appends only C.
            ArrayList<Message> arrayListUnmatchedMessages = new ArrayList<>(arrayListMessagesMapped);
            if (arrayListMessages.isEmpty()) {
                arrayListMessages.addAll(arrayListMessagesMapped);
            } else {
                for (Message newMsg : arrayListMessagesMapped) {
                    String newMsgId = newMsg.getActor_private_conversation_post_id();
                    boolean hasMatchingMessage = false;
                    for (Message oldMsg : arrayListMessages) {
                        if (newMsgId.equalsIgnoreCase(oldMsg.getActor_private_conversation_post_id())) {
                            hasMatchingMessage = true;
                            break;
                        }
                    }
                    if (hasMatchingMessage) {
                        arrayListUnmatchedMessages.remove(newMsg);
                    }
                }
                arrayListMessages.addAll(arrayListUnmatchedMessages);
            }
        } else {
            // Older pages go in front, keeping their sorted order.
            arrayListMessages.addAll(0, arrayListMessagesMapped);
        }
    }

    void storeConversationPostId(ArrayList<Message> arrayListMessagesMapped) {
        // Only the first non-empty batch sets the id, and only when no id is stored yet.
        if (actorConversationPostID == null && !arrayListMessagesMapped.isEmpty()) {
            actorConversationPostID = arrayListMessagesMapped.get(0).getActor_private_conversation_post_id();
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "actorConversationPostID: " + actorConversationPostID);
        }
    }

    void sortMessages(ArrayList<Message> arrayListMessagesMapped) {
        // Compares created_at strings ignoring case, which gives time order only if all timestamps
        // share one fixed-width format.
        Collections.sort(arrayListMessagesMapped, (message1, message2) -> {
            return message1.getCreated_at().compareToIgnoreCase(message2.getCreated_at());
        });
    }

    void removeSystemAndArchivedMessages(ArrayList<Message> arrayListMessagesMapped) {
        // The index advances only when nothing was removed, so the element shifted into slot i is
        // checked next.
        for (int i = 0; i < arrayListMessagesMapped.size(); ) {
            Message message = arrayListMessagesMapped.get(i);
            String senderName = message.getSender();
            // && binds tighter than ||, so archived messages are removed whatever the sender, and
            // a message with a null sender is kept unless archived.
            if (senderName != null && senderName.equalsIgnoreCase("system") || message.isArchived()) {
                arrayListMessagesMapped.remove(i);
                continue;
            }
            i++;
        }
    }

    private int getUnreadMessageCount() {
        int unreadMessagesCount = 0;
        for (int i = 0; i < arrayListMessages.size(); i++) {
            String strReadAt = arrayListMessages.get(i).getRead_at();
            // Only outbound messages count; a read_at of null, the text "null" in any case, or an
            // empty string all count as unread.
            if (arrayListMessages.get(i).getDirection().equalsIgnoreCase("outbound")
                    && (strReadAt == null || strReadAt.equalsIgnoreCase("null") || strReadAt.isEmpty())) {
                unreadMessagesCount++;
            }
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "UnreadMessageCount: " + unreadMessagesCount);
        return unreadMessagesCount;
    }


    /**
     * A failing put is only logged, and the object is returned without a body.
     */
    JSONObject getPostMessageObject(String strMessageText) {
        JSONObject jsonObjectPostMessage = new JSONObject();
        try {
            jsonObjectPostMessage.put("body", strMessageText);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating post message object");
        }
        return jsonObjectPostMessage;
    }

    JSONObject getMessageStatusObject() {
        JSONObject jsonObjectMessageStatus = new JSONObject();
        try {
            jsonObjectMessageStatus.put("read", true);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating status object");
        }
        return jsonObjectMessageStatus;
    }

    /**
     * Every request builds a new ServiceController here, with the request body (null for fetches)
     * and the callback that receives the status code and response.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    /**
     * Replaces the list instance itself rather than copying its contents.
     */
    void setArrayListMessages(ArrayList<Message> arrayListMessages) {
        this.arrayListMessages = arrayListMessages;
    }

    void setDoneWithSendingMessageStatus(boolean doneWithSendingMessageStatus) {
        this.doneWithSendingMessageStatus = doneWithSendingMessageStatus;
    }

    void setIsLoadingLatestMessages(boolean isLoadingLatestMessages) {
        this.isLoadingLatestMessages = isLoadingLatestMessages;
    }

    void setMoreMessagesAvailable(boolean moreMessagesAvailable) {
        this.isMoreMessagesAvailable = moreMessagesAvailable;
    }


}
