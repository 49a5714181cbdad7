/*
 * A single incentive history entry as Gson maps it from JSON: category name, badge icon, symbol,
 * type id, insert date and points awarded. The class only stores and returns these values and does
 * no conversion.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

public class IncentiveHistoryRecord {

    @SerializedName("ActionCategoryInternalName")
    private String actionCategoryInternalName;

    @SerializedName("BadgeIcon")
    private String badgeIcon;

    @SerializedName("IncentiveSymbol")
    private String incentiveSymbol;

    /**
     * A primitive int, so when the JSON omits it, it stays at 0 rather than null; callers cannot
     * tell a missing value from a real 0.
     */
    @SerializedName("IncentiveTypeId")
    private int incentiveTypeId;

    /**
     * Kept as the raw string from the JSON; it is not parsed into a date here.
     */
    @SerializedName("InsertDate")
    private String insertDate;

    /**
     * Also a primitive int, so a missing value reads as 0, the same as an entry that awarded no
     * points.
     */
    @SerializedName("PointsAwarded")
    private int pointsAwarded;

    public String getActionCategoryInternalName() {
        return actionCategoryInternalName;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public String getIncentiveSymbol() {
        return incentiveSymbol;
    }

    public int getIncentiveTypeId() {
        return incentiveTypeId;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public int getPointsAwarded() {
        return pointsAwarded;
    }

    public void setActionCategoryInternalName(String actionCategoryInternalName) {
        this.actionCategoryInternalName = actionCategoryInternalName;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public void setIncentiveSymbol(String incentiveSymbol) {
        this.incentiveSymbol = incentiveSymbol;
    }

    public void setIncentiveTypeId(int incentiveTypeId) {
        this.incentiveTypeId = incentiveTypeId;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public void setPointsAwarded(int pointsAwarded) {
        this.pointsAwarded = pointsAwarded;
    }
}
