/*
 * Self-loading card that shows one daily program resource. Construction inflates a hidden layout,
 * logs a viewed action and requests the resource details by GUID. The response callback parses the
 * reply with Gson and shows the card only when parsing yields a model. Tapping the call-to-action,
 * or the image for video or podcast content, logs a took-action entry and opens the resource. The
 * shared Runnable posts both log entries and reads whichever actionId was assigned last, so
 * actionId must be set before each run.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DSGPDailyResourceInfoModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * Daily resource view class for handling any daily resource display on the UI
 */
public class DailyResourceView extends LinearLayout {
    private final Context mContext;
    private final String resourceGuid;
    private final String programGUID;
    private final int actorProgramId;
    private final int programContentId;
    private final int resourceViewLocation;
    private final String TAG = getClass().getSimpleName();
    private View mView;
    private DSGPDailyResourceInfoModel dsgpDailyResourceInfoModel;
    /**
     * The log Runnable reads this when it runs; it is set to the viewed or took-action id just
     * before each run call.
     */
    private int actionId;
    /**
     * The shown code only ever calls run() on this Thread, so the body executes on the caller's
     * thread rather than on a new one.
     */
    Thread dailyResourceActionDropService = new Thread(new Runnable() {
        @Override
        public void run() {

            // Builds the log body from the constructor fields, the logged-in actor id and the
            // current actionId. Any exception while building or posting is caught and logged, so a
            // failed log never reaches the caller.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ActorProgramID", actorProgramId);
                jsonObject.put("ActorID", AlwaysOnConstants.loggedInUser.getActor_Id());
                jsonObject.put("ProgramGuid", programGUID);
                jsonObject.put("ProgramContentID", programContentId);
                jsonObject.put("ResourceGuid", resourceGuid);
                jsonObject.put("ProgramContentAction", actionId);
                jsonObject.put("ViewContainerID", resourceViewLocation);
                ServiceController serviceController = new ServiceController(mContext, jsonObject,
                        (responseCode, response) -> {
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Daily resource action drop successful");
                            } else {
                                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Daily resource action drop unsuccessful");
                            }
                        });
                serviceController.postDSGPDailyResourceActionDrop(programGUID);
            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating resource log reqest object");
            }

        }
    });


    /**
     * Constructor for daily resource initialization
     * @param context use to context
     * @param resourceGuid use to get resource guid
     * @param programGUID use to get program Guid
     * @param actorProgramId use to get actor program ID
     * @param programContentId use to get program content ID
     * @param resourceViewLocation use to get resource view location
     */
    public DailyResourceView(Context context, String resourceGuid, String programGUID,
                             int actorProgramId, int programContentId, int resourceViewLocation) {
        super(context);
        mContext = context;
        this.resourceGuid = resourceGuid;
        this.programGUID = programGUID;
        this.actorProgramId = actorProgramId;
        this.programContentId = programContentId;
        this.resourceViewLocation = resourceViewLocation;
        // updateView is called last because it starts the fetch, which reads the fields assigned
        // above.
        updateView();
    }

    /**
     * Use to initialize the item daily resource container views
     */
    public void updateView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout makes the inflated container its child; the container stays
        // GONE until a usable response arrives.
        mView = mInflater.inflate(R.layout.item_program_daily_resource_container_view, this, true);
        mView.setVisibility(GONE);
        getDailyResourceInformation();
    }

    /**
     * Method to define daily resource information and attach them into views of it
     */
    public void getDailyResourceInformation() {
        // An invalid GUID returns before any logging or request, so the card stays hidden.
        if (ESUtility.isNotValidGUID(resourceGuid)) {
            return;
        }
        actionId = DSGPUtility.getACTION_DAILY_RESOURCE_VIEWED_ID();
        // The viewed action is logged on every fetch, even when the details later fail to load.
        dailyResourceActionDropService.run();
        ServiceController serviceController = new ServiceController(mContext, null,
                (responseCode, response) -> {
                    // A body that is empty or is the literal text null, in any letter case, is
                    // treated like a failed call and hides the card.
                    if (responseCode == HttpURLConnection.HTTP_OK
                            && response != null && !response.isEmpty() && !response.equalsIgnoreCase("null")) {
                        dsgpDailyResourceInfoModel = extractDailyResourceInfo(response);
                        // extractDailyResourceInfo returns null when parsing fails, which keeps
                        // the card hidden; setDailyResourceInfo then does nothing for a null
                        // model.
                        mView.setVisibility(dsgpDailyResourceInfoModel != null ? VISIBLE : GONE);
                        setDailyResourceInfo();
                    } else {
                        mView.setVisibility(GONE);
                    }
                });
        serviceController.getVideoDetails(resourceGuid);
    }

    /**
     * Method to extract daily resource information
     * @param result Json response containing general resource info
     */
    public DSGPDailyResourceInfoModel extractDailyResourceInfo(String result) {
        // Returns null instead of throwing when Gson cannot parse the text.
        DSGPDailyResourceInfoModel dailyResourceInfoModel = null;
        try {
            Gson gson = new Gson();
            dailyResourceInfoModel = gson.fromJson(result, DSGPDailyResourceInfoModel.class);
        } catch (Exception e){
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting daily resource information");
        }
        return dailyResourceInfoModel;
    }

    /**
     * Method to update daily resource information to views
     */
    public void setDailyResourceInfo() {
        if (dsgpDailyResourceInfoModel != null) {
            // Upper-casing lets the icon checks below match any letter case; for example, "Video"
            // becomes "VIDEO".
            String contentType = dsgpDailyResourceInfoModel.getContentType().toUpperCase();
            int imageID = -1;
            // A thumbnail URI that is blank or only whitespace is passed as null.
            AlwaysOnUtilities.setImageFromURL(dsgpDailyResourceInfoModel.getMediaThumbnailURI().trim().isEmpty() ? null : dsgpDailyResourceInfoModel.getMediaThumbnailURI(), mView.findViewById(R.id.daily_resource_thumbnail));
            mView.findViewById(R.id.daily_resource_cta).setOnClickListener(this::handleActionOnResourceInfo);
            ((TextView) mView.findViewById(R.id.daily_resource_title)).setText(dsgpDailyResourceInfoModel.getMediaTitle());
            ((TextView) mView.findViewById(R.id.resource_title)).setText(dsgpDailyResourceInfoModel.getMediaTitle());
            ImageView mContentTypeImageView = mView.findViewById(R.id.daily_resource_content_type_icon);
            // Matching uses contains, so any type text that holds VIDEO gets the video icon. VIDEO
            // is tested first, so a type that holds both words also gets the video icon. Any other
            // type leaves imageID at -1.
            if (contentType.contains("VIDEO")) {
                imageID = R.drawable.ic_video_white;
            } else if (contentType.contains("PODCAST")) {
                imageID = R.drawable.ic_podcast_white;
            }
            // Only video and podcast cards make the image area clickable and show the type icon;
            // for other cards the icon is hidden and only the call-to-action responds to taps.
            if (imageID != -1) {
                mView.findViewById(R.id.daily_resource_image_container).setOnClickListener(this::handleActionOnResourceInfo);
                mContentTypeImageView.setVisibility(VISIBLE);
                Glide.with(mView).load(imageID).into(mContentTypeImageView);
            } else {
                mContentTypeImageView.setVisibility(GONE);
            }
        }
    }

    private void handleActionOnResourceInfo(View view) {
        // Sets actionId to took-action before the shared Runnable reads it, then navigates using
        // the model's type, repository URI and title.
        actionId = DSGPUtility.getACTION_DAILY_RESOURCE_TOOK_ACTION_ID();
        dailyResourceActionDropService.run();
        ESUtility.navigateCallToActionForEngagementStream(mContext, dsgpDailyResourceInfoModel.getContentType(), dsgpDailyResourceInfoModel.getMediaRepositoryURI(), dsgpDailyResourceInfoModel.getMediaTitle(), view);
    }
}
