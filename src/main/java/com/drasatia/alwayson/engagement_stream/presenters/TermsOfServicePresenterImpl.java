/*
 * Loads a terms-of-service document of one type from the server, shows it, and posts the user's
 * acceptance back. The constructor binds the view and stores the type string. onResume fetches the
 * document through a ServiceController, and on a 200 response onTOSResponseReceived parses it with
 * Gson, stores it as the model and drives the view's header, toolbar, accept/decline controls and
 * timer. onAcceptClicked relies on that earlier successful fetch, because setupJSONObject reads
 * the agreement ids from the model; once the post succeeds, updateConfiguration records the
 * acceptance in member configuration and, for some types, encrypted preferences. Most decisions
 * switch on the type string, so a supported type appears in several switch statements.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TermsOfService;
import com.drasatia.alwayson.engagement_stream.views.TermsOfServiceView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.BelnovelService;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsOfServicePresenterImpl extends BasePresenter<TermsOfService, TermsOfServiceView> implements TermsOfServicePresenter {
    /**
     * Log tag for the errors reported from updateConfiguration and setupJSONObject.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Category sent with each analytics event fired here; the action string comes from the
     * type-specific getters further down.
     */
    public static final String GA_TAG = "Term_of_services";

    /**
     * Chooses the document, toolbar title, application id, acceptance check and stored flag. The
     * switches compare it exactly while the equalsIgnoreCase checks ignore case, and a null value
     * makes any switch on it throw NullPointerException.
     */
    private String mTosType;

    /**
     * Holds the parsed document after a 200 response and is posted null after a failed fetch or
     * parse, so observers see null both before loading and after an error.
     */
    public MutableLiveData<TermsOfService> termsOfService = new MutableLiveData<>(null);

    /**
     * Initials held by the presenter; for the "flywheel" type setupJSONObject reads them from here
     * instead of asking the view. It starts as an empty string.
     */
    public MutableLiveData<String> initials = new MutableLiveData<>("");

    public TermsOfServicePresenterImpl(TermsOfServiceView view, String type) {
        bindView(view);
        mTosType = type;
    }

    @Override
    protected void updateView() {
        getView().setUpToolBar(getResourceID());
    }

    /**
     * Maps the type to the toolbar title; "device", "mobile" and "teamChallenge" share one title,
     * and unlisted types such as "redemption" get the generic default.
     */
    int getResourceID() {
        switch (mTosType) {
            case "coaching":
                return R.string.coaching_terms_of_service;
            case "flywheel":
                return R.string.ha_privacy_disclosure;
            case "device":
            case "mobile":
                return R.string.help_title_tos;
            case "hipaa":
                return R.string.connections_header_hipaa_authorization;
            case "teamChallenge":
                return R.string.help_title_tos;
            default:
                return R.string.terms_and_conditions;
        }
    }

    @Override
    public void onResume() {
        getView().showProgress();
        // A null body makes this a plain fetch of the document for mTosType. The callback gets the
        // HTTP status and the raw body, and progress is dismissed before any branch runs.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            getView().dismissProgress();
            if (statusCode == 200) {
                onTOSResponseReceived(result);
            } else {
                // After a failure, 503 leads to the maintenance page and 502 to the service-down
                // page. For any other status the title and back navigation are set here, since on
                // success that choice is made by handleToolbarNavigation.
                termsOfService.postValue(null);
                if (statusCode == 503) {
                    getView().showMaintenancePage();
                } else if (statusCode == 502) {
                    getView().showServiceDownPage();
                } else {
                    getView().setUpToolBar(getResourceID());
                    getView().showToolbarNavigation();
                    getView().showFetchTOSFailed();
                }

            }
        }).getTermsOfService(mTosType);
    }

    /**
     * Any exception during parsing or the view updates, including a null model from an empty body,
     * posts null and sends the view to the error screen.
     */
    void onTOSResponseReceived(String result) {
        try {
            TermsOfService tosModel = new Gson().fromJson(result, TermsOfService.class);
            // Must happen before an accept is possible, because setupJSONObject reads the user
            // agreement ids from the model.
            setModel(tosModel);
            termsOfService.postValue(tosModel);
            getView().displayTerms(tosModel.getContent());
            handleToolbarNavigation(tosModel);
            handleHeaderText(tosModel);
            handleAcceptDeclineOption(tosModel);
            handleTimer(tosModel);
            // The label shows today's date, formatted as MM/dd/yyyy, rather than a date taken from
            // the response.
            getView().setTOSAcceptedDate(getDateAcceptedText());
        } catch (Exception e) {
            termsOfService.postValue(null);
            getView().navigateError();
        }
    }

    /**
     * Builds "<label> <date>" with only the label bold. For a label of 14 characters the bold span
     * covers 0 to 14, leaving the space and date regular; the exclusive flags keep text inserted
     * at either edge from turning bold.
     */
    private SpannableStringBuilder getDateAcceptedText() {
        Context context = getView().getActivityContext();
        String dateAcceptedLabel = context.getString(R.string.txt_date_accepted);
        int boldCount = dateAcceptedLabel.length();
        String textToDiplsay = dateAcceptedLabel + " " + AlwaysOnDates.getDateOfToday("MM/dd/yyyy");
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(textToDiplsay);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, boldCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void handleHeaderText(TermsOfService tosModel) {
        // A null or empty header hides the header area instead of showing blank text.
        if (tosModel.getHeaderText() != null && !tosModel.getHeaderText().isEmpty()) {
            getView().displayHeader(tosModel.getHeaderText());
        } else {
            getView().hideHeader();
        }
    }

    /**
     * Back navigation is offered only when the document is already accepted, so a user who has not
     * accepted must answer through accept or decline.
     */
    public void handleToolbarNavigation(TermsOfService tosModel) {
        if (isTOSAccepted(tosModel)) {
            getView().showToolbarNavigation();
        } else {
            getView().hideToolbarNavigation();
        }
    }

    /**
     * The accept/decline buttons and the initials field are shown or hidden together, only while
     * acceptance is outstanding.
     */
    public void handleAcceptDeclineOption(TermsOfService tosModel) {
        if (isTOSAccepted(tosModel)) {
            getView().hideAcceptDeclineOption();
            getView().hideInitials();
        } else {
            getView().showAcceptDeclineOption();
            getView().showInitials();
        }
    }

    void handleTimer(TermsOfService tosModel) {
        // Starts the view's timer only for the "mobile" type and only when the server's flag says
        // the document is not yet accepted.
        if ((!tosModel.isAccepted()) && mTosType.equalsIgnoreCase("mobile")) {
            getView().handleTimer();
        }
    }

    @Override
    public void onAcceptClicked() {
        getView().showProgress();
        // Posts the body from setupJSONObject. On 200 the acceptance is recorded locally, the
        // accept event is logged, then the view navigates; any other status only shows the error
        // screen and stores nothing.
        getServiceController(getView().getActivityContext(), setupJSONObject(), (statusCode, result) -> {
            getView().dismissProgress();
            if (statusCode == 200) {
                updateConfiguration(result);
                triggerAcceptGAEvent();
                getView().navigateAccept();
            } else {
                getView().navigateError();
            }
        }).sendTermsOfServiceResponse();
    }


    /**
     * "hipaa", "redemption", "flywheel" and "device" read the cached member configuration,
     * "mobile" and "coaching" use the server's flag in the model, and every other type,
     * "teamChallenge" included, counts as not accepted, so its accept controls stay visible.
     */
    boolean isTOSAccepted(TermsOfService tosModel) {
        switch (mTosType) {
            case "hipaa":
                return AlwaysOnConstants.memberConfiguration.hasAcceptedHIPAATermsOfService();
            case "redemption":
                return AlwaysOnConstants.memberConfiguration.isRedemptionTosAccepted();
            case "flywheel":
                return AlwaysOnConstants.memberConfiguration.isHAPrivacyAccepted();
            case "device":
                return AlwaysOnConstants.memberConfiguration.getHas_accepted_device_terms_of_service();
            case "mobile":
                return tosModel.isAccepted();
            case "coaching":
                return tosModel.isAccepted();
            default:
                return false;
        }
    }

    /**
     * Runs only after the server confirms. "hipaa", "device" and "mobile" write a flag to
     * encrypted preferences, the other listed types update member configuration in memory or hand
     * off to the view, and an unlisted type records nothing.
     */
    private void updateConfiguration(String result) {
        SharedPreferences spf = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        SharedPreferences.Editor edit = spf.edit();
        String belnovelId;
        String belnovelUserToken;
        switch (mTosType) {
            case "hipaa":
                edit.putBoolean("HIPAA_TOS", true);
                edit.apply();
                AlwaysOnConstants.memberConfiguration.setHasAcceptedHIPAATermsOfService(true);
                break;
            case "redemption":
                AlwaysOnConstants.memberConfiguration.setRedemptionTosAccepted(true);
                break;
            case "teamChallenge":
                getView().handleTeamChallengeTOSAcceptance();
                break;
            case "device":
                AlwaysOnConstants.memberConfiguration.setHas_accepted_device_terms_of_service(true);
                edit.putBoolean("deviceTOSAccepted", true);
                edit.apply();
                try {
                    // The id is read from "belnovel_user_token" and the token from
                    // "belnovel_access_token". A missing key or a non-string value throws, is
                    // logged, and skips the session start. The device acceptance above has already
                    // been stored by then.
                    JSONObject belnovelObject = new JSONObject(result);
                    belnovelId = (String) belnovelObject.get("belnovel_user_token");
                    belnovelUserToken = (String) belnovelObject.get("belnovel_access_token");
                    // The user id and access token are stored and the session started only when
                    // both strings are non-empty.
                    if (belnovelUserToken != null && !belnovelId.isEmpty() && !belnovelUserToken.isEmpty()) {
                        AlwaysOnConstants.memberConfiguration.setBelnovel_user_id(belnovelId);
                        AlwaysOnConstants.memberConfiguration.setBelnovel_access_token(belnovelUserToken);
                        BelnovelService.getInstance().startBelnovelSession(belnovelId, belnovelUserToken, getView().getActivityContext());
                    }
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting belnovel ID and token");
                }
                break;
            case "mobile":
                edit.putBoolean("TOSAccepted", true);
                edit.apply();
                break;
            case "coaching":
                AlwaysOnConstants.memberConfiguration.setHasAcceptedCoachingTOS(true);
                break;
            case "flywheel":
                AlwaysOnConstants.memberConfiguration.setHAPrivacyAccepted(true);
                break;
        }
    }

    @Override
    public void onCancelClicked() {
        // "mobile" asks for confirmation first, which leads to onDeclineConfirmed; "teamChallenge"
        // lets the view handle the decline; other types leave at once without a decline analytics
        // event.
        if (mTosType.equalsIgnoreCase("mobile")) {
            getView().displayConfirmationPopup();
        } else if(mTosType.equalsIgnoreCase("teamChallenge")){
            getView().handleTeamChallengeTOSDecline();
        }else{
            getView().navigateCancel();
        }
    }

    @Override
    public void onDeclineConfirmed() {
        // The decline event is fired before navigating away so it is logged from this screen's
        // context.
        triggerDeclineGAEvent();
        getView().navigateCancel();
    }

    @Override
    public void onLinkTapped(String link) {
        if (link != null && !link.isEmpty()) {
            // Matching is on the lowercased link, so a path ending in "Privacy-Policy.html" goes
            // to the privacy loader with its analytics event; a null or empty link is ignored.
            if (link.toLowerCase().contains("privacy_policy") || link.toLowerCase().contains("privacy-policy") || link.toLowerCase().contains("privacypolicy")) {
                triggerPrivacyPolicyGAEvent();
                getView().loadPrivacyPolicy(link);
            } else {
                getView().loadUrl(link);
            }
        }
    }

    @Override
    public void setUserInitials(String userInitials) {
        // postValue may be called from any thread, but the value is applied later on the main
        // thread, so an immediate read of initials can still return the old value.
        initials.postValue(userInitials);
    }


    /**
     * Null initials are sent as "". "device" sends the boolean is_accepted_device_tos, other types
     * send is_accepted_user_agreement as 1, and "teamChallenge" adds contextId from
     * ChallengesUtility.challengeInstanceId. A JSONException is logged and the partly filled
     * object is still returned and posted.
     */
    private JSONObject setupJSONObject() {
        JSONObject tosDetailsJSONObject = new JSONObject();
        try {
            String userInitials;
            if (mTosType.equalsIgnoreCase("flywheel")) {
                userInitials = initials.getValue();
            } else {
                userInitials = getView().getUserInitials();
            }
            tosDetailsJSONObject.put("user_agreement_id", model.getUserAgreementId());
            tosDetailsJSONObject.put("user_agreement_loc_id", model.getUserAgreementLocId());
            tosDetailsJSONObject.put("user_initials", userInitials == null ? "" : userInitials);
            tosDetailsJSONObject.put("ApplicationId", getApplicationId(mTosType));
            if (mTosType.equalsIgnoreCase("device")) {
                tosDetailsJSONObject.put("is_accepted_device_tos", true);
            } else {
                tosDetailsJSONObject.put("is_accepted_user_agreement", 1);
            }
            if (mTosType.equalsIgnoreCase("teamChallenge")) {
                tosDetailsJSONObject.put("contextId", ChallengesUtility.challengeInstanceId);
            }
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object");
        }
        return tosDetailsJSONObject;
    }

    /**
     * Gives each known type the application id sent in the acceptance body; unlisted types get 0.
     */
    private int getApplicationId(String tosType) {
        switch (tosType) {
            case "hipaa":
                return 7;
            case "redemption":
                return 8;
            case "teamChallenge":
                return 9;
            case "device":
                return 5;
            case "mobile":
                return 4;
            case "flywheel":
                return 3;
            case "coaching":
                return 10;
            default:
                return 0;
        }
    }

    /**
     * All requests in this presenter are created through this method, with a null body for the
     * fetch and a JSON body for the acceptance post.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    void triggerAcceptGAEvent() {
        GoogleAnalyticConstants.triggerEvent(getView().getActivityContext(), GA_TAG, getAcceptGATAG());
    }

    void triggerDeclineGAEvent() {
        GoogleAnalyticConstants.triggerEvent(getView().getActivityContext(), GA_TAG, getDeclineGATAG());
    }

    void triggerPrivacyPolicyGAEvent() {
        GoogleAnalyticConstants.triggerEvent(getView().getActivityContext(), GA_TAG, getPrivacyPolicyGATAG());
    }

    /**
     * Only "flywheel" and "device" have their own labels; every other type, "hipaa" and "coaching"
     * included, is reported under the mobile label. The decline and privacy getters below follow
     * the same mapping.
     */
    String getAcceptGATAG() {
        switch (mTosType) {
            case "flywheel":
                return "HA TOS Accept";
            case "device":
                return "Device TOS Accept";
            default:
                return "Mobile TOS Accept";
        }
    }

    String getDeclineGATAG() {
        switch (mTosType) {
            case "flywheel":
                return "HA TOS Decline";
            case "device":
                return "Device TOS Decline";
            default:
                return "Mobile TOS Decline";
        }
    }

    String getPrivacyPolicyGATAG() {
        switch (mTosType) {
            case "flywheel":
                return "HA Privacy Policy";
            case "device":
                return "Device Privacy Policy";
            default:
                return "Mobile Privacy Policy";
        }
    }

    @Override
    public String getCurrentTosType() {
        return mTosType;
    }

    @Override
    public LiveData<TermsOfService> getTermsOfService() {
        return termsOfService;
    }

    /**
     * Later calls use the new type, but an already loaded model, the LiveData and the toolbar
     * title are not refreshed by this call.
     */
    void setTosType(String tosType) {
        mTosType = tosType;
    }
}
