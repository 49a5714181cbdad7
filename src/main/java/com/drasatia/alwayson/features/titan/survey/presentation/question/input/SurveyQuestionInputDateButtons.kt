/*
 * Holds fixed "OK" and "Cancel" labels as composable lambdas with a RowScope receiver, so they fit
 * a Material button's content slot.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Button contents shared by the date input dialog.
object SurveyQuestionInputDateButtons {
    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }

    /**
     * Internal, so only this module can use it.
     */
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }
}
