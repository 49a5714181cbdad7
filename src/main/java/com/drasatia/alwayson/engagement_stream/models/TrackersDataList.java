/*
 * Holds one tracker's definition as read from JSON by Gson, with each annotated field bound to a
 * capitalized key through @SerializedName. Plain getters and setters expose the fields, and
 * isBooleanTracker derives a flag from the first entry of the measurement array. graphFrequency
 * starts at 2, and that value survives when the JSON omits its key, because Gson builds the object
 * through the implicit no-argument constructor, which runs the field initializers.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;

public class TrackersDataList {

    @SerializedName("Description")
    private String description;

    @SerializedName("GraphFrequency")
    private int graphFrequency=2;//setting daily frequency    by default, 2 is for daily frequency enum


    @SerializedName("GraphType")
    private int graphType;

    @SerializedName("Guid")
    private String guid;

    @SerializedName("Id")
    private int id;

    @SerializedName("ImagePath")
    private String imagePath;

    @SerializedName("IsEditable")
    private boolean isEditable;

    private boolean isDataSummationForGraph=false;

    @SerializedName("LabelXAxis")
    private String labelXAxis;

    @SerializedName("LabelYAxis")
    private String labelYAxis;

    @SerializedName("Name")
    private String name;

    @SerializedName("SharedWithConnectionStatus")
    private int sharedWithConnectionStatus;

    @SerializedName("Title")
    private String title;

    /**
     * May be null or empty when the JSON has no measurements; isBooleanTracker checks both before
     * indexing.
     */
    @SerializedName("TrackerMeasurements")
    private TrackerMeasurement[] trackerMeasurements;

    @SerializedName("TrackerSourceType")
    private int trackerSourceType;

    @SerializedName("TrackingFrequency")
    private int trackingFrequency;

    @SerializedName("UserId")
    private String userId;

    /**
     * Returns true only when at least one measurement exists and the first one's measurement type
     * id equals ESTRMTrackerUtility.MEASUREMENT_TYPE_SWITCH; later measurements are ignored. The
     * && chain short-circuits, so a null or zero-length array yields false without indexing. The
     * first element itself must be non-null, because it is dereferenced directly.
     */
    public boolean isBooleanTracker()
    {
        return getTrackerMeasurements() != null && getTrackerMeasurements().length > 0 && getTrackerMeasurements()[0].getMeasurementType().getId() == ESTRMTrackerUtility.MEASUREMENT_TYPE_SWITCH;
    }

    public String getDescription() {
        return description;
    }

    public int getGraphFrequency() {
        return graphFrequency;
    }

    public int getGraphType() {
        return graphType;
    }

    public String getGuid() {
        return guid;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLabelXAxis() {
        return labelXAxis;
    }

    public String getLabelYAxis() {
        return labelYAxis;
    }

    public String getName() {
        return name;
    }

    public int getSharedWithConnectionStatus() {
        return sharedWithConnectionStatus;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored array itself, so writing to its elements changes this tracker and what
     * isBooleanTracker sees.
     */
    public TrackerMeasurement[] getTrackerMeasurements() {
        return trackerMeasurements;
    }

    public int getTrackerSourceType() {
        return trackerSourceType;
    }

    public int getTrackingFrequency() {
        return trackingFrequency;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDataSummationForGraph() {
        return isDataSummationForGraph;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setDataSummationForGraph(boolean dataSummationForGraph) {
        isDataSummationForGraph = dataSummationForGraph;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setGraphFrequency(int graphFrequency) {
        this.graphFrequency = graphFrequency;
    }

    public void setGraphType(int graphType) {
        this.graphType = graphType;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLabelXAxis(String labelXAxis) {
        this.labelXAxis = labelXAxis;
    }

    public void setLabelYAxis(String labelYAxis) {
        this.labelYAxis = labelYAxis;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSharedWithConnectionStatus(int sharedWithConnectionStatus) {
        this.sharedWithConnectionStatus = sharedWithConnectionStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the caller's array reference as given, so later changes to that array show through
     * getTrackerMeasurements and isBooleanTracker.
     */
    public void setTrackerMeasurements(TrackerMeasurement[] trackerMeasurements) {
        this.trackerMeasurements = trackerMeasurements;
    }

    public void setTrackerSourceType(int trackerSourceType) {
        this.trackerSourceType = trackerSourceType;
    }

    public void setTrackingFrequency(int trackingFrequency) {
        this.trackingFrequency = trackingFrequency;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
