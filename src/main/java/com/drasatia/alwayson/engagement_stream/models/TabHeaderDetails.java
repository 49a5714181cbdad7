/*
 * Describes one tab header with its title, internal name, availability and display order, filled
 * by Gson from the annotated keys. There are no setters, so these values come only from
 * deserialization or the field defaults. Sorting a list of these puts tabs in ascending display
 * order.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class TabHeaderDetails implements Comparable<TabHeaderDetails> {

    @SerializedName("TabTitle")
    private String tabTitle;

    @SerializedName("TabInternalName")
    private String tabInternalName;

    @SerializedName("Availability")
    private boolean isAvailable;

    @SerializedName("DisplayOrder")
    private int displayOrder;

    public TabHeaderDetails() {
        // Empty constructor
    }

    /**
     * Subtracts the other display order from this one, so lower orders sort first; for example 2
     * against 5 gives -3.
     */
    @Override
    public int compareTo(TabHeaderDetails o) {
        int compareage = o.getDisplayOrder();
        return this.displayOrder - compareage;
    }

    /**
     * Equality and hash code stay identity-based, so two tabs with the same display order compare
     * as 0 but are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getTabInternalName() {
        return tabInternalName;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
