/*
 * Fills a contact-us screen from the member configuration. onCreate runs updateView, which sets
 * the toolbar, prepares the hours text view, shows the support number, and then picks either
 * default or configured opening hours. callTheContact dials the same configured number through
 * ESUtility.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.views.IContactUsView;
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationSettings;

public class ContactUsPresenterImpl extends BasePresenter<MemberConfigurationSettings, IContactUsView> implements IContactUsPresenter {

    public ContactUsPresenterImpl(IContactUsView view) {
        bindView(view);
    }

    @Override
    public void onCreate() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolbar();
        // The hours view is initialised before handleHoursOfOperation writes text into it.
        getView().initHoursOfOperationTextView();
        String supportNumber = getSupportPhoneNumber();
        getView().setContactUsText(supportNumber);
        handleHoursOfOperation();
    }

    @Override
    public void handleHoursOfOperation() {
        String hoursOfOperation = AlwaysOnConstants.memberConfiguration.getHoursOfOperation();
        // memberConfiguration and its hours string must be non-null. An empty string selects the
        // default hours text.
        boolean isNoHoursOfOperation = hoursOfOperation.isEmpty();
        if (isNoHoursOfOperation) {
            getView().setDefaultHoursOfOperationText();
        } else {
            getView().setConfiguredHoursOfOperationText(hoursOfOperation);
        }
    }

    @Override
    public void callTheContact() {
        ESUtility.callTheContact(getView().getActivityContext(), getSupportPhoneNumber());
    }

    @Override
    public String getSupportPhoneNumber() {
        // A fresh lookup on each call, so the displayed number and the dialed number are both read
        // from the configuration at the moment each is needed.
        return new AlwaysOnUtilities().getSupportPhoneNumberFromConfig();
    }
}
