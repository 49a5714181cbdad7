/*
 * Renders a journal message input: a full-width text field with a save button right-aligned below
 * it. The composable keeps no state of its own. The caller owns the text through value and
 * onValueChange, and handles saving through onSave. The button is disabled while the text is
 * blank, so onSave can only be triggered when the text has at least one non-whitespace character.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.journal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.ButtonStyle
import com.drasatia.alwayson.composeviews.components.CreateButton
import com.drasatia.alwayson.composeviews.components.UITextStyle
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnFormFields

/**
 * Every parameter has a default, so it can be called with no arguments. With those defaults the
 * text is empty, edits are passed to a no-op callback so value stays "", and the button stays
 * disabled.
 */
@Composable
internal fun CoachingProgramOverviewNewJournalMessage(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = { },
    onSave: () -> Unit = { },
) {
    // The caller's modifier is applied to this Column, so any outer padding or sizing the caller
    // sets wraps both the field and the button row.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Text comes in as value and each edit goes out through onValueChange, so the caller must
        // store the new text and pass it back.
        AlwaysOnFormFields.TextField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            placeholder = stringResource(R.string.coaching_program_overview_txt_resources_journal_message_input_placeholder),
            value = value,
            onValueChange = onValueChange,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
        ) {
            // Pushes the save button to the end of the row
            Spacer(modifier = Modifier.weight(1f))

            // Enablement uses isNotBlank, so "   " keeps the button disabled while " a " enables
            // it. Disabled elevation is 0dp, so the disabled button has no elevation shadow.
            CreateButton(
                buttonStyle = ButtonStyle(
                    modifier = Modifier
                        .height(40.dp)
                        .wrapContentWidth(),
                    enabled = value.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AlwaysOnColors.PC900,
                        contentColor = AlwaysOnColors.WHITE
                    ),
                    shape = RoundedCornerShape(20),
                    textSize = 16,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp,
                        pressedElevation = 8.dp,
                        disabledElevation = 0.dp
                    ),
                    contentPadding = PaddingValues(2.dp),
                    textStyle = UITextStyle(
                        text = AnnotatedString(stringResource(R.string.txt_save)),
                        modifier = Modifier,
                        color = AlwaysOnColors.WHITE
                    )
                ),
                onClick = onSave,
            )
        }
    }
}
