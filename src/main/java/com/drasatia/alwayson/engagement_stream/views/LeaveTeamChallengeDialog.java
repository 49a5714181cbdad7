/*
 * Runs the same two-step quit flow as the group dialog, for a team challenge, through static
 * methods. The first popup reuses the shared layout with a "leave challenge" title. Yes opens the
 * bottom confirmation sheet with the four bulleted consequences. The final confirm hands control
 * to the given presenter's handleLeaveTeamChallenge, so this class makes no network call and shows
 * no result itself.
 */
package com.drasatia.alwayson.engagement_stream.views;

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

/**
 * Display team challenge leave dialog.
 */
public class LeaveTeamChallengeDialog {

    /**
     * Display leave challenge pop up.
     * @param mContext Context of activity
     */
    public static void showLeaveChallengeDialog(Context mContext, ITrackerChallengeDetailPresenter activeChallengeDetailPresenter) {
        // Must request no-title before setContentView; adding window features after content is set
        // throws.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.team_challenge_leave_popup);

        TextView txtTitle = dialog.findViewById(R.id.team_challenge_leave_title);
        TextView txtMessage = dialog.findViewById(R.id.team_challenge_leave_message);
        TextView txtYes = dialog.findViewById(R.id.team_challenge_leave_yes_text_view);
        TextView txtNo = dialog.findViewById(R.id.team_challenge_leave_no_text_view);

        // Only the title differs from the group version; the message string is shared.
        txtTitle.setText(R.string.txt_leave_challenge);
        txtMessage.setText(R.string.txt_leave_team_and_group_challenge_message);

        txtYes.setOnClickListener(v -> {
            // The presenter is carried into the confirmation sheet so the final action can reach
            // it.
            confirmationDialog(mContext, activeChallengeDetailPresenter);
            dialog.dismiss();
        });

        // No simply closes the popup, with no further action.
        txtNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Display confirmation dialog for leave team challenge.
     * @param mContext Context of activity
     */
    private static void confirmationDialog(Context mContext, ITrackerChallengeDetailPresenter presenter) {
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
        // Each line gets a Dark_Blue bullet with a 40-pixel gap, covering the full string from 0
        // to its length.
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

        imageViewClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The title text view is the confirm control: the presenter's leave handler runs first,
        // then the sheet closes.
        txtTitle.setOnClickListener(v -> {
            presenter.handleLeaveTeamChallenge();
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Animates the sheet's content upward on open.
        dialog.findViewById(android.R.id.content).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_up));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The sheet is anchored to the bottom at full width; this is set before show() so the
        // first layout uses it.
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        dialog.show();
    }

}
