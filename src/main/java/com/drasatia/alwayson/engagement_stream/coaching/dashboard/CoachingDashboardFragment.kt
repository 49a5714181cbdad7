/*
 * Builds a two-page pager with tabs linked by TabLayoutMediator, titling position 1 as the coach
 * tab and every other position as coaching programs. The unread state lives in hasUnreadMessages,
 * which is seeded from the "coaching_messages" argument and changed through updateMessageStatus.
 * showMessageBadge mirrors that state onto the tab at index 1. The field outlives the view, so the
 * badge is restored whenever the view is recreated.
 */
package com.drasatia.alwayson.engagement_stream.coaching.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.FragmentCoachingDashboardLayoutBinding

/**
 * Coaching section of the home screen: the coaching programs and my-coach tabs. The my-coach tab
 * carries a badge while the member has unread coach messages.
 */
class CoachingDashboardFragment : Fragment() {
    private var _binding: FragmentCoachingDashboardLayoutBinding? = null
    private val binding get() = _binding!!
    private var hasUnreadMessages = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCoachingDashboardLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean returns the default when the key is absent, so an absent argument keeps the
        // current value. When the argument is present it overrides any earlier updateMessageStatus
        // value on every view creation.
        hasUnreadMessages = arguments?.getBoolean("coaching_messages", hasUnreadMessages) ?: hasUnreadMessages
        binding.viewPager.adapter = CoachingDashboardPagerAdapter(this)
        binding.coachingTabLayout.addOnTabSelectedListener(CoachingTabListener())
        TabLayoutMediator(binding.coachingTabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 1) R.string.coach else R.string.txt_coaching_programs)
        }.attach()
        showMessageBadge()
    }

    /** Marks the my-coach tab while unread coach messages exist; may be called before the view exists. */
    fun updateMessageStatus(hasUnread: Boolean) {
        hasUnreadMessages = hasUnread
        // Without a view the value is only stored, and onViewCreated applies it later.
        if (_binding != null) showMessageBadge()
    }

    private fun showMessageBadge() {
        // Stops when the tab at index 1 does not exist yet.
        val tab = binding.coachingTabLayout.getTabAt(1) ?: return
        // orCreateBadge is read only for its side effect of creating the badge.
        if (hasUnreadMessages) tab.orCreateBadge else tab.removeBadge()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CoachingDashboardFragment()
    }
}
