/*
 * Shows a single-choice survey question as an optional bold header followed by its choices, listed
 * by orderIndex. One expanded flag drives both the animated arrow on the header and whether the
 * choices are drawn at all. The selected id is kept as local state. It is seeded from the stored
 * answer whenever the input changes, and each tap replaces it before the caller's callback runs.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputChoiceResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputResponse
import com.drasatia.alwayson.features.titan.survey.presentation.question.input.choice.SurveyQuestionInputRadioOrCheckboxChoice

/**
 * Only the header can change isExpanded. If collapsible is set but the label is blank, the choices
 * start hidden and nothing shows them.
 */
@Composable
fun SurveyQuestionInputRadio(
    input: MemberSurveyQuestionInputResponse,
    modifier: Modifier = Modifier,
    collapsible: Boolean = false,
    onChoiceSelected: (MemberSurveyQuestionInputChoiceResponse) -> Unit = {}
) {
    // Non-collapsible questions start expanded; collapsible ones start collapsed.
    var isExpanded by remember { mutableStateOf(!collapsible) }
    // The arrow animates between 0 and 180 degrees, so it points the other way once the choices
    // are shown.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = ""
    )
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null, empty or whitespace-only label drops the whole header, along with its click
        // target, arrow and divider.
        input.label?.takeIf { it.isNotBlank() }?.let { label ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isExpanded = !isExpanded }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AlwaysOnTypography.BodyText(
                    text = label,
                    color = AlwaysOnColors.N700,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold
                    )
                ).CreateTextString()
                // The arrow and divider show only for collapsible questions, although the row
                // still toggles on click either way.
                if (collapsible){
                    Icon(
                        painter = painterResource(id = R.drawable.drop_down_toggle_icon),
                        contentDescription = if (isExpanded) "Collapse" else "Expand",
                        modifier = Modifier.rotate(rotation),
                        tint = AlwaysOnColors.N700
                    )
                }
            }
            if (collapsible){
                TabRowDefaults.Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    thickness = 1.dp,
                    color = AlwaysOnColors.N400
                )
            }
        }
        // Because this is remembered local state, tapping a choice stays selected even before the
        // parent passes in a new input.
        var selectedChoiceId by remember{
            mutableStateOf<String?>(null)
        }
        // Preselect the previously saved answer when a single choice was stored
        LaunchedEffect(key1 = input){
            // singleOrNull gives null when the stored answer has no choices or more than one, so
            // in those cases nothing is preselected.
            selectedChoiceId = input.answer?.choices?.singleOrNull()
        }
        // While collapsed, the choices are not composed at all rather than merely hidden.
        if (isExpanded)
            // Choices sharing an orderIndex stay in their original order, because sortedBy is
            // stable.
            input.choices.sortedBy {
                it.orderIndex
            }.forEach { response ->
                val isSelected = selectedChoiceId != null && selectedChoiceId == response.id
                // Only one id is held, so tapping a choice clears the mark on the previous one,
                // which gives radio behaviour. The local state is updated before onChoiceSelected
                // is called.
                SurveyQuestionInputRadioOrCheckboxChoice(
                    choice = response,
                    selected = isSelected,
                    onClick = {
                        selectedChoiceId = response.id
                        onChoiceSelected(response)
                    }
                )
            }
    }
}
