/*
 * Gson-mapped model of one configured tracker, holding its display fields, its chart settings and
 * the incentive fields the server sends with it. getIncentive builds an Incentive on first call
 * and caches it, taking it from a single aggregate IncentiveResponse or from the flat incentive
 * fields. Most incentive setters store their field and then push the same value into that cached
 * Incentive, creating it first if needed. getTrackerValue turns a list of recent measurements into
 * a display string chosen by measurement type and taxonomy id. As a side effect it records a
 * display unit, so getTrackerUnit reflects the most recent formatting call.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.BadgeDetail;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.features.dashboard.data.remote.mappers.RemoteMappersKt;
import com.drasatia.alwayson.features.dashboard.data.remote.models.BadgeDetailResponse;
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.Collections;

public class TrackersConfiguredList {

    /**
     * Display and chart fields with plain accessors; RecentValues is stored here but
     * getTrackerValue formats whatever list it is given as an argument.
     */
    private int SharedWithConnectionStatus;
    private int Id;
    private String Guid;
    private String Name;
    private String Description;
    private String LabelXAxis;
    private String LabelYAxis;
    private String Title;
    private String Value;
    private String Unit;
    private String ImagePath;
    private TrackingFrequencyEnumeration TrackingFrequency;
    private String ShortDescription;
    private ArrayList<TrackerRecentValue> RecentValues;
    private int AwardablePoints;
    private int DisplayOrder;

    /**
     * Returns the cached Incentive when one exists, resetting only its showBadge flag to false, so
     * values changed after the first build reach it only through the pushing setters.
     */
    public Incentive getIncentive() {
        if (incentive != null){
            incentive.setShowBadge(false);
            return incentive;
        }

        // Stays null unless exactly one IncentiveResponse arrived; that list then supplies both
        // the Incentive and its dual value.
        ArrayList<IncentiveResponse> aggregateIncentive = null;

        Incentive incentiveA = null;
        boolean isAggregate = false;
        // A null, empty or multi-entry incentives list all fall through to an empty Incentive
        // filled from the flat fields.
        if (incentives != null && incentives.size() == 1){
            aggregateIncentive = incentives;
            incentiveA = new Incentive(aggregateIncentive.get(0));
            isAggregate = true;
        }
        else{
            incentiveA = new Incentive();
        }

        // Flat path: copies every server field, converting the response badge detail into the
        // BadgeDetail data class the Incentive expects.
        if (!isAggregate) {

            incentiveA.setIncentiveSymbol(this.incentiveSymbol);
            incentiveA.setIncentiveValue(this.incentiveValue);
            incentiveA.setIncentiveTypeName(this.incentiveTypeName);
            incentiveA.setPrerequisiteAwardDisplayText(prerequisiteAwardDisplayText);
            incentiveA.setNextAvailableConditionDisplayText(nextAvailableConditionDisplayText);
            incentiveA.setFrequencyName(frequencyName);
            incentiveA.setCapValue(capValue);
            incentiveA.setAwardMet(isAwardMet);
            if(badgeDetail == null){
                incentiveA.setBadgeDetail(null);
            }else{
                incentiveA.setBadgeDetail(new BadgeDetail(badgeDetail.getBadgeId(), badgeDetail.getName(),
                        badgeDetail.getDescription(),
                        badgeDetail.getBadgeUrl(),
                        badgeDetail.getBadgeClass()));
            }

            incentiveA.setBadgeID(badgeId);
            incentiveA.setBadgeUrl(badgeUrl);

            String dualIncentiveValue = "";
            // A computed display value needs both a symbol and a type name; without either, the
            // dual value can hold at most the badge URL.
            if(incentiveSymbol != null && !incentiveSymbol.isEmpty() && incentiveTypeName!= null && !incentiveTypeName.isEmpty()){
                int type;
                // Maps the type name onto the numeric type IncentiveUtility takes; any other name,
                // including a different letter case, gives 0.
                switch (incentiveTypeName){
                    case "Dollars": type = 2;
                        break;
                    case "Points": type = 1;
                        break;
                    case "Badges": type = 3;
                        break;
                    default: type = 0;
                        break;
                }
                // A non-empty server DualIncentiveValue wins; otherwise the value is computed from
                // incentiveValue, using 1 when it is null, and trimmed.
                dualIncentiveValue = (this.dualIncentiveValue != null && !this.dualIncentiveValue.isEmpty()) ? this.dualIncentiveValue : IncentiveUtility.getIncentiveDisplayValue((incentiveValue != null ? incentiveValue : 1), incentiveSymbol, type).trim();
                if(this.badgeUrl != null && !this.badgeUrl.isEmpty()){
                    dualIncentiveValue += "|" + "https://images.example" + badgeUrl;
                }
            }else{
                // With no symbol or type name, the result is just the prefixed badge URL, or stays
                // "" when badgeUrl is null or empty.
                if(this.badgeUrl != null && !this.badgeUrl.isEmpty()){
                    dualIncentiveValue = "https://images.example" + badgeUrl;
                }
            }
            incentiveA.setDualIncentiveValue(dualIncentiveValue);

        }
        else{
            // Aggregate path: the dual value comes from the mapper over the one-element response
            // list and ignores the flat dual and badge fields.
            incentiveA.setDualIncentiveValue(RemoteMappersKt.getDualIncentiveValue(aggregateIncentive));
        }

        // From here on both paths get the same flat values, which overwrite anything the aggregate
        // constructor set for these properties.
        incentiveA.setNextAvailableDate(nextAvailableDate);
        // A freshly built incentive starts with the deserialized isLockedForGateKeeper. Later
        // changes reach it through setIsLockedForGateKeeper or setLockedForGateKeeper.
        incentiveA.setLockedForGateKeeper(isLockedForGateKeeper);
        incentiveA.setGateKeeperText(gateKeeperText);
        incentiveA.setBadgeIcon(badgeIcon);
        incentiveA.setCanEarn(canEarn);
        incentiveA.setCanEarnText(canEarnText);
        incentiveA.setIncentiveIndicatorText(incentiveIndicatorText);
        incentiveA.setShowBadge(false);

        // Caching here is what lets the setters below update one shared instance instead of
        // rebuilding.
        incentive = incentiveA;
        return  incentive;
    }

    /**
     * Same effect as setCompleted; each pushing setter assigns the field before calling
     * getIncentive, so a first-time build already sees the new value.
     */
    public void setIsCompleted(boolean completed) {
        isCompleted = completed;
        getIncentive().setCompleted(completed);
    }

    public void setNextAvailableDate(String nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
        getIncentive().setNextAvailableDate(nextAvailableDate);
    }

    public void setIsLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
        getIncentive().setLockedForGateKeeper(lockedForGateKeeper);
    }

    public void setGateKeeperText(String gateKeeperText) {
        this.gateKeeperText = gateKeeperText;
        getIncentive().setGateKeeperText(gateKeeperText);
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
        getIncentive().setBadgeIcon(badgeIcon);
    }

    public void setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
        getIncentive().setBadgeID(badgeId);
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
        getIncentive().setBadgeUrl(badgeUrl);
    }

    public void setCanEarn(boolean canEarn) {
        this.canEarn = canEarn;
        getIncentive().setCanEarn(canEarn);
    }

    public void setCanEarnText(String canEarnText) {
        this.canEarnText = canEarnText;
        getIncentive().setCanEarnText(canEarnText);
    }

    public void setIncentiveValue(Integer incentiveValue) {
        this.incentiveValue = incentiveValue;
        getIncentive().setIncentiveValue(incentiveValue);
    }

    public void setIncentiveTypeName(String incentiveTypeName) {
        this.incentiveTypeName = incentiveTypeName;
        getIncentive().setIncentiveTypeName(incentiveTypeName);
    }

    public void setIncentiveSymbol(String incentiveSymbol) {
        this.incentiveSymbol = incentiveSymbol;
        getIncentive().setIncentiveSymbol(incentiveSymbol);
    }

    public String getValueUpdated() {
        // Falls back to Value while ValueUpdated is empty, which it is from construction until
        // setValueUpdated stores a non-empty string.
        return ValueUpdated.isEmpty()?Value:ValueUpdated;
    }

    public void setValueUpdated(String value) {
        ValueUpdated = value;

    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * Mirrors completion into the cached Incentive, building it on first use.
     */
    public void setCompleted(boolean completed) {
        isCompleted = completed;
        getIncentive().setCompleted(isCompleted);
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }


    /**
     * Only a list of exactly one response switches getIncentive to the aggregate path, and only
     * when the Incentive is first built; setIncentives does not rebuild it.
     */
    @SerializedName("Incentives")
    private ArrayList<IncentiveResponse> incentives;

    @SerializedName("PrerequisiteAwardDisplayText")
    private String prerequisiteAwardDisplayText;

    @SerializedName("NextAvailableConditionDisplayText")
    private String nextAvailableConditionDisplayText;

    @SerializedName("FrequencyName")
    private String frequencyName;

    @SerializedName("IncentiveTypeId")
    private Integer incentiveTypeId;

    /**
     * A primitive, so it reads 0 when the JSON omits CapValue.
     */
    @SerializedName("CapValue")
    private int capValue;

    public int getSharedWithConnectionStatus() {
        return SharedWithConnectionStatus;
    }

    public String getLabelXAxis() {
        return LabelXAxis;
    }

    public String getLabelYAxis() {
        return LabelYAxis;
    }

    @SerializedName("AwardMet")
    private boolean isAwardMet;

    /**
     * Server-supplied display text that getIncentive prefers over the computed symbol-and-value
     * form.
     */
    @SerializedName("DualIncentiveValue")
    private String dualIncentiveValue;

    @SerializedName("HideFrequency")
    private boolean hideFrequency;

    @SerializedName("Tooltip")
    private String tooltip;

    @SerializedName("TrackerSourceType")
    private int trackerSourceType;

    @SerializedName("IncentiveValue")
    private Integer incentiveValue;

    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;

    @SerializedName("IncentiveTypeName")
    private String incentiveTypeName;

    @SerializedName("GraphFrequency")
    private int graphFrequency;

    @SerializedName("GraphType")
    private int graphType;

    @SerializedName("NextAvailableDate")
    private String nextAvailableDate;

    @SerializedName("GatekeeperText")
    private String gateKeeperText;

    @SerializedName("BadgeIcon")
    private String badgeIcon;

    @SerializedName("BadgeId")
    private Integer badgeId;

    @SerializedName("BadgeUrl")
    private String badgeUrl;

    @SerializedName("BadgeDetail")
    private BadgeDetailResponse badgeDetail;


    @SerializedName("CanEarn")
    private boolean canEarn;

    @SerializedName("EfiValue")
    private String efiValue;

    @SerializedName("CanEarnText")
    private String canEarnText;

    @SerializedName("IsCompletedPointsAwarded")
    private boolean isCompletedPointsAwarded;

    @SerializedName("IsLockedForGatekeeper")
    private boolean isLockedForGateKeeper;

    @SerializedName("IncentiveIndicatorText")
    private String incentiveIndicatorText;

    @SerializedName("IncentiveNextAvailableText")
    private String incentiveNextAvailableText;

    @SerializedName("IsComplete")
    private boolean isCompleted;

    @SerializedName("IsRecommended")
    private boolean isRecommended;

    @SerializedName("IsEfi")
    private boolean isEfi;

    /**
     * Lazily built by getIncentive and then shared; null means not yet built.
     */
    private Incentive incentive = null;

    /**
     * Starts empty so getValueUpdated returns Value until an update is stored.
     */
    private String ValueUpdated = "";

    /**
     * Written only by the formatting methods below, never by JSON, so it describes the last value
     * formatted by getTrackerValue.
     */
    private String trackerUnit;

    public String getTrackerUnit() {
        return trackerUnit;
    }

    /**
     * Private so the unit can only come from validateTrackerUnit or the null resets in the
     * formatting paths.
     */
    private void setTrackerUnit(String trackerUnit){ this.trackerUnit = trackerUnit; }

    public String getPrerequisiteAwardDisplayText() {
        return prerequisiteAwardDisplayText;
    }

    public void setPrerequisiteAwardDisplayText(String prerequisiteAwardDisplayText) {
        this.prerequisiteAwardDisplayText = prerequisiteAwardDisplayText;
        getIncentive().setPrerequisiteAwardDisplayText(prerequisiteAwardDisplayText);
    }

    public String getNextAvailableConditionDisplayText() {
        return nextAvailableConditionDisplayText;
    }

    public void setNextAvailableConditionDisplayText(String nextAvailableConditionDisplayText) {
        this.nextAvailableConditionDisplayText = nextAvailableConditionDisplayText;
        getIncentive().setNextAvailableConditionDisplayText(nextAvailableConditionDisplayText);
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
        getIncentive().setFrequencyName(frequencyName);
    }

    public Integer getIncentiveTypeId() {
        return incentiveTypeId;
    }

    public void setIncentiveTypeId(Integer incentiveTypeId) {
        this.incentiveTypeId = incentiveTypeId;
    }

    public int getCapValue() {
        return capValue;
    }

    public void setCapValue(int capValue) {
        this.capValue = capValue;
        getIncentive().setCapValue(capValue);
    }


    public boolean isAwardMet() {
        return isAwardMet;
    }

    public void setAwardMet(boolean awardMet) {
        isAwardMet = awardMet;
        getIncentive().setAwardMet(awardMet);
    }


    public String getDualIncentiveValue() {
        return dualIncentiveValue;
    }

    /**
     * Overrides the cached Incentive's dual value even if it was computed or aggregated in
     * getIncentive.
     */
    public void setDualIncentiveValue(String dualIncentiveValue) {
        this.dualIncentiveValue = dualIncentiveValue;
        getIncentive().setDualIncentiveValue(dualIncentiveValue);
    }

    public boolean isHideFrequency() {
        return hideFrequency;
    }

    public void setHideFrequency(boolean hideFrequency) {
        this.hideFrequency = hideFrequency;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public int getTrackerSourceType() {
        return trackerSourceType;
    }

    public void setTrackerSourceType(int trackerSourceType) {
        this.trackerSourceType = trackerSourceType;
    }




    public BadgeDetailResponse getBadgeDetail() {
        return badgeDetail;

    }

    /**
     * Keeps the raw response and pushes a converted BadgeDetail, or null, into the cached
     * Incentive.
     */
    public void setBadgeDetail(BadgeDetailResponse badgeDetail) {
        this.badgeDetail = badgeDetail;
        if(badgeDetail == null){
            getIncentive().setBadgeDetail(null);
        }else{
            getIncentive().setBadgeDetail(new BadgeDetail(badgeDetail.getBadgeId(), badgeDetail.getName(),
                    badgeDetail.getDescription(),
                    badgeDetail.getBadgeUrl(),
                    badgeDetail.getBadgeClass()));
        }
    }


    public ArrayList<IncentiveResponse> getIncentives() {
        return incentives;
    }

    /**
     * Stores only the list; the cached Incentive is not rebuilt from it.
     */
    public void setIncentives(ArrayList<IncentiveResponse> incentives) {
        this.incentives = incentives;
    }

    public boolean isCompletedPointsAwarded() {
        return isCompletedPointsAwarded;
    }

    public void setCompletedPointsAwarded(boolean completedPointsAwarded) {
        isCompletedPointsAwarded = completedPointsAwarded;
    }

    public boolean isLockedForGateKeeper() {
        return isLockedForGateKeeper;
    }

    public void setLockedForGateKeeper(boolean lockedForGateKeeper) {
        isLockedForGateKeeper = lockedForGateKeeper;
        getIncentive().setLockedForGateKeeper(lockedForGateKeeper);
    }

    public String getIncentiveTypeName() {
        return incentiveTypeName;
    }

    public String getIncentiveSymbol() {
        return incentiveSymbol;
    }

    public Integer getIncentiveValue() {
        return incentiveValue;
    }

    public String getIncentiveIndicatorText() {
        return incentiveIndicatorText;
    }

    public void setIncentiveIndicatorText(String incentiveIndicatorText) {
        this.incentiveIndicatorText = incentiveIndicatorText;
        getIncentive().setIncentiveIndicatorText(incentiveIndicatorText);
    }

    public String getIncentiveNextAvailableText() {
        return incentiveNextAvailableText;
    }

    public void setIncentiveNextAvailableText(String incentiveNextAvailableText) {
        this.incentiveNextAvailableText = incentiveNextAvailableText;
    }

    /**
     * Every failure path, including thrown exceptions, returns null and clears trackerUnit;
     * success sets the unit from the measurement that was formatted.
     */
    public String getTrackerValue(Context context, String taxonomyId, ArrayList<TrackerRecentValue> trackerRecentValueArrayList) {

        try {

            // Sorts the caller's list in place by ascending measurement id, so index positions
            // below refer to that order; a null list throws and lands in the catch.
            Collections.sort(trackerRecentValueArrayList, (lhs, rhs) -> lhs.getMeasurementId() - rhs.getMeasurementId());

            // An empty list has nothing to format.
            if (trackerRecentValueArrayList.isEmpty()) {
                setTrackerUnit(null);
                return null;
            }

            // This measurement-type check on the first entry runs before the taxonomy switch, so
            // it applies to any taxonomy.
            if (trackerRecentValueArrayList.get(0).getMeasurementTypeId() == 3) {

                String value = trackerRecentValueArrayList.get(0).getDataValue();

                if (value != null) {
                    validateTrackerUnit(trackerRecentValueArrayList.get(0));
                    // The value is parsed as a double and truncated before lookup, e.g. "4.7"
                    // becomes 4, then turned into stress or satisfaction text.
                    return (trackerRecentValueArrayList.get(0).isStressTracker() ?
                            ESTRMTrackerUtility.getStressEquivalent(context, Double.valueOf(Double
                                    .parseDouble(value))
                                    .intValue()) :
                            ESTRMTrackerUtility.getSatisfactionLevelEquivalent(context, Double
                                    .valueOf(Double.parseDouble(value)).intValue()));
                } else {
                    setTrackerUnit(null);
                    return null;
                }
            }

            // A null taxonomyId makes the string switch throw, which the catch turns into a null
            // result.
            switch (taxonomyId) {

                // Two-valued trackers, shown as "first/second"
                case ESTRMTrackerUtility.GUID_BP:
                case ESTRMTrackerUtility.GUID_BLENDED_BP:
                    // Needs the first two sorted entries; e.g. "120.0" and "80.0" give "120/80",
                    // while one entry or a null value gives null.
                    String firstValue = trackerRecentValueArrayList.get(0).getDataValue();
                    String secondValue = trackerRecentValueArrayList.size() > 1
                            ? trackerRecentValueArrayList.get(1).getDataValue() : null;
                    if(firstValue != null && secondValue != null){
                        validateTrackerUnit(trackerRecentValueArrayList.get(0));
                        return Double.valueOf(Double.parseDouble(firstValue)).intValue() + "/"
                                + Double.valueOf(Double.parseDouble(secondValue)).intValue();
                    }else{
                        setTrackerUnit(null);
                        return null;
                    }

                case ESTRMTrackerUtility.GUID_CHOLESTEROL:
                    // Uses the fourth sorted entry, so fewer than four entries, or a null value
                    // there, gives null.
                    if(trackerRecentValueArrayList.size() > 3 && trackerRecentValueArrayList.get(3).getDataValue() != null){
                        String value = trackerRecentValueArrayList
                                .get(3).getDataValue();
                        validateTrackerUnit(trackerRecentValueArrayList.get(3));
                        return Integer.toString(Double.valueOf(Double.parseDouble(value)).intValue());
                    }else{
                        setTrackerUnit(null);
                        return null;
                    }

                case ESTRMTrackerUtility.GUID_GYM:
                    String gymValue = trackerRecentValueArrayList.get(0).getDataValue();
                    // A blank gym value is treated as missing rather than handed to the parser.
                    if(gymValue != null && !gymValue.trim().isEmpty()){
                        validateTrackerUnit(trackerRecentValueArrayList.get(0));
                        return ESTRMTrackerUtility.getGymEquivalent(context,
                                Double.valueOf(Double.parseDouble(gymValue)).intValue());
                    }
                    else{
                        setTrackerUnit(null);
                        return null;
                    }

                // These taxonomies never produce a value here.
                case ESTRMTrackerUtility.GUID_NUTRITION:
                case ESTRMTrackerUtility.GUID_NUTRITION_CUPS_OZ_UNITS:
                case ESTRMTrackerUtility.GUID_TOBACCO:
                    setTrackerUnit(null);
                    return null;

                // Any other taxonomy is formatted from exactly one measurement.
                default:
                    return getSingleValuedTrackerData(trackerRecentValueArrayList);

            }
        } catch (Exception e) {
            // A parse error or null dereference anywhere above ends here with a logged error and a
            // null result.
            AlwaysOnLogger.INSTANCE.logError(getClass().getSimpleName(), "Exception whle formatting tracker value");
            setTrackerUnit(null);
            return null;
        }
    }

    /**
     * Requires exactly one measurement; two or more give null even if the first has a value.
     */
    private String getSingleValuedTrackerData(ArrayList<TrackerRecentValue> trackerRecentValueArrayList) {

        try {
            String value = trackerRecentValueArrayList.get(0).getDataValue();

            // The index-0 read above throws on an empty list, which the catch also covers.
            if (trackerRecentValueArrayList.size() == 1 && value != null) {
                validateTrackerUnit(trackerRecentValueArrayList.get(0));
                return getFormattedValue(trackerRecentValueArrayList.get(0).isDecimalTracker(), value);
            } else {
                setTrackerUnit(null);
                return null;
            }
        } catch (Exception e) {
            setTrackerUnit(null);
            return null;
        }
    }

    /**
     * Decimal trackers get a rounded float; others are truncated, e.g. "7.9" becomes "7".
     * Non-numeric text throws to the caller's catch.
     */
    private String getFormattedValue(boolean isDecimalTracker, String value) {
        return (isDecimalTracker) ? Float.toString(ESTRMTrackerUtility.getRoundedFloat(Float
                .parseFloat(value))) : Integer.toString((int) Float.parseFloat(value));
    }

    /**
     * Keeps the unit name only when it is a real unit rather than a value-type or scale label.
     */
    private void validateTrackerUnit(TrackerRecentValue trackerRecentValue) {
        String unitValue = trackerRecentValue.getUnitName();
        // Comparisons ignore case, and the literal text "null" is treated like a missing unit.
        if(unitValue != null && !unitValue.equalsIgnoreCase("null") && !unitValue.equalsIgnoreCase("boolean") && !unitValue.equalsIgnoreCase("non-negative integer") && !unitValue.equalsIgnoreCase("best(1) to worst(5) scale") && !unitValue.equalsIgnoreCase(("Strongly Disagree (1) to Strongly Agree (7)"))){
            setTrackerUnit(unitValue);
        }else{
            setTrackerUnit(null);
        }
    }

    public boolean isEfi() {
        return isEfi;
    }

    public void setEfi(boolean efi) {
        isEfi = efi;
    }

    public String getEfiValue() {
        return efiValue;
    }

    public void setEfiValue(String efiValue) {
        this.efiValue = efiValue;
    }

    public String getGateKeeperText() {
        return gateKeeperText;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public Integer getBadgeId() {
        return badgeId;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public boolean isCanEarn() {
        return canEarn;
    }

    public String getCanEarnText() {
        return canEarnText;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    /**
     * Plain field with no link to the Incentive.
     */
    @SerializedName("BackgroundColor")
    private BackGroundColor BackGroundColor;

    public void setId(int id) {
        Id = id;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public int getId() {
        return Id;
    }

    public String getGuid() {
        return Guid;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getTitle() {
        return Title;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }


    public BackGroundColor getBackGroundColor() {
        return BackGroundColor;
    }

    public void setBackGroundColor(BackGroundColor backGroundColor) {
        BackGroundColor = backGroundColor;
    }

    public int getAwardablePoints() {
        return AwardablePoints;
    }

    public void setAwardablePoints(int awardablePoints) {
        AwardablePoints = awardablePoints;
    }

    public TrackingFrequencyEnumeration getTrackingFrequency() {
        return TrackingFrequency;
    }

    public void setTrackingFrequency(TrackingFrequencyEnumeration trackingFrequency) {
        TrackingFrequency = trackingFrequency;
    }


    /**
     * Stored as given; nothing here sorts it or formats it until a caller passes it to
     * getTrackerValue.
     */
    public void setRecentValues(ArrayList<TrackerRecentValue> recentValues) {
        RecentValues = recentValues;
    }

    public ArrayList<TrackerRecentValue> getRecentValues() {
        return RecentValues;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public void setSharedWithConnectionStatus(int sharedWithConnectionStatus) {
        SharedWithConnectionStatus = sharedWithConnectionStatus;
    }

    public void setLabelXAxis(String labelXAxis) {
        LabelXAxis = labelXAxis;
    }

    public void setLabelYAxis(String labelYAxis) {
        LabelYAxis = labelYAxis;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }


    public int getGraphFrequency() {
        return graphFrequency;
    }

    public void setGraphFrequency(int graphType) {
        this.graphFrequency = graphType;
    }

    public int getGraphType() {
        return graphType;
    }

    public void setGraphType(int graphType) {
        this.graphType = graphType;
    }

}
