/*
 * Rewards history tab, with one view for the current year's records and one for filtered records,
 * only one of them visible at a time. On each resume and each filter apply, it reads the shared
 * selectedHistoryFilterArguments and either loads the year or runs a filtered fetch. An
 * effectively empty filter is cleared, which drops back to the year view. Records come from this
 * tab's own history view model. The plan id and the incentive type used to display values come
 * from the parent's shared rewards view model. API errors go to whichever adapter made the failing
 * fetch.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history

import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasatia.alwayson.databinding.RewardsHistoryParentFragmentBinding
import com.drasatia.alwayson.databinding.SingleYearRewardsHistoryViewBinding
import com.drasatia.alwayson.engagement_stream.rewards.FilterFragment
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsFragment
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsViewModel
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.RewardsHistoryViewModel.HistoryFetchYear

/**
 * History tab of the rewards section: what the member earned and redeemed this plan year in the
 * selected wallet; with a filter applied, the records of the chosen dates and activity types.
 */
class RewardsHistoryFragment : Fragment() {
    private var _binding: RewardsHistoryParentFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this tab, unlike the rewards view model below, which is shared with the parent.
     */
    private val viewModel: RewardsHistoryViewModel by lazy {
        ViewModelProvider(this).get(RewardsHistoryViewModel::class.java)
    }
    private val rewardsViewModel: IncentivesAndRewardsViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(IncentivesAndRewardsViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated before any observer or fetch uses it.
     */
    private lateinit var yearAdapter: RewardsHistoryAdapter
    private lateinit var filteredAdapter: RewardsHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RewardsHistoryParentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated straight into the container that showFiltered hides while a filter is shown.
        val yearView = SingleYearRewardsHistoryViewBinding.inflate(layoutInflater, binding.historyViewContainer, true)
        yearAdapter = RewardsHistoryAdapter(requireContext(), childFragmentManager)
        yearView.rewardsHistoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        yearView.rewardsHistoryRecyclerView.adapter = yearAdapter
        filteredAdapter = RewardsHistoryAdapter(requireContext(), childFragmentManager)
        binding.filteredRewardsHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.filteredRewardsHistory.adapter = filteredAdapter
        binding.historyFilterIcon.setOnClickListener {
            FilterFragment.newInstance(true).show(childFragmentManager, FilterFragment.TAG)
        }
        // The sheet's result carries nothing; fetchFiltered reads the stored filter.
        childFragmentManager.setFragmentResultListener(FilterFragment.RESULT, viewLifecycleOwner) { _, _ -> fetchFiltered() }
        viewModel.getSingleYearHistory().observe(viewLifecycleOwner) { history ->
            val records = history?.incentiveHistory.orEmpty()
            if (records.isEmpty()) yearAdapter.showEmptyHistoryMessage(null)
            else {
                yearAdapter.setState(RewardsHistoryRecyclerViewState.View)
                yearAdapter.setRewardsHistoryList(ArrayList(records), false, selectedTypeId())
            }
        }
        viewModel.getFilteredHistoryList().observe(viewLifecycleOwner) { history ->
            val records = history?.incentiveHistory.orEmpty()
            if (records.isEmpty()) filteredAdapter.showEmptyHistoryMessage(null)
            else {
                filteredAdapter.setState(RewardsHistoryRecyclerViewState.View)
                filteredAdapter.setRewardsHistoryList(ArrayList(records), false, selectedTypeId())
            }
        }
        viewModel.getAPIError().observe(viewLifecycleOwner) { error ->
            if (error.first) {
                // error.second says which fetch failed, so only the list that made the request
                // shows the error.
                if (error.second == HistoryFetchYear.FILTER) filteredAdapter.showError() else yearAdapter.showError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With no filter stored, the year view loads; otherwise the filtered fetch runs again.
        if (IncentivesAndRewardsFragment.selectedHistoryFilterArguments.value == null) fetchYear() else fetchFiltered()
    }

    private fun fetchYear() {
        showFiltered(false)
        yearAdapter.setLoadingView(false)
        viewModel.getRewardsHistory(planId = rewardsViewModel.selectedPlanId, isRedeemOnly = false,
            pageNo = 1, historyFetchYear = HistoryFetchYear.SINGLE)
    }

    private fun fetchFiltered() {
        val filter = IncentivesAndRewardsFragment.selectedHistoryFilterArguments.value
        // The filter counts as empty when the start date is blank and no types are chosen, even if
        // an end date is set. Reset's stored filter, blank dates with no types, is cleared here.
        if (filter == null || (filter.first.first.isBlank() && filter.second.isEmpty())) {
            // Cleared so later resumes go straight to the year view.
            IncentivesAndRewardsFragment.selectedHistoryFilterArguments.value = null
            fetchYear()
            return
        }
        showFiltered(true)
        // Shows "start - end" from whichever dates are set. With both blank it lists the type
        // keys, so types A and B show as "A, B".
        binding.txtCurrentlyViewingValue.text = listOf(filter.first.first, filter.first.second).filter { it.isNotBlank() }
            .joinToString(" - ").ifEmpty { filter.second.joinToString(", ") { it.key } }
        filteredAdapter.setLoadingView(false)
        // Blank dates and an empty type list are sent as null.
        viewModel.getRewardsHistory(filter.first.first.ifBlank { null }, filter.first.second.ifBlank { null },
            if (filter.second.isEmpty()) null else viewModel.getSelectedActivitiesPayload(filter.second),
            rewardsViewModel.selectedPlanId, false, 1, HistoryFetchYear.FILTER)
    }

    /** The incentive type of the selected wallet; the records show their values in its unit. */
    private fun selectedTypeId(): Int {
        // The selected wallet's incentive type, falling back to 1 when no wallet index is found or
        // there are no wallets.
        val index = rewardsViewModel.getWalletIndex(rewardsViewModel.selectedPlanId, 0)
        return if (index < 0 || rewardsViewModel.getArrayListWallet().value.isNullOrEmpty()) 1 else rewardsViewModel.getSelectedTypeId(index)
    }

    /**
     * Switches between the filtered list and the year view, showing the active-filter dot and the
     * currently-viewing label only with a filter.
     */
    private fun showFiltered(filtered: Boolean) {
        binding.filteredRewardsHistory.visibility = if (filtered) View.VISIBLE else View.GONE
        binding.historyViewContainer.visibility = if (filtered) View.GONE else View.VISIBLE
        binding.activeFilterDot.visibility = if (filtered) View.VISIBLE else View.GONE
        binding.txtCurrentlyViewing.visibility = if (filtered) View.VISIBLE else View.GONE
        binding.txtCurrentlyViewingValue.visibility = if (filtered) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
