/*
 * Shows one survey in Compose and chains into the wellness score screen through an activity-result
 * launcher. A successful score result is passed on unchanged as this activity's own result, which
 * ends the survey. Any other result leaves the survey open underneath.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import com.drasatia.alwayson.features.titan.wellnessscore.presentation.WellnessScoreActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the survey given by the "surveyId" extra. After a submit it opens the wellness score, and
 * when a program is picked there, ends with that result (DSGPUtility.PROGRAM_GUID_KEY).
 */
@AndroidEntryPoint(ComponentActivity::class)
class SurveyActivity : Hilt_SurveyActivity() {
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val wellnessScore = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancel or any other non-OK code does nothing, so the member lands back on the survey.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK, it.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so SurveyScreen always receives a non-null id.
        val surveyId = intent.getStringExtra(SURVEY_ID_EXTRA).orEmpty()
        setContent {
            SurveyScreen(
                surveyId = surveyId,
                exitSurvey = ::finish,
                openWellnessScore = { wellnessScoreDefinitionId ->
                    wellnessScore.launch(
                        Intent(this, WellnessScoreActivity::class.java)
                            .putExtra(WellnessScoreActivity.WELLNESS_SCORE_DEFINITION_ID_EXTRA, wellnessScoreDefinitionId)
                    )
                }
            )
        }
    }

    companion object {
        const val SURVEY_ID_EXTRA = "surveyId"
    }
}
