/*
 * Declares the callbacks that drive a program overview screen: enrollment-dependent toolbar and
 * leave option, description text and its expansion, images and title, an adapter fed from an
 * overview model, incentives, a server error state and the actor program id. Because it extends
 * BaseView, implementers also provide that interface's members.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;

public interface ProgramDetailedOverView extends BaseView {

    void setCTATextVisibility();

    void setProgramDisclaimerVisibility();

    void setUpToolbar(boolean isEnrolled);

    void setUpComponents();

    void setDescription(String text);

    void expandDescription(boolean isExpandMenuShown);

    void setUpBackGroundImage(String url);

    void setUpTitle(String name);

    void setUpIcon(String url);

    void setupAdapter(ProgramOverViewModel programOverViewModel);

    void setLeaveProgramVisibility(boolean isEnrolled);

    void showIncentives(DigitalSelfGuidedProgramModel selfGuidedProgram);

    void showInternalServerError();

    void updateActorProgramId(Integer actorProgramId);
}
