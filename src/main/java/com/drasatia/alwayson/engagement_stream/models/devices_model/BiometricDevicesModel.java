/*
 * Groups device and category lists parsed from JSON by Gson: a list of ManageDevices under
 * validicmarketingapps and four string lists under lowercase category keys. Getters return the
 * stored lists directly. Each one is null when its key is absent, and any change a caller makes to
 * a returned list changes this model.
 */
package com.drasatia.alwayson.engagement_stream.models.devices_model;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.common.ManageDevices;

import java.util.ArrayList;
import java.util.List;

public class BiometricDevicesModel {

    @SerializedName("validicmarketingapps")
    private ArrayList<ManageDevices> devicesList;

    /**
     * Declared as List rather than ArrayList, unlike its siblings, so its setter accepts any List
     * implementation and its getter promises only List.
     */
    @SerializedName("bloodpressure")
    private List<String> bloodPressure;

    @SerializedName("fitness")
    private ArrayList<String> fitness;

    @SerializedName("nutrition")
    private ArrayList<String> nutrition;

    @SerializedName("weight")
    private ArrayList<String> weight;

    public List<String> getBloodPressure() {
        return bloodPressure;
    }

    public ArrayList<ManageDevices> getDevicesList() {
        return devicesList;
    }

    public ArrayList<String> getFitness() {
        return fitness;
    }

    public ArrayList<String> getNutrition() {
        return nutrition;
    }

    public ArrayList<String> getWeight() {
        return weight;
    }

    public void setBloodPressure(List<String> bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setDevicesList(ArrayList<ManageDevices> devicesList) {
        this.devicesList = devicesList;
    }

    public void setFitness(ArrayList<String> fitness) {
        this.fitness = fitness;
    }

    public void setNutrition(ArrayList<String> nutrition) {
        this.nutrition = nutrition;
    }

    public void setWeight(ArrayList<String> weight) {
        this.weight = weight;
    }
}
