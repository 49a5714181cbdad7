/*
 * Shows one text row that is either an editable single-line outlined field or a read-only label,
 * and always draws a full-width divider under it. The caller owns the text: it passes value in and
 * receives each edit through onValueChanged. Three previews show the field, the field in error and
 * the label.
 */
package com.drasatia.alwayson.core.presentation.ui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

@Composable
fun EditText(
    editable: Boolean = true,
    active: Boolean,
    value: String,
    isError: Boolean,
    onValueChanged: (String) -> Unit
) {

    // This one colour is used for both the focused and unfocused border, so focus never changes
    // the outline. Valid input uses N500, the same colour as the divider; an error uses E600.
    val color = if (isError) AlwaysOnColors.E600 else AlwaysOnColors.N500

    // The field appears only when editable and active are both true. Any other case shows the
    // label, which ignores onValueChanged and has no error styling.
    when {
        editable && active -> {
            // The field shows whatever value the caller passes, so a typed edit becomes visible
            // only after the caller stores it and recomposes with the new value.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 0.dp),
                value = value,
                onValueChange = onValueChanged,
                textStyle = TextStyle(fontSize = 16.sp),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = color,
                    unfocusedBorderColor = color,
                )
            )
        }
        else -> {
            Label(value)
        }
    }
    // The divider follows both branches and always uses N500, so an error does not recolour it.
    TabRowDefaults.Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = AlwaysOnColors.N500
    )
}

@Composable
private fun Label(value: String) {
    // The read-only row gets a fixed 48dp height with its text centred vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value,
            fontSize = 16.sp
        )
    }
}

@Preview("Toggle on")
@Composable
fun EditTextToggleOn() {
    EditText(
        active = true,
        value = "Alex",
        isError = false
    ) {

    }
}

@Preview("Toggle on Error")
@Composable
fun EditTextToggleOnError() {
    EditText(
        active = true,
        value = "Alex",
        isError = true
    ) {

    }
}

@Preview("Toggle off")
@Composable
fun EditTextToggleOff() {
    // This preview sets isError with active false, which shows that the error flag has no visible
    // effect in label mode.
    EditText(
        active = false,
        value = "Alex",
        isError = true
    ) {

    }
}
