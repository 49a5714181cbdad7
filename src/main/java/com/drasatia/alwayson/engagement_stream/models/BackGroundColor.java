package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A colour sent by the server: red, green and blue as 0-255 and alpha as a fraction (0 to 1).
 */
public class BackGroundColor implements Serializable {

    @SerializedName("Red")
    private int red;

    @SerializedName("Green")
    private int green;

    @SerializedName("Blue")
    private int blue;

    @SerializedName("Alpha")
    private float alpha;

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }
}
