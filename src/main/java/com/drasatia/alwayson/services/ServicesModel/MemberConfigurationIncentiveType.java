/*
 * Receives one incentive configuration from JSON through Gson, with each @SerializedName key
 * filling the matching field. Getters then shape the raw values for display. Numeric ids and
 * values come back as strings, a missing symbol falls back to one chosen by type id, and localized
 * texts are picked per call from the Context's language setting through AlwaysOnUtilities. The six
 * localized text getters turn null into "", but mainTabName, pointsText and planId are returned as
 * stored and may be null.
 */
package com.drasatia.alwayson.services.ServicesModel;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.common.AlwaysOnUtilities;

public class MemberConfigurationIncentiveType {

  @SerializedName("enable_incentive_header")
  private boolean enableIncentiveHeader;

  @SerializedName("incentive_type_id")
  private int incentiveTypeId;

  @SerializedName("incentive_value")
  private int incentiveValue;

  @SerializedName("main_tab_name")
  private String mainTabName;

  @SerializedName("points_text")
  private String pointsText;

  /**
   * Several fields such as this one are public, so code can write them directly without going
   * through the setters.
   */
  @SerializedName("plan_id")
  public String planId;

  /**
   * When the key is absent from the JSON, Gson leaves this at the int default of 0.
   */
  @SerializedName("plan_sort_order")
  public int planSortOrder;

  /**
   * Keys ending in _1033 fill the English fields and keys ending in _2058 fill the Spanish ones,
   * and the getters below choose between each pair.
   */
  @SerializedName("aggregator_panel_name_1033")
  private String aggregatorPanelNameEnglish;

  @SerializedName("aggregator_panel_name_2058")
  public String aggregatorPanelNameSpanish;

  @SerializedName("aggregator_panel_text_1033")
  public String aggregatorPanelTextEnglish;

  @SerializedName("aggregator_panel_text_2058")
  public String aggregatorPanelTextSpanish;

  @SerializedName("incentive_sub_text_1033")
  public String incentiveSubTextEnglish;

  @SerializedName("incentive_sub_text_2058")
  public String incentiveSubTextSpanish;

  @SerializedName("is_rollover")
  private boolean isRollover;

  @SerializedName("enable_redemption")
  private boolean enableRedemption;

  @SerializedName("show_incentive_history")
  public boolean showIncentiveHistory;

  @SerializedName("incentive_symbol")
  private String incentiveSymbol;

  @SerializedName("show_current_balance")
  public boolean showCurrentBalance;

  @SerializedName("show_on_rewards_page")
  public boolean showOnRewardsPage;

  @SerializedName("show_on_dashboard")
  public boolean showOnDashboard;

  @SerializedName("show_previousyear_history")
  public boolean showPreviousYearHistory;

  /**
   * Each instance creates its own helper, which is used only to check whether Spanish is enabled
   * for a given Context.
   */
  private final AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();

  /**
   * Returns the id as a decimal string, for example 3 becomes "3", or "0" if the id was never set.
   */
  public String getIncentiveType() {
    return String.valueOf(incentiveTypeId);
  }

  public String getIncentiveSymbol() {
    // Only null triggers the fallback, so an empty symbol from the JSON is kept as "". For
    // example, with a null symbol and type id 2 the result is "$".
    return (incentiveSymbol == null) ? getSymbolForType(incentiveTypeId) : incentiveSymbol;
  }

  public String getStringIncentiveValue() {
    return String.valueOf(incentiveValue);
  }

  /**
   * Decides the language anew on every call, so the result follows a language change without
   * rebuilding the object. There is no cross-language fallback: if Spanish is enabled and the
   * Spanish name is missing, the result is "" even when an English name exists.
   */
  public String getAggregatorPanelName(Context context) {

    return alwaysOnUtilities.isSpanishLanguageEnabled(context) ? getAggregatorPanelNameSpanish() : getAggregatorPanelNameEnglish();
  }

  public String getAggregatorPanelText(Context context) {

    return alwaysOnUtilities.isSpanishLanguageEnabled(context) ? getAggregatorPanelTextSpanish() : getAggregatorPanelTextEnglish();
  }

  public String getIncentiveSubText(Context context) {

    return alwaysOnUtilities.isSpanishLanguageEnabled(context) ? getIncentiveSubTextSpanish() : getIncentiveSubTextEnglish();
  }

  /**
   * Ids other than 1, 2 and 3, including an unset id of 0, map to "".
   */
  private String getSymbolForType(int incentiveTypeId) {

    if (incentiveTypeId == 1) {

      return "PTS";
    } else if (incentiveTypeId == 2) {

      return "$";
    } else if (incentiveTypeId == 3) {

      return "BADGE";
    }

    return "";
  }

  public String getAggregatorPanelNameEnglish() {

    // Null becomes "" so that the context-based getters above never hand null to their callers.
    return aggregatorPanelNameEnglish == null ? "" : aggregatorPanelNameEnglish;
  }

  public String getAggregatorPanelNameSpanish() {

    return aggregatorPanelNameSpanish == null ? "" : aggregatorPanelNameSpanish;
  }

  public String getAggregatorPanelTextEnglish() {

    return aggregatorPanelTextEnglish == null ? "" : aggregatorPanelTextEnglish;
  }

  public String getAggregatorPanelTextSpanish() {

    return aggregatorPanelTextSpanish == null ? "" : aggregatorPanelTextSpanish;
  }

  public String getIncentiveSubTextEnglish() {

    return incentiveSubTextEnglish == null ? "" : incentiveSubTextEnglish;
  }

  public String getIncentiveSubTextSpanish() {

    return incentiveSubTextSpanish == null ? "" : incentiveSubTextSpanish;
  }

  public int getIncentiveTypeId() {
    return incentiveTypeId;
  }

  public int getIncentiveValue() {
    return incentiveValue;
  }

  /**
   * Unlike the localized getters, this one returns null if the JSON lacked the key.
   */
  public String getMainTabName() {
    return mainTabName;
  }

  public String getPlanId() {
    return planId;
  }

  public int getPlanSortOrder() {
    return planSortOrder;
  }

  public String getPointsText() {
    return pointsText;
  }

  public boolean isEnableIncentiveHeader() {
    return enableIncentiveHeader;
  }

  public boolean isEnableRedemption() {
    return enableRedemption;
  }

  /**
   * Reads the field set from the "is_rollover" key, and setRollover is its matching setter.
   */
  public boolean isRollover() {
    return isRollover;
  }

  public boolean isShowCurrentBalance() {
    return showCurrentBalance;
  }

  public boolean isShowIncentiveHistory() {
    return showIncentiveHistory;
  }

  public boolean isShowOnDashboard() {
    return showOnDashboard;
  }

  public boolean isShowOnRewardsPage() {
    return showOnRewardsPage;
  }

  public boolean isShowPreviousYearHistory() {
    return showPreviousYearHistory;
  }

  public void setAggregatorPanelNameEnglish(String aggregatorPanelName) {
    this.aggregatorPanelNameEnglish = aggregatorPanelName;
  }

  public void setAggregatorPanelNameSpanish(String aggregatorPanelName) {
    this.aggregatorPanelNameSpanish = aggregatorPanelName;
  }

  public void setAggregatorPanelTextEnglish(String aggregatorPanelText) {
    this.aggregatorPanelTextEnglish = aggregatorPanelText;
  }

  public void setAggregatorPanelTextSpanish(String aggregatorPanelText) {
    this.aggregatorPanelTextSpanish = aggregatorPanelText;
  }

  public void setEnableIncentiveHeader(boolean enableIncentiveHeader) {
    this.enableIncentiveHeader = enableIncentiveHeader;
  }

  public void setEnableRedemption(boolean enableRedemption) {
    this.enableRedemption = enableRedemption;
  }

  public void setIncentiveSubTextEnglish(String incentiveSubText) {
    this.incentiveSubTextEnglish = incentiveSubText;
  }

  public void setIncentiveSubTextSpanish(String incentiveSubText) {
    this.incentiveSubTextSpanish = incentiveSubText;
  }

  public void setIncentiveSymbol(String incentiveSymbol) {
    this.incentiveSymbol = incentiveSymbol;
  }

  public void setIncentiveTypeId(int incentiveTypeId) {
    this.incentiveTypeId = incentiveTypeId;
  }

  public void setIncentiveValue(int incentiveValue) {
    this.incentiveValue = incentiveValue;
  }

  public void setMainTabName(String mainTabName) {
    this.mainTabName = mainTabName;
  }

  public void setPlanId(String planId) {
    this.planId = planId;
  }

  public void setPlanSortOrder(int planSortOrder) {
    this.planSortOrder = planSortOrder;
  }

  public void setPointsText(String pointsText) {
    this.pointsText = pointsText;
  }

  /**
   * Writes the same field that isRollover reads.
   */
  public void setRollover(boolean rollover) {
    isRollover = rollover;
  }

  public void setShowCurrentBalance(boolean showCurrentBalance) {
    this.showCurrentBalance = showCurrentBalance;
  }

  public void setShowIncentiveHistory(boolean showIncentiveHistory) {
    this.showIncentiveHistory = showIncentiveHistory;
  }

  public void setShowOnDashboard(boolean showOnDashboard) {
    this.showOnDashboard = showOnDashboard;
  }

  public void setShowOnRewardsPage(boolean showOnRewardsPage) {
    this.showOnRewardsPage = showOnRewardsPage;
  }

  public void setShowPreviousYearHistory(boolean showPreviousYearHistory) {
    this.showPreviousYearHistory = showPreviousYearHistory;
  }
}
