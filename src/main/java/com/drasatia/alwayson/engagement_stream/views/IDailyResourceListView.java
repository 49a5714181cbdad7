/*
 * View contract for daily resources that titles the list as recommendations or not. It shows a
 * duration, the resource views, or a no-resources notice.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;

import java.util.List;

public interface IDailyResourceListView extends BaseView {

    void setResourcesTitle(boolean isRecommendation);

    void displayNoResourcesAvailableText();

    void setResourcesDurationText(boolean isRecommendation, int recommendationTime);

    void displayDailyResourceViews(List<DetailContentViewModel> contents);

    void setUpComponents();
}
