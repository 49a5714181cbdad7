/*
 * Contract for a general terms screen. It covers toolbar control, accept, cancel and error
 * navigation, the service-down and maintenance pages, and showing the header, terms, URLs and
 * privacy policy. It also covers toggling the accept/decline and initials inputs, fetch errors,
 * the accepted date, and team-challenge accept or decline.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.text.SpannableStringBuilder;

public interface TermsOfServiceView extends BaseView {
    void setUpToolBar(int toolbarTitleResourceID);

    void hideToolbarNavigation();

    void showToolbarNavigation();

    void navigateCancel();

    void showServiceDownPage();

    void showMaintenancePage();

    void handleTeamChallengeTOSAcceptance();

    void handleTeamChallengeTOSDecline();

    void displayConfirmationPopup();

    void handleTimer();

    void navigateAccept();

    void navigateError();

    void displayHeader(String header);

    void displayTerms(String terms);

    void loadUrl(String url);

    void loadPrivacyPolicy(String url);

    void showAcceptDeclineOption();

    void hideAcceptDeclineOption();

    void showFetchTOSFailed();

    void hideHeader();

    void displayTosFetchError();

    void setTOSAcceptedDate(SpannableStringBuilder acceptedDate);

    void showInitials();

    void hideInitials();

    String getUserInitials();
}
