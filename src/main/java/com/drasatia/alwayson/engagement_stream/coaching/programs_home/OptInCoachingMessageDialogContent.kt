/*
 * Supplies the Compose content of a yes/no coaching opt-in modal shown inside an Android Dialog.
 * When invoked, it renders an overlay with the opt-in title as header and the opt-in message as
 * body. Each button first dismisses the dialog and then runs its own callback: Yes runs onConfirm
 * and No runs onDismiss.
 */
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

class OptInCoachingMessageDialogContent(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = AlwaysOnModals.Overlay(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        header = { CoachingProgramOptInMessageTitle() },
        primaryText = stringResource(id = R.string.text_yes),
        onPrimary = {
                dialog.dismiss()
                onConfirm()
        },
        secondaryText = stringResource(id = R.string.text_no),
        onSecondary = {
            dialog.dismiss()
            onDismiss()
        },
        scrollModifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) { CoachingProgramOptInMessageContent() }

}
