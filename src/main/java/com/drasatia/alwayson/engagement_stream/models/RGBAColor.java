/*
 * Holds a color as three byte channels and a double alpha. Java bytes are signed (-128 to 127), so
 * a channel stored above 127 reads back negative and needs masking with 0xFF to get 0 to 255.
 */
package com.drasatia.alwayson.engagement_stream.models;

public class RGBAColor {

    public byte Red;
    public byte Green;
    public byte Blue;

    /**
     * Alpha is a double with no range check in the setter.
     */
    public double Alpha;

    public double getAlpha() {
        return Alpha;
    }

    public byte getBlue() {
        return Blue;
    }

    public byte getGreen() {
        return Green;
    }

    public byte getRed() {
        return Red;
    }

    public void setAlpha(double alpha) {
        Alpha = alpha;
    }

    public void setBlue(byte blue) {
        Blue = blue;
    }

    public void setGreen(byte green) {
        Green = green;
    }

    public void setRed(byte red) {
        Red = red;
    }
}
