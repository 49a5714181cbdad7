package com.drasatia.alwayson.engagement_stream.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache;
import com.drasatia.alwayson.engagement_stream.models.dsgp.LeaveProgramReasonsModel;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetDisplayLeaveProgramReasons;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Class to handle leave program functionality accordingly
 */
public class LeaveProgramController implements BottomSheetDisplayLeaveProgramReasons.IOnReasonSelected {
    private final String TAG = getClass().getSimpleName();

    private final Context context;

    private final String programGUID;

    private final int actorProgramID;

    /**
     * Reasons from the last successful fetch. They are cleared before each successful reload and
     * again if parsing throws, so the list is either empty or holds one full response.
     */
    private final ArrayList<LeaveProgramReasonsModel> leaveProgramReasons = new ArrayList<>();

    /**
     * Set when the user confirms leaving before the reasons have loaded. The next successful fetch
     * then opens the sheet, and displayReasons clears the flag again.
     */
    private boolean isShowLeaveProgramReasons = false;

    /**
     * Holds this controller itself. It is handed to every bottom sheet so the chosen reason comes
     * back to onReasonSelected.
     */
    private final BottomSheetDisplayLeaveProgramReasons.IOnReasonSelected onReasonSelected;


    /**
     * Parameterized constructor for Leave Program Controller initialization
     * @param context - Used for accessing controller & available UI workflow
     * @param programGUID - Used for accessing the corresponding program
     * @param actorProgramID - Used for posting selected leave program reason ID
     */
    public LeaveProgramController(Context context, String programGUID,
                                  int actorProgramID) {
        this.context = context;
        this.programGUID = programGUID;
        this.actorProgramID = actorProgramID;
        this.onReasonSelected = this;
    }

    /**
     * Function to Start leave program workflow
     */
    public void initiateLeaveProgram() {
        //Call API to fetch leave program reasons
        fetchLeaveProgramReasons();
    }

    /**
     * Function to display confirmation alert for Leaving the Program
     * @param message - Confirmation message
     */
    public void displayLeaveProgramAlert(String message) {
        // Not cancelable, so the dialog closes only through Cancel or Yes.
        AlertDialog.Builder unitTypeOption = new AlertDialog.Builder(context);
        unitTypeOption.setMessage(message);
        unitTypeOption.setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel())
                .setPositiveButton(context.getResources().getString(R.string.text_yes), (dialog, id) -> {
                    //Display reasons right away if they are already loaded
                    if (!leaveProgramReasons.isEmpty()) {
                        displayReasons();
                    } else {
                        //The flag has to be set to display reasons after values are fetched.
                        isShowLeaveProgramReasons = true;
                        //Show progress for further wait till the values are fetched
                        showProgress();
                        //Call API to fetch leave program reasons
                        fetchLeaveProgramReasons();
                    }
        });
        unitTypeOption.create().show();
    }

    /**
     * Function to get Program awarded points information
     * @param programGUID - used to get particular leave program info.
     */
     public void getAwardedPointsInformation(String programGUID) {

         // The progress dialog stays up until the awarded-points response arrives. The
         // confirmation alert is shown on any response, with the plain message when the call fails
         // or parsing throws.
         AlwaysOnUtilities.showProgressDialog(context, "", "");

         getServiceController(context,
                null, (statusCode, resultResponse) -> {
            //Dismiss progress on getting response
             AlwaysOnUtilities.dismissProgressDialog(context);

             Incentive incentive = null;

             if (statusCode == 200 && resultResponse != null) {
                 try {
                     Gson gson = new Gson();
                     incentive = gson.fromJson(resultResponse, Incentive.class);
                     // If Gson yields null, this call throws and the catch leaves incentive null,
                     // which gives the plain confirmation message.
                     incentive.setShowBadge(true);
                 } catch (Exception e) {
                     AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while reading awarded incentive values");
                 }
             }

             //Display Alert dialog to get confirmation from user to Leave program
             displayLeaveProgramAlert(getAlertMessage(incentive));
         }).getAwardedPoints(programGUID);
     }

     /**
      * Returns the base message alone, or the base message plus the badge line when the incentive
      * text is exactly "badge", or plus the formatted incentive value otherwise. An empty
      * incentive text falls back to the base message.
      */
     private String getAlertMessage(Incentive incentive) {
         if (isIncentiveAvailable(incentive)) {
             String incentiveValue = IncentiveUtility.getIncentiveTextForPrograms(incentive);

             if (!incentiveValue.isEmpty()) {
                 if (incentiveValue.equals("badge")) {
                     return context.getString(R.string.txt_quit_program_confirmation_msg) + " "
                             + context.getString(R.string.txt_quit_program_incentive_badge_alert);
                 } else {
                     return context.getString(R.string.txt_quit_program_confirmation_msg) + " "
                             + String.format(context.getString(R.string.txt_quit_program_incentive_value_alert),
                             incentiveValue);
                 }
             }
         }

         return context.getString(R.string.txt_quit_program_confirmation_msg);
     }

     /**
      * Incentive text is added only when incentives are enabled and the incentive is present, not
      * completed and not locked for gatekeeper.
      */
     private boolean isIncentiveAvailable(Incentive incentive) {
         return IncentiveUtility.isIncentiveEnabled()
                 && incentive != null
                 && !incentive.isCompleted()
                 && !incentive.isLockedForGateKeeper();
     }

     /**
     * Function to call API to fetch the list of reasons related to the leaving possible reasons.
     */
    void fetchLeaveProgramReasons() {

        // On a failed status or an empty body, the old reasons and the pending-display flag are
        // both kept. Progress is dismissed, but no sheet opens until a later fetch succeeds.
        getServiceController(context,
                null, (statusCode, resultResponse) -> {
            //Dismiss progress on getting response
                    dismissProgress();
            //Response success Handling
            if (statusCode == 200 && resultResponse != null && !resultResponse.isEmpty()) {
                //Clear the instance before adding values to avoid duplicates
                this.leaveProgramReasons.clear();
                try {
                    // TypeToken keeps the generic element type so Gson builds
                    // LeaveProgramReasonsModel items. A null parse result makes addAll throw, and
                    // the catch empties the list.
                    this.leaveProgramReasons.addAll(new Gson().fromJson(resultResponse, new TypeToken<ArrayList<LeaveProgramReasonsModel>>(){}.getType()));

                    if (isShowLeaveProgramReasons) {
                        displayReasons();
                    }
                } catch (Exception e) {
                    this.leaveProgramReasons.clear();
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Leave program reasons parsing failed.");
                }
            }
        }).getLeaveProgramReasons();
    }

    /**
     * Function to display Leave program reasons in Bottom sheet
     */
    private void displayReasons() {
        //Reset the value
        isShowLeaveProgramReasons = false;
        //Open Display leave program reasons
        BottomSheetDisplayLeaveProgramReasons leaveProgramReasonsSheetFragment = new BottomSheetDisplayLeaveProgramReasons();
        Bundle bundle = new Bundle();
        // The cached list itself is passed as the sheet's parcelable argument under the shared
        // key.
        bundle.putParcelableArrayList(DSGPUtility.getLEAVE_PROGRAM_REASONS_KEY(), leaveProgramReasons);
        leaveProgramReasonsSheetFragment.setArguments(bundle);
        // Requires context to be an AppCompatActivity, because the cast throws for any other
        // Context.
        leaveProgramReasonsSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), leaveProgramReasonsSheetFragment.getTag());
        //Initialization of interface to handle callback
        leaveProgramReasonsSheetFragment.setOnReasonSelected(onReasonSelected);
    }

    /**
     * Function to display progress
     */
    private void showProgress() {
        AlwaysOnUtilities.showProgressDialog(context, null, context.getString(R.string.please_wait));
    }

    /**
     * Function to dismiss progress
     */
    private void dismissProgress() {
        //Dismiss progress on getting response
        AlwaysOnUtilities.dismissProgressDialog(context);
    }

    /**
     * Function to post selected reason ID & description to leave program correctly
     * @param selectedReasonID - Selected reason ID
     * @param description - Exit program feedback description
     */
    void postSelectedReason(int selectedReasonID, String description) {
        //Show Progress
        showProgress();

        getServiceController(context,
                postParams(selectedReasonID, description),
                (statusCode, resultResponse) -> {
            //Dismiss the progress when result returns
            dismissProgress();
            // Only status 200 counts as success. It finishes the hosting Activity, so context must
            // be an Activity; any other status shows an error dialog and keeps the screen open.
            if (statusCode == 200) {
                //Leave program successful
                ((Activity) context).finish();
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Program abandon request successfully posted.");
            } else {
                LoginUtility loginUtility = new LoginUtility();
                //Display custom error dialog
                loginUtility.displayCustomErrorDialog(context
                        , context.getString(R.string.txt_sorry)
                        , context.getString(R.string.txt_internal_server_error));
            }
        }).postLeaveProgramReasonID(programGUID, actorProgramID);
    }

    /**
     * Function to get post params for posting request body
     * @param selectedReasonID - ID of the selected reason
     * @param description - description feedback for leave program
     * @return - Json object value to pass as request body
     */
    JSONObject postParams(int selectedReasonID, String description) {
        try {
            JSONObject postParam = new JSONObject();
            // These are the keys of the request body. If building the object throws, null is
            // returned and passed on as the request body.
            postParam.put("ProgramCloseReasonID", selectedReasonID);
            postParam.put("Description", description);
            return postParam;
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Post param object creation failed.");
        }
        return null;
    }

    /**
     * Functional interface implementation to notify leave program API call based on user selected reason ID
     * @param id - User selected reason ID from the leave program UI
     */
    @Override
    public void onReasonSelected(int id, String description) {
        // Cache validity is reset to 0 before the leave request is sent, so it stays reset even if
        // that request fails.
        ProgramsCache.INSTANCE.setValidUntil(0L);
        postSelectedReason(id, description);
    }

    /**
     * Creates the service controller used for the API calls.
     */
    ServiceController getServiceController(Context context, JSONObject jsonParams, ServiceController.IGetResultForVolley results) {
        // Package-private and non-final, so a subclass can supply a different ServiceController.
        return new ServiceController(context, jsonParams, results);
    }
}
