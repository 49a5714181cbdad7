/*
 * Owns a CompletedChallengesViewModel scoped to this fragment and calls its onResume each time the
 * fragment resumes. Three observed streams drive the view. A progress flag toggles the shimmering
 * skeleton, and the completed list replaces the adapter and swaps between the list and the empty
 * layout. An error flag shows an error toast. The go-back link moves the parent fragment's
 * viewPager to the first tab.
 */
package com.drasatia.alwayson.engagement_stream.challenges.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentCompletedChallengesBinding
import com.drasatia.alwayson.login.LoginUtility

/**
 * Completed tab of the challenges dashboard: the member's finished challenges, fetched each time
 * the tab resumes.
 */
class CompletedChallengesFragment : Fragment() {
    private var _binding: FragmentCompletedChallengesBinding? = null
    private val binding get() = _binding!!
    private val viewModel: CompletedChallengesViewModel by lazy {
        ViewModelProvider(this).get(CompletedChallengesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCompletedChallengesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.completedChallengesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.txtCompletedChallengesGoBack.setOnClickListener {
            // requireParentFragment throws when this is not a child fragment. A missing view or
            // pager is passed over by the safe calls.
            requireParentFragment().view?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem = 0
        }
        viewModel.getProgressStatus().observe(viewLifecycleOwner, CompletedChallengesObserver { show ->
            binding.completedChallengesSkeleton.visibility = if (show) View.VISIBLE else View.GONE
            // The shimmer runs only while the skeleton is visible, so the animation stops once it
            // is hidden.
            if (show) binding.completedChallengesSkeleton.startShimmer() else binding.completedChallengesSkeleton.stopShimmer()
        })
        viewModel.getCompletedChallenges().observe(viewLifecycleOwner, CompletedChallengesObserver { list ->
            binding.completedChallengesRecycler.adapter = CompletedChallengesAdapter(requireContext(), list)
            // An empty list shows the no-completed layout in place of the list.
            binding.noCompletedChallengesLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.completedChallengesRecycler.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        })
        viewModel.showError().observe(viewLifecycleOwner, CompletedChallengesObserver { error ->
            if (error) {
                LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                    getString(R.string.txt_internal_server_error))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CompletedChallengesFragment()
    }
}
