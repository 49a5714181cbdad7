/*
 * Holds goal values for activity, nutrition, tobacco, cholesterol and blood pressure, read from
 * JSON. Fields without @SerializedName are matched by their field names, while the tobacco fields
 * carry capitalized keys spelled the same as those fields. Every value is a String except
 * diastolic and systolic, which are ints, so a missing blood-pressure key reads as 0 rather than
 * null.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class GoalStatus
{
    private String activity_moderate;
    private String activity_vigorous;
    /**
     * The JSON keys Chew, Cigar, Cigarette, Dip and Pipe start with a capital letter, and each
     * annotation fixes its key. Renaming one of these fields alone would not change the key it
     * reads.
     */
    @SerializedName("Chew")
    private String Chew;
    private String cholesterol;
    @SerializedName("Cigar")
    private String Cigar;
    @SerializedName("Cigarette")
    private String Cigarette;
    private String dairy;
    /**
     * Because this is a primitive int, a missing key and an explicit 0 both read as 0 and cannot
     * be told apart here; systolic behaves the same way.
     */
    private int diastolic;
    @SerializedName("Dip")
    private String Dip;
    private String fruit;
    private String grains;
    private String hdl;
    private String ldl;
    @SerializedName("Pipe")
    private String Pipe;
    private String protein;
    private String quantity;
    private String strength;
    private String stretching;
    private int systolic;
    private String triglycerides;
    private String vegetables;
    /**
     * Has no annotation, so its JSON key is the lowercase field name tobacco_type, unlike the
     * capitalized Chew, Cigar, Cigarette, Dip and Pipe keys.
     */
    private String tobacco_type;

    public String getActivity_moderate()
    {
        return this.activity_moderate;
    }

    public String getActivity_vigorous()
    {
        return this.activity_vigorous;
    }

    public String getChew()
    {
        return this.Chew;
    }

    public String getCholesterol()
    {
        return this.cholesterol;
    }

    public String getCigar()
    {
        return this.Cigar;
    }

    public String getCigarette()
    {
        return this.Cigarette;
    }

    public String getDairy()
    {
        return this.dairy;
    }

    /**
     * Returns 0, never null, when the key was absent, because the field is a primitive int.
     */
    public int getDiastolic()
    {
        return this.diastolic;
    }

    public String getDip()
    {
        return this.Dip;
    }

    public String getFruit()
    {
        return this.fruit;
    }

    public String getGrains()
    {
        return this.grains;
    }

    public String getHdl()
    {
        return this.hdl;
    }

    public String getLdl()
    {
        return this.ldl;
    }

    public String getPipe()
    {
        return this.Pipe;
    }

    public String getProtein()
    {
        return this.protein;
    }

    public String getQuantity()
    {
        return this.quantity;
    }

    public String getStrength()
    {
        return this.strength;
    }

    public String getStretching()
    {
        return this.stretching;
    }

    public int getSystolic()
    {
        return this.systolic;
    }

    public String getTobacco_type() { return this.tobacco_type; }

    public String getTriglycerides()
    {
        return this.triglycerides;
    }

    public String getVegetables()
    {
        return this.vegetables;
    }

    public void setActivity_moderate(String activity_moderate)
    {
        this.activity_moderate = activity_moderate;
    }

    public void setActivity_vigorous(String activity_vigorous)
    {
        this.activity_vigorous = activity_vigorous;
    }

    /**
     * Assigns to the capitalized field Chew from a lowercase parameter. setCigar, setCigarette,
     * setDip and setPipe follow the same pattern.
     */
    public void setChew(String chew)
    {
        this.Chew = chew;
    }

    public void setCholesterol(String cholesterol)
    {
        this.cholesterol = cholesterol;
    }

    public void setCigar(String cigar)
    {
        this.Cigar = cigar;
    }

    public void setCigarette(String cigarette)
    {
        this.Cigarette = cigarette;
    }

    public void setDairy(String dairy)
    {
        this.dairy = dairy;
    }

    public void setDiastolic(int diastolic)
    {
        this.diastolic = diastolic;
    }

    public void setDip(String dip)
    {
        this.Dip = dip;
    }

    public void setFruit(String fruit)
    {
        this.fruit = fruit;
    }

    public void setGrains(String grains)
    {
        this.grains = grains;
    }

    public void setHdl(String hdl)
    {
        this.hdl = hdl;
    }

    public void setLdl(String ldl)
    {
        this.ldl = ldl;
    }

    public void setPipe(String pipe)
    {
        this.Pipe = pipe;
    }

    public void setProtein(String protein)
    {
        this.protein = protein;
    }

    public void setQuantity(String quantity)
    {
        this.quantity = quantity;
    }

    public void setStrength(String strength)
    {
        this.strength = strength;
    }

    public void setStretching(String stretching)
    {
        this.stretching = stretching;
    }

    /**
     * Stores the int exactly as given, with no range check, so zero or negative values are kept
     * unchanged.
     */
    public void setSystolic(int systolic)
    {
        this.systolic = systolic;
    }

    public void setTobacco_type(String tobacco_type) {
        this.tobacco_type = tobacco_type;
    }

    public void setTriglycerides(String triglycerides)
    {
        this.triglycerides = triglycerides;
    }

    public void setVegetables(String vegetables)
    {
        this.vegetables = vegetables;
    }
}
