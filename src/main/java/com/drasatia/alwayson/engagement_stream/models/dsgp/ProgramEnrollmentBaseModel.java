/*
 * Holds enrollment state that Gson parses from JSON: the step, program ids, measurements, habit
 * categories and selected habits. One instance is shared through a static field.
 * getProgramEnrollmentBaseModelInstance creates an empty instance on first use,
 * setProgramEnrollmentBaseModelInstance swaps in another, and clearData drops it so the next get
 * starts fresh. The helper methods change the measurement and selected-habit lists in place, so
 * every holder of the shared instance sees the changes.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProgramEnrollmentBaseModel
{

    @SerializedName("ProgramEnrollmentStep")
    private String programEnrollmentStep;

    @SerializedName("ProgramGuid")
    private String programGuid;

    @SerializedName("ProgramID")
    private String programId;

    @SerializedName("ProgramEnrollmentMeasurements")
    private ArrayList<ProgramEnrollmentMeasurement> programEnrollmentMeasurements;

    @SerializedName("LocaleID")
    private String localeID;

    @SerializedName("HabitCategories")
    private List<HabitCategory> habitCategories;

    @SerializedName("SelectedHabits")
    private List<Habit> selectedHabits;


    /**
     * Static, so Gson skips it by default and it never appears in the JSON.
     */
    private static ProgramEnrollmentBaseModel mProgramEnrollmentModel;

    /**
     * Creates the shared instance lazily. Until setters or a replacement fill it, all of its lists
     * are null.
     */
    public static ProgramEnrollmentBaseModel getProgramEnrollmentBaseModelInstance()
    {
        if(mProgramEnrollmentModel == null)
        {
            mProgramEnrollmentModel = new ProgramEnrollmentBaseModel();
        }

        return mProgramEnrollmentModel;
    }

    /**
     * Replaces in place each entry whose measurement id matches the argument's under ==, so the
     * list keeps its size and order. With no match, nothing changes. It expects
     * programEnrollmentMeasurements to have been set before the call.
     */
    public void setSelectedMeasurement(ProgramEnrollmentMeasurement programEnrollmentMeasurement)
    {
        for(int index=0; index<programEnrollmentMeasurements.size(); index++)
        {
           if(programEnrollmentMeasurements.get(index).getMeasurementId() == programEnrollmentMeasurement.getMeasurementId())
           {
               programEnrollmentMeasurements.set(index,programEnrollmentMeasurement);
           }
        }
    }

    /**
     * Clears the selected flag on every measurement. Like setSelectedMeasurement, it expects the
     * measurement list to be set.
     */
    public void resetItemSelection()
    {
        for(int index=0; index<programEnrollmentMeasurements.size(); index++)
        {
             programEnrollmentMeasurements.get(index).setIsMeasurementSelected(false);
        }
    }

    /**
     * Removes the habit at position when the list exists and position is below its size. Otherwise
     * the call does nothing.
     */
    public void deleteHabit(int position)
    {
        if(selectedHabits != null && selectedHabits.size() > position)
        {
            selectedHabits.remove(position);
        }
    }

    /**
     * Builds a lowercase key from the category id, trigger text and action text joined by colons,
     * trimmed only at its two ends. For example, C1, Walk and Run become c1:walk:run. Returns an
     * empty string when the list is null or pos is not below its size.
     */
    public String getKey(int pos){
        if(selectedHabits != null && selectedHabits.size() > pos )
        {
            return (selectedHabits.get(pos).getHabitCategoryID() + ":" +
                    selectedHabits.get(pos).getTriggerText() + ":" +
                    selectedHabits.get(pos).getActionText()).trim().toLowerCase();
        }
        else
        {
            return String.valueOf("");
        }
    }
    /**
     * Unlike resetItemSelection, this first checks for a null or empty list and does nothing in
     * that case.
     */
    public void updateSelectedStatusToAllMeasurements()
    {
        if(programEnrollmentMeasurements != null && !programEnrollmentMeasurements.isEmpty())
        {
            for (int index = 0; index < programEnrollmentMeasurements.size(); index++) {
                programEnrollmentMeasurements.get(index).setIsMeasurementSelected(true);
            }
        }
    }

    /**
     * Drops the shared instance. References already handed out keep their data.
     */
    public static void clearData()
    {
        mProgramEnrollmentModel = null;
    }
    public static void setProgramEnrollmentBaseModelInstance(ProgramEnrollmentBaseModel programEnrollmentModel)
    {
        mProgramEnrollmentModel = programEnrollmentModel;
    }

    public List<HabitCategory> getHabitCategories() {
        return habitCategories;
    }

    public String getLocaleID() {
        return localeID;
    }

    public ArrayList<ProgramEnrollmentMeasurement> getProgramEnrollmentMeasurements() {
        return programEnrollmentMeasurements;
    }

    public String getProgramEnrollmentStep() {
        return programEnrollmentStep;
    }

    public String getProgramGuid() {
        return programGuid;
    }

    public String getProgramId() {
        return programId;
    }

    public List<Habit> getSelectedHabits() {
        return selectedHabits;
    }

    public void setHabitCategories(List<HabitCategory> habitCategories) {
        this.habitCategories = habitCategories;
    }

    public void setLocaleID(String localeID) {
        this.localeID = localeID;
    }

    public void setProgramEnrollmentMeasurements(ArrayList<ProgramEnrollmentMeasurement> programEnrollmentMeasurements) {
        this.programEnrollmentMeasurements = programEnrollmentMeasurements;
    }

    public void setProgramEnrollmentStep(String programEnrollmentStep)
    {
        this.programEnrollmentStep = programEnrollmentStep;
    }

    public void setProgramGuid(String programGuid) {
        this.programGuid = programGuid;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setSelectedHabits(List<Habit> selectedHabits) {
        this.selectedHabits = selectedHabits;
    }
}
