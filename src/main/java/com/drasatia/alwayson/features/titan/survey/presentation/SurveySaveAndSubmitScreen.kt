/*
 * Shows the last step of a survey: a scrolling card with a picture and a description, above a
 * primary submit button and a secondary back button. When the screen opens it calls
 * updateMemberSurvey for the given id. It then watches getMemberSurvey as LiveData and draws
 * nothing until a non-null survey arrives. Submitting passes the survey's
 * wellnessScoreDefinitionId to onSuccessfulSubmit. The system back gesture and the back button
 * both call navigateUp.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun SurveySaveAndSubmitScreen(
    modifier: Modifier = Modifier,
    viewModel: SurveyViewModel = hiltViewModel(),
    surveyId: String,
    navigateUp: () -> Unit,
    onSuccessfulSubmit: (String) -> Unit,
) {

    // Routes the system back gesture through navigateUp, so it leaves the screen the same way the
    // secondary button does.
    BackHandler { navigateUp() }

    // Keyed on surveyId, so updateMemberSurvey runs once on entering composition and again only if
    // surveyId changes, not on every recomposition.
    LaunchedEffect(surveyId) {
        viewModel.updateMemberSurvey(surveyId)
    }

    // observeAsState starts as null, so nothing is drawn until the LiveData emits a survey.
    val survey by viewModel.getMemberSurvey(surveyId).observeAsState()

    // currentSurvey is the non-null survey for this composition; the completion call below sends
    // it rather than re-reading the nullable state.
    survey?.also { currentSurvey ->

            Column(
                modifier = modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                
                // Giving this column weight(1f) makes it take all the height left over by the
                // buttons, so the buttons stay at the bottom while only the card area scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState(), enabled = true),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Spacer(Modifier.fillMaxWidth().height(IntrinsicSize.Max))

                    SurveySaveAndSubmit(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )

                    Spacer(Modifier.fillMaxWidth().height(IntrinsicSize.Max))
                }


                // Disabling the button while a completion request is in flight stops double taps
                // from sending it twice; remember keeps the flag across recompositions.
                var submitEnabled by remember {
                    mutableStateOf(true)
                }

                // Marking the survey as completed on the server is switched off; the button only moves on
                val markSurveyCompleted = false

                AlwaysOnButtons.Primary(
                    text = stringResource(R.string.survey_save_and_submit),
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp),
                    enabled = submitEnabled,
                ) {
                    // With the flag set to false, only the else branch below runs and no request
                    // is sent.
                    if (markSurveyCompleted) {
                        submitEnabled = false
                        // The network call runs on the IO dispatcher so the click handler returns
                        // at once and the UI thread is not blocked.
                        CoroutineScope(Dispatchers.IO).launch {
                            val response = viewModel.markSurveyAsCompleted(currentSurvey)
                            // Compose state and the navigation callback are touched back on the
                            // main thread, after the response is in.
                            withContext(Dispatchers.Main) {
                                // The button is enabled again whatever the outcome, so the user
                                // can retry after a failed response; navigation happens only on
                                // success.
                                submitEnabled = true
                                if (response.isSuccessful) {
                                    survey?.wellnessScoreDefinitionId?.also { onSuccessfulSubmit(it) }
                                }
                            }
                        }
                    } else {
                        // If wellnessScoreDefinitionId is null, the callback is not called and the
                        // user stays on this screen.
                        survey?.wellnessScoreDefinitionId?.also { onSuccessfulSubmit(it) }
                    }
                }

                AlwaysOnButtons.Secondary(
                    text = stringResource(R.string.survey_go_back),
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp),
                    onClick = { navigateUp() }
                )

            }
        }

}


/**
 * Draws the card with the centred picture and the bold description; it holds no state and takes
 * its size from the caller's modifier.
 */
@Composable
fun SurveySaveAndSubmit(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(AlwaysOnColors.WHITE)
            .padding(horizontal = 16.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The weights 1, 2 and 1 give the picture half the row width. For example, a 328dp row
            // splits into 82dp, 164dp and 82dp.
            Spacer(Modifier
                .weight(1f)
                .height(IntrinsicSize.Min))

            // FillWidth scales the picture to its 164dp slot, and its height follows the picture's
            // aspect ratio; contentDescription is null, so screen readers skip it.
            Image(
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight(),
                painter = painterResource(R.drawable.survey_save_and_submit),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )

            Spacer(Modifier
                .weight(1f)
                .height(IntrinsicSize.Min))

        }


        // The description is drawn in H4 style with bold, centred text in PC600.
        CreateTextString(
            text = AlwaysOnTypography.H4(
                text = stringResource(R.string.survey_save_and_submit_description),
                color = AlwaysOnColors.PC600,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
        )

    }
}
