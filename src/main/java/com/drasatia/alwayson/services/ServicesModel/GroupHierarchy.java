/*
 * Wraps the JSON array under group_hierarchy as a list of GroupDetails. The list is null if the
 * key is missing, and the getter returns it by reference rather than a copy.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupHierarchy {
    @SerializedName("group_hierarchy")
    private ArrayList<GroupDetails> groupDetailsArrayList;

    public ArrayList<GroupDetails> getGroupDetailsArrayList() {
        return groupDetailsArrayList;
    }

    public void setGroupDetailsArrayList(ArrayList<GroupDetails> groupDetailsArrayList) {
        this.groupDetailsArrayList = groupDetailsArrayList;
    }
}
