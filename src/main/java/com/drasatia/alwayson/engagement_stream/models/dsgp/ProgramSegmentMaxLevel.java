/*
 * Holds three integers mapped by Gson from JSON keys, and lets Android pass them between
 * components through a Parcel. A Parcel carries no field names, so the Parcel constructor and
 * writeToParcel must read and write the fields in the same order: programId, level 1, then max
 * level 2. CREATOR rebuilds instances from that stream.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProgramSegmentMaxLevel implements Parcelable {

  @SerializedName("ProgramId")
  private int programId;
  @SerializedName("ProgramSegmentLevel1")
  private int programSegmentLevel1;
  @SerializedName("ProgramSegmentMaxLevel2")
  private int programSegmentMaxLevel2;

  public ProgramSegmentMaxLevel() {}

  /**
   * Reads the three ints in the exact order writeToParcel wrote them, so a new field must go at
   * the same position in both methods or every later value shifts.
   */
  protected ProgramSegmentMaxLevel(Parcel in) {
    programId = in.readInt();
    programSegmentLevel1 = in.readInt();
    programSegmentMaxLevel2 = in.readInt();
  }

  /**
   * Android looks up this public static field named CREATOR to unparcel the type; newArray only
   * allocates an array filled with nulls.
   */
  public static final Creator<ProgramSegmentMaxLevel> CREATOR =
      new Creator<ProgramSegmentMaxLevel>() {
        @Override
        public ProgramSegmentMaxLevel createFromParcel(Parcel in) {
          return new ProgramSegmentMaxLevel(in);
        }

        @Override
        public ProgramSegmentMaxLevel[] newArray(int size) {
          return new ProgramSegmentMaxLevel[size];
        }
      };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(programId);
    parcel.writeInt(programSegmentLevel1);
    parcel.writeInt(programSegmentMaxLevel2);
  }

  /**
   * Returns 0 because only plain ints are written, with no file descriptors in the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public int getProgramId() {
    return programId;
  }

  public int getProgramSegmentLevel1() {
    return programSegmentLevel1;
  }

  public int getProgramSegmentMaxLevel2() {
    return programSegmentMaxLevel2;
  }

  public void setProgramId(int programId) {
    this.programId = programId;
  }

  public void setProgramSegmentLevel1(int programSegmentLevel1) {
    this.programSegmentLevel1 = programSegmentLevel1;
  }

  public void setProgramSegmentMaxLevel2(int programSegmentMaxLevel2) {
    this.programSegmentMaxLevel2 = programSegmentMaxLevel2;
  }
}
