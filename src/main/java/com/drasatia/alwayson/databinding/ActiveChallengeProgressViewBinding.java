/*
 * Binds the active challenge progress layout to typed view references, so callers reach its
 * children without doing their own id lookups. Instances come only from bind, which both inflate
 * overloads call after inflating the layout. bind looks up each child by id in a fixed order and
 * passes them all to the private constructor. The first child that cannot be found stops the
 * lookup and raises a NullPointerException naming that id, so a returned binding holds every view.
 * The included leaderboard section is wrapped in its own
 * ItemEngagementStreamTeamChallengeTimeLayoutBinding, and no field is reassigned after
 * construction.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

/**
 * Implements ViewBinding so code written against that interface can take this object and read its
 * root through getRoot. Every reference is final and set once, so one instance stays tied to one
 * inflated view tree for its whole life.
 */
public final class ActiveChallengeProgressViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with the concrete
     * RelativeLayout type. bind casts the view it is given to this type, so the layout's outermost
     * element has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is filled from a child with the matching id, found under the root by
     * bind. Since bind refuses to build an instance when any of them is absent, callers can use
     * these fields without null checks.
     */
    @NonNull
    public final TextView activeChallengeCompletedDaysStatus;

    @NonNull
    public final TextView activeChallengeCurrentTotal;

    @NonNull
    public final LinearLayout activeChallengeCurrentTotalDisplayView;

    /**
     * Declared as AppCompatTextView rather than TextView, so callers get the AppCompat subclass
     * API without casting. The lookup in bind uses this same type, so the declared type and the
     * layout element have to agree.
     */
    @NonNull
    public final AppCompatTextView activeChallengeCurrentTrackDisplay;

    /**
     * The field type decides what the generic lookup returns. A layout element of a different
     * class would not show up as null but as a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ProgressBar activeChallengeDetailCompletionProgressBar;

    /**
     * Typed as a RelativeLayout container, not a ProgressBar, so it only gives access to
     * layout-level calls. Children placed inside it have to be reached through their own fields.
     */
    @NonNull
    public final RelativeLayout activeChallengeDetailDayRemainingProgressBar;

    @NonNull
    public final TextView activeChallengeDetailDaysRemainingTextView;

    @NonNull
    public final TextView activeChallengeDetailDaysRemainingValueTextView;

    @NonNull
    public final TextView activeChallengeDetailGoalPercentage;

    @NonNull
    public final TextView activeChallengeDetailRankTextView;

    @NonNull
    public final ImageView activeChallengeDetailShareOptionsView;

    @NonNull
    public final TextView activeChallengeDetailYouRankTextView;

    @NonNull
    public final LinearLayout activeChallengeGoalProgressLayout;

    @NonNull
    public final LinearLayout activeChallengeRemainingDayProgress;

    @NonNull
    public final ProgressBar activeChallengeRemainingProgressStatus;

    @NonNull
    public final TextView activeChallengeUnits;

    @NonNull
    public final TextView activeChallengeUserName;

    /**
     * Uses the app's own RoundedImageView class rather than a framework ImageView. The layout
     * element for this id has to be that class or a subclass for the typed lookup in bind to
     * succeed.
     */
    @NonNull
    public final RoundedImageView activeChallengeUserProfileImage;

    @NonNull
    public final LinearLayout activeChallengeUserProfileView;

    @NonNull
    public final ImageView activeTeamChallengeImageViewRankInfo;

    @NonNull
    public final LinearLayout activeTeamChallengePersonalDisplayView;

    @NonNull
    public final AppCompatTextView activeTeamChallengePersonalTotalTextView;

    @NonNull
    public final TextView activeTeamChallengePersonalUnitTextView;

    @NonNull
    public final TextView activeTeamChallengeQuitMessage;

    @NonNull
    public final TextView activeTeamChallengeTeamsTotalTextView;

    @NonNull
    public final AppCompatTextView activeTeamChallengeTeamsTotalValueTextView;

    @NonNull
    public final LinearLayout activeTeamChallengeTotalDisplayView;

    @NonNull
    public final TextView activeTeamChallengeUnitTextView;

    @NonNull
    public final LinearLayout challengeTotoalLayout;

    @NonNull
    public final ImageView infoViewForRank;

    @NonNull
    public final LinearLayout layoutRankingWithInfo;

    @NonNull
    public final LinearLayout layoutUserName;

    @NonNull
    public final LinearLayout teamChallengeTotalLayout;

    /**
     * Holds a nested binding object instead of a view, so callers reach the included section's
     * children through this field's own members. The included root view itself is not stored here
     * as a separate field.
     */
    @NonNull
    public final ItemEngagementStreamTeamChallengeTimeLayoutBinding teamTimeChallengeLeaderboardDisplayLayout;

    /**
     * Private so that bind is the only way to build an instance. That is what guarantees that
     * every argument was already checked for null before it got here. The argument order has to
     * match the call at the end of bind exactly. Several parameters share a type, such as TextView
     * or LinearLayout, so swapping two of them would still compile but bind the wrong views.
     */
    private ActiveChallengeProgressViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activeChallengeCompletedDaysStatus,
            @NonNull TextView activeChallengeCurrentTotal,
            @NonNull LinearLayout activeChallengeCurrentTotalDisplayView,
            @NonNull AppCompatTextView activeChallengeCurrentTrackDisplay,
            @NonNull ProgressBar activeChallengeDetailCompletionProgressBar,
            @NonNull RelativeLayout activeChallengeDetailDayRemainingProgressBar,
            @NonNull TextView activeChallengeDetailDaysRemainingTextView,
            @NonNull TextView activeChallengeDetailDaysRemainingValueTextView,
            @NonNull TextView activeChallengeDetailGoalPercentage,
            @NonNull TextView activeChallengeDetailRankTextView,
            @NonNull ImageView activeChallengeDetailShareOptionsView,
            @NonNull TextView activeChallengeDetailYouRankTextView,
            @NonNull LinearLayout activeChallengeGoalProgressLayout,
            @NonNull LinearLayout activeChallengeRemainingDayProgress,
            @NonNull ProgressBar activeChallengeRemainingProgressStatus,
            @NonNull TextView activeChallengeUnits, @NonNull TextView activeChallengeUserName,
            @NonNull RoundedImageView activeChallengeUserProfileImage,
            @NonNull LinearLayout activeChallengeUserProfileView,
            @NonNull ImageView activeTeamChallengeImageViewRankInfo,
            @NonNull LinearLayout activeTeamChallengePersonalDisplayView,
            @NonNull AppCompatTextView activeTeamChallengePersonalTotalTextView,
            @NonNull TextView activeTeamChallengePersonalUnitTextView,
            @NonNull TextView activeTeamChallengeQuitMessage,
            @NonNull TextView activeTeamChallengeTeamsTotalTextView,
            @NonNull AppCompatTextView activeTeamChallengeTeamsTotalValueTextView,
            @NonNull LinearLayout activeTeamChallengeTotalDisplayView,
            @NonNull TextView activeTeamChallengeUnitTextView,
            @NonNull LinearLayout challengeTotoalLayout, @NonNull ImageView infoViewForRank,
            @NonNull LinearLayout layoutRankingWithInfo, @NonNull LinearLayout layoutUserName,
            @NonNull LinearLayout teamChallengeTotalLayout,
            @NonNull ItemEngagementStreamTeamChallengeTimeLayoutBinding teamTimeChallengeLeaderboardDisplayLayout) {
        // Fields are assigned as given, with no checks of their own. Their non-null state rests
        // entirely on the checks bind has already made.
        this.rootView = rootView;
        this.activeChallengeCompletedDaysStatus = activeChallengeCompletedDaysStatus;
        this.activeChallengeCurrentTotal = activeChallengeCurrentTotal;
        this.activeChallengeCurrentTotalDisplayView = activeChallengeCurrentTotalDisplayView;
        this.activeChallengeCurrentTrackDisplay = activeChallengeCurrentTrackDisplay;
        this.activeChallengeDetailCompletionProgressBar = activeChallengeDetailCompletionProgressBar;
        this.activeChallengeDetailDayRemainingProgressBar = activeChallengeDetailDayRemainingProgressBar;
        this.activeChallengeDetailDaysRemainingTextView = activeChallengeDetailDaysRemainingTextView;
        this.activeChallengeDetailDaysRemainingValueTextView = activeChallengeDetailDaysRemainingValueTextView;
        this.activeChallengeDetailGoalPercentage = activeChallengeDetailGoalPercentage;
        this.activeChallengeDetailRankTextView = activeChallengeDetailRankTextView;
        this.activeChallengeDetailShareOptionsView = activeChallengeDetailShareOptionsView;
        this.activeChallengeDetailYouRankTextView = activeChallengeDetailYouRankTextView;
        this.activeChallengeGoalProgressLayout = activeChallengeGoalProgressLayout;
        this.activeChallengeRemainingDayProgress = activeChallengeRemainingDayProgress;
        this.activeChallengeRemainingProgressStatus = activeChallengeRemainingProgressStatus;
        this.activeChallengeUnits = activeChallengeUnits;
        this.activeChallengeUserName = activeChallengeUserName;
        this.activeChallengeUserProfileImage = activeChallengeUserProfileImage;
        this.activeChallengeUserProfileView = activeChallengeUserProfileView;
        this.activeTeamChallengeImageViewRankInfo = activeTeamChallengeImageViewRankInfo;
        this.activeTeamChallengePersonalDisplayView = activeTeamChallengePersonalDisplayView;
        this.activeTeamChallengePersonalTotalTextView = activeTeamChallengePersonalTotalTextView;
        this.activeTeamChallengePersonalUnitTextView = activeTeamChallengePersonalUnitTextView;
        this.activeTeamChallengeQuitMessage = activeTeamChallengeQuitMessage;
        this.activeTeamChallengeTeamsTotalTextView = activeTeamChallengeTeamsTotalTextView;
        this.activeTeamChallengeTeamsTotalValueTextView = activeTeamChallengeTeamsTotalValueTextView;
        this.activeTeamChallengeTotalDisplayView = activeTeamChallengeTotalDisplayView;
        this.activeTeamChallengeUnitTextView = activeTeamChallengeUnitTextView;
        this.challengeTotoalLayout = challengeTotoalLayout;
        this.infoViewForRank = infoViewForRank;
        this.layoutRankingWithInfo = layoutRankingWithInfo;
        this.layoutUserName = layoutUserName;
        this.teamChallengeTotalLayout = teamChallengeTotalLayout;
        this.teamTimeChallengeLeaderboardDisplayLayout = teamTimeChallengeLeaderboardDisplayLayout;
    }

    /**
     * Returns the inflated outermost view. A caller typically hands it to setContentView or adds
     * it to a container; the child fields stay valid only as long as this tree is the one on
     * screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The root is the same object that was passed to bind. When the binding came from inflate
        // with attachToParent true, this view is already a child of that parent.
        return rootView;
    }

    /**
     * Inflates without a parent, so the root element's layout_* attributes have no parent to
     * resolve against and the caller must supply layout parameters when attaching it. This
     * overload also never attaches the view.
     */
    @NonNull
    public static ActiveChallengeProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which skips the addView branch in the
        // three-argument overload entirely.
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used for two things: resolving the root's layout parameters and,
     * if attachToParent is true, as the container the root is added to. Passing true requires a
     * non-null parent, because the addView call uses it directly.
     */
    @NonNull
    public static ActiveChallengeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested, because with true LayoutInflater returns
        // the parent rather than the inflated root. bind needs the layout's own root, so it
        // inflates first and attaches afterwards.
        View root = inflater.inflate(R.layout.active_challenge_progress_view, parent, false);
        if (attachToParent) {
            // Attaching here happens before bind runs. As a result, a missing child id throws only
            // after the root has already been added to the parent.
            parent.addView(root);
        }
        // Hands the freshly inflated root to the same lookup path that callers use for a view they
        // inflated themselves.
        return bind(root);
    }

    /**
     * Can be called directly on a view inflated elsewhere, for instance by a list adapter or a
     * parent layout that includes this one. The view must be a RelativeLayout that contains every
     * required id among its descendants.
     */
    @NonNull
    public static ActiveChallengeProgressViewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id, which is reported below.
        int id;
        // The labelled block's return statement is the only normal way out. Every failure falls
        // through to the code after the block, where id still holds the value set just before the
        // lookup that failed.
        missingId: {
            // The id is stored before each lookup, not after, so that a break leaves it pointing
            // at the view that could not be found. If, for example, active_challenge_units were
            // missing, every lookup before it would succeed, id would become
            // R.id.active_challenge_units, the lookup would return null, and that name would
            // appear in the exception.
            id = R.id.active_challenge_completed_days_status;
            // ViewBindings.findChildViewById searches the root's descendants for the id and
            // returns null when nothing matches. The generic return type is taken from the
            // declared local type, so no explicit cast is written.
            TextView activeChallengeCompletedDaysStatus = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeCompletedDaysStatus == null) {
                break missingId;
            }

            // The lookups run in alphabetical order of field name, not in layout order. When
            // several views are missing, only the first in this order is reported, and the rest go
            // unnoticed until that one is added back.
            id = R.id.active_challenge_current_total;
            TextView activeChallengeCurrentTotal = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeCurrentTotal == null) {
                break missingId;
            }

            id = R.id.active_challenge_current_total_display_view;
            LinearLayout activeChallengeCurrentTotalDisplayView = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeCurrentTotalDisplayView == null) {
                break missingId;
            }

            id = R.id.active_challenge_current_track_display;
            AppCompatTextView activeChallengeCurrentTrackDisplay = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeCurrentTrackDisplay == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_completion_progress_bar;
            ProgressBar activeChallengeDetailCompletionProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailCompletionProgressBar == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_day_remaining_progress_bar;
            RelativeLayout activeChallengeDetailDayRemainingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailDayRemainingProgressBar == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_days_remaining_text_view;
            TextView activeChallengeDetailDaysRemainingTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailDaysRemainingTextView == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_days_remaining_value_text_view;
            TextView activeChallengeDetailDaysRemainingValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailDaysRemainingValueTextView == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_goal_percentage;
            TextView activeChallengeDetailGoalPercentage = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailGoalPercentage == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_rank_text_view;
            TextView activeChallengeDetailRankTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailRankTextView == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_share_options_view;
            ImageView activeChallengeDetailShareOptionsView = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailShareOptionsView == null) {
                break missingId;
            }

            id = R.id.active_challenge_detail_you_rank_text_view;
            TextView activeChallengeDetailYouRankTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeDetailYouRankTextView == null) {
                break missingId;
            }

            id = R.id.active_challenge_goal_progress_layout;
            LinearLayout activeChallengeGoalProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeGoalProgressLayout == null) {
                break missingId;
            }

            id = R.id.active_challenge_remaining_day_progress;
            LinearLayout activeChallengeRemainingDayProgress = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeRemainingDayProgress == null) {
                break missingId;
            }

            id = R.id.active_challenge_remaining_progress_status;
            ProgressBar activeChallengeRemainingProgressStatus = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeRemainingProgressStatus == null) {
                break missingId;
            }

            id = R.id.active_challenge_units;
            TextView activeChallengeUnits = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeUnits == null) {
                break missingId;
            }

            id = R.id.active_challenge_user_name;
            TextView activeChallengeUserName = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeUserName == null) {
                break missingId;
            }

            id = R.id.active_challenge_user_profile_image;
            RoundedImageView activeChallengeUserProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeUserProfileImage == null) {
                break missingId;
            }

            id = R.id.active_challenge_user_profile_view;
            LinearLayout activeChallengeUserProfileView = ViewBindings.findChildViewById(rootView, id);
            if (activeChallengeUserProfileView == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_image_view_rank_info;
            ImageView activeTeamChallengeImageViewRankInfo = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengeImageViewRankInfo == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_personal_display_view;
            LinearLayout activeTeamChallengePersonalDisplayView = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengePersonalDisplayView == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_personal_total_text_view;
            AppCompatTextView activeTeamChallengePersonalTotalTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengePersonalTotalTextView == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_personal_unit_text_view;
            TextView activeTeamChallengePersonalUnitTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengePersonalUnitTextView == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_quit_message;
            TextView activeTeamChallengeQuitMessage = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengeQuitMessage == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_teams_total_text_view;
            TextView activeTeamChallengeTeamsTotalTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengeTeamsTotalTextView == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_teams_total_value_text_view;
            AppCompatTextView activeTeamChallengeTeamsTotalValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengeTeamsTotalValueTextView == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_total_display_view;
            LinearLayout activeTeamChallengeTotalDisplayView = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengeTotalDisplayView == null) {
                break missingId;
            }

            id = R.id.active_team_challenge_unit_text_view;
            TextView activeTeamChallengeUnitTextView = ViewBindings.findChildViewById(rootView, id);
            if (activeTeamChallengeUnitTextView == null) {
                break missingId;
            }

            id = R.id.challenge_totoal_layout;
            LinearLayout challengeTotoalLayout = ViewBindings.findChildViewById(rootView, id);
            if (challengeTotoalLayout == null) {
                break missingId;
            }

            id = R.id.info_view_for_rank;
            ImageView infoViewForRank = ViewBindings.findChildViewById(rootView, id);
            if (infoViewForRank == null) {
                break missingId;
            }

            id = R.id.layout_ranking_with_info;
            LinearLayout layoutRankingWithInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutRankingWithInfo == null) {
                break missingId;
            }

            id = R.id.layout_user_name;
            LinearLayout layoutUserName = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserName == null) {
                break missingId;
            }

            id = R.id.team_challenge_total_layout;
            LinearLayout teamChallengeTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (teamChallengeTotalLayout == null) {
                break missingId;
            }

            // The included section is looked up as a plain View, because its root type is the
            // concern of the nested binding that wraps it next.
            id = R.id.team_time_challenge_leaderboard_display_layout;
            View teamTimeChallengeLeaderboardDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (teamTimeChallengeLeaderboardDisplayLayout == null) {
                break missingId;
            }
            // Delegates to the nested binding's bind, which resolves the included section's own
            // children from this view. This runs only after every direct child of this layout has
            // been found.
            ItemEngagementStreamTeamChallengeTimeLayoutBinding binding_teamTimeChallengeLeaderboardDisplayLayout = ItemEngagementStreamTeamChallengeTimeLayoutBinding.bind(teamTimeChallengeLeaderboardDisplayLayout);

            // The cast to RelativeLayout happens only after all lookups succeed. A root of another
            // class therefore passes every lookup and then fails here with a ClassCastException,
            // not with the missing-view exception below.
            return new ActiveChallengeProgressViewBinding((RelativeLayout) rootView,
                    activeChallengeCompletedDaysStatus, activeChallengeCurrentTotal,
                    activeChallengeCurrentTotalDisplayView, activeChallengeCurrentTrackDisplay,
                    activeChallengeDetailCompletionProgressBar,
                    activeChallengeDetailDayRemainingProgressBar,
                    activeChallengeDetailDaysRemainingTextView,
                    activeChallengeDetailDaysRemainingValueTextView,
                    activeChallengeDetailGoalPercentage, activeChallengeDetailRankTextView,
                    activeChallengeDetailShareOptionsView, activeChallengeDetailYouRankTextView,
                    activeChallengeGoalProgressLayout, activeChallengeRemainingDayProgress,
                    activeChallengeRemainingProgressStatus, activeChallengeUnits,
                    activeChallengeUserName, activeChallengeUserProfileImage,
                    activeChallengeUserProfileView, activeTeamChallengeImageViewRankInfo,
                    activeTeamChallengePersonalDisplayView, activeTeamChallengePersonalTotalTextView,
                    activeTeamChallengePersonalUnitTextView, activeTeamChallengeQuitMessage,
                    activeTeamChallengeTeamsTotalTextView,
                    activeTeamChallengeTeamsTotalValueTextView, activeTeamChallengeTotalDisplayView,
                    activeTeamChallengeUnitTextView, challengeTotoalLayout, infoViewForRank,
                    layoutRankingWithInfo, layoutUserName, teamChallengeTotalLayout,
                    binding_teamTimeChallengeLeaderboardDisplayLayout);
        }
        // Reached only through a break. The local name missingId matches the block label, but Java
        // keeps labels and variables in separate namespaces, so they do not clash. getResourceName
        // turns the int id back into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null is what lets every field and the bind() result
        // be marked NonNull. The message carries the full resource name, in the form
        // package:id/entry, e.g. "com.drasatia.alwayson:id/info_view_for_rank".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
