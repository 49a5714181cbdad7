/*
 * Builds member-facing strings: a display name taken from a profile, and a localized label for a
 * sharing circle.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.content.Context
import com.drasatia.alwayson.R
import com.drasatia.alwayson.services.ServicesModel.MyProfile

object MemberProfileUtility {

    const val MEMBER_PROFILE_IMAGE_KEY: String = "MEMBER_PROFILE_IMAGE"

    /**
     * Prefers a non-empty display_name, then a non-empty first_name. A null profile, or both
     * fields null or empty, yields an empty string.
     */
    fun getMemberDisplayName(memberProfile: MyProfile?): String {

        memberProfile?.let {
            it.display_name?.let {
                if (it.isNotEmpty()){
                    return it
                }
            }

            it.first_name?.let {
                if (it.isNotEmpty()){
                    return it
                }
            }
        }

        return ""
    }

    /**
     * Always starts with the connections_shared_with label followed by ": ". Codes 0, 1 and 2
     * append the only-me, inner-circle and outer-circle labels, and any other code leaves the text
     * ending in ": ".
     */
    fun getSharedCircleText(context: Context, sharedCircle: Int): String {
        var shareWithText = context.getString(R.string.connections_shared_with) + ": "
        when (sharedCircle) {
            0 -> shareWithText += context.getString(R.string.connections_menu_only_me)
            1 -> shareWithText += context.getString(R.string.connections_menu_inner_circle)
            2 -> shareWithText += context.getString(R.string.connections_menu_outer_circle)
        }
        return shareWithText
    }
}
