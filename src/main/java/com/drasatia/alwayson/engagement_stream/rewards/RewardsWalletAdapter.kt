/*
 * Shows incentive wallets as cards in a RecyclerView, one card for each entry of the list passed
 * in. onBindViewHolder reads one MemberConfigurationIncentiveType and hands it to helper methods
 * in a fixed order: value, sub text, grey bar, redeem button, info icon, and last the border. Two
 * pieces of state are shared across binds: the selected position, changed through
 * setSelectedPosition, and the redeem delegate, set through setOnRedeemDelegate. The info icon
 * opens a bottom sheet through the given FragmentManager, and redeem taps go to the delegate with
 * the wallet's incentiveTypeId.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.inflate
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationIncentiveType

/**
 * mContext resolves strings and wallet texts, and fragmentManager hosts the info bottom sheet.
 * arrayListWallet is read by position, so its order is the order of the cards.
 */
class RewardsWalletAdapter(var mContext: Context,
                           var fragmentManager: FragmentManager,
                           var arrayListWallet: ArrayList<MemberConfigurationIncentiveType>
) : RecyclerView.Adapter<RewardsWalletAdapter.RewardsWalletViewHolder>() {

    /**
     * Only setSelectedPosition uses this, to refresh the card that was selected before.
     */
    private var lastSelectedItemPosition: Int = -1
    /**
     * Starts at 0, so the first card has the highlighted border before any call to
     * setSelectedPosition.
     */
    private var selectedItemPosition: Int = 0

    /**
     * Created on first use, which is the first time a value is formatted in setValueAndSymbol.
     */
    private val challengeUtility by lazy {
        ChallengesUtility()
    }

    /**
     * Stays null until setOnRedeemDelegate is called, and the safe call in the click listener
     * drops any taps made before then.
     */
    private var onRedeemTapped: IOnRedeemTapped? = null

    /**
     * Looks up each child view once per inflated row. The container, info icon and redeem button
     * are public because the adapter sets backgrounds and click listeners on them directly.
     */
    inner class RewardsWalletViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val walletContainer: LinearLayout = itemView.findViewById(R.id.item_rewards_wallet_container)
        private val titleTextView: TextView = itemView.findViewById(R.id.item_rewards_wallet_title)
        private val greyBar: View = itemView.findViewById(R.id.item_rewards_wallet_grey_bar)
        val moreInfoImageView: ImageView = itemView.findViewById(R.id.item_rewards_wallet_info)
        private val valueContainer: LinearLayout = itemView.findViewById(R.id.item_rewards_wallet_value_container)
        private val valueTextView: TextView = itemView.findViewById(R.id.item_rewards_wallet_value)
        private val symbolTextView: TextView = itemView.findViewById(R.id.item_rewards_wallet_symbol)
        private val descriptionContainer: LinearLayout = itemView.findViewById(R.id.item_rewards_wallet_description_container)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.item_rewards_wallet_description)
        val redeemCTA: TextView = itemView.findViewById(R.id.item_rewards_wallet_redeem)

        fun setWalletName(name: String) {
            titleTextView.text = name
        }

        fun setWalletValue(value: String) {
            valueTextView.text = value
        }

        fun setWalletSymbol(symbol: String) {
            symbolTextView.text = symbol
        }

        /**
         * Only one tag variant is replaced, checked in list order. For "A<br/>B<br>C", "<br>" is
         * found first, so it becomes " \n" and "<br/>" is left for HtmlCompat to render. Text
         * without any of the tags is only trimmed before rendering.
         */
        fun setWalletDescription(description: String) {

            // Replace the first line break tag variant found with a newline before rendering the HTML

            val formattedDescription = listOf("<br>", "<br/>", "<br />")
                .firstOrNull { description.contains(it) }
                ?.let { tag ->
                    description.replace(tag, " \n").trim().let {
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                } ?: HtmlCompat.fromHtml(
                description.trim(),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            descriptionTextView.text = formattedDescription

        }

        fun showDescription() {
            descriptionContainer.visibility = View.VISIBLE
        }

        fun hideDescription() {
            descriptionContainer.visibility = View.GONE
        }

        fun showValueContainer() {
            valueContainer.visibility = View.VISIBLE
        }

        fun hideValueContainer() {
            valueContainer.visibility = View.GONE
        }

        fun showGreyBar() {
            greyBar.visibility = View.VISIBLE
        }

        fun hideGreyBar() {
            greyBar.visibility = View.GONE
        }

        fun showMoreInfo() {
            moreInfoImageView.visibility = View.VISIBLE
        }

        fun hideMoreInfo() {
            moreInfoImageView.visibility = View.GONE
        }

        fun setRedeemTitle(title: String) {
            redeemCTA.text = title
        }

        fun showRedeem() {
            redeemCTA.visibility = View.VISIBLE
        }

        fun hideRedeem() {
            redeemCTA.visibility = View.GONE
        }

    }

    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsWalletViewHolder {
        return RewardsWalletViewHolder(parent.inflate(R.layout.item_reward_wallet))
    }

    /**
     * Each handler sets visibility in both of its branches, because a recycled holder still shows
     * whatever the previous wallet left on it.
     */
    override fun onBindViewHolder(holder: RewardsWalletViewHolder, position: Int) {
        val starsEarned = arrayListWallet[position]
        val name = starsEarned.getAggregatorPanelName(mContext)
        holder.setWalletName(name)
        handleValue(starsEarned, holder)
        handleSubText(starsEarned, holder)
        handleGreyBar(starsEarned, holder)
        handleRedemption(starsEarned, holder)
        handleAggregatorPanelText(starsEarned, holder)

        // A selected card gets the blue border and every other card gets the grey one. Both
        // branches are needed so a recycled holder does not keep a stale highlight.
        if (selectedItemPosition == holder.bindingAdapterPosition) {
            holder.walletContainer.setBackgroundResource(R.drawable
                .background_border_olh_blue_middle_lighter_radius_20)
        } else {
            holder.walletContainer.setBackgroundResource(R.drawable
                .background_border_grey_middle_lighter_radius_20)
        }
    }

    /**
     * A type 2 wallet with EFI enabled always shows its value. Any other wallet shows its value
     * only when isShowCurrentBalance is true. For example, type 2 with EFI disabled and the flag
     * false hides the value.
     */
    private fun handleValue(wallet: MemberConfigurationIncentiveType,
                            holder: RewardsWalletViewHolder) {
        if (showEFIValue(wallet.incentiveTypeId)) {
            holder.showValueContainer()
            handleEFIValue(wallet, holder)
        } else {
            if (wallet.isShowCurrentBalance) {
                holder.showValueContainer()
                setValueAndSymbol(wallet, holder)
            } else {
                holder.hideValueContainer()
            }
        }
    }

    /**
     * The sub text is fetched twice, once for the empty check and once to render it.
     */
    private fun handleSubText(wallet: MemberConfigurationIncentiveType,
                              holder: RewardsWalletViewHolder) {
        if (wallet.getIncentiveSubText(mContext).isEmpty())
            holder.hideDescription()
        else {
            holder.showDescription()
            holder.setWalletDescription(wallet.getIncentiveSubText(mContext))
        }
    }

    /**
     * This tests the balance flag, not whether the value is shown. An EFI type 2 wallet with the
     * flag false shows its value but gets no grey bar.
     */
    private fun handleGreyBar(wallet: MemberConfigurationIncentiveType,
                              holder: RewardsWalletViewHolder) {
        if (wallet.isShowCurrentBalance &&
            wallet.getIncentiveSubText(mContext).isNotEmpty()
        ) holder.showGreyBar()
        else
            holder.hideGreyBar()
    }

    /**
     * A type 3 wallet whose "Incentive History Tab" plan is enabled gets the "view all" label.
     * Otherwise the button shows the redeem label if redeem is enabled for the type, or is hidden.
     */
    private fun handleRedemption(wallet: MemberConfigurationIncentiveType,
                                 holder: RewardsWalletViewHolder) {
        if (wallet.incentiveTypeId == 3 &&
            IncentiveUtility.isRewardPlanEnabled(
                IncentivesAndRewardsFragment.arrayListMenuItems,
                "Incentive History Tab"
            )) {
            holder.setRedeemTitle(mContext.getString(R.string.text_view_all))
            holder.showRedeem()
        } else if (IncentiveUtility.isRedeemEnabled(wallet.incentiveTypeId)) {
            holder.setRedeemTitle(mContext.getString(R.string.text_redeem_cta))
            holder.showRedeem()
        } else
            holder.hideRedeem()

        // The listener is replaced on every bind so it captures this wallet and not the one the
        // holder showed before. Both labels send only the incentiveTypeId, so the delegate tells
        // "view all" apart from redeem by the type.
        holder.redeemCTA.setOnClickListener {
            onRedeemTapped?.onRedeemTapped(wallet.incentiveTypeId)
        }
    }

    private fun handleAggregatorPanelText(wallet: MemberConfigurationIncentiveType,
                                          holder: RewardsWalletViewHolder) {
        if (wallet.getAggregatorPanelText(mContext).isEmpty())
            holder.hideMoreInfo()
        else {
            holder.showMoreInfo()
            // The listener reads the panel text and name again when tapped, so the sheet shows
            // their values at tap time.
            holder.moreInfoImageView.setOnClickListener {
                ESUtility.showBottomSheetDialog(fragmentManager,
                                                wallet.getAggregatorPanelText(mContext),
                                                wallet.getAggregatorPanelName(mContext))
            }
        }
    }

    /**
     * On the EFI path the redeem button follows isEnableRedemption.
     */
    private fun handleEFIValue(wallet: MemberConfigurationIncentiveType,
                               holder: RewardsWalletViewHolder) {
        setValueAndSymbol(wallet, holder)
        if (wallet.isEnableRedemption) {
            holder.showRedeem()
        } else {
            holder.hideRedeem()
        }
    }

    /**
     * True only when EFI incentives are enabled in the global member configuration and the wallet
     * is type 2.
     */
    private fun showEFIValue(incentiveTypeId: Int): Boolean {
        return AlwaysOnConstants.memberConfiguration.isEFIncentivesEnabled && incentiveTypeId == 2
    }

    /**
     * The old position is saved before it is overwritten so that both cards rebind with their new
     * borders. When newPosition equals the current position, the same item is notified twice.
     */
    fun setSelectedPosition(newPosition: Int) {
        lastSelectedItemPosition = selectedItemPosition
        notifyItemChanged(lastSelectedItemPosition)
        selectedItemPosition = newPosition
        notifyItemChanged(selectedItemPosition)
    }

    override fun getItemCount(): Int {
        return arrayListWallet.size
    }

    /**
     * Type 2 puts the symbol in front of the number inside the value text and clears the separate
     * symbol view. For symbol "X" and value 1500, the value text is "X" followed by
     * formatNumber("1500"). Other types show the symbol in its own view.
     */
    private fun setValueAndSymbol(wallet: MemberConfigurationIncentiveType,
                                  holder: RewardsWalletViewHolder) {
        if (wallet.incentiveTypeId == 2) {
            holder.setWalletValue(wallet.incentiveSymbol +
                                          challengeUtility.formatNumber(wallet.incentiveValue.
                                                                            toString()))
            holder.setWalletSymbol("")
        } else {
            holder.setWalletValue(challengeUtility.formatNumber(wallet.incentiveValue.toString()))
            holder.setWalletSymbol(wallet.incentiveSymbol.toString())
        }
    }

    /**
     * The delegate is held until it is replaced, and it is read when a tap happens, not when a
     * card is bound.
     */
    fun setOnRedeemDelegate(onRedeemTapped: IOnRedeemTapped) {
        this.onRedeemTapped = onRedeemTapped
    }

}
