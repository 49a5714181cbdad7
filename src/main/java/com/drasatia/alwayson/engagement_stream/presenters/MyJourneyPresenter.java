/*
 * Loads journey banners for a list screen. Each resume shows progress and requests journey details
 * through a ServiceController; a 200 response with a non-empty body is parsed with Gson into
 * JourneyBanner objects and handed to the view's recycler adapter. updateView only prepares the
 * view's components and makes no request.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.journey_model.JourneyBanner;
import com.drasatia.alwayson.engagement_stream.views.IJourneyView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyJourneyPresenter extends BasePresenter<JourneyBanner, IJourneyView> {

    private final String TAG = getClass().getSimpleName();

    public MyJourneyPresenter(IJourneyView view) {
        bindView(view);
    }

    /**
     * Replaced by each successful parse and passed straight to the adapter.
     */
    private ArrayList<JourneyBanner> journeyBannerArrayList = new ArrayList<>();


    @Override
    protected void updateView() {
        getView().setUpComponents();
    }

    /**
     * Every resume fetches again, so the list reflects the server each time the screen returns.
     */
    public void onResume() {
        fetchJourneyDetails();
    }

    private void fetchJourneyDetails() {
        getView().showProgress();
        ServiceController.IGetResultForVolley callBack = (statusCode, responseString) -> {
            if (statusCode == 200 && responseString != null && !responseString.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    // The anonymous subclass captures the generic element type so Gson builds
                    // JourneyBanner items rather than untyped maps.
                    Type listType = new TypeToken<ArrayList<JourneyBanner>>() {
                    }.getType();
                    journeyBannerArrayList = gson.fromJson(responseString, listType);
                    getView().setAdapterForRecyclerView(journeyBannerArrayList);
                } catch (Exception e) {
                    // A parse failure is only logged, and the adapter keeps what it showed before.
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting journey data");
                }
            }
            // Progress is dismissed on every outcome, including non-200 and empty responses, which
            // show nothing further.
            getView().dismissProgress();
        };
        getServiceController(getView().getActivityContext(), null, callBack).fetchJourneyDetails();
    }

    ServiceController getServiceController(Context context, JSONObject jsonObject,
                                           ServiceController.IGetResultForVolley listener){
        return new ServiceController(context,jsonObject,listener);
    }
}
