/*
 * Carries one rule from a Matrix's Rules list as parsed by Gson, mapping each annotated JSON key
 * to a public field that also has a getter and setter. Because the fields are public, code can
 * read or write them directly without the accessors. Keys absent from the payload leave 0, false
 * or null.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

public class ObiRule {

    @SerializedName("RuleId")
    public int ruleId;
    @SerializedName("RuleText")
    public String ruleText;
    @SerializedName("ActionCategoryId")
    public int actionCategoryId;
    @SerializedName("PointsMatrixConditionSetId")
    public int pointsMatrixConditionSetId;
    /**
     * Gson matches the key text character for character, so only a payload key written exactly as
     * in this annotation fills successActionId. Any other spelling leaves it 0.
     */
    @SerializedName("SucessActionId")
    public int successActionId;
    @SerializedName("IsCompleted")
    public boolean isCompleted;
    /**
     * The field, getter and setter all use the name ruleGuide, while the JSON key is RuleGuid.
     */
    @SerializedName("RuleGuid")
    public String ruleGuide;



    public int getActionCategoryId() {
        return actionCategoryId;
    }

    public int getPointsMatrixConditionSetId() {
        return pointsMatrixConditionSetId;
    }

    public String getRuleGuide() {
        return ruleGuide;
    }

    public int getRuleId() {
        return ruleId;
    }

    public String getRuleText() {
        return ruleText;
    }

    public int getSuccessActionId() {
        return successActionId;
    }

    /**
     * Has the same name as the public field it reads, so both forms give the same value.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setActionCategoryId(int actionCategoryId) {
        this.actionCategoryId = actionCategoryId;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setPointsMatrixConditionSetId(int pointsMatrixConditionSetId) {
        this.pointsMatrixConditionSetId = pointsMatrixConditionSetId;
    }

    public void setRuleGuide(String ruleGuide) {
        this.ruleGuide = ruleGuide;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public void setSuccessActionId(int successActionId) {
        this.successActionId = successActionId;
    }
}
