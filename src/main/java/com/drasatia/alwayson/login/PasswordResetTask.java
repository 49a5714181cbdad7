/*
 * Runs the password reset request for the CoachonPasswordReset screen through the
 * AsyncTaskListener callbacks. A progress dialog is shown, the background step sends the screen's
 * password object through APIEngine, and the resulting code decides which message dialog appears.
 * The screen is the task's only state and serves as the context for every call.
 */
package com.drasatia.alwayson.login;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.ResponseKt;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.utility.AsyncTaskListener;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.APIEngine;
import com.drasatia.alwayson.services.Response;

import java.io.IOException;

class PasswordResetTask implements AsyncTaskListener {
    final CoachonPasswordReset passwordReset;

    PasswordResetTask(final CoachonPasswordReset passwordReset) {
        this.passwordReset = passwordReset;
    }

    @Override
    public void showProgressDialog() {
        AlwaysOnUtilities.showProgressDialog(passwordReset, passwordReset.getString(R.string.title_resetting_password),
                passwordReset.getString(R.string.please_wait));
    }

    @Override
    public Response doInBackground() {
        APIEngine api = null;
        try {
            api = new APIEngine(this.passwordReset);
            api.setMainJsonObj(passwordReset.getPasswordObject());
            return api.getForgotPassword(this.passwordReset);
        } catch (IOException exc) {
            AlwaysOnLogger.INSTANCE.logError(passwordReset.TAG, "Password Reset Failed.");
        }
        return ResponseKt.createResponse(404, "", "Something went wrong");
    }

    @Override
    public void onPostExecute(int result) {
        AlwaysOnUtilities.dismissProgressDialog(passwordReset);
        if (result >= 200 && result <= 299) {
            // A new LoginUtility for each dialog, so no flags from earlier dialogs carry over.
            LoginUtility errorDisplayUtil = new LoginUtility();
            errorDisplayUtil.displayCustomMessageDialogWithNextActivity(passwordReset, passwordReset.getResources().getString(R.string.txt_great),
                    passwordReset.getResources().getString(R.string.reset_password_congratulation_message), LoginActivity.class, true);
        } else if (result == 401) {
            LoginUtility errorDisplayUtil = new LoginUtility();
            errorDisplayUtil.displayCustomErrorDialog(passwordReset, passwordReset.getResources().getString(R.string.txt_hmm),
                    passwordReset.getResources().getString(R.string.incorrect_otp_try_later));
        } else {
            LoginUtility errorDisplayUtil = new LoginUtility();
            errorDisplayUtil.displayCustomErrorDialog(passwordReset, passwordReset.getResources().getString(R.string.txt_hmm),
                    passwordReset.getResources().getString(R.string.txt_internal_server_error));
        }
    }
}
