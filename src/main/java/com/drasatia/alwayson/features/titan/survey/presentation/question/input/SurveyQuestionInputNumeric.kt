/*
 * Numeric answer field for a survey question: it keeps the typed text in local Compose state,
 * accepts only digit-only edits, and reports each accepted edit to the caller through
 * onValueChange. checkInputValue compares the text against the response's min and max bounds. That
 * check runs on every recomposition to choose the border colours, the trailing icon and whether a
 * "Wrong answer" line appears under the field. A preview renders the field with sample bounds from
 * 0 to 50.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputResponse
import com.drasatia.alwayson.logging.AlwaysOnLogger

// Without both bounds the value is never valid; an empty input counts as valid.
fun checkInputValue(
    text: String,
    response: MemberSurveyQuestionInputResponse,
): Boolean {
    // The bounds are checked before the empty case, so empty text with a missing bound still
    // returns false. With bounds 0..50, "" gives true, "50" gives true and "51" gives false.
    val minValue = response.minNumericValue ?: return false
    val maxValue = response.maxNumericValue ?: return false
    return if (text == "") {
        true
    } else (text.toFloat() >= minValue && text.toFloat() <= maxValue)
}

@Composable
fun SurveyInputNumeric(
    response: MemberSurveyQuestionInputResponse,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
) {
    // A saved answer seeds the field, and with no answer it starts empty. Because remember has no
    // key, a later change to response does not reset the text.
    var text by remember { mutableStateOf(response.answer?.numericValue?.toString() ?: "") }

    // Keyed on onValueChange, so the handler is rebuilt only when the caller passes a different
    // callback.
    val onTextChange = remember(onValueChange) {
        { newText: String ->
            AlwaysOnLogger.logEvent("Text", text)
            // Only digit-only input is accepted
            if (newText.all { it.isDigit() }) {
                // all on an empty string is true, so clearing passes the filter. Any edit
                // containing "." or "-" is dropped, e.g. "12a" leaves the text unchanged.
                text = newText;
                // The caller gets the raw accepted string, which is "" after a clear, not a parsed
                // number.
                onValueChange(text)
            }
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Border colours are worked out again on each recomposition, so they follow every accepted
        // edit.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            label = {
                Text(
                    text = "${response.label ?: ""}",
                    style = TextStyle(fontSize = 16.sp),
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlwaysOnColors.N600,
                cursorColor = AlwaysOnColors.PC600,
                focusedBorderColor = if (checkInputValue(
                        text,
                        response
                    )
                ) AlwaysOnColors.PC600 else AlwaysOnColors.W600,
                unfocusedBorderColor = if (checkInputValue(
                        text,
                        response
                    )
                ) AlwaysOnColors.N400 else AlwaysOnColors.W600,
                focusedLabelColor = AlwaysOnColors.PC600,
                unfocusedLabelColor = AlwaysOnColors.N600,
            ),
            textStyle = TextStyle(
                fontSize = 16.sp
            ),
            trailingIcon = {
                if (text.length > 0) {
                    // Out-of-range text shows a plain warning icon with no click action, so
                    // clearing is offered only while the value is valid.
                    if (!checkInputValue(text, response))
                        Icon(
                            painter = painterResource(R.drawable.wrong_input_icon),
                            contentDescription = "Wrong input icon",
                            tint = AlwaysOnColors.W600,
                        )
                    else IconButton(onClick = { onTextChange("") }) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            tint = AlwaysOnColors.N600,
                            modifier = Modifier.size(24.dp),
                            contentDescription = "Clear text field"
                        )
                    }
                } else {
                    // Fills the 24dp trailing slot while the field is empty.
                    Spacer(modifier = Modifier.size(24.dp))
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
        )
        // The message is tied to the check, not to focus or typing. Empty text shows it only when
        // a bound is missing.
        if (!checkInputValue(text, response))
            Text(
                "Wrong answer",
                fontSize = 10.sp,
                modifier = Modifier.padding(start = 3.dp),
                color = AlwaysOnColors.W600
            )
    }
}

/**
 * Preview only. It uses bounds 0 and 50 with no saved answer, so the field opens empty and valid.
 */
@Preview(name = "Numeric Input Preview")
@Composable
fun SurveyInputNumericPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Typing "60" here would turn the border to the warning colour and show the warning icon
        // and message.
        SurveyInputNumeric(
            response = MemberSurveyQuestionInputResponse(
                id = "26805",
                surveyTemplateQuestionId = "20378",
                type = "Numeric",
                label = "Hours",
                orderIndex = 3200,
                imageUrl = null,
                minNumericValue = 0.0,
                maxNumericValue = 50.0,
                numericValuePrecision = null,
                required = true,
                name = "ExerModH",
                condition = null,
                choices = listOf(),
                answer = null,
                createdAt = "2024 - 12 - 23 T20 :56:06.844 Z",
                updatedAt = "2024 - 12 - 23 T20 :56:06.844Z",
            )
        )

    }
}
