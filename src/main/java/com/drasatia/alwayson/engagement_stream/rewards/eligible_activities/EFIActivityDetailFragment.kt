/*
 * Dialog that shows one employer-funded incentive, taken from the "efiIncentive" argument, with
 * its name, incentive type code and type description, plus a close icon that dismisses it.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.drasatia.alwayson.databinding.FragmentEfiActivityDetailLayoutBinding
import com.drasatia.alwayson.engagement_stream.models.EFIncentive

/**
 * Details of one employer-funded incentive (argument "efiIncentive"): its name, type and
 * description.
 */
class EFIActivityDetailFragment : DialogFragment() {
    private var _binding: FragmentEfiActivityDetailLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEfiActivityDetailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the deprecated untyped getParcelable overload. A missing argument leaves all three
        // texts set to null, so they show empty.
        @Suppress("DEPRECATION")
        val incentive = arguments?.getParcelable<EFIncentive>("efiIncentive")
        binding.efiActivityTitle.text = incentive?.name
        binding.efiActivityType.text = incentive?.incentiveTypeCode
        binding.txtIncentiveTypeDescription.text = incentive?.incentiveTypeDescription
        binding.efiDetailCloseIcon.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
