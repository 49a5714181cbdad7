/*
 * Holds one incentive entry parsed by Gson from a remote JSON response, each property bound to a
 * PascalCase JSON key through @SerializedName. It also implements Java Serializable with a fixed
 * version id.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields by reflection and does not enforce Kotlin nullability, so a missing key leaves
 * a non-null String null, an Int 0 and a Boolean false; only the nullable types say that a key may
 * be absent.
 */
data class IncentiveResponse(@SerializedName("PlanId") val planId: String,
                             @SerializedName("IncentiveTypeKey") val incentiveTypeKey: Int,
                             @SerializedName("IncentiveSymbol") val incentiveSymbol: String,
                             @SerializedName("Value") val value: Int,
                             @SerializedName("IncentiveTypeName") val incentiveTypeName: String,
                             @SerializedName("LinkValue") val linkValue: String?,
                             @SerializedName("LookUpTitle") val lookUpTitle: String?,
                             @SerializedName("PrerequisiteAwardDisplayText") val prerequisiteAwardDisplayText: String?,
                             @SerializedName("NextAvailableConditionDisplayText") val nextAvailableConditionDisplayText: String?,
                             @SerializedName("FrequencyName") val frequencyName: String?,
                             @SerializedName("CapTypeName") val capTypeName: String?,
                             @SerializedName("CapValue") val capValue: Int?,
                             @SerializedName("AwardMet") val awardMet: Boolean,
                             @SerializedName("HideFrequency") val hideFrequency: Boolean,
                             @SerializedName("BadgeDetail") val badgeDetail: BadgeDetailResponse?,
                             @SerializedName("ActionId") val actionId: Int): Serializable {
    companion object {
        /**
         * With a fixed id, Java does not compute one from the class shape, so changing the fields
         * does not by itself reject previously serialized instances.
         */
        private const val serialVersionUID = 0L
    }
}
