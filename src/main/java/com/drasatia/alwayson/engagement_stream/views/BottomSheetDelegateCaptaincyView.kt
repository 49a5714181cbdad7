/*
 * Lists team members in a bottom sheet and reports which member was chosen. The arguments supply
 * the current member id and a parcelable member list, which is copied into a companion-level list
 * that DelegateCaptaincyAdapter receives. When a member is picked, the adapter calls
 * enableConfirmView through IConfirmView, which enables the CTA. Tapping the CTA passes both ids
 * to onDesignateTapped on the interface given through setDelegateInterface, then dismisses the
 * sheet. Dismissal clears the shared list.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.adapters.DelegateCaptaincyAdapter
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail

class BottomSheetDelegateCaptaincyView : RoundedBottomSheetDialogFragment(), IConfirmView {
    private var recyclerViewTeamMembers: RecyclerView? = null
    private var textViewDelegateCTA: TextView? = null
    private var mContext: Context? = null
    var delegateCaptaincyAdapter: DelegateCaptaincyAdapter? = null
    private var delegateCaptaincyAndLeaveTeamChallenge: IDelegateCaptaincyAndLeaveTeamChallenge? = null
    /**
     * Read from the arguments under "teamMemberID"; it stays 0 when no arguments were given.
     */
    private var teamMemberId = 0


    companion object {
        /**
         * Lives in the companion, so every instance shares it. The adapter receives this same
         * instance, so clearing it in onDismiss also empties the adapter's data.
         */
        var arrayListTeamMembers: ArrayList<TeamActorDetail> = ArrayList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.layout_delegate_captain_bottom_sheet, null)
        // Must run before the adapter is built, so the adapter gets the list copied from these
        // arguments rather than a list left over from an earlier instance.
        setTeamDetail(arguments)
        recyclerViewTeamMembers = contentView.findViewById(R.id.team_member_detail_recycler_view)
        textViewDelegateCTA = contentView.findViewById(R.id.team_member_detail_cta_text_view)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerViewTeamMembers!!.layoutManager = linearLayoutManager
        delegateCaptaincyAdapter = DelegateCaptaincyAdapter(context, arrayListTeamMembers, this)
        recyclerViewTeamMembers!!.adapter = delegateCaptaincyAdapter
        // The CTA stays disabled until the adapter reports a selection through enableConfirmView.
        textViewDelegateCTA!!.isEnabled = false
        dialog.setContentView(contentView)
    }

    private fun setTeamDetail(bundle: Bundle?) {
        if (bundle != null) {
            teamMemberId = bundle.getInt("teamMemberID")
            // Replaces the shared list with a new ArrayList that holds the Bundle's members, so
            // later changes do not touch the Bundle's own list.
            arrayListTeamMembers =
                ArrayList<TeamActorDetail>(bundle.getParcelableArrayList<TeamActorDetail>("teamMemberDetails") as ArrayList<TeamActorDetail>)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        arrayListTeamMembers.clear()
        super.onDismiss(dialog)
    }

    /**
     * The callback runs only if setDelegateInterface was called first; the sheet is dismissed in
     * either case.
     */
    private fun fireEventBus(selectedParticipantActorId: Int) {
        delegateCaptaincyAndLeaveTeamChallenge?.onDesignateTapped(teamMemberId, selectedParticipantActorId)
        dismiss()
    }

    /**
     * Each new selection replaces the click listener, so only the most recently selected id is
     * sent when the CTA is tapped.
     */
    override fun enableConfirmView(selectedParticipantActorId: Int) {
        textViewDelegateCTA?.isEnabled = true
        textViewDelegateCTA?.setOnClickListener {
            fireEventBus(selectedParticipantActorId)
        }
    }

    /**
     * Must be set before the user taps the CTA, or the choice is dropped when the sheet closes.
     */
    fun setDelegateInterface(delegateCaptaincyAndLeaveTeamChallenge: IDelegateCaptaincyAndLeaveTeamChallenge) {
        this.delegateCaptaincyAndLeaveTeamChallenge = delegateCaptaincyAndLeaveTeamChallenge;
    }
}
