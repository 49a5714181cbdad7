/*
 * Contract for showing, hiding and setting a single distribution date text.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface DistributionDateView extends BaseView {
    void showDistributionDate();

    void hideDistributionDate();

    void setDistributionDate(String distributionDate);
}
