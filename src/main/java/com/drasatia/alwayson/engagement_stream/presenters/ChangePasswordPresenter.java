/*
 * Handles a password change. It validates the new password locally, then sends CurrentPassword and
 * NewPassword as JSON in a PUT to the service's /api/password endpoint as a string request. On
 * success it clears the field, shows a toast and finishes the hosting activity. On failure it
 * shows a dialog with the server's message. isValidPassword fills errorDisplay, and
 * updateNewPassword reads it, so validation must run before that message is shown.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.ChangePasswordModel;
import com.drasatia.alwayson.engagement_stream.views.IChangePassword;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.services.SecurePreferencesHelper;

import java.net.HttpURLConnection;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordModel, IChangePassword> {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Rebuilt by each isValidPassword call and read only when validation fails.
     */
    private StringBuilder errorDisplay;

    public ChangePasswordPresenter(IChangePassword changePasswordView){
        this.bindView(changePasswordView);
    }

    public void onResume(){
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolBar();
        getView().init();
    }

    public void updateNewPassword(final String oldPassword, final String passwordEntered ) {
        // Progress starts before validation, and both the success and failure branches dismiss it.
        getView().showProgress();
        if (isValidPassword(oldPassword, passwordEntered)) {
            try{
                JSONObject updatePasswordJSON = new JSONObject();
                updatePasswordJSON.put("CurrentPassword", oldPassword);
                updatePasswordJSON.put("NewPassword", passwordEntered);
                getServiceController(getView().getActivityContext(), updatePasswordJSON, (mStatusCode, response) -> {
                    if (mStatusCode == HttpURLConnection.HTTP_OK) {
                        getView().clearTextOfPasswordField();
                        getView().dismissProgress();
                        new LoginUtility().displayCustomSuccessToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_congratulations),
                                getView().getActivityContext().getString(R.string.txt_password_updated));
                        ((Activity) getView().getActivityContext()).finish();
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Password updated successfully");
                    } else {
                        getView().dismissProgress();
                        // An empty body shows the connection-failed text. Otherwise the body is
                        // shown with its double quotes removed, because the server message arrives
                        // as a JSON string.
                        new LoginUtility().displayCustomErrorDialog(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_sorry),
                                (response.isEmpty()) ? getView().getActivityContext().getString(R.string.connection_failed) : response.replace("\"", ""));
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Update password unsuccessful");
                    }
                }).apiCallAsStringRequest(URLProvider.getServiceUrl() + "/api/password", Request.Method.PUT);
            } catch (JSONException e){
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while updating password");
            }
        } else {
            getView().dismissProgress();
            new LoginUtility().displayCustomErrorDialog(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_sorry), errorDisplay.toString());
        }
    }

    /**
     * The checks run in order and only the first failure sets a message. For example, a new
     * password equal to both the username and the old password reports only the username rule. A
     * null old password skips the second check.
     */
    boolean isValidPassword(final String oldPassword, final String passwordEntered) {
        SecurePreferencesHelper securePreferencesDependency = getSecurePreferenceHelper();
        errorDisplay = new StringBuilder();
        boolean passwordValidity = false;

        // Exact, case-sensitive comparison against the stored username.
        if (securePreferencesDependency.getUsername().equals(passwordEntered)) {
            errorDisplay.append(getView().getActivityContext().getString(R.string.txt_password_username_different));
        } else if (oldPassword != null && oldPassword.equals(passwordEntered)){
            errorDisplay.append(getView().getActivityContext().getString(R.string.txt_old_and_new_password_different));
        } else  if (!ESUtility.isPasswordCriteriaMet(passwordEntered)) {
            // Any failed criteria check reports this one message.
            errorDisplay.append(getView().getActivityContext().getString(R.string.error_password_cannot_be_empty));
        } else{
            passwordValidity = true;
        }
        return passwordValidity;
    }

    /**
     * Lets a checked exception from the helper's constructor propagate without being declared.
     */
    @SneakyThrows
    SecurePreferencesHelper getSecurePreferenceHelper(){
        return new SecurePreferencesHelper(getView().getAppContext());
    }
    
    /**
     * Requests build a fresh controller through this single method, so a subclass can replace it.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

}
