/*
 * Returns fixed weight, systolic, LDL, HDL and triglyceride limits, the same numbers as the NET_
 * constants in GoalMinAndMaxValues.
 */
package com.drasatia.alwayson.common;

public class GetTrackerRangeValues {
    public  int getMinWeight() {return 50;}
    public  int getMinSystolicValue() {return 20;}
    public  int getMinLdl() {return 0;}
    public  int getMinHdl() {return 0;}
    public  int getMinTriglycerides() {return 0;}
    public  int getMaxHdl() {return 200;}
    public  int getMaxTriglycerides() {return 1000;}
}
