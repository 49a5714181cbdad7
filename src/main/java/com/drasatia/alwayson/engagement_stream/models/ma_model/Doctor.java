/*
 * Gson fills the three fields from the keys Name, Address and PhoneNumber. There are no setters,
 * so the values are read-only after parsing, and a key missing from the response leaves its field
 * null.
 */
package com.drasatia.alwayson.engagement_stream.models.ma_model;

import com.google.gson.annotations.SerializedName;

/** The member's primary care doctor, from GET /api/primarycaredetail. */
public class Doctor {
    @SerializedName("Name")
    private String name;

    @SerializedName("Address")
    private String address;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
