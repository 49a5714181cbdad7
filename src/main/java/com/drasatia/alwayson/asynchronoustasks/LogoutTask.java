package com.drasatia.alwayson.asynchronoustasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache;
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache;
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache;
import com.drasatia.alwayson.engagement_stream.cache.RewardsCache;
import com.drasatia.alwayson.engagement_stream.events.PodcastControlEvent;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagementmessaging.EngagementMessagingUtils;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LockScreenUtilities;
import com.drasatia.alwayson.login.LoginActivity;
import com.drasatia.alwayson.services.BelnovelService;

import org.greenrobot.eventbus.EventBus;

/**
 * Asynchronous Task for handling Logout Action.
 */

public class LogoutTask {

    private final Context context;
    private final String errorMessage;
    private final int pinFlag;
    private final String TAG = getClass().getSimpleName();
    /**
     * Intent extra keys under which pinFlag and errorMessage are passed to LoginActivity.
     */
    public static final String FLAG = "flag";
    public static final String ERROR_MESSAGE = "errorMessage";


    /**
     * Constructor
     *
     * @param context Instance of Context to be used for further apis.
     * @param pinFlag flag-value used for redirecting back to PIN screen after Logout
     *                and Login again.
     * @param errorMessage error-message used for redirecting back to PIN screen after
     *                     Logout and Login again.
     */
    public LogoutTask(Context context, int pinFlag, String errorMessage) {
        this.context = context;
        this.pinFlag = pinFlag;
        this.errorMessage = errorMessage;
    }


    /**
     * Executes the background task and handles further UI Actions once the service
     * call is done (and returns to main thread).
     */
    public void execute() {
        // Runs first so the progress dialog is already showing while the request is in flight.
        preExecute();
        ServiceController serviceController = new ServiceController(context, null,
                (statusCode, response) -> onLogoutResponseReceived());
        serviceController.logout();
    }

    /**
     * Clears local session data and redirects to the login screen.
     */
    private void onLogoutResponseReceived() {
        // These run outside the try, so they happen even if clearing the local data fails.
        AlwaysOnUtilities.dismissProgressDialog(context);
        BelnovelService.getInstance().endBelnovelSession(context);
        try {
            new AlwaysOnUtilities().clearAllStaticData(context, "app_installed_flag");
            DashboardCache.INSTANCE.clear();
            ChallengesCache.INSTANCE.clear();
            RewardsCache.INSTANCE.clear();
            ProgramsCache.INSTANCE.clear();
            LockScreenUtilities.INSTANCE.resetState();

            EngagementMessagingUtils.INSTANCE.disableAsync(context);

            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops the existing back
            // stack, so Back cannot return to signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(FLAG, pinFlag);
            intent.putExtra(ERROR_MESSAGE, errorMessage);
            context.startActivity(intent);
            ((Activity) context).finish();
        } catch (Exception e) {
            // A failure part way is only logged, and the steps already done stay done.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Logout failed");
        }
    }


    /**
     * Pre-Execute actions for logout task.
     */
    private void preExecute() {
        ActionDropController.dropAction(context, null, "logOut", "loginAndOut", null);
        AlwaysOnUtilities.showProgressDialog(context, null, context.getString(R.string.logging_out));
        EventBus.getDefault().post(new PodcastControlEvent());
    }
}
