/*
 * Shows one survey question, picked by id, and gathers edits to its inputs before passing them to
 * the view model. The screen observes the survey from SurveyViewModel and finds the matching
 * question. Once that question arrives, it seeds a state map with one answer request per input,
 * built from the saved answers. Each change from the inputs container mutates the matching request
 * and replaces the map so Compose recomposes. Pressing next filters the map and hands it to
 * updateInputAnswer, so the map must be seeded first: edits for input ids not already in it are
 * ignored.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputChoiceResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.UpdateMemberSurveyInputAnswerRequest
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyViewModel
import com.drasatia.alwayson.features.titan.survey.presentation.question.input.SurveyQuestionInputType
import com.drasatia.alwayson.features.titan.survey.presentation.question.input.SurveyQuestionInputsContainer

@Composable
fun SurveyQuestionScreen(
    navController: NavHostController,
    surveyId: String,
    questionId: String,
    modifier: Modifier = Modifier,
    model: SurveyViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
) {

    // With enabled set to false this handler does not intercept back presses, so they go to the
    // default back handling instead of navigateUp.
    BackHandler(enabled = false, onBack = navigateUp)

    // Keyed on surveyId, so this runs on first composition and again only if surveyId changes, not
    // on every recomposition.
    LaunchedEffect(surveyId) {
        model.updateMemberSurvey(surveyId)
    }

    val memberSurverLiveData = model.getMemberSurvey(surveyId)
    // Null until the LiveData has a value, and while it is null nothing below renders.
    val memberSurvey = memberSurverLiveData.observeAsState().value
    val question = memberSurvey?.let {
        // singleOrNull gives null both when no question has this id and when several do, and
        // either case leaves the screen blank.
        memberSurvey.questions?.singleOrNull {
            it.id == questionId
        }
    }

    // The map is keyed by input id, and each value holds the input's orderIndex, its pending
    // request and a flag that every shown write sets to true. Edits mutate the request objects in
    // place, but the map itself is always replaced so the state change is observed.
    var inputAnswers = remember {
        mutableStateOf<Map<String?, Triple<Long?, UpdateMemberSurveyInputAnswerRequest, Boolean>>>(emptyMap())
    }

    // Only ids already seeded into the map are updated, and unknown ids fall through without
    // effect. The answer is converted according to the input's type before it is stored in the
    // request.
    fun updateInputAnswersMap(question: MemberSurveyQuestionResponse, idInput: String, answer: Any?) {
        inputAnswers.value[idInput]?.let {

            var updatedAnswerRequest = it.second

            updatedAnswerRequest?.let {

                val input = question.inputs.firstOrNull {
                    it.id == idInput
                } ?: return

                val type = SurveyQuestionInputType.findByValue(input.type)

                when(type) {
                    SurveyQuestionInputType.NUMERIC -> {
                        // A non-numeric answer gives null. For example "12.5" becomes 12.5, while
                        // "abc" or an empty string becomes null.
                        updatedAnswerRequest.numericValue = "$answer".toDoubleOrNull()
                    }
                    SurveyQuestionInputType.DATE -> {
                        updatedAnswerRequest.dateValue = "$answer"
                    }
                    SurveyQuestionInputType.TEXT -> {
                        updatedAnswerRequest.textValue = "$answer"
                    }
                    SurveyQuestionInputType.RADIO, SurveyQuestionInputType.CHECKBOX -> {
                        (answer as? List<*>)?.let {
                            // Non-string elements are dropped, so listOf("85624", 3) stores
                            // ["85624"], and an answer that is not a list clears the choices to an
                            // empty list.
                            updatedAnswerRequest.choices = it.filterIsInstance<String>().toMutableList()
                        } ?: run {
                            updatedAnswerRequest.choices = mutableListOf()
                        }
                    }

                    else -> {}
                }

                // Because += builds a new map, the MutableState sees a new value even though the
                // request object is the same instance that was just mutated.
                inputAnswers.value += idInput to Triple(input.orderIndex, updatedAnswerRequest, true)
            }
        }
    }

    fun onNextClicked() {
        // Entries whose request holds no values are dropped before sending, unless the input had a
        // saved answer that has now been cleared. The state map itself is kept whole, so later
        // edits to any input still apply.
        val answersToSend = inputAnswers.value.filter { entry ->
            with(UpdateMemberSurveyInputAnswerRequest) {
                // The with block brings the request companion into scope so containsNoValues and
                // fromExistingInputResponse resolve. The second test rebuilds a request from the
                // input's saved response. If the question or the input cannot be found, the ==
                // true comparison treats that as false and the entry is dropped.
                !entry.value.second.containsNoValues() ||
                    question?.inputs?.firstOrNull { it.id == entry.key }
                        ?.let { !fromExistingInputResponse(it).containsNoValues() } == true
            }
        }

        model.updateInputAnswer(surveyId, answersToSend)
    }

    // Nothing is drawn until the question has been resolved from the observed survey.
    question?.let {
        Column(
            modifier = modifier
                .fillMaxSize(),
        ) {
            // The weight lets this scrolling area take all height left over by the navigation
            // buttons, so the buttons stay at the bottom while the question scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState(), true),
            ) {

                // Together with the matching spacer below, this splits any spare height evenly,
                // which keeps a short question card vertically centred. When the card is taller
                // than the area, the spacers get no height and the content scrolls.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

                // Keyed on question, so whenever a different question value arrives the map is
                // rebuilt from saved answers and any unsent edits are discarded. If two inputs
                // share an id, the later one wins in the map.
                LaunchedEffect(question) {
                    inputAnswers.value = mutableMapOf(*question.inputs.map { it.id to Triple(it.orderIndex, UpdateMemberSurveyInputAnswerRequest.fromExistingInputResponse(it), true) }.toTypedArray())
                }

                SurveyQuestionContainer(
                    question,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                ) { idInput, answer ->
                    idInput?.let {
                        // Answers are applied only when exactly one input of the question has the
                        // reported id, and a null id is ignored.
                        question.inputs.singleOrNull { it.id == idInput }?.let {
                            updateInputAnswersMap(question, idInput, answer)
                        }
                    }
                }

                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            }

            // The buttons receive onNextClicked as a function reference, so the filtered answers
            // are sent only when the buttons call it.
            SurveyQuestionNavigationButtons(
                memberSurvey,
                question,
                navController,
                navigateUp,
                onNextClicked = ::onNextClicked,
                modifier = Modifier.padding(top = 8.dp),
                updateSuccessful = model.successfulData
            )
        }
    }
}

/**
 * Draws the question as a white card with rounded, clipped corners and forwards every input change
 * from the inputs container unchanged through onAnswerChanged.
 */
@Composable
private fun SurveyQuestionContainer(
    question: MemberSurveyQuestionResponse,
    modifier: Modifier = Modifier,
    onAnswerChanged: (String?, Any?) -> Unit = { _, _ -> },
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(AlwaysOnColors.WHITE)
    ) {

        question.condition?.let {
            Text("TODO This Question has a visibility criteria of : $it")
        }

        // A question with no text still renders a title, just an empty one.
        CreateTextString(AlwaysOnTypography.H4(
            text = question.question ?: "",
            modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            color = AlwaysOnColors.N700,
            style = TextStyle(fontWeight = FontWeight.Bold)
        ))

        // Help text that is null or only whitespace is hidden entirely, so "   " shows nothing.
        question.helpText?.takeIf { it.isNotBlank() }?.let {
            CreateTextString(
                AlwaysOnTypography.SmallText(
                    text = it,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                    color = AlwaysOnColors.N900,
                    fontSize = 13
                )
            )
        }

        // The inputs container reports each change as the input id plus a raw answer value, whose
        // type depends on the input kind.
        SurveyQuestionInputsContainer(
            question = question,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp, bottom = 16.dp),
            onInput = onAnswerChanged
        )
    }
}

/**
 * Renders two sample questions, one with a date input and one with a two-choice radio input,
 * without any view model or navigation.
 */
@Preview
@Composable
fun SurveyQuestionScreenPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SurveyQuestionContainer(
            MemberSurveyQuestionResponse(
            "20351",
            "930",
            "false",
            "What is your date of birth?",
            null,
            null,
            100,
            null,
            "2024-12-23T20:56:06.844Z",
            "2024-12-23T20:56:06.844Z",
            listOf(
                MemberSurveyQuestionInputResponse(
                    id = "26769",
                    surveyTemplateQuestionId = "20351",
                    type = "Date",
                    label = "Birth date",
                    orderIndex = 100,
                    imageUrl = null,
                    numericValuePrecision = null,
                    minNumericValue = null,
                    maxNumericValue = null,
                    required = true,
                    name = "DateOfBirth",
                    condition = null,
                    choices = listOf(),
                    answer = null,
                    createdAt = "2024-12-23T20:56:06.844Z",
                    updatedAt = "2024-12-23T20:56:06.844Z",
                )
            ),
        ))

        SurveyQuestionContainer(
            MemberSurveyQuestionResponse(
            "20353",
            "930",
            "false",
            "What was your sex at birth?",
            "Providing your sex at birth helps determine appropriate preventative care.",
            null,
            300,
            null,
            "2024-12-23T20:56:06.844Z",
            "2024-12-23T20:56:06.844Z",
            listOf(
                MemberSurveyQuestionInputResponse(
                    id = "26771",
                    surveyTemplateQuestionId = "20353",
                    type = "Radio",
                    label = "Select one",
                    orderIndex = 300,
                    imageUrl = null,
                    numericValuePrecision = null,
                    minNumericValue = null,
                    maxNumericValue = null,
                    required = true,
                    name = "SexAtBirth",
                    condition = null,
                    choices = listOf(
                        MemberSurveyQuestionInputChoiceResponse(
                            id = "85624",
                            surveyTemplateInputId = "26771",
                            label = "Male",
                            labelI18n = null,
                            orderIndex = 100
                        ),
                        MemberSurveyQuestionInputChoiceResponse(
                            id = "85625",
                            surveyTemplateInputId = "26771",
                            label = "Female",
                            labelI18n = null,
                            orderIndex = 200
                        )
                    ),
                    answer = null,
                    createdAt = "2024-12-23T20:56:06.844Z",
                    updatedAt = "2024-12-23T20:56:06.844Z",
                )
            ),
        ))
    }
}
