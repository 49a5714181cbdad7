/*
 * Reuses the active-challenge detail screen and adds a presenter for a completed challenge.
 * onCreate builds that presenter only when the "challengeId" extra is present. onResume and the
 * join-again action forward to the presenter, and do nothing when it was not built.
 */
package com.drasatia.alwayson.engagement_stream;

import android.os.Bundle;

import com.drasatia.alwayson.engagement_stream.presenters.CompletedChallengeDetailPresenter;

/**
 * Detail of a completed personal or group challenge (extra "challengeId", the challenge guid):
 * the challenge's results, with the option to join it again.
 */
public class CompletedChallengeDetailActivity extends ActiveChallengeDetailActivity {

    protected CompletedChallengeDetailPresenter completedChallengeDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the parent's setup before the presenter is created.
        super.onCreate(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        // Without extras or the id, no presenter exists, and the checks below turn resume and
        // join-again into no-ops.
        if (null != bundle && null != bundle.getString("challengeId")) {
            completedChallengeDetailPresenter = new CompletedChallengeDetailPresenter(this, bundle.getString("challengeId"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != completedChallengeDetailPresenter) {
            completedChallengeDetailPresenter.onResume();
        }
    }

    @Override
    public void joinAgainClicked() {
        if (null != completedChallengeDetailPresenter) {
            completedChallengeDetailPresenter.joinChallenge();
        }
    }
}
