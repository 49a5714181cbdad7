/*
 * Asks the user to confirm before leaving a challenge, then performs the leave. The confirmation
 * text depends on whether the challenge still holds a badge, an incentive or both. The four
 * message builders all end in one dialog method, and its Yes button calls the leave API. On HTTP
 * 200 the class shows a success toast and posts a QuitChallengeEvent on the default EventBus. It
 * then finishes the Activity, so the Context passed in must be an Activity.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.events.QuitChallengeEvent;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.login.LoginUtility;

import org.greenrobot.eventbus.EventBus;

public class LeaveChallengeDetailView {

    public void handleLeaveChallengeClick(Context context, Challenge challenge) {

        // A badge counts when its id is non-null, and an incentive only when its value is above
        // zero.
        boolean hasBadge = challenge.getBadgeId() != null;
        boolean hasIncentive = challenge.getIncentiveValue() > 0;
        boolean hasIncompleteGoal = !challenge.isComplete();
        boolean hasAnyReward = hasBadge || hasIncentive;
        boolean hasBothRewards = hasBadge && hasIncentive;

        // Reward warnings appear only while the challenge is incomplete. For example, a badge with
        // incentive 0 on an unfinished challenge gives the badge alert, while any completed
        // challenge gets the plain confirmation.
        if (hasAnyReward && hasIncompleteGoal) {
            if (hasBothRewards) {
                showQuitChallengeIncentiveAndBadgeAlert(context, IncentiveUtility.getIncentiveTextForPrograms(challenge.getIncentive()), challenge);
            } else if (hasIncentive) {
                showQuitChallengeIncentiveAlert(context, IncentiveUtility.getIncentiveTextForPrograms(challenge.getIncentive()), challenge);
            } else {
                showQuitChallengeBadgeAlert(context, challenge);
            }
        } else {
            showQuitChallengeAlert(context, challenge);
        }
    }

    /**
     * Handle API call and server response for Leave Challenge
     */
    private void leaveChallenge(Context context, Challenge challenge) {
        // The dialog is dismissed at the start of the callback, so it closes whatever the outcome.
        AlwaysOnUtilities.showProgressDialog(context, null, "");
        new ServiceController(context, null, (statusCode, response) -> {
            AlwaysOnUtilities.dismissProgressDialog(context);
            // Any status other than 200 shows the same generic server error toast, and the
            // response body is ignored.
            if (statusCode == 200) {
                showToastMessage(context, R.string.txt_you_have_left, challenge.getTitle());
                // The event is posted before the Activity finishes, so listeners learn of the quit
                // even as this screen closes.
                EventBus.getDefault().post(new QuitChallengeEvent(challenge));
                finishActivity(context);
            } else {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_internal_server_error));
            }
        }).leaveChallenge(challenge.getGuid());
    }

    /**
     * Shows an alert for quit challenge if the challenge has no pending rewards
     */
    private void showQuitChallengeAlert(Context context, Challenge challenge) {
        String message = context.getString(R.string.challenge_quit_confirm);

        // Each variant builds only its message text. The dialog and its buttons are shared through
        // the three-argument overload.
        showQuitChallengeAlert(context, message, challenge);
    }

    /**
     * Shows an alert for quit challenge if the quitting challenge is having points
     */
    private void showQuitChallengeIncentiveAlert(Context context, String reward, Challenge challenge) {
        String message = context.getString(R.string.challenge_quit_confirm_points, reward);

        showQuitChallengeAlert(context, message, challenge);
    }

    /**
     * shows an alert for quit challenge if the quitting challenge is having badges
     */
    private void showQuitChallengeBadgeAlert(Context context, Challenge challenge) {
        String message = context.getString(R.string.challenge_quit_confirm_badge);

        showQuitChallengeAlert(context, message, challenge);
    }

    /**
     * shows an alert for quit challenge if the quitting challenge is having both points and
     * badges
     */
    private void showQuitChallengeIncentiveAndBadgeAlert(Context context, String reward, Challenge challenge) {
        String message = context.getString(R.string.challenge_quit_confirm_points_and_badge, reward);

        showQuitChallengeAlert(context, message, challenge);
    }

    /**
     * Throws ClassCastException if the Context is not an Activity.
     */
    private void finishActivity(Context context) {
        ((Activity) context).finish();
    }

    /**
     * Only Yes starts the network call. Cancel just dismisses the dialog, leaving the challenge as
     * it was.
     */
    private void showQuitChallengeAlert(Context context, String message, Challenge challenge) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.text_yes), (dialog, id) -> leaveChallenge(context, challenge))
                .setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Show message after the success api call.
     */
    private void showToastMessage(Context context, int id, String title) {
        // The resource string given by id is used as a format pattern and receives the challenge
        // title as its single argument.
        new LoginUtility().displayCustomSuccessToast(context, context.getString(R.string.txt_success), String.format(context.getString(id), title));
    }
}
