package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.services.ServicesModel.Coach;

/**
 * View contract for a coach profile. It shows a Coach and text fields for hours, certifications
 * and contact, toggles a certificate detail section, shows titled errors and starts messaging.
 */
public interface IMyCoachView extends BaseView {

    void setCoachDetails(Coach coach);

    /**
     * Pairs with hideCoachCertificateDetail; which one is called is left to the presenter.
     */
    void showCoachCertificateDetail();

    void hideCoachCertificateDetail();

    void setCoachingHours(String coachingHours);

    void setCoachCertifications(String coachCertifications);

    void setContactCoach(String coachName);

    void showErrorMessage(String errorTitle, String errorMessage);

    void startMessagingActivity();
}
