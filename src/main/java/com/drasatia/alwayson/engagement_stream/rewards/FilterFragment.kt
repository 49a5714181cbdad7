/*
 * Bottom sheet for filtering the rewards tabs by activity type and, when opened with the duration
 * flag, by a date span. Chip choices are buffered as closures and written to the shared
 * FilterModel flags only on Apply, so closing the sheet leaves the previous choice in place. Apply
 * and Reset both store the chosen dates and selected types in
 * IncentivesAndRewardsFragment.selectedHistoryFilterArguments. They then post RESULT to the
 * fragment manager that showed the sheet and dismiss it.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.chip.Chip
import com.drasatia.alwayson.databinding.FragmentRewardsFilterLayoutBinding
import com.drasatia.alwayson.engagement_stream.views.RoundedBottomSheetDialogFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/**
 * Filter sheet of the rewards tabs: the activity types to show and, for the history, the time span
 * (this year, last year or two chosen dates). Apply stores the choice and reports RESULT to the
 * tab that opened the sheet.
 */
class FilterFragment : RoundedBottomSheetDialogFragment() {
    private var _binding: FragmentRewardsFilterLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Dates are held as yyyy-MM-dd text; an empty string means no date chosen.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * One closure per chip, each copying that chip's checked state into its FilterModel when Apply
     * runs.
     */
    private val commitSelections = mutableListOf<() -> Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRewardsFilterLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument counts as false, which hides the whole duration section.
        val withDuration = arguments?.getBoolean(ARG_DURATION) ?: false
        val durationViews = listOf(binding.durationTypeHeader, binding.durationChipGroup, binding.customDateSelectionLayout, binding.divider)
        durationViews.forEach { it.visibility = if (withDuration) View.VISIBLE else View.GONE }
        // Pre-fills the dates from the filter applied last.
        IncentivesAndRewardsFragment.selectedHistoryFilterArguments.value?.first?.let {
            startDate = it.first
            endDate = it.second
        }
        // Cleared because a new view gets new chips, and closures over the old chips would
        // otherwise also run.
        commitSelections.clear()
        for (type in IncentivesAndRewardsFragment.activityTypes) {
            binding.activityTypeChipGroup.addView(Chip(requireContext()).apply {
                text = type.key
                isCheckable = true
                isChecked = type.isSelected
                // Inside apply, isChecked is the chip's own property, read at Apply time rather
                // than now.
                commitSelections.add { type.isSelected = isChecked }
            })
        }
        // Captured once per view, so the span chips use the date the sheet was opened.
        val today = LocalDate.now()
        // This year runs from its first day up to today.
        binding.yearToDateChip.setOnClickListener { setDates(today.with(TemporalAdjusters.firstDayOfYear()), today) }
        binding.lastYearChip.setOnClickListener {
            val lastYear = today.minusYears(1)
            // Last year is the whole previous calendar year.
            setDates(lastYear.with(TemporalAdjusters.firstDayOfYear()), lastYear.with(TemporalAdjusters.lastDayOfYear()))
        }
        binding.fromDateTextView.setOnClickListener { pickDate(binding.fromDateTextView) { startDate = it } }
        binding.toDateTextView.setOnClickListener { pickDate(binding.toDateTextView) { endDate = it } }
        binding.fromDateTextView.text = startDate
        binding.toDateTextView.text = endDate
        binding.filterCloseIcon.setOnClickListener { dismiss() }
        // Reset clears every type and both dates and applies straight away, bypassing date
        // validation and the chip closures.
        binding.resetFilterCta.setOnClickListener {
            IncentivesAndRewardsFragment.activityTypes.forEach { it.isSelected = false }
            startDate = ""
            endDate = ""
            apply()
        }
        binding.applyFilterCta.setOnClickListener {
            // With the duration section shown, the dates must be valid unless both are blank. Only
            // one date set counts as invalid, because the blank one fails to parse. Without the
            // section, dates are not checked.
            if (withDuration && !handleDateValidation(startDate, endDate) && (startDate.isNotBlank() || endDate.isNotBlank())) {
                binding.toDateTextView.error = binding.toDateTextView.text
                return@setOnClickListener
            }
            // Flags are committed before apply so the selected-type list it builds sees them.
            commitSelections.forEach { it() }
            apply()
        }
    }

    private fun setDates(start: LocalDate, end: LocalDate) {
        startDate = start.toString()
        endDate = end.toString()
        binding.fromDateTextView.text = startDate
        binding.toDateTextView.text = endDate
    }

    private fun pickDate(target: TextView, onPicked: (String) -> Unit) {
        val today = LocalDate.now()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = LocalDate.of(year, month + 1, day).toString()
            target.text = picked
            onPicked(picked)
        }, today.year, today.monthValue - 1, today.dayOfMonth).show()
    }

    private fun apply() {
        IncentivesAndRewardsFragment.selectedHistoryFilterArguments.value =
            Pair(Pair(startDate, endDate), ArrayList(IncentivesAndRewardsFragment.activityTypes.filter { it.isSelected }))
        // Delivered to the fragment that showed this sheet through its child fragment manager. The
        // bundle carries only true; listeners read the stored filter instead.
        parentFragmentManager.setFragmentResult(RESULT, bundleOf(RESULT to true))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "RewardsFilter"
        const val RESULT = "rewardsFilterApplied"
        private const val ARG_DURATION = "withDuration"

        fun newInstance(withDuration: Boolean) = FilterFragment().apply {
            arguments = bundleOf(ARG_DURATION to withDuration)
        }

        /**
         * True when both dates are yyyy-MM-dd, the start is not after the end and the end is not
         * in the future.
         */
        @JvmStatic
        fun handleDateValidation(start: String, end: String): Boolean {
            // A blank or badly formatted date makes parsing throw, which yields false. Equal start
            // and end dates pass.
            return try {
                val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val startDate = LocalDate.parse(start, format)
                val endDate = LocalDate.parse(end, format)
                !startDate.isAfter(endDate) && !endDate.isAfter(LocalDate.now())
            } catch (e: Exception) {
                false
            }
        }
    }
}
