/*
 * Hosts the rewards section: a pager of reward wallets above a two-tab pager of eligible
 * activities and history. The view model is scoped to this fragment, and the child tabs get the
 * same instance through their parent fragment. Each wallet list emission rebuilds the wallet
 * adapter and selects the wallet named by "KeyPlanId", or the first one. Redemption answers arrive
 * as LiveData, open an activity, and are then cleared. Menu items, filterable activity types and
 * the applied history filter live in the companion object, so they outlast any one fragment and
 * are shared with the filter sheet and tabs.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentLayoutIncentivesAndRewardsBinding
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamInAppBrowserView
import com.drasatia.alwayson.login.LoginUtility

/**
 * Incentives and rewards section: the member's reward wallets (one per incentive plan) above the
 * eligible-activities and history tabs of the selected wallet. The arguments "tab_name"
 * (IncentiveHistory opens the history tab) and "KeyPlanId" pick the first tab and wallet.
 */
class IncentivesAndRewardsFragment : Fragment() {
    private var _binding: FragmentLayoutIncentivesAndRewardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: IncentivesAndRewardsViewModel by lazy {
        ViewModelProvider(this).get(IncentivesAndRewardsViewModel::class.java)
    }
    /**
     * Replaced on every wallet list emission; the page callback highlights through whichever
     * adapter is current.
     */
    private var walletAdapter: RewardsWalletAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLayoutIncentivesAndRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wallets = view.findViewById<ViewPager2>(R.id.fragment_rewards_wallet_view_pager)
        val pager = view.findViewById<ViewPager2>(R.id.fragment_rewards_view_pager)
        pager.adapter = RewardsTabPagerAdapter(this)
        TabLayoutMediator(binding.fragmentRewardsTabLayout, pager) { tab, position ->
            tab.text = getString(if (position == 1) R.string.txt_history else R.string.txt_eligible_activities)
        }.attach()
        // Compared ignoring case; a missing argument leaves the first tab selected.
        if (arguments?.getString("tab_name").equals("IncentiveHistory", true)) pager.setCurrentItem(1, false)
        wallets.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                walletAdapter?.setSelectedPosition(position)
                // A swipe always moves the highlight, but the view model hears of it only once
                // wallets exist.
                if (!viewModel.getArrayListWallet().value.isNullOrEmpty()) viewModel.onWalletSelected(position)
            }
        })
        binding.fragmentRewardsTextViewProgramSummary.setOnClickListener {
            BottomSheetTitleDescriptionSetView().show(childFragmentManager, "ProgramSummary")
        }

        viewModel.getShimmerProgressStatus().observe(viewLifecycleOwner) { show ->
            binding.rewardsHomePageSkeleton.visibility = if (show) View.VISIBLE else View.GONE
            if (show) binding.rewardsHomePageSkeleton.startShimmer() else binding.rewardsHomePageSkeleton.stopShimmer()
        }
        viewModel.getMenuList().observe(viewLifecycleOwner) { menu ->
            arrayListMenuItems = menu ?: ArrayList()
            binding.fragmentRewardsTextViewProgramSummary.visibility = if (arrayListMenuItems.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.getArrayListWallet().observe(viewLifecycleOwner) { list ->
            val adapter = RewardsWalletAdapter(requireContext(), childFragmentManager, list)
            adapter.setOnRedeemDelegate(object : IOnRedeemTapped {
                override fun onRedeemTapped(incentiveTypeId: Int) {
                    viewModel.fetchRedeemDetail(incentiveTypeId)
                }
            })
            walletAdapter = adapter
            wallets.adapter = adapter
            // The wallet for the "KeyPlanId" argument, with 0 as the default; a negative index is
            // clamped to the first wallet.
            val index = viewModel.getWalletIndex(arguments?.getString("KeyPlanId"), 0).coerceAtLeast(0)
            // With no wallets, nothing is selected and the view model gets no selection.
            if (list.isNotEmpty()) {
                wallets.setCurrentItem(index, false)
                adapter.setSelectedPosition(index)
                viewModel.onWalletSelected(index)
            }
        }
        // A redemption answered with a token opens the rewards widget; one answered with an address
        // opens that page.
        viewModel.getRedeemToken().observe(viewLifecycleOwner) { token ->
            if (!token.isNullOrBlank()) {
                startActivity(Intent(requireContext(), NextGenRewardsActivity::class.java)
                    .putExtra(NextGenRewardsActivity.KEY_PLAN_ID, viewModel.selectedPlanId)
                    .putExtra(NextGenRewardsActivity.KEY_REDEEM_TOKEN, token)
                    .putExtra(NextGenRewardsActivity.KEY_REDEEM_PLATFORM, viewModel.redeemPlatform))
                // LiveData replays its last value to new observers, so clearing stops a recreated
                // view from launching the redemption again.
                viewModel.clearRedeemData()
            }
        }
        viewModel.getRedeemUrl().observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrBlank()) {
                startActivity(Intent(requireContext(), EngagementStreamInAppBrowserView::class.java).putExtra("URL", url))
                viewModel.clearRedeemData()
            }
        }
        viewModel.showServiceError().observe(viewLifecycleOwner) { error ->
            if (error) {
                LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                    getString(R.string.txt_error_incentives_information))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a redemption or another screen shows fresh
        // data.
        viewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** The incentive plan's reward texts (program summary, enabled tabs), as last loaded. */
        var arrayListMenuItems: ArrayList<IncentivePlanReward> = ArrayList()

        /** The activity types the history can be filtered by, as last loaded. */
        var activityTypes: ArrayList<FilterModel> = ArrayList()

        /** The history filter last applied: (start date, end date) and the chosen activity types. */
        var selectedHistoryFilterArguments: MutableLiveData<Pair<Pair<String, String>, ArrayList<FilterModel>>> = MutableLiveData()

        @JvmStatic
        fun setFilterActivityTypes(list: ArrayList<FilterModel>) {
            activityTypes = list
        }
    }
}
