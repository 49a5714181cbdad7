/*
 * Shows the details of a challenge the user has not started yet and sends each start attempt to
 * the right flow. onCreate builds an InActiveViewModel from the "challengeId" extra. The Compose
 * content draws ShowChallengeDetailsScreen only after the view model's currentChallenge emits a
 * non-null value. A start click branches on team, participation and the view model's string reply,
 * and leads to the team page, a leave dialog, device management or the active challenge page. Two
 * result launchers handle the returns: one retries the start, the other closes this screen. Share
 * visibility changes go out through postSharedStatus and come back through sharedStatusUpdate.
 */
package com.drasatia.alwayson.engagement_stream.challenges.inactive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Observer
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.AppReviewManager
import com.drasatia.alwayson.composeviews.ShowChallengeDetailsScreen
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.challenges.active.ActivePersonalChallengeDetailActivity
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinAvailableTeamActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.Connection
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.views.AlertDialogLeaveGroupChallenge
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService
import java.util.Date

class InActiveChallengeDetailsActivity : TimeoutActivity() {

    /**
     * Assigned in onCreate before setContent; the launcher callbacks and all click handlers read
     * it, so they depend on onCreate having run first.
     */
    private lateinit var inActiveViewModel: InActiveViewModel
    /**
     * Lazy, so the connection state is read once on first use and reused for every later start
     * attempt by this instance, including the retry after device management.
     */
    val isDeviceConnected: Boolean by lazy {
        ChallengesUtility.getChallengeDeviceConnected(this)
    }

    /**
     * Retries the start only when the result is OK and the echoed "challengeId" matches the
     * current challenge's guid, which is the value startManageDevices put in. A cancelled result
     * or another id does nothing.
     */
    private val intentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.extras?.getString("challengeId") == inActiveViewModel.currentChallenge.value?.guid) {
            inActiveViewModel.currentChallenge.value?.let {
                inActiveViewModel.startChallenge(it, isDeviceConnected)
            }
        }
    }
    /**
     * Any OK result from the team page closes this screen; any other result leaves it open.
     */
    private var joinOrCreateTeamResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, which is still handed to the view model and later
        // to postSharedStatus.
        val challengeId = intent.extras?.getString("challengeId") ?: ""
        window.statusBarColor = Color.White.toArgb()
        inActiveViewModel = InActiveViewModel(this, challengeId)
        AlwaysOnUtilities().setLocale(this)
        setContent {
            val currentChallenge = remember {
                mutableStateOf<Challenge?>(null)
            }
            val showChallengeDetails = remember {
                mutableStateOf(false)
            }
            // The observer is remembered so recompositions don't register it again
            val challengeObserver = remember {
                Observer<Challenge?> {
                    if (it != null) {
                        currentChallenge.value = it
                        showChallengeDetails.value = true
                    }
                }
            }
            // This runs on every recomposition, but LiveData ignores a second observe call with
            // the same owner and the same observer instance, so only one registration exists.
            inActiveViewModel.currentChallenge.observe(this, challengeObserver)
            // remember makes this run once for the composition rather than on each recomposition,
            // so sharedStatusUpdate gets a single observer and each update shows one toast.
            remember { observeConnectionSharedStatus() }
            if (showChallengeDetails.value) {
                // This cannot be null here, because the flag is only set to true inside the
                // observer, right after currentChallenge receives a non-null value.
                currentChallenge.value!!.let { challenge ->
                    ShowChallengeDetailsScreen(
                        challenge = challenge,
                        incentiveClick = {
                            if (it) {
                                // The incentives page opens only when the callback reports true; a
                                // false value is ignored.
                                startActivity(
                                    Intent(
                                        this,
                                        FanButtonContentActivity::class.java
                                    ).putExtra("selectedItem", "Incentives")
                                )
                            }
                        },
                        backArrowClick = { finish() },
                        startChallengeClick = { onStartChallengeClick(it) },
                        shareConnectionStatusCallback = { visibilityStatus ->
                            onShareMenuClick(visibilityStatus, challengeId)
                        },
                        navigateProgramSummary = {
                            IncentiveUtility().navigateToRewardsDetailPageWithEligibleActivity(
                                this, it.incentiveTypeName
                            )
                        }
                    )
                }
            }
        }
    }

    private fun onStartChallengeClick(challenge: Challenge) {
        // Zeroed before any branch, so the cache timestamp is reset whichever path the click
        // takes.
        ChallengesCache.validUntil = 0
        // The team check comes first, so a team challenge goes to the team page even if
        // isParticipating is true.
        if (challenge.isTeamChallenge) {
            navigateToJoinOrCreateTeamPage(challenge)
        } else if (challenge.isParticipating) {
            // A non-team challenge the user already takes part in shows the leave dialog instead
            // of starting again.
            AlertDialogLeaveGroupChallenge().showLeaveChallengeDialog(this, challenge)
        } else {
            AppReviewManager(this).programReview = true
            // Compares the string form of challengeType with the corporate constant. The result is
            // used only as the isGroupChallenge extra for device management.
            val groupChallenge = challenge.challengeType.toString() == ChallengesUtility.CORPORATE_CHALLENGE_TYPE
            // Each click observes the LiveData that startChallenge returns. Null replies are
            // skipped. "StartManageDevice" and "Exception" are control words, and any other reply
            // counts as success and carries an id.
            inActiveViewModel.startChallenge(challenge, isDeviceConnected).observe(this) {
                if (it != null) {
                    when (it) {
                        "StartManageDevice" -> {
                            startManageDevices(
                                challenge.trackerSourceType,
                                challenge.guid,
                                groupChallenge
                            )
                        }
                        "Exception" -> {
                            LoginUtility().displayCustomErrorDialog(
                                this,
                                getString(R.string.txt_sorry),
                                getString(R.string.txt_internal_server_error)
                            )
                        }
                        else -> {
                            showToastMessage(R.string.txt_you_have_joined, challenge.title)
                            val challengeStartDate =
                                ChallengesUtility().getChallengeStartDate(challenge.startDate)
                            // Strips every quote character and the surrounding whitespace; for
                            // example, a reply of "\"abc\" " becomes abc.
                            val uniqueId = it.replace("\"", "").trim()
                            if (uniqueId.isNotEmpty()) {
                                startActiveChallengeDetailActivity(
                                    uniqueId,
                                    challenge.trackerGuid,
                                    ESTRMTrackerUtility.isDeviceChallenge(challenge.trackerSourceType),
                                    challengeStartDate,
                                    isDeviceConnected
                                )
                            } else {
                                // When nothing is left after stripping, for example when the reply
                                // is only two quote characters, the challenge's own guid is used
                                // instead.
                                startActiveChallengeDetailActivity(
                                    challenge.guid,
                                    challenge.trackerGuid,
                                    ESTRMTrackerUtility.isDeviceChallenge(challenge.trackerSourceType),
                                    challengeStartDate,
                                    isDeviceConnected
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to this instance closes the screen rather than loading the new
        // challenge id.
        finish()
    }

    private fun onShareMenuClick(status: Int, challengeId: String) {
        // -1 posts nothing and opens the terms of service with type "hipaa" instead. Any other
        // value is sent as it is.
        if (status != -1) {
            inActiveViewModel.postSharedStatus(challengeId, status)
        } else {
            val tosIntent = Intent(this, ActivityTermsOfService::class.java)
            tosIntent.putExtra("extraTosType", "hipaa")
            startActivity(tosIntent)
        }
    }

    private fun observeConnectionSharedStatus() {
        inActiveViewModel.sharedStatusUpdate.observe(this) {
            // The status is written onto the challenge object that currentChallenge holds; the
            // LiveData is not set again, so its observers are not called.
            inActiveViewModel.currentChallenge.value?.sharedWithConnectionStatus = it
            // Values are matched against enum ordinals. A value matching none of the three still
            // updates the field but shows no toast.
            when (it) {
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

    private fun navigateToJoinOrCreateTeamPage(selectedChallenge: Challenge) {
        // The launched intent carries no extras; the selected challenge is written to shared
        // preferences before the launch.
        ChallengesUtility().storeSelectedChallengeToSharedPreferences(this, selectedChallenge)
        val intent = Intent(this@InActiveChallengeDetailsActivity, JoinAvailableTeamActivity::class.java)
        joinOrCreateTeamResultLauncher.launch(intent)
    }

    private fun startManageDevices(
        trackerSourceType: Int,
        challengeId: String,
        isGroupChallenge: Boolean
    ) {
        val intent = Intent(this, FanButtonContentActivity::class.java)
        intent.putExtra("selectedItem", "DeviceManagement")
        intent.putExtra("challengeTrackerSourceType", trackerSourceType)
        // The result launcher compares the "challengeId" extra that comes back with the current
        // guid to decide whether to retry.
        intent.putExtra("challengeId", challengeId)
        intent.putExtra("isGroupChallenge", isGroupChallenge)
        intentResultLauncher.launch(intent)
    }

    private fun startActiveChallengeDetailActivity(
        challengeId: String,
        trackerGuid: String,
        isDeviceChallenge: Boolean,
        challengeStartDate: Date,
        isDeviceConnected: Boolean
    ) {
        val currentDate = AlwaysOnDates().currentDateInDateFormat
        // A start date on or before today opens the active page. A future date opens nothing; for
        // example, a challenge starting tomorrow just closes this screen after the join toast.
        if (challengeStartDate <= currentDate) {
            val intent = Intent(this, ActivePersonalChallengeDetailActivity::class.java)
            intent.putExtra("challengeId", challengeId)
            intent.putExtra("challengeTrackerGUID", trackerGuid)
            intent.putExtra("isDeviceChallenge", isDeviceChallenge)
            intent.putExtra("isDeviceConnected", isDeviceConnected)
            intent.putExtra("isNavigationFromInactiveChallenge", true)
            startActivity(intent)
        }
        // Runs in both cases, so this screen never stays open after a successful join.
        finish()
    }

    private fun showToastMessage(id: Int, challengeName: String) {
        // The string resource must hold a format specifier that takes challengeName. String.format
        // uses the default locale here.
        LoginUtility().displayCustomSuccessToast(
            this@InActiveChallengeDetailsActivity,
            getString(
                R.string.txt_success
            ), String.format(getString(id), challengeName)
        )
    }
}
