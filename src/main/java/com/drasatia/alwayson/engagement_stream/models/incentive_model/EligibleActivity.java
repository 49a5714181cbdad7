/*
 * Gson data holder for an eligible-activities page: page title, description, category list, Matrix
 * entries and two optional feature flags. The two text getters turn a null into an empty string.
 * The list getters and flag getters return null when the JSON left the key out.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EligibleActivity {

    @SerializedName("Categories")
    private ArrayList<Category> categories;

    @SerializedName("Description")
    private String description;

    /**
     * Boxed Boolean, so isAlternativeViewEnabled() and isFilterEnabled() return null for a missing
     * key; using either result directly in an if unboxes it and throws NullPointerException.
     */
    @SerializedName("IsAlternativeViewEnabled")
    private Boolean isAlternativeViewEnabled;

    @SerializedName("IsFilterEnabled")
    private Boolean isFilterEnabled;

    @SerializedName("Matrix")
    private ArrayList<Matrix> matrices;

    @SerializedName("PageTitle")
    private String pageTitle;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    /**
     * Returns "" when the JSON had no "Description", so callers can show it without a null check,
     * while the setter still stores null as given.
     */
    public String getDescription() { return description == null ? "" : description; }

    public ArrayList<Matrix> getMatrices() {
        return matrices;
    }

    /**
     * Same null-to-empty rule as getDescription; the field itself can still hold null.
     */
    public String getPageTitle() {
        return pageTitle == null ? "" : pageTitle;
    }

    public Boolean isAlternativeViewEnabled() {
        return isAlternativeViewEnabled;
    }

    public Boolean isFilterEnabled() {
        return isFilterEnabled;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAlternativeViewEnabled(Boolean alternativeViewEnabled) {
        isAlternativeViewEnabled = alternativeViewEnabled;
    }

    public void setIsFilterEnabled(Boolean filterEnabled) {
        isFilterEnabled = filterEnabled;
    }

    public void setMatrices(ArrayList<Matrix> matrices) {
        this.matrices = matrices;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
