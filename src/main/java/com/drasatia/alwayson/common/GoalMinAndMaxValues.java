package com.drasatia.alwayson.common;

/**
 * Class containing constant values set for Goal min and max values for both Net and RoR.
 */
public class GoalMinAndMaxValues {

    /**
     * The Net values match GetTrackerRangeValues. Neither set defines a maximum weight, systolic
     * or LDL.
     */
    public static final int NET_MIN_WEIGHT = 50;
    public static final int NET_MIN_SYSTOLIC = 20;
    public static final int NET_MIN_LDL = 0;
    public static final int NET_MIN_HDL = 0;
    public static final int NET_MIN_TRIGLYCERIDES = 0;
    public static final int NET_MAX_HDL = 200;
    public static final int NET_MAX_TRIGLYCERIDES = 1000;

    public static final int ROR_MIN_WEIGHT = 30;
    public static final int ROR_MIN_SYSTOLIC = 50;
    public static final int ROR_MIN_LDL = 20;
    public static final int ROR_MIN_HDL = 15;
    public static final int ROR_MAX_HDL = 150;
    public static final int ROR_MIN_TRIGLYCERIDES = 20;
    public static final int ROR_MAX_TRIGLYCERIDES = 999;

}
