/*
 * Formats incentive values and reward-plan labels, and fills and wires the incentive indicator
 * tile on engagement stream items. Static helpers turn an incentive's value, symbol and type into
 * display text and map type names to numeric ids. They also read feature and redemption flags from
 * the shared AlwaysOnConstants.memberConfiguration, and find tab headlines and texts by matching
 * reward titles. An instance carries one flag, isNewIncentiveUIEnabled, which picks drawables,
 * padding, margins and the earn-status label in updateIncentiveView and its private helpers, so it
 * must be set before a view is updated. Tile and image clicks open FanButtonContentActivity on the
 * incentives section, on the eligible-activities or history tab.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.HandleSharedPreferenceData;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.rewards.IncentivePlanReward;
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationIncentiveType;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The static members need no instance. Only the view-updating and navigation methods depend on the
 * per-instance UI flag.
 */
public class IncentiveUtility {

    public static final String TAB_ACHIEVEMENTS = "Achievements";

    /**
     * Keys and tag values shared with other screens. TAG_POINTS, TAG_DOLLAR and TAG_BADGE are the
     * exact, case-sensitive type names that getIncentiveTypeId maps to ids.
     */
    public static final String INCENTIVE_AWARD = "Award";
    public static final String KEY_HISTORY_PLAN_MODEL = "HistoryRewardModel";
    private final String TAG = getClass().getSimpleName();
    public static final String TAG_POINTS = "Points";
    public static final String TAG_DOLLAR = "Dollars";
    public static final String TAG_BADGE = "Badges";

    /**
     * Intent extra keys. The navigation methods put the incentive type name under
     * KEY_INCENTIVE_TYPE_ID.
     */
    public static final String KEY_INCENTIVE_TYPE = "IncentiveType";
    public static final String KEY_INCENTIVE_TYPE_ID = "IncentiveTypeId";
    public static final String KEY_PLAN_ID = "PlanId";


    /**
     * Symbol and text markers. isIncentiveTypeDollar matches TEXT_DOLLAR in lower case or
     * SYMBOL_DOLLAR anywhere in a type name.
     */
    public static final String SYMBOL_POINTS = "PTS";
    public static final String SYMBOL_BADGE = "BADGE";
    public static final String SYMBOL_DOLLAR = "$";

    public static final String TEXT_POINTS = "point";
    public static final String TEXT_DOLLAR = "dollar";
    public static final String TEXT_BADGE = "badge";

    /**
     * Earn-status values that setIncentiveUpToText switches on, compared case-sensitively.
     */
    public static final String TEXT_UPTO_KEY = "UPTO";
    public static final String TEXT_EARN_KEY = "EARN";
    public static final String TEXT_EARNED_KEY = "EARNED";

    public static final String DATE_FORMAT_MMM = "MMM";
    public static final String DATE_FORMAT_DD = "dd";

    /**
     * Tab identifiers. The navigation methods send TAB_INCENTIVES as "selectedItem" and one of
     * these as "tab_name".
     */
    public static final String TAB_INCENTIVE_HISTORY = "IncentiveHistory";
    public static final String TAB_REDEMPTION_HISTORY = "RedemptionHistory";
    public static final String TAB_BLUE_POINTS = "BluePoints";
    public static final String TAB_ELIGIBLE_ACTIVITIES = "EligibleActivities";
    public static final String TAB_REDEEM = "Redeem";
    public static final String TAB_INCENTIVES = "Incentives";
    public static final String TAB_PROGRAM_SUMMARY = "ProgramSummary";
    public static final String TAB_EFI_INCENTIVE_HISTORY = "EFIIncentiveHistory";
    public static final String TAB_EMPLOYER_FUNDED_ACTIVITIES = "EFIncentiveActivities";


    public static final String GROUP_HCSC = "HCSC";

    public static final String DELIMITER_SPACE = " ";
    /**
     * Titles matched case-insensitively against IncentivePlanReward titles by the tab text and
     * headline lookups below.
     */
    public static final String TAB_KEY_ELIGIBLE_ACTIVITY = "Eligible Activities Tab";
    public static final String TAB_KEY_INCENTIVE_HISTORY = "Incentive History Tab";
    public static final String TAB_KEY_PROGRAM_SUMMARY = "Program Summary";
    public static final String TAB_KEY_INTRODUCTION_CONTENT = "Introduction Content";

    /**
     * Numeric type ids. getIncentiveTypeId returns 0 for any name that is not one of these types.
     */
    public static final int INCENTIVE_TYPE_POINT = 1;
    public static final int INCENTIVE_TYPE_DOLLAR = 2;
    public static final int INCENTIVE_TYPE_BADGE = 3;

    /**
     * Defaults to the older look. Every drawable choice, the dollar padding, the image margins and
     * the earn-status label in updateIncentiveView branch on this flag.
     */
    private boolean isNewIncentiveUIEnabled = false;

    /**
     * Matches when the lower-cased name contains "dollar" or the raw name contains "$", so both
     * "Dollars" and "$" count. A null name throws NullPointerException.
     */
    public static boolean isIncentiveTypeDollar(String incentiveTypeName) {
        return incentiveTypeName.toLowerCase().contains(TEXT_DOLLAR) || incentiveTypeName.contains(SYMBOL_DOLLAR);

    }

    /**
     * Reads the shared member configuration, which must already be loaded or this call throws.
     */
    public static boolean isIncentiveEnabled() {
        return AlwaysOnConstants.memberConfiguration.getEnable_lifepoints();
    }

    /**
     * Returns "" for a null incentive, or when there is no positive value and no badge id.
     */
    public static String getIncentiveTextForPrograms(Incentive incentive) {
        String incentiveText = "";
        if (incentive != null) {
            // Value 25 with type "dollars" and symbol "$" gives "$25", because the type match
            // ignores case. Value 25 with symbol "PTS" gives "25 PTS".
            if (incentive.getIncentiveValue() != null && incentive.getIncentiveValue() > 0) {
                if (TAG_DOLLAR.equalsIgnoreCase(incentive.getIncentiveTypeName())) {
                    incentiveText = incentive.getIncentiveSymbol() + incentive.getIncentiveValue();
                } else {
                    incentiveText = incentive.getIncentiveValue() + DELIMITER_SPACE + incentive.getIncentiveSymbol();
                }
            } else if (incentive.getBadgeID() != null) {
                incentiveText = TEXT_BADGE;
            }
        }
        return incentiveText;
    }

    /**
     * Assumes a non-null value, since toString is called on it. Value 10 with symbol "PTS" gives
     * "10 PTS" for horizontal points and just "10" otherwise, because the vertical layout shows
     * the symbol in its own view.
     */
    public static String getIncentiveText(Incentive incentive) {
        String incentiveText = incentive.getIncentiveValue().toString();
        if (incentive.isHorizontalPoints()) {
            incentiveText += " " + incentive.getIncentiveSymbol();
        }
        return incentiveText;
    }

    /**
     * Only type id 2 puts the symbol first: (50, "$", 2) gives "$50". Any other id appends it
     * after a space: (50, "PTS", 1) gives "50 PTS".
     */
    public static String getIncentiveDisplayValue(int incentiveValue, String incentiveSymbol, int incentiveTypeID) {
        String incentiveDisplay;

        if (incentiveTypeID == INCENTIVE_TYPE_DOLLAR) {
            incentiveDisplay = incentiveSymbol.concat(String.valueOf(incentiveValue));
        } else {
            incentiveDisplay = incentiveValue + " " + incentiveSymbol;
        }

        return incentiveDisplay;
    }

    /**
     * Returns "" when the model or context is null.
     */
    public static String getIncentiveDisplayValue(IncentiveModel incentiveModel, Context context) {
        if (incentiveModel != null && context != null) {
            // A one-element array lets the gift-card callback lambda assign the result, since a
            // captured local must be effectively final.
            String[] incentiveDisplay = new String[1];
            // Takes the gift-card path only for a "$" symbol in the HCSC group, ignoring case. A
            // null symbol or group name throws here.
            if (incentiveModel.getSymbol().equalsIgnoreCase(SYMBOL_DOLLAR) && AlwaysOnConstants.memberConfiguration.getGroupName().equalsIgnoreCase(GROUP_HCSC)) {
                // checking the availability of the gift cards
                new GiftCardUtility().checkGiftCards(context, (hasGiftCards) -> {
                    if (hasGiftCards && incentiveModel.getValue() >= 0) {
                        incentiveDisplay[0] = incentiveModel.getSymbol() + incentiveModel.getValue();
                    } else {
                        incentiveDisplay[0] = context.getString(R.string.txt_view_rewards); // no dollar value when no gift cards are available
                    }

                });
            } else {
                // Every other case uses the plain formatter by type id, so the symbol position
                // depends on typeId, not on the symbol itself.
                incentiveDisplay[0] = getIncentiveDisplayValue(incentiveModel.getValue(), incentiveModel.getSymbol(), incentiveModel.getTypeId());
            }
            return incentiveDisplay[0];
        }
        return "";
    }

    /**
     * Returns the redemption flag of the first configured type whose id matches. Both sides are
     * compared as strings, so a null id becomes "null". If nothing matches, the result is false.
     */
    public static boolean isRedeemEnabled(Integer incentiveTypeId) {
        for (MemberConfigurationIncentiveType incentiveType : AlwaysOnConstants.memberConfiguration.getArrayListIncentiveType()) {
            if (String.valueOf(incentiveTypeId).equalsIgnoreCase(String.valueOf(incentiveType.getIncentiveTypeId()))) {
                return incentiveType.isEnableRedemption();
            }
        }
        return false;
    }

    /**
     * Shows nothing for a null or empty message. Otherwise the message is upper-cased and shown in
     * a popup anchored to the view.
     */
    public static void displayToolTip(Context context, String toolTipMessage, View anchorView) {
        if (toolTipMessage != null && !toolTipMessage.isEmpty()) {
            LinearLayout layout = TrackerGraphUtility.getPopupLayout(anchorView, toolTipMessage.toUpperCase(), R.drawable.shape_incentive_tooltip);
            final TextView textView = layout.findViewById(R.id.tooltip_text);
            if (textView != null) {
                // The text colour is set only if the popup layout has a tooltip_text view.
                textView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.White, null));
            }

            TrackerGraphUtility.showPopup(anchorView, layout);
        }
    }

    /**
     * Every element is followed by the delimiter, including the last: (",", ["a","b"]) gives
     * "a,b,". An empty iterable gives "". A null delimiter or iterable throws at once.
     */
    public static String getJoinedString(CharSequence delimiter,
                                         Iterable<? extends CharSequence> elements) {
        Objects.requireNonNull(delimiter);
        Objects.requireNonNull(elements);
        StringBuilder sb = new StringBuilder();
        for (CharSequence cs : elements) {
            sb.append(cs).append(delimiter);
        }
        return sb.toString();
    }

    /**
     * Opens history when the stored preference data reports recently earned rewards for this list,
     * and eligible activities otherwise.
     */
    public static String getRewardTabName(Context context, ArrayList<IncentiveModel> arrayList) {
        if (HandleSharedPreferenceData.isRewardsEarnedRecently(context, arrayList)) {
            return TAB_INCENTIVE_HISTORY;
        } else {
            return TAB_ELIGIBLE_ACTIVITIES;
        }
    }

    /**
     * Null, empty and unmatched names all return 0.
     */
    public static int getIncentiveTypeId(String stringIncentiveType) {


        int incentiveTypeId = 0;
        if (stringIncentiveType != null && !stringIncentiveType.isEmpty()) {
            // The switch is case-sensitive, so "points" returns 0 while "Points" returns 1.
            switch (stringIncentiveType) {
                case TAG_POINTS:
                    incentiveTypeId = INCENTIVE_TYPE_POINT;
                    break;
                case TAG_DOLLAR:
                    incentiveTypeId = INCENTIVE_TYPE_DOLLAR;
                    break;
                case TAG_BADGE:
                    incentiveTypeId = INCENTIVE_TYPE_BADGE;
                    break;
            }
        }
        return incentiveTypeId;
    }

    /**
     * Uses the default when the tab name is null or only whitespace. A non-blank name is returned
     * untrimmed.
     */
    public static String getMainTabName(String tabName, String defaultTabName) {
        if (tabName == null || tabName.trim().isEmpty()) {
            tabName = defaultTabName;
        }

        return tabName;
    }

    public enum HCSCTabs {
        BLUE_POINTS_ACTIVITIES,
        EFI_ACTIVITIES

    }

    /**
     * True when any reward's title equals the key, ignoring case. A null key or null list gives
     * false, and a reward with a null title throws NullPointerException.
     */
    public static boolean isRewardPlanEnabled(ArrayList<IncentivePlanReward> planRewards, String planRewardKey) {
        if (planRewardKey != null && planRewards != null) {
            for (IncentivePlanReward planReward : planRewards) {
                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(planRewardKey)) {
                    return true;

                }
            }
        }
        return false;
    }


    /**
     * Each title lookup from here down returns the field of the first reward whose title matches,
     * ignoring case. Null lists and no match fall back to "" or a string resource. A null title
     * met before the match throws through requireNonNull.
     */
    public static String getEligibleActivityHeadline(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_ELIGIBLE_ACTIVITY)) {

                    return planReward.getIncentivePlansRewardsHeadline();
                }
            }
        }
        return "";
    }

    /**
     * Returns the matched reward's custom text, which may itself be null. Without a match it
     * returns the localized default label.
     */
    public static String getEligibleActivityTabText(Context context, ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_ELIGIBLE_ACTIVITY)) {
                    return planReward.getIncentivePlansRewardsCustomText();
                }
            }
        }
        // This fallback needs a non-null context. The pure headline lookups take no context and
        // fall back to "".
        return context.getString(R.string.txt_eligible_activities);
    }

    public static String getEligibleActivityDescription(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_ELIGIBLE_ACTIVITY)) {

                    return planReward.getIncentivePlansRewardsDescription();
                }
            }
        }
        return "";
    }

    /**
     * Same lookup keyed on the history title. Without a match it falls back to the localized
     * history label.
     */
    public static String getHistoryTabText(Context context, ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_INCENTIVE_HISTORY)) {
                    return planReward.getIncentivePlansRewardsCustomText();
                }
            }
        }
        return context.getString(R.string.txt_history);
    }

    /**
     * Returns the whole matching reward so callers can read any of its fields. The result is null
     * when the list is null or nothing matches.
     */
    public static IncentivePlanReward getHistoryTabModel(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_INCENTIVE_HISTORY)) {
                    return planReward;
                }
            }
        }
        return null;
    }

    /**
     * The program summary headline and content come from the same matched reward's headline and
     * description fields.
     */
    public static String getProgramSummaryHeadline(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_PROGRAM_SUMMARY)) {
                    return planReward.getIncentivePlansRewardsHeadline();
                }
            }
        }
        return "";
    }

    public static String getProgramSummaryContent(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_PROGRAM_SUMMARY)) {
                    return planReward.getIncentivePlansRewardsDescription();
                }
            }
        }
        return "";
    }

    /**
     * The introduction lookups read the headline, custom text as caption, and description of the
     * reward titled "Introduction Content".
     */
    public static String getIntroductionContentHeadline(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_INTRODUCTION_CONTENT)) {
                    return planReward.getIncentivePlansRewardsHeadline();
                }
            }
        }
        return "";
    }

    public static String getIntroductionContentCaption(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_INTRODUCTION_CONTENT)) {
                    return planReward.getIncentivePlansRewardsCustomText();
                }
            }
        }
        return "";
    }

    public static String getIntroductionContentDescription(ArrayList<IncentivePlanReward> incentivePlanRewards) {
        if (incentivePlanRewards != null) {

            for (IncentivePlanReward planReward : incentivePlanRewards) {

                if (Objects.requireNonNull(planReward.getIncentivePlansRewardsTitle()).equalsIgnoreCase(TAB_KEY_INTRODUCTION_CONTENT)) {
                    return planReward.getIncentivePlansRewardsDescription();
                }
            }
        }
        return "";
    }

    /**
     * Returns the value of the first model whose plan id matches, ignoring case, or 0 for a null
     * or empty list or no match.
     */
    public static int extractRewardValue(ArrayList<IncentiveModel> arrayListIncentiveModel, String planId) {
        if (arrayListIncentiveModel != null && !arrayListIncentiveModel.isEmpty()) {
            for (IncentiveModel incentiveModel : arrayListIncentiveModel) {

                // A model with a null plan id throws. A null planId argument never matches and so
                // gives 0.
                if (incentiveModel.getPlanId().equalsIgnoreCase(planId)) {
                    return incentiveModel.getValue();
                }
            }
        }
        return 0;
    }

    /**
     * Mirrors the branch order of updateIncentiveView as a label, so both always agree. Locked
     * wins over completed, and a positive value wins over a badge.
     */
    public String getIncentiveType(final Incentive incentive) {
        if (incentive.isLockedForGateKeeper()) {
            return "Locked";
        } else if (incentive.isCompleted()) {
            return "Completed";

        } else {
            if (incentive.getIncentiveValue() != null && incentive.getIncentiveValue() > 0) {

                // A null symbol throws here when the type name is not "Dollars" in any case,
                // because equals is called on the symbol.
                if (TAG_DOLLAR.equalsIgnoreCase(incentive.getIncentiveTypeName()) || incentive.getIncentiveSymbol().equals(SYMBOL_DOLLAR)) {

                    return "Non Null Tag Dollar";
                }
                if (incentive.isHorizontalPoints()) {
                    return "Non Null Horizontal";
                }
                return "Non Null";
            } else if (incentive.isShowBadge() && incentive.getBadgeID() != null) {
                return "Show Badge";
            } else {
                return "None";
            }
        }
    }

    /**
     * Shows the incentive indicator of the given view: locked, completed, reward value or badge.
     */
    public void updateIncentiveView(final Context context, View rewardsView,
                                    final Incentive incentive) {
        TextView incentiveValueText = rewardsView.findViewById(R.id.incentive_value_text);
        TextView incentivesTypeText = rewardsView.findViewById(R.id.incentives_type_text);
        TextView incentivesUpToText = rewardsView.findViewById(R.id.incentives_up_to_text);
        ImageView incentiveIndicatorImageView = rewardsView.findViewById(R.id.incentive_indicator_image_view);
        LinearLayout layout_incentive_indicator_tile = rewardsView.findViewById(R.id.layout_incentive_indicator_tile);
        LinearLayout layout_incentive_value = rewardsView.findViewById(R.id.layout_incentive_value);
        // The views that hideViews collapses at the start of each branch. The tile and the
        // indicator image are handled on their own.
        View[] views = {incentiveValueText, incentivesTypeText, incentivesUpToText, incentiveIndicatorImageView, layout_incentive_value};

        // Each call first resets the background and visibility and removes any tile click handler,
        // so a tile set up by an earlier call does not stay clickable, shaded or hidden.
        layout_incentive_indicator_tile.setVisibility(View.VISIBLE);
        // The transparent or indicator background set here stays for locked, completed and empty
        // incentives. Only the value and badge branches replace it.
        layout_incentive_indicator_tile.setBackground(getGateKeeperCompletedBackground(context));
        layout_incentive_indicator_tile.setOnClickListener(null);

        if (incentive.isLockedForGateKeeper()) {
            // Every branch hides the value views first and then shows only what it needs. The
            // up-to label is in this array.
            hideViews(views);

            incentiveIndicatorImageView.setImageDrawable(getGateKeeperImageResource(context));
            setGateKeeperCompletedImageSize(context, incentiveIndicatorImageView);
            incentiveIndicatorImageView.setVisibility(View.VISIBLE);
            // The lock image shows the gate keeper text as a tooltip when tapped. The listener is
            // set here but is not cleared in other branches.
            incentiveIndicatorImageView.setOnClickListener(v -> {
                if (incentive.getGateKeeperText() != null && !incentive.getGateKeeperText().isEmpty()) {
                    displayToolTip(context, incentive.getGateKeeperText(), incentiveIndicatorImageView);
                }
            });
        } else if (incentive.isCompleted()) {
            hideViews(views);
            incentiveIndicatorImageView.setImageDrawable(getCompletedImageResource(context));
            setGateKeeperCompletedImageSize(context, incentiveIndicatorImageView);
            incentiveIndicatorImageView.setVisibility(View.VISIBLE);

            // The completed image's tooltip reads the can-earn text, the localized "on", and the
            // next available date reformatted to MM/dd/yyyy. An unparsable date leaves the date
            // part empty.
            incentiveIndicatorImageView.setOnClickListener((View v) -> {
                if (incentive.getCanEarnText() != null && !incentive.getCanEarnText().isEmpty()) {

                    displayToolTip(context, incentive.getCanEarnText() + " " + context.getString(R.string.txt_on) + " " + convertDateInRequiredFormat(context, incentive.getNextAvailableDate()), incentiveIndicatorImageView);

                }
            });
        } else {

            hideViews(views);

            // A value branch is chosen only for a positive value. Zero or null falls through to
            // the badge check.
            if (incentive.getIncentiveValue() != null && incentive.getIncentiveValue() > 0) {
                layout_incentive_indicator_tile.setBackground(getRewardBackground(context));

                incentiveValueText.setVisibility(View.VISIBLE);
                layout_incentive_value.setVisibility(View.VISIBLE);


                setIncentiveUpToText(context, incentive, incentivesUpToText);

                // Dollars show symbol then value, such as "$5". Other types use getIncentiveText
                // plus a separate symbol view that is hidden for horizontal points, because the
                // symbol is then already in the value text.
                if (TAG_DOLLAR.equalsIgnoreCase(incentive.getIncentiveTypeName()) || incentive.getIncentiveSymbol().equals(SYMBOL_DOLLAR)) {
                    incentiveValueText.setText(incentive.getIncentiveSymbol() + incentive.getIncentiveValue());
                    // The older UI pads the dollar text by 3 dp horizontally and 5 dp vertically.
                    // In the new UI the padding is left unchanged.
                    if (!isNewIncentiveUIEnabled) {
                        incentiveValueText.setPadding(ESUtility.getPixel(context, 3), ESUtility.getPixel(context, 5), ESUtility.getPixel(context, 3), ESUtility.getPixel(context, 5));
                    }
                } else {
                    incentiveValueText.setText(getIncentiveText(incentive));

                    if (incentive.isHorizontalPoints()) {
                        incentiveValueText.setPadding(ESUtility.getPixel(context, 3), ESUtility.getPixel(context, 3), ESUtility.getPixel(context, 3), ESUtility.getPixel(context, 3));
                    }
                    incentivesTypeText.setText(incentive.getIncentiveSymbol());
                    incentivesTypeText.setVisibility(incentive.isHorizontalPoints() ? View.GONE : View.VISIBLE);

                }

                layout_incentive_indicator_tile.setVisibility(View.VISIBLE);
                // The label text is read at click time. Only when it equals the localized "earned"
                // string, set only in the new UI for EARNED status, does the tap open history.
                // Every other label opens eligible activities.
                layout_incentive_indicator_tile.setOnClickListener((View v) -> {
                    if (incentivesUpToText.getText().toString().equalsIgnoreCase(context.getString(R.string.txt_incentive_earned))) {
                        navigateToRewardsDetailPageWithHistory(context, incentive.getIncentiveTypeName());
                    } else {
                        navigateToRewardsDetailPageWithEligibleActivity(context, incentive.getIncentiveTypeName());

                    }
                });

            } else if (incentive.isShowBadge() && incentive.getBadgeID() != null) {

                // Shows the badge image only when the badge flag is set and a badge id exists. The
                // tile keeps the default background until handleBadges replaces it.
                handleBadges(context, incentive, incentiveIndicatorImageView, layout_incentive_indicator_tile);

            } else {
                // With no value and no badge, the whole tile is collapsed.
                layout_incentive_indicator_tile.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In the new UI the label is always shown, and its text follows the earn status. The older UI
     * shows the label's existing text only for up-to incentives.
     */
    private void setIncentiveUpToText(Context context, Incentive incentive, TextView incentivesUpToText) {
        if (isNewIncentiveUIEnabled) {
            incentivesUpToText.setVisibility(View.VISIBLE);
            String incentiveEarnStatus = incentive.getIncentiveEarnStatus();
            // Switching on a null status throws NullPointerException, so the new UI needs a
            // non-null earn status. Unknown values fall to the EARN text.
            switch (incentiveEarnStatus) {
                case TEXT_EARNED_KEY:
                    incentivesUpToText.setText(context.getString(R.string.txt_incentive_earned));
                    break;
                case TEXT_UPTO_KEY:
                    incentivesUpToText.setText(context.getString(R.string.txt_challenge_upto_incentive).toUpperCase());
                    break;
                case TEXT_EARN_KEY:
                default:
                    incentivesUpToText.setText(context.getString(R.string.txt_incentive_earn));
                    break;
            }
        } else {
            incentivesUpToText.setVisibility(incentive.isUpToIncentive() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only the new UI adds a 10 dp margin on every side with wrap-content size. The older UI keeps
     * the layout params from the XML.
     */
    private void setGateKeeperCompletedImageSize(Context context, ImageView incentiveIndicatorImageView) {
        if (isNewIncentiveUIEnabled) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int pixelImagePadding = ESUtility.getPixel(context, 10);
            params.setMargins(pixelImagePadding, pixelImagePadding, pixelImagePadding, pixelImagePadding);
            incentiveIndicatorImageView.setLayoutParams(params);
        }
    }

    /**
     * Background for locked, completed and empty tiles. The older UI loads the transparent colour
     * resource as a drawable.
     */
    private Drawable getGateKeeperCompletedBackground(Context context) {
        Drawable drawable;
        if (isNewIncentiveUIEnabled) {
            drawable = ContextCompat.getDrawable(context, R.drawable.background_incentive_indicator);
        } else {
            drawable = ContextCompat.getDrawable(context, R.color.transparent);
        }
        return drawable;
    }

    /**
     * Value tiles use the indicator background in the new UI and the points shading otherwise.
     */
    private Drawable getRewardBackground(Context context) {
        Drawable drawable;
        if (isNewIncentiveUIEnabled) {
            drawable = ContextCompat.getDrawable(context, R.drawable.background_incentive_indicator);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.layout_points_shading);
        }
        return drawable;
    }

    /**
     * Badge tiles use the badge background in the new UI and share the points shading otherwise.
     */
    private Drawable getBadgeBackground(Context context) {
        Drawable drawable;
        if (isNewIncentiveUIEnabled) {
            drawable = ContextCompat.getDrawable(context, R.drawable.background_badge_indicator);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.layout_points_shading);
        }
        return drawable;
    }

    private Drawable getGateKeeperImageResource(Context context) {
        Drawable drawable;

        if (isNewIncentiveUIEnabled) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_gate_keeper_lock);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_incentive_gatekeeper);
        }

        return drawable;
    }

    private Drawable getCompletedImageResource(Context context) {
        Drawable drawable;
        if (isNewIncentiveUIEnabled) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_rewards_completed_circle);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_incentive_complete);
        }

        return drawable;
    }

    /**
     * Loads the badge from the image base URL plus the incentive's relative badge URL, showing the
     * default badge icon while loading. Tapping the badge opens eligible activities.
     */
    private void handleBadges(Context context, Incentive incentive,
                              ImageView imgBadge, LinearLayout layout) {
        if (incentive.getBadgeID() != null) {
            imgBadge.setVisibility(View.VISIBLE);
            // Glide is bound to the layout view, so the load follows that view's lifecycle.
            Glide.with(layout)
                    .load(URLProvider.getBaseImageUrl() + incentive.getBadgeUrl())
                    .placeholder(R.drawable.icon_badge_default)
                    .into(imgBadge);


            imgBadge.setOnClickListener((View v) -> {
                navigateToRewardsDetailPageWithEligibleActivity(context, incentive.getIncentiveTypeName());
            });
            layout.setBackground(getBadgeBackground(context));
            layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take no space in the tile.
     */
    private void hideViews(View[] views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the server pattern yyyy-MM-dd'T'HH:mm:ss and returns MM/dd/yyyy. Any exception is
     * logged and gives "", so callers never see a failure.
     */
    public String convertDateInRequiredFormat(final Context context, String dateFromServer) {
        String date = "";
        try {
            date = new AlwaysOnDates().displayDate(context, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", dateFromServer);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting date");
        }
        return date;
    }

    /**
     * Opens the incentives section on its eligible-activities tab.
     */
    public void navigateToRewardsDetailPageWithEligibleActivity(Context context, String incentiveType) {
        Intent redirectToFanButtonContent = new Intent(context, FanButtonContentActivity.class);
        redirectToFanButtonContent
                .putExtra("selectedItem",
                        TAB_INCENTIVES);
        redirectToFanButtonContent
                .putExtra("tab_name",
                        TAB_ELIGIBLE_ACTIVITIES);
        // The type name, not a numeric id, is stored under KEY_INCENTIVE_TYPE_ID, so the receiving
        // screen reads a String.
        redirectToFanButtonContent.putExtra(KEY_INCENTIVE_TYPE_ID, incentiveType);
        context.startActivity(redirectToFanButtonContent);
    }

    /**
     * Identical to the eligible-activity navigation except that tab_name is the incentive history
     * tab.
     */
    public void navigateToRewardsDetailPageWithHistory(Context context, String incentiveType) {
        Intent redirectToFanButtonContent = new Intent(context, FanButtonContentActivity.class);
        redirectToFanButtonContent
                .putExtra("selectedItem",
                        TAB_INCENTIVES);
        redirectToFanButtonContent
                .putExtra("tab_name",
                        TAB_INCENTIVE_HISTORY);
        redirectToFanButtonContent.putExtra(KEY_INCENTIVE_TYPE_ID, incentiveType);
        context.startActivity(redirectToFanButtonContent);
    }

    /**
     * Resource-id variant of the private drawable getter, so callers can set images themselves
     * with the same flag-based choice.
     */
    public int getCompletedImageResource() {
        int res;
        if (isNewIncentiveUIEnabled) {
            res = R.drawable.ic_rewards_completed_circle;
        } else {
            res = R.drawable.icon_incentive_complete;
        }
        return res;
    }

    /**
     * Resource-id variant of the gate keeper drawable getter, chosen by the same flag.
     */
    public int getGateKeeperImageResource() {
        int res;
        if (isNewIncentiveUIEnabled) {
            res = R.drawable.ic_gate_keeper_lock;
        } else {
            res = R.drawable.icon_incentive_gatekeeper;
        }
        return res;
    }

    public boolean isNewIncentiveUIEnabled() {
        return isNewIncentiveUIEnabled;
    }

    /**
     * Set this before calling updateIncentiveView. Changing it later does not redraw tiles that
     * are already shown.
     */
    public void setNewIncentiveUIEnabled(boolean newIncentiveUIEnabled) {
        isNewIncentiveUIEnabled = newIncentiveUIEnabled;
    }
}
