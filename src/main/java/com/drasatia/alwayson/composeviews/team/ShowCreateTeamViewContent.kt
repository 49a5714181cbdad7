/*
 * Lays out the create-team screen as a Scaffold whose top bar shows a title built from the
 * remembered extras with a back action, above a scrollable, centered column holding the
 * CreateTeamView form. The object is built with all state and callbacks first, and invoke must
 * then run inside a composition. The form callbacks pass straight through, with only onTeamChange
 * wrapped in a lambda.
 */
package com.drasatia.alwayson.composeviews.team

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * intentExtrasRemember is read through value on each composition, so the title follows its
 * updates; intentExtras goes to the form as given.
 */
internal class ShowCreateTeamViewContent(
    private val onBackArrowClick: () -> Unit,
    private val intentExtrasRemember: MutableState<IntentExtras>,
    private val intentExtras: IntentExtras,
    private val rememberImageBitmapUri: Bitmap?,
    private val rememberImageFileUri: Uri?,
    private val onTeamChange: (String) -> Unit,
    private val onAvatarClick: () -> Unit,
    private val onDescriptionChange: (String) -> Unit,
    private val onLinkClick: () -> Unit,
    private val onCreate: (IntentExtras) -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Scaffold(topBar = {
            SetTeamChallengeTitle(intentExtrasRemember.value) {
                onBackArrowClick()
            }
        }) {
            // it is the Scaffold's inner padding, and applying it keeps the column from sitting
            // under the top bar.
            Column(
                modifier = Modifier
                    .padding(it)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CreateTeamView(
                    intentExtras,
                    rememberImageBitmapUri,
                    rememberImageFileUri,
                    { text -> onTeamChange(text) },
                    onAvatarClick,
                    onDescriptionChange,
                    onLinkClick,
                    onCreate,
                    onCancel
                )
            }
        }
    }
}
