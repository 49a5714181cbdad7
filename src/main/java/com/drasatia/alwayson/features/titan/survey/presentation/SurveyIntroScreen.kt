/*
 * Shows a survey intro with disclosure content chosen by the survey's template type and the
 * member's personal information in a scrollable area, above a confirm button and a go-back button.
 * On entry, launched effects ask the view model to refresh the survey, member attributes and
 * profile, and ask the group settings holder to refresh the call-in phone number. The screen then
 * observes the matching LiveData values and recomposes as each one arrives. Confirming navigates
 * to a question route built from the chosen question's id, while system back and the go-back
 * button both call navigateUp.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.features.titan.survey.data.remote.models.groupsettings.MemberOLHAttribute
import com.drasatia.alwayson.features.titan.survey.domain.entities.MemberOLHGroupSettingsHolder
import com.drasatia.alwayson.features.titan.survey.presentation.disclosures.SurveyMyPersonalInformation

@Composable
fun SurveyIntroScreen(
    modifier: Modifier = Modifier,
    viewModel: SurveyViewModel = hiltViewModel(),
    navController: NavHostController,
    surveyId: String,
    navigateUp: () -> Unit
) {
    BackHandler(onBack = navigateUp)

    // Keyed on surveyId, so the survey is fetched again when a different id is passed, while the
    // effects keyed on Unit run only once while the screen stays in composition.
    LaunchedEffect(surveyId) {
        viewModel.updateMemberSurvey(memberSurveyId = surveyId)
    }

    LaunchedEffect(Unit) {
        viewModel.updateMemberAttributes()
    }

    LaunchedEffect(Unit) {
        viewModel.updateMemberProfile()
    }

    LaunchedEffect(Unit) {
        // The refreshed value is read further down through this attribute's responseLiveData
        // rather than through the view model.
        MemberOLHGroupSettingsHolder.update(MemberOLHAttribute.CALL_IN_PHONE_NUMBER)
    }

    // This stays null until the LiveData emits, so everything derived from it below has to handle
    // null.
    val memberSurvey by viewModel.getMemberSurvey(surveyId).observeAsState()

    val memberProfile by viewModel.getMemberProfile().observeAsState()

    val memberAttributes by viewModel.getMemberAttributes().observeAsState()

    val callInPhoneSettings by MemberOLHAttribute.CALL_IN_PHONE_NUMBER.responseLiveData.observeAsState()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight of 1f gives this scroll area the height left over by the button column, which
        // keeps the buttons at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A missing template type becomes an empty string, and when byTypeName returns null
            // for it, no disclosure is drawn.
            val type = SurveyType.byTypeName(memberSurvey?.survey?.surveyTemplate?.type.orEmpty())

            type?.disclosureContent?.let { disclosureContent ->
                disclosureContent(Modifier.fillMaxWidth().wrapContentHeight())
            }

            // The personal information block appears only when both profile and attributes are
            // non-null, but the phone number may still be null.
            memberProfile?.let { memberProfile ->
                memberAttributes?.let { memberAttributes ->
                    SurveyMyPersonalInformation(
                        memberProfile = memberProfile,
                        memberAttributes = memberAttributes,
                        phoneNumber = callInPhoneSettings?.attributeValueByName(
                            attributeName = MemberOLHAttribute.CALL_IN_PHONE_NUMBER.attributeName
                        )
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AlwaysOnButtons.Primary(
                stringResource(R.string.survey_my_personal_information_this_is_correct),
                Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp)
            ) {
                // Falls back to the lowest-ordered question when none is left unanswered
                val question = memberSurvey?.firstUnansweredQuestion ?: memberSurvey?.questions?.minByOrNull {
                    // A null orderIndex sorts as -1, so with indexes null, 2 and 5 the question
                    // without an index is chosen.
                    it.orderIndex ?: -1L
                }
                // When the survey or its questions are not loaded yet, or the chosen question has
                // no id, the tap does nothing.
                question?.id?.let { questionId ->
                    navController.navigate("question/{questionId}".replace("{questionId}", questionId)) {
                        // Pops back to the intro destination but keeps it, so repeated taps don't
                        // stack question screens on top of each other.
                        popUpTo("intro") { inclusive = false }
                        launchSingleTop = true
                    }
                }
            }

            AlwaysOnButtons.Secondary(
                stringResource(R.string.survey_go_back),
                Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp),
                onClick = navigateUp
            )
        }
    }
}
