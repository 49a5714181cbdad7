/*
 * Loads the resource list for one lesson. onResume calls updateResourceInfo, which asks the
 * service for the lesson content of an actor program and segment and parses the JSON array with
 * extractDetails. It then either fills the view with a title, duration text and the list, or shows
 * a no-resources message. A non-200 code or an empty body shows an internal-server-error toast
 * instead.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDailyResourceListView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DSGPDailyResourceListPresenter extends BasePresenter<DetailContentViewModel, IDailyResourceListView>
        implements IDSGPDailyResourceListPresenter {
    private final String TAG = getClass().getSimpleName();

    public DSGPDailyResourceListPresenter(IDailyResourceListView view) {
        bindView(view);
    }

    @Override
    protected void updateView() {

    }


    /**
     * This method is used for getting the lesson content
     */
    void updateResourceInfo(int segmentLevel1Id, int actorProgramId) {
        // A 200 reply whose body parses to an empty list shows the no-resources text, not the
        // error toast; only a failed code or an empty body reaches the toast.
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (responseCode, jsonObjectOrString) -> {
            if (responseCode == 200 && jsonObjectOrString != null && !jsonObjectOrString.isEmpty()) {
                List<DetailContentViewModel> details = extractDetails(jsonObjectOrString);
                if (details != null && !details.isEmpty()) {
                    // Only the first item's program type decides whether the whole list is treated
                    // as a lesson. It is compared as a string against DSGPUtility's educational
                    // program type id.
                    boolean isLesson = DSGPUtility.getEDUCATIONAL_PROGRAM_TYPE_ID().equals(details.get(0).getProgramType().toString());
                    getView().setResourcesTitle(isLesson);
                    // The count passed is the item count minus one; for example, 5 items pass 4.
                    getView().setResourcesDurationText(isLesson, details.size() - 1);
                    getView().displayDailyResourceViews(details);
                } else
                    getView().displayNoResourcesAvailableText();
            } else
                new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), "",
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
        });

        // The request is sent after the callback is bound. Note the argument order: the actor
        // program id comes before the segment id, the reverse of this method's parameters.
        serviceController.getLessonContent(actorProgramId, segmentLevel1Id);
    }

    /**
     * Retrieve daily resource details
     */
    @Override
    public List<DetailContentViewModel> extractDetails(String response) {
        // Starts as an empty list, so when parsing throws, the caller gets an empty result and
        // shows the no-resources text.
        List<DetailContentViewModel> detailContentViewModels = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The TypeToken subclass captures the generic type ArrayList<DetailContentViewModel>,
            // so Gson builds each element as that model class.
            Type chapterContentCollectionType = new TypeToken<ArrayList<DetailContentViewModel>>(){}.getType();
            detailContentViewModels = gson.fromJson(response, chapterContentCollectionType);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping lesson content");
        }
        return detailContentViewModels;
    }

    /**
     * This method set the title based on lesson and chapter in view
     */
    @Override
    public void onResume(int segmentLevel1Id, int actorProgramId) {
        // Every resume sends a fresh request; no result is cached between resumes.
        updateResourceInfo(segmentLevel1Id, actorProgramId);
    }

    /**
     * get the object of serviceController
     */
    ServiceController getServiceController(Context activityContext, JSONObject parameters,
                                           ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(activityContext, parameters, iGetResultForVolley);
    }
}
