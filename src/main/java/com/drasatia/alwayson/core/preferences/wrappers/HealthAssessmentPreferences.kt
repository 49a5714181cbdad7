/*
 * Keeps one HealthAssessmentModel as a JSON string under a single key in the health-assessment
 * preference store. Gson converts it on each save and read.
 */
package com.drasatia.alwayson.core.preferences.wrappers

import com.google.gson.Gson
import com.drasatia.alwayson.core.preferences.BasePrefsWrapper
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.models.HealthAssessmentModel

object HealthAssessmentPreferences
    : BasePrefsWrapper(PreferenceType.HEALTH_ASSESSMENT) {

    fun getHealthAssessmentData() = getValue(HEALTH_ASSESSMENT_MODEL, "") as String
    fun setHealthAssessmentData(value : String) = setValue(HEALTH_ASSESSMENT_MODEL, value)

    fun saveModel(model: HealthAssessmentModel?){
        // A null model leaves this empty, so saveModel(null) overwrites any earlier JSON with an
        // empty string.
        var value = ""
        model?.let {
            value = Gson().toJson(it)
        }
        setHealthAssessmentData(value)
    }

    fun getModel(): HealthAssessmentModel?  {
        // Stored data that cannot be parsed is treated as no model
        return try {
            // Gson returns null for empty input, so after saveModel(null), or before any save,
            // this returns null without an exception.
            Gson().fromJson(getHealthAssessmentData(),
                HealthAssessmentModel::class.java)
        }catch (exception: Exception) {
            null
        }
    }

    private const val HEALTH_ASSESSMENT_MODEL = "HealthAssessmentModel"
}
