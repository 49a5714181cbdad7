/*
 * Holds one entry of an incentive payload as parsed by Gson. Each annotated field takes the JSON
 * value stored under the key named in its @SerializedName, and plain getters and setters expose it
 * to callers. Nested Action and ObiRule lists and a BackGroundColor object are filled by the same
 * parse. No method derives a value from other fields. The one piece of state with no payload key
 * of its own is the expanded flag, which callers change through setIsExpanded.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.BackGroundColor;

import java.util.ArrayList;

/**
 * Gson can build this through the implicit no-argument constructor, so any key missing from the
 * JSON leaves the Java default: 0 for ints, false for booleans and null for strings, lists and the
 * color object. A caller therefore cannot tell an absent numeric key from an explicit 0.
 */
public class Matrix {

    /**
     * The annotation string, not the field name, must match the JSON key exactly, including case.
     * Renaming a Java field is harmless, but changing an annotation value stops that field from
     * being filled, with no error.
     */
    @SerializedName("MaxInstances")
    private int maxInstances;
    @SerializedName("ActionCategoryId")
    private int actionCategoryId;
    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;
    /**
     * The date fields here and below are kept as raw strings with no parsing. Their format is
     * whatever the payload sends, and any comparison or formatting is left to callers.
     */
    @SerializedName("CalendarStartDate")
    private String calendarStartDate;
    @SerializedName("Icon")
    private String icon;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("CanEarnText")
    private String canEarnText;
    @SerializedName("MinimumPoints")
    private int minimumPoints;
    @SerializedName("ActionCategoryTypeId")
    private int actionCategoryTypeId;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("Title")
    private String title;
    @SerializedName("NoOfThresholdActionDropped")
    private int noOfThresholdActionDropped;
    @SerializedName("PointsText")
    private String pointsText;
    @SerializedName("ThresholdCount")
    private int thresholdCount;
    @SerializedName("IncentiveType")
    private int incentiveType;
    @SerializedName("CanEarn")
    private boolean canEarn;
    @SerializedName("ActionCategoryTypeName")
    private String actionCategoryTypeName;
    @SerializedName("Description")
    private String description;
    @SerializedName("IsMobileFeature")
    private boolean isMobileFeature;
    @SerializedName("IsNextDateAvailable")
    private boolean isNextDateAvailable;
    @SerializedName("LockedForGateKeeper")
    private boolean lockedForGateKeeper;
    @SerializedName("PointsMatrixActionCategoryMapID")
    private int pointsMatrixActionCategoryMapID;
    /**
     * The payload key ShowCanEarnText feeds the field showEarnText and the getter hasShowEarnText,
     * so search for the key when tracing this value.
     */
    @SerializedName("ShowCanEarnText")
    private boolean showEarnText;
    @SerializedName("GateKeeperText")
    private String gateKeeperText;
    /**
     * Null, not an empty list, when the key is absent or JSON null, so code that iterates it must
     * check first.
     */
    @SerializedName("Actions")
    private ArrayList<Action> actions;
    @SerializedName("BadgeId")
    private int badgeId;
    @SerializedName("FrequencyCount")
    private int frequencyCount;
    @SerializedName("FrequencyDenomination")
    private String frequencyDenomination;
    @SerializedName("FrequencyMaxInstances")
    private int frequencyMaxInstances;
    @SerializedName("MobileFeatureText")
    private String mobileFeatureText;
    @SerializedName("Points")
    private int points;
    @SerializedName("NextAvailableDate")
    private String nextAvailableDate;
    @SerializedName("CompletedDate")
    private String completedDate;
    @SerializedName("IsComplete")
    private boolean isComplete;
    @SerializedName("BadgeIcon")
    private String badgeIcon;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("FrequencyDays")
    private int frequencyDays;
    @SerializedName("CompletedCountText")
    private String completedCountText;
    /**
     * Like actions, this list is null rather than empty when the payload has no Rules.
     */
    @SerializedName("Rules")
    private ArrayList<ObiRule> rules;
    /**
     * Filled as a nested object using BackGroundColor's own field mapping.
     */
    @SerializedName("Color")
    private BackGroundColor color;
    @SerializedName("RulesText")
    private String rulesText;
    @SerializedName("BadgeUrl")
    private String badgeUrl;


    private boolean isExpanded;

    public int getActionCategoryId() {
        return actionCategoryId;
    }

    public int getActionCategoryTypeId() {
        return actionCategoryTypeId;
    }

    public String getActionCategoryTypeName() {
        return actionCategoryTypeName;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this Matrix's
     * list.
     */
    public ArrayList<Action> getActions() {
        return actions;
    }

    /**
     * The only getter that replaces null. A payload without BadgeIcon yields "" here while
     * getBadgeUrl still returns null, and the field itself stays null.
     */
    public String getBadgeIcon() {
        return badgeIcon == null ? "" : badgeIcon;
    }

    public int getBadgeId() {
        return badgeId;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getCalendarStartDate() {
        return calendarStartDate;
    }

    public String getCanEarnText() {
        return canEarnText;
    }

    public BackGroundColor getColor() {
        return color;
    }

    public String getCompletedCountText() {
        return completedCountText;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFrequencyCount() {
        return frequencyCount;
    }

    public int getFrequencyDays() {
        return frequencyDays;
    }

    public String getFrequencyDenomination() {
        return frequencyDenomination;
    }

    public int getFrequencyMaxInstances() {
        return frequencyMaxInstances;
    }

    public String getGateKeeperText() {
        return gateKeeperText;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIncentiveSymbol() {
        return incentiveSymbol;
    }

    public int getIncentiveType() {
        return incentiveType;
    }

    public int getMaxInstances() {
        return maxInstances;
    }

    public int getMinimumPoints() {
        return minimumPoints;
    }

    public String getMobileFeatureText() {
        return mobileFeatureText;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public int getNoOfThresholdActionDropped() {
        return noOfThresholdActionDropped;
    }

    public int getPoints() {
        return points;
    }

    public int getPointsMatrixActionCategoryMapID() {
        return pointsMatrixActionCategoryMapID;
    }

    public String getPointsText() {
        return pointsText;
    }

    public ArrayList<ObiRule> getRules() {
        return rules;
    }

    public String getRulesText() {
        return rulesText;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getThresholdCount() {
        return thresholdCount;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reports the ShowCanEarnText value. It is independent of isCanEarn, since nothing in this
     * class links the two flags.
     */
    public boolean hasShowEarnText() {
        return showEarnText;
    }

    public boolean isCanEarn() {
        return canEarn;
    }

    /**
     * Comes straight from IsComplete. It is not checked against completedDate, so a caller may see
     * true with a null date or the reverse.
     */
    public boolean isComplete() {
        return isComplete;
    }

    /**
     * Not supplied by the usual payload. It reflects only what setIsExpanded last stored, or false
     * on a fresh parse.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isLockedForGateKeeper() {
        return lockedForGateKeeper;
    }

    public boolean isMobileFeature() {
        return isMobileFeature;
    }

    public boolean isNextDateAvailable() {
        return isNextDateAvailable;
    }

    public void setActionCategoryId(int actionCategoryId) {
        this.actionCategoryId = actionCategoryId;
    }

    public void setActionCategoryTypeId(int actionCategoryTypeId) {
        this.actionCategoryTypeId = actionCategoryTypeId;
    }

    public void setActionCategoryTypeName(String actionCategoryTypeName) {
        this.actionCategoryTypeName = actionCategoryTypeName;
    }

    /**
     * Keeps the given reference, so later changes to that list are seen through getActions.
     */
    public void setActions(ArrayList<Action> actions) {
        this.actions = actions;
    }

    /**
     * Storing null here still reads back as "" through getBadgeIcon.
     */
    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public void setCalendarStartDate(String calendarStartDate) {
        this.calendarStartDate = calendarStartDate;
    }

    public void setCanEarn(boolean canEarn) {
        this.canEarn = canEarn;
    }

    public void setCanEarnText(String canEarnText) {
        this.canEarnText = canEarnText;
    }

    public void setColor(BackGroundColor color) {
        this.color = color;
    }

    /**
     * Writes the isComplete field that isComplete() returns.
     */
    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCompletedCountText(String completedCountText) {
        this.completedCountText = completedCountText;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFrequencyCount(int frequencyCount) {
        this.frequencyCount = frequencyCount;
    }

    public void setFrequencyDays(int frequencyDays) {
        this.frequencyDays = frequencyDays;
    }

    public void setFrequencyDenomination(String frequencyDenomination) {
        this.frequencyDenomination = frequencyDenomination;
    }

    public void setFrequencyMaxInstances(int frequencyMaxInstances) {
        this.frequencyMaxInstances = frequencyMaxInstances;
    }

    public void setGateKeeperText(String gateKeeperText) {
        this.gateKeeperText = gateKeeperText;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIncentiveSymbol(String incentiveSymbol) {
        this.incentiveSymbol = incentiveSymbol;
    }

    public void setIncentiveType(int incentiveType) {
        this.incentiveType = incentiveType;
    }

    /**
     * The only setter for the flag that has no payload key of its own. A new parse creates a new
     * object, so the value set here does not carry over.
     */
    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setLockedForGateKeeper(boolean lockedForGateKeeper) {
        this.lockedForGateKeeper = lockedForGateKeeper;
    }

    public void setMaxInstances(int maxInstances) {
        this.maxInstances = maxInstances;
    }

    public void setMinimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public void setMobileFeature(boolean mobileFeature) {
        isMobileFeature = mobileFeature;
    }

    public void setMobileFeatureText(String mobileFeatureText) {
        this.mobileFeatureText = mobileFeatureText;
    }

    public void setNextAvailableDate(String nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
    }

    public void setNextDateAvailable(boolean nextDateAvailable) {
        isNextDateAvailable = nextDateAvailable;
    }

    public void setNoOfThresholdActionDropped(int noOfThresholdActionDropped) {
        this.noOfThresholdActionDropped = noOfThresholdActionDropped;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPointsMatrixActionCategoryMapID(int pointsMatrixActionCategoryMapID) {
        this.pointsMatrixActionCategoryMapID = pointsMatrixActionCategoryMapID;
    }

    public void setPointsText(String pointsText) {
        this.pointsText = pointsText;
    }

    /**
     * Keeps the given reference, the same as setActions.
     */
    public void setRules(ArrayList<ObiRule> rules) {
        this.rules = rules;
    }

    public void setRulesText(String rulesText) {
        this.rulesText = rulesText;
    }

    public void setShowEarnText(boolean showEarnText) {
        this.showEarnText = showEarnText;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setThresholdCount(int thresholdCount) {
        this.thresholdCount = thresholdCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
