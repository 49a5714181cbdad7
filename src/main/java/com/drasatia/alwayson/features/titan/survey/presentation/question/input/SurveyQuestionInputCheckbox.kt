/*
 * Renders a multi-select survey question as an optional bold label followed by one choice row per
 * entry, sorted by orderIndex. The selection is kept as a remembered list of choice ids and is
 * seeded from the input's stored answer. Each click builds a new id list, reports the matching
 * choice objects through onSelectionChanged, and then stores the new list so the rows recompose.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputChoiceResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputResponse
import com.drasatia.alwayson.features.titan.survey.presentation.question.input.choice.SurveyQuestionInputRadioOrCheckboxChoice

@Composable
fun SurveyQuestionInputCheckbox(
    input: MemberSurveyQuestionInputResponse,
    modifier: Modifier = Modifier,
    onSelectionChanged: (input: List<MemberSurveyQuestionInputChoiceResponse>) -> Unit = {},
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or blank label emits no text, so the column starts directly with the choices.
        val label = input.label?.takeIf { it.isNotBlank() }
        label?.let {
            CreateTextString(
                text =
                    AlwaysOnTypography.BodyText(
                        text = it,
                        color = AlwaysOnColors.N700,
                        style = TextStyle(fontWeight = FontWeight.Bold),
                    ),
            )
        }

        // Starts empty, so the first frame shows nothing selected until the effect below has run.
        val previouslyAnsweredChoiceIds = remember { mutableStateOf(listOf<String>()) }
        // Keyed on input, so a new input object resets the selection to its stored answer and
        // discards local toggles; a null answer or null choices yields an empty list.
        LaunchedEffect(key1 = input) {
            previouslyAnsweredChoiceIds.value =
                mutableListOf<String>().also {
                    input.answer?.choices?.let { choices ->
                        it.addAll(choices)
                    }
                }
        }

        // Rows follow orderIndex, but the reported list follows input.choices order: choices
        // [B(order 2), A(order 1)] display A then B, and selecting both reports [B, A].
        for (choice in input.choices.sortedBy { it.orderIndex }) {
            SurveyQuestionInputRadioOrCheckboxChoice(
                choice = choice,
                selected = previouslyAnsweredChoiceIds.value.contains(choice.id),
                onClick = {
                    val tmpPreviouslyAnsweredChoiceIds =
                        mutableListOf<String>().also {
                            // Works on a copy and later assigns a new list, so the state object
                            // changes and triggers recomposition.
                            it.addAll(previouslyAnsweredChoiceIds.value)
                        }

                    if (previouslyAnsweredChoiceIds.value.contains(choice.id)) {
                        // A choice with a null id never matches, so clicking it leaves the
                        // selection unchanged but still reports the current selection.
                        choice.id?.let {
                            tmpPreviouslyAnsweredChoiceIds.remove(it)
                        }
                    } else {
                        choice.id?.let {
                            tmpPreviouslyAnsweredChoiceIds.add(it)
                        }
                    }
                    val selectedChoices =
                        mutableListOf<MemberSurveyQuestionInputChoiceResponse>().also { selected ->
                            input.choices.forEach { choice ->
                                if (tmpPreviouslyAnsweredChoiceIds.contains(choice.id)) {
                                    // Any entry whose id is in the new list is included, so
                                    // duplicate ids in input.choices are all reported.
                                    selected.add(choice)
                                }
                            }
                        }
                    onSelectionChanged(selectedChoices)
                    previouslyAnsweredChoiceIds.value = tmpPreviouslyAnsweredChoiceIds
                },
            )
        }
    }
}
