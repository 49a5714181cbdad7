/*
 * Holds one program record that Gson fills from JSON through the @SerializedName keys, and that
 * can be written to and rebuilt from an Android Parcel. Gson creates it with the no-arg
 * constructor. writeToParcel and the Parcel constructor copy every field in one shared order:
 * boxed values through writeValue so null survives, primitive booleans as bytes, lists as typed
 * arrays, and three fields by Java serialization. Getters and setters mostly pass fields straight
 * through, but a few convert: a null tracker source type becomes 0, the int deleted flag becomes a
 * boolean, and educational status comes from the program type.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.BackGroundColor;
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.BadgeDetail;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instances are plain mutable holders with no synchronization. An unparcelled instance is a fresh
 * object built by the Parcel constructor, so later changes to it do not reach the instance that
 * was written.
 */
public class DetailContentViewModel implements Parcelable {

    /**
     * Android looks up this field by the name CREATOR when it unparcels, so it must stay public,
     * static and named CREATOR. createFromParcel hands all field reading to the protected
     * constructor. newArray only allocates an array whose slots are all null.
     */
    public static final Creator<DetailContentViewModel> CREATOR = new Creator<DetailContentViewModel>() {
        @Override
        public DetailContentViewModel createFromParcel(Parcel in) {
            return new DetailContentViewModel(in);
        }

        @Override
        public DetailContentViewModel[] newArray(int size) {
            return new DetailContentViewModel[size];
        }
    };
    /**
     * Counts are boxed Integers, so a key missing from the JSON leaves null rather than 0.
     * writeValue carries that null through the parcel, so a caller that reads these as int has to
     * handle null first.
     */
    @SerializedName("HabitsCompletedToday")
    private Integer habitsCompletedToday;
    @SerializedName("TotalHabits")
    private Integer totalHabits;
    /**
     * The three dates are kept as the raw JSON strings and this class never parses them, so any
     * format check or conversion is up to the caller.
     */
    @SerializedName("StartDate")
    private String programStartDate;
    @SerializedName("CompletedDate")
    private String programEndDate;
    @SerializedName("AbandonedDate")
    private String programAbandonedDate;
    /**
     * Gson fills these list fields as ArrayList, while the Parcel constructor rebuilds them
     * differently. As a result, the kind of list held here depends on whether the object came from
     * JSON or from a parcel.
     */
    @SerializedName("ProgramMeasurements")
    private List<ProgramEnrollmentMeasurement> programEnrollmentMeasurementList;
    @SerializedName("Habits")
    private List<Habit> habits;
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
    private String measurementTrackDescription;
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
    @SerializedName("CompletedMidPointAssessment")
    private Boolean isCompletedMidPointAssessment;
    @SerializedName("CompletedFinalAssessment")
    private Boolean isCompletedFinalAssessment;
    @SerializedName("IssueClassification")
    private String issueClassification;
    @SerializedName("SubTitle")
    private String subTitle;
    /**
     * Primitive booleans such as this one default to false when the JSON omits the key. They are
     * parcelled as a single byte.
     */
    @SerializedName("IsRecommended")
    private boolean isRecommended;
    @SerializedName("IsVideoWatched")
    private boolean isIntroVideoSeen;
    @SerializedName("ActorProgramStatus")
    private Integer actorProgramStatus;
    @SerializedName("ID")
    private Integer programID;
    @SerializedName("Guid")
    private String programGuid;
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
    private String imageGUID;
    /**
     * A primitive int, so an absent key yields 0 rather than null, and it is parcelled with
     * writeInt and no null tag.
     */
    @SerializedName("ActorProgramID")
    private int actorProgramID;
    @SerializedName("ProgramCompleteActionId")
    private Integer programCompleteActionId;
    @SerializedName("IconClassName")
    private String programIconClassName;
    @SerializedName("ImagePathForMobile")
    private String imagePathForMobile;
    /**
     * Declared as ArrayList rather than List because it is parcelled with writeSerializable. That
     * write only works at runtime if every IncentiveResponse element is Serializable too.
     */
    @SerializedName("Incentives")
    private ArrayList<IncentiveResponse> incentives;
    @SerializedName("IncentiveValue")
    private Integer incentiveValue;
    @SerializedName("IncentiveTypeName")
    private String incentiveTypeName;
    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;
    /**
     * Parcelled with writeSerializable, so BackGroundColor must implement Serializable. It is
     * rebuilt by Java deserialization rather than by a Parcelable creator.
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
    @SerializedName("IsLockedForGatekeeper")
    private boolean isLockedForGateKeeper;
    @SerializedName("GatekeeperText")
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
    private Boolean isCompletedPointsAwarded;
    @SerializedName("IsEfi")
    private Boolean isEfi;
    @SerializedName("EfiValue")
    private String efiValue;
    @SerializedName("DualIncentiveValue")
    private String dualIncentiveValue;
    @SerializedName("IncentiveIndicatorText")
    private String incentiveIndicatorText;

    @SerializedName("FrequencyName")
    private String frequencyName;

    @SerializedName("CapValue")
    private Integer capValue;

    @SerializedName("NextAvailableConditionDisplayText")
    private String nextAvailableConditionDisplayText;

    @SerializedName("IncentiveTypeId")
    private Integer incentiveTypeId;

    @SerializedName("PrerequisiteAwardDisplayText")
    private String prerequisiteAwardDisplayText;

    /**
     * Like the background colour, this travels through the parcel by Java serialization, so
     * BadgeDetail must implement Serializable.
     */
    @SerializedName("BadgeDetail")
    private BadgeDetail badgeDetail;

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
     * Kept as an int instead of a boolean. isDeleted() treats any non-zero value as deleted, and
     * the raw number is parcelled unchanged.
     */
    @SerializedName("IsDeleted")
    private int isDeleted;

    /**
     * A single measurement, separate from the ProgramMeasurements list. It is parcelled with
     * writeParcelable, and reading it back needs ProgramEnrollmentMeasurement's class loader.
     */
    @SerializedName("ProgramMeasurement")
    private ProgramEnrollmentMeasurement programMeasurement;

    private boolean isEducational;
    /**
     * Also unannotated. It is the last value written and read in the parcel, so any new field must
     * be added at the same position in both parcel methods.
     */
    private String programImagePath;

    /**
     * Gson builds instances through this no-arg constructor and then sets fields by reflection.
     * Any field absent from the JSON therefore keeps its Java default: null for objects and boxed
     * types, false or 0 for primitives.
     */
    public DetailContentViewModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a single swapped, missing or extra read shifts every later value and corrupts the
     * object or fails the unparcel. The unchecked warning is suppressed for the raw ArrayList cast
     * of incentives.
     */
    @SuppressWarnings("unchecked")
    protected DetailContentViewModel(Parcel in) {
        // readValue first reads the type tag that writeValue stored, so a null Integer comes back
        // as null rather than 0.
        habitsCompletedToday = (Integer) in.readValue(Integer.class.getClassLoader());
        totalHabits = (Integer) in.readValue(Integer.class.getClassLoader());
        programStartDate = in.readString();
        programEndDate = in.readString();
        programAbandonedDate = in.readString();
        // createTypedArray returns null when writeTypedArray was given null, so a null list stays
        // null. An empty list is written as an empty array and comes back as an empty list.
        ProgramEnrollmentMeasurement[] measurements = in.createTypedArray(ProgramEnrollmentMeasurement.CREATOR);
        // Arrays.asList wraps the array in a fixed-size list backed by it. After an unparcel, set
        // works on these lists but add or remove throws UnsupportedOperationException.
        programEnrollmentMeasurementList = measurements == null ? null : Arrays.asList(measurements);
        Habit[] habitsArray = in.createTypedArray(Habit.CREATOR);
        habits = habitsArray == null ? null : Arrays.asList(habitsArray);
        HabitCategory[] categoriesArray = in.createTypedArray(HabitCategory.CREATOR);
        habitCategories = categoriesArray == null ? null : Arrays.asList(categoriesArray);
        dailyResourceGuid = in.readString();
        programContentID = (Integer) in.readValue(Integer.class.getClassLoader());
        trackerTitle = in.readString();
        trackingFrequencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        measurementTrackDescription = in.readString();
        additionalText = in.readString();
        content = in.readString();
        contentTitle = in.readString();
        midPointAssessmentSurveyId = (Integer) in.readValue(Integer.class.getClassLoader());
        finalAssessmentSurveyId = (Integer) in.readValue(Integer.class.getClassLoader());
        isCompletedMidPointAssessment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isCompletedFinalAssessment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        issueClassification = in.readString();
        subTitle = in.readString();
        // Each primitive boolean is one byte, and any non-zero byte reads as true, which matches
        // the 1 or 0 written.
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
        imageGUID = in.readString();
        // readInt matches the writeInt used for this field. Unlike the boxed fields, there is no
        // type tag to consume here.
        actorProgramID = in.readInt();
        programCompleteActionId = (Integer) in.readValue(Integer.class.getClassLoader());
        programIconClassName = in.readString();
        imagePathForMobile = in.readString();
        // Java-deserializes the ArrayList written by writeSerializable. The raw cast is what the
        // suppressed unchecked warning covers, and no element type is checked at this point. A
        // null list written comes back as null.
        incentives = (ArrayList) in.readSerializable();
        incentiveValue = (Integer) in.readValue(Integer.class.getClassLoader());
        incentiveTypeName = in.readString();
        incentiveSymbol = in.readString();
        // Rebuilt by Java deserialization, and a null written by writeSerializable reads back as
        // null.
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
        // Same Java-serialization path as the background colour, so the BadgeDetail class has to
        // deserialize cleanly for the rest of the reads to line up.
        badgeDetail = (BadgeDetail) in.readSerializable();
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
        // Reads the raw deleted flag, so a value such as 2 survives the round trip unchanged.
        isDeleted = in.readInt();
        // The class loader lets Android instantiate the ProgramEnrollmentMeasurement named in the
        // parcel. A null written with writeParcelable reads back as null.
        programMeasurement = in.readParcelable(ProgramEnrollmentMeasurement.class.getClassLoader());
        // These last two reads must mirror the final two writes in writeToParcel exactly.
        isEducational = in.readByte() != 0;
        programImagePath = in.readString();
    }

    /**
     * Returns 0 in place of null. For example, a JSON record without TrackerSourceType gives 0
     * here. writeToParcel still sends the raw null, so the unparcelled object also returns 0
     * through this getter.
     */
    public Integer getTrackerSourceType() {
        return trackerSourceType == null ? 0 : trackerSourceType;
    }

    /**
     * Unboxes the stored Integer into an int, so a null programContentID, as from JSON that lacked
     * the key, makes this throw NullPointerException. The two survey-id getters below unbox the
     * same way.
     */
    public int getProgramContentID() {
        return programContentID;
    }

    /**
     * Takes a primitive that is autoboxed, so this setter can never store null. The field can
     * still be null when it comes from JSON or a parcel.
     */
    public void setProgramContentID(int programContentID) {
        this.programContentID = programContentID;
    }

    public int getMidPointAssessmentSurveyId() {
        return midPointAssessmentSurveyId;
    }

    public void setMidPointAssessmentSurveyId(int midPointAssessmentSurveyId) {
        this.midPointAssessmentSurveyId = midPointAssessmentSurveyId;
    }

    public int getFinalAssessmentSurveyId() {
        return finalAssessmentSurveyId;
    }

    public void setFinalAssessmentSurveyId(int finalAssessmentSurveyId) {
        this.finalAssessmentSurveyId = finalAssessmentSurveyId;
    }

    /**
     * Unboxes the Boolean field, so it must have been filled from JSON, a parcel or the setter
     * before this call; otherwise a NullPointerException is thrown. The final-assessment getter
     * below behaves the same way.
     */
    public boolean isCompletedMidPointAssessment() {
        return isCompletedMidPointAssessment;
    }

    public void setCompletedMidPointAssessment(boolean completedMidPointAssessment) {
        isCompletedMidPointAssessment = completedMidPointAssessment;
    }

    public boolean isCompletedFinalAssessment() {
        return isCompletedFinalAssessment;
    }

    public void setCompletedFinalAssessment(boolean completedFinalAssessment) {
        isCompletedFinalAssessment = completedFinalAssessment;
    }

    // Derived from the program type, not from the stored isEducational flag.
    public boolean isEducational() {
        // Calls equals on the utility's id and passes programType as the argument, so a null
        // programType is compared rather than dereferenced. Because of this, setProgramType
        // changes the result of this method.
        return DSGPUtility.getEDUCATIONAL_PROGRAM_TYPE_ID().equals(programType);
    }

    @Override
    public int describeContents() {
        // 0 means this object reports no CONTENTS_FILE_DESCRIPTOR bit for the parcel.
        return 0;
    }

    /**
     * Writes every field in the fixed order that the Parcel constructor reads. Adding, removing or
     * reordering a line here needs the same change there. flags is forwarded to the nested typed
     * arrays and to the single ProgramEnrollmentMeasurement.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue stores a type tag before the value. That tag is what lets null Integer and
        // Boolean fields round-trip as null instead of failing or turning into 0.
        parcel.writeValue(habitsCompletedToday);
        parcel.writeValue(totalHabits);
        parcel.writeString(programStartDate);
        parcel.writeString(programEndDate);
        parcel.writeString(programAbandonedDate);
        // Each list is copied into an array, in the list's own order, for writeTypedArray. A null
        // list is passed through as null so the reader gets a null array back.
        parcel.writeTypedArray(programEnrollmentMeasurementList == null ? null :programEnrollmentMeasurementList.toArray(new ProgramEnrollmentMeasurement[0]),flags);
        parcel.writeTypedArray(habits == null ? null : habits.toArray(new Habit[0]),flags);
        parcel.writeTypedArray(habitCategories == null ? null : habitCategories.toArray(new HabitCategory[0]),flags);
        parcel.writeString(dailyResourceGuid);
        parcel.writeValue(programContentID);
        parcel.writeString(trackerTitle);
        parcel.writeValue(trackingFrequencyId);
        parcel.writeString(measurementTrackDescription);
        parcel.writeString(additionalText);
        parcel.writeString(content);
        parcel.writeString(contentTitle);
        parcel.writeValue(midPointAssessmentSurveyId);
        parcel.writeValue(finalAssessmentSurveyId);
        parcel.writeValue(isCompletedMidPointAssessment);
        parcel.writeValue(isCompletedFinalAssessment);
        parcel.writeString(issueClassification);
        parcel.writeString(subTitle);
        // Primitive booleans are written as one byte each, 1 for true and 0 for false.
        parcel.writeByte((byte) (isRecommended ? 1 : 0));
        parcel.writeByte((byte) (isIntroVideoSeen ? 1 : 0));
        parcel.writeValue(actorProgramStatus);
        parcel.writeValue(programID);
        parcel.writeString(programGuid);
        parcel.writeValue(programType);
        parcel.writeString(category);
        parcel.writeString(disclaimer);
        parcel.writeValue(length);
        parcel.writeString(videoResourceGuid);
        parcel.writeValue(issueID);
        parcel.writeString(trackerGuid);
        parcel.writeValue(clinicalPriority);
        parcel.writeValue(segmentLevel1);
        parcel.writeValue(segmentLevel2);
        parcel.writeValue(trackerSourceType);
        parcel.writeString(imageGUID);
        // Written with writeInt and no null tag, so the reader must use readInt at this same
        // position.
        parcel.writeInt(actorProgramID);
        parcel.writeValue(programCompleteActionId);
        parcel.writeString(programIconClassName);
        parcel.writeString(imagePathForMobile);
        // Java serialization of the whole list. It throws at runtime if any element is not
        // Serializable.
        parcel.writeSerializable(incentives);
        parcel.writeValue(incentiveValue);
        parcel.writeString(incentiveTypeName);
        parcel.writeString(incentiveSymbol);
        // Java serialization again; a null colour is written as null and read back as null.
        parcel.writeSerializable(backGroundColor);
        parcel.writeString(description);
        parcel.writeString(shortDescription);
        parcel.writeValue(displayOrder);
        parcel.writeString(title);
        parcel.writeString(tooltip);
        parcel.writeByte((byte) (isComplete ? 1 : 0));
        parcel.writeString(nextAvailableDate);
        parcel.writeByte((byte) (isLockedForGateKeeper ? 1 : 0));
        parcel.writeString(gateKeeperText);
        parcel.writeString(badgeIcon);
        parcel.writeValue(badgeId);
        parcel.writeString(badgeURL);
        parcel.writeByte((byte) (canEarn ? 1 : 0));
        parcel.writeString(canEarnText);
        parcel.writeValue(isCompletedPointsAwarded);
        parcel.writeValue(isEfi);
        parcel.writeString(efiValue);
        parcel.writeString(dualIncentiveValue);
        parcel.writeString(incentiveIndicatorText);
        parcel.writeString(frequencyName);
        parcel.writeValue(capValue);
        parcel.writeString(nextAvailableConditionDisplayText);
        parcel.writeValue(incentiveTypeId);
        parcel.writeString(prerequisiteAwardDisplayText);
        // BadgeDetail goes through the same serializable path, so its serialized form has to stay
        // readable for the fields after it to unparcel.
        parcel.writeSerializable(badgeDetail);
        parcel.writeValue(awardMet);
        parcel.writeString(incentiveNextAvailableText);
        parcel.writeValue(hideFrequency);
        parcel.writeString(lastTrackDate);
        parcel.writeString(lastTrackValue);
        parcel.writeString(goalValue);
        parcel.writeString(imagePath);
        parcel.writeByte((byte) (isActive ? 1 : 0));
        parcel.writeString(videoURL);
        parcel.writeString(videoDescription);
        // Writes the raw int, so any non-zero deleted value keeps its exact number across the
        // parcel.
        parcel.writeInt(isDeleted);
        // writeParcelable records the concrete class name before the contents, which is why the
        // reader supplies a class loader. Null is accepted.
        parcel.writeParcelable(programMeasurement,flags);
        // Writes the stored flag set by setEducational, not the value isEducational() computes
        // from programType.
        parcel.writeByte((byte) (isEducational ? 1 : 0));
        parcel.writeString(programImagePath);
    }

    public int getActorProgramID() {
        return actorProgramID;
    }

    /**
     * May be null when the JSON lacked ActorProgramStatus, since the field is boxed.
     */
    public Integer getActorProgramStatus() {
        return actorProgramStatus;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    /**
     * Boxed Boolean, so it returns null rather than false when the key was absent. Callers using
     * it in a condition must check for null first.
     */
    public Boolean getAwardMet() {
        return awardMet;
    }

    public BackGroundColor getBackGroundColor() {
        return backGroundColor;
    }

    public BadgeDetail getBadgeDetail() {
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

    /**
     * Returns the boxed field unchanged, so a record without IsCompletedPointsAwarded yields null
     * here.
     */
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

    public String getDualIncentiveValue() {
        return dualIncentiveValue;
    }

    /**
     * Nullable like the other boxed flags. Auto-unboxing it in an if statement throws when IsEfi
     * was missing.
     */
    public Boolean getEfi() {
        return isEfi;
    }

    public String getEfiValue() {
        return efiValue;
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
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object. After an unparcel the list is fixed-size.
     */
    public List<HabitCategory> getHabitCategories() {
        return habitCategories;
    }

    /**
     * Same sharing as the categories list: edits through the returned list change this object
     * directly.
     */
    public List<Habit> getHabits() {
        return habits;
    }

    public Integer getHabitsCompletedToday() {
        return habitsCompletedToday;
    }

    public Boolean getHideFrequency() {
        return hideFrequency;
    }

    public String getImageGUID() {
        return imageGUID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePathForMobile() {
        return imagePathForMobile;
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
     * Returns the stored ArrayList reference. Any element added through it must be Serializable
     * for a later writeToParcel to succeed.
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

    public String getMeasurementTrackDescription() {
        return measurementTrackDescription;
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

    public String getProgramEndDate() {
        return programEndDate;
    }

    /**
     * Returns the live list. It is null when the JSON had no ProgramMeasurements and after
     * unparcelling a null.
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

    public String getProgramImagePath() {
        return programImagePath;
    }

    public ProgramEnrollmentMeasurement getProgramMeasurement() {
        return programMeasurement;
    }

    public String getProgramStartDate() {
        return programStartDate;
    }

    /**
     * The raw, possibly null, program type that isEducational() compares against the utility's
     * educational id.
     */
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

    public String getTrackerGuid() {
        return trackerGuid;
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

    public boolean isActive() {
        return isActive;
    }

    public boolean isCanEarn() {
        return canEarn;
    }

    public boolean isComplete() {
        return isComplete;
    }

    /**
     * Maps the int flag to a boolean: 0 gives false, while 1, 2 or -1 all give true.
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
     * Like every setter in this class, a plain assignment with no validation, and nothing is
     * parcelled until writeToParcel is called.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActorProgramID(int actorProgramID) {
        this.actorProgramID = actorProgramID;
    }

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

    public void setBadgeDetail(BadgeDetail badgeDetail) {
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

    public void setCanEarn(boolean canEarn) {
        this.canEarn = canEarn;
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

    public void setComplete(boolean complete) {
        isComplete = complete;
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
     * Takes the raw int. Pass 0 to clear the flag; any other number makes isDeleted() return true.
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
     * Sets the field whose value is written as the second-to-last byte of the parcel.
     */
    public void setEducational(boolean educational) {
        isEducational = educational;
    }

    public void setEfi(Boolean efi) {
        isEfi = efi;
    }

    public void setEfiValue(String efiValue) {
        this.efiValue = efiValue;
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

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setHabitCategories(List<HabitCategory> habitCategories) {
        this.habitCategories = habitCategories;
    }

    /**
     * Keeps the given reference as is; passing null makes writeToParcel send a null array.
     */
    public void setHabits(List<Habit> habits) {
        this.habits = habits;
    }

    public void setHabitsCompletedToday(Integer habitsCompletedToday) {
        this.habitsCompletedToday = habitsCompletedToday;
    }

    public void setHideFrequency(Boolean hideFrequency) {
        this.hideFrequency = hideFrequency;
    }

    public void setImageGUID(String imageGUID) {
        this.imageGUID = imageGUID;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImagePathForMobile(String imagePathForMobile) {
        this.imagePathForMobile = imagePathForMobile;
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

    public void setIncentiveValue(Integer incentiveValue) {
        this.incentiveValue = incentiveValue;
    }

    /**
     * Keeps the given ArrayList as is. Its elements must be Serializable for the writeSerializable
     * call in writeToParcel to succeed.
     */
    public void setIncentives(ArrayList<IncentiveResponse> incentives) {
        this.incentives = incentives;
    }

    public void setIntroVideoSeen(boolean introVideoSeen) {
        isIntroVideoSeen = introVideoSeen;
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

    public void setLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
    }

    public void setMeasurementTrackDescription(String measurementTrackDescription) {
        this.measurementTrackDescription = measurementTrackDescription;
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

    public void setProgramEndDate(String programEndDate) {
        this.programEndDate = programEndDate;
    }

    /**
     * Stores the reference without copying; the list is only turned into an array when
     * writeToParcel runs.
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

    public void setProgramImagePath(String programImagePath) {
        this.programImagePath = programImagePath;
    }

    /**
     * Replaces the single measurement parcelled with writeParcelable; null is allowed and
     * round-trips as null.
     */
    public void setProgramMeasurement(ProgramEnrollmentMeasurement programMeasurement) {
        this.programMeasurement = programMeasurement;
    }

    public void setProgramStartDate(String programStartDate) {
        this.programStartDate = programStartDate;
    }

    /**
     * Changing the program type also changes what isEducational() returns, because that method
     * compares this value.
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

    public void setTotalHabits(Integer totalHabits) {
        this.totalHabits = totalHabits;
    }

    public void setTrackerGuid(String trackerGuid) {
        this.trackerGuid = trackerGuid;
    }

    /**
     * Null is accepted here, and getTrackerSourceType will then report it as 0.
     */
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

    /**
     * Stores the string as given, with no check of its format.
     */
    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
