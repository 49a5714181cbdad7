/*
 * Builds the dashboard: a horizontal row of featured cards above a pager of three tabs titled
 * through TabLayoutMediator, opened at the tab saved in ChallengesCache. The view model is scoped
 * to this fragment and reloads through loadData on every resume. Its streams toggle the skeleton,
 * fill the featured row and raise an error toast. When the arguments name a challenge guid, its
 * stream also opens that challenge once the full list contains it.
 */
package com.drasatia.alwayson.engagement_stream.challenges.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentChallengeDashboardBinding
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.navigate
import com.drasatia.alwayson.login.LoginUtility

/**
 * Challenges section of the home screen: the featured (group) challenge cards above the personal,
 * in-progress and completed tabs. The tab pages share this fragment's view model.
 */
class ChallengesDashboardFragment : Fragment() {
    private var _binding: FragmentChallengeDashboardBinding? = null
    private val binding get() = _binding!!
    private val viewModel: ChallengeDashboardViewModel by lazy {
        ViewModelProvider(this).get(ChallengeDashboardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.featuredChallengesRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.viewPager.adapter = ChallengeDashboardPagerAdapter(this)
        binding.challengeTabLayout.addOnTabSelectedListener(ChallengesDashboardTabListener())
        // The mediator attaches after the adapter is set. Positions 1 and 2 have their own titles,
        // and every other position, 0 included, gets the personal title.
        TabLayoutMediator(binding.challengeTabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    1 -> R.string.txt_active_challenges
                    2 -> R.string.txt_completed_challenges
                    else -> R.string.txt_personal_challenges
                }
            )
        }.attach()
        // Restores the saved tab without the scroll animation.
        binding.viewPager.setCurrentItem(ChallengesCache.challengesCurrentTab, false)

        viewModel.getShowProgressBar().observe(viewLifecycleOwner, ChallengesDashboardObserver { show ->
            binding.challengeBaseSkeleton.visibility = if (show) View.VISIBLE else View.GONE
            // The skeleton and the content swap, so one is hidden whenever the other shows.
            binding.challengesBaseLayout.visibility = if (show) View.GONE else View.VISIBLE
            if (show) binding.challengeBaseSkeleton.startShimmer() else binding.challengeBaseSkeleton.stopShimmer()
        })
        viewModel.getFeaturedChallengesList().observe(viewLifecycleOwner, ChallengesDashboardObserver { list ->
            val visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            binding.featuredChallengeTitle.visibility = visibility
            binding.featuredChallengesBorder.visibility = visibility
            binding.featuredChallengesRecyclerView.visibility = visibility
            binding.featuredChallengesRecyclerView.adapter = FeaturedChallengesAdapter(requireContext(), list)
        })
        // a card or an in-progress activity that names a challenge ("extraChallengeGuid") opens it once it is loaded
        viewModel.getAllChallengesList().observe(viewLifecycleOwner, ChallengesDashboardObserver { list ->
            val challenge = list.firstOrNull { it.guid == arguments?.getString(ESUtility.EXTRA_CHALLENGE_GUID) } ?: return@ChallengesDashboardObserver
            // The guid is removed once matched, so later emissions of the list, such as after a
            // reload on resume, do not open the challenge again.
            arguments?.remove(ESUtility.EXTRA_CHALLENGE_GUID)
            challenge.navigate(requireContext())
        })
        viewModel.getShowError().observe(viewLifecycleOwner, ChallengesDashboardObserver { error ->
            if (error) {
                LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                    getString(R.string.txt_internal_server_error))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from a challenge opened from here.
        viewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChallengesDashboardFragment()
    }
}
