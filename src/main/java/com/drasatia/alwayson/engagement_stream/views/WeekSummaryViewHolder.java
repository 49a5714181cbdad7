/*
 * Holder for a weekly summary card with a title, a collapsible summary, an arrow that rotates on
 * expand and collapse, a start button and a resources link. The holder keeps no expanded flag of
 * its own. The summary's visibility is the only state, and the caller decides when to expand or
 * collapse. The button and link are public so the binding code can attach listeners to them
 * directly.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;

public class WeekSummaryViewHolder extends RecyclerView.ViewHolder {

    private final TextView txtTitle;
    private final TextView txtSummary;
    private final ImageView imgExpandCollapseArrow;
    public Button btnStartEducationalProgram;
    public TextView txtViewRecommendedResources;
    private final View mView;
    private final Context mContext;

    public WeekSummaryViewHolder(View itemView) {
        super(itemView);
        mView = itemView;
        // getItemView returns mView, so mView must be assigned before this line or the context
        // lookup would hit null.
        mContext = getItemView().getContext();
        txtTitle = itemView.findViewById(R.id.txt_week_lesson_count);
        txtSummary = itemView.findViewById(R.id.txt_week_overview);
        imgExpandCollapseArrow = itemView.findViewById(R.id.image_expand_week_overview_arrow);
        btnStartEducationalProgram = itemView.findViewById(R.id.btn_start_educational_program);
        txtViewRecommendedResources = itemView.findViewById(R.id.txt_view_recommended_resources_link);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setSummary(String title) {
        txtSummary.setText(title);
    }

    /**
     * true expands: the summary is shown and the arrow rotates clockwise, even if it was already
     * open. false collapses. It plays the anticlockwise rotation only when the summary was
     * visible, so collapsing an already hidden summary does not spin the arrow.
     */
    public void expandOrCollapseView(boolean isAnimate) {

        Animation rotateAnimation;
        if (isAnimate) {
            rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_clockwise);
            txtSummary.setVisibility(View.VISIBLE);
            imgExpandCollapseArrow.startAnimation(rotateAnimation);
        } else {

            if (txtSummary.getVisibility() == View.VISIBLE) {
                rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anticlockwise);
                txtSummary.setVisibility(View.GONE);
                imgExpandCollapseArrow.startAnimation(rotateAnimation);
            } else {
                txtSummary.setVisibility(View.GONE);
            }
        }
    }

    public void setStartButtonVisibility(boolean isVisible) {
        btnStartEducationalProgram.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    public void setViewRecommendedResourcesTxtVisibility(boolean isVisible) {
        txtViewRecommendedResources.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setStartCTAText(String buttonText) {
        btnStartEducationalProgram.setText(buttonText);
    }


    public View getItemView() {
        return mView;
    }

    /**
     * Lets callers read the summary's visibility, the only record of whether the card is expanded.
     */
    public TextView getSummaryTextView() {
        return txtSummary;
    }

}
