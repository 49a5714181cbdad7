/*
 * Loads the team challenge terms of service, shows them as HTML, and posts the user's acceptance.
 * Each resume resets the displayed text to the server-error string and then starts a fetch. A 200
 * response with a body is parsed with Gson into termsOfService. If the content is not empty, it is
 * prefixed with a font style and shown, along with the action views and a bolded "date accepted"
 * line. acceptTermsOfServices builds its payload from that parsed object, so it depends on a
 * successful fetch having happened first.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TermsOfService;
import com.drasatia.alwayson.engagement_stream.views.TeamChallengeTermsOfServicesView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamChallengeTermsOfServicesPresenter extends BasePresenter<TermsOfService, TeamChallengeTermsOfServicesView> implements ITeamChallengeTermsOfServicesPresenter{

    private String strTermsOfServices;
    /**
     * CSS block prefixed to the server's HTML so the body is rendered in a sans-serif font.
     */
    private final String fontTag = "<style>body{font-family: Helvetica, Arial, sans-serif}</style>";
    private TermsOfService termsOfService;
    private final String TAG = getClass().getSimpleName();
    private final String teamChallengeTOS;

    public TeamChallengeTermsOfServicesPresenter(TeamChallengeTermsOfServicesView view, String teamChallengeTOS) {
        bindView(view);
        this.teamChallengeTOS = teamChallengeTOS;
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        // Fallback text. It stays in place and is shown when the fetched content is null or empty.
        strTermsOfServices = getView().getActivityContext().getString(R.string.txt_internal_server_error);
        getView().setupToolBar();
        getView().init();
        fetchTermsOfServices();
    }

    private void fetchTermsOfServices(){
        getView().showProgress();
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (status, response) -> {
            getView().dismissProgress();
            // A blank or whitespace-only body is handled like a failed request and shows the error
            // toast.
            if (status == 200 && response != null && !response.trim().isEmpty()) {
                try {
                    extractTermsOfServiceDetails(response);
                    // Null here means Gson parsing failed, because extractTermsOfServiceDetails
                    // swallows the error and clears the field.
                    if (termsOfService == null) {
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(getView().getActivityContext(),
                                getView().getActivityContext().getString(R.string.txt_hmm),
                                getView().getActivityContext().getString(R.string.txt_internal_server_error));
                        return;
                    }
                    if (termsOfService.getContent() != null && !(termsOfService.getContent().isEmpty()))
                        strTermsOfServices = fontTag + termsOfService.getContent();
                    getView().handleTOSView(strTermsOfServices);
                    getView().setUpActions();
                    getView().showTeamChallengeViews();
                    getView().setTOSAcceptedDate(getDateAcceptedText());
                } catch (Exception exception) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting terms of services");
                }
            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(getView().getActivityContext(),
                        getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        });
        serviceController.getTermsOfService(teamChallengeTOS);
    }

    /**
     * A parse failure is logged here and does not rethrow; termsOfService is cleared to null
     * instead.
     */
    private void extractTermsOfServiceDetails(String response){
        try {
            Gson gson = new Gson();
            termsOfService = gson.fromJson(response, TermsOfService.class);
        }catch (Exception exception){
            termsOfService = null;
            AlwaysOnLogger.INSTANCE.logError(TAG, " Exception at extracting the Terms of Service details");
        }
    }

    private SpannableStringBuilder getDateAcceptedText() {
        String dateAccepted = getView().getActivityContext().getString(R.string.txt_date_accepted);
        // The length is taken before the space and the date are appended, so the bold span covers
        // only the label. With a 14-character label, characters 0–14 are bold and the date that
        // follows is plain.
        int indexToBeUpdated = dateAccepted.length();
        String strDate = dateAccepted + " " + AlwaysOnDates.getDateOfToday("MM/dd/yyyy");
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(strDate);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, indexToBeUpdated, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    @Override
    public void acceptTermsOfServices() {
        // Progress is dismissed first thing in the callback, so it closes on both success and
        // failure.
        getView().showProgress();
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), getAcceptanceObject(),
                (status, response) -> {
                    getView().dismissProgress();
                    if (status == 200) {
                        try {
                            getView().handleTOSAcceptance();
                        } catch (Exception exception) {
                            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while accepting terms of services");
                        }
                    } else {
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(getView().getActivityContext(),
                                getView().getActivityContext().getString(R.string.txt_hmm),
                                getView().getActivityContext().getString(R.string.txt_internal_server_error));
                    }
                });
        serviceController.sendTermsOfServiceResponse();
    }

    /**
     * User agreement ids come from the fetched termsOfService, and contextId comes from the static
     * ChallengesUtility.challengeInstanceId. If termsOfService is still null, the first put throws
     * NullPointerException, which the JSONException catch does not handle. If a put fails with
     * JSONException, the partly filled object is still returned and sent.
     */
    private JSONObject getAcceptanceObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_agreement_id", termsOfService.getUserAgreementId());
            json.put("user_agreement_loc_id", termsOfService.getUserAgreementLocId());
            json.put("is_accepted_device_tos", false);
            json.put("is_accepted_user_agreement", 1);
            json.put("user_initials", getView().getUserInitials());
            json.put("ApplicationId", 9);
            json.put("contextId", ChallengesUtility.challengeInstanceId);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Acceptance object creation failed!");
        }
        return json;
    }
}
