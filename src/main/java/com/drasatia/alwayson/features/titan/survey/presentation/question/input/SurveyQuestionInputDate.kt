/*
 * Renders a date-type survey question as a read-only outlined text field labelled with the
 * question's label. A completed tap on the field opens a Material 3 date picker dialog. Pressing
 * Ok copies the picker's selection into a confirmed value, and each composition formats that value
 * as a UTC year-month-day string, shows it in the field and passes it to the callback. Cancel or
 * dismissal returns the picker to the last confirmed value, so an abandoned choice is not kept. A
 * preview renders one sample question on a white background.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputResponse

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The sample has no answer, so the field starts empty in the preview.
 */
@Preview
@Composable
fun SurveyQuestionInputDatePreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Of this sample, the input reads only the label and the answer's date value; the other
        // fields have no effect on what is drawn.
        SurveyQuestionInputDate(
            response = MemberSurveyQuestionInputResponse(
                id = "26769",
                surveyTemplateQuestionId = "20351",
                type = "Date",
                label = "Birth date",
                orderIndex = 100L,
                imageUrl = null,
                minNumericValue = null,
                maxNumericValue = null,
                numericValuePrecision = null,
                required = true,
                name = "DateOfBirth",
                condition = null,
                choices = emptyList(),
                answer = null,
                createdAt = "2024 - 12 - 23 T20 :56:06.844 Z",
                updatedAt = "2024 - 12 - 23 T20 :56:06.844Z"
            )
        )
    }
}

/**
 * Only the padded empty column is drawn when the label is null or blank. The field's text starts
 * as the saved answer's date value, or empty if there is none, and each confirmed selection
 * replaces it. The callback receives that same formatted string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveyQuestionInputDate(
    response: MemberSurveyQuestionInputResponse,
    modifier: Modifier = Modifier,
    onDateSelected: (String) -> Unit = {},
) {

        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = 4.dp
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A label made only of whitespace, such as "  ", counts as missing, so the whole input
            // is skipped.
            val option = response.label.takeIf { !it.isNullOrBlank() }
            option?.let {

                // The picker starts with no selection, so a saved answer is not preselected in the
                // dialog, and onDateSelected is not called until the user confirms a date with Ok.
                val datePickerState = rememberDatePickerState()
                // The selection last confirmed with Ok; Cancel puts it back in the picker.
                var confirmedDateMillis by remember { mutableStateOf<Long?>(null) }
                // This remember has no key, so the starting text is read once when the call site
                // enters composition; a later change to the response's answer does not replace the
                // shown text.
                var date by remember { mutableStateOf(response.answer?.dateValue?:"") }
                // A completed tap on the field sets this, and every dialog button and dismissal
                // clears it; the dialog is composed only while it is true.
                var showDatePicker by remember { mutableStateOf(false) }

                // This block runs on every recomposition while a date is confirmed, not only when
                // the selection changes, so onDateSelected can be called repeatedly with the same
                // value.
                val selectedDate = confirmedDateMillis
                // If Ok is pressed with no day picked, the confirmed value becomes null, this
                // block is skipped and the field keeps its earlier text.
                selectedDate?.let {
                    // The picker reports the chosen day as milliseconds at that day's UTC
                    // midnight, so formatting in UTC below gives back the same day in any device
                    // time zone; for example, 86400000 millis gives "1970-01-02".
                    val instant = Instant.ofEpochMilli(it)
                    // The selection is formatted in UTC as year-month-day. For
                    // example, 0 millis gives "1970-01-01".
                    val lt = DateTimeFormatter
                        .ofPattern("yyyy-MM-dd")
                        .withZone(ZoneOffset.UTC)
                        .format(instant)
                    lt?.let {
                        date = lt
                        onDateSelected(date)
                    }
                }

                // The field is read-only and onValueChange ignores input, so only the picker path
                // can change the shown text.
                OutlinedTextField(
                    value = date,
                    readOnly = true,
                    textStyle = TextStyle(
                        fontSize = 16.sp
                    ),
                    // The field is read-only, so a completed tap opens the date picker
                    modifier = Modifier.fillMaxWidth().pointerInput(date) {
                        // The pointerInput key is the shown date, so this handler restarts
                        // whenever that text changes. Using the Initial pass lets this code see
                        // each press before the text field's own handling, and each gesture waits
                        // for one down and then its matching up.
                        awaitEachGesture {
                            awaitFirstDown(pass = PointerEventPass.Initial)
                            val upEvent = waitForUpOrCancellation(pass = PointerEventPass.Initial)
                            // waitForUpOrCancellation returns null when the gesture is cancelled,
                            // for example when the pointer leaves the field or the up is consumed,
                            // so such a gesture does not open the dialog.
                            if(upEvent!=null)
                                showDatePicker = true
                        }
                    },
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = AlwaysOnColors.N600,
                        cursorColor = AlwaysOnColors.PC600,
                        focusedBorderColor = AlwaysOnColors.PC600,
                        unfocusedBorderColor = AlwaysOnColors.N400,
                        focusedLabelColor = AlwaysOnColors.PC600,
                        unfocusedLabelColor = AlwaysOnColors.N600
                    ),
                    label = { Text(text = it, style = TextStyle(fontSize = 16.sp)) },
                    shape = RoundedCornerShape(4.dp),
                    onValueChange = {}
                )
                if (showDatePicker) {
                    // A back press or a tap outside the dialog calls onDismissRequest, which does
                    // the same as Cancel; for example, picking a new day and then tapping outside
                    // leaves the field showing the earlier date.
                    DatePickerDialog(
                        onDismissRequest = {
                            datePickerState.selectedDateMillis = confirmedDateMillis
                            showDatePicker = false
                        },
                        confirmButton = {
                            Button(onClick = {
                                confirmedDateMillis = datePickerState.selectedDateMillis
                                showDatePicker = false
                            }) {
                                // Ok copies the picker's current selection, even null, into the
                                // confirmed value read above, so the formatting and callback
                                // happen on the next composition.
                                Text("Ok")
                            }

                        },
                        dismissButton = {
                            Button(
                                onClick = {
                                    datePickerState.selectedDateMillis = confirmedDateMillis
                                    showDatePicker = false
                                }
                            ) {
                                // Cancel drops any day picked since the last Ok by restoring the
                                // confirmed value to the picker state.
                                Text("Cancel")
                            }
                        }
                    ) {
                        // showModeToggle lets the user switch between the calendar grid and typing
                        // a date; both ways set the same selectedDateMillis.
                        DatePicker(
                            state = datePickerState,
                            showModeToggle = true,
                        )
                    }
                }
            }

        }
    }
