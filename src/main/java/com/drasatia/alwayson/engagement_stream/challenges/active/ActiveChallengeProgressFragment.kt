/*
 * Waits for the detail activity's shared repository to publish a tracker, then rebuilds the tab
 * from that tracker and the challenge details held in the same repository. showTracker picks the
 * boolean calendar, the numeric value entry or neither, then adds the rule graph pager when the
 * challenge is rule based. The value entry fills postData with the tracker's post values, lets
 * TrackerSpecificComponentAdapter edit them and hands them to the view model on Update. The view
 * model is scoped to the activity, so anything else that asks the activity for it gets the same
 * instance.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentActiveChallengeProgressTabBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.adapters.ActiveChallengeDetailBoolGraphAdapter
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.Data
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility
import com.drasatia.alwayson.engagement_stream.views.TrackerSpecificComponentAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Track-progress tab of an active challenge: the yes/no calendar or the value entry of a manual
 * tracker, the device links of a device tracker, the rule-based progress pages and the total so far.
 * It works on the detail activity's view model and shared repository.
 */
class ActiveChallengeProgressFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. binding throws outside that window.
     */
    private var _binding: FragmentActiveChallengeProgressTabBinding? = null
    private val binding get() = _binding!!
    /**
     * The cast fails if any other activity hosts this fragment.
     */
    private val detailActivity get() = requireActivity() as ActivePersonalChallengeDetailActivity
    /**
     * Built on first use, which needs an attached activity. The factory matters only when the
     * activity's store creates the model for the first time.
     */
    private val viewModel: ActiveChallengeDetailViewModel by lazy {
        ViewModelProvider(requireActivity(),
            ActiveChallengeDetailViewModelFactory(requireActivity().application, detailActivity.sharedRepository)
        ).get(ActiveChallengeDetailViewModel::class.java)
    }
    /**
     * One list reused across rebuilds. The entry adapter is given this same list, and Update posts
     * its current contents.
     */
    private val postData = ArrayList<Data>()
    /**
     * Set from the adapter's default-value callback. It is false while the entry still holds its
     * default values.
     */
    private var isTracked = false
    /**
     * Kept so that a repeat call to showRuleGraph can remove the old listener before adding a new
     * one.
     */
    private var ruleGraphListener: RuleGraphPageChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentActiveChallengeProgressTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openDevices = View.OnClickListener {
            startActivity(Intent(requireContext(), FanButtonContentActivity::class.java).putExtra("selectedItem", "DeviceManagement"))
        }
        binding.activeChallengeConnectDeviceCta.setOnClickListener(openDevices)
        binding.activeChallengeManageDeviceCta.setOnClickListener(openDevices)
        // Rebuilds on each tracker emission. The challenge is read once at that moment, so if its
        // details have not arrived yet nothing is drawn until the tracker is emitted again.
        detailActivity.sharedRepository.sharedTrackerDetail.observe(viewLifecycleOwner) { tracker ->
            val challenge = detailActivity.sharedRepository.sharedChallengeDetails.value
            if (tracker != null && challenge != null) showTracker(tracker, challenge)
        }
    }

    private fun showTracker(tracker: TrackersDataList, challenge: Challenge) {
        val completed = detailActivity.sharedRepository.isCompletedChallenge
        val manual = ESTRMTrackerUtility.isManualChallenge(tracker.trackerSourceType)
        // Device links show only for a device tracker on a challenge that is still running.
        binding.activeChallengeConnectDeviceCta.visibility = if (manual || completed) View.GONE else View.VISIBLE
        binding.activeChallengeManageDeviceCta.visibility = if (manual || completed) View.GONE else View.VISIBLE
        // Nulls are dropped before joining: value 5000 with unit steps gives "5000 steps", a
        // missing unit gives "5000", and both missing give an empty text.
        binding.layoutGraphAndHistoryValue.text = listOfNotNull(challenge.dataValue, challenge.unitDisplayName).joinToString(" ")
        // Cleared so that a repeat emission does not stack a second value entry.
        binding.activeChallengeTrackerContainer.removeAllViews()
        val utility = ChallengesUtility()
        if (tracker.isBooleanTracker) {
            binding.boolGraphLayout.visibility = View.VISIBLE
            // A completed challenge uses the two-flag constructor and receives no
            // booleanValueUpdate from the view model.
            val setup = if (completed) BooleanTrackerSetup(requireContext(), tracker, true, true)
                        else BooleanTrackerSetup(requireContext(), tracker, viewModel.booleanValueUpdate)
            // The measurements are copied into a new ArrayList. The calendar is bounded by the
            // start, end and soft completion dates, which ChallengesUtility parses.
            setup.populateCalendarDates(binding.root, ArrayList(tracker.trackerMeasurements.toList()),
                utility.getChallengeStartDate(challenge.startDate), utility.getChallengeEndDate(challenge.endDate),
                utility.getChallengeSoftCompletionDate(challenge.softCompletionDate))
        } else if (manual && !completed) {
            binding.boolGraphLayout.visibility = View.GONE
            showValueEntry(tracker)
        }
        // The rule graph is added whatever kind of tracker is shown.
        if (challenge.isRuleBasedChallenge) showRuleGraph(challenge)
    }

    /** Value entry of a numeric manual tracker for today; Update posts the entered values. */
    private fun showValueEntry(tracker: TrackersDataList) {
        val entry = layoutInflater.inflate(R.layout.layout_tracker_input_component, binding.activeChallengeTrackerContainer, false)
        binding.activeChallengeTrackerContainer.addView(entry)
        entry.findViewById<TextView>(R.id.layout_tracker_text_view_title).text = tracker.title
        entry.findViewById<TextView>(R.id.layout_tracker_text_view_description).text = tracker.description
        // One Date feeds both the MM/dd/yyyy date shown and the yyyy-MM-dd'T'HH:mm:ss stamp in the
        // post data, so the two agree.
        val today = Date()
        entry.findViewById<TextView>(R.id.layout_tracker_text_view_date).text =
            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(today)
        val update = entry.findViewById<TextView>(R.id.layout_tracker_text_view_update)
        // Stays disabled until the adapter reports a changed value.
        update.isEnabled = false
        // Cleared first so that a rebuilt entry does not carry the previous entries.
        postData.clear()
        postData.addAll(ESTRMTrackerUtility.getTrackerPostData(tracker,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(today)))
        val recycler = entry.findViewById<RecyclerView>(R.id.layout_tracker_recycler_view_input_components)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = TrackerSpecificComponentAdapter(requireContext(), tracker, postData, today,
            { isValueUpdated -> update.isEnabled = isValueUpdated },
            { isDefaultValue -> isTracked = !isDefaultValue }, false, null)
        // Posts with a fresh Date taken at tap time, not the one captured when the entry was
        // built.
        update.setOnClickListener { viewModel.updateTrackerData(postData, Date(), isTracked) }
    }

    /** The rule-based progress pages, moved with the arrows. */
    private fun showRuleGraph(challenge: Challenge) {
        val pager = binding.activeChallengeDetailBoolGraphViewPager
        val adapter = ActiveChallengeDetailBoolGraphAdapter(requireContext(), challenge)
        pager.adapter = adapter
        // The page index lives in a shared holder that the listener receives and the arrow clicks
        // read.
        val position = Ref.IntRef()
        val left = binding.activeChallengeDetailBoolGraphLeftNavigator
        val right = binding.activeChallengeDetailBoolGraphRightNavigator
        ruleGraphListener?.let { pager.removeOnPageChangeListener(it) }
        ruleGraphListener = RuleGraphPageChangeListener(position, this, left, right, adapter.count)
            .also { pager.addOnPageChangeListener(it) }
        // Each arrow moves one page and stops at the ends. With 3 pages, left does nothing on page
        // 0 and right does nothing on page 2.
        left.setOnClickListener { if (position.element > 0) pager.currentItem = position.element - 1 }
        right.setOnClickListener { if (position.element < adapter.count - 1) pager.currentItem = position.element + 1 }
        // Sets the arrows for the page showing now, before any page change is reported.
        updateArrows(left, right, pager.currentItem, adapter.count)
    }

    /** Shows the left arrow past the first page and the right arrow before the last. */
    fun updateArrows(leftArrow: ImageView, rightArrow: ImageView, position: Int, totalPageCount: Int) {
        leftArrow.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        rightArrow.visibility = if (position < totalPageCount - 1) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view can be freed while the fragment itself lives on.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ActiveChallengeProgressFragment()
    }
}
