/*
 * Renders a survey flow screen. It starts loading the member's survey, attributes and profile,
 * then observes the three LiveData results and shows a centered spinner until all three are
 * non-null. Once everything is loaded, it draws a header with a localized survey name, an optional
 * progress bar, and a nested navigation host that fills the remaining height. Back navigation pops
 * that nested stack first and leaves the survey only when there is nothing left to pop.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.features.titan.survey.presentation.disclosures.SurveyBackground

@Composable
fun SurveyScreen(
    model: SurveyViewModel = hiltViewModel(),
    surveyId: String,
    exitSurvey: () -> Unit,
    openWellnessScore: (String) -> Unit
) {

    // Keyed on surveyId, so the survey reloads whenever a different id is passed, while the two
    // Unit-keyed loads run once when the screen enters composition.
    LaunchedEffect(surveyId) {
        model.updateMemberSurvey(surveyId)
    }

    LaunchedEffect(Unit) {
        model.updateMemberAttributes()
    }

    LaunchedEffect(Unit) {
        model.updateMemberProfile()
    }

    // observeAsState starts at null until each LiveData emits, which is what keeps the loader
    // branch below showing.
    val memberSurvey by model.getMemberSurvey(surveyId).observeAsState()
    val memberProfile by model.getMemberProfile().observeAsState()
    val memberAttributes by model.getMemberAttributes().observeAsState()

    // This controller belongs to the survey's inner navigation and is separate from the outer
    // navigation reached through exitSurvey.
    val controller = rememberNavController()

    // Show a loader until survey, profile and attributes have all been loaded
    if (listOf(memberSurvey, memberProfile, memberAttributes).any { it == null }) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AlwaysOnColors.SC600
            )
        }

    } else {

        SurveyBackground(modifier = Modifier.fillMaxSize()) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // A missing template type is passed as an empty string; when byTypeName returns
                // null or has no resource id, surveyName stays null.
                val surveyName = SurveyType.byTypeName(
                    memberSurvey?.survey?.surveyTemplate?.type ?: ""
                )?.typeNameStringResourceId?.let { stringResource(id = it) }

                SurveyHeader(title = surveyName, onBackArrowPressed = exitSurvey)

                // The progress bar is omitted entirely when the survey has no progress value.
                memberSurvey?.progress?.also {
                    SurveyProgressBar(progress = it)
                }

                // weight(1F) gives the navigation whatever height the header and progress bar
                // leave.
                SurveyNavigation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F),
                    navController = controller,
                    surveyId = surveyId,
                    navigateUp = {
                        with(controller) {
                            // popBackStack returns false when nothing can be popped, so back then
                            // exits the whole survey instead.
                            if (!popBackStack())
                                exitSurvey()
                        }
                    },
                    openWellnessScore = openWellnessScore
                )
            }
        }
    }

}
