/*
 * Holds a duration already split into hours, minutes and seconds. Each part has a display string,
 * a unit label and a visibility flag, and the parts are compared field by field. The values are
 * strings, not numbers, so no arithmetic or range check happens here.
 */
package com.drasatia.alwayson.engagement_stream.models;

import java.util.Objects;

public class TeamChallengeTimeModel {

    private String hours;
    private String minutes;
    private String seconds;
    private String hoursUnit;
    private String minutesUnit;
    private String secondsUnit;
    /**
     * The visibility flags are primitives, so the no-argument constructor leaves all three false
     * until a setter is called.
     */
    private boolean hoursVisible;
    private boolean minutesVisible;
    private boolean secondsVisible;

    /**
     * Arguments are grouped per part as value, unit, visible, which differs from the field order.
     * For example, ("1", "h", true, "05", "m", true, "0", "s", false) shows hours and minutes and
     * hides seconds.
     */
    public TeamChallengeTimeModel(String hours, String hoursUnit, boolean hoursVisible,
                                  String minutes, String minutesUnit, boolean minutesVisible,
                                  String seconds, String secondsUnit, boolean secondsVisible) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.hoursUnit = hoursUnit;
        this.minutesUnit = minutesUnit;
        this.secondsUnit = secondsUnit;
        this.hoursVisible = hoursVisible;
        this.minutesVisible = minutesVisible;
        this.secondsVisible = secondsVisible;
    }

    public TeamChallengeTimeModel() {
    }

    /**
     * Two instances are equal only when all nine fields match; unlike the others, the strings go
     * through Objects.equals, so null equals null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // getClass keeps subclass instances from ever comparing equal to this class.
        if (getClass() != obj.getClass()) {
            return false;
        }

        TeamChallengeTimeModel object = (TeamChallengeTimeModel) obj;

        // String parts compare by content, so "05" and "5" are different values even though they
        // name the same minutes.
        return Objects.equals(hours, object.hours)
                && Objects.equals(minutes, object.minutes)
                && Objects.equals(seconds, object.seconds)
                && Objects.equals(hoursUnit, object.hoursUnit)
                && Objects.equals(minutesUnit, object.minutesUnit)
                && Objects.equals(secondsUnit, object.secondsUnit)
                && hoursVisible == object.hoursVisible
                && minutesVisible == object.minutesVisible
                && secondsVisible == object.secondsVisible;
    }

    public String getHours() {
        return hours;
    }

    public String getHoursUnit() {
        return hoursUnit;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getMinutesUnit() {
        return minutesUnit;
    }

    public String getSeconds() {
        return seconds;
    }

    public String getSecondsUnit() {
        return secondsUnit;
    }

    public boolean isHoursVisible() {
        return hoursVisible;
    }

    public boolean isMinutesVisible() {
        return minutesVisible;
    }

    public boolean isSecondsVisible() {
        return secondsVisible;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setHoursUnit(String hoursUnit) {
        this.hoursUnit = hoursUnit;
    }

    public void setHoursVisible(boolean hoursVisible) {
        this.hoursVisible = hoursVisible;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public void setMinutesUnit(String minutesUnit) {
        this.minutesUnit = minutesUnit;
    }

    public void setMinutesVisible(boolean minutesVisible) {
        this.minutesVisible = minutesVisible;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setSecondsUnit(String secondsUnit) {
        this.secondsUnit = secondsUnit;
    }

    public void setSecondsVisible(boolean secondsVisible) {
        this.secondsVisible = secondsVisible;
    }
}
