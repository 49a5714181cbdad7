package com.drasatia.alwayson.apiservices;

import android.content.Context;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.login.LoginUtility;

/** Shared handling of failed service calls. */
public class AlwaysOnVolleyConstants {

    private AlwaysOnVolleyConstants() {
    }

    /** Tells the member that the server could not complete the request. */
    public static void showInternalServerErrorMessage(Context context) {
        new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                context.getString(R.string.txt_internal_server_error));
    }
}
