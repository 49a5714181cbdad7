/*
 * Hosts the wellness score Compose screen, taking the definition id from the launching intent. The
 * activity finishes with RESULT_CANCELED when the user exits, or with RESULT_OK and the chosen
 * program guid.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class WellnessScoreActivity : Hilt_WellnessScoreActivity() {
    companion object {
        const val WELLNESS_SCORE_DEFINITION_ID_EXTRA = "wellnessScoreDefinitionId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is passed on unchanged rather than
        // stopping the screen.
        val wellnessScoreDefinitionId =  intent.extras?.getString(WELLNESS_SCORE_DEFINITION_ID_EXTRA) ?: ""

        setContent {
            WellnessScoreActivityContent(
                exitWellnessScore = this::exitWellnessScore,
                wellnessScoreDefinitionId = wellnessScoreDefinitionId,
                openRecommendedProgram = this::openRecommendedProgram
            )
        }
    }

    fun exitWellnessScore() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The caller reads the guid from the result intent under DSGPUtility.PROGRAM_GUID_KEY.
     */
    fun openRecommendedProgram(programGuid: String) {
        val intent = Intent().apply {
            putExtra(DSGPUtility.PROGRAM_GUID_KEY, programGuid)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
