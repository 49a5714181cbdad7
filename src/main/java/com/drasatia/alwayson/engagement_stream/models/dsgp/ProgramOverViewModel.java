/*
 * Holds a program's overview as Gson maps it from JSON, including nested lists of progress
 * content, segment resources and per-segment max levels alongside incentive, gatekeeper and badge
 * fields, and passes it between Android components as a Parcelable. The Parcel constructor reads
 * fields in the exact order writeToParcel writes them: lists go through their element types'
 * CREATORs, nullable Integers through Serializable, and booleans as single bytes. The Incentive in
 * the final field is not written to the parcel and is reached only through getIncentive, which
 * marks it to show its badge on each call.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;

import java.util.ArrayList;
import java.util.List;

public class ProgramOverViewModel implements Parcelable {

    @SerializedName("ActorProgramId")
    private int actorProgramId;

    /**
     * Gson accepts either ActorProgramProgressContent or ProgramContent as the key for this list.
     */
    @SerializedName(value = "ActorProgramProgressContent", alternate = {"ProgramContent"})
    private List<ProgramDetailOverViewModel> actorProgramProgressContent;

    /**
     * Declared as ArrayList to match the getter and setter; the parcel rebuilds it through
     * SegmentResource.CREATOR.
     */
    @SerializedName("SegmentResources")
    private ArrayList<SegmentResource> segmentResources;

    @SerializedName("ProgramSegmentMaxLevel")
    private ArrayList<ProgramSegmentMaxLevel> programSegmentMaxLevels;

    /**
     * Boxed so an absent value stays null; it crosses the parcel through writeSerializable and
     * readSerializable, which carry null as well as a number.
     */
    @SerializedName("IncentiveValue")
    private Integer incentiveValue;

    @SerializedName("IncentiveTypeName")
    private String incentiveTypeName;

    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;

    /**
     * These three flags default to false when absent from the JSON and each take one byte in the
     * parcel.
     */
    @SerializedName("IsComplete")
    private boolean isComplete;

    @SerializedName("IsLockedForGateKeeper")
    private boolean isLockedForGateKeeper;

    @SerializedName("CanEarn")
    private boolean canEarn;

    @SerializedName("NextAvailableDate")
    private String nextAvailableDate;

    @SerializedName("GateKeeperText")
    private String gateKeeperText;

    /**
     * Nullable like incentiveValue and capValue, and parcelled the same way through Serializable.
     */
    @SerializedName("BadgeId")
    private Integer badgeId;

    @SerializedName("BadgeUrl")
    private String badgeURL;

    @SerializedName("CanEarnText")
    private String canEarnText;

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


    @SerializedName("PrerequisiteAwardDisplayText")
    private String prerequisiteAwardDisplayText;

    /*
    Incentive handed out by getIncentive(), always set to show its badge.
     */
    private final Incentive incentive = new Incentive();

    /**
     * Used when an instance is built directly; the incentive field initializer runs here and in
     * the Parcel constructor alike, so every instance owns its own Incentive.
     */
    public ProgramOverViewModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; the Incentive is not read here, so a rebuilt
     * instance starts with a fresh one.
     */
    protected ProgramOverViewModel(Parcel in) {
        actorProgramId = in.readInt();
        // createTypedArrayList rebuilds the list with the element type's CREATOR and returns null
        // when a null list was written, so null lists survive a round trip.
        actorProgramProgressContent = in.createTypedArrayList(ProgramDetailOverViewModel.CREATOR);
        segmentResources = in.createTypedArrayList(SegmentResource.CREATOR);
        programSegmentMaxLevels = in.createTypedArrayList(ProgramSegmentMaxLevel.CREATOR);
        // readSerializable returns Object, so the cast restores the Integer; a null written
        // earlier comes back as null.
        incentiveValue = (Integer) in.readSerializable();
        incentiveTypeName = in.readString();
        incentiveSymbol = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isComplete = in.readByte() != 0;
        isLockedForGateKeeper = in.readByte() != 0;
        canEarn = in.readByte() != 0;
        nextAvailableDate = in.readString();
        gateKeeperText = in.readString();
        badgeId = (Integer) in.readSerializable();
        badgeURL = in.readString();
        canEarnText = in.readString();
        dualIncentiveValue = in.readString();
        incentiveIndicatorText = in.readString();
        frequencyName = in.readString();
        capValue = (Integer) in.readSerializable();
        nextAvailableConditionDisplayText = in.readString();
        prerequisiteAwardDisplayText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the contract with the Parcel constructor; changing one side
        // without the other misaligns every later field.
        parcel.writeInt(actorProgramId);
        // writeTypedList writes each element through its own writeToParcel and records a null list
        // so the reader can restore null.
        parcel.writeTypedList(actorProgramProgressContent);
        parcel.writeTypedList(segmentResources);
        parcel.writeTypedList(programSegmentMaxLevels);
        // Used instead of writeInt so that a null Integer can be written without a separate
        // presence byte.
        parcel.writeSerializable(incentiveValue);
        parcel.writeString(incentiveTypeName);
        parcel.writeString(incentiveSymbol);
        parcel.writeByte((byte) (isComplete ? 1 : 0));
        parcel.writeByte((byte) (isLockedForGateKeeper ? 1 : 0));
        parcel.writeByte((byte) (canEarn ? 1 : 0));
        parcel.writeString(nextAvailableDate);
        parcel.writeString(gateKeeperText);
        parcel.writeSerializable(badgeId);
        parcel.writeString(badgeURL);
        parcel.writeString(canEarnText);
        parcel.writeString(dualIncentiveValue);
        parcel.writeString(incentiveIndicatorText);
        parcel.writeString(frequencyName);
        parcel.writeSerializable(capValue);
        parcel.writeString(nextAvailableConditionDisplayText);
        parcel.writeString(prerequisiteAwardDisplayText);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<ProgramOverViewModel> CREATOR = new Creator<ProgramOverViewModel>() {
        @Override
        public ProgramOverViewModel createFromParcel(Parcel in) {
            return new ProgramOverViewModel(in);
        }

        @Override
        public ProgramOverViewModel[] newArray(int size) {
            return new ProgramOverViewModel[size];
        }
    };

    public int getActorProgramId() {
        return actorProgramId;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this model.
     */
    public List<ProgramDetailOverViewModel> getActorProgramProgressContent() {
        return actorProgramProgressContent;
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

    public String getDualIncentiveValue() {
        return dualIncentiveValue;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public String getGateKeeperText() {
        return gateKeeperText;
    }

    public String getIncentiveIndicatorText() {
        return incentiveIndicatorText;
    }

    public String getIncentiveSymbol() {
        return incentiveSymbol;
    }

    public String getIncentiveTypeName() {
        return incentiveTypeName;
    }

    public Integer getIncentiveValue() {
        return incentiveValue;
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

    public ArrayList<ProgramSegmentMaxLevel> getProgramSegmentMaxLevels() {
        return programSegmentMaxLevels;
    }

    public ArrayList<SegmentResource> getSegmentResources() {
        return segmentResources;
    }

    public boolean isCanEarn() {
        return canEarn;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isLockedForGateKeeper() {
        return isLockedForGateKeeper;
    }

    public void setActorProgramId(int actorProgramId) {
        this.actorProgramId = actorProgramId;
    }

    public void setActorProgramProgressContent(List<ProgramDetailOverViewModel> actorProgramProgressContent) {
        this.actorProgramProgressContent = actorProgramProgressContent;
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

    public void setDualIncentiveValue(String dualIncentiveValue) {
        this.dualIncentiveValue = dualIncentiveValue;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setGateKeeperText(String gateKeeperText) {
        this.gateKeeperText = gateKeeperText;
    }

    public void setIncentiveIndicatorText(String incentiveIndicatorText) {
        this.incentiveIndicatorText = incentiveIndicatorText;
    }

    public void setIncentiveSymbol(String incentiveSymbol) {
        this.incentiveSymbol = incentiveSymbol;
    }

    public void setIncentiveTypeName(String incentiveTypeName) {
        this.incentiveTypeName = incentiveTypeName;
    }

    public void setIncentiveValue(Integer incentiveValue) {
        this.incentiveValue = incentiveValue;
    }

    public void setIsCanEarn(boolean canEarn) {
        this.canEarn = canEarn;
    }

    public void setIsComplete(boolean complete) {
        isComplete = complete;
    }

    public void setIsLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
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

    public void setProgramSegmentMaxLevels(ArrayList<ProgramSegmentMaxLevel> programSegmentMaxLevels) {
        this.programSegmentMaxLevels = programSegmentMaxLevels;
    }

    public void setSegmentResources(ArrayList<SegmentResource> segmentResources) {
        this.segmentResources = segmentResources;
    }

    /**
     * Returns the same Incentive object on every call, so changes a caller makes to it persist
     * into later calls; only showBadge is forced back to true each time. None of this model's
     * incentive fields are copied into it here.
     */
    public Incentive getIncentive() {
        incentive.setShowBadge(true);

        return incentive;
    }
}
