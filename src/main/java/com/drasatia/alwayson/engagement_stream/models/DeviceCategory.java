/*
 * Pairs a display label with a category code and a selection flag that can be toggled after
 * construction.
 */
package com.drasatia.alwayson.engagement_stream.models;

public class DeviceCategory {
    private String displayName;
    private String category;
    private boolean isSelected;
    

    /**
     * Every new category starts selected, and callers must clear the flag to exclude it.
     */
    public DeviceCategory(String displayName, String category) {
        this.displayName = displayName;
        this.category = category;
        this.isSelected = true;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCategory() {
        return category;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
