/*
 * Fills the provider slot with a survey card and passes the constructor's callback to it, so the
 * card's continue action reaches whoever built this provider.
 */
package com.drasatia.alwayson.engagement_stream.utility.composemanager

import androidx.compose.runtime.Composable
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyCard

class ComposableProviderImpl(private val onClickContinueSurvey: () -> Unit): ComposableProvider {

        @Composable
        override fun ProvideComposableContent() {
            SurveyCard(
                onClickContinueSurvey
            )
        }
    }
