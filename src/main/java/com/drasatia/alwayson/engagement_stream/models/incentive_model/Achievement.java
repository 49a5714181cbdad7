/*
 * Gson data holder for an achievement's title, description and list of Matrix entries. The fields
 * are public and also have getters and setters, so callers can change them either way.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Achievement {

    @SerializedName("Description")
    public String description;

    /**
     * The plural field maps to the singular JSON key "Matrix"; it is null when that key is
     * missing.
     */
    @SerializedName("Matrix")
    public ArrayList<Matrix> matrices;

    @SerializedName("Title")
    public String title;

    public String getDescription() {
        return description;
    }

    public ArrayList<Matrix> getMatrices() {
        return matrices;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMatrices(ArrayList<Matrix> matrices) {
        this.matrices = matrices;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
