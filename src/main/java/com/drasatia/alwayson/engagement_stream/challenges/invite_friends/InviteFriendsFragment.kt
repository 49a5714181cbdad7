/*
 * A bottom sheet that takes an email address, checks its format, and asks an activity-scoped view
 * model to invite that address to the challenge whose id came in the fragment arguments, while
 * listing the people already invited. onCreateView reads the id, onViewCreated wires the views and
 * the two observers, onResume asks for the invited list, and onDestroy resets the view model.
 * Results come back through LiveData. A status string becomes a success or error toast, and a
 * member list is pushed into InvitedMemberDetailAdapter.
 */
package com.drasatia.alwayson.engagement_stream.challenges.invite_friends

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.views.RoundedBottomSheetDialogFragment
import com.drasatia.alwayson.login.LoginUtility

class InviteFriendsFragment : RoundedBottomSheetDialogFragment() {
    private var mContext: Context? = null
    private lateinit var emailInputLayout: TextInputLayout
    private lateinit var invitedFriendsRecycler: RecyclerView
    private var invitedTeamMemberAdapter: InvitedMemberDetailAdapter? = null
    private var challengeGuid: String? = null
    private lateinit var textInvitationsSent: TextView
    private val loginUtility: LoginUtility = LoginUtility()
    /**
     * The view model is scoped to the host activity, not this fragment, so its LiveData values
     * outlive the sheet and are handed again to the next sheet's observers unless clearData resets
     * them.
     */
    private val inviteFriendsViewModel: InviteFriendsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(InviteFriendsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        // A missing key gives an empty id that is still sent to the server; only a null arguments
        // bundle leaves the id null, which skips both the invite and the member fetch.
        challengeGuid = bundle?.getString("challengeId","")
        return inflater.inflate(R.layout.fragment_invite_friends_team_challenge_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sendInviteButton: TextView = view.findViewById(R.id.send_invite_cta)
        invitedFriendsRecycler = view.findViewById<RecyclerView>(R.id.invited_members_recycler_view)
        textInvitationsSent = view.findViewById(R.id.text_invitations_sent)
        invitedFriendsRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        invitedTeamMemberAdapter = InvitedMemberDetailAdapter()
        invitedFriendsRecycler.adapter = invitedTeamMemberAdapter;
        emailInputLayout = view.findViewById(R.id.email_input_container)
        sendInviteButton.setOnClickListener {
            val email = emailInputLayout.editText?.text.toString()
            // An invalid address shows the error on the input layout and makes no network call; a
            // valid one first clears any earlier error.
            if (ChallengesUtility.isValidEmail(email)) {
                emailInputLayout.isErrorEnabled = false
                emailInputLayout.error = null
                challengeGuid?.let { challengeId ->
                    inviteFriendsViewModel.sendInvitation(challengeId, emailInputLayout.editText?.text.toString())
                }

            } else {
                emailInputLayout.isErrorEnabled = true
                emailInputLayout.error = getString(R.string.txt_please_enter_valid_email)
            }
        }

        // Observe API call status
        observeInvitationResponse();
        observeInvitedMemberList()
    }

    private fun observeInvitationResponse() {
        // Every emission clears the input field, including the empty value that clearData sets.
        inviteFriendsViewModel.invitationResponse.observe(viewLifecycleOwner, Observer { result ->
            emailInputLayout.editText?.text?.clear()
            // The empty string is the reset value from clearData. Without this check, a new
            // observer that receives it would fall into the last branch and show an empty error
            // toast.
            if (result.isNotEmpty()) {
                // "SUCCESS" and "ERROR" are the fixed values set by sendInvitation. Any other text
                // is the server's own Message field and is shown as it is.
                if (result == "SUCCESS") {
                    // Invitation Sent Successfully
                    loginUtility.displayCustomSuccessToast(mContext,
                        getString(R.string.txt_success),
                        getString(R.string.text_invitations_sent))

                } else if (result == "ERROR") {
                    // Invitation Not Sent Successfully due to some error
                    loginUtility.displayCustomErrorToast(mContext,
                        getString(R.string.txt_hmm),
                        getString(R.string.txt_internal_server_error))

                } else { // Show the message returned by the server
                    loginUtility.displayCustomErrorToast(mContext,
                        getString(R.string.txt_hmm),
                        result)
                }
            }
        })
    }

    private fun observeInvitedMemberList(){
        inviteFriendsViewModel.invitedMembersList.observe(viewLifecycleOwner, Observer { result ->
            if(result.isNotEmpty() && invitedTeamMemberAdapter != null ){
                if(result.isNotEmpty()){
                    invitedTeamMemberAdapter?.updateMemberList(result)
                    textInvitationsSent.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Fetching on every resume refreshes the invited list each time the sheet returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        if (challengeGuid != null)
            challengeGuid?.let { inviteFriendsViewModel.fetchInvitedTeamMembers(it) }
    }
    override fun onDestroy() {
        super.onDestroy()
        // This resets the activity-scoped data so that a later sheet for another challenge does
        // not replay this one's status or members.
        inviteFriendsViewModel.clearData()
    }
}
