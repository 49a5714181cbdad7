/*
 * Describes one rewards-history entry, mapped by Gson from the API's PascalCase JSON names through
 * SerializedName. Its helpers read the transaction type, the next-available date and the symbol so
 * that callers can show them. Most fields are nullable, and each helper turns a null into a fixed
 * result: false, null or an empty string.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.BadgeDetail

data class RewardsHistoryRecordModel(
    @SerializedName("RowInsertedDateTime")
    val rowInsertedDateTime: String?,
    @SerializedName("InsertDateText")
    val insertDateText: String?,
    @SerializedName("ActionCategoryId")
    val actionCategoryId: Int,
    @SerializedName("ActionId")
    val actionId: Int,
    @SerializedName("ActionValue")
    val actionValue: Int,
    @SerializedName("CompletedDate")
    val completedDate: String?,
    @SerializedName("LinkValue")
    val linkValue: String?,
    @SerializedName("LookupTitle")
    val lookupTitle: String?,
    @SerializedName("IncentiveTypeKey")
    val incentiveTypeKey: Int,
    @SerializedName("IncentiveSymbol")
    val incentiveSymbol: String?,
    @SerializedName("PlanId")
    val planId: String?,
    @SerializedName("ActivityType")
    val activityType: String?,
    @SerializedName("ActivityTitle")
    val activityTitle: String?,
    @SerializedName("TransactionType")
    val transactionType: String?,
    @SerializedName("TransactionEntryTypeKey")
    val transactionEntryTypeKey: Int?,
    @SerializedName("SourceId")
    val sourceId: String?,
    @SerializedName("SourceKey")
    val sourceKey: Int?,
    @SerializedName("IncentivesActorActionKey")
    val incentivesActorActionKey: Int?,
    @SerializedName("BadgeDetail")
    val badgeDetail: BadgeDetail?,
    @SerializedName("IncentiveNextAvailableDate")
    val incentiveNextAvailableDate: String?,
    @SerializedName("NextAvailableConditionDisplayText")
    val nextAvailableConditionDisplayText: String?,
    @SerializedName("IncentiveTypeName")
    val incentiveTypeName: String?,
    @SerializedName("InsertDate")
    val insertDate: String?,
    @SerializedName("PlanName")
    val planName: String?,
    @SerializedName("PlanStatus")
    val planStatus: Int?,
    @SerializedName("HideFrequency")
    val hideFrequency: Boolean?
){
    // Kotlin's String?.equals with ignoreCase is null-safe. A null transactionType gives false,
    // and "award" or "AWARD" both give true.
    fun isAwardedIncentive():Boolean{
        return this.transactionType.equals("Award", ignoreCase = true);
    }

    /*
    * If incentiveNextAvailableDate contains "0001" (placeholder year), return null, else return incentiveNextAvailableDate value as it is
    * */
    fun getIncentiveNextAvailableDateApiErrorOverride(): String?{

        // The null check runs first so that the contains call below can use the smart-cast,
        // non-null value of the val property.
        return if(this.incentiveNextAvailableDate == null){
            null
        }else if(this.incentiveNextAvailableDate.contains("0001")){
            null
        }else{
            this.incentiveNextAvailableDate
        }

    }

    // The elvis operator turns a null symbol into an empty string. Callers can then display or
    // concatenate the result without a null check.
    fun getSafeIncentiveSymbol():String{
        return this.incentiveSymbol ?: ""
    }
}
