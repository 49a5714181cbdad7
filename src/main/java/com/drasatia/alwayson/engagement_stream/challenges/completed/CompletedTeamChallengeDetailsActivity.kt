/*
 * Shows a finished team challenge on the active team challenge screen and replaces its data fetch
 * and completion note. onCreate builds a TeamChallengeViewModel only when the launch extras hold a
 * non-empty challengeId. invokeAPI then flags the shared repository as completed and fetches
 * details for that id. handleSoftCompletionNote renders the completion message with a "join again"
 * link that calls joinChallenge on the same view model.
 */
package com.drasatia.alwayson.engagement_stream.challenges.completed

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
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveChallengeDetailViewModelFactory
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamChallengeViewModel
import com.drasatia.alwayson.engagement_stream.models.Challenge

class CompletedTeamChallengeDetailsActivity : ActiveTeamChallengeDetailsActivity() {
    /**
     * Null unless a non-empty challengeId arrived; the fetch and the join link then do nothing.
     */
    private var completedTeamChallengeViewModel: TeamChallengeViewModel? = null
    private var challengeId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle and an empty id both skip setup, leaving challengeId at its empty
        // default.
        if(intent.extras != null && intent.extras?.getString("challengeId")?.isNotEmpty() == true) {
            challengeId = intent.extras?.getString("challengeId")
            // The team view model comes from the same factory and shared repository that the
            // active challenge screens use.
            completedTeamChallengeViewModel = ViewModelProvider(
                this, ActiveChallengeDetailViewModelFactory(
                    application,
                    sharedRepository
                )
            )[TeamChallengeViewModel::class.java]
        }
    }

    override fun invokeAPI() {
        sharedRepository.isCompletedChallenge = true
        // Only the id is passed; this screen reads no parcelled Challenge from its extras.
        completedTeamChallengeViewModel?.fetchCompletedChallengeDetails(challengeId)
    }

    override fun handleSoftCompletionNote(challengeDetails: Challenge?) {
        val textView = findViewById<TextView>(R.id.text_soft_completion_note)
        val dateUtils = AlwaysOnDates()
        val completionDate = dateUtils.displayDate(
            this,
            "yyyy-MM-dd'T'HH:mm:ss",
            "MM/dd/yyyy",
            challengeDetails?.endDate
        )
        // Null details or a false flag fall back to the plain completion wording.
        val message = if (challengeDetails?.isAllowedToParticipate == true) {
            getString(R.string.text_challenge_completed_join_again, completionDate)
        } else {
            getString(R.string.text_challenge_completed_note, completionDate)
        }
        val spannableText = SpannableString(message)
        // Bolds as many leading characters as text_congratulations has, matching the greeting only
        // when the message starts with it.
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            getString(R.string.text_congratulations).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        if (challengeDetails?.isAllowedToParticipate == true) {
            // The range spans from the first occurrence of text_join_again to the end of its last
            // one; the click and colour spans reuse it.
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableText.indexOf(getString(R.string.text_join_again)),
                spannableText.lastIndexOf(getString(R.string.text_join_again)) + getString(R.string.text_join_again).length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val clickableText: ClickableSpan = object : ClickableSpan() {
                override fun onClick(v: View) {
                    // Sends the join request; this class registers no observer for its result.
                    completedTeamChallengeViewModel?.joinChallenge()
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
        // Required so taps reach the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.background =
            ContextCompat.getDrawable(this, R.drawable.background_incentive_indicator)
        textView.setTextColor(ContextCompat.getColor(this, R.color.ui2022_success_color_green_600))
        textView.visibility = View.VISIBLE
    }
}
