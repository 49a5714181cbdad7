/*
 * View contract for setting a measurement goal, showing an icon, baseline tip and goal text above
 * caller-built input views.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

public interface IDSGPGoalSetView extends BaseView {
    void setMeasurementIcon(String imageUrl);

    void setMeasurementBaseLineTip(String baseLineTip);

    void setMeasurementGoalText(String goalText);

    void addInputViews(View inputViews);

    void enableCTA(boolean shouldEnable);

    void setUpComponents();
}
