/*
 * Shows one profile field as a column: a bold label read from a string resource, a 56dp-high row
 * holding the value with an optional trailing arrow, and a full-width divider beneath; a preview
 * renders a sample row.
 */
package com.drasatia.alwayson.features.profile.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TabRowDefaults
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
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.core.presentation.ui.elements.buttons.ArrowButton

/**
 * labelId must be a string resource id, since it is resolved through stringResource; showArrow
 * defaults to true, so callers pass false only for rows without an arrow.
 */
@Composable
fun ProfileOptionsItem(
    showArrow: Boolean = true,
    @StringRes labelId: Int,
    value: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(labelId),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // The Box stacks its children, so the full-width value text and the arrow share the same
        // space, with the arrow drawn over the text's end.
        Box(
            Modifier
                .fillMaxWidth()
                .height(56.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp
            )
            if (showArrow) {
                ArrowButton()
            }
        }
        // The 1dp divider closes each row so that stacked items read as a list.
        TabRowDefaults.Divider(
            color = AlwaysOnColors.N500,
            thickness = 1.dp,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
@Preview
fun ProfileOptionsItemPreview() {
    ProfileOptionsItem(
        showArrow = true,
        labelId = R.string.text_first_name,
        value = "Alex"
    )
}
