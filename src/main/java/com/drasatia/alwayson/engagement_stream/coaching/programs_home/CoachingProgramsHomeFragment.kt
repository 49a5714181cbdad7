/*
 * Loads the member's coaching programs through CoachingHomeViewModel on every resume. A shimmer
 * skeleton shows until either the program model or the API error flag arrives. Each model replaces
 * the list's adapter with a new CoachingProgramsAdapter, which is handed reference objects
 * wrapping this fragment, for its click and terms methods, and the companion, for the opt-in
 * dialog. showCoachingProgramTOS stores two callbacks and then launches the terms screen, and the
 * result launcher runs whichever callback matches the result code.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home

import android.app.Activity
import androidx.activity.ComponentDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.StartCoachingProgramActivity
import com.drasatia.alwayson.databinding.FragmentCoachingProgramsHomeLayoutBinding
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.CoachingSettingsHolder
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService

/**
 * Coaching programs tab: every program of the member's group, active ones first. A card opens the
 * active program's overview or starts an inactive one, after the coaching opt-in and the coaching
 * terms where they are needed.
 */
class CoachingProgramsHomeFragment : Fragment() {
    private var _binding: FragmentCoachingProgramsHomeLayoutBinding? = null
    private val binding get() = _binding!!
    private val viewModel: CoachingHomeViewModel by lazy {
        ViewModelProvider(this).get(CoachingHomeViewModel::class.java)
    }
    /**
     * Both start as no-ops, so a result arriving without an earlier showCoachingProgramTOS does
     * nothing. Only the latest pair is kept, so a second call before a result replaces the first
     * pair.
     */
    private var onTosAccepted: () -> Unit = {}
    private var onTosDeclined: () -> Unit = {}
    /**
     * registerForActivityResult has to be called before the fragment is created, which is why this
     * is a field initializer. Any result other than RESULT_OK, including backing out of the
     * screen, runs the decline callback.
     */
    private val tosLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onTosAccepted() else onTosDeclined()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCoachingProgramsHomeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.coachingProgramsRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The skeleton is shown on every view creation and is hidden by whichever observer fires
        // first.
        binding.coachingProgramsSkeleton.visibility = View.VISIBLE
        binding.coachingProgramsSkeleton.startShimmer()
        viewModel.getCoachingProgramBaseModel().observe(viewLifecycleOwner, ObserverAdapter { model ->
            hideSkeleton()
            // With no dashboard goals the message shows, and the list still receives an adapter.
            binding.coachingProgramConfigurationMessage.visibility =
                if (model.goals.dashboardGoals.isEmpty()) View.VISIBLE else View.GONE
            // Each emission builds a new adapter, replacing the old one and its state.
            binding.coachingProgramsRecycler.adapter = CoachingProgramsAdapter(model,
                ActiveProgramClickedReference(this), InactiveProgramClickedReference(this),
                OptInDialogReference(Companion), TosReference(this))
        })
        viewModel.getCoachingProgramAPIError().observe(viewLifecycleOwner, ObserverAdapter { error ->
            hideSkeleton()
            // A false error only hides the skeleton.
            if (error) {
                LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                    getString(R.string.txt_internal_server_error))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Settings are refreshed before each fetch, so returning to this tab from another screen
        // reloads both.
        CoachingSettingsHolder.update(requireContext())
        viewModel.fetchCoachingPrograms()
    }

    private fun hideSkeleton() {
        binding.coachingProgramsSkeleton.stopShimmer()
        binding.coachingProgramsSkeleton.visibility = View.GONE
    }

    /** Opens the overview of the member's program. */
    fun onActiveProgramClicked(actorGoalId: Int) {
        // Opens FanButtonContentActivity on the program overview key, carrying the program's id.
        startActivity(Intent(requireContext(), FanButtonContentActivity::class.java)
            .putExtra("selectedItem", ESUtility.COACHING_PROGRAM_OVERVIEW_FRAGMENT_KEY)
            .putExtra("actorGoalId", actorGoalId))
    }

    /** Starts the set-up of a program the member has not begun. */
    fun onInactiveProgramClicked(goalName: String, goalSystemName: String, trackerGuid: String, goalId: Int) {
        startActivity(Intent(requireContext(), StartCoachingProgramActivity::class.java)
            .putExtra("goalName", goalName)
            .putExtra("goalSystemName", goalSystemName)
            .putExtra("goalTrackerGuid", trackerGuid))
    }

    /** Shows the coaching terms; accepting runs hasAcceptedTOS, leaving them runs declineTOS. */
    fun showCoachingProgramTOS(hasAcceptedTOS: () -> Unit, declineTOS: () -> Unit) {
        onTosAccepted = hasAcceptedTOS
        onTosDeclined = declineTOS
        // Passes "coaching" as the terms type.
        tosLauncher.launch(Intent(requireContext(), ActivityTermsOfService::class.java).putExtra("extraTosType", "coaching"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CoachingProgramsHomeFragment()

        /** Asks a member who opted out of coaching to opt back in before a program opens. */
        @JvmStatic
        fun showOptInCoachingMessageDialog(hostView: View, disableCoachingClick: () -> Unit, declineDisableCoaching: () -> Unit) {
            // The dialog takes the host view's context, so it can be shown from any view the
            // adapter holds.
            val dialog = ComponentDialog(hostView.context)
            // called inside a lambda: the compiler gives a class that implements a composable type no bridge for the runtime's call
            val content = OptInCoachingMessageDialogContent(dialog, disableCoachingClick, declineDisableCoaching)
            // The dialog's content is a ComposeView running the content object.
            dialog.setContentView(ComposeView(hostView.context).apply { setContent { content() } })
            dialog.show()
        }
    }
}
