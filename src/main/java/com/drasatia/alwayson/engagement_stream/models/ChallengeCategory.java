package com.drasatia.alwayson.engagement_stream.models;

/*
POJO object for custom team challenge categories.
*/
public class ChallengeCategory {
    // Variable to hold display name.
    private String displayName;

    // Variable to hold selection status.
    private boolean isSelected;

    // Variable to hold category.
    private String category;

    /**
     * Constructor to create challenge category object.
     *
     * @param displayName Name to display.
     * @param category    Value which needs to be passed in API.
     */
    public ChallengeCategory(String displayName, String category) {
        // This class has no SerializedName keys, so any Gson mapping uses the field names
        // displayName, isSelected and category.
        this.displayName = displayName;
        this.category = category;
        // The two-argument form starts a category as selected. Only the three-argument constructor
        // or setSelected can make it start off.
        isSelected = true;
    }

    /**
     * Constructor to create challenge category object.
     *
     * @param displayName Name to display.
     * @param category    Value which needs to be passed in API.
     * @param isSelected  Selection status.
     */
    public ChallengeCategory(String displayName, String category, boolean isSelected) {
        this.displayName = displayName;
        this.category = category;
        this.isSelected = isSelected;
    }

    /**
     * Getter to get category.
     *
     * @return Category.
     */
    public String getCategory() {
        return category;
    }

    /**
     * Setter to set category.
     *
     * @param category Category.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Getter to get display name.
     *
     * @return Display name.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Setter to set display name.
     *
     * @param displayName Display name.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Getter to check selection status.
     *
     * @return Selection status.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Setter to set selection status.
     *
     * @param selected Selection status.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
