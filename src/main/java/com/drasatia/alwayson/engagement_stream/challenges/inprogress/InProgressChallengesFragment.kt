/*
 * Shows the active challenges held by the parent fragment's dashboard view model as a vertical
 * list, or an empty-state group when there are none. The view model comes from the parent
 * fragment's ViewModelProvider, so this tab reads the parent's instance rather than creating its
 * own. Each emission of the active list is passed to the adapter together with the current
 * device-connection flag, and the flag is not observed on its own. The binding is valid only from
 * onCreateView until onDestroyView.
 */
package com.drasatia.alwayson.engagement_stream.challenges.inprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentInprogressChallengesBinding
import com.drasatia.alwayson.engagement_stream.challenges.home.ChallengeDashboardViewModel
import com.drasatia.alwayson.engagement_stream.models.Challenge

/**
 * In-progress tab of the challenges dashboard: the joined challenges that have started and not yet
 * ended, or none with a link back to the personal tab.
 */
class InProgressChallengesFragment : Fragment() {
    private var _binding: FragmentInprogressChallengesBinding? = null
    /**
     * Throws outside the view lifetime, when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ChallengeDashboardViewModel by lazy {
        // requireParentFragment throws IllegalStateException if this fragment is not hosted inside
        // another fragment.
        ViewModelProvider(requireParentFragment()).get(ChallengeDashboardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInprogressChallengesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty and is filled by the active-list observer below.
        val adapter = InProgressChallengesAdapter(requireContext(), ArrayList())
        binding.inProgressChallengesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.inProgressChallengesRecyclerView.adapter = adapter
        binding.txtSwitchTab.setOnClickListener {
            // Moves the parent's pager to its first page, and does nothing if the parent has no
            // view or no view with that id.
            requireParentFragment().view?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem = 0
        }
        viewModel.getActiveChallengesList().observe(viewLifecycleOwner, ObserverFunctionAdapter { value ->
            @Suppress("UNCHECKED_CAST")
            val list = value as ArrayList<Challenge>
            // The connection flag is read once for each list emission, and a null flag counts as
            // not connected. A change in the connection alone does not redraw the list.
            adapter.updateInProgressChallenges(list, viewModel.isChallengeDeviceConnected().value == true)
            // Exactly one of the empty-state group and the list is visible, for example the group
            // for zero challenges and the list for three.
            binding.noActiveChallengesGroup.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.inProgressChallengesRecyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = InProgressChallengesFragment()
    }
}
