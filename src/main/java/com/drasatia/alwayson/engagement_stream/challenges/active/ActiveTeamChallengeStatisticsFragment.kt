/*
 * Observes the leaderboard in the detail activity's shared repository and redraws on each non-null
 * emission. The member's own team is found by teamId among the team details, and a positive team
 * total chooses the statistics over the no-tracking views. The rankings link stores the
 * leaderboard and the member's team rank and name in ChallengesUtility's static fields before it
 * opens TeamChallengeLeaderboardActivity. The intent itself carries only the measurement name.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.databinding.FragmentTeamChallengeStatisticsBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard

/**
 * Statistics tab of a team challenge: the member's team (rank among the teams, members, total)
 * and the member's own rank and total, with a link to the rankings of all teams.
 */
class ActiveTeamChallengeStatisticsFragment : Fragment() {
    private var _binding: FragmentTeamChallengeStatisticsBinding? = null
    private val binding get() = _binding!!
    private val detailActivity get() = requireActivity() as ActivePersonalChallengeDetailActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamChallengeStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtSwitchTab.setOnClickListener {
            requireActivity().findViewById<ViewPager2>(R.id.challenge_detail_viewpager)?.currentItem = 0
        }
        detailActivity.sharedRepository.leaderboardDetails.observe(viewLifecycleOwner) { leaderboard ->
            leaderboard?.let { showStatistics(it) }
        }
    }

    private fun showStatistics(leaderboard: TeamChallengeLeaderboard) {
        val utility = ChallengesUtility()
        // This is null when no team matches, and then the name shows empty and the member count
        // shows 0.
        val team = utility.getTeamLeaderboardInfo(leaderboard.teamId, leaderboard.teamLeaderboardDetails)
        // A team total of 0 or less counts as nothing tracked yet, so a total of 0 shows the
        // no-tracking views.
        val tracked = leaderboard.teamTotal > 0
        binding.noTrackingGroup.visibility = if (tracked) View.GONE else View.VISIBLE
        binding.txtNoTracking.visibility = if (tracked) View.GONE else View.VISIBLE
        binding.teamChallengeStatisticsGroup.visibility = if (tracked) View.VISIBLE else View.GONE
        binding.txtTeamName.text = team?.teamName
        // Ranks read as position over count, for example "3/12".
        binding.txtTeamRank.text = "${leaderboard.teamRank}/${leaderboard.totalTeam}"
        binding.txtTeamMemberCount.text = (team?.teamMemberDetails?.size ?: 0).toString()
        binding.txtTeamStats.text = utility.getTotalTeamTime(leaderboard).toString()
        binding.txtUserName.text = AlwaysOnConstants.myProfile.display_name
        binding.txtYourRank.text = "${leaderboard.memberRank}/${leaderboard.totalParticipant}"
        // Rounded to the nearest whole number, so 12.5 gives 13.
        binding.txtYourTotal.text = Math.round(leaderboard.personalTotal).toString()
        binding.txtLeaderboardType.text = leaderboard.measurementName
        // Set again on each emission, capturing that emission's leaderboard and team.
        binding.txtRankingsLink.setOnClickListener {
            ChallengesUtility.teamChallengeLeaderboard = leaderboard
            // Taken from the text on screen, so it matches exactly what the member saw.
            ChallengesUtility.userTeamRank = binding.txtTeamRank.text.toString()
            ChallengesUtility.userTeamName = team?.teamName
            startActivity(Intent(requireContext(), TeamChallengeLeaderboardActivity::class.java)
                .putExtra("isTimeChallenge", leaderboard.measurementName))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ActiveTeamChallengeStatisticsFragment()
    }
}
