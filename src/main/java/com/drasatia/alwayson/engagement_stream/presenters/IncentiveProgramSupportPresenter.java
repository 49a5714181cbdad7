/*
 * Loads the incentive program support details for the support screen. On resume it initializes the
 * view and toolbar, requests the group configuration, and passes the program name, phone number
 * and call-in hours to the view. Of the parsed response, only the program name is used as
 * received. The call-in hours are replaced from the member configuration, and the phone number is
 * replaced with the group-specific support number.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.IncentiveProgramSupportModel;
import com.drasatia.alwayson.engagement_stream.views.IncentiveProgramSupportView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class IncentiveProgramSupportPresenter extends BasePresenter<IncentiveProgramSupportModel, IncentiveProgramSupportView> {

    private final String TAG = this.getClass().getSimpleName();

    public IncentiveProgramSupportPresenter(IncentiveProgramSupportView view) {
        super();
        bindView(view);
    }

    /**
     * Refetches on every resume.
     */
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().setupToolBar();
        readGroupConfigData();
    }

    void readGroupConfigData() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (result, response) -> {
            // A non-OK or blank response shows an error. A parse failure is logged and also
            // shows an error. Progress is dismissed in every case.
            if (result == HttpURLConnection.HTTP_OK && response != null && !response.trim().isEmpty()) {
                try {
                    IncentiveProgramSupportModel incentiveProgramSupportModel = extractIncentiveProgramSupportInfo(response);
                    getView().setIncentiveProgramSupportText(incentiveProgramSupportModel.getProgramName(), incentiveProgramSupportModel.getGroupPhone(), getCallInHours(incentiveProgramSupportModel.getCallInHours()));
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the group config data");
                    getView().showError();
                }
            }
            else {
                getView().showError();
            }
            getView().dismissProgress();
        }).getGroupConfig();
    }

    /**
     * Returns the default contact hours string when the configured hours are blank. The hours must
     * not be null, or trim throws and the caller's catch shows an error.
     */
    private String getCallInHours(String hours) {
        if (!hours.trim().isEmpty()) {
            return hours;
        }
        return getView().getActivityContext().getString(R.string.txt_contact_us_hours);
    }

    /**
     * Gson maps the response into a new model, then the call-in hours and phone number are
     * overwritten from local configuration. A failure is logged instead of thrown, and the model
     * is returned as far as it got: the blank model when parsing fails, or the parsed model with
     * only some values replaced when a later step fails.
     */
    IncentiveProgramSupportModel extractIncentiveProgramSupportInfo(String result) {
        IncentiveProgramSupportModel modelInstance = new IncentiveProgramSupportModel();
        try {
            Gson gson = new Gson();
            modelInstance = gson.fromJson(result, IncentiveProgramSupportModel.class);
            modelInstance.setCallInHours(AlwaysOnConstants.memberConfiguration.getHoursOfOperation());
            AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
            String groupSpecificPhone = alwaysOnUtilities.getGroupSpecificSupportPhoneNumber();
            modelInstance.setGroupPhone(groupSpecificPhone);
        } catch(Exception e){
            AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while mapping the incentive program support data");
        }
        return modelInstance;
    }

    /**
     * Ignores the supplied parameter object and passes null, so group config requests carry no
     * parameters.
     */
    ServiceController getServiceController(Context context, JSONObject jsonParamObj, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, null, iGetResultForVolley);
    }
}
