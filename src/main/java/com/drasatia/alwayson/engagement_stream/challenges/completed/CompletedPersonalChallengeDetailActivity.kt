/*
 * Shows a finished personal challenge by reusing the active personal challenge screen and
 * overriding its hooks. onCreate reads the challenge id and the parcelled Challenge from the
 * launch extras. It builds the view model only when that id is non-empty, and every later call
 * goes through that nullable view model. invokeAPI fetches the completed details, and
 * handleSoftCompletionNote adds a "join again" link that calls joinChallenge. observeJoinChallenge
 * handles that join's response by opening the active screen for the returned challenge id.
 */
package com.drasatia.alwayson.engagement_stream.challenges.completed

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveChallengeDetailViewModel
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveChallengeDetailViewModelFactory
import com.drasatia.alwayson.engagement_stream.challenges.active.ActivePersonalChallengeDetailActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.utility.Stage
import com.drasatia.alwayson.login.LoginUtility

class CompletedPersonalChallengeDetailActivity : ActivePersonalChallengeDetailActivity() {

    /**
     * Stays null unless the extras carry a non-empty challengeId, so every use is a safe call that
     * does nothing without it.
     */
    private var completedPersonalChallengeDetailViewModel: ActiveChallengeDetailViewModel? = null
    /**
     * Keeps its empty default when the extra is missing or empty; otherwise holds the id sent to
     * fetchCompletedChallengeDetails.
     */
    private var challengeId: String? = ""
    /**
     * Read from the "challenge" extra and forwarded with the id to the completed-details fetch.
     */
    private var challenge: Challenge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentExtras = intent?.extras
        intentExtras?.let { extras ->
            extras.getString("challengeId")?.run {
                // An empty id is rejected before anything is stored, leaving all three fields at
                // their defaults.
                if(isNotEmpty()) {
                    challengeId = extras.getString("challengeId")
                    challenge = extras.getParcelable("challenge")
                    completedPersonalChallengeDetailViewModel =
                        ViewModelProvider(
                            this@CompletedPersonalChallengeDetailActivity,
                            ActiveChallengeDetailViewModelFactory(
                                application, sharedRepository
                            )
                        )[ActiveChallengeDetailViewModel::class.java]
                }
            }
        }
        // Runs even when no view model was built, in which case it registers no observer.
        observeJoinChallenge()
    }

    private fun observeJoinChallenge() {
        completedPersonalChallengeDetailViewModel?.let {
            // Fires on each join response, triggered by the "join again" link built in
            // handleSoftCompletionNote.
            it.joinChallengeResponse?.observe(this@CompletedPersonalChallengeDetailActivity) {
                if (it.isNotBlank()) {
                    // The response is taken as the new challenge id with any double quotes
                    // stripped, so a quoted abc becomes abc; this local shadows the field.
                    val challengeId = it.replace("\"", "")
                    LoginUtility().displayCustomSuccessToast(
                        this@CompletedPersonalChallengeDetailActivity,
                        getString(R.string.txt_great),
                        String.format(
                            getString(R.string.txt_you_have_joined),
                            completedPersonalChallengeDetailViewModel?.challengeDetail?.value?.title
                        )
                    )
                    val challengeDetails = completedPersonalChallengeDetailViewModel?.challengeDetail?.value

                    // let without a safe call runs even for null details; the == true test treats
                    // null like false, so only a known personal challenge navigates.
                    challengeDetails?.isPersonalChallenge.let {
                        if (it == true) {
                            val intent = Intent(
                                this,
                                ActivePersonalChallengeDetailActivity::class.java
                            )
                            intent.putExtra("challengeId", challengeId)
                            startActivity(intent)
                            // Closing this screen after starting the active one leaves the active
                            // screen in its place.
                            finish()
                        }
                    }
                }

            }
        }
    }

    override fun updateIncentives(challenge: Challenge?, stage: Stage) {
        // Ignores the stage the caller passes and always renders incentives as completed.
        super.updateIncentives(challenge, Stage.COMPLETED)

    }

    override fun invokeAPI() {
        // The completed flag is set on the shared repository before the fetch starts.
        sharedRepository.isCompletedChallenge = true
        completedPersonalChallengeDetailViewModel?.fetchCompletedChallengeDetails(
            challengeId,
            challenge)
    }

    override fun showNote() {
        // Completed challenges hide the note instead of filling it.
        findViewById<TextView>(R.id.text_note).visibility = View.GONE
    }

    override fun handleQuitChallengeCTA(challenge: Challenge?) {
        // Quit challenge not allowed for completed challenge
        findViewById<TextView>(R.id.quit_challenge_cta).visibility = View.GONE
    }

    override fun handleSoftCompletionNote(challengeDetails: Challenge?) {
        val textView = findViewById<TextView>(R.id.text_soft_completion_note)
        val dateUtils = AlwaysOnDates()
        // Converts endDate from the yyyy-MM-dd'T'HH:mm:ss form into month/day/year text.
        val completionDate = dateUtils.displayDate(
            this,
            "yyyy-MM-dd'T'HH:mm:ss",
            "MM/dd/yyyy",
            challengeDetails?.endDate
        )
        // Only an explicit true picks the join-again wording; null details or false get the plain
        // completion note.
        val message = if (challengeDetails?.isAllowedToParticipate == true) {
            getString(R.string.text_challenge_completed_join_again, completionDate)
        } else {
            getString(R.string.text_challenge_completed_note, completionDate)
        }
        val spannableText = SpannableString(message)
        // Bolds a prefix as long as text_congratulations, which lines up with the greeting only
        // when the message starts with it.
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            getString(R.string.text_congratulations).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        if (challengeDetails?.isAllowedToParticipate == true) {
            // The range runs from the first occurrence of text_join_again to the end of its last
            // one, which is exactly the phrase when it appears once; bold, click and colour spans
            // share it.
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableText.indexOf(getString(R.string.text_join_again)),
                spannableText.lastIndexOf(getString(R.string.text_join_again)) + getString(R.string.text_join_again).length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Tapping sends the join request, and observeJoinChallenge handles the result.
            val clickableText: ClickableSpan = object : ClickableSpan() {
                override fun onClick(v: View) {
                    completedPersonalChallengeDetailViewModel?.joinChallenge()
                }
            }

            spannableText.setSpan(
                clickableText,
                spannableText.indexOf(getString(R.string.text_join_again)),
                spannableText.lastIndexOf(getString(R.string.text_join_again)) + getString(R.string.text_join_again).length,
                0
            )

            spannableText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.ui2022_primary_blue_600)),
                spannableText.indexOf(getString(R.string.text_join_again)),
                spannableText.lastIndexOf(getString(R.string.text_join_again)) + getString(R.string.text_join_again).length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

        }
        textView.setText(spannableText, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpan; without it the
        // link does not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.background =
            ContextCompat.getDrawable(this, R.drawable.background_incentive_indicator)
        textView.setTextColor(ContextCompat.getColor(this, R.color.ui2022_success_color_green_600))
        textView.visibility = View.VISIBLE
    }
}
