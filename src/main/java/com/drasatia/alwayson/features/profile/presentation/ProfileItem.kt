/*
 * Renders one labelled profile field: a bold label from a string resource stacked above an
 * EditText, with an optional arrow button placed at the end of an enclosing Box. The preview
 * functions below render the same field as default, toggled, and toggled with isValid false.
 */
package com.drasatia.alwayson.features.profile.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.core.presentation.ui.elements.EditText
import com.drasatia.alwayson.core.presentation.ui.elements.buttons.ArrowButton

@Composable
fun ProfileItem(
    isEnabled: Boolean = true,
    showArrow: Boolean = false,
    isToggled: Boolean,
    @StringRes labelRes: Int,
    value: String,
    isValid: Boolean = true,
    onValueChange: (String) -> Unit = {},
) {
    // Box draws later children on top, so the full-width Column is layered over the arrow, which
    // sits at the vertical centre of the right edge.
    Box(contentAlignment = Alignment.CenterEnd) {
        // The arrow appears only when both flags are true, so with the defaults (enabled true,
        // arrow false) it is hidden, as in every preview here.
        if (isEnabled && showArrow) {
            ArrowButton()
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(labelRes),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Arguments are passed by position, so their order must match EditText's parameter
            // order; with the default onValueChange, edits are ignored.
            EditText(
                isEnabled,
                 isToggled,
                 value,
                isValid,
                 onValueChange
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ProfileItemDefault() {
    ProfileItem(
        isToggled = false,
        labelRes = R.string.text_first_name,
        value = "Jordan",
        isValid = true
    )
}

@Preview(showBackground = true)
@Composable
fun ProfileItemToggled() {
    ProfileItem(
        isToggled = true,
        labelRes = R.string.text_first_name,
        value = "Jordan",
        isValid = true
    )
}

@Preview(showBackground = true)
@Composable
fun ProfileItemToggledError() {
    // Differs from ProfileItemToggled only in isValid being false.
    ProfileItem(
        isToggled = true,
        labelRes = R.string.text_first_name,
        value = "Jordan",
        isValid = false
    )
}
