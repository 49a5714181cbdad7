/*
 * View contract for a paged enrollment flow that advances pages, hides its step indicator, sets a
 * result on completion, and exposes its program model and attachment state.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;

public interface IDSGPEnrollmentBaseView extends BaseView {
    void setProgramEnrollmentAdapter();

    void updateLineViewCount();

    void updatePagerAdapter();

    void navigateToNextPage();

    void finishEnrollment();

    void hideStepIndicator();

    void setResultAfterEnrollmentCompletion();

    DigitalSelfGuidedProgramModel getProgramInformation();

    boolean isFragmentAttachedToWindow();
}
