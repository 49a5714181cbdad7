/*
 * Looks up the user named in a reset link before the reset form is enabled. While a progress
 * dialog shows, the background step reads the username query parameter from the screen's uri and
 * calls APIEngine.proxyLogin. On a 2xx code the post step enables the views; otherwise it shows an
 * error dialog that finishes the screen when closed.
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

class ResetLinkUserLookupTask implements AsyncTaskListener {
    final CoachonPasswordReset passwordReset;

    ResetLinkUserLookupTask(final CoachonPasswordReset passwordReset) {
        this.passwordReset = passwordReset;
    }

    @Override
    public void onPostExecute(int result) {
        AlwaysOnUtilities.dismissProgressDialog(passwordReset);
        // The range is inclusive at both ends, so 200 and 299 both enable the form.
        if (result >= 200 && result <= 299) {
            passwordReset.enableViews(passwordReset.uri);
        } else {
            LoginUtility errorDisplayUtil = new LoginUtility();
            // Passing true makes the close icon finish the reset screen and stops an outside tap
            // from closing the dialog.
            errorDisplayUtil.displayCustomErrorDialog(passwordReset,
                    passwordReset.getString(R.string.txt_sorry),
                    passwordReset.getString(R.string.txt_internal_server_error), true);
        }
    }

    @Override
    public Response doInBackground() {
        try {
            APIEngine engine = new APIEngine(this.passwordReset);
            // The query parameter name comes from a string resource; a link without that parameter
            // gives null as the username.
            return engine.proxyLogin(passwordReset.uri.getQueryParameter(passwordReset.getString(R.string.coachon_pwd_reset_uname)), this.passwordReset);
        } catch (IOException exc) {
            AlwaysOnLogger.INSTANCE.logError(passwordReset.TAG, "Failure while fetching user platform");
        }
        // Any IOException is logged and replaced by a created response with code 404 and a generic
        // message.
        return ResponseKt.createResponse(404, "", "Something went wrong");
    }

    @Override
    public void showProgressDialog() {
        AlwaysOnUtilities.showProgressDialog(passwordReset, null, passwordReset.getString(R.string.please_wait));
    }


}
