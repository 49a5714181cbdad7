/*
 * View contract for a health assessment flow. The presenter gives it a HealthAssessmentModel to
 * load, then sends it to one of several destinations. These are a self-guided program, privacy
 * disclosure, coach opt-out, a site activity or a discovery model. It can also close, finish, or
 * show an internal server error.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.CoachOptOutModel;
import com.drasatia.alwayson.engagement_stream.models.HealthAssessmentModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.services.ServicesModel.SiteActivity;

public interface IHealthAssessmentView extends BaseView {
    void loadHA(HealthAssessmentModel healthAssessmentModel);

    /**
     * finishActivity and closeAssessment are separate calls, so an implementation can end the host
     * activity in a different way from dismissing the assessment.
     */
    void finishActivity();

    void closeAssessment();

    void openProgram(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel);

    void navigateToPrivacyDisclosure();

    void showInternalServerError();

    void navigateToCoachOptOut(CoachOptOutModel coachOptOutModel);

    void showDiscoveryModel();

    void navigateToSiteActivity(SiteActivity siteActivity);
}
