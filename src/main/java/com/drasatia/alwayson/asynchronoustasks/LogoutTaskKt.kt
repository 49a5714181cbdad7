/*
 * Runs the logout flow. preExecute records the action, shows a progress dialog and posts a
 * PodcastControlEvent. A ServiceController logout call follows, and its callback dismisses the
 * dialog, ends the session, and clears stored data and the four caches. The callback also resets
 * lock-screen state, disables engagement messaging and restarts at LoginActivity. That cleanup
 * runs only when the controller invokes the callback.
 */
package com.drasatia.alwayson.asynchronoustasks

import android.app.Activity
import android.content.Intent
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache
import com.drasatia.alwayson.engagement_stream.cache.RewardsCache
import com.drasatia.alwayson.engagement_stream.events.PodcastControlEvent
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController
import com.drasatia.alwayson.engagementmessaging.EngagementMessagingUtils
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LockScreenUtilities
import com.drasatia.alwayson.login.LoginActivity
import com.drasatia.alwayson.services.BelnovelService
import org.greenrobot.eventbus.EventBus

object LogoutTaskKt {

    val TAG: String = LogoutTaskKt::class.java.simpleName

    const val APP_IS_INSTALLED = "app_installed_flag"
    const val FLAG = "flag"
    const val ERROR_MESSAGE = "errorMessage"

    private fun preExecute(activity: Activity) {
        ActionDropController.dropAction(activity, null, "logOut", "loginAndOut", null)
        AlwaysOnUtilities.showProgressDialog(activity, null, activity.getString(R.string.logging_out))
        EventBus.getDefault().post(
            PodcastControlEvent()
        )
    }

    fun execute(
        activity: Activity,
        pinFlag: Int,
        errorMessage: String?
    ) {
        preExecute(activity)
        // The callback ignores both of its arguments, so cleanup and the return to login happen
        // whatever result the logout call reports.
        ServiceController(activity.applicationContext, null) { _, _ ->

            AlwaysOnUtilities.dismissProgressDialog(activity)
            BelnovelService.getInstance().endBelnovelSession(activity.applicationContext)
            try {
                AlwaysOnUtilities().clearAllStaticData(activity.applicationContext, APP_IS_INSTALLED)
                DashboardCache.clear()
                ChallengesCache.clear()
                RewardsCache.clear()
                ProgramsCache.clear()
                LockScreenUtilities.resetState()
                EngagementMessagingUtils.disableAsync(activity.applicationContext)
                // The clear-task flags make LoginActivity the root of a fresh task, so Back cannot
                // return to signed-in screens; pinFlag and errorMessage travel as the FLAG and
                // ERROR_MESSAGE extras.
                val intent = Intent(activity, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(FLAG, pinFlag)
                    .putExtra(ERROR_MESSAGE, errorMessage)
                activity.startActivity(intent)
                activity.finish()

            } catch (exception: Exception) {
                // An exception anywhere in the try skips the remaining cleanup and navigation and
                // is only logged, leaving the user on the current screen.
                AlwaysOnLogger.logError(TAG, "Logout failed")
            }
        }.logout()
    }
}
