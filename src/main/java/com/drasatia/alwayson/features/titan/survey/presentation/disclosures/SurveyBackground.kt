package com.drasatia.alwayson.features.titan.survey.presentation.disclosures

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

/**
 * The survey pages' backdrop: the light primary tint behind the given content.
 */
@Composable
fun SurveyBackground(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier.background(AlwaysOnColors.PC50), content = content)
}
