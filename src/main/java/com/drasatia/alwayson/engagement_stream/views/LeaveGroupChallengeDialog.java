/*
 * Runs a two-step flow for quitting a group challenge. The first popup asks the question; Yes
 * opens a bottom-anchored confirmation sheet listing four bulleted consequences. Tapping the
 * sheet's confirm text sends the leave request for the challenge guid. On HTTP 200 the code shows
 * a success toast, posts a QuitChallengeEvent on the default EventBus and finishes the host
 * activity. Any other status shows an error toast. The class keeps no fields: the context and
 * challenge are passed along each step, and the context must be an Activity because the success
 * path casts it.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.events.QuitChallengeEvent;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.login.LoginUtility;

import org.greenrobot.eventbus.EventBus;

import static java.net.HttpURLConnection.HTTP_OK;

/**
 * Display group challenge leave dialog.
 */
public class LeaveGroupChallengeDialog {

    /**
     * Display leave challenge pop up.
     *
     * @param mContext Context of activity
     */
    public void showLeaveChallengeDialog(Context mContext, Challenge challenge) {
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // content is already set.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.team_challenge_leave_popup);

        TextView txtTitle = dialog.findViewById(R.id.team_challenge_leave_title);
        TextView txtMessage = dialog.findViewById(R.id.team_challenge_leave_message);
        TextView txtYes = dialog.findViewById(R.id.team_challenge_leave_yes_text_view);
        TextView txtNo = dialog.findViewById(R.id.team_challenge_leave_no_text_view);

        // Shares the popup layout and message text with the team-challenge dialog; only this title
        // differs.
        txtTitle.setText(R.string.txt_quit_challenge);
        txtMessage.setText(R.string.txt_leave_team_and_group_challenge_message);

        txtYes.setOnClickListener(v -> {
            // The confirmation sheet is opened from the same context before this popup is
            // dismissed.
            confirmationDialog(mContext, challenge);
            dialog.dismiss();
        });

        txtNo.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own drawable shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Display confirmation dialog for leave group challenge.
     *
     * @param mContext Context of activity
     */
    private void confirmationDialog(Context mContext, Challenge challenge) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.team_challenge_leave_confirmation_popup);

        ImageView imageViewClose = dialog.findViewById(R.id.leave_challenge_confirm_close_image_view);
        TextView txtTitle = dialog.findViewById(R.id.leave_challenge_confirm_text_view);
        TextView txtRemovePermanently = dialog.findViewById(R.id.leave_challenge_confirm_remove_text_view);
        TextView txtWontRejoin = dialog.findViewById(R.id.leave_challenge_confirm_rejoin_text_view);
        TextView txtDataRemoved = dialog.findViewById(R.id.leave_challenge_confirm_data_removed_text_view);
        TextView txtNoIncentive = dialog.findViewById(R.id.leave_challenge_confirm_no_incentive_text_view);

        String strRemovePermanently = mContext.getString(R.string.txt_confirm_challenge_remove_permanently);
        String strWontRejoin = mContext.getString(R.string.txt_confirm_challenge_wont_rejoin);
        String strDataRemoved = mContext.getString(R.string.txt_confirm_challenge_data_removed);
        String strNoIncentive = mContext.getString(R.string.txt_confirm_challenge_no_incentive);

        SpannableString spanStrRemovePermanently = new SpannableString(strRemovePermanently);
        // The bullet uses a 40-pixel gap in Dark_Blue and spans the whole string, from 0 to its
        // length; the same setup is repeated for each of the four lines.
        spanStrRemovePermanently.setSpan(new BulletSpan(40, ContextCompat.getColor(mContext, R.color.Dark_Blue)), 0, strRemovePermanently.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanStrWontRejoin = new SpannableString(strWontRejoin);
        spanStrWontRejoin.setSpan(new BulletSpan(40, ContextCompat.getColor(mContext, R.color.Dark_Blue)), 0, strWontRejoin.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanStrDataRemoved = new SpannableString(strDataRemoved);
        spanStrDataRemoved.setSpan(new BulletSpan(40, ContextCompat.getColor(mContext, R.color.Dark_Blue)), 0, strDataRemoved.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanStrNoIncentive = new SpannableString(strNoIncentive);
        spanStrNoIncentive.setSpan(new BulletSpan(40, ContextCompat.getColor(mContext, R.color.Dark_Blue)), 0, strNoIncentive.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        txtRemovePermanently.setText(spanStrRemovePermanently);
        txtWontRejoin.setText(spanStrWontRejoin);
        txtDataRemoved.setText(spanStrDataRemoved);
        txtNoIncentive.setText(spanStrNoIncentive);

        imageViewClose.setOnClickListener(v -> dialog.dismiss());

        // This text view serves as the confirm action: it starts the leave request and closes the
        // sheet right away, without waiting for the response.
        txtTitle.setOnClickListener(v -> {
            leaveGroupChallenge(mContext, challenge);
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Slides the content up as the sheet appears.
        dialog.findViewById(android.R.id.content).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_up));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Pins the window to the bottom edge at full width; it is set before show() so it applies
        // when the window is first laid out.
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        dialog.show();
    }


    /**
     * This method is used to leave group challenge.
     *
     * @param mContext {@link Context} provides context of current activity
     */
    private void leaveGroupChallenge(Context mContext, Challenge challenge) {
        // The progress dialog is dismissed first in the callback, for success and failure alike.
        AlwaysOnUtilities.showProgressDialog(mContext, null, "");
        // The callback gets the HTTP status code and response body; only the status code is used
        // here.
        new ServiceController(mContext, null, (statusCode, response) -> {
                    AlwaysOnUtilities.dismissProgressDialog(mContext);

                    // Only 200 counts as success; any other code, including other 2xx codes, takes
                    // the error branch.
                    if (statusCode == HTTP_OK) {
                        showToastMessage(mContext, R.string.txt_successfully_quit_challenge);
                        // Subscribers registered on the default EventBus for QuitChallengeEvent
                        // receive the challenge that was left, before this activity finishes.
                        EventBus.getDefault().post(new QuitChallengeEvent(challenge));
                        finishActivity(mContext);
                    } else {
                        new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.txt_hmm), mContext.getString(R.string.txt_internal_server_error));
                    }
                })
                .leaveGroupChallenge(challenge.getGuid());
    }

    /**
     * Finish current activity.
     */
    private void finishActivity(Context mContext) {
        ((Activity) mContext).finish();
    }

    /**
     * Show success toast message
     *
     * @param resId   resource id of message
     */
    private void showToastMessage(Context context, int resId) {
        // The title comes from txt_success and the message text from the given resource id.
        new LoginUtility().displayCustomSuccessToast(context, context.getString(R.string.txt_success), String.format(context.getString(resId)));
    }

}
