/*
 * Renders a 48dp rounded, bordered input row for one coaching-program tracker value, with an
 * optional unit label on the right. The invalid and enabled flags come from the TrackerInputData's
 * LiveData as Compose state, so the border, background and editability recompose whenever those
 * values change. The text itself is not held here: the caller supplies inputTextValue and gets
 * each edit through onValueChange.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * keyboardType defaults to a numeric keyboard. onValueChange defaults to a no-op, so edits reach
 * nothing unless the caller passes a handler.
 */
@Composable
fun StartCoachingProgramGoalTrackerInputField(
    trackerInputData: TrackerInputData,
    inputTextValue: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Number,
    onValueChange: (String) -> Unit = {}
) {
    // No initial value is given, so the state is null until the LiveData holds a value. The next
    // line after this block treats that null as valid.
    val isMarkedAsInvalid = trackerInputData.isMarkedAsInvalid.observeAsState()
    // The initial value is the LiveData's current value, falling back to true, so the field starts
    // editable when nothing has been set yet.
    val isEnabled = trackerInputData.isEnabledMutableLiveData.observeAsState(
        trackerInputData.isEnabledMutableLiveData.value ?: true
    )
    val invalidTrackerValue = isMarkedAsInvalid.value ?: false
    val editEnabled = isEnabled.value
    // A null, empty or whitespace-only unit hides the divider and unit box. The value box then
    // takes weight 1 (the full width) instead of an even 0.5/0.5 split.
    val hasUnit = !trackerInputData.measurementUnit.isNullOrBlank()
    // When invalid, the border goes from 1dp to 2dp and changes colour. Clip and border share the
    // same 5dp rounded shape, so the value box's grey disabled background stays inside the rounded
    // corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(5.dp))
            .border(
                width = if (invalidTrackerValue) 2.dp else 1.dp,
                color = if (invalidTrackerValue) AlwaysOnColors.E600 else AlwaysOnColors.N800,
                shape = RoundedCornerShape(5.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        /*value input*/
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(if(hasUnit) 0.5f else 1f)
                .background(color = if (editEnabled) Color.Transparent else AlwaysOnColors.N200)
                .padding(5.dp)
        ) {
            // A disabled field is shown two ways: the box background turns N200 and enabled=false
            // is passed down. The value is centred and limited to one line.
            AlwaysOnTypography.H4(
                inputTextValue,
                Modifier.align(Alignment.Center),
                maxLines = 1,
            ).CreateTextString(
                textStyle = {
                    copy(textAlign = TextAlign.Center)
                },
                onTextFieldValueChange = onValueChange,
                enabled = editEnabled,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            )
        }/*value input*/

        // The divider copies the border's width and colour, so the invalid highlight also runs
        // between the value and the unit.
        if(hasUnit) {
            // divider
            Divider(
                color = if (invalidTrackerValue) AlwaysOnColors.E600 else AlwaysOnColors.N800,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(if (invalidTrackerValue) 2.dp else 1.dp)
            )
            // divider
            /*unit text*/
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.5f)
                    .padding(5.dp)
            ) {
                // The label prefers the measurement unit's displayNameOverride, then
                // measurementUnit. Because hasUnit already requires a non-blank measurementUnit,
                // the empty-string fallback is not reached in this branch.
                AlwaysOnTypography.H5(
                    trackerInputData.trackerMeasurement.unit.displayNameOverride
                        ?: trackerInputData.measurementUnit ?: "",
                    Modifier.align(Alignment.Center),
                    AlwaysOnColors.N700,
                    maxLines = 2,
                    style = TextStyle(textAlign = TextAlign.Center)
                ).CreateTextString()

            }
            /*unit text*/
        }
    } // end of Row
}
