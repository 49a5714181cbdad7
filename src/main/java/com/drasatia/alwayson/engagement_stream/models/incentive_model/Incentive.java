/*
 * Holds one incentive as the server describes it (value, symbol, type, completion and gatekeeper
 * state, badge data and display texts), filled either by Gson from JSON, by the constructor that
 * copies an IncentiveResponse, or by setters. It also implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must move the fields in the
 * same order, since a Parcel carries no field names. A few fields with no @SerializedName
 * annotation and the badge detail also travel through the parcel. The badge detail is carried
 * there as a Gson JSON string.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.BadgeDetail;
import com.drasatia.alwayson.features.dashboard.data.remote.models.BadgeDetailResponse;
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse;

public class Incentive implements Parcelable {


    @SerializedName("IncentiveValue")
    private Integer incentiveValue;

    @SerializedName("IncentiveTypeName")
    private String incentiveTypeName;

    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;

    @SerializedName("IsComplete")
    private boolean isCompleted;

    @SerializedName("NextAvailableDate")
    private String nextAvailableDate;

    @SerializedName("IsLockedForGateKeeper")
    private boolean isLockedForGateKeeper;

    @SerializedName("GateKeeperText")
    private String gateKeeperText;

    private String badgeIcon;

    @SerializedName("BadgeId")
    private Integer badgeID;

    @SerializedName("BadgeUrl")
    private String badgeUrl;

    @SerializedName("CanEarn")
    private boolean canEarn;

    @SerializedName("CanEarnText")
    private String canEarnText;

    @SerializedName("NextAvailableConditionDisplayText")
    private String nextAvailableConditionDisplayText;

    private boolean showBadge;

    private boolean isHorizontalPoints;

    private boolean isUpToIncentive;

    /**
     * Starts as an empty string rather than null for objects built by the no-arg or response
     * constructors; the Parcel constructor replaces it with whatever string was written, which may
     * be null.
     */
    private String incentiveEarnStatus = "";

    @SerializedName("DualIncentiveValue")
    private String dualIncentiveValue;

    @SerializedName("IncentiveIndicatorText")
    private String incentiveIndicatorText;

    @SerializedName("FrequencyName")
    private String frequencyName;

    @SerializedName("PrerequisiteAwardDisplayText")
    private String prerequisiteAwardDisplayText;

    @SerializedName("CapValue")
    private int capValue;

    @SerializedName("BadgeDetail")
    private BadgeDetail badgeDetail;

    @SerializedName("AwardMet")
    private boolean isAwardMet;

    /**
     * Boxed so it can hold three states (unknown as null, true, false); writeValue and readValue
     * carry the null through a parcel, which a plain boolean could not.
     */
    private Boolean isCompletedPointsAwarded = null;

    public Incentive() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting, removing or
     * reordering a read here without the matching write shifts every later value onto the wrong
     * field.
     */
    protected Incentive(Parcel in) {
        // Nullable Integers use a presence byte: 0 means null with no int following, any other
        // value means an int follows; for example 25 is read as byte 1 then int 25.
        if (in.readByte() == 0) {
            incentiveValue = null;
        } else {
            incentiveValue = in.readInt();
        }
        incentiveTypeName = in.readString();
        incentiveSymbol = in.readString();
        isCompleted = in.readByte() != 0;
        nextAvailableDate = in.readString();
        isLockedForGateKeeper = in.readByte() != 0;
        gateKeeperText = in.readString();
        badgeIcon = in.readString();
        if (in.readByte() == 0) {
            badgeID = null;
        } else {
            badgeID = in.readInt();
        }
        badgeUrl = in.readString();
        canEarn = in.readByte() != 0;
        canEarnText = in.readString();
        nextAvailableConditionDisplayText = in.readString();
        showBadge = in.readByte() != 0;
        isHorizontalPoints = in.readByte() != 0;
        isUpToIncentive = in.readByte() != 0;
        incentiveEarnStatus = in.readString();
        dualIncentiveValue = in.readString();
        incentiveIndicatorText = in.readString();
        frequencyName = in.readString();
        prerequisiteAwardDisplayText = in.readString();
        // The badge detail arrives as a JSON string; if Gson cannot parse it, the field becomes
        // null instead of the whole object failing to unparcel.
        try {
            badgeDetail = new Gson().fromJson(in.readString(), BadgeDetail.class);
        } catch (Exception e) {
            badgeDetail = null;
        }
        capValue = in.readInt();
        isAwardMet = in.readInt() != 0;//according to whether awardMet int is 0 or not 0.
        try {

            // If reading this last value throws, the flag falls back to false rather than to null.
            isCompletedPointsAwarded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        } catch (Exception e)
        {
            isCompletedPointsAwarded = false;
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as a single 0 byte and a value as a 1 byte followed by the int, matching
        // the presence check in the Parcel constructor; badgeID below uses the same scheme.
        if (incentiveValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(incentiveValue);
        }
        dest.writeString(incentiveTypeName);
        dest.writeString(incentiveSymbol);
        dest.writeByte((byte) (isCompleted ? 1 : 0));
        dest.writeString(nextAvailableDate);
        dest.writeByte((byte) (isLockedForGateKeeper ? 1 : 0));
        dest.writeString(gateKeeperText);
        dest.writeString(badgeIcon);
        if (badgeID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(badgeID);
        }
        dest.writeString(badgeUrl);
        dest.writeByte((byte) (canEarn ? 1 : 0));
        dest.writeString(canEarnText);
        dest.writeString(nextAvailableConditionDisplayText);
        dest.writeByte((byte) (showBadge ? 1 : 0));
        dest.writeByte((byte) (isHorizontalPoints ? 1 : 0));
        dest.writeByte((byte) (isUpToIncentive ? 1 : 0));
        dest.writeString(incentiveEarnStatus);
        dest.writeString(dualIncentiveValue);
        dest.writeString(incentiveIndicatorText);
        dest.writeString(frequencyName);
        dest.writeString(prerequisiteAwardDisplayText);
        // Serializes the badge detail with Gson; if that throws, a null string is written so the
        // reader still finds a string in this slot and the following fields stay aligned.
        try {
            dest.writeString(new Gson().toJson(badgeDetail));
        } catch (Exception e) {
            dest.writeString(null);
        }
        dest.writeInt(capValue);
        dest.writeByte((byte) (isAwardMet ? 1 : 0));
        // writeValue records the value's type along with it, so a null Boolean survives the round
        // trip.
        dest.writeValue(isCompletedPointsAwarded);
    }

    /**
     * Android uses this factory to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<Incentive> CREATOR = new Creator<Incentive>() {
        @Override
        public Incentive createFromParcel(Parcel in) {
            return new Incentive(in);
        }

        @Override
        public Incentive[] newArray(int size) {
            return new Incentive[size];
        }
    };

    public String getCanEarnText() {
        return canEarnText;
    }

    public void setCanEarnText(String canEarnText) {
        this.canEarnText = canEarnText;
    }

    public String getIncentiveIndicatorText() {
        return incentiveIndicatorText;
    }

    public void setIncentiveIndicatorText(String incentiveIndicatorTxt) {
        this.incentiveIndicatorText = incentiveIndicatorTxt;
    }

    public String getDualIncentiveValue() {
        return dualIncentiveValue;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frqName) {
        this.frequencyName = frqName;
    }

    public String getPrerequisiteAwardDisplayText() {
        return prerequisiteAwardDisplayText;
    }

    public void setPrerequisiteAwardDisplayText(String txt) {
        this.prerequisiteAwardDisplayText = txt;
    }

    public int getCapValue() {
        return capValue;
    }

    public void setCapValue(int capVal) {
        this.capValue = capVal;
    }

    public void setBadgeDetail(BadgeDetail badgeDtl) {
        this.badgeDetail = badgeDtl;
    }

    public BadgeDetail getBadgeDetail() {
        return badgeDetail;
    }

    public void setAwardMet(boolean isAwardMet) {
        this.isAwardMet = isAwardMet;
    }

    public boolean isAwardMet() {
        return isAwardMet;
    }

    public Boolean getCompletedPointsAwarded() {
        return isCompletedPointsAwarded;
    }

    public void setCompletedPointsAwarded(Boolean completedPointsAwarded) {
        isCompletedPointsAwarded = completedPointsAwarded;
    }

    public void setDualIncentiveValue(String dualValue) {
        this.dualIncentiveValue = dualValue;
    }

    public String getIncentiveEarnStatus() {
        return incentiveEarnStatus;
    }

    public void setIncentiveEarnStatus(String incentiveEarnStatus) {
        this.incentiveEarnStatus = incentiveEarnStatus;
    }



    public void setIncentiveValue(Integer incentiveValue) {
        this.incentiveValue = incentiveValue;
    }

    public String getIncentiveTypeName() {
        return incentiveTypeName;
    }

    public void setIncentiveTypeName(String incentiveTypeName) {
        this.incentiveTypeName = incentiveTypeName;
    }

    public String getNextAvailableConditionDisplayText() {
        return nextAvailableConditionDisplayText;
    }

    public void setNextAvailableConditionDisplayText(String nextAvailableConditionDisplayText) {
        this.nextAvailableConditionDisplayText = nextAvailableConditionDisplayText;
    }

    public Integer getBadgeID() {
        return badgeID;
    }

    public void setBadgeID(Integer badgeID) {
        this.badgeID = badgeID;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public void setNextAvailableDate(String nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
    }

    public boolean isLockedForGateKeeper() {
        return isLockedForGateKeeper;
    }

    public void setLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
    }

    public String getGateKeeperText() {
        return gateKeeperText;
    }

    public void setGateKeeperText(String gateKeeperText) {
        this.gateKeeperText = gateKeeperText;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public boolean isCanEarn() {
        return canEarn;
    }

    public void setCanEarn(boolean canEarn) {
        this.canEarn = canEarn;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public Integer getIncentiveValue() {
        return incentiveValue;
    }

    public String getIncentiveSymbol() {
        return incentiveSymbol;
    }

    public void setIncentiveSymbol(String incentiveSymbol) {
        this.incentiveSymbol = incentiveSymbol;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public boolean isHorizontalPoints() {
        return isHorizontalPoints;
    }

    public void setHorizontalPoints(boolean horizontalPoints) {
        isHorizontalPoints = horizontalPoints;
    }

    public boolean isUpToIncentive() {
        return isUpToIncentive;
    }

    public void setUpToIncentive(boolean upToIncentive) {
        isUpToIncentive = upToIncentive;
    }


    /**
     * Copies only part of the response; fields it never touches (completion, gatekeeper, canEarn
     * texts, indicator and dual values and others) keep their Java defaults of false or null, and
     * incentiveEarnStatus stays "".
     */
    public Incentive(IncentiveResponse incentiveResponse)
    {
        this.incentiveSymbol = incentiveResponse.getIncentiveSymbol();
        this.incentiveValue = incentiveResponse.getValue();
        this.incentiveTypeName = incentiveResponse.getIncentiveTypeName();
        this.prerequisiteAwardDisplayText = incentiveResponse.getPrerequisiteAwardDisplayText();
        this.nextAvailableConditionDisplayText = incentiveResponse.getNextAvailableConditionDisplayText();
        this.frequencyName = incentiveResponse.getFrequencyName();
        // A NullPointerException while reading the cap value leaves capValue at 0 instead of
        // failing the whole conversion.
        try{
            this.capValue = incentiveResponse.getCapValue();
        } catch (NullPointerException e)
        {
            this.capValue = 0;
        }
        // Same fallback as the cap value: a NullPointerException here leaves the award flag false.
        try{
            this.isAwardMet = incentiveResponse.getAwardMet();
        } catch (NullPointerException e)
        {
            this.isAwardMet = false;
        }
        // badgeID and badgeUrl are filled only when badge detail is present; otherwise they stay
        // null alongside a null badgeDetail.
        BadgeDetailResponse badgeDetailResponse = incentiveResponse.getBadgeDetail();
        if(badgeDetailResponse == null)
        {
            this.badgeDetail = null;
        } else {
            // Builds the app-side BadgeDetail from the response's id, name, description, URL and
            // class, and mirrors the id and URL into the top-level fields so callers reading
            // getBadgeID or getBadgeUrl see the same badge.
            this.badgeDetail = new BadgeDetail(badgeDetailResponse.getBadgeId(),
                    badgeDetailResponse.getName(),
                    badgeDetailResponse.getDescription(),
                    badgeDetailResponse.getBadgeUrl(),
                    badgeDetailResponse.getBadgeClass());
            this.badgeID = badgeDetailResponse.getBadgeId();
            this.badgeUrl = badgeDetailResponse.getBadgeUrl();
        }
    }

}
