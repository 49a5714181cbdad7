/*
 * Holds a single boolean read from the JSON key lbs. A missing key leaves it false.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class Value {


    /**
     * lbs : true
     */

    @SerializedName(value = "lbs")
    private boolean lbs;

    public boolean getLbs() {
        return lbs;
    }

    public void setLbs(boolean lbs) {
        this.lbs = lbs;
    }
}
