/*
 * Contract for a terms-of-service screen presenter. It defines the intent extra keys, the
 * identifiers for each terms type, the result codes returned to the caller, and the user-action
 * callbacks a screen forwards to it.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import androidx.lifecycle.LiveData;

import com.drasatia.alwayson.engagement_stream.models.TermsOfService;

public interface TermsOfServicePresenter {

    String EXTRA_USER_SOURCE = "extraUserSource";
    String EXTRA_USER_SOURCE_SETTINGS = "extraUserSourceSettings";
    String EXTRA_TOS_TYPE = "extraTosType";
    String TOS_TYPE_HA = "flywheel";
    String TOS_TYPE_MOBILE = "mobile";
    String TOS_TYPE_DEVICE = "device";
    String TOS_TYPE_HIPAA = "hipaa";
    String TOS_TYPE_COACHING = "coaching";
    String TOS_TYPE_TEAM_CHALLENGE = "teamChallenge";
    String TOS_TYPE_REDEMPTION = "redemption";
    /**
     * Style block meant to be placed before the terms HTML so the content uses the listed fonts.
     */
    String HTML_FONT = "<style>body{font-family: \"Helvetica Neue LT W01_55 Roman\",Helvetica,Arial,\"Lucida Grande\",sans-serif}</style>";

    /**
     * The result codes share numbers with HTTP statuses, but here they report accepted, declined
     * and retrieval failure to the calling screen.
     */
    int RESULT_CODE_ACCEPTED = 200;
    int RESULT_CODE_DECLINED = 201;
    int RESULT_CODE_ERROR_RETRIEVAL = 400;

    void setUserInitials(String userInitials);

    /**
     * The loaded terms are exposed as LiveData so the screen can observe them instead of polling.
     */
    LiveData<TermsOfService> getTermsOfService();

    void onResume();

    String getCurrentTosType();

    void onLinkTapped(String url);

    void onDeclineConfirmed();

    void onAcceptClicked();

    void onCancelClicked();

}
