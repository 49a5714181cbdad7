/*
 * Shows the member's in-progress activities from DashboardCache in a list, or an empty state with
 * a link back to the dashboard's first tab. InProgressActivityPresenterImpl drives it through the
 * IInProgressActivityView calls on every resume, toggling a shimmer skeleton, the list and the
 * empty state. The binding is dropped with the view, so those calls do nothing when they arrive
 * after the view is destroyed.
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
import com.drasatia.alwayson.databinding.FragmentInprogressActivitiesBinding
import com.drasatia.alwayson.engagement_stream.adapters.InProgressActivitiesAdapter
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.engagement_stream.presenters.IInProgressActivityPresenter
import com.drasatia.alwayson.engagement_stream.presenters.InProgressActivityPresenterImpl
import com.drasatia.alwayson.engagement_stream.views.IInProgressActivityView

/** The dashboard's "In progress" page: the member's goals, challenges and programs under way. */
class InProgressActivitiesFragment : Fragment(), IInProgressActivityView {
    /**
     * Nullable so onDestroyView can release the views, while the adapter and presenter stay
     * lateinit and are reassigned in each onCreateView.
     */
    private var binding: FragmentInprogressActivitiesBinding? = null
    private lateinit var presenter: IInProgressActivityPresenter
    private lateinit var adapter: InProgressActivitiesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInprogressActivitiesBinding.inflate(inflater, container, false)
        this.binding = binding
        adapter = InProgressActivitiesAdapter(requireContext())
        binding.inProgressActivitiesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.inProgressActivitiesRecyclerView.adapter = adapter
        binding.txtNoActivitiesYet.setText(R.string.dashboard_no_activities)
        binding.txtGoBack.setText(R.string.dashboard_go_back)
        // The safe cast turns the link into a no-op outside a DashboardFragment; tab 0 is the
        // dashboard home.
        binding.txtGoBack.setOnClickListener { (parentFragment as? DashboardFragment)?.selectTab(0) }
        presenter = InProgressActivityPresenterImpl(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is requested again each time the page returns.
        presenter.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showInProgressActivities() {
        // Reads the cache at call time, so the list shows whatever
        // DashboardCache.inProgressActivitiesList holds when the presenter asks.
        adapter.addItems(DashboardCache.inProgressActivitiesList)
        binding?.inProgressActivitiesRecyclerView?.visibility = View.VISIBLE
    }

    override fun hideInProgressActivities() {
        binding?.inProgressActivitiesRecyclerView?.visibility = View.GONE
    }

    override fun showNoActivitiesView() = setNoActivitiesVisibility(View.VISIBLE)

    override fun hideNoActivitiesView() = setNoActivitiesVisibility(View.GONE)

    /**
     * The group, the message and the go-back link are always shown or hidden together, so the link
     * never appears without the empty-state message.
     */
    private fun setNoActivitiesVisibility(visibility: Int) {
        binding?.let {
            it.noActivitiesGroup.visibility = visibility
            it.txtNoActivitiesYet.visibility = visibility
            it.txtGoBack.visibility = visibility
        }
    }

    override fun showProgress() {
        // The skeleton is made visible before its shimmer starts, and dismissProgress stops the
        // shimmer before hiding it.
        binding?.inprogressActivitySkeleton?.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    override fun dismissProgress() {
        binding?.inprogressActivitySkeleton?.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    override fun getAppContext(): Context = requireContext().applicationContext

    override fun getActivityContext(): Context = requireActivity()
}
