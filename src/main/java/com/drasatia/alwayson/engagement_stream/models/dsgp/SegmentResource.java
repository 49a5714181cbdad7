/*
 * Pairs two optional segment levels with a resource GUID string, read from JSON by Gson and passed
 * between Android components as a Parcelable. Because the levels are boxed Integers that may be
 * null, each is written to the Parcel as a presence byte, followed by the int only when present.
 * The Parcel constructor reads the same sequence back, so both methods must keep the same order.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SegmentResource implements Parcelable {

  /**
   * Fields keep capitalised names, which is why the setters assign them without this.
   */
  @SerializedName("ProgramSegmentLevel1")
  private Integer ProgramSegmentLevel1;
  @SerializedName("ProgramSegmentLevel2")
  private Integer ProgramSegmentLevel2;
  @SerializedName("ResourceGuid")
  private String ResourceGuid;

  public SegmentResource() {}

  /**
   * Example: levels 3 and null with GUID "g" are read as byte 1, int 3, byte 0, then the string
   * "g". Skipping a presence-byte check would shift every later read.
   */
  protected SegmentResource(Parcel in) {
    if (in.readByte() == 0) {
      ProgramSegmentLevel1 = null;
    } else {
      ProgramSegmentLevel1 = in.readInt();
    }
    if (in.readByte() == 0) {
      ProgramSegmentLevel2 = null;
    } else {
      ProgramSegmentLevel2 = in.readInt();
    }
    ResourceGuid = in.readString();
  }

  public static final Creator<SegmentResource> CREATOR = new Creator<SegmentResource>() {
    @Override
    public SegmentResource createFromParcel(Parcel in) {
      return new SegmentResource(in);
    }

    @Override
    public SegmentResource[] newArray(int size) {
      return new SegmentResource[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Calling writeInt on a null Integer would throw while unboxing, so a 0 marker byte is written
    // instead and no int follows it.
    if (ProgramSegmentLevel1 == null) {
      parcel.writeByte((byte) 0);
    } else {
      parcel.writeByte((byte) 1);
      parcel.writeInt(ProgramSegmentLevel1);
    }
    if (ProgramSegmentLevel2 == null) {
      parcel.writeByte((byte) 0);
    } else {
      parcel.writeByte((byte) 1);
      parcel.writeInt(ProgramSegmentLevel2);
    }
    // writeString accepts null and readString gives it back as null, so the GUID needs no presence
    // byte.
    parcel.writeString(ResourceGuid);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Integer getProgramSegmentLevel1() {
    return ProgramSegmentLevel1;
  }

  public Integer getProgramSegmentLevel2() {
    return ProgramSegmentLevel2;
  }

  public String getResourceGuid() {
    return ResourceGuid;
  }

  public void setProgramSegmentLevel1(Integer programSegmentLevel1) {
    ProgramSegmentLevel1 = programSegmentLevel1;
  }

  public void setProgramSegmentLevel2(Integer programSegmentLevel2) {
    ProgramSegmentLevel2 = programSegmentLevel2;
  }

  public void setResourceGuid(String resourceGuid) {
    ResourceGuid = resourceGuid;
  }
}
