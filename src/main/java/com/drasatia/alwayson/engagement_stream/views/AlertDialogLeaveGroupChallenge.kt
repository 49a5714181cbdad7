/*
 * Runs a leave flow for a group challenge in up to three steps: a title and description prompt,
 * then a confirmation sheet anchored to the bottom, then a server call. Each step builds a fresh
 * Dialog, and each tap that moves the flow on also closes the current dialog. On a 200 result it
 * shows a success toast, posts a QuitChallengeEvent with the challenge on the default EventBus,
 * and finishes the hosting screen. Any other result shows a generic error toast. The context
 * passed in must be an Activity, because the success path casts it in order to finish it.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.events.QuitChallengeEvent
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.login.LoginUtility
import org.greenrobot.eventbus.EventBus

class AlertDialogLeaveGroupChallenge {

    fun showLeaveChallengeDialog(context: Context, challenge: Challenge) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_title_description_ok_cancel)
        val title = dialog.findViewById(R.id.alert_title_text_view) as TextView
        val description = dialog.findViewById(R.id.alert_description_text_view) as TextView
        val yes = dialog.findViewById(R.id.alert_yes_text_view) as TextView
        val no = dialog.findViewById(R.id.alert_no_text_view) as TextView
        title.setText(R.string.txt_quit_challenge)
        description.setText(R.string.txt_leave_team_and_group_challenge_message)

        // Opens the confirmation step and then closes this prompt; tapping no, tapping outside or
        // pressing back ends the flow without any network call.
        yes.setOnClickListener {
            confirmationDialog(context, challenge)
            dialog.dismiss()
        }
        no.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Clears the default window background so only the inflated layout's own drawing is
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun confirmationDialog(context: Context, challenge: Challenge) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_leave_team_challenge_confirmation_popup)
        val closeImageView = dialog.findViewById(R.id.leave_challenge_confirm_close_image_view) as ImageView
        val leaveTeamTextView = dialog.findViewById(R.id.leave_challenge_confirm_text_view) as TextView

        closeImageView.setOnClickListener {
            dialog.dismiss()
        }
        leaveTeamTextView.setOnClickListener {
            leaveGroupChallenge(context, challenge)
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Plays the slide-up animation on the dialog's content frame as the sheet appears.
        dialog.findViewById<View>(android.R.id.content).startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Pins the sheet to the bottom edge and stretches it across the full width.
        dialog.window!!.attributes.gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
        dialog.show()
    }

    /**
     * Shows a progress dialog and then sends the leave request for the challenge's guid. The
     * callback hides the progress dialog before branching, so it disappears on success and on
     * error alike.
     */
    private fun leaveGroupChallenge(mContext: Context, challenge: Challenge) {
        AlwaysOnUtilities.showProgressDialog(mContext, null, "")
        ServiceController(mContext, null) { command, obj ->
            run {
                AlwaysOnUtilities.dismissProgressDialog(mContext)
                // Only the status code decides the outcome; the callback's second argument is not
                // used.
                when (command) {
                    200 -> {
                        showToastMessage(mContext,R.string.txt_successfully_quit_challenge)
                        // The event is posted before the activity is finished, and it carries the
                        // challenge so listeners can tell which one was quit.
                        EventBus.getDefault().post(QuitChallengeEvent(challenge))
                        finishActivity(mContext)
                    }
                    else -> {
                        LoginUtility().displayCustomErrorToast(
                            mContext,
                            mContext.getString(R.string.txt_hmm),
                            mContext.getString(R.string.txt_internal_server_error)
                        )
                    }
                }
            }
        }.leaveGroupChallenge(challenge.guid)
    }

    /**
     * Requires an Activity context; any other Context type makes this cast throw.
     */
    private fun finishActivity(mContext: Context) {
        (mContext as Activity).finish()
    }

    /**
     * Shows a success toast with a fixed title and the text of the given string resource.
     */
    private fun showToastMessage(mContext: Context,id:Int) {
        LoginUtility().displayCustomSuccessToast(
            mContext,
            mContext.getString(R.string.txt_success),
            String.format(mContext.getString(id))
        )
    }
}
