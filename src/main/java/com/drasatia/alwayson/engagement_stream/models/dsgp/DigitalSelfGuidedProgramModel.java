/*
 * Holds one self-guided program as read from JSON by Gson and passed between Android components as
 * a Parcelable. Gson fills the annotated fields by their serialized names. writeToParcel and the
 * Parcel constructor copy the same fields in one fixed order, so the two must always be edited
 * together. getIncentive folds either a single incentive response or the flat incentive fields,
 * plus gating and earn fields, into one Incentive that it caches on the instance. isActive and
 * isEducational derive their answers from the status and type codes through DSGPUtility, not from
 * the like-named fields.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.BackGroundColor;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.BadgeDetail;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.features.dashboard.data.remote.mappers.RemoteMappersKt;
import com.drasatia.alwayson.features.dashboard.data.remote.models.BadgeDetailResponse;
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mutable bean whose setters do no validation. Gson builds it through the no-arg constructor, so a
 * key absent from the JSON leaves a boxed field null and a primitive field at false or 0.
 */
public class DigitalSelfGuidedProgramModel implements Parcelable {

    /**
     * Boxed, so an absent or JSON null count stays null instead of becoming 0. The parcel carries
     * it with writeValue for the same reason.
     */
    @SerializedName("HabitsCompletedToday")
    private Integer habitsCompletedToday;

    @SerializedName("TotalHabits")
    private Integer totalHabits;

    /**
     * Dates are kept as the raw strings from the response; nothing in this class parses them.
     */
    @SerializedName("StartDate")
    private String programStartDate;
    @SerializedName("CompletedDate")
    private String programEndDate;

    @SerializedName("AbandonedDate")
    private String programAbandonedDate;
    /**
     * Deserialized as a List but parceled as a typed array. After unparceling it is a fixed-size
     * list from Arrays.asList, so add or remove on that list throws UnsupportedOperationException.
     */
    @SerializedName("ProgramMeasurements")
    private List<ProgramEnrollmentMeasurement> programEnrollmentMeasurementList;

    /**
     * Kept as an array, so it is parceled and read back directly with writeTypedArray and
     * createTypedArray, without a list conversion.
     */
    @SerializedName("Habits")
    private Habit[] habits;

    /**
     * Like the measurement list, this comes back from a parcel as a fixed-size Arrays.asList view.
     */
    @SerializedName("HabitCategories")
    private List<HabitCategory> habitCategories;

    @SerializedName("DailyResourceGuid")
    private String dailyResourceGuid;

    @SerializedName("ProgramContentID")
    private Integer programContentID;

    @SerializedName("TrackerTitle")
    private String trackerTitle;

    @SerializedName("TrackingFrequencyId")
    private Integer trackingFrequencyId;

    @SerializedName("TrackerDescription")
    private String trackerDescription;

    @SerializedName("AdditionalText")
    private String additionalText;

    @SerializedName("Content")
    private String content;

    @SerializedName("ContentTitle")
    private String contentTitle;

    @SerializedName("MidPointAssessmentSurveyId")
    private Integer midPointAssessmentSurveyId;

    @SerializedName("FinalAssessmentSurveyId")
    private Integer finalAssessmentSurveyId;

    /**
     * Boxed Boolean with three states: null when the key is absent or null, which writeValue
     * preserves across a parcel.
     */
    @SerializedName("CompletedMidPointAssessment")
    private Boolean isCompletedMidPointAssessment;

    @SerializedName("CompletedFinalAssessment")
    private Boolean isCompletedFinalAssessment;

    @SerializedName("IssueClassification")
    private String issueClassification;

    @SerializedName("SubTitle")
    private String subTitle;

    /**
     * Primitive, so a missing key reads as false; it is parceled as a single byte.
     */
    @SerializedName("IsRecommended")
    private boolean isRecommended;

    @SerializedName("IsVideoWatched")
    private boolean isIntroVideoSeen;

    /**
     * isActive() compares this status against DSGPUtility's active code on every call, so it must
     * be non-null before that method is used.
     */
    @SerializedName("ActorProgramStatus")
    private Integer actorProgramStatus;

    @SerializedName("ID")
    private Integer programID;

    @SerializedName("Guid")
    private String programGuid;

    /**
     * isEducational() turns this into text with String.valueOf before comparing it, so a null type
     * becomes the text "null".
     */
    @SerializedName("Type")
    private Integer programType;

    @SerializedName("Category")
    private String category;

    @SerializedName("Disclaimer")
    private String disclaimer;

    @SerializedName("Length")
    private Integer length;

    @SerializedName("VideoResourceGuid")
    private String videoResourceGuid;

    @SerializedName("IssueID")
    private Integer issueID;

    @SerializedName("TrackerGuid")
    private String trackerGuid;

    @SerializedName("ClinicalPriority")
    private Integer clinicalPriority;

    @SerializedName("SegmentLevel1")
    private Integer segmentLevel1;

    @SerializedName("SegmentLevel2")
    private Integer segmentLevel2;

    @SerializedName("TrackerSourceType")
    private Integer trackerSourceType;

    @SerializedName("ImageGuid")
    private String programImageGuid;

    /**
     * Primitive int, so a missing key leaves 0. It is parceled with writeInt rather than
     * writeValue because it can't be null.
     */
    @SerializedName("ActorProgramID")
    private int actorProgramID;

    @SerializedName("ProgramCompleteActionId")
    private Integer programCompleteActionId;

    @SerializedName("IconClassName")
    private String programIconClassName;

    @SerializedName("ImagePathForMobile")
    private String programIconURL;

    /**
     * When this holds exactly one response, getIncentive builds from it and ignores the flat
     * incentive fields below; with none or several it uses the flat fields. The whole list also
     * goes to the dual-value mapper and is parceled with writeSerializable, so its elements must
     * be Serializable.
     */
    @SerializedName("Incentives")
    private ArrayList<IncentiveResponse> incentives;

    /**
     * Flat incentive values are copied into the built Incentive only when incentives doesn't hold
     * exactly one entry.
     */
    @SerializedName("IncentiveValue")
    private Integer incentiveValue;
    @SerializedName("IncentiveTypeName")
    private String incentiveTypeName;
    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;

    /**
     * Parceled through Java serialization with writeSerializable rather than field by field.
     */
    @SerializedName("BackgroundColor")
    private BackGroundColor backGroundColor;

    @SerializedName("Description")
    private String description;
    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("DisplayOrder")
    private Integer displayOrder;
    @SerializedName("Title")
    private String title;
    @SerializedName("Tooltip")
    private String tooltip;
    @SerializedName("IsComplete")
    private boolean isComplete;

    @SerializedName("NextAvailableDate")
    private String nextAvailableDate;

    @SerializedName(value = "IsLockedForGateKeeper")
    private boolean isLockedForGateKeeper;
    @SerializedName(value = "GateKeeperText")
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
    @SerializedName(value = "IsCompletedPointsAwarded")
    private Boolean isCompletedPointsAwarded;

    @SerializedName(value = "IsEfi")
    private Boolean isEfi;
    @SerializedName("EfiValue")
    private String efiValue;

    /**
     * Parceled and exposed by its getter, but getIncentive doesn't read it; it computes the dual
     * value from the incentives list instead.
     */
    @SerializedName(value = "DualIncentiveValue")
    private String dualIncentiveValue;
    @SerializedName("IncentiveIndicatorText")
    private String incentiveIndicatorText;

    @SerializedName(value = "FrequencyName")
    private String frequencyName;

    @SerializedName(value = "CapValue")
    private Integer capValue;

    @SerializedName("NextAvailableConditionDisplayText")
    private String nextAvailableConditionDisplayText;

    @SerializedName("IncentiveTypeId")
    private Integer incentiveTypeId;

    @SerializedName("PrerequisiteAwardDisplayText")
    private String prerequisiteAwardDisplayText;

    /**
     * Response form of the badge. On the flat path, getIncentive converts it into a BadgeDetail
     * built from the same five values.
     */
    @SerializedName("BadgeDetail")
    private BadgeDetailResponse badgeDetail;

    @SerializedName("AwardMet")
    private Boolean awardMet;

    @SerializedName("IncentiveNextAvailableText")
    private String incentiveNextAvailableText;

    @SerializedName("HideFrequency")
    private Boolean hideFrequency;

    @SerializedName("LastTrackDate")
    private String lastTrackDate;

    @SerializedName("LastTrackValue")
    private String lastTrackValue;

    @SerializedName("GoalValue")
    private String goalValue;

    @SerializedName("ImagePath")
    private String imagePath;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("VideoURL")
    private String videoURL;

    @SerializedName("VideoDescription")
    private String videoDescription;

    /**
     * Stored as an int; isDeleted() treats any non-zero value as deleted.
     */
    @SerializedName("IsDeleted")
    private int isDeleted;

    /**
     * A single measurement, separate from programEnrollmentMeasurementList. It is parceled with
     * writeParcelable and read back with ProgramEnrollmentMeasurement's class loader.
     */
    @SerializedName("ProgramMeasurement")
    private ProgramEnrollmentMeasurement programMeasurement;
    private String programImagePath;
    /**
     * Set by setEducational and carried through the parcel; isEducational() does not read it.
     */
    private boolean isEducational;

    /**
     * Cache for getIncentive. It isn't parceled, so an instance rebuilt from a parcel starts with
     * null here and builds a fresh Incentive on its first call.
     */
    private Incentive incentive = null;

    /**
     * Used by Gson and by callers that build a model by hand; every field stays at its default
     * until set.
     */
    public DigitalSelfGuidedProgramModel() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * adding, removing or reordering a read on one side without the other shifts every later
     * value. For example, adding a String after title in writeToParcel but not here would hand
     * that string to tooltip, and every following read would slide by one.
     */
    protected DigitalSelfGuidedProgramModel(Parcel in) {
        // readValue pairs with writeValue, whose type tag lets a null Integer or Boolean come back
        // as null.
        habitsCompletedToday = (Integer) in.readValue(Integer.class.getClassLoader());
        totalHabits = (Integer) in.readValue(Integer.class.getClassLoader());
        programStartDate = in.readString();
        programEndDate = in.readString();
        programAbandonedDate = in.readString();
        // createTypedArray returns null when writeTypedArray was given null, so a null list
        // survives the round trip. A non-null array becomes a fixed-size list.
        ProgramEnrollmentMeasurement[] schedule = in.createTypedArray(ProgramEnrollmentMeasurement.CREATOR);
        this.programEnrollmentMeasurementList = schedule == null ? null : Arrays.asList(schedule);
        this.habits = in.createTypedArray(Habit.CREATOR);
        HabitCategory[] _data = in.createTypedArray(HabitCategory.CREATOR);
        this.habitCategories = _data != null ? Arrays.asList(_data) : null;
        dailyResourceGuid = in.readString();
        programContentID = (Integer) in.readValue(Integer.class.getClassLoader());
        trackerTitle = in.readString();
        trackingFrequencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        trackerDescription = in.readString();
        additionalText = in.readString();
        content = in.readString();
        contentTitle = in.readString();
        midPointAssessmentSurveyId = (Integer) in.readValue(Integer.class.getClassLoader());
        finalAssessmentSurveyId = (Integer) in.readValue(Integer.class.getClassLoader());
        isCompletedMidPointAssessment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isCompletedFinalAssessment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        issueClassification = in.readString();
        subTitle = in.readString();
        // Booleans travel as one byte. writeToParcel writes 1 or 0, and any non-zero byte reads as
        // true.
        isRecommended = in.readByte() != 0;
        isIntroVideoSeen = in.readByte() != 0;
        actorProgramStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        programID = (Integer) in.readValue(Integer.class.getClassLoader());
        programGuid = in.readString();

        programType = (Integer) in.readValue(Integer.class.getClassLoader());
        category = in.readString();
        disclaimer = in.readString();
        length = (Integer) in.readValue(Integer.class.getClassLoader());
        videoResourceGuid = in.readString();
        issueID = (Integer) in.readValue(Integer.class.getClassLoader());
        trackerGuid = in.readString();
        clinicalPriority = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentLevel1 = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentLevel2 = (Integer) in.readValue(Integer.class.getClassLoader());
        trackerSourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        programImageGuid = in.readString();
        // Read with readInt to match the writeInt used for this primitive field.
        actorProgramID = in.readInt();
        programCompleteActionId = (Integer) in.readValue(Integer.class.getClassLoader());
        programIconClassName = in.readString();
        programIconURL = in.readString();

        // Casts the deserialized object back to the list type; a null written list reads back as
        // null.
        incentives = (ArrayList<IncentiveResponse>) in.readSerializable();
        incentiveValue = (Integer) in.readValue(Integer.class.getClassLoader());
        incentiveTypeName = in.readString();
        incentiveSymbol = in.readString();
        backGroundColor = (BackGroundColor) in.readSerializable();
        description = in.readString();
        shortDescription = in.readString();
        displayOrder = (Integer) in.readValue(Integer.class.getClassLoader());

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
        isCompletedPointsAwarded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isEfi = (Boolean) in.readValue(Boolean.class.getClassLoader());

        efiValue = in.readString();
        dualIncentiveValue = in.readString();
        incentiveIndicatorText = in.readString();
        frequencyName = in.readString();
        capValue = (Integer) in.readValue(Integer.class.getClassLoader());
        nextAvailableConditionDisplayText = in.readString();
        incentiveTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        prerequisiteAwardDisplayText = in.readString();

        // Read through Java serialization, matching writeSerializable on the writing side.
        badgeDetail = (BadgeDetailResponse) in.readSerializable();

        awardMet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        incentiveNextAvailableText = in.readString();
        hideFrequency = (Boolean) in.readValue(Boolean.class.getClassLoader());
        lastTrackDate = in.readString();
        lastTrackValue = in.readString();
        goalValue = in.readString();
        imagePath = in.readString();
        isActive = in.readByte() != 0;
        videoURL = in.readString();
        videoDescription = in.readString();
        isDeleted = in.readInt();
        // Uses the measurement class's loader so readParcelable can find its CREATOR; a null
        // written value reads back as null.
        this.programMeasurement = in.readParcelable(ProgramEnrollmentMeasurement.class.getClassLoader());
        // isEducational is read before programImagePath, the reverse of their declaration order,
        // because that is the order writeToParcel uses.
        isEducational = in.readByte() != 0;
        programImagePath = in.readString();
    }

    // Built once and cached; a single incentive response takes precedence over the flat incentive fields.
    public Incentive getIncentive() {

        // Returns the cached object after setting showBadge again, so a caller that turned the
        // badge off on this shared instance sees it back on. Changes to this model's fields after
        // the first call never reach the cached Incentive.
        if (incentive != null) {
            incentive.setShowBadge(true);
            return incentive;
        }
        Incentive newIncentive;

        boolean isProcessed = false;

        // Starts from an empty Incentive so the flat path below has an object to fill; the
        // single-response branch replaces it.
        newIncentive = new Incentive();

        // Only exactly one response takes the constructor path. For example, a list of size 1
        // gives new Incentive(data), while size 0, size 2 or a null list leaves isProcessed false,
        // and the flat fields are copied instead.
        if (incentives != null && incentives.size() == 1) {
            IncentiveResponse data = incentives.get(0);
            newIncentive = new Incentive(data);
            isProcessed = true;
        }
        // Flat path: copies the top-level incentive fields, any of which may be null.
        if (!isProcessed) {

            newIncentive.setIncentiveSymbol(incentiveSymbol);
            newIncentive.setIncentiveValue(incentiveValue);
            newIncentive.setIncentiveTypeName(incentiveTypeName);
            newIncentive.setPrerequisiteAwardDisplayText(prerequisiteAwardDisplayText);
            newIncentive.setNextAvailableConditionDisplayText(nextAvailableConditionDisplayText);
            newIncentive.setFrequencyName(frequencyName);
            newIncentive.setCapValue(capValue);
            newIncentive.setAwardMet(awardMet);
            // Converts the response badge into the domain BadgeDetail field by field; a null
            // response leaves the badge detail null.
            if (badgeDetail == null) {
                newIncentive.setBadgeDetail(null);
            } else {
                newIncentive.setBadgeDetail(new BadgeDetail(badgeDetail.getBadgeId(), badgeDetail.getName(), badgeDetail.getDescription(), badgeDetail.getBadgeUrl(), badgeDetail.getBadgeClass()));
            }
            newIncentive.setBadgeID(badgeId);
            newIncentive.setBadgeUrl(badgeURL);
        }

        // Applied on both paths, so these take this model's values even when the single-response
        // constructor ran.
        newIncentive.setNextAvailableDate(nextAvailableDate);
        newIncentive.setLockedForGateKeeper(isLockedForGateKeeper);
        newIncentive.setGateKeeperText(gateKeeperText);
        newIncentive.setBadgeIcon(badgeIcon);
        newIncentive.setCanEarn(canEarn);
        newIncentive.setCanEarnText(canEarnText);
        // The dual value comes from the incentives list through the mapper, not from this model's
        // dualIncentiveValue field. The list is passed even when it is null or has several
        // entries.
        newIncentive.setDualIncentiveValue(RemoteMappersKt.getDualIncentiveValue(incentives));
        newIncentive.setIncentiveIndicatorText(incentiveIndicatorText);

        // Forces the badge flag on for each newly built Incentive, as the cached return above also
        // does.
        newIncentive.setShowBadge(true);
        // Caching means the single-or-flat choice is made once per instance, on the first call.
        incentive = newIncentive;
        return incentive;
    }

    /**
     * Depends on actorProgramStatus, not on the isActive field that setActive writes. A null
     * status makes the equals call throw NullPointerException, and Integer.equals is true only
     * when DSGPUtility's value is an Integer with the same value.
     */
    public boolean isActive() {
        return getActorProgramStatus().equals(DSGPUtility.getACTOR_PROGRAM_STATUS_ACTIVE());
    }

    /**
     * Compares the type id as text. A programType of 3 becomes "3" and must equal DSGPUtility's id
     * string, while a null programType becomes "null". The isEducational field plays no part.
     */
    public boolean isEducational() {
        return DSGPUtility.getEDUCATIONAL_PROGRAM_TYPE_ID().equals(String.valueOf(programType));
    }

    /**
     * Writes in the same order the Parcel constructor reads. writeValue is used for nullable boxed
     * fields because it stores a type tag; primitives use writeInt or a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(habitsCompletedToday);
        dest.writeValue(totalHabits);
        dest.writeString(programStartDate);
        dest.writeString(programEndDate);
        dest.writeString(programAbandonedDate);
        // Lists are converted to typed arrays, and a null list is written as a null array so the
        // constructor restores null.
        dest.writeTypedArray(this.programEnrollmentMeasurementList == null ? null : this.programEnrollmentMeasurementList.toArray(new ProgramEnrollmentMeasurement[0]), flags);
        dest.writeTypedArray(this.habits, flags);
        dest.writeTypedArray(this.habitCategories != null ? this.habitCategories.toArray(new HabitCategory[0]) : null, flags);
        dest.writeString(dailyResourceGuid);
        dest.writeValue(programContentID);
        dest.writeString(trackerTitle);
        dest.writeValue(trackingFrequencyId);
        dest.writeString(trackerDescription);
        dest.writeString(additionalText);
        dest.writeString(content);
        dest.writeString(contentTitle);
        dest.writeValue(midPointAssessmentSurveyId);
        dest.writeValue(finalAssessmentSurveyId);
        dest.writeValue(isCompletedMidPointAssessment);
        dest.writeValue(isCompletedFinalAssessment);
        dest.writeString(issueClassification);
        dest.writeString(subTitle);
        dest.writeByte((byte) (isRecommended ? 1 : 0));
        dest.writeByte((byte) (isIntroVideoSeen ? 1 : 0));
        dest.writeValue(actorProgramStatus);
        dest.writeValue(programID);
        dest.writeString(programGuid);

        dest.writeValue(programType);
        dest.writeString(category);
        dest.writeString(disclaimer);
        dest.writeValue(length);
        dest.writeString(videoResourceGuid);
        dest.writeValue(issueID);
        dest.writeString(trackerGuid);
        dest.writeValue(clinicalPriority);
        dest.writeValue(segmentLevel1);
        dest.writeValue(segmentLevel2);
        dest.writeValue(trackerSourceType);
        dest.writeString(programImageGuid);
        // writeInt matches the readInt used for the primitive actorProgramID.
        dest.writeInt(actorProgramID);
        dest.writeValue(programCompleteActionId);
        dest.writeString(programIconClassName);
        dest.writeString(programIconURL);
        // writeSerializable serializes the whole list, so each IncentiveResponse must be
        // Serializable or the write fails at runtime.
        dest.writeSerializable(incentives);

        dest.writeValue(incentiveValue);
        dest.writeString(incentiveTypeName);
        dest.writeString(incentiveSymbol);
        dest.writeSerializable(backGroundColor);
        dest.writeString(description);
        dest.writeString(shortDescription);
        dest.writeValue(displayOrder);
        dest.writeString(title);
        dest.writeString(tooltip);

        // Booleans go out as bytes: true writes 1 and false writes 0.
        dest.writeByte((byte) (isComplete ? 1 : 0));
        dest.writeString(nextAvailableDate);
        dest.writeByte((byte) (isLockedForGateKeeper ? 1 : 0));
        dest.writeString(gateKeeperText);
        dest.writeString(badgeIcon);
        dest.writeValue(badgeId);
        dest.writeString(badgeURL);
        dest.writeByte((byte) (canEarn ? 1 : 0));
        dest.writeString(canEarnText);
        dest.writeValue(isCompletedPointsAwarded);
        dest.writeValue(isEfi);

        dest.writeString(efiValue);
        dest.writeString(dualIncentiveValue);
        dest.writeString(incentiveIndicatorText);
        dest.writeString(frequencyName);
        dest.writeValue(capValue);

        dest.writeString(nextAvailableConditionDisplayText);
        dest.writeValue(incentiveTypeId);

        dest.writeString(prerequisiteAwardDisplayText);

        // Serialized whole, so BadgeDetailResponse must be Serializable for the parcel write to
        // succeed.
        dest.writeSerializable(badgeDetail);

        dest.writeValue(awardMet);
        dest.writeString(incentiveNextAvailableText);
        dest.writeValue(hideFrequency);
        dest.writeString(lastTrackDate);
        dest.writeString(lastTrackValue);
        dest.writeString(goalValue);
        dest.writeString(imagePath);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(videoURL);
        dest.writeString(videoDescription);
        // isDeleted goes out as its raw int, so a value such as 2 round-trips unchanged rather
        // than collapsing to 1.
        dest.writeInt(isDeleted);
        // Writes the nested measurement with its class name so readParcelable can find its
        // creator; null is allowed.
        dest.writeParcelable(this.programMeasurement, flags);
        // Written before programImagePath to match the constructor's read order.
        dest.writeByte((byte) (isEducational ? 1 : 0));
        dest.writeString(programImagePath);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and keep that name.
     */
    public static final Creator<DigitalSelfGuidedProgramModel> CREATOR = new Creator<DigitalSelfGuidedProgramModel>() {
        @Override
        public DigitalSelfGuidedProgramModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads in writeToParcel's order.
            return new DigitalSelfGuidedProgramModel(in);
        }

        @Override
        public DigitalSelfGuidedProgramModel[] newArray(int size) {
            // Allocates an array of nulls for Parcel's typed-array reads.
            return new DigitalSelfGuidedProgramModel[size];
        }
    };

    /**
     * Primitive id, 0 when the response lacked it.
     */
    public int getActorProgramID() {
        return actorProgramID;
    }

    /**
     * May be null; isActive() calls equals on this value.
     */
    public Integer getActorProgramStatus() {
        return actorProgramStatus;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public Boolean getAwardMet() {
        return awardMet;
    }

    public BackGroundColor getBackGroundColor() {
        return backGroundColor;
    }

    /**
     * Returns the raw response form; getIncentive converts it to a BadgeDetail.
     */
    public BadgeDetailResponse getBadgeDetail() {
        return badgeDetail;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public Integer getBadgeId() {
        return badgeId;
    }

    public String getBadgeURL() {
        return badgeURL;
    }

    public String getCanEarnText() {
        return canEarnText;
    }

    public Integer getCapValue() {
        return capValue;
    }

    public String getCategory() {
        return category;
    }

    public Integer getClinicalPriority() {
        return clinicalPriority;
    }

    public Boolean getCompletedFinalAssessment() {
        return isCompletedFinalAssessment;
    }

    public Boolean getCompletedMidPointAssessment() {
        return isCompletedMidPointAssessment;
    }

    public Boolean getCompletedPointsAwarded() {
        return isCompletedPointsAwarded;
    }

    public String getContent() {
        return content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDailyResourceGuid() {
        return dailyResourceGuid;
    }

    public String getDescription() {
        return description;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    /**
     * Returns the parsed field, which can differ from the dual value on the Incentive built by
     * getIncentive, since that one is computed from incentives.
     */
    public String getDualIncentiveValue() {
        return dualIncentiveValue;
    }

    public Boolean getEfi() {
        return isEfi;
    }

    public Integer getFinalAssessmentSurveyId() {
        return finalAssessmentSurveyId;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public String getGateKeeperText() {
        return gateKeeperText;
    }

    public String getGoalValue() {
        return goalValue;
    }

    /**
     * Returns the stored list itself. After unparceling, that list is fixed-size.
     */
    public List<HabitCategory> getHabitCategories() {
        return habitCategories;
    }

    /**
     * Returns the array itself, so writes into it change this model.
     */
    public Habit[] getHabits() {
        return habits;
    }

    public Integer getHabitsCompletedToday() {
        return habitsCompletedToday;
    }

    public Boolean getHideFrequency() {
        return hideFrequency;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIncentiveIndicatorText() {
        return incentiveIndicatorText;
    }

    public String getIncentiveNextAvailableText() {
        return incentiveNextAvailableText;
    }

    public String getIncentiveSymbol() {
        return incentiveSymbol;
    }

    public Integer getIncentiveTypeId() {
        return incentiveTypeId;
    }

    public String getIncentiveTypeName() {
        return incentiveTypeName;
    }

    public Integer getIncentiveValue() {
        return incentiveValue;
    }

    /**
     * Returns the list itself. Changing it after getIncentive has run does not update the cached
     * Incentive.
     */
    public ArrayList<IncentiveResponse> getIncentives() {
        return incentives;
    }

    public String getIssueClassification() {
        return issueClassification;
    }

    public Integer getIssueID() {
        return issueID;
    }

    public String getLastTrackDate() {
        return lastTrackDate;
    }

    public String getLastTrackValue() {
        return lastTrackValue;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getMidPointAssessmentSurveyId() {
        return midPointAssessmentSurveyId;
    }

    public String getNextAvailableConditionDisplayText() {
        return nextAvailableConditionDisplayText;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public String getPrerequisiteAwardDisplayText() {
        return prerequisiteAwardDisplayText;
    }

    public String getProgramAbandonedDate() {
        return programAbandonedDate;
    }

    public Integer getProgramCompleteActionId() {
        return programCompleteActionId;
    }

    public Integer getProgramContentID() {
        return programContentID;
    }

    public String getProgramEndDate() {
        return programEndDate;
    }

    /**
     * Returns the stored list itself, which is fixed-size when it came from a parcel.
     */
    public List<ProgramEnrollmentMeasurement> getProgramEnrollmentMeasurementList() {
        return programEnrollmentMeasurementList;
    }

    public String getProgramGuid() {
        return programGuid;
    }

    public Integer getProgramID() {
        return programID;
    }

    public String getProgramIconClassName() {
        return programIconClassName;
    }

    public String getProgramIconURL() {
        return programIconURL;
    }

    public String getProgramImageGuid() {
        return programImageGuid;
    }

    public String getProgramImagePath() {
        return programImagePath;
    }

    public ProgramEnrollmentMeasurement getProgramMeasurement() {
        return programMeasurement;
    }

    public String getProgramStartDate() {
        return programStartDate;
    }

    public Integer getProgramType() {
        return programType;
    }

    public Integer getSegmentLevel1() {
        return segmentLevel1;
    }

    public Integer getSegmentLevel2() {
        return segmentLevel2;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTooltip() {
        return tooltip;
    }

    public Integer getTotalHabits() {
        return totalHabits;
    }

    public String getTrackerDescription() {
        return trackerDescription;
    }

    public String getTrackerGuid() {
        return trackerGuid;
    }

    public Integer getTrackerSourceType() {
        return trackerSourceType;
    }

    public String getTrackerTitle() {
        return trackerTitle;
    }

    public Integer getTrackingFrequencyId() {
        return trackingFrequencyId;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoResourceGuid() {
        return videoResourceGuid;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public boolean isCanEarn() {
        return canEarn;
    }

    public boolean isComplete() {
        return isComplete;
    }

    /**
     * Any non-zero stored value counts as deleted: 0 gives false, and 1 or 2 gives true.
     */
    public boolean isDeleted() {
        return isDeleted != 0;
    }

    public boolean isIntroVideoSeen() {
        return isIntroVideoSeen;
    }

    public boolean isLockedForGateKeeper() {
        return isLockedForGateKeeper;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    /**
     * Sets only the isActive field. isActive() reads actorProgramStatus, so this call leaves its
     * result unchanged.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActorProgramID(int actorProgramID) {
        this.actorProgramID = actorProgramID;
    }

    /**
     * isActive() reads the status on every call, so a change here shows up on its next call.
     */
    public void setActorProgramStatus(Integer actorProgramStatus) {
        this.actorProgramStatus = actorProgramStatus;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public void setAwardMet(Boolean awardMet) {
        this.awardMet = awardMet;
    }

    public void setBackGroundColor(BackGroundColor backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    /**
     * A change made after the first getIncentive call doesn't reach the cached Incentive.
     */
    public void setBadgeDetail(BadgeDetailResponse badgeDetail) {
        this.badgeDetail = badgeDetail;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public void setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
    }

    public void setBadgeURL(String badgeURL) {
        this.badgeURL = badgeURL;
    }

    public void setCanEarnText(String canEarnText) {
        this.canEarnText = canEarnText;
    }

    public void setCapValue(Integer capValue) {
        this.capValue = capValue;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClinicalPriority(Integer clinicalPriority) {
        this.clinicalPriority = clinicalPriority;
    }

    public void setCompletedFinalAssessment(Boolean completedFinalAssessment) {
        isCompletedFinalAssessment = completedFinalAssessment;
    }

    public void setCompletedMidPointAssessment(Boolean completedMidPointAssessment) {
        isCompletedMidPointAssessment = completedMidPointAssessment;
    }

    public void setCompletedPointsAwarded(Boolean completedPointsAwarded) {
        isCompletedPointsAwarded = completedPointsAwarded;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setDailyResourceGuid(String dailyResourceGuid) {
        this.dailyResourceGuid = dailyResourceGuid;
    }

    /**
     * Takes the raw int: pass 0 for not deleted, since any other value reads as deleted.
     */
    public void setDeleted(int deleted) {
        isDeleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDualIncentiveValue(String dualIncentiveValue) {
        this.dualIncentiveValue = dualIncentiveValue;
    }

    /**
     * Sets the parceled field only; isEducational() reads programType instead.
     */
    public void setEducational(boolean educational) {
        isEducational = educational;
    }

    public void setEfi(Boolean efi) {
        isEfi = efi;
    }

    public void setFinalAssessmentSurveyId(Integer finalAssessmentSurveyId) {
        this.finalAssessmentSurveyId = finalAssessmentSurveyId;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setGateKeeperText(String gateKeeperText) {
        this.gateKeeperText = gateKeeperText;
    }

    public void setGoalValue(String goalValue) {
        this.goalValue = goalValue;
    }

    public void setHabitCategories(List<HabitCategory> habitCategories) {
        this.habitCategories = habitCategories;
    }

    public void setHabits(Habit[] habits) {
        this.habits = habits;
    }

    public void setHabitsCompletedToday(Integer habitsCompletedToday) {
        this.habitsCompletedToday = habitsCompletedToday;
    }

    public void setHideFrequency(Boolean hideFrequency) {
        this.hideFrequency = hideFrequency;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIncentiveIndicatorText(String incentiveIndicatorText) {
        this.incentiveIndicatorText = incentiveIndicatorText;
    }

    public void setIncentiveNextAvailableText(String incentiveNextAvailableText) {
        this.incentiveNextAvailableText = incentiveNextAvailableText;
    }

    public void setIncentiveSymbol(String incentiveSymbol) {
        this.incentiveSymbol = incentiveSymbol;
    }

    public void setIncentiveTypeId(Integer incentiveTypeId) {
        this.incentiveTypeId = incentiveTypeId;
    }

    public void setIncentiveTypeName(String incentiveTypeName) {
        this.incentiveTypeName = incentiveTypeName;
    }

    /**
     * Like the other flat incentive setters, this has no effect on an Incentive already cached by
     * getIncentive.
     */
    public void setIncentiveValue(Integer incentiveValue) {
        this.incentiveValue = incentiveValue;
    }

    /**
     * Replacing the list after getIncentive has run leaves the cached Incentive built from the old
     * data. A single-entry list set before the first call switches it to the response path.
     */
    public void setIncentives(ArrayList<IncentiveResponse> incentives) {
        this.incentives = incentives;
    }

    public void setIntroVideoSeen(boolean introVideoSeen) {
        isIntroVideoSeen = introVideoSeen;
    }

    /**
     * Writes the canEarn field that isCanEarn reads and that is copied into the Incentive on its
     * first build.
     */
    public void setIsCanEarn(boolean canEarn) {
        this.canEarn = canEarn;
    }

    public void setIsComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Same effect as setLockedForGateKeeper; both write isLockedForGateKeeper.
     */
    public void setIsLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
    }

    public void setIssueClassification(String issueClassification) {
        this.issueClassification = issueClassification;
    }

    public void setIssueID(Integer issueID) {
        this.issueID = issueID;
    }

    public void setLastTrackDate(String lastTrackDate) {
        this.lastTrackDate = lastTrackDate;
    }

    public void setLastTrackValue(String lastTrackValue) {
        this.lastTrackValue = lastTrackValue;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    /**
     * Same effect as setIsLockedForGateKeeper. The value is copied into the Incentive only if
     * getIncentive has not yet cached one.
     */
    public void setLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
    }

    public void setMidPointAssessmentSurveyId(Integer midPointAssessmentSurveyId) {
        this.midPointAssessmentSurveyId = midPointAssessmentSurveyId;
    }

    public void setNextAvailableConditionDisplayText(String nextAvailableConditionDisplayText) {
        this.nextAvailableConditionDisplayText = nextAvailableConditionDisplayText;
    }

    public void setNextAvailableDate(String nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
    }

    public void setPrerequisiteAwardDisplayText(String prerequisiteAwardDisplayText) {
        this.prerequisiteAwardDisplayText = prerequisiteAwardDisplayText;
    }

    public void setProgramAbandonedDate(String programAbandonedDate) {
        this.programAbandonedDate = programAbandonedDate;
    }

    public void setProgramCompleteActionId(Integer programCompleteActionId) {
        this.programCompleteActionId = programCompleteActionId;
    }

    public void setProgramContentID(Integer programContentID) {
        this.programContentID = programContentID;
    }

    public void setProgramEndDate(String programEndDate) {
        this.programEndDate = programEndDate;
    }

    /**
     * Stores the given list as is. Unlike a list restored from a parcel, it keeps whatever
     * mutability the caller's list has.
     */
    public void setProgramEnrollmentMeasurementList(List<ProgramEnrollmentMeasurement> programEnrollmentMeasurementList) {
        this.programEnrollmentMeasurementList = programEnrollmentMeasurementList;
    }

    public void setProgramGuid(String programGuid) {
        this.programGuid = programGuid;
    }

    public void setProgramID(Integer programID) {
        this.programID = programID;
    }

    public void setProgramIconClassName(String programIconClassName) {
        this.programIconClassName = programIconClassName;
    }

    public void setProgramIconURL(String programIconURL) {
        this.programIconURL = programIconURL;
    }

    public void setProgramImageGuid(String programImageGuid) {
        this.programImageGuid = programImageGuid;
    }

    public void setProgramImagePath(String programImagePath) {
        this.programImagePath = programImagePath;
    }

    public void setProgramMeasurement(ProgramEnrollmentMeasurement programMeasurement) {
        this.programMeasurement = programMeasurement;
    }

    public void setProgramStartDate(String programStartDate) {
        this.programStartDate = programStartDate;
    }

    /**
     * Affects isEducational() on its next call, which reads the type each time.
     */
    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public void setSegmentLevel1(Integer segmentLevel1) {
        this.segmentLevel1 = segmentLevel1;
    }

    public void setSegmentLevel2(Integer segmentLevel2) {
        this.segmentLevel2 = segmentLevel2;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * No check ties this to habitsCompletedToday; either may be null.
     */
    public void setTotalHabits(Integer totalHabits) {
        this.totalHabits = totalHabits;
    }

    public void setTrackerDescription(String trackerDescription) {
        this.trackerDescription = trackerDescription;
    }

    public void setTrackerGuid(String trackerGuid) {
        this.trackerGuid = trackerGuid;
    }

    public void setTrackerSourceType(Integer trackerSourceType) {
        this.trackerSourceType = trackerSourceType;
    }

    public void setTrackerTitle(String trackerTitle) {
        this.trackerTitle = trackerTitle;
    }

    public void setTrackingFrequencyId(Integer trackingFrequencyId) {
        this.trackingFrequencyId = trackingFrequencyId;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoResourceGuid(String videoResourceGuid) {
        this.videoResourceGuid = videoResourceGuid;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
