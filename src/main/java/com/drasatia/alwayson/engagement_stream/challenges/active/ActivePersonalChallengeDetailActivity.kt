/*
 * Shows the detail screen for a running challenge. onCreate reads the challenge id from the
 * intent, builds the view model around a shared repository, attaches LiveData observers and sets
 * up the two-tab pager and toolbar. Each onResume asks the view model for the challenge details.
 * When the repository emits a challenge, the screen either first sends a team challenge to the
 * terms-of-service screen or fills in the header, incentive, progress, note, share and quit views.
 * Share choices are posted through the view model, and the outcome comes back through
 * sharedStatusUpdate, which drives the toasts.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AppReviewManager
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.challenges.ChallengeDetailsSharedRepository
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.Connection
import com.drasatia.alwayson.engagement_stream.presenters.LeaveChallengeDetailView
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.utility.Stage
import com.drasatia.alwayson.engagement_stream.utility.TextHandler
import com.drasatia.alwayson.engagement_stream.views.AlertDialogLeaveGroupChallenge
import com.drasatia.alwayson.engagement_stream.views.BottomSheetContentFragment
import com.drasatia.alwayson.engagement_stream.views.ConnectDeviceDialog
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService

/**
 * This activity holds view for personal challenge detail
 */
open class ActivePersonalChallengeDetailActivity : TimeoutActivity() {
    /**
     * Handed to the view model factory; the activity itself observes its showProgress and
     * sharedChallengeDetails streams.
     */
    val sharedRepository by lazy { ChallengeDetailsSharedRepository() }
    val incentiveViewUtils by lazy { IncentiveViewUtils() }
    /**
     * Assigned in setUpTabLayout, so an override of setActiveChallengeTabAdapter can only use it
     * once that method has run.
     */
    lateinit var viewPager: ViewPager2
    private lateinit var tablayout: TabLayout
    /**
     * Stays null when the intent carries no challengeId; most uses go through safe calls, so those
     * steps then do nothing.
     */
    private var activeChallengeDetailViewModel: ActiveChallengeDetailViewModel? = null
    private lateinit var challengeGuid: String
    private lateinit var shareChallengeImage: ImageView
    /**
     * Read once from the extras and cleared after the first device fetch, so later refreshes in
     * onResume do not fetch devices again.
     */
    private var isNavigationFromInactiveChallenge: Boolean = false
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Any result other than RESULT_OK closes this screen, including
     * RESULT_CANCELED from a back press on the terms screen.
     */
    private val tosResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            if (resultCode != Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Extras are parsed before the observers are attached because several observers reach the view
     * model through safe calls and would attach nothing if it were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_personal_challenge_detail_layout)
        if (this.intent.extras != null) {
            // The id and the view model are set together, so whenever the view model exists,
            // challengeGuid is initialized too.
            if (this.intent.extras!!.containsKey("challengeId")) {
                challengeGuid = this.intent.extras!!.getString("challengeId")!!
                isNavigationFromInactiveChallenge =
                    this.intent.extras!!.getBoolean("isNavigationFromInactiveChallenge", false)
                // ViewModelProvider returns the same view model instance across configuration
                // changes for this activity.
                activeChallengeDetailViewModel = ViewModelProvider(
                    this,
                    ActiveChallengeDetailViewModelFactory(this.application, sharedRepository)
                ).get(ActiveChallengeDetailViewModel::class.java)
            }
        }
        // Observers are attached here, but data is only requested in onResume; LiveData still
        // delivers the latest value once the activity is active.
        observeChallengeDetail()
        observeProgressbar()
        observeConnectionSharedStatus()
        observeShowAPIFailure()
        observeConnectedDevicesList()
        setUpTabLayout()
        setUpToolbar()
    }

    private fun observeConnectedDevicesList() {
        // Only an empty device list reacts, by prompting the user to connect a device; a non-empty
        // list changes nothing.
        activeChallengeDetailViewModel?.devicesList?.observe(this) { deviceList ->
            if (deviceList.isEmpty()) {
                ConnectDeviceDialog.showConnectDialog(this)
            }
        }

    }

    private fun observeProgressbar() {
        // True swaps the content for a shimmering skeleton, and false does the reverse and stops
        // the shimmer so it does not keep animating while hidden.
        sharedRepository.showProgress.observe(this) { showProgress ->
            if (!showProgress) {
                findViewById<RelativeLayout>(R.id.challenge_detail_view).visibility = View.VISIBLE
                findViewById<SkeletonLayout>(R.id.challenge_detail_skeleton).visibility = View.GONE
                findViewById<SkeletonLayout>(R.id.challenge_detail_skeleton).stopShimmer()
            } else {
                findViewById<RelativeLayout>(R.id.challenge_detail_view).visibility = View.GONE
                findViewById<SkeletonLayout>(R.id.challenge_detail_skeleton).visibility = View.VISIBLE
                findViewById<SkeletonLayout>(R.id.challenge_detail_skeleton).startShimmer()
            }
        }
    }

    private fun setUpToolbar() {
        val toolbar: Toolbar? = findViewById(R.id.alwayson_custom_toolbar)
        // The layout must contain this toolbar, or the non-null assertion throws at startup.
        toolbar!!.navigationIcon = ContextCompat.getDrawable(this, R.drawable.arrow_left_disabled)
        toolbar.setNavigationOnClickListener { view: View? -> finish() }
    }

    private fun setUpTabLayout() {
        tablayout = findViewById(R.id.challenge_detail_tab_layout)
        viewPager = findViewById(R.id.challenge_detail_viewpager)

        // The selected tab's label is bolded and the unselected one's is reset; each rebuilds the
        // styling from the label's plain string.
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.text = TextHandler.getBoldText(tab.text.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.text = TextHandler.getNormalText(tab.text.toString())
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The adapter has to exist before TabLayoutMediator.attach, which throws when the
        // ViewPager2 has no adapter.
        setActiveChallengeTabAdapter()

        // The mediator runs this block for each page position to title the tab; swiping is turned
        // off so pages change only by tapping a tab.
        TabLayoutMediator(tablayout, viewPager) { tab, position ->
            tab.text = getTabTitle(position)
            viewPager.isUserInputEnabled = false
        }.attach()
    }

    /**
     * To set active challenge tab adapter
     */
    open fun setActiveChallengeTabAdapter() {
        // Overridable so a subclass can supply a different pager adapter; viewPager is already
        // assigned when this is called.
        viewPager.adapter = ChallengeDetailTabPagerAdapter(this, false)
    }

    private fun observeChallengeDetail() {
        // A team challenge whose terms are not accepted, and which is not completed, goes to the
        // terms screen instead of being shown. After an OK result, onResume fetches again and the
        // new emission is checked once more.
        sharedRepository.sharedChallengeDetails.observe(this) { challenge ->
            if (challenge.isTeamChallenge && !challenge.isTeamChallengeTOSAccepted && !sharedRepository.isCompletedChallenge) {
                // The instance id is stored on ChallengesUtility before launching so the terms
                // screen flow can read it.
                ChallengesUtility.challengeInstanceId = challenge.instanceId
                val intent = Intent(this, ActivityTermsOfService::class.java).apply {
                    putExtra("isNavigationFromInactiveChallenge", false)
                    putExtra("extraTosType", "teamChallenge")
                }
                tosResultLauncher.launch(intent)
            } else {
                updateUI(challenge)
            }
        }
    }

    private fun observeShowAPIFailure() {
        // Every emission shows the same generic server error toast; the emitted value itself is
        // ignored.
        activeChallengeDetailViewModel?.showAPIFailureError?.observe(this) {
            LoginUtility().displayCustomErrorToast(
                this,
                getString(R.string.txt_hmm),
                getString(R.string.txt_internal_server_error)
            )
        }
    }

    /**
     * To update challenge details on UI
     */
    protected fun updateUI(challenge: Challenge?) {
        // Views are looked up on every call, and the click listener below is replaced each time,
        // so each refresh binds the newest challenge.
        val challengeTitle: TextView = findViewById(R.id.challenge_title)
        val challengeShortDescription: TextView = findViewById(R.id.challenge_short_description)
        val challengeViewDetails: TextView = findViewById(R.id.challenge_view_details_link)
        shareChallengeImage = findViewById(R.id.share_challenge)

        challengeViewDetails.text =
            ESUtility.getUnderlinedText(getString(R.string.text_view_challenge_details))
        // Building the bottom sheet is wrapped in try/catch. A null challenge makes the non-null
        // assertion throw, which only logs and opens nothing.
        challengeViewDetails.setOnClickListener {
            val args = Bundle()
            try {
                val bottomSheetContentFragment = BottomSheetContentFragment()
                args.putString("Content", challenge?.description)
                args.putString("TITLE", getChallengeDetailsText(challenge!!))
                args.putBoolean("view_tos", challenge.isTeamChallenge)
                bottomSheetContentFragment.arguments = args
                bottomSheetContentFragment.show(
                    supportFragmentManager, bottomSheetContentFragment.tag
                )
            } catch (e: Exception) {
                AlwaysOnLogger.logError("TAG", "Exception while opening BottomSheet")
            }
        }

        // Runs even for a null challenge, in which case the incentives block is hidden.
        updateIncentives(challenge)
        challengeTitle.text = challenge?.title
        challengeShortDescription.text = challenge?.shortDescription
        updateDaysProgress(challenge)
        // The rule-based note is only ever shown here, never hidden again by this method.
        if (challenge?.isRuleBasedChallenge == true) {
            showNote()
        }
        handleSoftCompletionNote(challenge)
        handleQuitChallengeCTA(challenge)
        // The toolbar title, share menu and device check need a non-null challenge; the share icon
        // is wired only for non-team challenges.
        challenge?.let {
            handleToolbarTitle(it)
            if (!challenge.isTeamChallenge) {
                updateChallengeShareMenu(challenge)
            }
            // Devices are fetched only for a tracked (not manual) challenge opened from the
            // inactive list, and the flag is cleared so this happens once.
            if (!ESTRMTrackerUtility.isManualChallenge(challenge.trackerSourceType) && isNavigationFromInactiveChallenge) {
                activeChallengeDetailViewModel?.fetchDevices()
                isNavigationFromInactiveChallenge = false
            }

        }
    }

    private fun handleToolbarTitle(challenge: Challenge) {
        val customToolbarTitle =
            findViewById<TextView>(R.id.custom_toolbar_text_view_title)
        // The personal check comes first; a challenge that is neither personal nor team gets the
        // custom corporate header.
        if (challenge.isPersonalChallenge) {
            customToolbarTitle.text = getString(R.string.txt_personal_challenges)
        } else if (challenge.isTeamChallenge) {
            customToolbarTitle.text =
                getString(R.string.team_challenge)
        } else {
            // Custom corporate challenge header title
            customToolbarTitle.text =
                ChallengesUtility.getCustomCorporateChallengesHeaderTitle(this)
        }
    }

    @VisibleForTesting
    open fun updateIncentives(challenge: Challenge?, stage: Stage = Stage.DEFAULT) {
        val incentivesLayout = findViewById<View>(R.id.incentives)
        // The incentives include may be absent from a layout, so binding happens only when the
        // view is found.
        val viewBinding = incentivesLayout?.let { IncentiveLayoutBinding.bind(it) }

        // Shown only when the incentive feature is on and a challenge exists; otherwise the block
        // is hidden.
        if (IncentiveUtility.isIncentiveEnabled() && challenge != null) {
            viewBinding?.let {
                incentiveViewUtils.displayIncentive(it, challenge.incentive, stage) {
                    incentiveViewUtils.navigateToRewards(this)
                }

            }
        } else {
            viewBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * Overridable. Shows the ended note only once the current date is after the challenge end
     * date; otherwise the note's visibility is left as it is.
     */
    open fun handleSoftCompletionNote(challenge: Challenge?) {
        val endDate = challenge?.endDate
        val softCompletionDate = challenge?.softCompletionDate
        val incentiveDate = challenge?.incentiveDistributionDate
        val inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val outputFormat = "MM/dd/yyyy"

        if (AlwaysOnDates().currentDateInDateFormat.after(
                ChallengesUtility().getChallengeEndDate(endDate)
            )
        ) {
            val softCompletionNote: TextView = findViewById(R.id.text_soft_completion_note)
            // The soft completion timestamp is reformatted from the ISO-like input pattern to
            // month/day/year for display.
            val displayedSoftCompletionDate = AlwaysOnDates().displayDate(
                this,
                inputFormat,
                outputFormat,
                softCompletionDate
            )
            val softCompletionDateMessage = getString(
                R.string.text_soft_completion_note,
                displayedSoftCompletionDate
            )
            val distributionDate = ChallengesUtility().getChallengeHardCompletionDate(
                this, incentiveDate, outputFormat
            )
            // The distribution sentence is appended, with a space, only when a hard completion
            // date could be produced.
            val message: String = if (distributionDate != null) {
                softCompletionDateMessage + " " + getString(
                    R.string.txt_incentive_distribution_will_be_on,
                    distributionDate
                )
            } else {
                softCompletionDateMessage
            }
            // Combines a bold heading with the message body in one label.
            softCompletionNote.text = TextHandler.getBoldText(
                getString(R.string.text_challenge_ended), message
            )
            softCompletionNote.visibility = View.VISIBLE
        }
    }

    private fun observeConnectionSharedStatus() {
        // Writes the new status onto the view model's current challenge, then confirms it with a
        // toast. A status matching none of the three cases gets no toast.
        activeChallengeDetailViewModel?.let { activeChallengeDetailViewModel ->
            activeChallengeDetailViewModel.sharedStatusUpdate?.observe(this) { sharedStatus ->
                activeChallengeDetailViewModel.challengeDetail?.value?.sharedWithConnectionStatus =
                    sharedStatus
                // Statuses are plain integers, so they are matched against the enum ordinals.
                when (sharedStatus) {
                    Connection.ConnectionStatusId.NO_CONNECTION.ordinal -> {
                        LoginUtility().displayCustomSuccessToast(
                            this,
                            getString(R.string.txt_success),
                            getString(R.string.connections_feature_visibility_only_you)
                        )
                    }
                    Connection.ConnectionStatusId.INNER_CIRCLE.ordinal -> {
                        LoginUtility().displayCustomSuccessToast(
                            this,
                            getString(R.string.txt_success),
                            getString(R.string.connections_feature_visibility_inner_circle)
                        )
                    }
                    Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal -> {
                        LoginUtility().displayCustomSuccessToast(
                            this,
                            getString(R.string.txt_success),
                            getString(R.string.connections_feature_visibility_outer_circle)
                        )
                    }
                }
            }
        }
    }

    private fun updateChallengeShareMenu(challenge: Challenge) {
        // The share icon's visibility follows the connections feature flag.
        val isMyConnectionsEnabled = ConnectionsUtility.isConnectionsEnabled()
        if (isMyConnectionsEnabled) {
            shareChallengeImage.visibility = View.VISIBLE
        } else {
            shareChallengeImage.visibility = View.GONE
        }

        shareChallengeImage.setOnClickListener {
            // Without HIPAA acceptance, the terms screen of type "hipaa" opens with no result
            // handling; the menu only appears on a later tap after acceptance.
            if (ConnectionsUtility.isHIPAAAccepted()) {
                showShareMenu(challenge)
            } else {
                Intent(this, ActivityTermsOfService::class.java).apply {
                    putExtra("extraTosType", "hipaa")
                }.also { startActivity(it) }
            }
        }
    }

    private fun showShareMenu(challenge: Challenge?) {
        val wrapper = ContextThemeWrapper(this, R.style.MyPopupTheme)
        // The popup is anchored to the share icon and opens toward its top end, using the themed
        // wrapper for styling.
        val popupMenu = PopupMenu(wrapper, shareChallengeImage, Gravity.TOP or Gravity.END, 0, R.style.MyPopupTheme)
        popupMenu.inflate(R.menu.menu_feature_share_options)
        // Each option checks itself and posts its status ordinal for the challenge guid; the
        // confirmation arrives through observeConnectionSharedStatus. Unknown items return false,
        // so they are not consumed.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_feature_share_only_me -> {
                    item.isChecked = true
                    challenge?.guid?.let { activeChallengeDetailViewModel?.postSharedStatus(it, Connection.ConnectionStatusId.NO_CONNECTION.ordinal) }
                    true
                }
                R.id.menu_feature_share_outer_circle -> {
                    item.isChecked = true
                    challenge?.guid?.let { activeChallengeDetailViewModel?.postSharedStatus(it, Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal) }
                    true
                }
                R.id.menu_feature_share_inner_circle -> {
                    item.isChecked = true
                    challenge?.guid?.let { activeChallengeDetailViewModel?.postSharedStatus(it, Connection.ConnectionStatusId.INNER_CIRCLE.ordinal) }
                    true
                }
                else -> false
            }
        }

        // find current selection
        when(challenge?.sharedWithConnectionStatus) {
            Connection.ConnectionStatusId.NO_CONNECTION.ordinal -> {
                popupMenu.menu.findItem(R.id.menu_feature_share_only_me).isChecked = true
            }
            Connection.ConnectionStatusId.INNER_CIRCLE.ordinal -> {
                popupMenu.menu.findItem(R.id.menu_feature_share_inner_circle).isChecked = true
            }
            Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal -> {
                popupMenu.menu.findItem(R.id.menu_feature_share_outer_circle).isChecked = true
            }
        }
        popupMenu.show()
    }

    /**
     * To display challenge completion date on bottom sheet content
     */
    private fun getChallengeDetailsText(challenge: Challenge): String {
        // Returns only the title when there is no distribution date or the challenge is completed.
        // Otherwise it returns the title, a blank line and the distribution sentence.
        val date = ChallengesUtility().getChallengeHardCompletionDate(
            this, challenge.incentiveDistributionDate
        )
        if (date.isNullOrEmpty()
            || activeChallengeDetailViewModel!!.sharedRepository.isCompletedChallenge
        ) return challenge.title!!
        return challenge.title + "\n\n" + getString(
            R.string.txt_incentive_distribution_on,
            date
        )
    }

    /**
     * Displays Quit Challenge text
     * @param challenge Active Challenge Object
     */
    @VisibleForTesting
    open fun handleQuitChallengeCTA(challenge: Challenge?) {
        // Tapping quit zeroes ChallengesCache.validUntil before starting the leave flow for a
        // non-null challenge.
        val quitChallengeTextView: TextView = findViewById(R.id.quit_challenge_cta)
        quitChallengeTextView.setOnClickListener {
            ChallengesCache.validUntil = 0
            challenge?.let { handleQuitChallenge(it) }
        }
        // Quit stays visible for personal challenges at all times and for other challenges only
        // before their end date.
        if (challenge?.isPersonalChallenge == true ||
            AlwaysOnDates().currentDateInDateFormat.before(
                ChallengesUtility().getChallengeEndDate(challenge?.endDate)
            )
        ) {
            quitChallengeTextView.visibility = View.VISIBLE
        } else {
            quitChallengeTextView.visibility = View.GONE
        }
    }

    @VisibleForTesting
    open fun showNote() {
        val disclaimerNote: TextView = findViewById(R.id.text_note)
        disclaimerNote.visibility = View.VISIBLE
        disclaimerNote.text = TextHandler.getBoldText(
            getString(R.string.text_note),
            getString(R.string.text_challenge_complete_note)
        )
    }

    private fun updateDaysProgress(challenge: Challenge?) {
        // A null challenge returns early and leaves the progress views unchanged.
        challenge ?: return
        val currentProgressDayCount: TextView = findViewById(R.id.day_progress_text)
        val challengeStartDate: TextView = findViewById(R.id.challenge_start_date_text)
        val daysProgressBar: ProgressBar = findViewById(R.id.day_progress_indicator)

        // Both numbers come from ChallengesUtility; for example, day 3 of a 30-day challenge fills
        // the label with 3 and 30, and the bar with progress 3 of max 30.
        currentProgressDayCount.text = getString(
            R.string.txt_day_status,
            ChallengesUtility().getCurrentDayInChallenge(challenge).toString(),
            ChallengesUtility().getTotalDurationOfChallenge(challenge).toString()
        )
        daysProgressBar.progress =
            ChallengesUtility().getCurrentDayInChallenge(challenge)
        daysProgressBar.max =
            ChallengesUtility().getTotalDurationOfChallenge(challenge)

        challengeStartDate.text = getString(
            R.string.text_challenge_started,
            AlwaysOnDates().displayDate(
                this,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMM dd, yyyy",
                challenge.startDate
            )
        )

        // On the challenge's last day, the app review manager is flagged for a program review.
        if (ChallengesUtility().isLastDayOfChallenge(challenge)) {
            AppReviewManager(this).programReview = true
        }
    }

    override fun onResume() {
        // Refetches on every resume, including the return from the terms screen, so the detail
        // stays current.
        super.onResume()
        invokeAPI()
    }

    /**
     * To invoke challenge detail api
     */
    open fun invokeAPI() {
        // When there is no view model, the safe call skips the call and its arguments, so the
        // uninitialized challengeGuid is never read.
        activeChallengeDetailViewModel?.fetchChallengeDetails("", challengeGuid)
    }

    private fun getTabTitle(position: Int): String? {
        // Position 1 is the statistics tab; every other position, including 0, is the progress
        // tracking tab.
        return when (position) {
            1 -> getString(R.string.text_tab_statistics)
            else -> getString(R.string.text_tab_track_progress)
        }
    }

    /**
     * Personal challenges use the personal leave flow, and all others show the group leave dialog.
     */
    open fun handleQuitChallenge(challenge: Challenge) {
        if (challenge.isPersonalChallenge) {
            LeaveChallengeDetailView().handleLeaveChallengeClick(this, challenge)
        } else {
            AlertDialogLeaveGroupChallenge().showLeaveChallengeDialog(
                this, challenge
            )
        }
    }
}
