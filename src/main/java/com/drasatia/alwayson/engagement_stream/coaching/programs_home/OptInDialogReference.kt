/*
 * Wraps the fragment companion as a three-argument function that shows the opt-in coaching dialog
 * over the host view and forwards both callbacks.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home

import android.view.View

class OptInDialogReference(private val receiver: CoachingProgramsHomeFragment.Companion) :
    Function3<View, () -> Unit, () -> Unit, Unit> {
        override fun invoke(hostView: View, disableCoachingClick: () -> Unit, declineDisableCoaching: () -> Unit) {
            receiver.showOptInCoachingMessageDialog(hostView,disableCoachingClick,declineDisableCoaching)
        }
}
