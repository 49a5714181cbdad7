/*
 * Eligible-activity list screen that adds an incentive list and a mandatory-indicator message to
 * the shared incentive show/hide contract.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.EFIncentive;

import java.util.ArrayList;

public interface EFEligibleActivityFragmentView extends EFIncentiveDataHideShowView {
    void setAdapterForList(ArrayList<EFIncentive> incentiveArrayList);

    void showMandatoryIndicatorMessage();

    void hideMandatoryIndicatorMessage();
}
