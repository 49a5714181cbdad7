/*
 * Sends a close-and-delete request for one goal and reacts to the server's reply on the calling
 * screen. execute() shows a progress dialog and then passes the request body and the goal id to
 * ServiceController. Its callback sends the raw response string to onCloseGoalResponseReceived.
 */
package com.drasatia.alwayson.goals;

import android.app.Activity;
import android.content.Context;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Executes the server call to close and delete the goal and the results are returned based on their success/failure
 */
public class AsyncTaskForGoalCloseAndDelete {
    private final Context context;
    private final int goalId;
    private final String toastMsg;
    /**
     * The request body. It is handed to ServiceController unchanged.
     */
    private final JSONObject jsonObject;
    private final String TAG = AsyncTaskForGoalCloseAndDelete.class.getSimpleName();

    public AsyncTaskForGoalCloseAndDelete(Context context, int goalId, String toastMsg, JSONObject jsonObject){
        this.context = context;
        this.goalId = goalId;
        this.toastMsg = toastMsg;
        this.jsonObject = jsonObject;
    }

    /*
     * Takes care of the async call to close and delete the goal and the callback for response
     */
    public void execute(){
        // The dialog stays up until the callback dismisses it as its first step.
        AlwaysOnUtilities.showProgressDialog(context,"", context.getString(R.string.please_wait));
        // The callback ignores requestId and reuses the toast message given at construction.
        ServiceController controller = new ServiceController(context, jsonObject, (requestId, response) -> onCloseGoalResponseReceived(response, toastMsg));
        controller.closeAndDeleteGoal(goalId);
    }

    /*
     * Callback method for getting response from server
     */
    private void onCloseGoalResponseReceived(String response, String toastMsg){
        // Dismissing first clears the dialog on the success, parse-failure and null-response paths
        // alike.
        AlwaysOnUtilities.dismissProgressDialog(context);
        if (response != null) {
            try {
                JSONObject responseObj = new JSONObject(response);
                // Sets the app-wide static flag. It becomes true only when the key is present and
                // its value reads as true. A missing key leaves it false.
                AlwaysOnConstants.askForFeedback = responseObj.has("allow_user_feedback") && responseObj.optBoolean("allow_user_feedback");
                // The casts below require that the context passed in is an Activity.
                new LoginUtility().displayCustomSuccessToast(context, context.getResources().getString(R.string.txt_success), toastMsg);
                ((Activity)context).setResult(Activity.RESULT_OK); //send ok result
                ((Activity)context).finish();

            } catch (JSONException e) {
                // On a parse failure the error is only logged: no toast is shown and the screen
                // stays open.
                AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while setting JSONObject");
            }
        } else {
            // A null response shows a generic server error, and the screen stays open.
            new LoginUtility().displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_internal_server_error));
        }
    }

}
