/*
 * Provides the erase-text icon as a composable lambda that can be passed wherever an icon slot
 * takes one.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

object SurveyQuestionInputNumericIcons {
    /**
     * Draws delete_text_icon tinted N600, the same as SurveyQuestionInputTextIcons.eraseTextIcon.
     */
    internal val eraseTextIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delete_text_icon),
            contentDescription = "Erase text icon",
            tint = AlwaysOnColors.N600,
        )
    }
}
