/*
 * View contract for a redemption history screen. On top of EFIncentiveDataHideShowView, it adds a
 * show/hide pair for the empty-history text, a way to go to eligible activities and a setter for
 * the history list adapter.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.incentive_model.IncentiveHistoryList;

import java.util.ArrayList;

public interface IEFIncentiveRedemptionHistoryFragmentView extends EFIncentiveDataHideShowView {

    /**
     * Pairs with hideEmptyHistoryText, so the caller chooses which one to call based on whether
     * the list has entries.
     */
    void showEmptyHistoryText();

    void hideEmptyHistoryText();

    void navigateToEligibleActivities();

    void setRedemptionAdapter(ArrayList<IncentiveHistoryList> incentiveHistoryLists);

}
