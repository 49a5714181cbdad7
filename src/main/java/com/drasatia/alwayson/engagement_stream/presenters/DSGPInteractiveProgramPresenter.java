/*
 * Presenter for a tab-layout view pager whose construction immediately asks the view to initialise
 * its components. onResume does nothing, and getServiceController creates a new controller for
 * each call.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.views.ITabLayoutViewPager;

import org.json.JSONObject;

public class DSGPInteractiveProgramPresenter extends BasePresenter<ProgramEnrollmentBaseModel, ITabLayoutViewPager> implements IDSGPActiveProgramPresenter {


    public DSGPInteractiveProgramPresenter(ITabLayoutViewPager view) {
        bindView(view);
        // This must follow bindView, because updateView reads the bound view.
        updateView();
    }

    @Override
    protected void updateView() {
        getView().initComponent();
    }

    @Override
    public void onResume() {
    }

    @Override
    public ServiceController getServiceController(Context ctx, JSONObject jsonObject, ServiceController.IGetResultForVolley getResultForVolley) {
        return new ServiceController(ctx, jsonObject, getResultForVolley);
    }
}
