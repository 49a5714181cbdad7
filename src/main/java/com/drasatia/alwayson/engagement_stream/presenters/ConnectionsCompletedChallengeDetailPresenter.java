/*
 * Completed-challenge detail for a connected member. The fetch uses the connection's user id, and
 * each view update sets up the toolbar and the view before requesting the data.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeDetailView;

public class ConnectionsCompletedChallengeDetailPresenter extends CompletedChallengeDetailPresenter{

    private final String mConnectionUserId;
    public ConnectionsCompletedChallengeDetailPresenter(ActiveChallengeDetailView view, String ChallengeId, String connectionUserId) {
        super(view, ChallengeId);
        mConnectionUserId = connectionUserId;
    }

    @Override
    public void getCompletedChallengeDetail() {
        // Passes the connection's user id rather than the signed-in user's.
        getCompletedChallengeDetail(mConnectionUserId, challengeId);
    }

    @Override
    protected void updateView() {
        getView().setupToolBar();
        getView().init();
        getCompletedChallengeDetail();
    }
}
