/*
 * Holds one challenge record whose fields Gson fills from the JSON keys named in the annotations,
 * and which moves between Android components as a Parcelable. The parcel constructor and
 * writeToParcel walk the same fields in the same order, so the two must always change together. An
 * Incentive object is built lazily by getIncentive, either from the single element of the
 * incentives list or from the flat incentive fields, and is then cached in a field. Many setters
 * update their own field and also push the value into that cached object, while several getters
 * replace null, zero or empty values with display defaults.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.BadgeDetail;
import com.drasatia.alwayson.features.dashboard.data.remote.mappers.RemoteMappersKt;
import com.drasatia.alwayson.features.dashboard.data.remote.models.BadgeDetailResponse;
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse;

import java.util.ArrayList;

/**
 * Gson fills these fields by reflection, so each SerializedName string must match the server's
 * JSON key exactly; renaming a Java field is harmless, but changing an annotation string changes
 * which key is read.
 */
public class Challenge implements Parcelable {
    @SerializedName("Guid")
    private String guid;

    @SerializedName("ChallengeTemplateGuid")
    private String challengeTemplateGuid;

    @SerializedName("Id")
    private int instanceId;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("EnrollmentStartDate")
    private String enrollmentStartDate;

    @SerializedName("EnrollByDate")
    private String enrollByDate;

    @SerializedName("IsParticipating")
    private boolean isParticipating;

    @SerializedName("IsAllowedToParticipate")
    private boolean isAllowedToParticipate;

    @SerializedName("ParticipationCriteria")
    private String participationCriteria;

    @SerializedName("HasStandings")
    private boolean hasStandings;

    @SerializedName("TotalParticipants")
    private int totalParticipants;

    /**
     * Nullable so that a missing standing can be told apart from a number; getStanding shows both
     * null and 0 as "--".
     */
    @SerializedName("Standing")
    private Integer standing;

    @SerializedName("Progress")
    private String progress;

    @SerializedName("ChallengeType")
    private int challengeType;

    /**
     * Left null when the JSON omits it, in which case getTrackerSourceType reports 1.
     */
    @SerializedName("TrackerSourceType")
    private Integer trackerSourceType;

    /**
     * Has no SerializedName, so the key Gson uses comes from its field naming policy; it is
     * parceled as a plain int.
     */
    private int SharedWithConnectionStatus;

    @SerializedName("Category")
    private String category;

    @SerializedName("IncentiveType")
    private String incentiveType;

    /**
     * Boxed, so it may be null; getDuration then returns the four-letter text "null", because
     * String.valueOf takes the Object overload.
     */
    @SerializedName("Duration")
    private Integer duration;

    @SerializedName("TotalDays")
    private int totalDays;

    @SerializedName("DaysRemaining")
    private int daysRemaining;

    @SerializedName("DaysElapsed")
    private int daysElapsed;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("SoftCompletionDate")
    private String softCompletionDate;

    @SerializedName("HardCompletionDate")
    private String hardCompletionDate;

    @SerializedName("IncentiveDistributionDate")
    private String incentiveDistributionDate;

    @SerializedName("LocaleId")
    private Integer localeId;

    @SerializedName("TrackerGuid")
    private String trackerGuid;

    /**
     * Drives isTeamChallenge: any value above 1 counts as a team challenge, so 0 and 1 both mean
     * individual.
     */
    @SerializedName("MaxParticipatingTeams")
    private int maxParticipatingTeams;

    @SerializedName("TotalActiveTeams")
    private int totalActiveTeam;

    @SerializedName("TeamFirstSuccessfulActionId")
    private String teamFirstSuccessfulActionId;

    @SerializedName("TeamSecondSuccessfulActionId")
    private String teamSecondSuccessfulActionId;

    @SerializedName("TeamThirdSuccessfulActionId")
    private String teamThirdSuccessfulActionId;

    @SerializedName("IndividualFirstSuccessfulActionId")
    private String individualFirstSuccessfulActionId;

    @SerializedName("IndividualSecondSuccessfulActionId")
    private String individualSecondSuccessfulActionId;

    @SerializedName("IndividualThirdSuccessfulActionId")
    private String individualThirdSuccessfulActionId;

    @SerializedName("LeaderBoardTypeId")
    private String leaderBoardTypeId;

    @SerializedName("MinMembersPerTeam")
    private int minMembersPerTeam;

    @SerializedName("MaxMembersPerTeam")
    private int maxMembersPerTeam;

    /**
     * A value of 2 makes isRuleBasedChallenge return true.
     */
    @SerializedName("ChallengeGoalTypeId")
    private int challengeGoalTypeId;

    @SerializedName("GoalSuccessCount")
    private int goalSuccessCount;

    @SerializedName("PrimaryMeasurementId")
    private int primaryMeasurementId;

    @SerializedName("IsMinutesUnit")
    private boolean isMinutesUnit;

    @SerializedName("IsSecondUnit")
    private boolean isSecondUnit;

    @SerializedName("CompanyChallengeText")
    private String companyChallengeText;

    /**
     * When this list holds exactly one entry, getIncentive builds the Incentive from that entry
     * instead of from the flat fields below; the list is also passed to getDualIncentiveValue on
     * every build.
     */
    @SerializedName("Incentives")
    private ArrayList<IncentiveResponse> incentives;

    /**
     * Kept in response form; getIncentive and setBadgeDetail convert it into a BadgeDetail built
     * from its id, name, description, URL and class.
     */
    @SerializedName("BadgeDetail")
    private BadgeDetailResponse badgeDetail;

    /**
     * A value of 0 makes getIncentiveDistributionDate overwrite incentiveDistributionDate with its
     * fallback date.
     */
    @SerializedName("IncentiveValue")
    private int incentiveValue;

    @SerializedName("IncentiveTypeName")
    private String incentiveTypeName;

    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;

    @SerializedName("BackgroundColor")
    private BackGroundColor backGroundColor;

    @SerializedName("Description")
    private String description;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("DisplayOrder")
    private int displayOrder;

    /**
     * Stored as received; getImagePath turns backslashes into forward slashes on every read.
     */
    @SerializedName("ImagePath")
    private String imagePath;

    @SerializedName("Title")
    private String title;

    @SerializedName("Tooltip")
    private String tooltip;

    @SerializedName("IsComplete")
    private boolean isComplete;

    @SerializedName("NextAvailableDate")
    private String nextAvailableDate;

    @SerializedName("IsLockedForGatekeeper")
    private boolean isLockedForGateKeeper;

    @SerializedName("GateKeeperText")
    private String gateKeeperText;

    @SerializedName("BadgeIcon")
    private String badgeIcon;

    @SerializedName("BadgeId")
    private Integer badgeId;

    @SerializedName("BadgeUrl")
    private String badgeURL;

    @SerializedName("CanEarn")
    private boolean canEarn;

    @SerializedName("CanEarnText")
    private String canEarnText;

    @SerializedName("IsCompletedPointsAwarded")
    private boolean isCompletedPointsAwarded;

    @SerializedName("IsEfi")
    private boolean isEfi;

    @SerializedName("EfiValue")
    private String efiValue;

    @SerializedName("DualIncentiveValue")
    private String dualIncentiveValue;

    @SerializedName("IncentiveIndicatorText")
    private String incentiveIndicatorText;

    @SerializedName("FrequencyName")
    private String frequencyName;

    @SerializedName("CapValue")
    private int capValue;

    @SerializedName("NextAvailableConditionDisplayText")
    private String nextAvailableConditionDisplayText;

    @SerializedName("IncentiveTypeId")
    private String incentiveTypeId;

    @SerializedName("PrerequisiteAwardDisplayText")
    private String prerequisiteAwardDisplayText;

    @SerializedName("AwardMet")
    private boolean awardMet;

    @SerializedName("IncentiveNextAvailableText")
    private String incentiveNextAvailableText;

    @SerializedName("HideFrequency")
    private boolean hideFrequency;

    @SerializedName("Avatar")
    private String avatar;

    @SerializedName("Frequency")
    private Integer frequency;

    /**
     * Nullable, like dataValue below; both getters render null and zero as the text "0".
     */
    @SerializedName("TargetDataValue")
    private Double targetDataValue;

    @SerializedName("DataValue")
    private Double dataValue;

    @SerializedName("UnitDisplayName")
    private String unitDisplayName;

    /**
     * May be null after deserialization; the getter hides that by returning an empty list.
     */
    @SerializedName("RuleEvaluatedData")
    private ArrayList<RuleEvaluatedData> ruleEvaluatedData;

    @SerializedName("BadgeName")
    private String badgeName;

    @SerializedName("GoalProgressPercent")
    private Integer goalProgressPercent;

    @SerializedName("IsInValidGoalBased")
    private Boolean isInValidGoalBased;

    /**
     * Three-valued: isTeamChallengeTOSAccepted treats null as false, while
     * getTeamChallengeTOSAccepted returns the null unchanged.
     */
    @SerializedName("HasAcceptedTeamChallengeTOS")
    private Boolean isTeamChallengeTOSAccepted;

    /**
     * Cache for getIncentive; it starts null and is built on the first call, either directly or
     * through one of the forwarding setters. It has no SerializedName and is written to the
     * parcel, so a restored copy keeps the same state.
     */
    private Incentive incentive = null;

    /**
     * Boolean.TRUE.equals avoids unboxing a null, which would throw; null and false both give
     * false.
     */
    public boolean isTeamChallengeTOSAccepted() {
        return Boolean.TRUE.equals(isTeamChallengeTOSAccepted);
    }

    /**
     * Primitive overload; the Boolean overload further down is chosen instead for a null literal
     * or a Boolean variable, and only that one can store null.
     */
    public void setTeamChallengeTOSAccepted(boolean teamChallengeTOSAccepted) {
        isTeamChallengeTOSAccepted = teamChallengeTOSAccepted;
    }

    public Challenge() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A parcel has no field
     * names, so inserting, removing or reordering a line on one side without the other shifts
     * every later read onto the wrong bytes.
     */
    protected Challenge(Parcel in) {
        guid = in.readString();
        challengeTemplateGuid = in.readString();
        instanceId = in.readInt();
        endDate = in.readString();
        startDate = in.readString();
        enrollmentStartDate = in.readString();
        enrollByDate = in.readString();
        // Each primitive boolean is one byte written as 1 or 0; any nonzero byte reads back as
        // true.
        isParticipating = in.readByte() != 0;
        isAllowedToParticipate = in.readByte() != 0;
        participationCriteria = in.readString();
        hasStandings = in.readByte() != 0;
        totalParticipants = in.readInt();
        // Nullable wrapper fields go through readValue, which pairs with writeValue and its type
        // tag, so a null written out comes back as null rather than 0.
        standing = (Integer) in.readValue(Integer.class.getClassLoader());
        progress = in.readString();
        challengeType = in.readInt();
        trackerSourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        SharedWithConnectionStatus = in.readInt();
        category = in.readString();
        incentiveType = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        totalDays = in.readInt();
        daysRemaining = in.readInt();
        daysElapsed = in.readInt();
        isActive = in.readByte() != 0;
        softCompletionDate = in.readString();
        hardCompletionDate = in.readString();
        incentiveDistributionDate = in.readString();
        localeId = (Integer) in.readValue(Integer.class.getClassLoader());
        trackerGuid = in.readString();
        maxParticipatingTeams = in.readInt();
        totalActiveTeam = in.readInt();
        teamFirstSuccessfulActionId = in.readString();
        teamSecondSuccessfulActionId = in.readString();
        teamThirdSuccessfulActionId = in.readString();
        individualFirstSuccessfulActionId = in.readString();
        individualSecondSuccessfulActionId = in.readString();
        individualThirdSuccessfulActionId = in.readString();
        leaderBoardTypeId = in.readString();
        minMembersPerTeam = in.readInt();
        maxMembersPerTeam = in.readInt();
        challengeGoalTypeId = in.readInt();
        goalSuccessCount = in.readInt();
        primaryMeasurementId = in.readInt();
        isMinutesUnit = in.readByte() != 0;
        isSecondUnit = in.readByte() != 0;
        companyChallengeText = in.readString();
        // Lists and nested objects travel by Java serialization, so on the write side
        // writeSerializable needs them and their elements to be Serializable; the raw cast back to
        // ArrayList is unchecked.
        incentives = (ArrayList) in.readSerializable();
        badgeDetail = (BadgeDetailResponse) in.readSerializable();
        incentiveValue = in.readInt();
        incentiveTypeName = in.readString();
        incentiveSymbol = in.readString();
        backGroundColor = (BackGroundColor) in.readSerializable();
        description = in.readString();
        shortDescription = in.readString();
        displayOrder = in.readInt();
        imagePath = in.readString();
        title = in.readString();
        tooltip = in.readString();
        isComplete = in.readByte() != 0;
        nextAvailableDate = in.readString();
        isLockedForGateKeeper = in.readByte() != 0;
        gateKeeperText = in.readString();
        badgeIcon = in.readString();
        badgeId = (Integer) in.readValue(Integer.class.getClassLoader());
        badgeURL = in.readString();
        canEarn = in.readByte() != 0;
        canEarnText = in.readString();
        isCompletedPointsAwarded = in.readByte() != 0;
        isEfi = in.readByte() != 0;
        efiValue = in.readString();
        dualIncentiveValue = in.readString();
        incentiveIndicatorText = in.readString();
        frequencyName = in.readString();
        capValue = in.readInt();
        nextAvailableConditionDisplayText = in.readString();
        incentiveTypeId = in.readString();
        prerequisiteAwardDisplayText = in.readString();
        awardMet = in.readByte() != 0;
        incentiveNextAvailableText = in.readString();
        hideFrequency = in.readByte() != 0;
        avatar = in.readString();
        frequency = (Integer) in.readValue(Integer.class.getClassLoader());
        targetDataValue = (Double) in.readValue(Double.class.getClassLoader());
        dataValue = (Double) in.readValue(Double.class.getClassLoader());
        unitDisplayName = in.readString();
        ruleEvaluatedData = (ArrayList) in.readSerializable();
        badgeName = in.readString();
        goalProgressPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        isInValidGoalBased = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isTeamChallengeTOSAccepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The cached Incentive is read last; a null written by writeParcelable reads back as null,
        // so the next getIncentive rebuilds it from the fields restored above.
        incentive = in.readParcelable(Incentive.class.getClassLoader());
    }

    /**
     * Returns the cached Incentive if there is one, and otherwise builds and caches a new one. The
     * incentive-specific data comes from the single IncentiveResponse when the list has exactly
     * one element, and from the flat fields in every other case. A common set of fields is then
     * applied on top of either branch. The forwarding setters call this method, so the first such
     * call performs the build.
     */
    public Incentive getIncentive() {
        // Even the cached path sets showBadge to true again, so a caller that cleared the flag
        // gets it back on the next call.
        if (incentive != null) {
            incentive.setShowBadge(true);
            return incentive;
        }
        // A blank Incentive is created first so that the flat-field branch has a target; it is
        // thrown away when the single-response branch replaces it.
        incentive = new Incentive();
        boolean isSet = false;
        // Exactly one entry is required. For example, a null list, an empty list or a list of two
        // responses all leave isSet false and fall through to the flat fields.
        if ((incentives != null && incentives.size() == 1)) {
            isSet = true;
            IncentiveResponse incentiveResponse = incentives.get(0);
            incentive = new Incentive(incentiveResponse);
        }
        // Copies the challenge-level incentive fields only when no single response was used; for a
        // one-entry list these values are ignored.
        if (!isSet) {
            incentive.setIncentiveSymbol(incentiveSymbol);
            incentive.setIncentiveValue(incentiveValue);
            incentive.setIncentiveTypeName(incentiveTypeName);
            incentive.setPrerequisiteAwardDisplayText(prerequisiteAwardDisplayText);
            incentive.setNextAvailableConditionDisplayText(nextAvailableConditionDisplayText);
            incentive.setFrequencyName(frequencyName);
            incentive.setCapValue(capValue);
            incentive.setAwardMet(awardMet);

            // Performs the same conversion as setBadgeDetail, turning the response object into a
            // BadgeDetail or passing null through.
            if (badgeDetail == null) {
                incentive.setBadgeDetail(null);
            } else {
                incentive.setBadgeDetail(new BadgeDetail(badgeDetail.getBadgeId(), badgeDetail.getName(), badgeDetail.getDescription(), badgeDetail.getBadgeUrl(), badgeDetail.getBadgeClass()));
            }

            incentive.setBadgeID(badgeId);
            incentive.setBadgeUrl(badgeURL);
        }
        // Runs after both branches, so these challenge-level values replace anything the
        // response-based constructor set for the same properties.
        incentive.setNextAvailableDate(nextAvailableDate);
        incentive.setLockedForGateKeeper(isLockedForGateKeeper);
        incentive.setGateKeeperText(gateKeeperText);
        incentive.setBadgeIcon(badgeIcon);
        incentive.setCanEarn(canEarn);
        incentive.setCanEarnText(canEarnText);
        // Derived from the incentives list on each build, not from the dualIncentiveValue field;
        // only setDualIncentiveValue pushes that field into the incentive.
        incentive.setDualIncentiveValue(RemoteMappersKt.getDualIncentiveValue(incentives));
        incentive.setIncentiveIndicatorText(incentiveIndicatorText);
        incentive.setCompletedPointsAwarded(isCompletedPointsAwarded);

        incentive.setShowBadge(true);
        return incentive;
    }

    /**
     * Turns a stored standing into display text: null and 0 give "--", and a standing of 3 gives
     * "3".
     */
    public String getStanding() {
        if (standing == null || standing == 0)
            return "--";
        return standing.toString();
    }

    /**
     * Assigns the field before calling getIncentive, so that a first build on the flat-field path
     * already picks up the new value.
     */
    public void setIncentiveValue(int incentiveValue) {
        this.incentiveValue = incentiveValue;

        // Still needed after a fresh build, because the single-response path does not read the
        // incentiveValue field.
        getIncentive().setIncentiveValue(incentiveValue);
    }


    /**
     * For example, a stored value of a\b\c.png becomes a/b/c.png; null is passed through
     * unchanged.
     */
    public String getImagePath() {
        if (imagePath == null)
            return null;
        return imagePath.replace("\\", "/");
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * Null and 0.0 give "0"; otherwise Double.toString is used, so 10.0 gives "10.0" and 2.5 gives
     * "2.5".
     */
    public String getTargetDataValue() {
        if (targetDataValue == null || targetDataValue.equals(0D)) {
            return "0";
        }
        return targetDataValue.toString();
    }

    /**
     * The empty list is new on each call and is not stored, so adding to it while the field is
     * null changes nothing here.
     */
    public ArrayList<RuleEvaluatedData> getRuleEvaluatedData() {
        if(ruleEvaluatedData == null)
            return new ArrayList<>();
        return ruleEvaluatedData;
    }

    /**
     * Uses the same rule as getTargetDataValue: null or 0.0 gives "0", and any other value gives
     * Double.toString.
     */
    public String getDataValue() {
        if (dataValue == null || dataValue.equals(0D)) {
            return "0";
        }
        return dataValue.toString();
    }

    /**
     * Falls back to 1 only when the value is null; an explicit 0 is returned as 0.
     */
    public int getTrackerSourceType() {
        if (trackerSourceType != null) {
            return trackerSourceType;
        }

        return 1;
    }

    /**
     * Uses the same pattern as the other forwarding setters: assign the field, then push into the
     * incentive. If no incentive is cached yet, getIncentive first builds one from the current
     * fields.
     */
    public void setIncentiveSymbol(String incentiveSymbol) {
        this.incentiveSymbol = incentiveSymbol;
        getIncentive().setIncentiveSymbol(incentiveSymbol);
    }

    /**
     * Sets the badge URL both on the challenge and on the cached Incentive.
     */
    public void setBadgeURL(String badgeURL) {
        this.badgeURL = badgeURL;
        getIncentive().setBadgeUrl(badgeURL);
    }

    public String getDuration() {
        return String.valueOf(duration);
    }

    /**
     * The int overload is boxed on assignment; setDuration(null) resolves to the Integer overload
     * and leaves duration null.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * getIncentive never copies isComplete, so this setter is the only path by which completion
     * reaches the Incentive; setComplete further down changes only the field.
     */
    public void setIsComplete(boolean complete) {
        isComplete = complete;
        getIncentive().setCompleted(isComplete);
    }

    public void setNextAvailableDate(String nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
        getIncentive().setNextAvailableDate(nextAvailableDate);
    }

    /**
     * Forwards to the incentive, unlike setLockedForGateKeeper further down, which changes only
     * the field.
     */
    public void setIsLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
        getIncentive().setLockedForGateKeeper(isLockedForGateKeeper);
    }

    public void setGateKeeperText(String gateKeeperText) {
        this.gateKeeperText = gateKeeperText;
        getIncentive().setGateKeeperText(gateKeeperText);
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
        getIncentive().setBadgeIcon(badgeIcon);
    }

    /**
     * Forwards to the incentive; on a fresh build the flat-field branch also copies this id.
     */
    public void setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
        getIncentive().setBadgeID(badgeId);
    }

    public void setCanEarn(boolean canEarn) {
        this.canEarn = canEarn;
        getIncentive().setCanEarn(canEarn);
    }

    public void setCanEarnText(String canEarnText) {
        this.canEarnText = canEarnText;
        getIncentive().setCanEarnText(canEarnText);
    }

    public void setIncentiveTypeName(String incentiveTypeName) {
        this.incentiveTypeName = incentiveTypeName;
        getIncentive().setIncentiveTypeName(incentiveTypeName);
    }

    /**
     * An empty or null soft completion date falls back to endDate; for example, "" with an end
     * date set returns that end date.
     */
    public String getSoftCompletionDate() {
        if (softCompletionDate == null || softCompletionDate.isEmpty()) {
            return endDate;
        }
        return this.softCompletionDate;
    }

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(challengeTemplateGuid);
        dest.writeInt(instanceId);
        dest.writeString(endDate);
        dest.writeString(startDate);
        dest.writeString(enrollmentStartDate);
        dest.writeString(enrollByDate);
        // Each primitive boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isParticipating ? 0x01 : 0x00));
        dest.writeByte((byte) (isAllowedToParticipate ? 0x01 : 0x00));
        dest.writeString(participationCriteria);
        dest.writeByte((byte) (hasStandings ? 0x01 : 0x00));
        dest.writeInt(totalParticipants);
        // writeValue adds a type tag, so null Integer, Double and Boolean fields survive the round
        // trip.
        dest.writeValue(standing);
        dest.writeString(progress);
        dest.writeInt(challengeType);
        dest.writeValue(trackerSourceType);
        dest.writeInt(SharedWithConnectionStatus);
        dest.writeString(category);
        dest.writeString(incentiveType);
        dest.writeValue(duration);
        dest.writeInt(totalDays);
        dest.writeInt(daysRemaining);
        dest.writeInt(daysElapsed);
        dest.writeByte((byte) (isActive ? 0x01 : 0x00));
        dest.writeString(softCompletionDate);
        dest.writeString(hardCompletionDate);
        dest.writeString(incentiveDistributionDate);
        dest.writeValue(localeId);
        dest.writeString(trackerGuid);
        dest.writeInt(maxParticipatingTeams);
        dest.writeInt(totalActiveTeam);
        dest.writeString(teamFirstSuccessfulActionId);
        dest.writeString(teamSecondSuccessfulActionId);
        dest.writeString(teamThirdSuccessfulActionId);
        dest.writeString(individualFirstSuccessfulActionId);
        dest.writeString(individualSecondSuccessfulActionId);
        dest.writeString(individualThirdSuccessfulActionId);
        dest.writeString(leaderBoardTypeId);
        dest.writeInt(minMembersPerTeam);
        dest.writeInt(maxMembersPerTeam);
        dest.writeInt(challengeGoalTypeId);
        dest.writeInt(goalSuccessCount);
        dest.writeInt(primaryMeasurementId);
        dest.writeByte((byte) (isMinutesUnit ? 0x01 : 0x00));
        dest.writeByte((byte) (isSecondUnit ? 0x01 : 0x00));
        dest.writeString(companyChallengeText);
        // The lists and nested response objects use Java serialization, matching readSerializable
        // on the read side.
        dest.writeSerializable(incentives);
        dest.writeSerializable(badgeDetail);
        dest.writeInt(incentiveValue);
        dest.writeString(incentiveTypeName);
        dest.writeString(incentiveSymbol);
        dest.writeSerializable(backGroundColor);
        dest.writeString(description);
        dest.writeString(shortDescription);
        dest.writeInt(displayOrder);
        dest.writeString(imagePath);
        dest.writeString(title);
        dest.writeString(tooltip);
        dest.writeByte((byte) (isComplete ? 0x01 : 0x00));
        dest.writeString(nextAvailableDate);
        dest.writeByte((byte) (isLockedForGateKeeper ? 0x01 : 0x00));
        dest.writeString(gateKeeperText);
        dest.writeString(badgeIcon);
        dest.writeValue(badgeId);
        dest.writeString(badgeURL);
        dest.writeByte((byte) (canEarn ? 0x01 : 0x00));
        dest.writeString(canEarnText);
        dest.writeByte((byte) (isCompletedPointsAwarded ? 0x01 : 0x00));
        dest.writeByte((byte) (isEfi ? 0x01 : 0x00));
        dest.writeString(efiValue);
        dest.writeString(dualIncentiveValue);
        dest.writeString(incentiveIndicatorText);
        dest.writeString(frequencyName);
        dest.writeInt(capValue);
        dest.writeString(nextAvailableConditionDisplayText);
        dest.writeString(incentiveTypeId);
        dest.writeString(prerequisiteAwardDisplayText);
        dest.writeByte((byte) (awardMet ? 0x01 : 0x00));
        dest.writeString(incentiveNextAvailableText);
        dest.writeByte((byte) (hideFrequency ? 0x01 : 0x00));
        dest.writeString(avatar);
        dest.writeValue(frequency);
        dest.writeValue(targetDataValue);
        dest.writeValue(dataValue);
        dest.writeString(unitDisplayName);
        dest.writeSerializable(ruleEvaluatedData);
        dest.writeString(badgeName);
        dest.writeValue(goalProgressPercent);
        dest.writeValue(isInValidGoalBased);
        dest.writeValue(isTeamChallengeTOSAccepted);
        // Writes the cached Incentive, or null if getIncentive has never run, using the same flags
        // the caller passed in.
        dest.writeParcelable(incentive, flags);
    }

    /**
     * Android finds this by the exact name CREATOR when it recreates a Challenge from a parcel.
     */
    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new Challenge(in);
        }

        @Override
        public Challenge[] newArray(int size) {
            // Creates an empty array of the given size.
            return new Challenge[size];
        }
    };

    /**
     * For example, 1 or 0 teams gives false and 3 gives true.
     */
    public boolean isTeamChallenge() {
        return getMaxParticipatingTeams() > 1;
    }

    public boolean isRuleBasedChallenge() {
        return getChallengeGoalTypeId() == 2;
    }

    /**
     * Comparing the decimal text gives the same result as challengeType == 1; a value of 1 yields
     * "1" and matches.
     */
    public boolean isPersonalChallenge() {
        return String.valueOf(challengeType).equalsIgnoreCase("1");
    }

    /**
     * True only for challengeType 2, using the same text comparison as isPersonalChallenge.
     */
    public boolean isGroupChallenge() {
        return String.valueOf(challengeType).equalsIgnoreCase("2");
    }

    /**
     * Team challenges never count here: with maxParticipatingTeams at 3, the result is false even
     * after points are awarded.
     */
    public boolean isChallengeSuccessfullyCompleted() {
        return isCompletedPointsAwarded && !isTeamChallenge();
    }

    public String getGuid() {
        return guid;
    }

    public String getChallengeTemplateGuid() {
        return challengeTemplateGuid;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public String getProgress() {
        return progress;
    }


    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDescription() {
        return description;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isPointsAwarded() {
        return isCompletedPointsAwarded;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public boolean isLockedForGateKeeper() {
        return isLockedForGateKeeper;
    }

    public String getGateKeeperText() {
        return gateKeeperText;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    /**
     * Falls back to incentiveTypeName only when incentiveType is null; an empty string is returned
     * as is.
     */
    public String getIncentiveType() {
        if (incentiveType == null)
            return incentiveTypeName;
        return incentiveType;
    }

    public int getTotalParticipants() {
        return totalParticipants;
    }

    public void setIncentiveTypeId(String incentiveTypeId) {
        this.incentiveTypeId = incentiveTypeId;
    }

    public void setIncentiveType(String incentiveType) {
        this.incentiveType = incentiveType;
    }

    public boolean canEarn() {
        return canEarn;
    }

    public boolean isEfi() {
        return isEfi;
    }

    public String getEfiValue() {
        return efiValue;
    }

    /**
     * Reads the same field as canEarn(); the two are interchangeable.
     */
    public boolean isCanEarn() {
        return canEarn;
    }

    public String getCanEarnText() {
        return canEarnText;
    }

    public String getIncentiveTypeName() {
        return incentiveTypeName;
    }

    public String getIncentiveSymbol() {
        return incentiveSymbol;
    }

    public void setIncentiveIndicatorText(String incentiveIndicatorText) {
        this.incentiveIndicatorText = incentiveIndicatorText;
        getIncentive().setIncentiveIndicatorText(incentiveIndicatorText);
    }

    public Integer getLocaleId() {
        return localeId;
    }

    public String getNextAvailableConditionDisplayText() {
        return nextAvailableConditionDisplayText;
    }

    /**
     * Does not forward to the incentive, so a cached Incentive keeps the condition text it was
     * built with.
     */
    public void setNextAvailableConditionDisplayText(String nextAvailableConditionDisplayText) {
        this.nextAvailableConditionDisplayText = nextAvailableConditionDisplayText;
    }

    /**
     * Pushes this explicit value into the cached incentive, replacing the one getIncentive
     * computed from the list; a later rebuild after setIncentive(null) recomputes it from the
     * list.
     */
    public void setDualIncentiveValue(String dualIncentiveValue) {
        this.dualIncentiveValue = dualIncentiveValue;
        getIncentive().setDualIncentiveValue(dualIncentiveValue);
    }

    public String getDualIncentiveValue() {
        return dualIncentiveValue;
    }

    public String getIncentiveTypeId() {
        return incentiveTypeId;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
        getIncentive().setFrequencyName(frequencyName);
    }

    public int getCapValue() {
        return capValue;
    }

    public void setCapValue(int capValue) {
        this.capValue = capValue;
        getIncentive().setCapValue(capValue);
    }

    public BadgeDetailResponse getBadgeDetail() {
        return badgeDetail;
    }

    /**
     * Assigns the field before calling getIncentive, then converts and pushes it again, so the
     * single-response path receives the badge detail as well.
     */
    public void setBadgeDetail(BadgeDetailResponse badgeDetail) {
        this.badgeDetail = badgeDetail;
        if (badgeDetail == null) {
            getIncentive().setBadgeDetail(null);
        } else {
            getIncentive().setBadgeDetail(new BadgeDetail(badgeDetail.getBadgeId(), badgeDetail.getName(), badgeDetail.getDescription(), badgeDetail.getBadgeUrl(), badgeDetail.getBadgeClass()));
        }
    }

    public String getPrerequisiteAwardDisplayText() {
        return prerequisiteAwardDisplayText;
    }

    public void setPrerequisiteAwardDisplayText(String prerequisiteAwardDisplayText) {
        this.prerequisiteAwardDisplayText = prerequisiteAwardDisplayText;
        getIncentive().setPrerequisiteAwardDisplayText(prerequisiteAwardDisplayText);
    }

    public boolean isAwardMet() {
        return awardMet;
    }

    /**
     * Forwards to the incentive, whereas setAwardMet below only changes the field; code that needs
     * the cached Incentive to follow must call this one.
     */
    public void setIsAwardMet(boolean awardMet) {
        this.awardMet = awardMet;
        getIncentive().setAwardMet(awardMet);
    }

    public void setAwardMet(boolean awardMet) {
        this.awardMet = awardMet;
    }

    public ArrayList<IncentiveResponse> getIncentives() {
        return incentives;
    }

    /**
     * Does not touch a cached Incentive; the new list affects the single-response choice and the
     * dual value only on the next build.
     */
    public void setIncentives(ArrayList<IncentiveResponse> challengeIncentives) {
        incentives = challengeIncentives;
    }

    public int getTotalActiveTeam() {
        return totalActiveTeam;
    }

    public void setTotalActiveTeam(int totalActiveTeam) {
        this.totalActiveTeam = totalActiveTeam;
    }

    public int getChallengeType() {
        return challengeType;
    }

    public int getSharedWithConnectionStatus() {
        return SharedWithConnectionStatus;
    }

    public void setSharedWithConnectionStatus(int sharedWithConnectionStatus) {
        SharedWithConnectionStatus = sharedWithConnectionStatus;
    }

    /**
     * Only null maps to "General"; an empty string is returned unchanged.
     */
    public String getCategory() {
        if (category == null)
            return "General";
        return category;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public int getDaysElapsed() {
        return daysElapsed;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getHardCompletionDate() {
        return hardCompletionDate;
    }

    /**
     * The fallback is written into the field itself, so once this is called with incentiveValue 0,
     * later reads and writeToParcel carry the fallback even if incentiveValue changes afterwards.
     */
    public String getIncentiveDistributionDate() {
        // Without an incentive value the distribution date falls back to the minimum date
        if (incentiveValue == 0)
            incentiveDistributionDate = "0001-01-01T00:00:00Z";
        return incentiveDistributionDate;
    }

    public String getTrackerGuid() {
        return trackerGuid;
    }

    public int getMaxParticipatingTeams() {
        return maxParticipatingTeams;
    }

    public String getTeamFirstSuccessfulActionId() {
        return teamFirstSuccessfulActionId;
    }

    public String getTeamSecondSuccessfulActionId() {
        return teamSecondSuccessfulActionId;
    }

    public String getTeamThirdSuccessfulActionId() {
        return teamThirdSuccessfulActionId;
    }

    public String getIndividualFirstSuccessfulActionId() {
        return individualFirstSuccessfulActionId;
    }

    public String getIndividualSecondSuccessfulActionId() {
        return individualSecondSuccessfulActionId;
    }

    public String getIndividualThirdSuccessfulActionId() {
        return individualThirdSuccessfulActionId;
    }

    public String getLeaderBoardTypeId() {
        return leaderBoardTypeId;
    }

    public int getMinMembersPerTeam() {
        return minMembersPerTeam;
    }

    public int getMaxMembersPerTeam() {
        return maxMembersPerTeam;
    }

    public int getChallengeGoalTypeId() {
        return challengeGoalTypeId;
    }

    public int getGoalSuccessCount() {
        return goalSuccessCount;
    }

    public int getPrimaryMeasurementId() {
        return primaryMeasurementId;
    }

    public boolean isMinutesUnit() {
        return isMinutesUnit;
    }

    public boolean isSecondUnit() {
        return isSecondUnit;
    }

    public String getCompanyChallengeText() {
        return companyChallengeText;
    }

    public int getIncentiveValue() {
        return incentiveValue;
    }

    public BackGroundColor getBackGroundColor() {
        return backGroundColor;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getBadgeURL() {
        return badgeURL;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getUnitDisplayName() {
        return unitDisplayName;
    }

    public boolean isHideFrequency() {
        return hideFrequency;
    }

    public String getIncentiveNextAvailableText() {
        return incentiveNextAvailableText;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public Integer getGoalProgressPercent() {
        return goalProgressPercent;
    }

    /**
     * Returns the raw Boolean, which is null when the JSON omitted the key.
     */
    public Boolean getInValidGoalBased() {
        return isInValidGoalBased;
    }

    /**
     * Returns the raw Boolean, so it may be null; isTeamChallengeTOSAccepted gives a null-free
     * answer.
     */
    public Boolean getTeamChallengeTOSAccepted() {
        return isTeamChallengeTOSAccepted;
    }

    /**
     * Unlike the boolean overload, this one accepts null and stores it.
     */
    public void setTeamChallengeTOSAccepted(Boolean teamChallengeTOSAccepted) {
        isTeamChallengeTOSAccepted = teamChallengeTOSAccepted;
    }

    public boolean isParticipating() {
        return isParticipating;
    }

    public void setParticipating(boolean participating) {
        isParticipating = participating;
    }

    public boolean isAllowedToParticipate() {
        return isAllowedToParticipate;
    }

    public void setAllowedToParticipate(boolean allowedToParticipate) {
        isAllowedToParticipate = allowedToParticipate;
    }

    public String getParticipationCriteria() {
        return participationCriteria;
    }

    public boolean isHasStandings() {
        return hasStandings;
    }

    public void setHasStandings(boolean hasStandings) {
        this.hasStandings = hasStandings;
    }

    public String getIncentiveIndicatorText() {
        return incentiveIndicatorText;
    }

    public String getEnrollmentStartDate() {
        return enrollmentStartDate;
    }

    public void setEnrollmentStartDate(String enrollmentStartDate) {
        this.enrollmentStartDate = enrollmentStartDate;
    }

    public String getEnrollByDate() {
        return enrollByDate;
    }

    public void setChallengeGoalTypeId(int challengeGoalTypeId) {
        this.challengeGoalTypeId = challengeGoalTypeId;
    }

    public void setUnitDisplayName(String unitDisplayName) {
        this.unitDisplayName = unitDisplayName;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackGroundColor(BackGroundColor backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChallengeTemplateGuid(String challengeTemplateGuid) {
        this.challengeTemplateGuid = challengeTemplateGuid;
    }

    public void setChallengeType(int challengeType) {
        this.challengeType = challengeType;
    }

    /**
     * Changes only the field; setIsComplete is the variant that also updates the Incentive.
     */
    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDaysElapsed(int daysElapsed) {
        this.daysElapsed = daysElapsed;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnrollByDate(String enrollByDate) {
        this.enrollByDate = enrollByDate;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHardCompletionDate(String hardCompletionDate) {
        this.hardCompletionDate = hardCompletionDate;
    }

    public void setHideFrequency(boolean hideFrequency) {
        this.hideFrequency = hideFrequency;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The value set here is replaced by the fallback the next time getIncentiveDistributionDate
     * runs while incentiveValue is 0.
     */
    public void setIncentiveDistributionDate(String incentiveDistributionDate) {
        this.incentiveDistributionDate = incentiveDistributionDate;
    }

    public void setIncentiveNextAvailableText(String incentiveNextAvailableText) {
        this.incentiveNextAvailableText = incentiveNextAvailableText;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Has the same effect as setCompletedPointsAwarded; neither updates an incentive that is
     * already cached, since getIncentive copies this flag only at build time.
     */
    public void setIsCompletedPointsAwarded(boolean completedPointsAwarded) {
        isCompletedPointsAwarded = completedPointsAwarded;
    }

    public void setLocaleId(Integer localeId) {
        this.localeId = localeId;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public void setGoalProgressPercent(Integer goalProgressPercent) {
        this.goalProgressPercent = goalProgressPercent;
    }

    public void setInValidGoalBased(Boolean inValidGoalBased) {
        isInValidGoalBased = inValidGoalBased;
    }

    public void setGoalSuccessCount(int goalSuccessCount) {
        this.goalSuccessCount = goalSuccessCount;
    }

    public void setCompanyChallengeText(String companyChallengeText) {
        this.companyChallengeText = companyChallengeText;
    }

    public void setCompletedPointsAwarded(boolean completedPointsAwarded) {
        isCompletedPointsAwarded = completedPointsAwarded;
    }

    public void setEfi(boolean efi) {
        isEfi = efi;
    }

    public void setEfiValue(String efiValue) {
        this.efiValue = efiValue;
    }

    public boolean isCompletedPointsAwarded() {
        return isCompletedPointsAwarded;
    }

    public void setIndividualFirstSuccessfulActionId(String individualFirstSuccessfulActionId) {
        this.individualFirstSuccessfulActionId = individualFirstSuccessfulActionId;
    }

    public void setIndividualSecondSuccessfulActionId(String individualSecondSuccessfulActionId) {
        this.individualSecondSuccessfulActionId = individualSecondSuccessfulActionId;
    }

    public void setIndividualThirdSuccessfulActionId(String individualThirdSuccessfulActionId) {
        this.individualThirdSuccessfulActionId = individualThirdSuccessfulActionId;
    }

    public void setLeaderBoardTypeId(String leaderBoardTypeId) {
        this.leaderBoardTypeId = leaderBoardTypeId;
    }

    /**
     * Changes only the field; setIsLockedForGateKeeper also pushes the value to the Incentive.
     */
    public void setLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
    }

    public void setMaxMembersPerTeam(int maxMembersPerTeam) {
        this.maxMembersPerTeam = maxMembersPerTeam;
    }

    /**
     * Changing this moves the challenge across the threshold used by isTeamChallenge and
     * isChallengeSuccessfullyCompleted.
     */
    public void setMaxParticipatingTeams(int maxParticipatingTeams) {
        this.maxParticipatingTeams = maxParticipatingTeams;
    }

    public void setMinMembersPerTeam(int minMembersPerTeam) {
        this.minMembersPerTeam = minMembersPerTeam;
    }

    public void setMinutesUnit(boolean minutesUnit) {
        isMinutesUnit = minutesUnit;
    }

    public void setParticipationCriteria(String participationCriteria) {
        this.participationCriteria = participationCriteria;
    }

    public void setPrimaryMeasurementId(int primaryMeasurementId) {
        this.primaryMeasurementId = primaryMeasurementId;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRuleEvaluatedData(ArrayList<RuleEvaluatedData> ruleEvaluatedData) {
        this.ruleEvaluatedData = ruleEvaluatedData;
    }

    public void setSecondUnit(boolean secondUnit) {
        isSecondUnit = secondUnit;
    }

    public void setSoftCompletionDate(String softCompletionDate) {
        this.softCompletionDate = softCompletionDate;
    }

    /**
     * Setting 0 or null makes getStanding show "--".
     */
    public void setStanding(Integer standing) {
        this.standing = standing;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Null and 0.0 both read back as "0" through getTargetDataValue.
     */
    public void setTargetDataValue(Double targetDataValue) {
        this.targetDataValue = targetDataValue;
    }

    public void setDataValue(Double dataValue) {
        this.dataValue = dataValue;
    }

    public void setTeamFirstSuccessfulActionId(String teamFirstSuccessfulActionId) {
        this.teamFirstSuccessfulActionId = teamFirstSuccessfulActionId;
    }

    public void setTeamSecondSuccessfulActionId(String teamSecondSuccessfulActionId) {
        this.teamSecondSuccessfulActionId = teamSecondSuccessfulActionId;
    }

    public void setTeamThirdSuccessfulActionId(String teamThirdSuccessfulActionId) {
        this.teamThirdSuccessfulActionId = teamThirdSuccessfulActionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalParticipants(int totalParticipants) {
        this.totalParticipants = totalParticipants;
    }

    public void setTrackerGuid(String trackerGuid) {
        this.trackerGuid = trackerGuid;
    }

    public void setTrackerSourceType(Integer trackerSourceType) {
        this.trackerSourceType = trackerSourceType;
    }

    /**
     * Replaces the cache directly; passing null makes the next getIncentive rebuild from the
     * current fields and list.
     */
    public void setIncentive(Incentive incentive) {
        this.incentive = incentive;
    }

    /**
     * Returns the raw nullable id, not the value stored on the cached Incentive.
     */
    public Integer getBadgeId() {
        return badgeId;
    }


}
