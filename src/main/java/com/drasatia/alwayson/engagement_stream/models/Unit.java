/*
 * Plain holder for a unit's names, abbreviation and numeric id, plus a separately settable
 * display-name override that starts null. The other fields are capitalized, so any name-based JSON
 * mapping must use keys spelled exactly Abbreviation, Description, DisplayName, Id and Name.
 */
package com.drasatia.alwayson.engagement_stream.models;

public class Unit {

    private String Abbreviation;
    private String Description;
    private String DisplayName;
    /**
     * Stays null until setDisplayNameOverride is called. getDisplayName does not consult it, so
     * callers must choose between the two.
     */
    private String displayNameOverride=null;
    private int Id;
    private String Name;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public String getDescription() {
        return Description;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getDisplayNameOverride() {
        return displayNameOverride;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setDisplayNameOverride(String displayNameOverride) {
        this.displayNameOverride = displayNameOverride;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }
}
