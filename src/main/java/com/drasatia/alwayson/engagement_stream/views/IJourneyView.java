package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.journey_model.JourneyBanner;

import java.util.ArrayList;

/**
 * View contract for a journey screen: set up components, then bind a list of JourneyBanner items
 * to its recycler view.
 */
public interface IJourneyView extends BaseView {

    void setUpComponents();
    void setAdapterForRecyclerView(ArrayList<JourneyBanner> journeyBanners);

}
