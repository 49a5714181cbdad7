package com.drasatia.alwayson.engagement_stream.coaching.programs_home

import android.app.Dialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.coaching.CoachingProgramOptInMessageContent
import com.drasatia.alwayson.composeviews.coaching.CoachingProgramOptInMessageTitle
import com.drasatia.alwayson.composeviews.resources.AlwaysOnModals

/**
 * Implements a composable lambda so an instance can be handed over directly as the dialog's
 * content.
 */
class OptInCoachingMessageDialogContent(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = AlwaysOnModals.Overlay(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        title = { CoachingProgramOptInMessageTitle() },
        confirmText = stringResource(id = R.string.text_yes),
        onConfirm = {
                dialog.dismiss()
                onConfirm()
        },
        dismissText = stringResource(id = R.string.text_no),
        onDismiss = {
            dialog.dismiss()
            onDismiss()
        },
        contentModifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) { CoachingProgramOptInMessageContent() }

}
