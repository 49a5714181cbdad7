/*
 * Holds a program's name, group phone and call-in hours as plain strings, with a getter and setter
 * for each and no other logic.
 */
package com.drasatia.alwayson.engagement_stream.models;

public class IncentiveProgramSupportModel {

    /**
     * Field names begin with a capital; the setters take lower-case parameters and assign them
     * here.
     */
    private String CallInHours;

    private String GroupPhone;

    private String ProgramName;

    public String getCallInHours() {
        return CallInHours;
    }

    public String getGroupPhone() {
        return GroupPhone;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setCallInHours(String callInHours) {
        CallInHours = callInHours;
    }

    public void setGroupPhone(String groupPhone) {
        GroupPhone = groupPhone;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }
}
