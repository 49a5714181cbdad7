/*
 * One group entry from JSON: an int id, a guid string, an image URL string and the list of
 * AuthField entries under the authfields key. The list getter and setter pass the ArrayList by
 * reference, and the list stays null when the key is absent.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Group {

    @SerializedName("authfields")
    private ArrayList<AuthField> authFields;
    @SerializedName("guid")
    private String GUID;
    @SerializedName("id")
    private int id;
    @SerializedName("imageurl")
    private String imageURL;

    public ArrayList<AuthField> getAuthFields() {
        return authFields;
    }

    public String getGUID() {
        return GUID;
    }

    public int getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setAuthFields(ArrayList<AuthField> authFields) {
        this.authFields = authFields;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
