/*
 * Asks ServiceController for an actor program id. When the call reports status 200 with a
 * non-empty reason, it parses that reason as an integer and posts it on the default EventBus as a
 * ServiceControllerEvent. Nothing is posted for any other outcome.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.events.ServiceControllerEvent;

import org.greenrobot.eventbus.EventBus;

public class ServiceControllerUtility {

    private final Context mContext;

    public ServiceControllerUtility(Context context) {
        mContext = context;
    }

    public void getActorProgramId(String sgpProgramGUID, boolean hasAssessment, int programStatusId, int status) {
        ServiceController serviceController = new ServiceController(mContext, null, (statusCode, reason) -> {
            if (statusCode == 200 && reason != null && !reason.isEmpty()) {
                // The reason must be decimal text, because Integer.parseInt throws
                // NumberFormatException for anything else.
                EventBus.getDefault().post(new ServiceControllerEvent(Integer.parseInt(reason)));
            }
        });

        serviceController.getActorProgramId(sgpProgramGUID, hasAssessment, programStatusId, status);
    }

}
