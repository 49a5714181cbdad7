/*
 * Renders a single-line text answer field for a survey question, starting from the response's
 * stored text answer. SurveyQuestionInputText keeps the typed text in its own state and labels the
 * field from the response. It reports each edit and each erase to the caller. The preview renders
 * it with a sample response.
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
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputResponse

@Composable
fun SurveyQuestionInputText(
    response: MemberSurveyQuestionInputResponse,
    modifier: Modifier = Modifier,
    onValueChange: (value: String) -> Unit = {}
) {
    // The text is seeded once, on first composition, because remember has no keys, so a later,
    // different response does not reset the text. A null answer or a null textValue starts the
    // field empty.
    val value = remember { mutableStateOf(response.answer?.textValue ?: "") }
    // Focused states use PC600 for the border, cursor and label, while unfocused ones fall back to
    // the N400 border and N600 label.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = AlwaysOnColors.N600,
        cursorColor = AlwaysOnColors.PC600,
        focusedBorderColor = AlwaysOnColors.PC600,
        unfocusedBorderColor = AlwaysOnColors.N400,
        focusedLabelColor = AlwaysOnColors.PC600,
        unfocusedLabelColor = AlwaysOnColors.N600
    )
    // The field fills this padded width, so its edges sit 16dp inside each side of the column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {

        // The field reads the local state rather than a caller-supplied value, so the caller sees
        // the text only through onValueChange. When the text is non-empty, the trailing slot shows
        // an erase button that empties it and reports "". Otherwise a 24dp spacer keeps the slot
        // the same size.
        OutlinedTextField(
            value.value,
            onValueChange = { newValue ->
                value.value = newValue

                // The caller hears about every change, including deleting the last character.
                onValueChange(value.value)
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 16.sp),
            label = { Text(response.label.orEmpty(), style = TextStyle(fontSize = 16.sp)) },
            singleLine = true,
            shape = RoundedCornerShape(4.dp),
            colors = colors,
            trailingIcon = {
                if (value.value.isNotEmpty())
                    IconButton(
                        onClick = {
                            value.value = ""
                            onValueChange(value.value)
                        },
                        content = SurveyQuestionInputTextIcons.eraseTextIcon
                    ) else
                    Spacer(Modifier.size(24.dp))
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SurveyInputTextPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the default no-op onValueChange is used here, so edits in the preview change just
        // the local state.
        SurveyQuestionInputText(
            MemberSurveyQuestionInputResponse(
                "26805", "20378", "Text", "Others", 3200, null, null,
                null, null, true, "ExerModH", null, listOf(), null,
                "2024 - 12 - 23 T20 :56:06.844 Z",
                "2024 - 12 - 23 T20 :56:06.844Z"
            )
        )
    }
}
