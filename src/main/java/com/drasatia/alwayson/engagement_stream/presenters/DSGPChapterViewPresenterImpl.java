/*
 * Presents one chapter of a lesson. onResume restores the current chapter and the full chapter
 * list from the saved Bundle and passes both to updateContent, which fills the view's title, body,
 * counters and step indicator. updateContent then picks an image GUID and calls getImageInfo.
 * getImageInfo requests the video details asynchronously, parses the reply with extractImageInfo
 * and hands the view a repository or thumbnail path. The chapter restored in onResume is kept in
 * currentChapterView, which showDisclaimer reads, so showDisclaimer depends on onResume having run
 * with a Bundle that held a chapter.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DSGPDailyResourceInfoModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPChapterView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DSGPChapterViewPresenterImpl extends BasePresenter<DetailContentViewModel, IDSGPChapterView> implements IDSGPChapterViewPresenter {
    /**
     * Built from the runtime simple class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Assigned only in onResume from the saved Bundle, and null until then.
     */
    private DetailContentViewModel currentChapterView;

    public DSGPChapterViewPresenterImpl(IDSGPChapterView view) {
        bindView(view);
    }

    /**
     * Left empty: this presenter pushes data to the view from onResume and from the service
     * callback rather than through this hook.
     */
    @Override
    protected void updateView() {

    }

    /**
     * This method is used for getting image for Chapter
     */
    @Override
    public void getImageInfo(String videoGuid) {
        // The callback runs when the request finishes, so the image reaches the view after the
        // text fields set by updateContent. A non-200 code, an empty body, the literal text "null"
        // or a parse failure leaves the view's image unchanged.
        getServiceController(getView().getActivityContext(), null, (responseCode, jsonObjectOrString) -> {
            if (responseCode == 200) {
                if (jsonObjectOrString != null && !jsonObjectOrString.isEmpty() &&
                        !jsonObjectOrString.equals("null")) {
                    DSGPDailyResourceInfoModel dsgpDailyResourceInfoModel = extractImageInfo(jsonObjectOrString);
                    if (dsgpDailyResourceInfoModel != null) {
                    // Prefers the repository URI and falls back to the thumbnail only when the
                    // repository URI is empty. For example, a repository URI of "" and a thumbnail
                    // of "t.jpg" give "t.jpg".
                    String imagePath = dsgpDailyResourceInfoModel.getMediaRepositoryURI().isEmpty() ?
                            dsgpDailyResourceInfoModel.getMediaThumbnailURI() : dsgpDailyResourceInfoModel.getMediaRepositoryURI();

                    // An empty result is turned into null, so when neither URI is set the view
                    // receives null rather than "".
                    getView().setChapterImage(imagePath.isEmpty() ? null : imagePath);
                    }
                }
            }
        }).getVideoDetails(videoGuid);
    }

    /**
     * parse the string and map it to dsgpDailyResourceInfoModel
     */
    @Override
    public DSGPDailyResourceInfoModel extractImageInfo(String response) {
        // Any parse failure, including malformed JSON, is logged and yields null, which
        // getImageInfo treats as no image.
        try {
            Gson gson = new Gson();
            return gson.fromJson(response, DSGPDailyResourceInfoModel.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting daily resource information");
        }
        return null;
    }

    /**
     * This method set the current chapter details and image in view
     */
    @Override
    public void onResume(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Both values are read with keys from DSGPUtility, so those keys must match the ones
            // used when the Bundle was filled.
            ArrayList<DetailContentViewModel> detailContentViewModels = savedInstanceState.getParcelableArrayList(DSGPUtility.getLESSON_DETAIL_LIST_KEY());
            currentChapterView = savedInstanceState.getParcelable(DSGPUtility.getCHAPTER_CONTENT_KEY());
            // When no chapter was saved, the view is left untouched and currentChapterView stays
            // null.
            if (currentChapterView != null)
                updateContent(currentChapterView,detailContentViewModels);
        }
    }

    /**
     * updating UI based on detailed information
     */
    @Override
    public void updateContent(DetailContentViewModel contentViewModel, List<DetailContentViewModel> detailContentViewModels) {
        // Needs both a chapter and a non-empty list. The list size is passed as the total used by
        // setupComponents and the step indicator.
        if (contentViewModel != null && !detailContentViewModels.isEmpty()) {
            getView().setupComponents(contentViewModel, detailContentViewModels.size());
            getView().setTitle(contentViewModel.getContentTitle());
            getView().setChapterContent(contentViewModel.getContent());
            getView().setLessonCount(contentViewModel.getSegmentLevel1());
            // The chapter counter and step indicator are set only when segment level 2 is present;
            // otherwise only the lesson count is shown.
            if (contentViewModel.getSegmentLevel2() != null) {
                getView().setChapterCount(contentViewModel.getSegmentLevel2());
                getView().setChapterStepIndicatorText(contentViewModel.getSegmentLevel2(), detailContentViewModels.size());
            }

            // When the chapter's own image GUID fails ESUtility's check, the first list entry's
            // GUID is used instead. For example, with list [A with g1, B with no valid GUID],
            // showing B requests image g1.
            String imageGuid = ESUtility.isNotValidGUID(contentViewModel.getImageGUID()) ?
                    detailContentViewModels.get(0).getImageGUID() : contentViewModel.getImageGUID();
            getImageInfo(imageGuid);
            getView().displayDailyResource(contentViewModel);
        }
    }

    /**
     * navigate to view disclaimer
     */
    @Override
    public void showDisclaimer(FragmentManager fManager) {
        ESUtility.showBottomSheetDialog(fManager, currentChapterView.getDisclaimer());
    }

    /**
     * get the object of serviceController
     */
    ServiceController getServiceController(Context activityContext, JSONObject parameters,
                                                   ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(activityContext, parameters, iGetResultForVolley);
    }
}
