/*
 * Declares a presenter contract that resumes with a DigitalSelfGuidedProgramModel, fetches and
 * plays video, and sets a thumbnail from a program id. extractVideoData turns a response string
 * into a DSGPDailyResourceInfoModel, and getModelInstance returns the same type. The contract also
 * has a video drop-action hook and the ServiceController factory that takes a context, JSON body
 * and Volley callback.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DSGPDailyResourceInfoModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;

import org.json.JSONObject;

public interface IIntroVideoPresenter {
    void onResume(DigitalSelfGuidedProgramModel program);

    void fetchVideoData();

    void playVideo();

    void setThumbnail(String programId);

    DSGPDailyResourceInfoModel getModelInstance();

    DSGPDailyResourceInfoModel extractVideoData(String response);

    void dropActionOnPlayingVideo();

    ServiceController getServiceController(
            Context context,
            JSONObject jsonObject,
            ServiceController.IGetResultForVolley callback);
}
