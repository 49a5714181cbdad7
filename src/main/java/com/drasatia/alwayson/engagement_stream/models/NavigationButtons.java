/*
 * Holds two lists of button names, one for the floating action button and one for the footer,
 * filled by Gson from the annotated keys. The getters return a new empty list when a list is null,
 * so callers can always iterate.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NavigationButtons {

    @SerializedName("FloatingActionButton")
    private ArrayList<String> floatingActionButton;

    @SerializedName("Footer")
    private ArrayList<String> footer;

    public ArrayList<String> getFooter() {
        // The empty list is built fresh on each call and never stored, so items added to it are
        // not kept in the model.
        return footer == null ? new ArrayList<>() : footer;
    }

    public ArrayList<String> getFloatingActionButton() {
        return floatingActionButton == null ? new ArrayList<>() : floatingActionButton;
    }

    public void setFloatingActionButton(ArrayList<String> floatingActionButton) {
        this.floatingActionButton = floatingActionButton;
    }

    public void setFooter(ArrayList<String> footer) {
        this.footer = footer;
    }
}
