/*
 * Lets a challenges screen tell its presenter when it resumes.
 */
package com.drasatia.alwayson.connections.presenter;

public interface ConnectionsChallengesParentPresenter
{
    void onResume();
}
