/*
 * Gson fills the three fields from the server JSON by their serialized names. For passing the
 * model between components, writeToParcel and the Parcel constructor copy the fields in one fixed
 * order: int, then string, then string. CREATOR is how the platform rebuilds instances from a
 * Parcel.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one reason for leaving a program, from the closing-explanations list. Parcelable,
 * as the list is handed to the reasons sheet in its arguments.
 */
public class LeaveProgramReasonsModel implements Parcelable {

    @SerializedName("ProgramcloseReasonID")
    private int programcloseReasonID;

    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    /**
     * The reads must match the order in writeToParcel; swapping name and description on one side
     * only would exchange their values.
     */
    protected LeaveProgramReasonsModel(Parcel in) {
        programcloseReasonID = in.readInt();
        name = in.readString();
        description = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR for unmarshalling.
     */
    public static final Creator<LeaveProgramReasonsModel> CREATOR = new Creator<LeaveProgramReasonsModel>() {
        @Override
        public LeaveProgramReasonsModel createFromParcel(Parcel in) {
            return new LeaveProgramReasonsModel(in);
        }

        @Override
        public LeaveProgramReasonsModel[] newArray(int size) {
            return new LeaveProgramReasonsModel[size];
        }
    };

    public int getProgramcloseReasonID() {
        return programcloseReasonID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        // 0, as the model holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(programcloseReasonID);
        dest.writeString(name);
        dest.writeString(description);
    }
}
