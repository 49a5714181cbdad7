/*
 * Asks the user whether to leave a team challenge and reports the decision through IOnConfirm
 * instead of acting itself. When the challenge is active, the yes button opens a second
 * confirmation sheet anchored to the bottom, and the callback fires only from there. Otherwise,
 * yes fires the callback at once. Tapping no, tapping the close icon, tapping outside or pressing
 * back ends the flow without a callback.
 */
package com.drasatia.alwayson.engagement_stream.views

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

class AlertDialogLeaveTeamChallenge {

    fun showLeaveChallengeDialog(context: Context, onConfirm: IOnConfirm, isActiveChallenge : Boolean) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_title_description_ok_cancel)
        val title:TextView = dialog.findViewById(R.id.alert_title_text_view) as TextView
        val description:TextView  = dialog.findViewById(R.id.alert_description_text_view) as TextView
        val yes:TextView  = dialog.findViewById(R.id.alert_yes_text_view) as TextView
        val no:TextView  = dialog.findViewById(R.id.alert_no_text_view) as TextView

        title.setText(R.string.txt_leave_challenge)
        description.setText(R.string.txt_leave_team_and_group_challenge_message)

        // Example: with isActiveChallenge true, the user taps yes and then leave before
        // onConfirmTapped runs; with false, a single tap on yes is enough.
        yes.setOnClickListener {
            if(isActiveChallenge){
                confirmationDialog(context, onConfirm)
            }else{
                onConfirm.onConfirmTapped()
            }
            dialog.dismiss()
        }
        no.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * This second step is reached only on the active-challenge path; the callback runs before this
     * sheet is dismissed.
     */
    private fun confirmationDialog(context: Context, onConfirm: IOnConfirm){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_leave_team_challenge_confirmation_popup)
        val closeImageView: ImageView = dialog.findViewById(R.id.leave_challenge_confirm_close_image_view) as ImageView
        val leaveTeamTextView: TextView = dialog.findViewById(R.id.leave_challenge_confirm_text_view) as TextView

        closeImageView.setOnClickListener {
            dialog.dismiss()
        }
        leaveTeamTextView.setOnClickListener {
            onConfirm.onConfirmTapped()
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Animates the content frame sliding up, which matches the bottom gravity set a few lines
        // below.
        dialog.findViewById<View>(android.R.id.content).startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
        dialog.show()
    }
}
