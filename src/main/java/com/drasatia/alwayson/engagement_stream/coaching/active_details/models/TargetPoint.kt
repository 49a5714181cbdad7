/*
 * Holds the target values a coaching plan can carry, with one optional end-point object per
 * measure, covering weight, blood pressure, stress, blood lipids, food groups, calories and
 * exercise kinds. Gson fills each property from the JSON key named in its @SerializedName
 * annotation, so those strings, not the Kotlin property names, must match the payload.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing from the JSON, or sent as null, leaves that
 * measure null. Callers must check each one before they read its notSure flag or value.
 */
data class TargetPoint(
    @SerializedName("WeightEndPoint")
    val weightEndPoint: WeightEndPoint?,
    @SerializedName("BloodPressureEndPoint")
    val bloodPressureEndPoint: BloodPressureEndPoint?,
    @SerializedName("StressEndPoint")
    val stressEndPoint: StressEndPoint?,
    @SerializedName("HDLEndPoint")
    val hdlEndPoint: HDLEndPoint?,
    @SerializedName("LDLEndPoint")
    val ldlEndPoint: LDLEndPoint?,
    @SerializedName("TotalCholesterolEndPoint")
    val totalCholesterolEndPoint: TotalCholesterolEndPoint?,
    @SerializedName("TriglyceridesEndPoint")
    val triglyceridesEndPoint: TriglyceridesEndPoint?,
    @SerializedName("VegetableEndPoint")
    val vegetableEndPoint: VegetableEndPoint?,
    @SerializedName("MeatsAndBeansEndPoint")
    val meatsAndBeansEndPoint: MeatsAndBeansEndPoint?,
    @SerializedName("GrainsEndPoint")
    val grainsEndPoint: GrainsEndPoint?,
    @SerializedName("FruitEndPoint")
    val fruitEndPoint: FruitEndPoint?,
    @SerializedName("DairyEndPoint")
    val dairyEndPoint: DairyEndPoint?,
    @SerializedName("CaloriesEndPoint")
    val caloriesEndPoint: CaloriesEndPoint?,
    @SerializedName("CardioEndPoint")
    val cardioEndPoint: CardioEndPoint?,
    @SerializedName("StrengthEndPoint")
    val strengthEndPoint: StrengthEndPoint?,
    @SerializedName("StretchingEndPoint")
    val stretchingEndPoint: StretchingEndPoint?
)
