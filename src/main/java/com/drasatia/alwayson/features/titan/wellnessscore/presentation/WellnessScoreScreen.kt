/*
 * Compose screen that asks the ViewModel to load the score and then draws whatever that
 * ViewModel's LiveData holds for the definition id. Until the LiveData has a value, only a spinner
 * shows. After that it shows a heading, a circular gauge, one row per category and a button that
 * leads on to the areas of improvement.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * The member's wellness score for one definition: the total against the sum of the categories'
 * maximums, then each category's score. It loads the score when first shown.
 */
@Composable
fun WellnessScoreScreen(
    modifier: Modifier = Modifier,
    model: WellnessScoreViewModel = hiltViewModel(),
    wellnessScoreDefinitionId: String,
    navigateToAreasOfImprovementScreen: () -> Unit
) {
    // Keyed on the id, so the load runs again only when the id changes and not on every
    // recomposition.
    LaunchedEffect(wellnessScoreDefinitionId) {
        model.updateWellnessScoreData(wellnessScoreDefinitionId)
    }
    // The delegate holds null until the LiveData has a value, and that null is what keeps the
    // spinner on screen.
    val wellnessScore by model.getWellnessScoreData(wellnessScoreDefinitionId).observeAsState()

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Copied to a local because a delegated property can't be smart-cast after the null check.
        val score = wellnessScore
        if (score == null) {
            CircularProgressIndicator(color = AlwaysOnColors.SC600)
            // Returns only from the Column's content lambda, so while loading the column holds
            // nothing but the spinner.
            return@Column
        }
        CreateTextString(AlwaysOnTypography.H2(text = stringResource(R.string.wellness_score_your_score), color = AlwaysOnColors.PC600))
        // A missing total is drawn as 0 against the value from getMaximumScore.
        WellnessScoreCircularProgressIndicator(
            modifier = Modifier.size(200.dp),
            progress = score.score ?: 0,
            max = score.getMaximumScore()
        )
        for (category in score.categories) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The label falls back from displayName to name, and then to an empty string.
                CreateTextString(AlwaysOnTypography.BodyText(text = category.wellnessCategory?.displayName ?: category.wellnessCategory?.name ?: ""))
                // With no category maximum, the category's own score is passed as the maximum too:
                // a score of 7 with no maximum is formatted as 7 and 7. With both missing, both
                // arguments are 0.
                CreateTextString(AlwaysOnTypography.H5(text = stringResource(
                    R.string.wellness_score_category_score,
                    category.score ?: 0,
                    category.wellnessCategory?.maximum ?: category.score ?: 0
                )))
            }
        }
        // The button appears only after the score has loaded, because the loading branch returns
        // before reaching it.
        AlwaysOnButtons.Primary(
            text = stringResource(R.string.wellness_score_areas_of_improvement),
            modifier = Modifier.fillMaxWidth(),
            onClick = navigateToAreasOfImprovementScreen
        )
    }
}
