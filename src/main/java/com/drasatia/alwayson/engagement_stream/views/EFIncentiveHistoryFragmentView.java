/*
 * Incentive history screen: the shared show/hide contract plus one setter that binds the list of
 * earned incentives.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned;

import java.util.ArrayList;

public interface EFIncentiveHistoryFragmentView extends EFIncentiveDataHideShowView {
    void setAdapterForList(ArrayList<EFIncentiveEarned> incentivesEarnedArrayList);
}
