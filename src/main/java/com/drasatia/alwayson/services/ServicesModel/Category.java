/*
 * Pairs a category name with an int id read from the JSON keys category_name and id. A missing id
 * key leaves 0, which cannot be told apart from an explicit zero.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("category_name")
    private String category_name;
    @SerializedName("id")
    private int id;

    public String getCategory_name() {
        return category_name;
    }

    public int getId() {
        return id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
