/*
 * Shows the teams a user can join as cards, each with a radio button, and reports taps to an
 * OnAvailableTeamCardTap listener. updateAvailableTeams swaps in a new list together with the
 * member limits. Every bind reads those limits to choose between a greyed, full card and a
 * selectable one. The adapter keeps a single selected team ID. A radio tap updates it and rebinds
 * both the new card and the previously chosen one, so the checked state moves between cards.
 * Because holders are recycled, the selectable path restores every style that the full-card path
 * changes.
 */
package com.drasatia.alwayson.engagement_stream.challenges.jointeam

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.inflate
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge

import java.util.ArrayList

class AvailableTeamsAdapter constructor(
    var mContext: Context,
    var availableTeamsList: ArrayList<AvailableTeamChallenge>,
    var onAvailableTeamItemTap: OnAvailableTeamCardTap
) : RecyclerView.Adapter<AvailableTeamsAdapter.AvailableTeamViewHolder>() {

    /**
     * Limits are set only by updateAvailableTeams. Until then both are 0, so a team with 0 members
     * equals the maximum and binds as full.
     */
    private var maxMembersPerTeam = 0
    private var minMembersPerTeam = 0
    /**
     * Team ID of the checked card, or -1 when none. Every bind compares it with teamID to draw the
     * radio and border.
     */
    private var selectedTeamId = -1
    /**
     * Team ID that a later tap must redraw as unselected, or -1 before the first tap.
     */
    private var previousSelectedTeamId = -1
    var radioButtonColorState: ColorStateList

    init {
        // The leading minus negates the attribute, so the first row matches unchecked views.
        // ColorStateList uses the first matching row: grey when unchecked, blue when checked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_checked) // checked
        )
        val colors = intArrayOf(
            ContextCompat.getColor(mContext, R.color.color_dove_grey),
            ContextCompat.getColor(mContext, R.color.olh_primary_blue)
        )
        radioButtonColorState = ColorStateList(states, colors)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableTeamViewHolder {
        return AvailableTeamViewHolder(parent.inflate(R.layout.available_team_card))
    }

    override fun onBindViewHolder(holder: AvailableTeamViewHolder, position: Int) {
        val availableTeamChallenge = availableTeamsList[position]
        holder.selectedTeamRadioBtn.buttonTintList = radioButtonColorState
        holder.selectedTeamRadioBtn.isChecked = selectedTeamId == availableTeamChallenge.teamID
        if (selectedTeamId == availableTeamChallenge.teamID)
            holder.setSelectedTeamBackground()
        else holder.setUnselectedTeamBackground()
        holder.setTeamAvatar(availableTeamChallenge.teamAvatar)
        holder.setTeamName(availableTeamChallenge.teamName)
        holder.setTeamMemberCount(availableTeamChallenge.teamMemberCount)
        holder.setTeamMemberInfo(availableTeamChallenge.teamMemberCount)
        // A team counts as full only when its count equals maxMembersPerTeam exactly. For example,
        // with a max of 5, a count of 5 greys the card and a count of 4 leaves it selectable.
        if (availableTeamChallenge.teamMemberCount == maxMembersPerTeam) {
            holder.handleTeamFull()
        } else {
            holder.selectableView(availableTeamChallenge)
        }
        holder.handleTeamMemberTap(availableTeamChallenge)

        // The closure captures this bind's team and position. The listener is told before the
        // adapter's selection state changes.
        holder.selectedTeamRadioBtn.setOnClickListener {
            this.onAvailableTeamItemTap.onTeamSelected(availableTeamChallenge);

            this.selectedTeamId = availableTeamChallenge.teamID
            var currentSelectedTeamId = this.selectedTeamId
            // Refresh the previously selected card so it shows as unselected
            if (previousSelectedTeamId != -1){
                var oldTeamPos = -1;
                for ((i, team) in this.availableTeamsList.withIndex()){
                    if (team.teamID == previousSelectedTeamId){
                        oldTeamPos = i
                        break;
                    }
                }
                notifyItemChanged(oldTeamPos)
                previousSelectedTeamId = selectedTeamId
            }else{
                previousSelectedTeamId = currentSelectedTeamId
            }
            // The rebind draws this card's checked radio and selected border from the updated
            // selectedTeamId.
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = availableTeamsList.size

    /**
     * Rebinds every item, because both the full/selectable choice and the count text depend on the
     * limits. selectedTeamId is kept, so a team with the same ID in the new list stays checked.
     */
    fun updateAvailableTeams(
        newList: ArrayList<AvailableTeamChallenge>,
        maxTeamMembers: Int,
        minTeamMembers: Int
    ) {
        this.availableTeamsList = newList
        maxMembersPerTeam = maxTeamMembers
        this.minMembersPerTeam = minTeamMembers
        notifyDataSetChanged()
    }

    inner class AvailableTeamViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val selectedTeamRadioBtn: RadioButton =
            itemView.findViewById(R.id.team_selection_radio_btn)
        private val teamName = itemView.findViewById<TextView>(R.id.available_team_name)
        private val teamAvatar = itemView.findViewById<ImageView>(R.id.challenge_team_avatar)
        val teamMemberCount = itemView.findViewById<TextView>(R.id.team_member_count)
        private val teamMemberInfo = itemView.findViewById<TextView>(R.id.team_member_info)
        private val availableTeamCardLayout =
            itemView.findViewById<ConstraintLayout>(R.id.available_team_card_layout)

        private val availableTeamCard =
            itemView.findViewById<CardView>(R.id.available_team_card)

        /**
         * Read once from the inflated layout so that selectableView can restore the elevation
         * after handleTeamFull sets it to 0.
         */
        private val defaultCardElevation = availableTeamCard.cardElevation

        /**
         * Underlines the count only while seats remain, as in 3 of 5. At or above the limit, the
         * same text is plain.
         */
        fun setTeamMemberCount(memberCount: Int) {
            teamMemberCount?.text = if (memberCount < maxMembersPerTeam) {
                ESUtility.getUnderlinedText(
                    mContext.getString(
                        R.string.text_members_count,
                        memberCount, maxMembersPerTeam
                    )
                )
            } else {
                mContext.getString(
                    R.string.text_members_count,
                    memberCount, maxMembersPerTeam
                )
            }
        }


        fun setSelectedTeamBackground() {
            availableTeamCardLayout.background =
                ContextCompat.getDrawable(mContext, R.drawable.background_selected_team_border)
        }

        fun setUnselectedTeamBackground() {
            availableTeamCardLayout.background =
                ContextCompat.getDrawable(mContext, R.drawable.unselected_team_background)

        }

        /**
         * A full card shows a checked but disabled radio in grey, a flat grey card and grey count
         * text. The checked state here ignores selectedTeamId.
         */
        fun handleTeamFull() {
            selectedTeamRadioBtn.isEnabled = false
            selectedTeamRadioBtn.isChecked = true
            selectedTeamRadioBtn.buttonTintList =
                ContextCompat.getColorStateList(mContext, R.color.color_dove_grey)
            availableTeamCardLayout.setBackgroundColor(
                itemView.resources.getColor(R.color.ui2022_tab_background_grey)
            )
            availableTeamCard.cardElevation = 0f
            teamMemberCount.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.ui2022_text_color_grey_sub_heading3
                )
            )
        }

        /**
         * Example: with a min of 3 and a count of 1, the info line asks for 2 more members. The
         * min check runs before the max check, and counts in between hide the line.
         */
        fun setTeamMemberInfo(memberCount: Int) {
            if (memberCount < minMembersPerTeam) {
                val minTeamMemberDiff = minMembersPerTeam - memberCount
                teamMemberInfo!!.visibility = View.VISIBLE
                teamMemberInfo.text = mContext.getString(R.string.text_team_member_info, minTeamMemberDiff)
            } else if (memberCount == maxMembersPerTeam) {
                teamMemberInfo!!.visibility = View.VISIBLE
                teamMemberInfo.text = mContext.getString(R.string.team_full)
            } else {
                teamMemberInfo!!.visibility = View.GONE
            }
        }

        fun setTeamAvatar(teamAvatarUrl: String?) {
            // A non-blank URL is loaded in a runnable posted to the main looper, so the image is
            // set after this bind returns. Otherwise the coach drawable is shown at once.
            if (!teamAvatarUrl.isNullOrBlank() && teamAvatarUrl.isNotEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    AlwaysOnUtilities.setImageFromURL(teamAvatarUrl, teamAvatar)
                }
            } else teamAvatar.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.avatar_coach
                )
            )
        }

        fun setTeamName(teamName: String) {
            this.teamName!!.text = teamName
        }

        /**
         * Taps on the count reach the listener only when the team is neither full nor empty. For
         * example, with a max of 5, counts of 0 and 5 are ignored.
         */
        fun handleTeamMemberTap(selectedTeam: AvailableTeamChallenge) {
            teamMemberCount.setOnClickListener{
                if(selectedTeam.teamMemberCount != maxMembersPerTeam
                    && selectedTeam.teamMemberCount != 0){
                    onAvailableTeamItemTap.handleTeamMemberTap(selectedTeam)
                }
            }
        }

        /**
         * Undoes each change made by handleTeamFull on a recycled holder: enabled state,
         * elevation, checked state, tint, background and text color. Checked state and border
         * follow selectedTeamId.
         */
        fun selectableView(availableTeam: AvailableTeamChallenge) {
            selectedTeamRadioBtn.isEnabled = true
            availableTeamCard.cardElevation = defaultCardElevation
            selectedTeamRadioBtn.isChecked = selectedTeamId == availableTeam.teamID
            selectedTeamRadioBtn.buttonTintList = radioButtonColorState
            if (selectedTeamId == availableTeam.teamID)
                setSelectedTeamBackground()
            else setUnselectedTeamBackground()
            teamMemberCount.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.ui2022_primary_blue_600
                )
            )
        }
    }

}
