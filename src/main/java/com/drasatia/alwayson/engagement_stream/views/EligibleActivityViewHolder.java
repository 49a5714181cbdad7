/*
 * Binds one eligible-activity row in a RecyclerView: the title, icon and colored icon background,
 * the points or currency text with its frequency, a header chosen by priority, an HTML description
 * with clickable links, and action buttons. Each populate method fills one part of the row, and
 * handleOnItemTap applies the expanded state stored on the Matrix. Every branch sets visibility
 * explicitly, so recycled rows do not keep stale state. The holder shares the caller's Matrix
 * list. A tap writes the expanded flag into that list, collapses the other rows, and rebinds the
 * whole adapter, which runs handleOnItemTap again to show or hide details with an arrow animation.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.EligibleActivitiesAlternativeAdapter;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Action;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class EligibleActivityViewHolder extends RecyclerView.ViewHolder {
    private final String TAG = this.getClass().getSimpleName();
    private final Context mContext;
    private EligibleActivitiesAlternativeAdapter mAdapter;
    private TextView textActivityTitle;
    private TextView textHeader;
    private TextView textDescription;
    private ImageView activityIcon;
    private ImageView isCompletedImageView;
    private LinearLayout layoutForBackground;
    private Button actionButton;
    private TextView textPoints, textFrequency;
    private LinearLayout layoutForRunTimeInflation;
    private ImageView badgeIconForActivity;
    private TextView txtNotAMobileFeature;
    private RelativeLayout layoutActivityHeader;
    private LinearLayout layoutActivityDetail;
    private ImageView imageViewExpandCollapseArrow;
    private ImageView gateLockKeeperIcon;
    /**
     * This is the same list reference the caller passes in. Positions from getLayoutPosition index
     * into it, so it must stay in step with the adapter's items or a tap changes the wrong entry.
     */
    private final ArrayList<Matrix> activityMatrices;
    private View dividerView;

    public EligibleActivityViewHolder(@NonNull View itemView, ArrayList<Matrix> activityMatrices, Activity activity) {
        super(itemView);
        mContext = itemView.getContext();
        this.activityMatrices = activityMatrices;
        initiateComponents();
    }

    /**
     * Looks up every child view once, so later binds do not repeat findViewById.
     */
    private void initiateComponents() {
        textActivityTitle = itemView.findViewById(R.id.activity_name_title_text);
        textHeader = itemView.findViewById(R.id.header_text_for_activity);
        textDescription = itemView.findViewById(R.id.activity_description_text);
        activityIcon = itemView.findViewById(R.id.eligible_activities_icon);
        gateLockKeeperIcon = itemView.findViewById(R.id.lock_for_gatekeeper_img);
        isCompletedImageView = itemView.findViewById(R.id.image_view_if_completed);
        layoutForBackground = itemView.findViewById(R.id.layout_icon_container);
        actionButton = itemView.findViewById(R.id.button_eligible_activity_row_action);
        textPoints = itemView.findViewById(R.id.eligible_points_for_activity);
        textFrequency = itemView.findViewById(R.id.text_points_frequency);
        layoutForRunTimeInflation = itemView.findViewById(R.id.layout_for_runtime_inflation);
        badgeIconForActivity = itemView.findViewById(R.id.badge_icon_for_each_activity);
        txtNotAMobileFeature = itemView.findViewById(R.id.txt_for_not_mobile_feature);
        imageViewExpandCollapseArrow = itemView.findViewById(R.id.image_view_expand_collapse_arrow);
        layoutActivityHeader = itemView.findViewById(R.id.layout_eligible_activities_header);
        layoutActivityDetail = itemView.findViewById(R.id.layout_activity_detail);
        dividerView = itemView.findViewById(R.id.view_divider_header_and_detail);
    }

    public void populateIconContainer(Matrix activity) {
        textActivityTitle.setText(ESUtility.formatHtml(activity.getTitle()));
        setActivityIcon(activity);
        // INVISIBLE rather than GONE keeps the lock's space, so the layout does not shift between
        // locked and unlocked rows.
        gateLockKeeperIcon.setVisibility(activity.isLockedForGateKeeper()?View.VISIBLE:View.INVISIBLE);
        // Color.rgb gives a fully opaque color from the three components.
        layoutForBackground.setBackgroundColor(Color.rgb(activity.getColor().getRed(), activity.getColor().getGreen(), activity.getColor().getBlue()));
    }

    private void setActivityIcon(Matrix matrix) {
        // Logs the full image URL before loading it. The placeholder shows until Glide delivers
        // the image.
        AlwaysOnLogger.INSTANCE.logEvent(TAG, URLProvider.getBaseImageUrl() + matrix.getImageUrl());
        Glide.with(itemView)
                .load(URLProvider.getBaseImageUrl() + matrix.getImageUrl())
                .placeholder(R.drawable.information)
                .into(activityIcon);
    }

    public void populatePointsAndDenomination(Matrix matrix) {
        textPoints.setText(getPointTextForTextView(matrix));
        // The badge is shown only when the badge icon field is non-empty. The else branch hides
        // it, so a recycled row loses a previous badge.
        if (!matrix.getBadgeIcon().isEmpty()) {
            Glide.with(itemView)
                    .load(URLProvider.getBaseImageUrl() + matrix.getBadgeUrl())
                    .placeholder(R.drawable.blue_badge)
                    .into(badgeIconForActivity);
            badgeIconForActivity.setVisibility(View.VISIBLE);
        } else {
            badgeIconForActivity.setVisibility(View.GONE);
        }
        // Built from the count, the localized "per" word and the denomination, separated by single
        // spaces.
        textFrequency.setText(matrix.getFrequencyCount() + " " + mContext.getString(R.string.txt_per) + " " + matrix.getFrequencyDenomination());

        // Called last because it may hide the frequency text that was just set.
        setDenominationOrCheckIfCompleted(matrix);
    }

    private void setDenominationOrCheckIfCompleted(Matrix matrix) {
        // Both conditions must hold for the completion check to replace the frequency. A complete
        // activity without show-earn text still shows its frequency.
        if (matrix.isComplete() && matrix.hasShowEarnText()) {
            textFrequency.setVisibility(View.GONE);
            isCompletedImageView.setVisibility(View.VISIBLE);
        } else {
            isCompletedImageView.setVisibility(View.GONE);
            textFrequency.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an empty string for a null matrix or for zero or negative points. A minimum above
     * zero that differs from the points adds a range prefix. Type 1 with minimum 5, points 10 and
     * symbol "pts" gives "5 - 10 pts". Type 2 with symbol "$" gives "$5 - $10". Any other type
     * falls through and returns only the points number, dropping the prefix.
     */
    private String getPointTextForTextView(Matrix matrix) {
        int incentiveType;
        String pointText = "";
        if (matrix != null && matrix.getPoints() > 0) {
            boolean isPointRange = (matrix.getMinimumPoints() > 0 && matrix.getMinimumPoints() != matrix.getPoints());
            if (isPointRange) {
                switch (matrix.getIncentiveType()) {
                    case 1:
                        pointText = matrix.getMinimumPoints() + " - ";
                        break;
                    case 2:
                        pointText = matrix.getIncentiveSymbol() + "" + matrix.getMinimumPoints() + " - ";
                        break;
                    default:
                        break;
                }
            }
            incentiveType = matrix.getIncentiveType();
            switch (incentiveType) {
                case 1:
                    pointText = pointText + "" + matrix.getPoints() + " " + matrix.getIncentiveSymbol();
                    return pointText;
                case 2:
                    pointText = pointText + "" + matrix.getIncentiveSymbol() + matrix.getPoints();
                    return pointText;
                default:
                    break;
            }
            pointText = String.valueOf(matrix.getPoints());
        }
        return pointText;
    }

    public void populateHeaderIfRequired(Matrix matrix) {
        // Sources are tried in priority order: gatekeeper text when locked, then can-earn text
        // with the next available date, then rules text when rules exist, then completed count
        // text. A null or empty result hides the header.
        String textToBeShown = "";
        if (matrix.isLockedForGateKeeper()) {
            textToBeShown = matrix.getGateKeeperText();
        } else if (matrix.hasShowEarnText() && matrix.getCanEarnText() != null && !matrix.getCanEarnText().isEmpty()){
            // If the date cannot be parsed, the helper returns an empty string, so the header ends
            // with the "on" word and a trailing space.
            textToBeShown = matrix.getCanEarnText() + " " + mContext.getString(R.string.txt_on) + " " +
                    convertDateInRequiredFormat(matrix.getNextAvailableDate());
        } else if (matrix.getRules() != null && matrix.getRules().size() > 0) {
            textToBeShown = matrix.getRulesText();
        } else {
            if (matrix.getCompletedCountText()!=null && !matrix.getCompletedCountText().isEmpty()) {
                textToBeShown = matrix.getCompletedCountText();
            }
        }
        if (textToBeShown != null && !textToBeShown.isEmpty()) {
            textHeader.setVisibility(View.VISIBLE);
            textHeader.setText(textToBeShown);
        } else {
            textHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Expects a yyyy-MM-dd'T'HH:mm:ss timestamp ending in a literal Z and reformats it as
     * MM/dd/yyyy. A ParseException is logged and yields an empty string; other exception types
     * propagate to the caller.
     */
    private String convertDateInRequiredFormat(String nextAvailableDate) {
        try {
            Date parsedDate = new AlwaysOnDates().convertStringToDate(nextAvailableDate,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'");
            return new AlwaysOnDates().formatDate(parsedDate,
                    "MM/dd/yyyy");
        } catch (ParseException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting date for matrix.");
        }

        return "";
    }

    public void populateDescriptionBody(Matrix matrix) {
        // LinkMovementMethod is needed for links in the HTML description to respond to taps.
        textDescription.setText(ESUtility.fromHtml(matrix.getDescription()));
        textDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void populateActionButton(Matrix matrix) {
        // Non-mobile features show only their explanatory text in place of the main button.
        if (matrix.isMobileFeature()) {
            Action actionToBeShown = getButtonActionText(matrix.getActions());
            // With no qualifying action, or one whose button text is empty, the main button is
            // hidden.
            if (actionToBeShown != null && !actionToBeShown.getButtonText().isEmpty()) {
                 actionButton.setVisibility(View.VISIBLE);
                 actionButton.setText(actionToBeShown.getButtonText());
                 actionButton.setOnClickListener(v -> ESUtility.getIntentForAction(actionToBeShown, mContext, ""));
            } else {
                actionButton.setVisibility(View.GONE);
            }
            txtNotAMobileFeature.setVisibility(View.GONE);
            initializeActionList(matrix.getActions());
        } else {
            actionButton.setVisibility(View.GONE);
            txtNotAMobileFeature.setVisibility(View.VISIBLE);
            txtNotAMobileFeature.setText(matrix.getMobileFeatureText());
        }
    }

    // The first non-display action without a preference order wins; otherwise the completed
    // non-display action with the lowest state preference order is chosen.
    private Action getButtonActionText(ArrayList<Action> actions) {
        // Display actions and actions with a preference order are recorded. The first action that
        // has neither is returned at once, even if a later completed action exists.
        int[] orderOfActionPreferences = new int[actions.size()];
        HashMap<Integer, Action> statePreferenceAndActions = new HashMap<>();

        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).isForDisplay() || actions.get(i).getStatePreferenceOrder() != null) {
                // A non-display action reaches this point only with a non-null preference order,
                // so unboxing it is safe. For example, completed actions with orders 2 and 1 plus
                // a display action yield the order-1 action.
                if (actions.get(i).isCompleted() && !actions.get(i).isForDisplay()) {
                    orderOfActionPreferences[i] = actions.get(i).getStatePreferenceOrder();
                    // Equal preference orders overwrite each other in the map, so the later action
                    // in the list wins a tie.
                    statePreferenceAndActions.put(orderOfActionPreferences[i], actions.get(i));
                } else {
                    orderOfActionPreferences[i] = actions.size() + i;
                }
            } else {
                return actions.get(i);
            }
        }
        if (statePreferenceAndActions.size() > 0) {
            Arrays.sort(orderOfActionPreferences);
            return statePreferenceAndActions.get(Collections.min(statePreferenceAndActions.keySet()));
        }
        // Returns null for an empty list or when no completed non-display action exists, and the
        // caller then hides the button.
        return null;
    }

    private void initializeActionList(ArrayList<Action> actions) {
        // Cleared before re-adding because the holder is reused across rows. Only display actions
        // get a sub-row.
        layoutForRunTimeInflation.removeAllViews();
        for (int i = 0; i < actions.size(); i++) {
            if ((actions.get(i).isForDisplay())) {
                layoutForRunTimeInflation.addView(inflateActionListLayout(actions.get(i)));
            }
        }
    }

    private View inflateActionListLayout(Action action) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the caller adds it to the container.
        View convertView = layoutInflater.inflate(R.layout.action_list_layout_for_activities, null);
        TextView textSections = convertView.findViewById(R.id.action_list_text_section);
        Button actionButton  = convertView.findViewById(R.id.action_list_button_section);
        ImageView isCompleteIcon = convertView.findViewById(R.id.image_view_selected_for_action_list);
        // The click listener is attached even when the button is hidden for a completed action.
        actionButton.setOnClickListener(v -> ESUtility.getIntentForAction(action, mContext, ""));
        textSections.setText(action.getTitle());
        if (action.isCompleted()) {
            isCompleteIcon.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setText(action.getButtonText());
            actionButton.setVisibility(View.VISIBLE);
            isCompleteIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void handleOnItemTap(Matrix matrix) {
        // The arrow rotates clockwise when details open, and anticlockwise only when visible
        // details are collapsing. A row whose details are already hidden stays hidden without
        // animation, which is the case for the other rows during a full rebind.
        if (matrix.isExpanded()) {
            layoutActivityDetail.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            Animation imgAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_clockwise);
            imageViewExpandCollapseArrow.startAnimation(imgAnimation);
        } else if(layoutActivityDetail.getVisibility()==View.VISIBLE) {
            layoutActivityDetail.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            Animation imgAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anticlockwise);
            imageViewExpandCollapseArrow.startAnimation(imgAnimation);
        } else {
            layoutActivityDetail.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind, so they always act on this holder's current
        // position.
        layoutActivityHeader.setOnClickListener(v -> handleItemClickListener());
        layoutActivityDetail.setOnClickListener(v -> handleItemClickListener());
    }

    /**
     * Collapsing clears only this row's flag. Expanding sets this row and clears all others, so
     * one row is left open. The whole adapter is then rebound, and the cast assumes the row is
     * attached to a RecyclerView.
     */
    private void handleItemClickListener() {
        if (layoutActivityDetail.getVisibility() == View.VISIBLE) {
            activityMatrices.get(getLayoutPosition()).setIsExpanded(false);
        } else {
            activityMatrices.get(getLayoutPosition()).setIsExpanded(true);
            changeStateOfItemsInLayout(getLayoutPosition());
        }
        ((RecyclerView) itemView.getParent()).getAdapter().notifyDataSetChanged();
    }

    /**
     * For position 2 in a list of four, only index 2 ends up expanded, and indices 0, 1 and 3 are
     * collapsed.
     */
    private void changeStateOfItemsInLayout(int layoutPosition) {
        for (int i = 0; i< activityMatrices.size(); i++) {
            activityMatrices.get(i).setIsExpanded(i == layoutPosition);
        }
    }
}
