/*
 * Shows a congratulation card after a member finishes one survey section, above buttons that lead
 * to the adjoining questions. The public screen asks the view model to refresh the member survey,
 * observes the survey LiveData, finds the finished section by id and works out the next section
 * from orderIndex. Nothing is drawn until the observed response holds exactly one section with
 * that id, and the card also needs a recognised survey type. The private card draws a trophy and
 * two centered texts, and the preview calls it with fixed values.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.section

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyType
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyViewModel

@Composable
fun SurveySectionCompletedCongratulationsScreen(
    modifier: Modifier = Modifier,
    model: SurveyViewModel = hiltViewModel(),
    surveyId: String,
    surveyTemplateSectionId: String,
    navController: NavHostController,
    navigateUp: () -> Unit,
) {
    // The system back gesture calls navigateUp instead of the default back handling.
    BackHandler(onBack = navigateUp)

    // Refresh the member survey whenever the survey id changes
    LaunchedEffect(surveyId) {
        model.updateMemberSurvey(surveyId)
    }

    // observeAsState starts as null, so the screen stays empty until the LiveData emits a value.
    val response = model.getMemberSurvey(surveyId).observeAsState().value
    // singleOrNull gives null both when no section matches and when several do, so a duplicated id
    // leaves the screen blank.
    val surveySection = response?.sections?.singleOrNull { it.id == surveyTemplateSectionId }

    surveySection?.let { section ->
        Column(
            modifier = modifier.fillMaxSize(),
        ) {
            // Takes the first section in list order whose orderIndex is greater than the current
            // one, and skips sections with a null orderIndex. A current orderIndex of null counts
            // as -1, so any section indexed 0 or above qualifies. Example: current 2 and list
            // orders [0, 1, 2, 3] picks 3, but an unsorted list [5, 3] picks 5.
            val nextSection = response?.sections?.firstOrNull {
                val orderIndex = it.orderIndex
                orderIndex != null && orderIndex > (section.orderIndex ?: -1L)
            }
            // Null when no later section is found or that section has no questions.
            val nextQuestion = response?.sectionIdToQuestionsMap?.get(nextSection?.id)?.firstOrNull()
            // The last question of the finished section, used as the target for going back.
            val previousQuestion = response?.sectionIdToQuestionsMap?.get(section.id)?.lastOrNull()

            // An unknown template type hides only the card, and the navigation buttons below are
            // still shown.
            val surveyType = SurveyType.byTypeName(response?.survey?.surveyTemplate?.type)
            surveyType?.let {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f)
                        .verticalScroll(rememberScrollState()),
                ) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                    )

                    SurveySectionCompletedCongratulations(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f),
                        sectionName = section.name ?: "",
                        surveyType = surveyType,
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                    )
                }
            }

            // Sits outside the weighted scrolling column, so the buttons stay at the bottom while
            // the card scrolls.
            SurveySectionNavigationButtons(
                previousQuestion = previousQuestion,
                nextQuestion = nextQuestion,
                navController = navController,
                navigateUp = navigateUp,
            )
        }
    }
}

@Composable
private fun SurveySectionCompletedCongratulations(
    modifier: Modifier = Modifier,
    sectionName: String,
    surveyType: SurveyType,
) {
    // clip comes before background so the white fill gets rounded corners, and padding comes after
    // it so the spacing lies inside the white area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(color = AlwaysOnColors.WHITE)
            .padding(horizontal = 16.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Weights 1:2:1 give the image half the row width, centered, and FillWidth scales the
        // trophy to that width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(
                modifier = Modifier
                    .weight(weight = 1f)
                    .height(IntrinsicSize.Min),
            )

            Image(
                modifier = Modifier
                    .weight(weight = 2f)
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth,
                painter = painterResource(id = R.drawable.survey_trophy),
                contentDescription = null,
            )

            Spacer(
                modifier = Modifier
                    .weight(weight = 1f)
                    .height(IntrinsicSize.Min),
            )
        }
        CreateTextString(
            AlwaysOnTypography.H4(
                text = stringResource(R.string.survey_congratulations),
                color = AlwaysOnColors.PC600,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            ),
        )
        // The description string takes two arguments: the section name and the localized survey
        // type name.
        CreateTextString(
            AlwaysOnTypography.BodyText(
                text = stringResource(R.string.survey_congratulations_description,
                    sectionName,
                    stringResource(surveyType.typeNameStringResourceId)),
                style = TextStyle(
                    textAlign = TextAlign.Center,
                ),
            ),
        )
    }
}

/**
 * Shows the card alone on a full-size PC50 background with sample values, with no view model or
 * navigation.
 */
@Composable
fun SurveySectionCompletedCongratulationsPreview(
    modifier: Modifier = Modifier,
) {
    SurveySectionCompletedCongratulations(
        modifier = modifier
            .fillMaxSize()
            .background(color = AlwaysOnColors.PC50),
        sectionName = "About You",
        surveyType = SurveyType.HEALTH_ASSESSMENT,
    )
}
