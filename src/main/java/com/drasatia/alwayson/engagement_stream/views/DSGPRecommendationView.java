/*
 * Contract for a recommendations screen that sets up its components and toolbar, then shows a list
 * of recommended programs.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;

import java.util.ArrayList;

public interface DSGPRecommendationView extends BaseView {
    void setUpComponents();

    void setUpToolbar();

    void setUpRecommendationAdapter(ArrayList<DigitalSelfGuidedProgramModel> results);
}
