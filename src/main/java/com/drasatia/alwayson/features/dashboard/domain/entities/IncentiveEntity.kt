/*
 * Immutable value carrying one incentive's plan id, amount, cap, frequency, award status, display
 * texts and a nested BadgeDetailEntity; as a data class, equality and copy cover all sixteen
 * fields.
 */
package com.drasatia.alwayson.features.dashboard.domain.entities

data class IncentiveEntity(
    val planId: String,
    val incentiveTypeKey: Int,
    val incentiveSymbol: String,
    val value: Int,
    val incentiveTypeName: String,
    val linkValue: String,
    val lookUpTitle: String,
    val prerequisiteAwardDisplayText: String,
    val nextAvailableConditionDisplayText: String,
    val frequencyName: String,
    val capTypeName: String,
    val capValue: Int,
    val awardMet: Boolean,
    val hideFrequency: Boolean,
    val badgeDetail: BadgeDetailEntity,
    val actionId: Int
)
