package com.drasatia.alwayson.features.titan.survey.presentation.question.input

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Button contents shared by the date input dialog.
object ComposableSingletonsSurveyQuestionInputDateKt {
    /**
     * Kept in an object so every dialog reuses the same lambda.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }

    /**
     * Same shared-instance rule as above.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }
}
