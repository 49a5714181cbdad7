/*
 * Helpers for the coaching goal screens. They read the shared goal data in AlwaysOnConstants to
 * map goal names between English and localized text, to find a goal by title, and to open the
 * right goal screen. The dialog builder fills a two-row chooser from the first active and inactive
 * goals and stores the row titles in instance fields. Each row's click handler later reads those
 * fields and picks the next screen in handleDialogGoalClickListener. The chosen activity is
 * started for a result, so the caller's Context must be an Activity.
 */
package com.drasatia.alwayson.coaching;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.goals.CloseGoalActivity;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.trackers.TrackerUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class GoalUtility {

    /**
     * Titles shown in the chooser's top and bottom rows, written while the dialog is filled and
     * read when a row is clicked; a row that no branch fills keeps an empty title or one left by
     * an earlier call on the same instance.
     */
    private String dialogTopTitle = "";
    private String dialogBottomTitle = "";

    /**
     * Date pattern with the full month name, a two-digit day and a four-digit year.
     */
    public static final String DATE_FORMAT_GOAL = "MMMM dd, yyyy";

    public static boolean navigateToGoalDetail = false;

    /**
     * Matches titles case-insensitively and returns the index in the list searched. The inactive
     * list is searched only when the active list is null or empty, so an inactive goal is not
     * found while any active goal exists. No match gives 0, which cannot be told apart from a
     * match at index 0.
     */
    public int getTitleIndex(String title) {
        if ((AlwaysOnConstants.trackerGoalData != null)
                && (AlwaysOnConstants.trackerGoalData.getActive_goals() != null)
                && (AlwaysOnConstants.trackerGoalData.getActive_goals().size() > 0)) {
            ArrayList<ActiveGoal> activeGoals = AlwaysOnConstants.trackerGoalData.getActive_goals();
            for (int i = 0; i < activeGoals.size(); i++) {
                if (title.equalsIgnoreCase(activeGoals.get(i).getTitle())) {
                    return i;
                }
            }
        } else if ((AlwaysOnConstants.trackerGoalData != null)
                && (AlwaysOnConstants.trackerGoalData.getInactive_goals() != null)
                && (AlwaysOnConstants.trackerGoalData.getInactive_goals().size() > 0)) {
            ArrayList<InActiveGoal> inactive_goals = AlwaysOnConstants.trackerGoalData.getInactive_goals();
            for (int i = 0; i < inactive_goals.size(); i++) {
                if (title.equalsIgnoreCase(inactive_goals.get(i).getTitle())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public boolean isGoalConfigured(String message) {
        // Exact, case-sensitive lookup in the member's configured goal names.
        List<String> list = Arrays.asList(AlwaysOnConstants.memberConfiguration.getUser_configured_goals());
        if (list.contains(message)) {
            return true;
        }
        return false;
    }

    /**
     * Maps an English goal name, including the alternate spellings grouped under one case, to its
     * localized coaching title; an unknown name gives an empty string. Java switch on a String
     * throws on null.
     */
    public String getGoalSpecificTitle(Context context, String message) {
        String title = "";
        switch (message) {
            case "Manage Stress":
                title = context.getString(R.string.coaching_title_manage_stress);
                break;
            case "Improve Fitness Level":
            case "Improve Fitness":
                title = context.getString(R.string.coaching_title_improve_fitness);
                break;
            case "Improve Dietary Habits":
                title = context.getString(R.string.coaching_title_improve_dietary_habit);
                break;
            case "Improve Cholesterol":
                title = context.getString(R.string.coaching_title_improve_cholesterol);
                break;
            case "Improve Blood Pressure":
                title = context.getString(R.string.coaching_title_improve_blood_pressure);
                break;
            case "Quit Smoking / Tobacco Use":
            case "Quit Tobacco":
                title = context.getString(R.string.coaching_title_quit_tobacco);
                break;
            case "Maintain Tobacco-Free Status":
                title = context.getString(R.string.coaching_title_maintain_tobacco);
                break;
            case "Maintain Weight":
                title = context.getString(R.string.coaching_title_weight);
                break;
            case "Decrease Weight":
                title = context.getString(R.string.coaching_title_decrease_weight);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    /**
     * Gives one of four localized titles. Both the English and the localized quit-tobacco names
     * match the third branch, and any other input, even an unknown one, falls through to the
     * maintain-tobacco title.
     */
    public String getGoalTitle(Context context, String message) {
        String title;
        if ("Decrease Weight".equals(message)) {
            title = context.getString(R.string.coaching_title_decrease_weight);
        } else if ("Maintain Weight".equals(message)) {
            title = context.getString(R.string.coaching_title_weight);
        } else if ("Quit Smoking / Tobacco Use".equals(message) || (context.getString(R.string.coaching_title_quit_tobacco).equals(message))) {
            title = context.getString(R.string.coaching_title_quit_tobacco);
        } else {
            title = context.getString(R.string.coaching_title_maintain_tobacco);
        }
        return title;
    }

    /**
     * Reverses getGoalTitle when the device language code is not "1033"; with that code the input
     * is returned unchanged. Both the localized quit title and the older English name "Quit
     * Smoking / Tobacco Use" become "Quit Tobacco", and anything unmatched becomes "Maintain
     * Tobacco-Free Status".
     */
    public String getGoalTitleInEnglish(Context context, String message) {
        String title;
        String code = new AlwaysOnUtilities().getLanguageCode();
        if (Objects.equals(code, "1033")) {
            title = message;
        } else if (context.getString(R.string.coaching_title_decrease_weight).equals(message)) {
            title = "Decrease Weight";
        } else if (context.getString(R.string.coaching_title_weight).equals(message)) {
            title = "Maintain Weight";
        } else if (context.getString(R.string.coaching_title_quit_tobacco).equals(message) || "Quit Smoking / Tobacco Use".equals(message)) {
            title = "Quit Tobacco";
        } else {
            title = "Maintain Tobacco-Free Status";
        }
        return title;
    }

    /**
     * Matches the localized choice against positions 0 to 4 of the tobacco item array and returns
     * the fixed English name for that position. A value not among the first five entries gives an
     * empty string, and a null message throws.
     */
    public String getTobaccoTypeInEnglish(Context context, String message) {
        String tobaccoType = "";
        if (message.equals(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[0])) {
            tobaccoType = "Cigarette";
        } else if (message.equals(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[1])) {
            tobaccoType = "Cigar";
        } else if (message.equals(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[2])) {
            tobaccoType = "Chew";
        } else if (message.equals(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[3])) {
            tobaccoType = "Dip";
        } else if (message.equals(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[4])) {
            tobaccoType = "Pipe";
        }
        return tobaccoType;
    }

    /**
     * True only when the list holds an entry at this position and its target date is not expired.
     * An index past the end fails the size check before get is called, so it returns false rather
     * than throwing.
     */
    private boolean isActiveGoal(int message) {
        return (AlwaysOnConstants.trackerGoalData.getActive_goals() != null) && (AlwaysOnConstants.trackerGoalData.getActive_goals().size() > message)
                && (!(new AlwaysOnDates().isDateExpired(AlwaysOnConstants.trackerGoalData.getActive_goals().get(message).getTarget_date())));
    }

    /**
     * Same bounds check as isActiveGoal, with the date test reversed. Any position has at most one
     * of the two true, and a position past the list has neither.
     */
    private boolean isExpiredGoal(int message) {
        return (AlwaysOnConstants.trackerGoalData.getActive_goals() != null) && (AlwaysOnConstants.trackerGoalData.getActive_goals().size() > message)
                && (new AlwaysOnDates().isDateExpired(AlwaysOnConstants.trackerGoalData.getActive_goals().get(message).getTarget_date()));
    }

    /**
     * Builds the chooser only when active and inactive goals together number more than one; with
     * zero or one goal nothing is shown. Lists that are null or empty are kept as null so the
     * click handlers can test for them.
     */
    public void handleGoalClickListener(final Context context, final int REFRESH_NEEDED) {
        final ArrayList<InActiveGoal> inactiveGoals;
        int inactive_goals_size = 0;
        if (AlwaysOnConstants.trackerGoalData.getInactive_goals() != null) {
            inactive_goals_size = AlwaysOnConstants.trackerGoalData.getInactive_goals().size();
            if (inactive_goals_size > 0) {
                inactiveGoals = AlwaysOnConstants.trackerGoalData.getInactive_goals();
            } else {
                inactiveGoals = null;
            }
        } else {
            inactiveGoals = null;
        }
        final ArrayList<ActiveGoal> activeGoals;
        int active_goals_size = 0;
        if (AlwaysOnConstants.trackerGoalData.getActive_goals() != null) {
            active_goals_size = AlwaysOnConstants.trackerGoalData.getActive_goals().size();
            if (active_goals_size > 0) {
                activeGoals = AlwaysOnConstants.trackerGoalData.getActive_goals();
            } else {
                activeGoals = null;
            }
        } else {
            activeGoals = null;
        }

        // A total above one also guarantees the second inactive goal read further down when no
        // goal is active, because then all of the goals are inactive.
        if ((inactive_goals_size + active_goals_size) > 1) {
            final Dialog customActionDialog = new Dialog(context);
            customActionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customActionDialog.setContentView(R.layout.custom_action_dialog);

            final ImageView imageViewClose = customActionDialog.findViewById(R.id.custom_action_dialog_image_view_close);

            final TextView textViewSetAGoal = customActionDialog.findViewById(R.id.txt_set_a_goal);
            final TextView textViewGoalRecommended = customActionDialog.findViewById(R.id.txt_goal_recommended);
            final ImageView setGoalImageViewRecommended = customActionDialog.findViewById(R.id.set_goal_image_view_recommended);
            final LinearLayout linearLayoutSetGoal = customActionDialog.findViewById(R.id.lyt_set_goal);

            final TextView textViewMaintainAGoal = customActionDialog.findViewById(R.id.txt_title_maintain_a_goal);
            final TextView textViewMaintainGoalRecommended = customActionDialog.findViewById(R.id.txt_maintain_recommended);
            final ImageView maintainGoalImageViewRecommended = customActionDialog.findViewById(R.id.maintain_goal_image_view_recommended);
            final LinearLayout linearLayoutMaintainGoal = customActionDialog.findViewById(R.id.lyt_set_maintain_goal);

            // The top row always sends position 0, which opens the first active goal or, when no
            // goal is active, the create-goal screen.
            linearLayoutSetGoal.setOnClickListener(view -> {
                handleDialogGoalClickListener(context, REFRESH_NEEDED, 0, dialogTopTitle);
                customActionDialog.dismiss();
            });
            linearLayoutMaintainGoal.setOnClickListener(view -> {
                // When an inactive goal holds the bottom row, a position past the active goals
                // sends the click to the create-goal path.
                handleDialogGoalClickListener(context, REFRESH_NEEDED,
                        (activeGoals != null && inactiveGoals != null) ? activeGoals.size() : 1, dialogBottomTitle);
                customActionDialog.dismiss();
            });

            // Active goals fill the rows first. An expired goal becomes a "close" row tagged as
            // expired, and a current one becomes a view-action-plan row with an optional
            // recommended icon.
            if (active_goals_size > 0) {
                if (new AlwaysOnDates().isDateExpired(activeGoals.get(0).getTarget_date())) {
                    dialogTopTitle = new GoalUtility().getGoalTitle(context, activeGoals.get(0).getTitle());
                    textViewSetAGoal.setText(context.getString(R.string.txt_close) + " " + dialogTopTitle);
                    textViewGoalRecommended.setText("( " + context.getString(R.string.txt_expired) + " )");
                } else {
                    dialogTopTitle = new GoalUtility().getGoalTitle(context, activeGoals.get(0).getTitle());
                    textViewSetAGoal.setText(context.getString(R.string.txt_view_action_plan) + " (" + dialogTopTitle + ")");
                    textViewGoalRecommended.setVisibility(View.GONE);
                    if (activeGoals.get(0).is_recommended()) {
                        setGoalImageViewRecommended.setVisibility(View.VISIBLE);
                    } else {
                        setGoalImageViewRecommended.setVisibility(View.GONE);
                    }
                }

                if (active_goals_size > 1) {
                    if (new AlwaysOnDates().isDateExpired(activeGoals.get(1).getTarget_date())) {
                        dialogBottomTitle = new GoalUtility().getGoalTitle(context, activeGoals.get(1).getTitle());
                        textViewMaintainAGoal.setText(context.getString(R.string.txt_close) + " " + dialogBottomTitle);
                        textViewMaintainGoalRecommended.setText("( " + context.getString(R.string.txt_expired) + " )");
                    } else {
                        dialogBottomTitle = new GoalUtility().getGoalTitle(context, activeGoals.get(1).getTitle());
                        textViewMaintainAGoal.setText(context.getString(R.string.txt_view_action_plan) + " (" + dialogBottomTitle + ")");
                        textViewMaintainGoalRecommended.setVisibility(View.GONE);
                        if (activeGoals.get(1).is_recommended()) {
                            maintainGoalImageViewRecommended.setVisibility(View.VISIBLE);
                        } else {
                            maintainGoalImageViewRecommended.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // With one or more active goals, the first inactive goal takes the bottom row. It
            // replaces a second active goal's text and dialogBottomTitle but not the expired tag
            // or icon state set above. For example, with one expired active goal and one inactive
            // goal, the top row reads close and the bottom reads set, and the bottom click sends
            // position 1, which reaches the create path.
            if (inactive_goals_size > 0) {
                if (active_goals_size > 0) {
                    dialogBottomTitle = new GoalUtility().getGoalTitle(context, inactiveGoals.get(0).getTitle());
                    textViewMaintainAGoal.setText(context.getString(R.string.txt_set) + " " + dialogBottomTitle);
                    textViewMaintainGoalRecommended.setVisibility(View.GONE);
                    if (inactiveGoals.get(0).is_recommended()) {
                        maintainGoalImageViewRecommended.setVisibility(View.VISIBLE);
                    } else {
                        maintainGoalImageViewRecommended.setVisibility(View.GONE);
                    }
                } else {
                    dialogTopTitle = new GoalUtility().getGoalTitle(context, inactiveGoals.get(0).getTitle());
                    textViewSetAGoal.setText(context.getString(R.string.txt_set) + " " + dialogTopTitle);
                    textViewGoalRecommended.setVisibility(View.GONE);
                    if (inactiveGoals.get(0).is_recommended()) {
                        setGoalImageViewRecommended.setVisibility(View.VISIBLE);
                    } else {
                        setGoalImageViewRecommended.setVisibility(View.GONE);
                    }

                    dialogBottomTitle = new GoalUtility().getGoalTitle(context, inactiveGoals.get(1).getTitle());
                    textViewMaintainAGoal.setText(context.getString(R.string.txt_set) + " " + dialogBottomTitle);
                    textViewMaintainGoalRecommended.setVisibility(View.GONE);
                    if (inactiveGoals.get(1).is_recommended()) {
                        maintainGoalImageViewRecommended.setVisibility(View.VISIBLE);
                    } else {
                        maintainGoalImageViewRecommended.setVisibility(View.GONE);
                    }
                }
            }
            customActionDialog.setCanceledOnTouchOutside(true);
            customActionDialog.setCancelable(true);

            // The slide-up animation runs on the content view before show. The transparent window
            // background and zero offsets place the dialog by its gravity value alone.
            customActionDialog.findViewById(android.R.id.content).startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up));
            customActionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wmlp = customActionDialog.getWindow().getAttributes();
            int px = 87;
            wmlp.gravity = px;
            wmlp.x = 0;
            wmlp.y = 0;
            customActionDialog.show();
            // The close icon's listener is attached after show; it only dismisses.
            imageViewClose.setOnClickListener(view -> customActionDialog.dismiss());
        }
    }

    /**
     * Picks the screen for a chooser row. An active goal at this position opens its action plan
     * and an expired one opens the close screen. Any other position goes to goal creation, but
     * only when the server data allows more goals; otherwise it shows an error toast.
     */
    private void handleDialogGoalClickListener(Context context, int REFRESH_NEEDED, int position, String title) {
        if (isActiveGoal(position)) {
            addGoalParamsToIntent(context, new Intent(context, ImproveFitnessGoalAnnotation.class), title, REFRESH_NEEDED);
        } else if (isExpiredGoal(position)) {
            addGoalParamsToIntent(context, new Intent(context, CloseGoalActivity.class), title, REFRESH_NEEDED);
        } else {
            if ((AlwaysOnConstants.trackerGoalData != null) && (AlwaysOnConstants.trackerGoalData.isCan_create_more_goal())) {
                addGoalParamsToIntent(context, new Intent(context, ImproveFitnessGoalActivity.class), title, REFRESH_NEEDED);
            } else {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_can_not_create_goal));
            }
        }
    }

    /**
     * Gives the list accordion behavior. Expanding a group collapses the one expanded before, and
     * tapping a child collapses its group.
     */
    public void handleExpandableListClickListener(final ExpandableListView expandableListView) {
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Lives in the listener object, so it persists between expand events; -1 means no
            // group has been expanded yet.
            private int previousItemPosition = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Re-expanding the same group is skipped, so the collapse is not called on the
                // group just opened.
                if ((previousItemPosition != -1) && (groupPosition != previousItemPosition)) {
                    expandableListView.collapseGroup(previousItemPosition);
                }
                previousItemPosition = groupPosition;
            }
        });
        expandableListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            expandableListView.collapseGroup(groupPosition);
            // Returning true marks the child click as handled.
            return true;
        });
    }

    /**
     * Sends both the shown title and its English form. The English name comes from
     * getGoalTitleInEnglish, so an unmatched title arrives as "Maintain Tobacco-Free Status".
     */
    private void addGoalParamsToIntent(Context context, Intent intent, String message, int REFRESH_NEEDED) {
        intent.putExtra("intendedTitle", message);
        intent.putExtra("intendedItem", new GoalUtility().getGoalTitleInEnglish(context, message));
        ((Activity) context).startActivityForResult(intent, REFRESH_NEEDED);
    }

    /**
     * Single-goal version of the dialog routing; it always judges the goal at index 0, whatever
     * title is passed. The caller's view string is forwarded as intendedItem without conversion.
     */
    public void handleGoalClickListener(Context context, String title, String view, int REFRESH_NEEDED) {
        if (isActiveGoal()) {
            addParamsToIntent(context, title, view, new Intent(context, ImproveFitnessGoalAnnotation.class), REFRESH_NEEDED);
        } else if (isExpiredGoal()) {
            addParamsToIntent(context, title, view, new Intent(context, CloseGoalActivity.class), REFRESH_NEEDED);
        } else {
            if ((AlwaysOnConstants.trackerGoalData != null) && (AlwaysOnConstants.trackerGoalData.isCan_create_more_goal())) {
                addParamsToIntent(context, title, view, new Intent(context, ImproveFitnessGoalActivity.class), REFRESH_NEEDED);
            } else {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_can_not_create_goal));
            }
        }
    }

    /**
     * The Context cast assumes an Activity; the result arrives in that Activity with
     * REFRESH_NEEDED as the request code.
     */
    private void addParamsToIntent(Context context, String title, String view, Intent intent, int REFRESH_NEEDED) {
        intent.putExtra("intendedTitle", title);
        intent.putExtra("intendedItem", view);
        ((Activity) context).startActivityForResult(intent, REFRESH_NEEDED);
    }

    public boolean isActiveGoal() {
        return isActiveGoal(0);
    }

    public boolean isExpiredGoal() {
        return isExpiredGoal(0);
    }

    /**
     * Adds this tracker's type to the stored set of submitted recommended trackers and mirrors the
     * set in AlwaysOnConstants. Set semantics ignore a type already present. The read starts from
     * an empty set when nothing is stored yet.
     */
    public void storeTrackerTypeToDisplayAnimatedRing(Context context, String message) {
        SharedPreferences sharedPreferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        AlwaysOnConstants.recommendedTrackerEventValues = sharedPreferences.getStringSet("recommendedTrackerDataSubmittedList", new HashSet<String>());
        AlwaysOnConstants.recommendedTrackerEventValues.add(new TrackerUtility().getTrackerType(message));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("recommendedTrackerDataSubmittedList", AlwaysOnConstants.recommendedTrackerEventValues);
        // commit writes synchronously, so the set is saved before this method returns.
        editor.commit();
    }

}
