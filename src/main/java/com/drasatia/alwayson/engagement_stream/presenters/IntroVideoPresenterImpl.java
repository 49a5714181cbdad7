/*
 * Drives the intro video screen of a digital self-guided program. onResume stores the program,
 * then requests the video resource details. A successful response is parsed into the resource
 * model, its thumbnail is shown, and play is enabled. Playing hands the media URI to the view and
 * records a play action for the program. A constructor flag, together with one fixed program GUID,
 * decides whether the intermediate page is launched.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DSGPDailyResourceInfoModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.views.IIntroVideoView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class IntroVideoPresenterImpl extends BasePresenter<DSGPDailyResourceInfoModel, IIntroVideoView> implements IIntroVideoPresenter {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Null until a video response parses. playVideo checks it, so play does nothing before then.
     */
    private DSGPDailyResourceInfoModel DSGPDailyResourceInfoModel;
    private DigitalSelfGuidedProgramModel programDataModel;
    /**
     * Fixed at construction. Together with the program GUID it decides whether the intermediate
     * page is launched.
     */
    private final boolean showIntermediateInfo;

    public IntroVideoPresenterImpl(IIntroVideoView iIntroVideoView,boolean showIntermediateInfo) {
        super();
        bindView(iIntroVideoView);
        this.showIntermediateInfo = showIntermediateInfo;
    }

    @Override
    protected void updateView() {
       fetchVideoData();
       handleIntermediatePageNavigation();
    }

    void handleIntermediatePageNavigation(){
        // The intermediate page launches only when the flag is set and the program GUID equals
        // this one, ignoring case. programDataModel must already be set, or this throws.
        if(this.showIntermediateInfo && programDataModel.getProgramGuid().equalsIgnoreCase("fbfff7a9-c827-48d8-9096-cf2db197020d")){
            getView().launchIntermediatePage();
        }
    }
    @Override
    public void onResume(DigitalSelfGuidedProgramModel programModel) {
        // The program must be stored before updateView runs, because fetchVideoData and
        // handleIntermediatePageNavigation both read it.
        this.programDataModel = programModel;
        updateView();
    }

    @Override
    public void fetchVideoData(){
        getServiceController(getView().getActivityContext(),null,(result, response) -> {
            // A non-OK or empty response is ignored, so no thumbnail is set and play is not
            // enabled.
            if(result == HttpURLConnection.HTTP_OK && response != null && !response.isEmpty()){
                // A failed parse stores null here, replacing any model loaded earlier.
                DSGPDailyResourceInfoModel  =  extractVideoData(response);
                if(DSGPDailyResourceInfoModel != null){
                    setThumbnail(DSGPDailyResourceInfoModel.getMediaThumbnailURI());
                }
            }
        }).getVideoDetails(programDataModel.getVideoResourceGuid());
    }

    @Override
    public DSGPDailyResourceInfoModel extractVideoData(String result) {
        try{
            Gson gson = new Gson();
            return gson.fromJson(result,DSGPDailyResourceInfoModel.class);
        }catch(Exception e){
            AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while fetching video information");
        }
        return null;
    }

    @Override
    public void playVideo(){
        if(getModelInstance() != null) {
            // Plays the video and records the action only once a model is present.
            getView().playVideo(getModelInstance().getMediaRepositoryURI());
            dropActionOnPlayingVideo();
        }
    }

    @Override
    public void dropActionOnPlayingVideo(){
            // Records an action tagged introVideo and programs with the current program's GUID.
            ActionDropController.dropAction(getView().getActivityContext(), 0, "introVideo",
                    "programs", programDataModel.getProgramGuid());
    }

    @Override
    public void setThumbnail(String thumbnailUrl){
        getView().setThumbnail(thumbnailUrl);
        // Play is enabled only here, so it becomes available only after a successful parse has set
        // the thumbnail.
        getView().enablePlay();
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject jsonParamObj, ServiceController.IGetResultForVolley iGetResultForVolley) {
        // Uses the view's activity context rather than the context argument.
        return new ServiceController(getView().getActivityContext(),jsonParamObj,iGetResultForVolley);
    }

    @Override
    public DSGPDailyResourceInfoModel getModelInstance() {
        return DSGPDailyResourceInfoModel;
    }
}
