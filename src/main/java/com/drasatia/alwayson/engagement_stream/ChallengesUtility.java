package com.drasatia.alwayson.engagement_stream;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;
import com.drasatia.alwayson.engagement_stream.models.RuleEvaluatedData;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeTimeLeaderboardModel;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeTimeModel;
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamInAppBrowserView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class ChallengesUtility {
    public static final String IS_TIME_TEAM_CHALLENGE = "isTimeChallenge";
    public static final String MEASUREMENT_IS_MINUTES = "minutes";
    public static final String MEASUREMENT_IS_SECONDS = "seconds";
    /**
     * Cap on the avatars drawn by handleTeamMemberAvatar.
     */
    public static final int PLACEHOLDER_THRESHOLD_TEAM_SIZE = 4;
    public static final int TEAM_CHALLENGE_TOS_REQUEST_CODE = 100;
    public static final int TEAM_CHALLENGE_TOS_TEAM_MEMBERS_REQUEST_CODE = 101;
    public static final int CREATE_TEAM_CHALLENGE_REQUEST_CODE = 500;
    /**
     * Equals 86,400,000 ms. getAllDatesBetweenDates steps by this in UTC, where every day has this
     * length.
     */
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    public static final int EDIT_TEAM_CHALLENGE_REQUEST_CODE = 700;
    public static final int INACTIVE_TEAM_CHAT_REQUEST_CODE = 800;
    public static final int LEAVE_CAPTAIN_TEAM_REQUEST_CODE = 900;
    public static final int JOIN_TEAM_CHALLENGE_REQUEST_CODE = 1000;
    public static final String SPACE = " ";
    public static TeamChallengeLeaderboard teamChallengeLeaderboard;
    public static String userTeamRank;
    public static String userTeamName;
    public static boolean isTeamLeaderboardNavigation;
    public static int challengeInstanceId;
    public static final String CORPORATE_CHALLENGE_TYPE = "2";
    public static final int MIN_TEAM_CHAT_PAGE_NO = 1;
    public static final int TEAM_CHAT_MESSAGE_PER_PAGE = 10;
    public static final String TEAM_CHAT_CONVERSATION_KEY = "conversationKey";
    public static final int MIN_TEAM_CHAT_MSG_COUNT = 1;
    public static final int CREATE_TEAM_NAME_MAX_CHARACTER = 30;
    public static final int CREATE_TEAM_DESCRIPTION_MAX_CHARACTER = 50;
    public static final String KEY_TEAM_CHALLENGE_NAME = "teamChallengeName";
    public static final String KEY_TEAM_MEMBER_ID = "teamMemberID";
    public static final String KEY_TEAM_GUID = "teamGuid";
    public static final String KEY_TEAM_CHALLENGE_ID = "teamChallengeID";
    public static final String KEY_CHALLENGE_ID = "challengeId";
    public static final String KEY_CHALLENGE_MAX_MEMBER_PER_TEAM = "challengeMaxMembersPerTeam";
    public static final String KEY_CHALLENGE_MIN_MEMBER_PER_TEAM = "challengeMinMembersPerTeam";
    public static final String KEY_IS_GROUP_CHALLENGE = "isGroupChallenge";
    public static final String KEY_TEAM_CHALLENGE_DETAIL = "teamChallengeDetail";
    public static final String KEY_IS_CHALLENGE_STARTED = "isChallengeStarted";
    public static final String KEY_CHALLENGE_TRACKER_SOURCE_TYPE = "challengeTrackerSourceType";
    public static final String KEY_CHALLENGE_TRACKER_GUID = "challengeTrackerGUID";
    public static final String KEY_CHALLENGE_START_DATE = "challengeStartDate";
    public static final String KEY_CHALLENGE_END_DATE = "challengeEndDate";
    public static final String KEY_CHALLENGE_SOFT_COMPLETION_DATE = "challengeSoftCompletionDate";
    public static final String KEY_CHALLENGE_INSTANCE_ID = "challengeInstanceId";
    public static final String KEY_IS_NAVIGATION_FROM_INACTIVE_CHALLENGE = "isNavigationFromInactiveChallenge";
    public static final String KEY_IS_DEVICE_CHALLENGE = "isDeviceChallenge";
    public static final String KEY_TEAM_CHALLENGE_MEMBERS = "teamChallengeMembers";
    public static final String KEY_TEAM_MEMBER_DETAILS = "teamMemberDetails";
    public static final String KEY_CHALLENGE = "challenge";
    public static final String KEY_ACTIVE_CHALLENGE_DETAILS = "activeChallengeDetails";
    public static final int DEFAULT_TEAM_PARTICIPANT_ACTOR_ID = 0;
    public static final int RULE_BASED_CHALLENGE = 2;
    public static final String CHALLENGE_MONTH_FORMAT = "MMMM";
    public static final int CHALLENGE_DEVICE_CONNECT_REQUEST_CODE = 1;
    public static final String EXTRA_DEVICE_CONNECTED = "isDeviceConnected";
    public static final int CHALLENGE_COMPLETION_PROGRESS_STATUS = 100;
    private final String TAG;
    private AlwaysOnDates alwaysOnDates;
    private TeamChallengeTimeLeaderboardModel teamChallengeTimeLeaderboardModel;
    public static final String KEY_CHALLENGE_DEVICE_CONNECTED = "challengeDeviceConnected";
    public static final String PERSONAL_CHALLENGE_TYPE = "1";
    public static final String IS_NAVIGATION_FROM_PROFILE = "isNavigationFromProfile";
    /* Challenges category constants */
    public final String CATEGORY_RECOMMENDED = "recommended";
    /**
     * These values are lower case so they can match the lowercased switch in
     * getDisplayNameOfCategory.
     */
    public final String CATEGORY_VIEW_ALL = "all";
    private final String CATEGORY_GENERAL = "general";
    private final String CATEGORY_PHYSICAL_ACTIVITY = "physical activity";
    private final String CATEGORY_STRESS = "stress";
    private final String CATEGORY_SLEEP = "sleep";
    private final String CATEGORY_NUTRITION = "nutrition";
    private final String CATEGORY_SOCIAL = "social";
    private final String CATEGORY_CHOLESTEROL = "cholesterol";
    private final String CATEGORY_BLOOD_PRESSURE = "blood pressure";
    private final String CATEGORY_TOBACCO = "tobacco";
    private final String CATEGORY_WEIGHT = "weight";

    public ChallengesUtility() {
        TAG = getClass().getSimpleName();
        alwaysOnDates = new AlwaysOnDates();
    }

    public static boolean isTimeTeamChallenge(String getTeamChallengeDisplayTimeUnits) {
        // Exact, case-sensitive match on "minutes" or "seconds"; null gives false.
        return getTeamChallengeDisplayTimeUnits != null && (getTeamChallengeDisplayTimeUnits.equals(MEASUREMENT_IS_MINUTES) || getTeamChallengeDisplayTimeUnits.equals(MEASUREMENT_IS_SECONDS));
    }

    public static void storeChallengeDeviceConnected(Context mContext, boolean isDeviceConnected) {
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putBoolean(KEY_CHALLENGE_DEVICE_CONNECTED, isDeviceConnected);
        editor.apply();
    }

    public static boolean getChallengeDeviceConnected(Context mContext) {
        SharedPreferences prefs = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        // Returns false until storeChallengeDeviceConnected has written a value.
        return prefs.getBoolean(KEY_CHALLENGE_DEVICE_CONNECTED, false);
    }

    /**
     * An empty selection returns the input list itself, not a copy. When isIndividual is true,
     * every listed category applies regardless of its selected flag. A null challenge list yields
     * an empty result.
     */
    public static ArrayList<Challenge> getFilteredChallenges(ArrayList<Challenge> challengesModelArrayList, ArrayList<ChallengeCategory> selectedCategoriesList, boolean isIndividual) {
        ArrayList<Challenge> filteredChallengesList = new ArrayList<>();
        if (selectedCategoriesList.isEmpty()) {
            return challengesModelArrayList;
        }

        for (ChallengeCategory category : selectedCategoriesList) {
            if (category.isSelected() || isIndividual) {
                if (challengesModelArrayList == null) {
                    continue;
                }
                for (Challenge challenges : challengesModelArrayList) {
                    // Categories match ignoring case, and challenges without a category never
                    // match. A challenge is added once per matching listed category, so a repeated
                    // category repeats it.
                    if (challenges.getCategory() == null || !challenges.getCategory().equalsIgnoreCase(category.getCategory()))
                        continue;
                    filteredChallengesList.add(challenges);
                }
            }
        }
        return filteredChallengesList;
    }

    /**
     * This Method Returns The Team Member Avatar URL by concatenating the Base URL to the Team Member Image name
     *
     * @param teamMemberActorImageName Name of the Image of Team Member
     * @return TeamMember Avatar URL
     */
    public static String getAvatarURL(String teamMemberActorImageName) {
        if (teamMemberActorImageName == null || teamMemberActorImageName.isEmpty()) {
            return null;
        } else if (teamMemberActorImageName.startsWith("http")) {
            return teamMemberActorImageName;
        } else {
            return URLProvider.getProxyURL() + "/avatars/" + teamMemberActorImageName;
        }
    }

    public static boolean isValidEmail(String checkEmail) {
        // Empty text is rejected before the pattern runs, and null throws.
        return !checkEmail.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(checkEmail).matches();
    }

    public static String getCustomCorporateChallengesHeaderTitle(Context mContext) {
        String customCorporateChallengeTitle;
        // A title that is blank after trimming falls back to the default text. A non-blank title
        // is returned untrimmed.
        if (AlwaysOnConstants.memberConfiguration.getCustomChallengeTitle() != null && !AlwaysOnConstants.memberConfiguration.getCustomChallengeTitle().trim().isEmpty()) {
            customCorporateChallengeTitle = AlwaysOnConstants.memberConfiguration.getCustomChallengeTitle();
        } else {
            customCorporateChallengeTitle = mContext.getString(R.string.txt_corporate_challenges);
        }
        return customCorporateChallengeTitle;
    }

    /**
     * Adds at most PLACEHOLDER_THRESHOLD_TEAM_SIZE avatars to the row, in list order. Negative
     * right margins make neighbouring avatars overlap, and the first one overlaps further (-33
     * versus -17).
     */
    public static void handleTeamMemberAvatar(Context mContext, LinearLayout ll_team_placeholders,
                                              ArrayList<TeamMemberDetails> teamMemberDetails) {
        for (int i = 0; i < teamMemberDetails.size() && i < PLACEHOLDER_THRESHOLD_TEAM_SIZE; i++) {
            RoundedImageView imgTeamMemberAvatar = new RoundedImageView(mContext, null);
            LinearLayout.LayoutParams imgTeamMemberAvatarLayoutParams = new LinearLayout.LayoutParams(ESUtility.getPixel(mContext, 50), ESUtility.getPixel(mContext, 50));
            imgTeamMemberAvatar.setLayoutParams(imgTeamMemberAvatarLayoutParams);
            // The margins are set on the params object already attached to the view, so they still
            // take effect.
            if (i > 0) {
                imgTeamMemberAvatarLayoutParams.setMargins(0, 0, ESUtility.getPixel(mContext, -17), 0);
            } else {
                imgTeamMemberAvatarLayoutParams.setMargins(0, 0, ESUtility.getPixel(mContext, -33), 0);
            }
            ll_team_placeholders.addView(imgTeamMemberAvatar);

            // The badge is added right after its captain's avatar and pushed down by the top
            // margin of 20, so it sits beside that avatar in the row.
            if (teamMemberDetails.get(i).isCaptain()) {
                // Show captain indicator badge based on view requirement.
                ImageView captainIndicator = new ImageView(mContext);
                captainIndicator.setBackgroundResource(R.drawable.captain_indicator);
                RelativeLayout.LayoutParams indicatorLP = new RelativeLayout.LayoutParams(ESUtility.getPixel(mContext, 17), ESUtility.getPixel(mContext, 17));
                captainIndicator.setLayoutParams(indicatorLP);
                indicatorLP.setMargins(0, ESUtility.getPixel(mContext, 20), 0, 0);
                ll_team_placeholders.addView(captainIndicator);
            }
            loadTeamMemberAvatar(teamMemberDetails.get(i).getActorImageName(), imgTeamMemberAvatar);
        }
    }

    private static void loadTeamMemberAvatar(String actorImageName, RoundedImageView imgTeamMemberAvatar) {
        Glide.with(imgTeamMemberAvatar)
                .load(getAvatarURL(actorImageName))
                .placeholder(R.drawable.avatar_coach)
                .into(imgTeamMemberAvatar);
    }

    /**
     * This is to return the Filtered list only for Active Challenges
     * based on the Current date and challenge end date.
     *
     * @param mCurrentDate     Current Date
     * @param challengesModels Full list of challenges
     * @return List of ActiveChallenges whose end date is not surpassed
     */
    public ArrayList<Challenge> getActiveChallengesList(Date mCurrentDate, ArrayList<Challenge> challengesModels) {
        ArrayList<Challenge> activeChallengesList = new ArrayList<>();
        for (int i = 0; i < challengesModels.size(); i++) {
            Challenge mChallengesModel = challengesModels.get(i);
            String challengeEndDate = challengesModels.get(i).getEndDate();
            String challengeSoftCompletionDate = challengesModels.get(i).getSoftCompletionDate();

            Date mChallengeEndDate = getChallengeEndDate(challengeEndDate);
            Date mChallengeSoftCompletionDate = getChallengeSoftCompletionDate(challengeSoftCompletionDate);
            if (mChallengesModel.isParticipating() && (mCurrentDate.compareTo(mChallengeEndDate) <= 0 ||
                    mCurrentDate.compareTo(mChallengeSoftCompletionDate) <= 0)) {
                activeChallengesList.add(challengesModels.get(i));
            }
        }
        return activeChallengesList;
    }

    /**
     * Returns the first entry with teamId, or null.
     */
    public TeamLeaderboardDetails getTeamLeaderboardInfo(int teamId, ArrayList<TeamLeaderboardDetails> teamLeaderboardList) {
        for (int i = 0; i < teamLeaderboardList.size(); i++) {
            if (teamId == teamLeaderboardList.get(i).getTeamId()) {
                return teamLeaderboardList.get(i);
            }
        }
        return null;
    }

    public String getTimeMeasurementUnit(Challenge challengeDetails) {
        if (challengeDetails != null) {
            return challengeDetails.getUnitDisplayName();
        }
        // Returns an empty string for a null challenge.
        return "";
    }

    /**
     * For the user's team with average scoring, the total is divided by its member count and
     * rounded, e.g. 100 over 3 members gives 33. If the team is not found in the leaderboard list,
     * the raw total is rounded instead.
     */
    public int getTotalTeamTime(TeamChallengeLeaderboard teamChallengeLeaderboard) {
        if (teamChallengeLeaderboard != null) {
            TeamLeaderboardDetails yourTeamLeaderboard = getTeamLeaderboardInfo(teamChallengeLeaderboard.getTeamId(), teamChallengeLeaderboard.getTeamLeaderboardDetails());
            if (yourTeamLeaderboard != null) {
                if (yourTeamLeaderboard.isAverageTotalSum()) {
                    return Math.round((float) teamChallengeLeaderboard.getTeamTotal() / yourTeamLeaderboard.getTeamMemberDetails().size());
                } else {
                    return Math.round((float) teamChallengeLeaderboard.getTeamTotal());
                }
            }
        }
        return teamChallengeLeaderboard != null ? Math.round((float) teamChallengeLeaderboard.getTeamTotal()) : 0;
    }

    /**
     * Applies the same averaging to one leaderboard entry. For example, 250 over 4 members is
     * 62.5, which rounds to 63.
     */
    public int getYourLeaderboardRoundedTeamTotal(TeamLeaderboardDetails yourTeamLeaderboard) {
        if (yourTeamLeaderboard.isAverageTotalSum()) {
            return Math.round((float) yourTeamLeaderboard.getTeamLeaderBoard() / yourTeamLeaderboard.getTeamMemberDetails().size());
        } else {
            return Math.round((float) yourTeamLeaderboard.getTeamLeaderBoard());
        }
    }

    /**
     * Joins the non-zero parts with their units. For example, 135 minutes gives "2 <hour unit> 15
     * <minute unit>". A zero total shows the no-data text when isMemberDetailV2 is set, else 0
     * with the unit. Units other than minutes or seconds give an empty string.
     */
    public String getFormattedYourLeaderboardTime(int totalTime, String timeMeasurementUnits, Context mContext, boolean isMemberDetailV2) {
        String getYourLeaderboardTime = "";
        TeamChallengeTimeModel teamChallengeTimePersonalModel = getTimeModel(totalTime, timeMeasurementUnits, mContext);
        int memberPersonalHours = Integer.parseInt(teamChallengeTimePersonalModel.getHours());
        int memberPersonalMins = Integer.parseInt(teamChallengeTimePersonalModel.getMinutes());

        String getHourUnitAbbr = teamChallengeTimePersonalModel.getHoursUnit();
        String getMinuteUnitAbbr = teamChallengeTimePersonalModel.getMinutesUnit();

        // In minutes mode the seconds part is always 0, so setTimeModel picks full-word units
        // here.
        if (timeMeasurementUnits.equals(MEASUREMENT_IS_MINUTES)) {
            if (memberPersonalHours > 0 || memberPersonalMins > 0) {
                String personalHours = memberPersonalHours > 0 ? memberPersonalHours + SPACE + getHourUnitAbbr + SPACE : "";
                String personalMinutes = memberPersonalMins > 0 ? memberPersonalMins + SPACE + getMinuteUnitAbbr : "";
                getYourLeaderboardTime = personalHours + personalMinutes;
            } else {
                if (isMemberDetailV2) {
                    getYourLeaderboardTime = mContext.getString(R.string.txt_no_data);
                } else {
                    getYourLeaderboardTime = memberPersonalMins + SPACE + getMinuteUnitAbbr;
                }
            }
        } else if (timeMeasurementUnits.equals(MEASUREMENT_IS_SECONDS)) {
            int memberPersonalSeconds = Integer.parseInt(teamChallengeTimePersonalModel.getSeconds());
            String getSecondUnitAbbr = teamChallengeTimePersonalModel.getSecondsUnit();
            if (memberPersonalHours > 0 || memberPersonalMins > 0 || memberPersonalSeconds > 0) {
                String personalHours = memberPersonalHours > 0 ? memberPersonalHours + SPACE + getHourUnitAbbr + SPACE : "";
                String personalMinutes = memberPersonalMins > 0 ? memberPersonalMins + SPACE + getMinuteUnitAbbr + SPACE : "";
                String personalSeconds = memberPersonalSeconds > 0 ? memberPersonalSeconds + SPACE + getSecondUnitAbbr : "";
                getYourLeaderboardTime = personalHours + personalMinutes + personalSeconds;
            } else {
                if (isMemberDetailV2) {
                    getYourLeaderboardTime = mContext.getString(R.string.txt_no_data);
                } else {
                    getYourLeaderboardTime = memberPersonalSeconds + SPACE + getSecondUnitAbbr;
                }
            }
        }
        return getYourLeaderboardTime;
    }

    /**
     * Starts a fresh model holding the personal total. getFormattedTeamLeaderboardTime writes the
     * team total into this same instance, so this one must be called first.
     */
    public TeamChallengeTimeLeaderboardModel getFormattedPersonalLeaderboardTime(int totalTime, String timeUnit, Context mContext) {
        teamChallengeTimeLeaderboardModel = new TeamChallengeTimeLeaderboardModel();
        teamChallengeTimeLeaderboardModel.setPersonalTotal(getTimeModel(totalTime, timeUnit, mContext));
        return teamChallengeTimeLeaderboardModel;
    }

    /**
     * Adds to the model from the last getFormattedPersonalLeaderboardTime call or
     * setTeamChallengeTimeLeaderboardModel; it does not create one.
     */
    public TeamChallengeTimeLeaderboardModel getFormattedTeamLeaderboardTime(int totalTime, String timeUnit, Context mContext) {
        teamChallengeTimeLeaderboardModel.setTeamTotal(getTimeModel(totalTime, timeUnit, mContext));
        return teamChallengeTimeLeaderboardModel;
    }

    /**
     * Splits totalTime, read in the unit named by timeUnit, into hour, minute and second parts. In
     * minutes, 135 gives 2 h 15 min 0 s. In seconds, 3725 gives 1 h 2 min 5 s. Any other unit
     * gives all zeros with the seconds label.
     */
    public TeamChallengeTimeModel getTimeModel(int totalTime, String timeUnit, Context mContext) {
        int hours, minutes, seconds;
        if (timeUnit.equals(MEASUREMENT_IS_MINUTES)) {
            hours = totalTime / 60;
            minutes = totalTime % 60;
            seconds = 0;
            return setTimeModel(hours, minutes, seconds, mContext, MEASUREMENT_IS_MINUTES);
        } else if (timeUnit.equals(MEASUREMENT_IS_SECONDS)) {
            hours = totalTime / 3600;
            minutes = (totalTime % 3600) / 60;
            seconds = (totalTime % 3600) % 60;
            return setTimeModel(hours, minutes, seconds, mContext, MEASUREMENT_IS_SECONDS);
        }
        return setTimeModel(0, 0, 0, mContext, MEASUREMENT_IS_SECONDS);
    }

    /**
     * Each part is visible only when it is non-zero. Abbreviated units are used only when all
     * three parts are non-zero, otherwise full words. A value of exactly 1 takes the singular
     * form.
     */
    public TeamChallengeTimeModel setTimeModel(int hours, int minutes, int seconds, Context mContext, String timeUnit) {
        TeamChallengeTimeModel teamChallengeTimePersonalModel = new TeamChallengeTimeModel();
        teamChallengeTimePersonalModel.setHours(String.valueOf(hours));
        teamChallengeTimePersonalModel.setMinutes(String.valueOf(minutes));
        teamChallengeTimePersonalModel.setSeconds(String.valueOf(seconds));

        teamChallengeTimePersonalModel.setHoursVisible(false);
        teamChallengeTimePersonalModel.setMinutesVisible(false);
        teamChallengeTimePersonalModel.setSecondsVisible(false);

        if (hours > 0) {
            teamChallengeTimePersonalModel.setHoursVisible(true);
        }
        if (minutes > 0) {
            teamChallengeTimePersonalModel.setMinutesVisible(true);
        }
        if (seconds > 0) {
            teamChallengeTimePersonalModel.setSecondsVisible(true);
        }
        if (hours > 0 && minutes > 0 && seconds > 0) {
            teamChallengeTimePersonalModel.setHoursUnit(getAbbreviatedHourUnit(hours, mContext));
            teamChallengeTimePersonalModel.setMinutesUnit(getAbbreviatedMinuteUnit(minutes, mContext));
            teamChallengeTimePersonalModel.setSecondsUnit(getAbbreviatedSecondUnit(seconds, mContext));
        } else {
            teamChallengeTimePersonalModel.setHoursUnit(getHourUnit(hours, mContext));
            teamChallengeTimePersonalModel.setMinutesUnit(getMinuteUnit(minutes, mContext));
            teamChallengeTimePersonalModel.setSecondsUnit(getSecondUnit(seconds, mContext));
        }
        // When all parts are zero, only the seconds slot shows 0, so something is still displayed.
        // It is labelled minutes or seconds to match the challenge unit.
        if (hours == 0 && minutes == 0 && seconds == 0) {
            teamChallengeTimePersonalModel.setSeconds(String.valueOf(seconds));
            teamChallengeTimePersonalModel.setSecondsUnit(mContext.getString((timeUnit.equals(MEASUREMENT_IS_MINUTES)) ? R.string.minutes : R.string.txt_time_seconds));
            teamChallengeTimePersonalModel.setSecondsVisible(true);
        }
        return teamChallengeTimePersonalModel;
    }

    public String getHourUnit(int hour, Context mContext) {
        return mContext.getString((hour == 1) ? R.string.txt_time_hour : R.string.txt_time_hours);
    }

    public String getAbbreviatedHourUnit(int hour, Context mContext) {
        return mContext.getString((hour == 1) ? R.string.txt_time_hr : R.string.txt_time_hrs);
    }

    public String getMinuteUnit(int minute, Context mContext) {
        return mContext.getString((minute == 1) ? R.string.txt_time_minute : R.string.txt_time_minutes);
    }

    public String getAbbreviatedMinuteUnit(int minute, Context mContext) {
        return mContext.getString((minute == 1) ? R.string.txt_time_min : R.string.txt_time_mins);
    }

    public String getSecondUnit(int seconds, Context mContext) {
        return mContext.getString((seconds == 1) ? R.string.txt_time_second : R.string.txt_time_seconds);
    }

    public String getAbbreviatedSecondUnit(int seconds, Context mContext) {
        return mContext.getString((seconds == 1) ? R.string.txt_time_sec : R.string.txt_time_secs);
    }

    /**
     * This is to return the Filtered list only for Group Challenges
     * based on the Current date and challenge enroll by date.
     *
     * @param mCurrentDate     Current Date
     * @param challengesModels Full list of challenges
     * @return List of not participated Group Challenges whose enroll by date is not surpassed
     */
    public ArrayList<Challenge> getGroupChallengesList(Date mCurrentDate, ArrayList<Challenge> challengesModels) {
        ArrayList<Challenge> groupChallengesList = new ArrayList<>();

        try {
            for (int i = 0; i < challengesModels.size(); i++) {
                Challenge mChallengesModel = challengesModels.get(i);

                String challengeType = String.valueOf(mChallengesModel.getChallengeType());
                if (challengeType.equalsIgnoreCase(CORPORATE_CHALLENGE_TYPE)) {
                    String challengeEnrollByDate = mChallengesModel.getEnrollByDate();
                    Date mChallengeEnrollByDate = getChallengeEnrollByDate(challengeEnrollByDate);

                    if (!mChallengesModel.isParticipating() && mCurrentDate.compareTo(mChallengeEnrollByDate) <= 0) {
                        groupChallengesList.add(mChallengesModel);
                    }
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while reading group challenges in getGroupChallengesList");
        }
        return groupChallengesList;
    }

    /**
     * This is to return the Filtered list only for Personal Challenges
     * by excluding the challenges which are participating.
     *
     * @param challengesModels Full list of challenges
     * @return List of Personal Challenges Except which are participating
     */
    public ArrayList<Challenge> getPersonalChallengesList(ArrayList<Challenge> challengesModels) {
        ArrayList<Challenge> personalChallengesList = new ArrayList<>();

        try {
            for (int i = 0; i < challengesModels.size(); i++) {
                Challenge mChallengesModel = challengesModels.get(i);

                String challengeType = String.valueOf(mChallengesModel.getChallengeType());
                if (challengeType.equalsIgnoreCase(PERSONAL_CHALLENGE_TYPE)) {
                    if (!mChallengesModel.isParticipating()) {
                        personalChallengesList.add(mChallengesModel);
                    }
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while reading personal challenges in getPersonalChallengesList");
        }
        return personalChallengesList;
    }

    /**
     * This is to return list of categories of personal challenges
     * if the personal challenges list is not empty, else returns empty list.
     *
     * @param personalChallengesList List of personal challenges
     * @return List of Categories of Personal Challenges
     */
    public ArrayList<String> getPersonalChallengesCategoriesList(ArrayList<Challenge> personalChallengesList) {
        ArrayList<String> personalChallengesCategoriesList = new ArrayList<>();

        try {
            for (int i = 0; i < personalChallengesList.size(); i++) {
                Challenge mChallengesModel = personalChallengesList.get(i);
                personalChallengesCategoriesList.add(mChallengesModel.getCategory());
            }

            HashSet<String> personalChallengesCategoriesSet = new HashSet<>(personalChallengesCategoriesList);
            personalChallengesCategoriesList = new ArrayList<>(personalChallengesCategoriesSet);
            Collections.sort(personalChallengesCategoriesList, (first, second) -> first.compareToIgnoreCase(second));

            if (personalChallengesCategoriesList.size() > 1) {
                personalChallengesCategoriesList.add(0, "All");
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while reading personal challenges in getPersonalChallengesList");
        }
        return personalChallengesCategoriesList;
    }

    /**
     * This is to return list of categories in the form
     * of challenge categories list.
     *
     * @param mContext   Application Context
     * @param catsAsList List of categories
     * @return List of Categories of Challenges Object
     */
    public ArrayList<ChallengeCategory> getChallengeCategoriesList(Context mContext, ArrayList<String> catsAsList) {
        // Keeps the input order and pairs each display name with its raw API value.
        ArrayList<ChallengeCategory> challengeCategoriesList = new ArrayList<>();

        for (String category : catsAsList) {
            challengeCategoriesList.add(new ChallengeCategory(getDisplayNameOfCategory(mContext, category), category));
        }
        return challengeCategoriesList;
    }

    /**
     * This is to get the Completed Date of the challenge.
     *
     * @param model    Challenge Object
     * @param mContext Application Context
     * @return Date of Challenge Completion
     */
    public String getCompletedChallengeDate(Challenge model, Context mContext) {
        String challengeEndDate = "";
        String getPrefixComplete;
        // Team challenges get the completed prefix and others the participated prefix. If date
        // formatting throws, an empty string is returned.
        if (model.isTeamChallenge()) {
            getPrefixComplete = mContext.getString(R.string.txt_completed);
        } else {
            getPrefixComplete = mContext.getString(R.string.participated);
        }

        try {
            challengeEndDate = getPrefixComplete + " " + getAlwaysOnDates().displayDate(mContext, "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy", model.getEndDate());
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }
        return challengeEndDate;
    }

    /**
     * Successfully Completed text followed by the challenge end date.
     *
     * @param endDate  Challenge end date
     * @param mContext Application Context
     * @return Date of Challenge Completed
     */
    public String getSuccessfullyCompletedText(String endDate, Context mContext) {
        String getPrefixSuccessComplete = mContext.getString(R.string.successfully_completed);
        return getPrefixSuccessComplete + " " + getAlwaysOnDates().displayDate(mContext, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy", endDate);
    }

    /**
     * This is to get the Display Name of the Categories.
     *
     * @param mContext                Application Context
     * @param categoryNameAsApiString Category name as received from the API
     * @return Display Name of the corresponding Category
     */
    public String getDisplayNameOfCategory(Context mContext, String categoryNameAsApiString) {
        // Matching is on the lowercased API value, which is why the category constants are lower
        // case. Unknown categories are shown as received, and a null name throws.
        switch (categoryNameAsApiString.toLowerCase()) {
            case CATEGORY_RECOMMENDED:
                return mContext.getString(R.string.txt_recommended);
            case CATEGORY_VIEW_ALL:
                return mContext.getString(R.string.text_view_all);
            case CATEGORY_GENERAL:
                return mContext.getString(R.string.txt_category_general);
            case CATEGORY_PHYSICAL_ACTIVITY:
                return mContext.getString(R.string.txt_category_physical_activity);
            case CATEGORY_SLEEP:
                return mContext.getString(R.string.txt_category_sleep);
            case CATEGORY_NUTRITION:
                return mContext.getString(R.string.txt_category_nutrition);
            case CATEGORY_SOCIAL:
                return mContext.getString(R.string.txt_category_social);
            case CATEGORY_WEIGHT:
                return mContext.getString(R.string.txt_category_weight);
            case CATEGORY_STRESS:
                return mContext.getString(R.string.txt_category_stress);
            case CATEGORY_CHOLESTEROL:
                return mContext.getString(R.string.txt_category_cholesterol);
            case CATEGORY_BLOOD_PRESSURE:
                return mContext.getString(R.string.txt_category_blood_pressure);
            case CATEGORY_TOBACCO:
                return mContext.getString(R.string.txt_category_tobacco);
            default:
                return categoryNameAsApiString;
        }
    }

    /**
     * Expands the evaluated data to one entry per calendar day from start date to end date. Each
     * day without an evaluation gets an untracked entry with a false value.
     */
    public ArrayList<RuleEvaluatedData> getRuleEvaluatedDataList(Challenge model) throws ParseException {
        String[] addAllDatesBetweenDatesList = {new AlwaysOnDates().getDateInFormat(model.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"),
                new AlwaysOnDates().getDateInFormat(model.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")};

        List<String> list = Arrays.asList(getAllDatesBetweenDates(addAllDatesBetweenDatesList, "yyyy-MM-dd"));
        ArrayList<RuleEvaluatedData> ruleEvaluatedDataList = model.getRuleEvaluatedData();
        // This is taken before any insertion, so the lookups compare only against days that were
        // actually evaluated.
        ArrayList<String> ruleEvaluatedDataDatesList = getRuleBasedDateList(model);
        for (int i = 0; i < list.size(); i++) {

            RuleEvaluatedData ruleEvaluatedData = new RuleEvaluatedData();
            // Each missing day is inserted at its day index i. The result stays in calendar order
            // only while the existing entries are sorted by date and fall inside the start-to-end
            // range. Entries go into the list returned by getRuleEvaluatedData, and that same list
            // is returned.
            if (!ruleEvaluatedDataDatesList.contains(list.get(i)) && !(ruleEvaluatedDataDatesList.contains(list.get(i).substring(0, 10)))) {
                ruleEvaluatedData.setEvaluatedDate(list.get(i));
                ruleEvaluatedData.setValue(false);
                ruleEvaluatedData.setTracked(false);
                ruleEvaluatedDataList.add(i, ruleEvaluatedData);
            }
        }
        return ruleEvaluatedDataList;
    }

    /**
     * Returns the yyyy-MM-dd part of each evaluated entry, in the same order as
     * getRuleEvaluatedData.
     */
    ArrayList<String> getRuleBasedDateList(Challenge model) {
        ArrayList<String> dateList = new ArrayList<>();
        for (int i = 0; i < model.getRuleEvaluatedData().size(); i++) {
            dateList.add(new AlwaysOnDates().getDateInFormat(model.getRuleEvaluatedData().get(i).getEvaluatedDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
        }
        return dateList;
    }

    /**
     * This is to get the Selected Categories of List of ChallengeCategories.
     *
     * @param challengeCategories List of Challenge Categories
     * @return List of all Selected Categories from the Challenge Categories
     */
    public ArrayList<ChallengeCategory> getSelectedCategoriesList(ArrayList<ChallengeCategory> challengeCategories) {
        ArrayList<ChallengeCategory> selectedCategories = new ArrayList<>();
        for (ChallengeCategory category : challengeCategories) {
            if (category.isSelected()) {
                selectedCategories.add(category);
            }
        }
        return selectedCategories;
    }

    /**
     * This is to convert the parameter challengeStartDate to Date type
     *
     * @param challengeStartDate Challenge Start Date
     * @return Date of type Date Object
     */
    public Date getChallengeStartDate(String challengeStartDate) {
        try {
            return new AlwaysOnDates().convertStringToDate(challengeStartDate, "yyyy-MM-dd");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getChallengeStartDate");
        }
        return new Date();
    }

    /**
     * This is to convert the parameter challengeEndDate to Date type
     *
     * @param challengeEndDate Challenge End Date
     * @return Date of type Date Object
     */
    public Date getChallengeEndDate(String challengeEndDate) {
        try {
            return new AlwaysOnDates().convertStringToDate(challengeEndDate, "yyyy-MM-dd");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getChallengeEndDate");
        }
        return new Date();
    }

    /**
     * This is to convert the parameter ChallengeSoftCompletionDate to Date type
     *
     * @param challengeSoftCompletionDate Challenge Soft Completion Date
     * @return Date of type Date Object
     */
    public Date getChallengeSoftCompletionDate(String challengeSoftCompletionDate) {
        try {
            return new AlwaysOnDates().convertStringToDate(challengeSoftCompletionDate, "yyyy-MM-dd");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getChallengeSoftCompletionDate");
        }
        return new Date();
    }

    /**
     * This is to convert the parameter challengeHardCompletionDate to challengeHardCompletionDate in given date format.
     *
     * @param myContext                  Application Context
     * @param challengeHardCompletionDate Challenge Hard Completion date
     * @return date of Hard Completion of challenge
     */
    public String getChallengeHardCompletionDate(Context myContext, String challengeHardCompletionDate) {
        return getChallengeHardCompletionDate(myContext, challengeHardCompletionDate, "MMMM dd, yyyy");
    }

    /**
     * This is to convert the parameter challengeHardCompletionDate to challengeHardCompletionDate in given date format.
     *
     * @param myContext                  Application Context
     * @param challengeHardCompletionDate Challenge Hard Completion date
     * @param RequiredFormat             Date Format Required
     * @return date of Hard Completion of challenge
     */
    public String getChallengeHardCompletionDate(Context myContext, String challengeHardCompletionDate, String RequiredFormat) {

        // Returns null when the year is not valid, the date has passed, or anything throws.
        try {
            if (getAlwaysOnDates().isValidYear(challengeHardCompletionDate) &&
                    !isHardCompletionDateOver(challengeHardCompletionDate)) {
                return getRecommendedHardCompletionDate(myContext, RequiredFormat, challengeHardCompletionDate);
            }

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getChallengeHardCompletionDate");
        }
        return null;
    }


    /**
     * The date is parsed as yyyy-MM-dd, so it holds the start of its day and already counts as
     * over during that same day. A string that fails to parse becomes a time taken after
     * currentDate, so it never counts as over.
     */
    public boolean isHardCompletionDateOver(String strHardCompletionDate) {
        Date currentDate = Calendar.getInstance().getTime();
        Date hardCompletionDate = getChallengeSoftCompletionDate(strHardCompletionDate);
        if (hardCompletionDate.before(currentDate)) {
            return true;
        } else {
            return false;
        }
    }

    public String getRecommendedHardCompletionDate(Context myContext, String outputDateFormat, String challengeHardCompletionDate) {
        return alwaysOnDates.displayDate(myContext, "yyyy-MM-dd'T'HH:mm:ss",
                outputDateFormat, challengeHardCompletionDate);
    }

    /**
     * When the field is null, a new instance is returned on each call and is not kept.
     */
    public AlwaysOnDates getAlwaysOnDates() {
        if (alwaysOnDates == null) {
            return new AlwaysOnDates();
        }
        return alwaysOnDates;
    }

    /**
     * This is to convert the parameter challengeEnrollByDate to Date type
     *
     * @param challengeEnrollByDate Challenge Enroll By Date
     * @return Date of type Date Object
     */
    public Date getChallengeEnrollByDate(String challengeEnrollByDate) {
        try {
            return new AlwaysOnDates().convertStringToDate(challengeEnrollByDate, "yyyy-MM-dd");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getChallengeEnrollByDate");
        }
        return new Date();
    }

    /**
     * This is to convert the parameter challengeEnrollmentStartDate to Date type
     *
     * @param challengeEnrollmentStartDate Challenge Enrollment Start Date
     * @return Date of type Date Object
     */
    public Date getChallengeEnrollmentStartDate(String challengeEnrollmentStartDate) {
        try {
            return new AlwaysOnDates().convertStringToDate(challengeEnrollmentStartDate, "yyyy-MM-dd");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getChallengeEnrollByDate");
        }
        return new Date();
    }

    /**
     * This is to return the index of current day with/without
     * grace period of the challenge
     *
     * @param challengesObject Challenge Object
     * @return int current day including/excluding grace period
     */
    public int getCurrentDayInChallenge(Challenge challengesObject) {

        return challengesObject.getDaysElapsed();
    }

    /**
     * This is to return the number of days elapsed in the challenge.
     *
     * @param challengesObject Challenge Object
     * @return int days elapsed
     */
    public int getCurrentDayWithOrWithoutGracePeriod(Challenge challengesObject) {
        return challengesObject.getDaysElapsed();
    }

    /**
     * This is to get the total number of the days in the challenge.
     *
     * @param challengesObject Challenge Object
     * @return int total number of days
     */
    public int getTotalDurationOfChallenge(Challenge challengesObject) {
        return challengesObject.getTotalDays();
    }

    /**
     * This is to return if this is the last day of the challenge or not
     *
     * @param challengesObject Challenge Object
     * @return isLastDayOfChallenge
     */
    public boolean isLastDayOfChallenge(Challenge challengesObject) {
        // True only when days elapsed equals the total; a count past the end gives false.
        int totalChallengeDays = challengesObject.getTotalDays();
        int currentDay = challengesObject.getDaysElapsed();
        return (currentDay == totalChallengeDays);
    }

    /**
     * To check whether to show points layout or not at completed challenge layout
     *
     * @param isCompletedChallenge is challenge is completed or not
     * @param challenge            active/completed challenge
     * @return true/false
     */
    public boolean isShowPointsLayout(boolean isCompletedChallenge, Challenge challenge) {
        boolean isShowPoints;
        if (isCompletedChallenge) {
            isShowPoints = AlwaysOnConstants.memberConfiguration.getEnable_lifepoints() &&
                    ((challenge.getIncentiveType() != null && !challenge.getIncentiveType().isEmpty() && challenge.getIncentiveValue() >= 0)
                            || (challenge.getBadgeURL() != null && !challenge.getBadgeURL().isEmpty())); // show lifepoints layout if config is enabled and lifepoints/badge values present in active details
        } else {
            isShowPoints = AlwaysOnConstants.memberConfiguration.getEnable_lifepoints() &&
                    ((challenge.getIncentiveType() != null && !challenge.getIncentiveType().isEmpty() && challenge.getIncentiveValue() > 0)
                            || (challenge.getBadgeURL() != null && !challenge.getBadgeURL().isEmpty())); // show lifepoints layout if config is enabled and lifepoints/badge values present in active details
        }
        return isShowPoints;
    }

    /**
     * To round Value
     *
     * @return int rounded value
     * @throws NumberFormatException throws exception
     */
    public int getRoundedValue(String strValue) throws NumberFormatException {
        return (int) Math.round(Double.parseDouble(strValue));
    }

    /**
     * To format the number
     *
     * @return String rounded formatted value
     */
    public String getRoundedFormattedValue(String strValue) {
        try {
            return formatNumber(String.valueOf(getRoundedValue(strValue)),true);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting rounded, formatted value!");
            return DSGPUtility.getEMPTY_DATA();
        }
    }

    /**
     * To show progress verbiage
     *
     * @param strCurrentData             -currently completed value for goal based challenge
     * @param strMemberChallengeTarget   - total target value for goal based challenge
     * @return String verbiage which will be shown as progress status
     */
    public String getProgressVerbiage(Context context, String strCurrentData, String strMemberChallengeTarget) {
        String progressVerbiage="";
        if(!strMemberChallengeTarget.equalsIgnoreCase("0")){
            progressVerbiage =  context.getString(R.string.str_track_status, getRoundedFormattedValue(strCurrentData), getRoundedFormattedValue(strMemberChallengeTarget));
        }else{
            progressVerbiage = strMemberChallengeTarget;
        }
        return progressVerbiage;
    }

    /**
     * To check challenge is goal based or not
     *
     * @return boolean isGoalBasedChallenge
     */
    public boolean isGoalBasedChallenge(Challenge challengesObject) {
        boolean isGoalBased = false;
        if (challengesObject.getTargetDataValue() != null && !challengesObject.getTargetDataValue().equalsIgnoreCase("null") &&
                !challengesObject.getTargetDataValue().isEmpty() && !(Double.parseDouble(challengesObject.getTargetDataValue()) <= 0)) {
            isGoalBased = true;
        }
        return isGoalBased;
    }

    /**
     * This is to format the Number passed from the String to a Decimal
     * Format of three decimals ex: #,###,###,###.###
     *
     * @param strValue The String that needs to be formatted
     * @return formatted Value of the String to Decimal
     */
    public String formatNumber(String strValue) {
        if (strValue != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###.###");
            Double value = Double.parseDouble(strValue);
            return decimalFormat.format(value);
        }
        return DSGPUtility.getEMPTY_DATA();
    }

    /**
     * This is to format the number with/without comma
     *
     * @param value        value to be formatted
     * @param isWithComma  with or without comma
     * @return formatted Value of the String to Decimal
     */
    public String formatNumber(String value, boolean isWithComma) {
        try {
            if ((value != null) && !value.isEmpty() && !value.equals(".")) {
                String formatPattern = "###.###";
                if (isWithComma) {
                    formatPattern = "#,###,###,###.###";
                }
                DecimalFormat decimalFormat = new DecimalFormat(formatPattern);
                Double number = Double.parseDouble(value);
                return decimalFormat.format(number);
            }
        } catch (NumberFormatException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while formatting the number");
        }
        return DSGPUtility.getEMPTY_DATA();
    }

    /**
     * This is to get success days
     *
     * @return int number of success days count
     */
    public int getSuccessDaysOfChallenge(Challenge challengesObject) {
        // Counts only entries whose value is true.
        int successDays = 0;
        for (int i = 0; i < challengesObject.getRuleEvaluatedData().size(); i++) {
            if (challengesObject.getRuleEvaluatedData().get(i).isValue()) {
                successDays++;
            }
        }
        return successDays;
    }

    /**
     * This is to return total countFor DA days. It is depending up on the total days of the challenge in groups of ten.
     *
     * @param challengesObject challenge object
     * @return to get the total count totalDays in groups of ten
     */
    public int getTotalCount(Challenge challengesObject) {
        int totalCount = getTotalDurationOfChallenge(challengesObject) / 10;
        if ((getTotalDurationOfChallenge(challengesObject) % 10) > 0) {
            totalCount = totalCount + 1;
        }
        return totalCount;
    }

    /**
     * This is to Store selected challenge object to SharedPreferences.
     *
     * @param mContext         Application Context
     * @param challengesObject Selected Challenge Object
     */
    public void storeSelectedChallengeToSharedPreferences(Context mContext, Challenge challengesObject) {
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // a following read sees the new value.
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        Gson gson = new Gson();
        String selectedChallengeString = gson.toJson(challengesObject);
        editor.putString(AlwaysOnConstants.SELECTED_CHALLENGE_OBJECT, selectedChallengeString);
        editor.apply();
    }

    /**
     * This is to get the selected challenge object from SharedPreferences.
     *
     * @param mContext Application Context
     * @return Selected Challenge Object from the SharedPreferences
     */
    public Challenge getSelectedChallengeFromSharedPreferences(Context mContext) {
        SharedPreferences prefs = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        Gson gson = new Gson();
        String selectedChallengeString = prefs.getString(AlwaysOnConstants.SELECTED_CHALLENGE_OBJECT, "");
        return gson.fromJson(selectedChallengeString, Challenge.class);
    }

    /**
     * This is to return the all dates between two days.
     * The array will contain start date as a first element and end date as a last element.
     *
     * @param addAllDatesBetweenDatesList dates list to get all dates between two dates
     * @param dateFormat                  dateFormat to be applied to the dates
     * @return String array of dates between two days
     * @throws ParseException If Parse Exception occurs
     */
    public String[] getAllDatesBetweenDates(String[] addAllDatesBetweenDatesList, String dateFormat) throws ParseException {

        // A null or empty array is returned as it is. A single date yields a one-element array.
        if (addAllDatesBetweenDatesList == null || addAllDatesBetweenDatesList.length < 1) {
            return addAllDatesBetweenDatesList;
        }

        // Parsing and formatting in UTC keeps every day exactly MILLIS_PER_DAY long, so stepping
        // by that constant never skips or repeats a date across a daylight-saving change.
        SimpleDateFormat exitedInDateFormat = new SimpleDateFormat(dateFormat);
        exitedInDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        long minDate = Long.MAX_VALUE;
        long maxDate = Long.MIN_VALUE;

        // Input order does not matter, because only the earliest and latest parsed dates bound the
        // range. Any dates between them add nothing.
        for (String date : addAllDatesBetweenDatesList) {
            long currentDate = exitedInDateFormat.parse(date).getTime();
            if (minDate > currentDate) {
                minDate = currentDate;
            }

            if (maxDate < currentDate) {
                maxDate = currentDate;
            }
        }

        // This is an inclusive count of calendar days. For example, two dates two days apart give
        // 2 + 1 = 3 entries.
        final int N = (int) ((maxDate - minDate) / MILLIS_PER_DAY + 1L);
        final String[] res = new String[N];

        long day = minDate;
        int i = 0;

        while (i < N) {
            final Date dateObj = new Date(day);
            res[i] = exitedInDateFormat.format(dateObj);
            i++;
            day += MILLIS_PER_DAY;
        }
        return res;
    }

    /** Method to set mClickable to anchored text */
    public void makeLinkClickable(final Context mContext, SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Intent intent =new Intent(mContext, EngagementStreamInAppBrowserView.class);
                intent.putExtra("URL", span.getURL());
                mContext.startActivity(intent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * This method is to set the text views to anchored html text
     */
    public void setTextViewHTML(Context mContext, TextView text, String html) {
        CharSequence sequence = ESUtility.getSpannedFromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(mContext, strBuilder, span);
        }
        text.setText(strBuilder);
        // Linkify adds links for plain-text URLs, emails and phone numbers and drops any remaining
        // URLSpans. Anchors from the HTML survive because they are ClickableSpans by now. Without
        // LinkMovementMethod, no span receives taps.
        Linkify.addLinks(text, Linkify.ALL);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * This method is to convert string to TeamChallengeLeaderboard Model and return TeamChallengeLeaderboard Model objects
     */

    public TeamChallengeLeaderboard extractTeamChallengeLeaderboardDetails(String activeChallengeAPIResult) {
        TeamChallengeLeaderboard teamChallengeLeaderboard = new TeamChallengeLeaderboard();
        try {
            Gson gson = new Gson();
            teamChallengeLeaderboard = gson.fromJson(activeChallengeAPIResult, TeamChallengeLeaderboard.class);
            if (null == teamChallengeLeaderboard) {
                teamChallengeLeaderboard = new TeamChallengeLeaderboard();
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error while Mapping the Leaderboard!");
        }
        return teamChallengeLeaderboard;
    }

    /**
     * This method is to convert string to TeamChatDetail Model and return TeamChatDetail Model objects
     */

    public TeamChatDetail extractTeamChatDetail(String chatDetail) {
        // A mapping failure returns an empty TeamChatDetail, but empty input returns null from
        // Gson.
        TeamChatDetail teamChatDetail = new TeamChatDetail();
        try {
            Gson gson = new Gson();
            teamChatDetail = gson.fromJson(chatDetail, TeamChatDetail.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error while Mapping the TeamChatDetail!");
        }
        return teamChatDetail;
    }

    /**
     * This method is to get only top 4  LeaderBoard team list
     */
    public ArrayList<TeamLeaderboardDetails> getThresholdLeaderBoardTeams(ArrayList<TeamLeaderboardDetails> arrayListLeaderBoardTeams) {
        // Returns a copy of at most the first four teams; an empty list gives an empty copy.
        int itemsLeaderBoardCount = 4;
        int leaderBoardItemStartIndex = 0;
        int leaderBoardItemSize = arrayListLeaderBoardTeams.size();

        int leaderBoardItemEndIndex = Math.min(itemsLeaderBoardCount, leaderBoardItemSize);
        return getLeaderBoardDetailsForItemIndex(arrayListLeaderBoardTeams, leaderBoardItemStartIndex, leaderBoardItemEndIndex);
    }

    public ArrayList<TeamLeaderboardDetails> getLeaderBoardDetailsForItemIndex(ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderBoardDetailTotal,
                                                                               int leaderBoardItemStartIndex, int leaderBoardItemEndIndex) {
        // Copies the range from the start index inclusive to the end index exclusive, so later
        // additions or removals on either list do not affect the other. Indices outside the list
        // throw.
        return (new ArrayList<>(arrayListTeamLeaderBoardDetailTotal.subList(leaderBoardItemStartIndex, leaderBoardItemEndIndex)));
    }

    int getMyTeamIndex(int teamId, ArrayList<TeamLeaderboardDetails> teamMemberDetails) {
        // Index of the first team with teamId, or -1 when there is none.
        int userTeamIndex = -1;
        for (int i = 0; i < teamMemberDetails.size(); i++) {
            if (teamMemberDetails.get(i).getTeamId() == (teamId)) {
                userTeamIndex = i;
                return userTeamIndex;
            }
        }
        return userTeamIndex;
    }

    /**
     * to move user team leaderboard at top in case it is sharing ranks with other teams
     */
    public void showMyTeamAtTopInSharedRankTeam(int teamId, ArrayList<TeamLeaderboardDetails> teamMemberDetails) {
        int userTeamIndex = getMyTeamIndex(teamId, teamMemberDetails);
        if (userTeamIndex < 0) {
            return;
        }
        int userTeamRank = teamMemberDetails.get(userTeamIndex).getTeamRank();
        int startIndex = userTeamIndex;
        // Walks upward while the rank matches, stopping at the first team of the user's tie group.
        for (int itemCount = userTeamIndex - 1; itemCount >= 0; itemCount--) {
            int rank = teamMemberDetails.get(itemCount).getTeamRank();
            if (rank != userTeamRank) {
                break;
            }
            startIndex = itemCount;
        }
        if (startIndex != userTeamIndex) {
            TeamLeaderboardDetails userTeamDetails = teamMemberDetails.get(userTeamIndex);
            LinkedList<TeamLeaderboardDetails> linkedList = new LinkedList<>(teamMemberDetails);
            // Inserting first shifts the user's original entry down by one, hence the removal at
            // userTeamIndex + 1. For example, ranks 1,2,2,2 with the user at index 3 give
            // startIndex 1 and the order A, U, B, C.
            linkedList.add(startIndex, userTeamDetails);
            linkedList.remove(userTeamIndex + 1);

            // The caller's list is rewritten in place, so every holder of that list sees the new
            // order.
            teamMemberDetails.clear();
            teamMemberDetails.addAll(linkedList);
            linkedList.clear();
        }
    }

    public TeamMemberDetails getUserTeam(ArrayList<TeamMemberDetails> teamMemberDetails, Context mContext) {
        // Returns the first member whose user GUID equals the signed-in user's id, or null.
        TeamMemberDetails userTeam = null;
        for (int i = 0; i < teamMemberDetails.size(); i++) {
            if (ESUtility.getUserId(mContext).equals(teamMemberDetails.get(i).getUserGuid())) {
                userTeam = teamMemberDetails.get(i);
                return userTeam;
            }
        }
        return userTeam;
    }

    public void setAlwaysOnDates(AlwaysOnDates testDates) {
        this.alwaysOnDates = testDates;
    }
    public void setTeamChallengeTimeLeaderboardModel(TeamChallengeTimeLeaderboardModel testInput) {
        this.teamChallengeTimeLeaderboardModel = testInput;
    }
}
