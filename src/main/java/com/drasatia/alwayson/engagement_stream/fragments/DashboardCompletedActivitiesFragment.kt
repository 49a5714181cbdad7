/*
 * Shows the member's completed activities in a list grouped by content category, or an empty-state
 * layout with a link back to the dashboard's first tab. DashboardCompletedActivitiesPresenterImpl
 * drives it through the ICompletedActivityView calls on every resume, toggling a shimmer skeleton,
 * the list and the empty state. The data comes from DashboardCache.completedActivitiesList,
 * grouped here before it reaches CompletedActivitiesAdapter.
 */
package com.drasatia.alwayson.engagement_stream.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentDashboardCompletedActivitiesBinding
import com.drasatia.alwayson.engagement_stream.adapters.CompletedActivitiesAdapter
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.engagement_stream.models.dashboard.CompletedActivityModel
import com.drasatia.alwayson.engagement_stream.presenters.DashboardCompletedActivitiesPresenterImpl
import com.drasatia.alwayson.engagement_stream.presenters.ICompletedActivitiesPresenter
import com.drasatia.alwayson.engagement_stream.views.ICompletedActivityView

/** The dashboard's "Completed" page: finished activities in one row per content category. */
class DashboardCompletedActivitiesFragment : Fragment(), ICompletedActivityView {
    /**
     * Nulled in onDestroyView, so the safe-call view methods become no-ops when the presenter
     * calls them after the view is gone.
     */
    private var binding: FragmentDashboardCompletedActivitiesBinding? = null
    private lateinit var presenter: ICompletedActivitiesPresenter
    private lateinit var adapter: CompletedActivitiesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDashboardCompletedActivitiesBinding.inflate(inflater, container, false)
        this.binding = binding
        adapter = CompletedActivitiesAdapter(requireContext())
        binding.completedActivitiesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.completedActivitiesRecycler.adapter = adapter
        binding.txtNoActivitiesYet.setText(R.string.dashboard_no_activities)
        binding.txtGoBack.setText(R.string.dashboard_go_back)
        // The safe cast makes the link do nothing when this page is not hosted inside a
        // DashboardFragment.
        binding.txtGoBack.setOnClickListener { (parentFragment as? DashboardFragment)?.selectTab(0) }
        presenter = DashboardCompletedActivitiesPresenterImpl(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the page asks the presenter again every time it comes back into
        // view.
        presenter.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and presenter stay set after this, and only the binding is dropped.
        binding = null
    }

    override fun showCompletedActivities(completeActivityParentMap: Map<Int, List<CompletedActivityModel>>) {
        adapter.addItems(completeActivityParentMap)
        binding?.completedActivitiesRecycler?.visibility = View.VISIBLE
    }

    /**
     * groupBy keeps the order in which keys first appear, and item order within each key. For
     * example, activities with category ids 2, 5, 2 give {2: [first, third], 5: [second]}. Any
     * activity with a null contentCategoryId throws a NullPointerException here.
     */
    override fun showCompletedActivities() =
        showCompletedActivities(DashboardCache.completedActivitiesList.groupBy { it.contentCategoryId!! })

    override fun hideCompletedActivities() {
        binding?.completedActivitiesRecycler?.visibility = View.GONE
    }

    override fun showNoActivities() {
        binding?.noActivitiesLayout?.visibility = View.VISIBLE
    }

    override fun hideNoActivities() {
        binding?.noActivitiesLayout?.visibility = View.GONE
    }

    override fun showProgress() {
        // The skeleton is shown before its shimmer starts, and the shimmer is stopped before it is
        // hidden, so the animation only runs while the skeleton is visible.
        binding?.completedActivitySkeleton?.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    override fun dismissProgress() {
        binding?.completedActivitySkeleton?.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    override fun getAppContext(): Context = requireContext().applicationContext

    override fun getActivityContext(): Context = requireActivity()
}
