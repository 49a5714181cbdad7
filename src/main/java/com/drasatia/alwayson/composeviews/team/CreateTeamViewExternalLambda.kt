/*
 * Wraps a create-team screen call as a value of type (Composer, Int) -> Unit. The constructor
 * captures the screen's data, callbacks and two flag integers, and each invoke passes them on
 * unchanged.
 */
package com.drasatia.alwayson.composeviews.team

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composer

// Forwards the captured create-team arguments together with the composer to createTeamViewCall.
internal class CreateTeamViewExternalLambda(
    private val intentExtras: IntentExtras,
    private val bitmap: Bitmap?,
    private val uri: Uri?,
    private val onAvatarClick: () -> Unit,
    private val onLinkClick: () -> Unit,
    private val onTeamChange: (String) -> Unit,
    private val onDescriptionChange: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val onCreate: (IntentExtras) -> Unit,
    private val onBackArrowClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The composer and composerFlags come fresh with each call, while the captured values stay
     * fixed, so every invocation uses the arguments set at construction.
     */
    override fun invoke(composer: Composer, composerFlags: Int) {
        // Argument order must match createTeamViewCall. changed and defaultFlags come from
        // construction and composerFlags from this call, so the three integers are not
        // interchangeable.
        createTeamViewCall(
            intentExtras,
            bitmap,
            uri,
            onAvatarClick,
            onLinkClick,
            onTeamChange,
            onDescriptionChange,
            onCancel,
            onCreate,
            onBackArrowClick,
            changed,
            defaultFlags,
            composer,
            composerFlags
        )
    }
}
