package com.drasatia.alwayson.engagement_stream.challenges.team

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.drasatia.alwayson.composeviews.team.CreateTeamView
import com.drasatia.alwayson.composeviews.team.IntentExtras

/**
 * Builds CreateTeamView from fixed text and empty strings, passing null for the remaining optional
 * arguments.
 */
@Composable
fun DisplayCreateTeam() {
    Surface() {
        CreateTeamView(IntentExtras("", "Team Name", "Team Description", ""
            , "", null, null, null , "", "", ""), null, null)
    }
}
