/*
 * Presenter contract that exposes only an onResume lifecycle hook.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface IEFEligibleActivityPresenter {
    void onResume();
}
