/*
 * Lists the personal challenges from the dashboard's view model, which it gets through
 * requireParentFragment, so it works only as a child of that dashboard. Each arrival of the raw
 * list has the view model rebuild its personal list, and the filtered list then fills the adapter.
 * The filter sheet gets the current list in its arguments and reports the picked categories
 * through EventBus, and those go to filterChallenges. The filterText stream then redraws the
 * label.
 */
package com.drasatia.alwayson.engagement_stream.challenges.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentAvailableChallengesBinding
import com.drasatia.alwayson.engagement_stream.challenges.home.ChallengeDashboardViewModel
import com.drasatia.alwayson.engagement_stream.events.ChallengeCategoryUpdateEvent
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory
import com.drasatia.alwayson.engagement_stream.views.BottomSheetChallengesFilter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Personal tab of the challenges dashboard: the personal challenges not yet joined, narrowed by
 * the categories picked in the filter sheet.
 */
class AvailableChallengesFragment : Fragment() {
    private var _binding: FragmentAvailableChallengesBinding? = null
    private val binding get() = _binding!!
    private val viewModel: ChallengeDashboardViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(ChallengeDashboardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAvailableChallengesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; updateList fills it from the filtered list.
        val adapter = AvailableChallengesAdapter(requireContext(), ArrayList())
        binding.personalChallengesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.personalChallengesRecyclerView.adapter = adapter
        binding.challengeFilterSection.setOnClickListener { showFilter() }
        binding.challengeFilterIcon.setOnClickListener { showFilter() }

        // Each arrival of the raw list triggers updatePersonalChallenges in the view model.
        viewModel.getPersonalChallengesList().observe(viewLifecycleOwner, AvailableChallengesObserver {
            viewModel.updatePersonalChallenges()
        })
        viewModel.filteredChallenges().observe(viewLifecycleOwner, AvailableChallengesObserver { list ->
            adapter.updateList(list)
            // Before any filter is applied, the label reads as all categories with the list size.
            // Once filterText is set, its own observer draws the label.
            if (viewModel.filterText.value == null) showFilterText(emptyList(), list.size)
        })
        viewModel.filterText.observe(viewLifecycleOwner, AvailableChallengesObserver { filterText ->
            filterText?.let { showFilterText(it.category, it.size) }
        })
    }

    /** Names the selected categories (all when none is picked) with the number of challenges shown. */
    private fun showFilterText(categories: List<ChallengeCategory>, size: Int) {
        // "All" is skipped even when it is selected. Two categories shown as A and B with 4
        // challenges give "A, B (4)", while only All, or nothing selected, gives the
        // all-categories text.
        val selected = categories.filter { it.isSelected && it.category != "All" }
        val name = if (selected.isEmpty()) getString(R.string.txt_manage_device_category_all)
                   else selected.joinToString(", ") { it.displayName }
        binding.selectedChallengeCategoryText.text = "$name ($size)"
    }

    private fun showFilter() {
        val sheet = BottomSheetChallengesFilter()
        sheet.arguments = Bundle().apply {
            // An empty list is sent while the raw list has not loaded yet.
            putParcelableArrayList("personal_challenges_list", viewModel.getPersonalChallengesList().value ?: ArrayList())
        }
        sheet.show(childFragmentManager, sheet.tag)
    }

    /**
     * Delivered on the main thread, so the view model is updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoriesUpdated(event: ChallengeCategoryUpdateEvent) {
        viewModel.filterChallenges(event.arrayListChallengeCategories)
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so a filter event posted while this fragment is stopped
        // is not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = AvailableChallengesFragment()
    }
}
