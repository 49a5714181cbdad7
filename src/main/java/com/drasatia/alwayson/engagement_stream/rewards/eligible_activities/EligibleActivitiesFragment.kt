/*
 * Eligible-activities tab, sharing the parent rewards fragment's view model. A single list adapter
 * shows the filtered activities the view model emits. When the view model signals employer-funded
 * incentives, the recycler is switched to an EFI adapter, and the mandatory-activity note is shown
 * if any incentive needs it. The filter sheet opens without its date section. On apply, this tab
 * reads the selected flags from the shared activity types and asks the view model to filter.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasatia.alwayson.databinding.FragmentEligibleActivitiesLayoutBinding
import com.drasatia.alwayson.engagement_stream.rewards.FilterFragment
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsFragment
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsViewModel

/**
 * Eligible-activities tab of the rewards section: the activities that earn rewards in the selected
 * wallet's plan (the employer-funded incentives for such a wallet), narrowed by activity type.
 */
class EligibleActivitiesFragment : Fragment() {
    private var _binding: FragmentEligibleActivitiesLayoutBinding? = null
    private val binding get() = _binding!!
    private val viewModel: IncentivesAndRewardsViewModel by lazy {
        // Same instance as the parent rewards fragment's, so wallet selection and filters are
        // shared.
        ViewModelProvider(requireParentFragment()).get(IncentivesAndRewardsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEligibleActivitiesLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eligibleActivitiesRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Created once per view and reattached whenever filtered activities arrive.
        val adapter = EligibleActivitiesAdapter(requireContext(), ArrayList())
        binding.eligibleActivitiesRecycler.adapter = adapter
        binding.filterIcon.setOnClickListener {
            // false hides the date section; this tab filters only by activity type.
            FilterFragment.newInstance(false).show(childFragmentManager, FilterFragment.TAG)
        }
        // The sheet posts to its parent fragment manager, which is this fragment's child manager.
        childFragmentManager.setFragmentResultListener(FilterFragment.RESULT, viewLifecycleOwner) { _, _ ->
            val types = ArrayList(IncentivesAndRewardsFragment.activityTypes.filter { it.isSelected })
            viewModel.setSelectedFilterTypes(types)
            // No selected types calls the unfiltered overload instead of filtering by an empty
            // list.
            if (types.isEmpty()) viewModel.filterEligibleActivities() else viewModel.filterEligibleActivities(types)
        }
        viewModel.getFilteredActivities().observe(viewLifecycleOwner) { list ->
            binding.eligibleActivitiesRecycler.adapter = adapter
            adapter.updateList(list)
            binding.layoutNoActivitiesAvailable.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.getSelectedFilterTypes().observe(viewLifecycleOwner) { types ->
            binding.filterIndicator.visibility = if (types.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.showEFIActivities().observe(viewLifecycleOwner) { show ->
            val efi = viewModel.getEFIEligibleActivity().value
            if (show && efi != null) {
                binding.eligibleActivitiesRecycler.adapter =
                    EFIEligibleActivityAdapter(requireContext(), efi.availableIncentives ?: ArrayList())
                binding.mandatoryEfiActivitiesMessage.visibility =
                    if (viewModel.isMandatoryActivityIndicatorAvailable(efi.availableIncentives)) View.VISIBLE else View.GONE
            } else {
                binding.mandatoryEfiActivitiesMessage.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
