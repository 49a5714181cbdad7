/*
 * Carries one tobacco entry: a date and five per-product counts, with equality and hashing keyed
 * on the date only.
 */
package com.drasatia.alwayson.services.ViewModel;

import java.util.Objects;

public class TobaccoTracker {
    private String date;

    /**
     * Counts start at Java's default 0, not -1 as in the cholesterol and nutrition trackers, so an
     * unset count reads as 0.
     */
    private int chew;

    private int cigar;

    private int pipe;

    private int cigarette;

    private int dip;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof  TobaccoTracker) {
            TobaccoTracker compareValue = (TobaccoTracker) obj;
            // The counts are ignored, and Objects.equals also treats two null dates as equal.
            return Objects.equals(this.date, compareValue.getDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when date is null, so set the date first.
        return date.hashCode();
    }

    public int getChew() {
        return chew;
    }

    public int getCigar() {
        return cigar;
    }

    public int getCigarette() {
        return cigarette;
    }

    public String getDate() {
        return date;
    }

    public int getDip() {
        return dip;
    }

    public int getPipe() {
        return pipe;
    }

    public void setChew(int chew) {
        this.chew = chew;
    }

    public void setCigar(int cigar) {
        this.cigar = cigar;
    }

    public void setCigarette(int cigarette) {
        this.cigarette = cigarette;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDip(int dip) {
        this.dip = dip;
    }

    public void setPipe(int pipe) {
        this.pipe = pipe;
    }
}
