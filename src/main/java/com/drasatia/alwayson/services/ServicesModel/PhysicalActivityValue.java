/*
 * Models one physical-activity entry as a created_at string, two integer amounts and two yes/no
 * flags. Each field has a getter and setter, and there is no logic between them.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityValue {

    private String created_at;

    /**
     * These are primitive ints, so a missing key reads as 0 rather than null, and a caller cannot
     * tell an absent amount from a recorded zero.
     */
    private int moderate;
    private int vigorous;

    /**
     * These flags likewise default to false when their keys are absent.
     */
    private boolean strength_training;
    private boolean stretching;

    public String getCreated_at() {
        return created_at;
    }

    @SerializedName(value = "moderate")
    public int getModerate() {
        return moderate;
    }

    @SerializedName(value = "vigorous")
    public int getVigorous() {
        return vigorous;
    }

    @SerializedName(value = "strength_training")
    public boolean isStrength_training() {
        return strength_training;
    }

    @SerializedName(value = "stretching")
    public boolean isStretching() {
        return stretching;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setModerate(int moderate) {
        this.moderate = moderate;
    }

    public void setStrength_training(boolean strength_training) {
        this.strength_training = strength_training;
    }

    public void setStretching(boolean stretching) {
        this.stretching = stretching;
    }

    public void setVigorous(int vigorous) {
        this.vigorous = vigorous;
    }
}
