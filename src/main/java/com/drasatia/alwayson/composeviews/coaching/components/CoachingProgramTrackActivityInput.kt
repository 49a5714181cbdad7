/*
 * Renders a numeric input row for a tracked value: a title line from a string resource, a text
 * field below it, and a hint laid over the field's right edge, all placed with ConstraintLayout.
 * The field's text and error flag live in remembered state inside the layout. Each edit
 * re-validates the text against the optional bounds and the required flag, stores it, then reports
 * id, raw text and validity to the caller. A preview shows it with sample blood-pressure values.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextFieldContent
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * onValueChanged runs only from the field's edit handler, so nothing is reported for initialValue
 * until the user types, and the error flag starts false whatever initialValue holds.
 */
@Composable
fun CoachingProgramTrackActivityInput(id: Int, title: String, hint: String = "", initialValue: String = "", required: Boolean = false, minValue: Int? = null, maxValue: Int? = null, focusRequester: FocusRequester, onValueChanged: (id: Int, value: String, isValid: Boolean) -> Unit) {
    ConstraintLayout(Modifier.padding(bottom = 10.dp)) {
        // remember has no keys, so initialValue only seeds the first composition; a later
        // initialValue passed by the caller does not replace text already held here.
        var inputValue by remember { mutableStateOf(initialValue) }
        var errorEnabled by remember { mutableStateOf(false) }
        val (fieldTitle, field, fieldHint) = createRefs()

        CreateTextString(text = AlwaysOnTypography.H4(
                stringResource(R.string.tracker_my_value_is, title),
                modifier = Modifier
                    .constrainAs(fieldTitle) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(bottom = 10.dp)
                    .fillMaxWidth(),
                color = AlwaysOnColors.N800))

        CreateTextString(text = AlwaysOnTypography.H4(
                hint,
                modifier = Modifier
                    .constrainAs(fieldHint) {
                        // Anchoring the hint to the field's end and centring it on the field puts
                        // it inside the field's right side rather than on its own row.
                        end.linkTo(field.end)
                        centerVerticallyTo(field)
                    }
                    .padding(end = 10.dp)
                    .wrapContentWidth(),
                color = AlwaysOnColors.N400))

        CreateTextFieldContent(modifier = Modifier
                .constrainAs(field) {
                    top.linkTo(fieldTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
                errorEnabled,
                inputValue,
                focusRequester,
                defaultCharacterLimit = 10,
                keyboardType = KeyboardType.Number,
                onValue = {
                    errorEnabled = if(it.isNotEmpty()) {
                        // Text that does not parse as an Int, such as "4a" or "9999999999" (above
                        // Int.MAX_VALUE), is checked as 0; with minValue 40 that gives 0 < 40, so
                        // the error shows.
                        val intValue = it.toIntOrNull() ?: 0
                        (minValue != null && intValue < minValue) || (maxValue != null && intValue > maxValue)
                    } else {
                        // Empty text is an error only for a required field; an optional field may
                        // be cleared without error.
                        required
                    }

                    inputValue = it

                    onValueChanged(id, it, !errorEnabled)
                })
    }

}

@Preview(showBackground = true)
@Composable
fun CoachingProgramTrackActivityInputPreview() {
    val focusRequester = remember { FocusRequester() }
    // No bounds are given, so any non-empty entry here is reported as valid.
    CoachingProgramTrackActivityInput(12, "Systolic", "mmHg", "118", focusRequester = focusRequester, onValueChanged = { _, _, _ -> })
}
