/*
 * Contract for the team-challenge terms screen: setup steps, progress, terms and accepted-date
 * display, acceptance outcome, and reading the entered initials.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.text.SpannableStringBuilder;

public interface TeamChallengeTermsOfServicesView extends BaseView {

    void setupToolBar();

    void init();

    void showProgress();

    void dismissProgress();

    void setUpActions();

    void setTOSAcceptedDate(SpannableStringBuilder acceptedDate);

    void showTeamChallengeViews();

    void handleTOSView(String strTermsOfServices);

    void handleTOSAcceptance();

    String getUserInitials();
}
