/*
 * Builds a ComposeView that shows the health-assessment disclosure from the presenter's observed
 * terms of service, sends accept and decline taps to the presenter and link taps to the activity,
 * and places a thin colored bar underneath.
 */
package com.drasatia.alwayson.termsofservice

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.termsofservice.healthassessment.ui.HealthAssessmentDisclosure

/**
 * The view is created with the activity as its context and is only returned, so the caller must
 * add it to the layout.
 */
internal fun ActivityTermsOfService.getHAComposeView() = ComposeView(this).apply {
    setContent {
        // Seeding with the LiveData's current value lets the first frame use whatever is already
        // loaded, which may be null, and each later change recomposes the content.
        val termsOfService by mTermsOfServicePresenter.termsOfService.observeAsState(
            mTermsOfServicePresenter.termsOfService.value
        )

        Column(modifier = Modifier.fillMaxSize()) {
            // The weight of 1 gives the disclosure all height left after the bar, so the bar stays
            // at the bottom.
            HealthAssessmentDisclosure(
                onAccept = mTermsOfServicePresenter::onAcceptClicked,
                onDecline = mTermsOfServicePresenter::onCancelClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(16.dp),
                onLinkTapped = ::onLinkTapped,
                onContentLinkTapped = ::onInitialsInputValueChanged,
                service = termsOfService
            )
            Box(modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()) {
                Canvas(modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)) {
                    // Without a size argument, the rectangle fills the whole 8dp canvas.
                    drawRect(AlwaysOnColors.PC600)
                }
            }
        }
    }
}
