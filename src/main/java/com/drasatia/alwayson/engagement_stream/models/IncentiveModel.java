/*
 * Holds one incentive program's plan-year dates, points text, symbol and value as Gson fills them
 * from the JSON keys in the annotations, and carries them between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: an int, five strings, an int, then a string. Adding a field means adding it at the same
 * position in both, or every later field reads shifted data. typeId can be null after Gson fills
 * it, so it is read and written only through getTypeId, which maps null to 0.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/*
 * Incentive model Class
 */
public class IncentiveModel implements Parcelable {

    /**
     * Boxed Integer, so a missing JSON key leaves it null rather than 0.
     */
    @SerializedName("typeId")
    private Integer typeId;

    @SerializedName("incentiveProgramName")
    private String incentiveProgramName;

    @SerializedName("planYearStartDate")
    private String planYearStartDate;

    @SerializedName("planYearEndDate")
    private String planYearEndDate;

    @SerializedName("pointsText")
    private String pointsText;

    @SerializedName("symbol")
    private String symbol;

    /**
     * Primitive int, so a missing JSON key leaves it at 0.
     */
    @SerializedName("value")
    private int value;

    @SerializedName("planId")
    private String planId;


    public IncentiveModel() {
        //Empty constructor
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel.
     */
    protected IncentiveModel(Parcel in) {
        typeId = in.readInt();
        incentiveProgramName = in.readString();
        planYearStartDate = in.readString();
        planYearEndDate = in.readString();
        pointsText = in.readString();
        symbol = in.readString();
        value = in.readInt();
        planId = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<IncentiveModel> CREATOR = new Creator<IncentiveModel>() {
        @Override
        public IncentiveModel createFromParcel(Parcel in) {
            return new IncentiveModel(in);
        }

        @Override
        public IncentiveModel[] newArray(int size) {
            return new IncentiveModel[size];
        }
    };

    public int getTypeId() {
        return typeId == null ? 0 : typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Goes through getTypeId because unboxing a null typeId for writeInt would throw; a null
        // therefore arrives as 0 on the reading side.
        parcel.writeInt(getTypeId());
        parcel.writeString(incentiveProgramName);
        parcel.writeString(planYearStartDate);
        parcel.writeString(planYearEndDate);
        parcel.writeString(pointsText);
        parcel.writeString(symbol);
        parcel.writeInt(value);
        parcel.writeString(planId);

    }


    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no flags are reported.
        return 0;
    }

    public String getIncentiveProgramName() {
        return incentiveProgramName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanYearEndDate() {
        return planYearEndDate;
    }

    public String getPlanYearStartDate() {
        return planYearStartDate;
    }

    public String getPointsText() {
        return pointsText;
    }

    public String getSymbol() {
        // A null symbol comes back as an empty string, so callers can concatenate it without a
        // null check.
        return symbol == null ? "" : symbol;
    }

    public int getValue() {
        return value;
    }

    public void setIncentiveProgramName(String incentiveProgramName) {
        this.incentiveProgramName = incentiveProgramName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanYearEndDate(String planYearEndDate) {
        this.planYearEndDate = planYearEndDate;
    }

    public void setPlanYearStartDate(String planYearStartDate) {
        this.planYearStartDate = planYearStartDate;
    }

    public void setPointsText(String pointsText) {
        this.pointsText = pointsText;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
