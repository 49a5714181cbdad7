/*
 * Shows a confirmation screen for one finished survey section: a checkmark, the section name, the
 * date it was answered when one can be found, and navigation buttons below. On first composition
 * the view model is asked to refresh the member survey, and the screen then observes that survey
 * for the given id. From it the screen picks the current section, that section's last question,
 * the first question of a later section and a formatted completion date. A private card composable
 * draws the confirmation, and a preview renders that card with fixed sample values.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.section

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionResponse
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyViewModel
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@Composable
fun SurveySectionCompletedScreen(
    modifier: Modifier = Modifier,
    model: SurveyViewModel = hiltViewModel(),
    surveyId: String,         // Never null
    surveyTemplateSectionId: String,
    navController: NavHostController,
    navigateUp: () -> Unit
) {
    BackHandler(enabled = false) { navigateUp() }

    // Keyed on surveyId, so the refresh runs once on entry and again only when the id changes, not
    // on every recomposition.
    LaunchedEffect(key1 = surveyId) { model.updateMemberSurvey(surveyId) }

    // observeAsState yields null until the LiveData emits, so early frames have no response and
    // the null checks below hide the screen.
    val memberSurveyResponse = model.getMemberSurvey(surveyId).observeAsState().value

    // singleOrNull gives null both when no section matches and when several share the id, and
    // either case makes the next line render nothing, buttons included.
    val section = memberSurveyResponse?.sections?.singleOrNull {
        it.id == surveyTemplateSectionId
    }
    if(section == null) return

    // The last question in this section's list supplies the completion date and is handed to the
    // navigation buttons.
    val lastQuestion: MemberSurveyQuestionResponse? = memberSurveyResponse
        ?.sectionIdToQuestionsMap?.get(section.id)
        ?.lastOrNull()

    // Sections without an order index are never picked as the next one
    val nextSection = memberSurveyResponse?.sections?.firstOrNull {
        (it.orderIndex ?: return@firstOrNull false) > (section.orderIndex ?: -1L)
    }

    // firstOrNull takes the first later section in list order, not the one with the smallest
    // larger index: with the current index at 2 and indices listed as 4, 3, it picks 4. A current
    // section without an index counts as -1, so any section indexed 0 or higher qualifies. The
    // result is null when no later section exists or it has no questions.
    val nextQuestion: MemberSurveyQuestionResponse? =
        memberSurveyResponse?.sectionIdToQuestionsMap?.get(nextSection?.id)?.firstOrNull()

    // Uses the first answered input of the last question, so the date is null if none of its
    // inputs has an answer.
    val submittedAt = lastQuestion
        ?.inputs
        ?.firstOrNull { it.answer != null }
        ?.answer?.createdAt

    val completedDate = submittedAt?.let {
        try {
            // The pattern has no zero padding, so month 1, day 5 prints as 1/5 followed by the
            // year, in the offset carried by the string.
            val date = OffsetDateTime.parse(it)
            date.format(DateTimeFormatter.ofPattern("M/d/yyyy"))
        } catch (e: Exception) {
            // Any parse failure yields null, which hides the date line instead of failing the
            // screen.
            null
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling area only the height left after the buttons, keeping them
        // fixed at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.fillMaxWidth().height(IntrinsicSize.Max))

            // A missing section name becomes an empty string inside the heading text.
            SurveySectionCompleted(
                modifier = Modifier.fillMaxWidth().weight(1f),
                completedDate = completedDate,
                sectionName = section.name ?: "")

            Spacer(Modifier.fillMaxWidth().height(IntrinsicSize.Max))
        }
        SurveySectionNavigationButtons(Modifier, nextQuestion, lastQuestion, navController, navigateUp)
    }
}

@Composable
private fun SurveySectionCompleted(
    modifier: Modifier = Modifier,
    completedDate: String? = null,
    sectionName: String
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(AlwaysOnColors.WHITE)
            .padding(horizontal = 16.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // The 1:2:1 weights give the checkmark half the row width, centred, and FillWidth
            // scales its height to keep its proportions.
            Spacer(Modifier.weight(1f).height(IntrinsicSize.Min))

            Image(
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight(),
                painter = painterResource(R.drawable.survey_completed_checkmark),
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )

            Spacer(Modifier.weight(1f).height(IntrinsicSize.Min))
        }
        CreateTextString(
            AlwaysOnTypography.H4(
                stringResource(R.string.survey_you_have_completed_section, sectionName),
                color = AlwaysOnColors.PC600,
                style = TextStyle(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )
        )
        // Only show the date if it was parsed
        if(!completedDate.isNullOrBlank()) {
            CreateTextString(
                AlwaysOnTypography.BodyText(
                    stringResource(R.string.survey_you_have_completed_section_on, completedDate),
                    style = TextStyle(textAlign = TextAlign.Center)
                )
            )
        }
    }
}

/**
 * The light background behind the full-size card makes its white rounded shape visible in the
 * preview.
 */
@Preview
@Composable
fun SurveySectionCompletedPreview(modifier: Modifier = Modifier) {
    SurveySectionCompleted(
        modifier = modifier.fillMaxSize().background(AlwaysOnColors.PC50),
        completedDate = "1/27/2025",
        sectionName = "About You"
    )
}
