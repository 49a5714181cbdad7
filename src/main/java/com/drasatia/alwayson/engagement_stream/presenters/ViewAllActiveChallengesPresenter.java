/*
 * Shows the active challenges handed to it and removes one when the user quits it. The constructor
 * keeps the caller's list itself, so removals change that list too. Each render passes the list to
 * the view with the device-connected flag fixed at construction.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.views.IViewAllActiveChallengesView;

import java.util.ArrayList;

public class ViewAllActiveChallengesPresenter extends BasePresenter<Challenge, IViewAllActiveChallengesView> {

    private ArrayList<Challenge> arrayListActiveChallenge;
    private final boolean isDeviceConnected;

    public ViewAllActiveChallengesPresenter(IViewAllActiveChallengesView viewAllTeamsView, ArrayList<Challenge> arrayListActiveChallenge, boolean isDeviceConnected) {
        bindView(viewAllTeamsView);
        this.arrayListActiveChallenge = arrayListActiveChallenge;
        this.isDeviceConnected = isDeviceConnected;
    }

    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolBar();

        setUpActiveChallenges();
    }

    void setUpActiveChallenges() {
        getView().setUpActiveChallenges(arrayListActiveChallenge, isDeviceConnected);
    }

    /**
     * Only the first challenge whose GUID equals the quit one is removed. With no match the list
     * stays the same but is still rendered again, and a null challenge does nothing.
     */
    public void onQuitChallenge(Challenge challengeQuit) {
        if (challengeQuit != null) {
            for (int counter = 0; counter < arrayListActiveChallenge.size(); counter++) {
                if (challengeQuit.getGuid().equals(arrayListActiveChallenge.get(counter).getGuid())) {
                    arrayListActiveChallenge.remove(counter);
                    break;
                }
            }
            setUpActiveChallenges();
        }
    }

    ArrayList<Challenge> getArrayListActiveChallenge() {
        return arrayListActiveChallenge;
    }

    void setArrayListActiveChallenge(ArrayList<Challenge> arrayListActiveChallenge) {
        this.arrayListActiveChallenge = arrayListActiveChallenge;
    }
}
