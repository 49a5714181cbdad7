/*
 * Presenter for an incentive home screen. getTabName and getTabFragment turn one String id into a
 * tab title and its Fragment, and other calls fetch points and a redeem URL.
 */
package com.drasatia.alwayson.engagement_stream.views;

import androidx.fragment.app.Fragment;

public interface IIncentiveHomePresenter {

    void onResume();

    String getTabName(String id);

    Fragment getTabFragment(String id);

    void getRedeemURL();

    void fetchCurrentPoints();
}
