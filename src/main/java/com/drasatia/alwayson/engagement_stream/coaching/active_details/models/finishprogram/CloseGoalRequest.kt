/*
 * Holds the body of a request that closes a coaching goal: a goal id and name, an optional
 * free-text note, and optional target values for each kind of goal. Most numeric targets are
 * paired with a Boolean "not sure" flag. Gson writes each property under the key from its
 * SerializedName annotation, and those keys are the constants in the companion object.
 * getJsonObject turns that Gson output into an org.json JSONObject for callers that build requests
 * with that library.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models.finishprogram

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

/**
 * Every property defaults to null, so a caller sets only the fields for the goal being closed.
 * Gson's default settings leave null fields out, so CloseGoalRequest(actorGoalId = 5, desiredHDL =
 * "60") serializes to {"GoalId":5,"Hdl":"60"}. Target values are Strings, so they are sent as JSON
 * strings, not numbers.
 */
data class CloseGoalRequest(
    //Common fields
    @SerializedName(JSON_KEY_GOAL_ID)
    val actorGoalId:Int? = null,
    @SerializedName(JSON_KEY_GOAL_NAME)
    val goalName:Int? =null,
    @SerializedName(JSON_KEY_ADDITIONAL_TEXT)
    val additionalText:String?=null,

    //cholesterol
    @SerializedName(JSON_KEY_CHOLESTEROL)
    val desiredTotalCholesterol:String?=null,
    @SerializedName(JSON_KEY_NOT_SURE_CHOLESTEROL)
    val desiredTotalCholesterolLabel:Boolean?=null,

    //HDL
    @SerializedName(JSON_KEY_HDL)
    val desiredHDL:String?=null,
    @SerializedName(JSON_KEY_NOT_SURE_HDL)
    val desiredHDLlabel:Boolean?=null,

    //LDL
    @SerializedName(JSON_KEY_LDL)
    val desiredLDL: String?=null,
    @SerializedName(JSON_KEY_NOT_SURE_LDL)
    val desiredLDLlabel: Boolean?=null,

    //Triglycerides
    @SerializedName(JSON_KEY_TRIGLYCERIDES)
    val desiredTriglycerides:String?=null,
    @SerializedName(JSON_KEY_NOT_SURE_TRIGLYCERIDES)
    val desiredTriglyceridesLabel:Boolean?=null,

    //Weight
    @SerializedName(JSON_KEY_CURRENT_WEIGHT)
    val desiredTargetWeight: String?=null,
    @SerializedName(JSON_KEY_NOT_SURE_WEIGHT)
    val desiredTargetWeightLabel:Boolean? =null,

    //Weight to Be Maintained
    @SerializedName(JSON_KEY_CURRENT_MAINTAIN_WEIGHT)
    val maintainWeight: String? =null,
    @SerializedName(JSON_KEY_NOT_SURE_MAINTAIN_WEIGHT)
    val maintainWeightLabel: Boolean? =null,

    //Blood Pressure
    @SerializedName(JSON_KEY_SYSTOLIC)
    val desiredSystolic: String? =null,
    @SerializedName(JSON_KEY_DIASTOLIC)
    val desiredDiastolic: String? =null,
    @SerializedName(JSON_KEY_NOT_SURE_BLOOD_PRESSURE)
    val desiredBPlabel:Boolean? =null,

    //Tobacco Free
    @SerializedName(JSON_KEY_TOBACCO_FREE)
    val quitTobacco: Boolean? = null,
    @SerializedName(JSON_KEY_END_TOBACCO_STATUS)
    val tobaccoDate: String? = null,
    @SerializedName(JSON_KEY_CURRENT_TOBACCO_TYPE_QUIT)
    val tobaccoType: String? = null,
    @SerializedName(JSON_KEY_CURRENT_TOBACCO_TYPE_QUIT_UNIT)
    val currentTobaccoTypeQuitUnit: String? = null,


    //Tobacco Free to maintain
    @SerializedName(JSON_KEY_TOBACCO_FREE_MAINTAIN)
    val tobaccoFree: Boolean? =null,
    @SerializedName(JSON_KEY_MAINTAIN_TOBACCO_STATUS)
    val tobaccoFreeDate: String? = null,

    //Cardio
    @SerializedName(JSON_KEY_CURRENT_CARDIO)
    val desiredCardio:String? =null,
    //Strength
    @SerializedName(JSON_KEY_CURRENT_STRENGTH)
    val desiredStrength:String? =null,
    //Stretching
    @SerializedName(JSON_KEY_CURRENT_STRETCHING)
    val desiredStretching:String? =null,
    //Stress
    @SerializedName(JSON_KEY_CURRENT_STRESS)
    val maintainStress:String? =null,


    //Food
    //Dairy
    @SerializedName(JSON_KEY_DAIRY)
    val desiredDairy:String? =null,
    //Fruits
    @SerializedName(JSON_KEY_FRUITS)
    val desiredFruit:String? =null,
    //Calories
    @SerializedName(JSON_KEY_CALORIES)
    val desiredCalories:String? =null,
    //Protein Foods
    @SerializedName(JSON_KEY_PROTEIN_FOODS)
    val desiredMeatsAndBeans:String? =null,
    //Vegetables
    @SerializedName(JSON_KEY_VEGETABLES)
    val desiredVegetable:String? =null,
    //Whole Grains
    @SerializedName(JSON_KEY_WHOLE_GRAINS)
    val desiredGrains:String? =null


) {

    // These constants are the JSON key names. They must stay const because annotation arguments
    // must be compile-time constants. Changing a value changes the key the receiver gets.
    companion object{
        //Common fields
        const val JSON_KEY_GOAL_ID= "GoalId"
        const val JSON_KEY_GOAL_NAME= "GoalName"
        const val JSON_KEY_ADDITIONAL_TEXT = "AdditionalText"

        //Cholesterol
        const val JSON_KEY_CHOLESTEROL= "Cholesterol"
        /**
         * Each NotSure key holds the Boolean flag for the value key just above it. Both can be
         * sent in the same request, because nothing here makes them exclusive.
         */
        const val JSON_KEY_NOT_SURE_CHOLESTEROL= "NotSureCholesterol"
        //HDL
        const val JSON_KEY_HDL= "Hdl"
        const val JSON_KEY_NOT_SURE_HDL= "NotSureHdl"
        //LDL
        const val JSON_KEY_LDL= "Ldl"
        const val JSON_KEY_NOT_SURE_LDL= "NotSureLdl"
        //Triglycerides
        const val JSON_KEY_TRIGLYCERIDES= "Triglycerides"
        const val JSON_KEY_NOT_SURE_TRIGLYCERIDES= "NotSureTriglycerides"
        //Weight
        const val JSON_KEY_CURRENT_WEIGHT= "CurrentWeight"
        const val JSON_KEY_NOT_SURE_WEIGHT= "NotSureWeight"
        //Weight to Be Maintained
        const val JSON_KEY_CURRENT_MAINTAIN_WEIGHT= "CurrentMaintainWeight"
        /**
         * The key CurrentMaintainWeight fills maintainWeight, and CurrentWeight above fills
         * desiredTargetWeight. The "Current" prefix exists only in the key names, not in the
         * property names.
         */
        const val JSON_KEY_NOT_SURE_MAINTAIN_WEIGHT= "NotSureMaintainWeight"
        //Blood Pressure
        const val JSON_KEY_SYSTOLIC= "Systolic"
        const val JSON_KEY_DIASTOLIC= "Diastolic"
        /**
         * Systolic and Diastolic share this single NotSure flag, unlike the other measures, which
         * have one flag per value.
         */
        const val JSON_KEY_NOT_SURE_BLOOD_PRESSURE= "NotSureBloodPressure"
        //Tobacco Free
        const val JSON_KEY_TOBACCO_FREE = "TobaccoFree"
        /**
         * EndTobaccoStatus carries the tobaccoDate property, and the two CurrentTobaccoTypeQuit
         * keys carry tobaccoType and its unit.
         */
        const val JSON_KEY_END_TOBACCO_STATUS = "EndTobaccoStatus"
        const val JSON_KEY_CURRENT_TOBACCO_TYPE_QUIT = "CurrentTobaccoTypeQuit"
        const val JSON_KEY_CURRENT_TOBACCO_TYPE_QUIT_UNIT = "CurrentTobaccoTypeQuitUnit"
        //Tobacco Free to maintain
        const val JSON_KEY_TOBACCO_FREE_MAINTAIN = "TobaccoFreeMaintain"
        /**
         * MaintainTobaccoStatus carries tobaccoFreeDate for the maintain-tobacco-free goal, and
         * TobaccoFreeMaintain carries its Boolean.
         */
        const val JSON_KEY_MAINTAIN_TOBACCO_STATUS = "MaintainTobaccoStatus"

        //Cardio
        const val JSON_KEY_CURRENT_CARDIO = "CurrentCardio"
        //Strength
        const val JSON_KEY_CURRENT_STRENGTH = "CurrentStrength"
        //Stretching
        const val JSON_KEY_CURRENT_STRETCHING = "CurrentStretching"
        //Stress
        const val JSON_KEY_CURRENT_STRESS = "CurrentStress"

        //Food
        //Dairy
        const val JSON_KEY_DAIRY = "Dairy"
        //Fruits
        const val JSON_KEY_FRUITS = "Fruits"
        //Calories
        const val JSON_KEY_CALORIES = "Calories"
        //Protein Foods
        const val JSON_KEY_PROTEIN_FOODS = "ProteinFoods"
        //Vegetables
        const val JSON_KEY_VEGETABLES = "Vegetables"
        //Whole Grains
        const val JSON_KEY_WHOLE_GRAINS = "WholeGrains"

    }

    // Builds the JSONObject by writing this object to a JSON string with a new Gson instance and
    // then parsing that string again. Booleans and the Int fields stay JSON booleans and numbers,
    // and null fields are absent. If every field is null, the result is an empty JSONObject from
    // "{}".
    fun getJsonObject(): JSONObject {
        val gson =  Gson().toJson(this)
        return JSONObject(gson)
    }

}
