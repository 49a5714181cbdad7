/*
 * Observes the challenge details in the detail activity's shared repository and redraws the
 * statistics on each non-null emission. A challenge counts as tracked when the repository flag is
 * set or the challenge has a non-empty data value. That choice decides between the statistics
 * group and the no-activity views. The switch-tab link moves the activity's
 * challenge_detail_viewpager to its first page.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.FragmentChallengeStatisticsBinding
import com.drasatia.alwayson.engagement_stream.models.Challenge

/**
 * Statistics tab of a personal challenge: the member's standing among the participants, the total
 * tracked so far against the target, and the goal progress; or a note to start tracking.
 */
class ActiveChallengeStatisticsFragment : Fragment() {
    private var _binding: FragmentChallengeStatisticsBinding? = null
    private val binding get() = _binding!!
    private val detailActivity get() = requireActivity() as ActivePersonalChallengeDetailActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtSwitchTab.setOnClickListener {
            // The pager is looked up in the activity, and the safe call does nothing if it is
            // absent.
            requireActivity().findViewById<ViewPager2>(R.id.challenge_detail_viewpager)?.currentItem = 0
        }
        detailActivity.sharedRepository.sharedChallengeDetails.observe(viewLifecycleOwner) { challenge ->
            challenge?.let { showStatistics(it) }
        }
    }

    private fun showStatistics(challenge: Challenge) {
        val tracked = detailActivity.sharedRepository.hasTracked || !challenge.dataValue.isNullOrEmpty()
        binding.noActivitiesGroup.visibility = if (tracked) View.GONE else View.VISIBLE
        binding.txtNoActivitiesYet.visibility = if (tracked) View.GONE else View.VISIBLE
        binding.trackingInfoGroup.visibility = if (tracked) View.VISIBLE else View.GONE
        // The name and avatar come from the global profile, not from the challenge.
        binding.challengeUserName.text = AlwaysOnConstants.myProfile.display_name
        AlwaysOnUtilities.setImageFromURL(AlwaysOnConstants.myProfile.avatar_url, binding.challengeUserAvatar)
        // Fallbacks for missing fields: the standing shows "-", the total shows "0", and the
        // target and unit show empty.
        binding.challengeUserRank.text = challenge.standing ?: "-"
        binding.challengeTotalRank.text = challenge.totalParticipants.toString()
        binding.challengePersonalTotal.text = challenge.dataValue ?: "0"
        binding.challengeTargetValue.text = challenge.targetDataValue ?: ""
        binding.challengeTrackerUnit.text = challenge.unitDisplayName ?: ""
        // A missing percent shows "0%". The bar's max is fixed at 100, so 45 fills 45 of 100, and
        // the progress bar holds a value over 100 at its max.
        val percent = challenge.goalProgressPercent ?: 0
        binding.challengeGoalPercent.text = "$percent%"
        binding.challengeGoalProgressBar.max = 100
        binding.challengeGoalProgressBar.progress = percent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ActiveChallengeStatisticsFragment()
    }
}
