/*
 * Carries a service reply read from JSON: a success flag, an error code, an external id, a
 * platform type, a dual-eligibility flag and a nested Group. It is also Parcelable, so it can be
 * handed between Android components, but only the five scalar fields travel through the parcel.
 */
package com.drasatia.alwayson.services.ServicesModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FindActorResponse implements Parcelable {
    public static final Parcelable.Creator<FindActorResponse> CREATOR = new Parcelable.Creator<FindActorResponse>() {
        @Override
        public FindActorResponse createFromParcel(Parcel in) {
            return new FindActorResponse(in);
        }

        @Override
        public FindActorResponse[] newArray(int size) {
            return new FindActorResponse[size];
        }
    };
    /**
     * This field is neither written to nor read from the Parcel, so an instance rebuilt through
     * CREATOR has a null group even when the original had one.
     */
    @SerializedName("group")
    private Group group;
    @SerializedName("errorcode")
    private String errorCode;
    @SerializedName("externalid")
    private String externalId;
    @SerializedName("issuccess")
    private boolean isSuccess;
    @SerializedName("platformtype")
    private String platformType;
    /**
     * The JSON key is IsDualEligible, but the accessors are isDualEligibleMember and
     * setDualEligibleMember. A missing key leaves the flag false.
     */
    @SerializedName("IsDualEligible")
    private boolean isDualEligibleMember;
    public FindActorResponse() {
    }
    /**
     * Reads in the exact order writeToParcel writes: two booleans stored as bytes, then errorCode,
     * platformType and externalId. A byte of 0 becomes false and any other value becomes true.
     */
    protected FindActorResponse(Parcel in) {
        isSuccess = in.readByte() != 0;
        isDualEligibleMember = in.readByte() != 0;
        errorCode = in.readString();
        platformType = in.readString();
        externalId = in.readString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getExternalId() {
        return externalId;
    }

    public Group getGroup() {
        return group;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public boolean isDualEligibleMember() {
        return isDualEligibleMember;
    }

    public void setDualEligibleMember(boolean dualEligibleMember) {
        isDualEligibleMember = dualEligibleMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each boolean as a single byte, 1 for true and 0 for false, to match the != 0 test
        // on read. The five writes must stay in the same order the constructor reads them.
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeByte((byte) (isDualEligibleMember ? 1 : 0));
        dest.writeString(errorCode);
        dest.writeString(platformType);
        dest.writeString(externalId);
    }
}
