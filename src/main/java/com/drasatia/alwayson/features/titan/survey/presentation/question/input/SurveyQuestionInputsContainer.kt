/*
 * Draws each input of one survey question in a vertical column and sends every change to a single
 * callback, tagged with that input's id. Each input's type string is turned into a
 * SurveyQuestionInputType value, which picks the composable to draw. Types with no matching branch
 * draw nothing. The value sent to onInput depends on the type: text, numeric and date inputs pass
 * their value through unchanged, checkboxes send a list of choice ids, and radios send a list
 * holding at most one id.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionResponse

/**
 * onInput gets the input id and the new value; its default does nothing, so a caller that leaves
 * it out drops every change.
 */
@Composable
fun SurveyQuestionInputsContainer(
    question: MemberSurveyQuestionResponse,
    modifier: Modifier = Modifier,
    onInput: (String?, Any?) -> Unit = { _, _ -> },
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Inputs are drawn in list order, and an empty list gives a column with no children.
        for (input in question.inputs) {

            // When the type string matches no handled branch, control falls to the else branch and
            // the input is skipped.
            when (SurveyQuestionInputType.findByValue(input.type)) {
                SurveyQuestionInputType.TEXT -> {
                    SurveyQuestionInputText(response = input, onValueChange = { onInput(input.id, it) })
                    if (input.condition != null) {
                        Text(text = "TODO This Input has a visibility criteria of : ${input.condition}") //TODO handle dynamic visibility for inputs
                    }
                }
                SurveyQuestionInputType.NUMERIC -> {
                    SurveyInputNumeric(response = input, onValueChange = { onInput(input.id, it) })
                    if (input.condition != null) {
                        Text(text = "TODO This Input has a visibility criteria of : ${input.condition}") //TODO handle dynamic visibility for inputs
                    }
                }
                SurveyQuestionInputType.DATE -> {
                    SurveyQuestionInputDate(response = input, onDateSelected = { onInput(input.id, it) })
                    if (input.condition != null) {
                        Text(text = "TODO This Input has a visibility criteria of : ${input.condition}") //TODO handle dynamic visibility for inputs
                    }
                }
                SurveyQuestionInputType.CHECKBOX -> {
                    if (input.condition != null) {
                        Text(text = "TODO This Input has a visibility criteria of : ${input.condition}") //TODO handle dynamic visibility for inputs
                    }
                    // The selection is reduced to choice ids, so onInput gets the ids of all
                    // selected choices, or an empty list when none are selected.
                    SurveyQuestionInputCheckbox(
                        input = input,
                        onSelectionChanged = {
                            onInput(input.id, it.map { choice -> choice.id })
                        })
                }
                SurveyQuestionInputType.RADIO -> {
                    if (input.condition != null) {
                        Text(text = "TODO This Input has a visibility criteria of : ${input.condition}") //TODO handle dynamic visibility for inputs
                    }
                    // True when there are several inputs and the last one is not a text input
                    val lastEntryWithText = question.inputs.size > 1 && (SurveyQuestionInputType.findByValue(question.inputs.last().type) != SurveyQuestionInputType.TEXT)
                    // The flag is worked out from the whole question, so every radio input in it
                    // gets the same value: [RADIO, RADIO] gives true, [RADIO, TEXT] gives false,
                    // and a lone [RADIO] gives false.
                    SurveyQuestionInputRadio(
                        input = input,
                        collapsible = lastEntryWithText
                    ) {
                        // A new list is built for each selection, so a null choice or a null id
                        // sends an empty list rather than null.
                        val idList: ArrayList<String> = arrayListOf()

                        it?.id?.let { id ->
                            idList.add(id)
                        }

                        onInput(input.id, idList)
                    }
                }
                else -> {

                } //TODO unhandled type of input, add logic here
            }
        }
    }
}
