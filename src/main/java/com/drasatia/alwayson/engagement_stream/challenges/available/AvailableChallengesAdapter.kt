/*
 * Binds a list of Challenge objects into challenge cards in a RecyclerView, filling duration,
 * title, category name, short description, image and incentive view on each bind. The list lives
 * in a mutable property that updateList replaces wholesale, followed by a full refresh. Taps lead
 * out of the list: the incentive callback opens FanButtonContentActivity on its "Incentives" item,
 * the call-to-action stores the challenge and opens InActiveChallengeDetailsActivity, and the
 * description icon shows a bottom sheet. Image loading is posted to the main looper rather than
 * run inside the bind.
 */
package com.drasatia.alwayson.engagement_stream.challenges.available

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ItemChallengeCardBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.challenges.inactive.InActiveChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import java.util.ArrayList

class AvailableChallengesAdapter(var mContext: Context, var challengesList: ArrayList<Challenge>) :
    RecyclerView.Adapter<AvailableChallengesAdapter.AvailableChallengeViewHolder>() {

    /**
     * Created on first use and then shared by every row this adapter binds.
     */
    private val incentiveViewUtils: IncentiveViewUtils by lazy { IncentiveViewUtils() }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AvailableChallengeViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemChallengeCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AvailableChallengeViewHolder(binding)
    }

    /**
     * Swaps in the caller's list reference without diffing; notifyDataSetChanged then makes
     * RecyclerView rebind every visible row and read getItemCount again.
     */
    fun updateList(newList: ArrayList<Challenge>) {
        challengesList = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvailableChallengeViewHolder, position: Int) {
        // position comes from RecyclerView and stays within 0 until challengesList.size.
        val challenge = challengesList[position]
        val binding = holder.itemViewBinding

        binding.challengeDuration.text = mContext.getString(
            R.string.text_duration_days,
            challenge.duration
        )
        binding.challengeTitle.text = challenge.title
        binding.challengeType.text = ChallengesUtility().getDisplayNameOfCategory(mContext, challenge.category)
        binding.challengeShortDescription.text = challenge.shortDescription
        setImage(binding.challengeCardImage, ESUtility.getImagePath(challenge.imagePath))
        incentiveViewUtils.displayIncentive(binding.incentives, challenge.incentive) {
            mContext.startActivity(
                Intent(mContext, FanButtonContentActivity::class.java).putExtra("selectedItem",
                "Incentives")
            )
        }

        // The challenge is the one captured in this bind. It is stored in shared preferences
        // before the details activity starts, and its guid goes in the "challengeId" extra.
        binding.challengeCta.setOnClickListener {
            ChallengesUtility().storeSelectedChallengeToSharedPreferences(mContext, challenge)
            val intent = Intent(mContext, InActiveChallengeDetailsActivity::class.java)
            intent.putExtra("challengeId", challenge.guid)
            mContext.startActivity(intent)
        }

        binding.challengeLongDescImage.setOnClickListener {
            // If mContext is not an AppCompatActivity, the safe cast gives null and the elvis
            // returns from the listener, so no sheet appears.
            ESUtility.showBottomSheetDialog(
                (mContext as? AppCompatActivity)?.supportFragmentManager ?: return@setOnClickListener,
                challenge.description
            )
        }
    }

    private fun setImage(imageView: ImageView, imageUrl: String?) {
        // The load runs as a later message on the main thread, after this bind has returned.
        Handler(Looper.getMainLooper()).post {
            AlwaysOnUtilities.setImageFromURL(imageUrl, imageView)
        }
    }

    override fun getItemCount(): Int {
        return challengesList.size
    }

    inner class AvailableChallengeViewHolder(val itemViewBinding: ItemChallengeCardBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)
}
