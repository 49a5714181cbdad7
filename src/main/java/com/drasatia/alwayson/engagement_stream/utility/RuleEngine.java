/*
 * Evaluates one comparison rule, where an operator id from the constants below decides how lower
 * is compared with upper.
 */
package com.drasatia.alwayson.engagement_stream.utility;

public class RuleEngine {

    public final static int EQUAL = 1;
    public final static int NOT_EQUAL = 2;
    public final static int GREATER_THAN = 3;
    public final static int GREATER_OR_EQUAL = 4;
    public final static int LESSER_THAN = 5;
    public final static int LESSER_OR_EQUAL = 6;

    /**
     * Cases 1 to 6 match EQUAL through LESSER_OR_EQUAL; for example, operator 4 with 5.0 and 5.0
     * returns true. Any other id returns true.
     */
    public static boolean isValidValue(int operatorId, Double lower, Double upper) {
        switch (operatorId) {
            case 1:
                return lower.equals(upper);
            case 2:
                return !lower.equals(upper);
            case 3:
                return lower > upper;
            case 4:
                return lower >= upper;
            case 5:
                return lower < upper;
            case 6:
                return lower <= upper;
            default:
                return true;
        }
    }
}
