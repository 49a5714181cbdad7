/*
 * Builds and queues Volley HTTP requests for the app's backend and hands every outcome to one
 * IGetResultForVolley callback as a status code plus a string. Most public methods only compose a
 * URL from getServiceUrl() or URLProvider.getBaseServiceUrlDotNet(), often storing it in the url
 * field, and pass it to one of four senders: apiCallAsStringRequest, apiCall, jsonArrayApiCall or
 * apiCallForJSONArrayRequest. Those senders share getHeaders, which reads the logged-in user's
 * access token, the stored device token and the section_name field when Volley prepares each
 * request. Token, login-detail, log and Belnovel requests build their own headers or bodies
 * instead.
 */
package com.drasatia.alwayson.apiservices;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.ActorStatusUpdateRequest;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.pager_sdk.contextualization.PagerChatContextualizationActionTaken;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.services.SecurePreferencesHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance carries one callback and one default body, so every request it sends reports to the
 * same callback unless the four-argument apiCallAsStringRequest supplies another. Instance fields
 * such as section_name and url are shared by all calls made on the instance.
 */
public class ServiceController {
    /**
     * Sent as a number in the error-log and Belnovel bodies. The headers and token bodies send
     * platform_Id as the string "android" instead.
     */
    public static final int ONLIFE_PLATFORM_ID_INT = 2;
    private static final String TAG = "ServiceController";
    /**
     * Selector values for lookResponseForHomeScreen; any other value sends nothing and the
     * callback never runs.
     */
    public static final int TILE_DETAILS = 0;
    public static final int CONFIG_DETAILS = 1;
    /**
     * Used to reach the shared request queue, to read the package version for the User-Agent
     * header, and by fetchSSOUrl to read the stored username.
     */
    private final Context context;
    /**
     * Default request body. apiCall sends it as the JSON object body, and the
     * apiCallAsStringRequest overloads without a body argument send it too; if it is null those
     * string requests carry no body.
     */
    private final JSONObject params;
    /**
     * Timeout is 30 000 ms with one retry and backoff multiplier 1.0. The retry waits 30 000 + 30
     * 000 × 1.0 = 60 000 ms, so a request can take about 90 s before the error listener runs. This
     * applies only where setRetryPolicy is called; callErrorApi, reportBelnovelEvent and the
     * connection methods keep Volley's default policy.
     */
    private final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30*1000, 1, 1.0f);
    /**
     * Receives results from every listener built in this class; reportBelnovelEvent is the one
     * method that reports through listeners passed in by its caller.
     */
    private final IGetResultForVolley iGetResultForVolley;
    /**
     * Sent as the Section_Name header by getHeaders. Methods set it before queuing, and no method
     * resets it, so a value set by one call also labels every later request from this instance
     * until another method overwrites it.
     */
    private String section_name = "" ;
    /**
     * Holds the last URL built by the methods that assign it; each of them passes the value on at
     * once, so it only matters within that method's own call.
     */
    private String url;

    /**
     * Shared by callErrorApi and the connection methods; any response Volley delivers as a success
     * is reported as 200 with the raw body text.
     */
    private final Response.Listener<String> connectionResponseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // The code is fixed at 200 regardless of which 2xx status the server returned.
            iGetResultForVolley.onGetResultForVolley(200, response);
        }
    };

    /**
     * Turns a Volley failure into a code and text: the server's status and body when a response
     * arrived, otherwise 0 and an empty string, for example on a timeout or with no connection.
     */
    private final Response.ErrorListener connectionErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            NetworkResponse networkResponse = error.networkResponse;
            String data = "";
            if(networkResponse != null) {
                // Decodes the body bytes with the platform default charset.
                data = new String(networkResponse.data);
            }
            iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode : 0, data);
        }
    };

    /**
     * Result codes seen here are 200 for success, the HTTP status for a server error, and 0 when
     * no response was received or the response could not be parsed.
     */
    public interface IGetResultForVolley{
        void onGetResultForVolley(int resultCode, String result);
    }
    /**
     * Handle service calls
     * @param context Context to be used to handle the service call
     * @param params default request body of the service calls
     * @param iGetResultForVolley callback to handle the server response.
     */
    public ServiceController(Context context,JSONObject params, IGetResultForVolley iGetResultForVolley){
        this.context = context;
        this.iGetResultForVolley = iGetResultForVolley;
        this.params = params;
    }


    /**
     * Encodes the map as an application/x-www-form-urlencoded string. Keys and values go through
     * URLEncoder with UTF-8, so a space becomes "+" and "&" becomes "%26"; a null key or value
     * becomes empty. Entries follow the map's iteration order, which for a HashMap is not
     * insertion order. Example: {"a b": "x&y"} gives "a+b=x%26y", and an empty map gives "".
     */
    public static String mapToString(Map<String, String> bodyMap) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (String key : bodyMap.keySet()) {
            // A separator goes only between entries, so there is no leading or trailing "&".
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            String value = bodyMap.get(key);
            try {
                stringBuilder.append(key != null ? URLEncoder.encode(key, "UTF-8") : "");
                stringBuilder.append("=");
                stringBuilder.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this branch only wraps the
                // checked exception.
                throw new RuntimeException("This method requires UTF-8 encoding support", e);
            }
        }
        return stringBuilder.toString();
    }


    /**
     * TILE_DETAILS posts params to the dashboard tiles endpoint and CONFIG_DETAILS fetches
     * configuration with GET; both use apiCall, so the server must answer with a JSON object.
     * Other type values fall through the switch without any request or callback.
     */
    public void lookResponseForHomeScreen(int type) {
        switch (type) {
            case TILE_DETAILS:
                url =  getServiceUrl()+"/api/dashboardtiles";
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Get Tile details");
                apiCall(url, Request.Method.POST);
                break;
            case CONFIG_DETAILS:
                url = getServiceUrl() + "/api/configuration";
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Get config details");
                apiCall(url, Request.Method.GET);
                break;
        }
    }

    /**
     * Sends a JSON array as the body of a string request, so the response may be any text and is
     * passed on unparsed. A null array sends no body. On failure the callback gets the status or 0
     * with the fixed text "Error found", not the server's error body, which differs from
     * apiCallAsStringRequest.
     */
    public void apiCallForJSONArrayRequest(final String serviceURL, final int requestMethod,
                                           final JSONArray requestedObjectArray)
    {
        StringRequest jsonObjReq = new StringRequest(requestMethod, serviceURL,
                response -> {
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Got the result:" + response);
                    iGetResultForVolley.onGetResultForVolley(200, response);
                }, error -> {
            NetworkResponse networkResponse = error.networkResponse;
            iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode:0,
                    "Error found");
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while fetching details");
        }) {
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                // Qualified with ServiceController.this because an unqualified getHeaders() here
                // would name this anonymous request's own override and call itself.
                return ServiceController.this.getHeaders();
            }

            @Override
            public byte[] getBody()
            {
                // The array is serialised at send time with the platform default charset.
                return (requestedObjectArray != null?requestedObjectArray.toString().getBytes():null);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // With the shared policy a request can run about 90 seconds before the error callback; see
        // retryPolicy.
        jsonObjReq.setRetryPolicy(retryPolicy);
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    /**
     * Requests a password-grant token from the proxy URL. The body is form-encoded, not JSON, and
     * the shared getHeaders is not used, so no bearer token or Section_Name header is sent. The
     * response must be a JSON object; the callback receives its serialised form with 200, or the
     * status or 0 with "Error found".
     */
    public void fetchAuthToken(final String userName, final String password){
        final Map<String, String> body = getBodyForToken(userName, password);
        // Encoded once here so each attempt, including the retry, sends the same bytes from
        // getBody.
        final String dataAfterEncode = mapToString(body);
        String apiUrl = URLProvider.getProxyURL() + "/login/auth/token";

        // The JSON body argument is null, so the getBody override below alone supplies the request
        // body.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                 apiUrl, null,
                object -> {
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Success");
                    iGetResultForVolley.onGetResultForVolley(200, object.toString());
                }, error -> {
            NetworkResponse networkResponse = error.networkResponse;
            iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode : 0,
                    "Error found");
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while fetching Token");
        }){
            @Override
            public byte[] getBody(){
                return dataAfterEncode.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }
        };
        jsonObjReq.setRetryPolicy(retryPolicy);
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds the form fields for the token request. device_token is read with a default of "", so
     * the key is always present and may be empty; platform_Id is the string "android" as described
     * on ONLIFE_PLATFORM_ID_INT.
     */
    private Map<String, String> getBodyForToken(final String username, final String password){
        final Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("scope", "manage");
        map.put("grant_type", "password");
        map.put("platform_Id", "android");
        String deviceGcmToken = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                .getString("deviceGcmToken","");
        map.put("device_token",deviceGcmToken);

        return map;
    }

    /**
     * Exchanges the stored tokens for new ones at the proxy refresh endpoint, with the same form
     * encoding, response handling and retry policy as fetchAuthToken.
     */
    public void fetchRefreshToken(){
        final Map<String, String> body = getRefreshTokenBody();
        final String dataAfterEncode = mapToString(body);
        String apiUrl = URLProvider.getProxyURL() + "/login/auth/tokenrefresh";


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                apiUrl, null,
                object -> {
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Success");
                    iGetResultForVolley.onGetResultForVolley(200, object.toString());
                }, error -> {
                    NetworkResponse networkResponse = error.networkResponse;
                    iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode : 0,
                            "Error found");
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while fetching Token");
                }){
            @Override
            public byte[] getBody(){
                return dataAfterEncode.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }
        };
        jsonObjReq.setRetryPolicy(retryPolicy);
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    /**
     * AlwaysOnConstants.loggedInUser must be set before this runs, since both tokens are read from
     * it when the body is built.
     */
    private Map<String, String> getRefreshTokenBody(){
        final Map<String, String> map = new HashMap<>();

        map.put("access_token", AlwaysOnConstants.loggedInUser.getAccess_Token());
        map.put("refresh_token", AlwaysOnConstants.loggedInUser.getRefresh_Token());
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        // An empty scope still produces the field, encoded as "scope=".
        map.put("scope", "");
        map.put("grant_type", "refresh_token");
        map.put("platform_Id", "android");

        return map;
    }

    /**
     * Fetches login details with its own headers instead of getHeaders: bearer token, platform,
     * the given username and language code, but no device token, User-Agent or Section_Name.
     * Unlike the token calls, the error path passes the server's body text to the callback.
     */
    public void fetchLoginDetails(final String userName){
        String apiUrl = URLProvider.getBaseServiceUrlDotNet()+"/api/logindetails";

        // GET with a null JSON body, so no request body is sent; the response must parse as a JSON
        // object.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                 apiUrl, null,
                object -> {
                    try {
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "URL--> " +apiUrl+ " Success :" + object);
                        iGetResultForVolley.onGetResultForVolley(200, object.toString());
                    }
                    catch (Exception e){
                        AlwaysOnLogger.INSTANCE.logError(TAG, "URL-->" +apiUrl+ " Exception found while parsing response");
                    }
                }, error -> {
            NetworkResponse networkResponse = error.networkResponse;
            String data = "";
            if(networkResponse != null) {
                data = new String(networkResponse.data);
            }
            iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode : 0,
                    data);
        }){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization",  "Bearer " + AlwaysOnConstants.loggedInUser.getAccess_Token());
                headers.put("platform_Id", "android");
                headers.put("username", userName);
                headers.put("lcid", new AlwaysOnUtilities().getLanguageCode());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        jsonObjReq.setRetryPolicy(retryPolicy);
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    /**
     * The assignment inside the argument stores the URL in the url field and passes the same
     * string; the request body is params.
     */
    public void changePassword(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/password",Request.Method.PUT);
    }

    public void getFeedbackCategories(){
        // Set before queuing because getHeaders reads section_name only when Volley prepares the
        // request.
        section_name = "MobileFeedback";
        apiCallAsStringRequest(url = getServiceUrl() + "/api/feedback_category", Request.Method.GET);
    }

    public void postFeedbackDetails(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/post_user_feedback", Request.Method.POST);
    }
    public void postAuditDetails(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/auditing/clicktocall", Request.Method.POST);
    }

    public void checkMinAppVersionDetails(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/deviceInfo", Request.Method.POST);
    }

    public void getProfileImage(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/get_avatar_details/1", Request.Method.GET);
    }

    public void postProfileImage(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/personal_details", Request.Method.POST);
    }

    public void deleteProfileImage(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/delete_avatar/1", Request.Method.GET);
    }

    /**
     * username is percent-encoded before it is appended.
     */
    public void getUserOTPPhoneNumbers(String username){
        // Built on the .NET base URL rather than getServiceUrl(), as are the other methods here
        // that call URLProvider.getBaseServiceUrlDotNet().
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/api/users/otpstatus" + "?userName=" + Uri.encode(username), Request.Method.GET);
    }

    public void getUserAcceptedTOS(){
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/v1.0/tos/actoraccepteduseragreement", Request.Method.GET);
    }

    public void getAcceptedToSContent(int userAgreementVersionId, int userAgreementActorMapId){
        // Both ids are placed as given: the version id in the path and the map id in the query.
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/v1.0/tos/accepteduseragreementdata/" + userAgreementVersionId + "?ActorAcceptedAgreementContextKey=" + userAgreementActorMapId, Request.Method.GET);
    }

    public void getRewardsHistory(){
        // Posts params to the v2.0 history endpoint on the .NET base URL; getRedemptionHistory
        // below uses the /api path on the service URL with GET.
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/v2.0/incentives/history", Request.Method.POST);
    }

    /**
     * Sets the PointsHistory section and sends paging as query parameters with params as body.
     * Example: 1, 20, "3", false gives
     * "?pageNumber=1&rowsPerPage=20&incentiveTypeId=3&onlyRedemptionHistory=false"; incentiveType
     * is appended without encoding.
     */
    public void getRedemptionHistory(int pageNumber, int rowsPerPage, String incentiveType, boolean onlyRedemptionHistory){
        section_name = "PointsHistory";
        apiCallAsStringRequest(getServiceUrl() + "/api/incentives/history"
                + "?pageNumber=" + pageNumber
                + "&rowsPerPage=" + rowsPerPage
                + "&incentiveTypeId=" + incentiveType
                + "&onlyRedemptionHistory=" + onlyRedemptionHistory, Request.Method.GET);
    }

    public void getAvailableEFIncentives(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/efi/hcsc/availableincentives", Request.Method.GET);
    }

    public void getEarnedEFIncentives(){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/efi/hcsc/earnedincentives", Request.Method.GET);
    }

    public void getIncentivePlanRewardDetails(){
        apiCallAsStringRequest(url = getServiceUrl() + "/v2.0/incentives/IncentivePlanRewards", Request.Method.GET);
    }

    public void getIncentivePlanRewardVendorDetails(String planId){
        // planId is appended without encoding, and a null becomes the text "null".
        apiCallAsStringRequest(url = getServiceUrl() + "/v2.0/incentives/redemptionvendor"
                +"?planId="+planId, Request.Method.GET);
    }

    public void getTabHeaderDetails(String incentiveTypeId){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/incentives/tabs" + "?incentiveTypeId="+ incentiveTypeId, Request.Method.GET);
    }

    public void getEligibleActivities(String incentiveTypeId){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/incentives/activities" + "?incentiveTypeId="+ incentiveTypeId, Request.Method.GET);
    }

    /**
     * This overload uses the v2.0 path with no query; the one above uses the /api path with
     * incentiveTypeId.
     */
    public void getEligibleActivities(){
        apiCallAsStringRequest(url = getServiceUrl() + "/v2.0/incentives/activities", Request.Method.GET);
    }

    public void getFilterActivityTypes(){
        apiCallAsStringRequest(url = getServiceUrl() + "/v2.0/incentives/IncentivePlanRewardsActivityType", Request.Method.GET);
    }

    public void getIncentiveAchievements(String incentiveTypeId){
        apiCallAsStringRequest(url = getServiceUrl() + "/api/incentives/achievements" + "?incentiveTypeId="+ incentiveTypeId, Request.Method.GET);
    }

    public void getTermsOfService(final String tosType){
        // Goes through apiCall, so the response must be a JSON object and tosType is appended
        // without encoding.
        apiCall(getServiceUrl() + "/api/tos" + "?tosType="+tosType, Request.Method.GET);
    }

    public void sendTermsOfServiceResponse(){
        apiCallAsStringRequest(getServiceUrl() + "/api/termsofservice", Request.Method.POST);
    }

    /**
     * Only spaces are replaced, and the replacement runs over the whole URL; other characters in
     * the names, date or postal code pass through unchanged. Example: firstName "Mary Ann" becomes
     * "Mary%20Ann".
     */
    public void validateUserInfo(String firstName, String lastName, String dateOfBirth, String postalCode){
        section_name = "UserRegistration";
        apiCallAsStringRequest((URLProvider.getBaseServiceUrlDotNet() + "/api/actors" + "?firstName=" + firstName
                + "&lastName=" + lastName
                + "&dateOfBirth=" + dateOfBirth
                + "&postalCode=" + postalCode).replace(" ","%20"), Request.Method.GET);
    }

    public void registerUser(){
        section_name = "UserRegistration";
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/api/mobileregistration", Request.Method.POST);
    }

    public void getWelcomeExperience(){
        apiCallAsStringRequest(getServiceUrl() + "/api/welcomeexperience", Request.Method.GET);
    }

    /**
     * Exactly one of the first two flags is 1: true sends takeToDashboard=0 and
     * beginMyAssessment=1, false sends 1 and 0; skipExperience is 0 in both cases.
     */
    public void completeWelcomeExperience(boolean isTakeAssessment, int welcomeExperienceScreenKey){
        saveWelcomeExperience(isTakeAssessment ? 0 : 1, isTakeAssessment ? 1 : 0, 0, welcomeExperienceScreenKey);
    }

    public void skipWelcomeExperience(int welcomeExperienceScreenKey){
        // Skipping sets only skipExperience to 1.
        saveWelcomeExperience(0, 0, 1, welcomeExperienceScreenKey);
    }

    /**
     * All four values travel in the query string and params is sent as the body. Example: (0, 1,
     * 0, 7) gives
     * "?takeToDashboard=0&beginMyAssessment=1&skipexperience=0&welcomeexperiencescreenkey=7".
     */
    public void saveWelcomeExperience(int takeToDashboard, int beginMyAssessment, int skipExperience, int welcomeExperienceScreenKey){
        String query = "?takeToDashboard=" + takeToDashboard
                + "&beginMyAssessment=" + beginMyAssessment
                + "&skipexperience=" + skipExperience
                + "&welcomeexperiencescreenkey=" + welcomeExperienceScreenKey;
        apiCallAsStringRequest(getServiceUrl() + "/api/welcomeexperience" + query, Request.Method.POST);
    }

    public void getAttributeSettings(){
        apiCallAsStringRequest(getServiceUrl() + "/api/settings/settingsbyattributelist", Request.Method.POST);
    }

    public void trackWelcomeExperienceScreen(int welcomeExperienceScreenKey){
        // The screen key is sent in the query, with params as the POST body.
        apiCallAsStringRequest(getServiceUrl() + "/api/welcomeexperience/actionlog" + "?welcomeExperienceScreenKey=" + welcomeExperienceScreenKey,
                Request.Method.POST);
    }

    public void getGroupConfig(){
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/api/groupConfig", Request.Method.GET);
    }

    public void getConfiguredTrackersList(){
        // Trackers is the section label shared by the tracker methods below.
        section_name = "Trackers";
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/api/trackers", Request.Method.GET);
    }

    /**
     * Posts to the same dashboard tiles endpoint as TILE_DETAILS but labels the request with the
     * Points section. Callers must handle the declared IOException even though the body throws no
     * checked exception.
     */
    public void getUserIncentivePoints() throws IOException {
        section_name = "Points";
        apiCall(getServiceUrl() + "/api/dashboardtiles", Request.Method.POST);
    }
    public void getSelfGuidedProgramsList(){
        apiCallAsStringRequest(url = getServiceUrl() + "/v1.0/guided-programs/list", Request.Method.GET);
    }

    /**
     * Builds the overview URL in two steps. The educational branch adds actorProgramId, and a null
     * Integer is written as "null"; the interactive branch adds no query.
     */
    public void getDetailedOverView(final String programCardGUID, boolean isEducational, Integer actorProgramID){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID + "/overview";
        if(isEducational){
            url = url + "/educational" +"?actorProgramId="+actorProgramID;
        } else{
            url = url + "/interactive";
        }
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void markAssessmentComplete(final String programCardGUID, final int assessmentType, int actorProgramId){
        // Both ids go into the query of a GET request.
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID +
                "/assessment-progress"+ "?actorProgramId="+actorProgramId+"&assessmentType="+assessmentType;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void assessmentSave(int assessmentType, String programCardGUID, double valueAmount, int measurementId){
        // valueAmount uses Java's double text form, so 72.5 appears as "72.5" and 70 as "70.0".
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID
                + "/assessment-progress"+ "?value="+ valueAmount +"&measurementId="+measurementId+"&assessmentType="+assessmentType;
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getQuestionnaireData(int questionnaireId, int pageSize, int pageNumber){
        // The path ends with "/" before the query string, giving
        // ".../questionnaires/12/?pageSize=...".
        apiCallAsStringRequest(url = getServiceUrl() + "/v1.0/questionnaires/"
                + questionnaireId + "/"
                + "?pageSize="+pageSize+"&pageNumber="+pageNumber+"&withQuestions=true", Request.Method.GET);
    }

    public void postQuestionnaireAnswer(){
        url = getServiceUrl()+"/v1.0/questionnaires/answers";
        apiCallAsStringRequest(url, Request.Method.POST);
    }
    public void getLessonContent(int actorProgramID, int lessonId){
        url = getServiceUrl()+"/v1.0/guided-programs/list/details"+"?actorprogramid="+actorProgramID+"&segmentlevel1="+ lessonId;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void updateChapterStatus(final String programGuid, final int lessonId, final int chapterId){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programGuid + "/" +
                lessonId + "/" + chapterId;
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getActorProgramId(final String programCardGuid, boolean isAction, int status, int actorProgramID){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGuid +
                "/status-update" +"?actorProgramStatusId="+status;
        if(isAction){
            url = url + "&actorProgramID=" + actorProgramID;
        }
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getProgramMeasurementDetails(final String programCardGUID, int actorProgramID){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID +
                "/measurement" + "?actorProgramID="
                + actorProgramID;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * Sends the measurement array as the body, not params, through apiCallForJSONArrayRequest, so
     * failures report "Error found".
     */
    public void updateMeasurementSelection(final String programCardGUID, JSONArray measurementObjectArray, int actorProgramID){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID +
                "/measurement" + "?actorProgramID="
                + actorProgramID;
        apiCallForJSONArrayRequest(url, Request.Method.PUT, measurementObjectArray);
    }

    public void updateMeasurementGoal(final String programCardGUID, int actorProgramID, JSONArray goalObjectArray){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID +
                "/measurement-goal" + "?actorProgramID="
                + actorProgramID;
        apiCallForJSONArrayRequest(url, Request.Method.PUT, goalObjectArray);
    }

    public void getDSGPProgressDetails(final String programCardGUID){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID +
                "/user-progress";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * programCardGUID travels in the query here, unlike the other guided-program calls that put it
     * in the path.
     */
    public void updateMeasurementHabits(final String programCardGUID, int actorProgramID, JSONArray habitObjectArray){
        url = getServiceUrl() + "/v1.0/guided-programs/habits" + "?actorProgramID="
                + actorProgramID + "&programCardGuid=" + programCardGUID;
        apiCallForJSONArrayRequest(url, Request.Method.PUT, habitObjectArray);
    }

    /**
     * An update sends PATCH to the flat habit path with both values in the query; otherwise PUT
     * goes to a path containing the program guid. Both send params as the body.
     */
    public void updateHabit(boolean isUpdate, int actorProgramId, String programGuid){
        if (isUpdate) {
            url = getServiceUrl() + "/v1.0/guided-programs/habit" + "?actorProgramID="
                    + actorProgramId + "&programGuid=" + programGuid;
        } else {
            url = getServiceUrl() + "/v1.0/guided-programs/" + programGuid
                    + "/habit" + "?actorProgramID=" + actorProgramId;
        }
        apiCallAsStringRequest(url, isUpdate ? Request.Method.PATCH : Request.Method.PUT);
    }

    public void deleteHabit(int habitId) {
        // The habit id is sent as the actorprogramhabitmapid query value.
        url = getServiceUrl() + "/v1.0/guided-programs/habit" + "?actorprogramhabitmapid=" + habitId;
        apiCallAsStringRequest(url, Request.Method.DELETE);
    }

    public void getDailyViewData(final String programCardGUID, String date){
        // date is appended without encoding, so the caller must pass it already in the form the
        // server expects.
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGUID
                + "/details" + "?recordDate=" + date;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getAwardedPoints(String programCardGuid){
        url = getServiceUrl() + "/v1.0/guided-programs/" + programCardGuid
                + "/incentive";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getActiveSelfGuidedProgramsList(){
        apiCallAsStringRequest(url = getServiceUrl() + "/v1.0/guided-programs/active-programs/list", Request.Method.GET);
    }

    public void getVideoDetails(String programCardGuid){
        url = getServiceUrl()+"/v1.0/guided-programs/" + programCardGuid + "/video-details";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void updateActionDrop(){
        apiCallAsStringRequest(url = getServiceUrl() + "/v1.0/action", Request.Method.PUT);
    }

    public void updateEducationalSGPCompletionActionDrop(String cardGUID, Integer actorProgramId) {
        final String programGuid = "/v1.0/guided-programs/" + cardGUID + "/program-progress" + "?actorProgramID=" + actorProgramId;
        url = getServiceUrl() + programGuid;
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void updateActionDropForSecureMessage(String cardGUID, int action){
        final String programGuid = "/v1.0/guided-programs/" + cardGUID + "/secure-message" + "?actionID="+action;
        url = getServiceUrl() + programGuid;
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getLeaveProgramReasons(){
        url = getServiceUrl()+"/v1.0/guided-programs/closing-explanations";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void postLeaveProgramReasonID(String cardGUID, int actorProgramID){
        final String programGuid = "/v1.0/guided-programs/" + cardGUID + "/close/"+actorProgramID;
        url = getServiceUrl() + programGuid;
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    /**
     * The caller picks the HTTP method, as a Volley Request.Method value; the overload below
     * always uses GET.
     */
    public void discoveryCardViewedStatus(final int requestType){
        apiCallAsStringRequest(url = getServiceUrl() + "/v1.0/guided-programs/discovery/modal", requestType);
    }

    public void discoveryCardViewedStatus(){
        apiCallAsStringRequest(url = getServiceUrl() + "/v1.0/guided-programs/discovery/modal", Request.Method.GET);
    }

    public void getNotificationsSettings() {
        apiCallAsStringRequest(url = getServiceUrl() + "/api/member_notification_setting", Request.Method.GET);
    }

    public void saveNotificationsSettings() {
        // Reads the actor id from loggedInUser, which must be set before this call.
        apiCallAsStringRequest(url = getServiceUrl() + "/api/member_notification_setting/"+AlwaysOnConstants.loggedInUser.getActor_Id(), Request.Method.PUT);
    }
    public void getNotifications(int postPageNumber, int pageNumber) {
        // Paging values go straight into the query; the Notification section label stays set for
        // later requests from this instance.
        section_name = "Notification";
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/v1.0/notification/allnotifications"
                + "?postPageNumber=" + postPageNumber
                + "&pageNumber=" + pageNumber, Request.Method.GET);
    }

    public void getCoachDetails() {
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/coach/info", Request.Method.GET);
    }

    public void getCoachingSettings() {
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/coach/CoachingSettings", Request.Method.GET);
    }

    public void updateCoachingStatus(ActorStatusUpdateRequest actorStatusUpdateRequest) {
        // Sends the request object's JSON instead of params as the body.
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/coach/coachingstatusupdate", Request.Method.POST, actorStatusUpdateRequest.getJsonObject());
    }

    public void getNotificationsCount() {
        section_name = "Notification";
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet()+"/v1.0/notification/notificationscount", Request.Method.GET);
    }

    public void clearNotificationsCount() {
        section_name = "Notification";
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet()+"/v1.0/notification/reset-notificationseen", Request.Method.PUT);
    }

    public void postNotificationsStatus(final int categoryId) {
        section_name = "Notification";
        // A local variable shadows the url field, so the field keeps its previous value; the same
        // holds for the other methods that declare a local url.
        String url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/notification/notificationtype/" +  categoryId + "/markasread";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void postNotificationsStatusNonNull(final String notificationId){
        section_name = "Notification";
        String url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/notification/notificationid/" + notificationId + "/markasread";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getTrackersQuickEntryDetails() {
        section_name = "Trackers";
        String url = URLProvider.getBaseServiceUrlDotNet() + "/api/trackers/quickEntryPage";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void postTrackersQuickEntryData(JSONArray dataArray) {
        section_name = "Trackers";
        String url = URLProvider.getBaseServiceUrlDotNet() + "/api/trackers/quickEntryPage";
        AlwaysOnLogger.INSTANCE.logEvent(TAG, url);
        apiCallForJSONArrayRequest(url, Request.Method.POST, dataArray);
    }

    public void putTrackersList() {
        section_name = "Trackers";
        String url = URLProvider.getBaseServiceUrlDotNet() + "/api/trackers/quickEntryRows";
        AlwaysOnLogger.INSTANCE.logEvent(TAG, url);
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getTrackersData(String connectedUserGUID, String trackerGuId, boolean hasGoalId, String challengeInstanceGuId) {
        // Passes empty dates, which the full overload skips, so no date parameters are added.
        getTrackersData(connectedUserGUID, trackerGuId, hasGoalId, challengeInstanceGuId, "", "");
    }

    /**
     * With hasGoalId only the tracker guid is used and the other arguments are ignored. Otherwise
     * the connected user and challenge instance always appear in the query, as "null" when null,
     * while each date is added only when non-null and non-empty.
     */
    public void getTrackersData(String connectedUserGUID, String trackerGuId, boolean hasGoalId, String challengeInstanceGuId, String startDate, String endDate) {
        section_name = "Trackers";
        String url;
        String apiUrl = URLProvider.getBaseServiceUrlDotNet();
        if (hasGoalId) {
            url = apiUrl + "/api/trackerByGoalId/" + trackerGuId;
        } else {
            url = apiUrl + "/api/trackers/" + trackerGuId + "?connectedUserGuid=" + connectedUserGUID + "&challengeInstanceGuid=" + challengeInstanceGuId;
            if(startDate != null && !startDate.isEmpty()){
                url = url + "&startDate=" + startDate;
            }
            if(endDate != null && !endDate.isEmpty()){
                url = url + "&endDate=" + endDate;
            }
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, url);
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void postTrackersData(String trackerGuId, JSONArray dataObject, int actorActionStatusDataType, Integer contextId) {
        // Passes an empty challenge id, which the full overload leaves out of the query.
        postTrackersData(trackerGuId, dataObject, actorActionStatusDataType, contextId, "");
    }

    public void postTrackersData(String trackerGuId, JSONArray dataObject, int actorActionStatusDataType, Integer contextId, String challengeInstanceGuId) {
        section_name = "Trackers";
        // A null contextId is written as "contextId=null". The challenge id is added below only
        // when non-null and non-empty.
        String url = URLProvider.getBaseServiceUrlDotNet() + "/api/trackers/" + trackerGuId + "?actorActionStatusDataType=" + actorActionStatusDataType + "&contextId=" + contextId;

        if(challengeInstanceGuId != null && !challengeInstanceGuId.isEmpty()){
            url = url + "&challengeInstanceId=" + challengeInstanceGuId;
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, url);
        // The tracker values array is the body; params is not sent.
        apiCallForJSONArrayRequest(url, Request.Method.POST, dataObject);
    }

    /**
     * track must be non-null because toString() is called on it. apiCall sends params and expects
     * a JSON object response.
     */
    public void postGoalData(Integer actionID, Boolean track){
        String serviceURL = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/goal/saveTracker" + "?actionId=" + actionID + "&track=" + track.toString();
        apiCall(serviceURL, Request.Method.POST);
    }

    public void createGoal(String trackerGuId) {
        section_name = "Trackers";
        String url = URLProvider.getBaseServiceUrlDotNet() + "/api/goals/trackers/" + trackerGuId;
        AlwaysOnLogger.INSTANCE.logEvent(TAG, url);
        // Uses apiCall, so a successful response that is not a JSON object reaches the callback as
        // 0 with empty text.
        apiCall(url, Request.Method.POST);
    }

    public void getGoalDetails(String trackerType) {
        // trackerType is appended without encoding.
        String url = getServiceUrl() + "/api/goals/tracker?trackerType=" + trackerType;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getGroupDetails(){
        url = getServiceUrl() + "/api/grouphierarchy";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getCalorieTarget() {

        // concat gives the same result as "+" here; both calorie-target methods share one path and
        // differ only by method.
        url = getServiceUrl().concat("/api/device/CalorieTarget");
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void postCalorieTarget() {

        url = getServiceUrl().concat("/api/device/CalorieTarget");
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void checkMemberRegistrationEligibility() {
        url = getServiceUrl() + "/api/member/checkeligibility/dotnet";
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void auditPushNotification() {
        url = getServiceUrl() + "/api/auditing/notification";
        apiCallAsStringRequest(url, Request.Method.POST);
    }


    public void acceptHealthPledge(String siteActivityID) {
        url = getServiceUrl() + "/api/siteactivity/" + siteActivityID + "/update";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void closeAndDeleteGoal(int actorGoalMapId) {
        url = getServiceUrl() + "/api/goals/" + actorGoalMapId;
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void logout() {
        // Logout is a PUT with params as the body; nothing on this instance is cleared.
        url = getServiceUrl() + "/api/logout";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    /**
     * All four values go into the query; a null actorConversationPostID is written as "null".
     */
    public void getMessages(int postsPerPage, int pageNumber, String actorConversationPostID, int newMessage) {
        url = getServiceUrl()+ "/api/messages";
        url += "?postPerPage="+postsPerPage+"&pageNumber="+pageNumber+"&actorConversationPostID="+actorConversationPostID+"&newMessage="+newMessage;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void sendCoachMessage() {
        url= getServiceUrl() + "/api/inbound_messages";
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void updateMsgReadStatus(String msgId){
        url= getServiceUrl() + "/api/outbound_messages/" + msgId;
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void activateUserAccount(){
        url = getServiceUrl() + "/api/device/useraccountstatuschange";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getMemberEligibility(){
        url = getServiceUrl() + "/v1.0/membereligibility/status";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getChallengesList() {
        url = getServiceUrl().concat("/v1.0/challenge/available");
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getCompletedChallengesList() {
        url = getServiceUrl().concat("/v1.0/challenge/completed");
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * connectedUserGuid must be non-null because isEmpty() is called on it; when empty, no query
     * string is added.
     */
    public void getCompletedChallengeDetail(final String connectedUserGuid,final String challengeInstanceId) {
        url = getServiceUrl().concat("/v1.0/challenge/completedchallengedetails/").concat(challengeInstanceId);
        if(!connectedUserGuid.isEmpty()){
            url = url.concat("?connectedUserGuid="+connectedUserGuid);
        }
        apiCallAsStringRequest(url, Request.Method.GET);

    }

    public void getRedeemURL() {
        apiCallAsStringRequest(url =getServiceUrl() + "/api/redeem_points", Request.Method.GET);
    }

    public void getRedeemURL(String incentiveTypeId) {
        apiCallAsStringRequest(url =getServiceUrl() + "/api/redeem_points" + "?incentiveTypeId=" + incentiveTypeId, Request.Method.GET);
    }

    public void getRedeemptionDetails(String incentiveTypeId, String planId) {
        apiCallAsStringRequest(url =getServiceUrl() + "/api/redeem_points" + "?incentiveTypeId=" + incentiveTypeId+"&planId="+planId, Request.Method.GET);
    }

    public void fetchVoucherRedemptionUrl(){
        url = getServiceUrl() + "/api/redeemvoucher";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * Lombok's SneakyThrows lets any checked exception from the body escape without a throws
     * clause.
     */
    @SneakyThrows
    public void fetchSSOUrl(final String redirectUrlVendor, final String redirectUrlPage) {
        // The username is read from secure preferences at call time, not from loggedInUser.
        String userName = new SecurePreferencesHelper(context).getUsername();
        // userName and redirectUrlPage are percent-encoded before they are inserted.
        url = getServiceUrl() + "/v1.0/member/" + redirectUrlVendor + "/ssourl?userName=" + Uri.encode(userName) + "&url=" + Uri.encode(redirectUrlPage);
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * Group challenges join through the corporate path, others through the personal path; both use
     * PUT. Callers must handle the declared Exception.
     */
    public void joinChallenge(final String challengeId, boolean isGroupChallenge) throws Exception {
        if (isGroupChallenge) {
            url = getServiceUrl().concat("/v1.0/challenge/corporate/join/").concat(challengeId);
        } else {
            url = getServiceUrl().concat("/v1.0/challenge/personal/join/").concat(challengeId);
        }
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getActiveChallengeDetails(final String connectedUserId,final String challengeId){
        // connectedUserId is appended without encoding, and a null becomes "null".
        url = getServiceUrl().concat("/v1.0/challenge/activechallengedetails/").concat(challengeId).concat("?connectedUserGuid="+connectedUserId);
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void leaveChallenge(final String challengeId){
        // Leaving a personal challenge uses DELETE, while leaveGroupChallenge below uses POST on
        // the corporate path.
        url = getServiceUrl().concat("/v1.0/challenge/personal/leave/").concat(challengeId);
        apiCallAsStringRequest(url, Request.Method.DELETE);
    }

    public void leaveGroupChallenge(final String challengeId){
        url = getServiceUrl().concat("/v1.0/challenge/corporate/leave/").concat(challengeId);
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void getAvailableTeamChallengeDetail(final String challengeId, final int groupId) {
        // challengeId and groupId are both query values, with challengeId unencoded.
        url = getServiceUrl().concat("/v1.0/teamchallenge/details?challengeGuid=").concat(challengeId).concat("&groupId="+groupId);
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void joinTeamChallenge() {
        url = getServiceUrl().concat("/v1.0/teamchallenge/join");
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void uploadTeamAvatar() {
        url = getServiceUrl().concat("/v1.0/teamchallenge/uploadavatar");
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void CreateTeam() {
        url = getServiceUrl().concat("/v1.0/teamchallenge/team/create");
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void getTeamChallengeLeaderboardDetails(final String challengeId) {
        url = getServiceUrl().concat("/v1.0/teamchallenge/leaderboarddetails/").concat(challengeId);
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * The email value is percent-encoded by Uri.encode, so a "+" in it arrives as "%2B" rather
     * than a space.
     */
    public void inviteTeamMember(final String challengeInstanceId, final String friendEmailId) {
        url = getServiceUrl() + "/v1.0/teamchallenge/sendinvite/" + challengeInstanceId
                + "?emailId=" + Uri.encode(friendEmailId);
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void fetchInvitedTeamMember(final String challengeInstanceId) {
        url = getServiceUrl() + "/v1.0/teamchallenge/invitelist/" + challengeInstanceId;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void fetchTeamChatDetail(final int teamId, final String challengeInstanceId, final int pageNumber, final int pageSize) {
        // teamId, pageNumber and pageSize map to the teamId, page and size query names.
        url = getServiceUrl() + "/v1.0/teamchallenge/chatdetails/" + challengeInstanceId
                + "?teamId=" + teamId
                + "&page=" + pageNumber
                + "&size=" + pageSize;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void postTeamConversation() {
        url = getServiceUrl() + "/api/member/postconversations";
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    /**
     * The UUID's toString form, lower-case hex with hyphens, is placed in the path.
     */
    public void postConversationStatus(UUID postGuid) {
        url = getServiceUrl() + "/api/member/postconversationstatus/" + postGuid;
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void leaveTeam(int teamId) {
        url = getServiceUrl() + "/v1.0/teamchallenge/participantleave/" + teamId;
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void leaveCaptainshipAndTeam(int teamId, int delegateActorId) {
        url = getServiceUrl() + "/v1.0/teamchallenge/captainleave/" + teamId
                + "?delegateActorId=" + delegateActorId;
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void checkChallengeStatus(String challengeGuid) {
        url = getServiceUrl() + "/api/challenges/" + challengeGuid + "/activechallenge";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void fetchDailyForecastPrediction() {
        url = getServiceUrl() + "/api/dailyforecast";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * Fetches through apiCall, so the response must be a JSON object; updateAccountInfo below uses
     * the string sender on the same path.
     */
    public void fetchAccountInfo(){
        url = getServiceUrl().concat("/api/accountInfo");
        apiCall(url,Request.Method.GET);
    }
    public void updateAccountInfo() {
        url = getServiceUrl().concat("/api/accountInfo");
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    /**
     * AlwaysOnConstants.memberConfiguration must be set, since the Belnovel user id is read from
     * it to build the path.
     */
    public void getDeviceFirstConnectedDate(String deviceType) {
        url = getServiceUrl() + "/api/device/" + AlwaysOnConstants.memberConfiguration.getBelnovel_user_id() + "/firstconnection?deviceCategory=" + deviceType;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * Posts the device array, not params, to the user's device connection endpoint; errors report
     * "Error found".
     */
    public void connectBelnovelDevice(JSONArray deviceArray) {
        url = getServiceUrl() + "/api/device/" + AlwaysOnConstants.memberConfiguration.getBelnovel_user_id() + "/validicdeviceconnectionpoints";
        apiCallForJSONArrayRequest(url, Request.Method.POST, deviceArray);
    }

    public void connectSamsungHealth() {
        // connectBelnovelDevice reads the Belnovel user id from memberConfiguration, so
        // memberConfiguration must be set first.
        connectBelnovelDevice(getSHealthObject());
    }

    /**
     * Same flow as connectSamsungHealth, using the object from getGoogleFitObject;
     * memberConfiguration must also be set first.
     */
    public void connectGoogleFit(){
        connectBelnovelDevice(getGoogleFitObject());
    }

    /**
     * Returns a one-element array. On JSONException the array is returned empty, and
     * connectBelnovelDevice still sends it.
     */
    JSONArray getGoogleFitObject(){
        // Builds one device object with name, subname, a two-item kind array and a one-item
        // platform_types array, then wraps it in an array.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject deviceObject = new JSONObject();
            deviceObject.put("name", "Google Fit");
            deviceObject.put("subname", "google_fit_sdk");

            JSONArray deviceKind = new JSONArray();
            deviceKind.put("Fitness");
            deviceKind.put("Routine");

            JSONArray platformTypes = new JSONArray();
            platformTypes.put("Android");

            // The nested arrays are added as JSON values, so they serialise as arrays, not
            // strings.
            deviceObject.put("kind", deviceKind);
            deviceObject.put("platform_types", platformTypes);
            jsonArray.put(deviceObject);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while forming Google Fit connection object");
        }
        return jsonArray;
    }

    /**
     * Builds the same shape as getGoogleFitObject with a different name and subname. On
     * JSONException it returns the empty array without logging.
     */
    JSONArray getSHealthObject(){
        JSONArray jsonArray = new JSONArray();

        try {
            JSONObject deviceObject = new JSONObject();
            deviceObject.put("name", "Samsung Health");
            deviceObject.put("subname", "Health");

            JSONArray deviceKind = new JSONArray();
            deviceKind.put("Fitness");
            deviceKind.put("Routine");

            JSONArray platformTypes = new JSONArray();
            platformTypes.put("Android");

            deviceObject.put("kind", deviceKind);
            deviceObject.put("platform_types", platformTypes);

            jsonArray.put(deviceObject);
        } catch (JSONException e) {

        }

        return jsonArray;
    }

    /**
     * Posts dataObject as the body instead of params.
     */
    public void connectSamsungHealthData(JSONObject dataObject){
        url = getServiceUrl() + "/api/devicedata/applehealth";
        apiCallAsStringRequest(url,Request.Method.POST,dataObject);
    }

    /**
     * Reads the Belnovel user id from memberConfiguration, which must be set.
     */
    public void getActiveDeviceList(String deviceType) {
        url = getServiceUrl() + "/api/device/" + AlwaysOnConstants.memberConfiguration.getBelnovel_user_id() + "/lastconnection?deviceCategory=" + deviceType;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getCompleteDeviceList(String deviceType) {
        url = getServiceUrl() + "/api/device/biodevices?deviceCategory=" + deviceType;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    /**
     * deviceParam is inserted raw between endDate and "&dateRange", so it must carry its own
     * leading "&" to form separate parameters, for example "&device=x"; an empty string adds
     * nothing. partial is always false.
     */
    public void apiCallForFitnessData(final String strDate, final String endDate, String deviceParam, final String dateRange) {
        url = URLProvider.getBaseServiceUrlDotNet() + "/api/activitydata/" + AlwaysOnConstants.memberConfiguration.getBelnovel_user_id() + "/getDeviceData" +
                "?activityStartDate=" + strDate +
                "&activityEndDate=" + endDate + deviceParam + "&dateRange=" + dateRange + "&partial=false";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void apiCallForNutritionData(String deviceParam, String startDate, String endDate, String period) {
        // deviceParam becomes a path segment followed by a fixed "null" segment; fillEmpty is
        // always true. The response must be a JSON array because jsonArrayApiCall parses it.
        url = getServiceUrl() + "/api/device/" + AlwaysOnConstants.memberConfiguration.getBelnovel_user_id() + "/devicenutritionsummarybydate/" + deviceParam + "/null?" + "startDate=" + startDate + "&endDate=" + endDate + "&period=" + period + "&fillEmpty=" + true;
        jsonArrayApiCall(url, Request.Method.GET);
    }

    public void getNutritionData(String selectedDate,String deviceParam) {
        // selectedDate is appended without encoding and withCalorieTarget is fixed to true.
        url = getServiceUrl() + "/api/nutrition/" + AlwaysOnConstants.memberConfiguration.getBelnovel_user_id() + "/devicenutritionbydate/" + deviceParam +"?selectedDate="+ selectedDate +"&withCalorieTarget=true";
        jsonArrayApiCall(url, Request.Method.GET);
    }

    public void getPrimaryCareDetails(){
        url = getServiceUrl() + "/api/primarycaredetail";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getOtpForForgotPassword(){
        url = getServiceUrl() + "/api/users/sendotp";
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void resetPassword() {
        url = getServiceUrl() + "/api/users/reset_password";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    /**
     * Posts a log record to the .NET log endpoint using Volley's default retry policy and no
     * headers override, so no bearer token is sent. Its outcome goes to the shared connection
     * listeners, so the same callback as other requests receives it. stackTrace must be non-null
     * because replaceAll is called on it.
     */
    public void callErrorApi(final String failedURL, final String failureMsg,final String stackTrace){
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, URLProvider.getBaseServiceUrlDotNet() + "/api/log",
                connectionResponseListener, connectionErrorListener){
            @Override
            public byte[] getBody(){
                // Values are quoted so that embedded quotes or JSON keep the body valid
                final String body = "{\n" +
                        "\"PlatformId\":"+ONLIFE_PLATFORM_ID_INT+",\n" +
                        "\"LogTime\":\""+new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(new Date())+"\",\n" +
                        "\"RequestBody\":"+JSONObject.quote(failureMsg)+",\n" +
                        "\"RequestURL\":"+JSONObject.quote(failedURL)+",\n" +
                        "\"Message\":"+JSONObject.quote(stackTrace.replaceAll("\\n|\\r|\\t"," "))+"\n" +
                        "}";
                // Encoded with the platform default charset.
                return body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    /**
     * Reports a Belnovel device event through listeners the caller supplies, not
     * iGetResultForVolley. The body carries the given fields plus the numeric platform id; only an
     * Authorization header is sent, and Volley's default retry applies.
     */
    public void reportBelnovelEvent(final String belnovelUserId,
                                          final String recordSource,
                                          final int recordSteps,
                                          final int success,
                                          final String recordTimestamp,
                                          final String recordMessage,
                                          final String recordType,
                                          final String recordInfo,
                                          Response.Listener<JSONObject> onSuccess,
                                          Response.ErrorListener onError) {

        JSONObject body = new JSONObject();
        try {
            body.put("id", belnovelUserId);
            body.put("source", recordSource);
            body.put("time", recordTimestamp);
            body.put("steps", recordSteps);
            body.put("success", success);
            body.put("message", recordMessage);
            body.put("platform", ONLIFE_PLATFORM_ID_INT);
            body.put("type", recordType);
            body.put("info", recordInfo);
        } catch (JSONException e) {
            // When composition fails the method returns before queuing anything, so neither
            // listener runs.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Halting report of Belnovel failure due to error in JSON composition.");
            return;
        }

        String url = URLProvider.getBaseServiceUrlDotNet() + "/api/device/validiclog";

        // This Volley constructor picks POST when the body is non-null and GET otherwise; the body
        // here is always a built object, so the request is a POST.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(url, body, onSuccess, onError){
            @Override
            public Map<String, String> getHeaders(){
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization",  "Bearer " + AlwaysOnConstants.loggedInUser.getAccess_Token());
                return headers;
            }
        };

        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    public void recordPinEntry() {

        url = getServiceUrl().concat("/api/auditing/pin");
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void checkGroupSpecificMaintenance() {
        url = getServiceUrl() + "/v1.0/systemmaintenance/group/status";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getTeamChallengeTOSAcceptanceStatus(int applicationId, int challengeInstanceId) {
        url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/teamchallenge/teamchallengeuseragreementstatus/" + applicationId + "?challengeInstanceId=" + challengeInstanceId;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void getLoginHelpFaq() {
        section_name = "login_help";
        apiCallAsStringRequest(URLProvider.getBaseServiceUrlDotNet() + "/api/loginhelp", Request.Method.GET);
    }

    public void getProfileStatus() {
        url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/statusmessage";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void putProfileStatus() {
        url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/statusmessage";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void fetchConnections(final int actorID) {
        url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/users/" + actorID + "/connections";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void fetchConnectedMemberProfile(final int viewingActorId, final int profileActorId) {
        url = getServiceUrl() + "/v1.0/users/" + viewingActorId + "/profile/" + profileActorId;
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void fetchJourneyDetails() {
        url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/member/journeybanner";
        apiCallAsStringRequest(url, Request.Method.GET);
    }

    public void journeyRebuild() {
        url = URLProvider.getBaseServiceUrlDotNet() + "/v1.0/member/buildprocessstatemerge";
        apiCallAsStringRequest(url, Request.Method.POST);
    }

    public void fetchConnectionsSearchResults(final int viewingActorId, final String query) {
        // There is no retry policy, so Volley's default policy applies, and errors go to
        // connectionErrorListener. The other connection methods below, except
        // updateSharedFeature, have no error listener, so a failure there reaches no callback.
        // The query is percent-encoded before it is appended.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getServiceUrl() + "/v1.0/users/" + viewingActorId + "/socialSearch?searchPhrase=" + Uri.encode(query),
                connectionResponseListener, connectionErrorListener){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    /**
     * Cancelling a sent request uses DELETE on the same path that requestConnection POSTs to.
     */
    public void cancelConnectionRequest(final int actorId, final int connectToActorId) {
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, getServiceUrl() + "/v1.0/users/" + actorId + "/request/" + connectToActorId,
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void requestConnection(final int actorId, final int connectToActorId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getServiceUrl() + "/v1.0/users/" + actorId + "/request/" + connectToActorId,
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void declineConnectionRequest(final int fromActorId, final int toActorId) {
        // The path names toActorId before fromActorId, the reverse of the parameter order, and the
        // body sets a fixed StatusId of 4.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, getServiceUrl() + "/v1.0/users/" + toActorId + "/request/" + fromActorId,
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return ("{\"StatusId\": 4}").getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void disconnectConnections(final int actorId, final int connectToActorId) {
        // Removes an existing connection; the path uses "connection" where the request methods
        // above use "request".
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, getServiceUrl() + "/v1.0/users/" + actorId + "/connection/" + connectToActorId,
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void acceptConnectionRequest(final int fromActorId, final int toActorId) {
        // Accepting POSTs to fromActorId/connection/toActorId; updateConnectionStatus below PUTs
        // to the same path with a status body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getServiceUrl() + "/v1.0/users/" + fromActorId + "/connection/" + toActorId,
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void updateConnectionStatus(final int fromActorId, final int toActorId, final int connectionStatusId) {
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, getServiceUrl() + "/v1.0/users/" + fromActorId + "/connection/" + toActorId,
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Example: connectionStatusId 3 gives the body {"StatusId": 3}.
                return ("{\"StatusId\": " + connectionStatusId + "}").getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void fetchConversation(final int actorId, final int connectedActorId) {
        // Fetches the conversation text without parsing it; connectionResponseListener passes it
        // through as is.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getServiceUrl() + "/v1.0/users/" + actorId + "/conversation/" + connectedActorId,
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void markConversationRead(final int actorId, final int connectedActorId) {
        // Marks the conversation read with PUT and no body.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, getServiceUrl() + "/v1.0/users/" + actorId + "/conversation/" + connectedActorId + "/isRead",
                connectionResponseListener, null){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    /**
     * The JSON body is assembled by string concatenation. Example: (5, "g", 1, 2) gives
     * {"ActorId": 5,"FeatureGuid": "g","FeatureTypeId": 1,"VisibleToConnectionStatusId": 2}.
     */
    public void updateSharedFeature(final int actorId, final String featureGuid, final int featureTypeId, final int visibleToConnectionStatusId) {
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, getServiceUrl() + "/v1.0/sharedFeature",
                connectionResponseListener, connectionErrorListener){
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return getConnectionsHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return ("{" +
                        "\"ActorId\": " + actorId + "," +
                        "\"FeatureGuid\": \"" + featureGuid + "\"," +
                        "\"FeatureTypeId\": " + featureTypeId + "," +
                        "\"VisibleToConnectionStatusId\": " + visibleToConnectionStatusId +
                        "}").getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    /**
     * Delegates to getHeaders, so connection requests carry the same token, device and
     * Section_Name headers as every other shared-header request.
     */
    private Map<String, String> getConnectionsHeaders() {
        return getHeaders();
    }

    /**
     * Method used to call API's.
     *
     * @param serviceURL URL
     * @param requestType Volley request method
     */
    public void apiCall(final String serviceURL, final int requestType) {
        // Sends params as the JSON body and requires a JSON object in reply; the callback receives
        // that object re-serialised. If a successful response does not parse, Volley raises a
        // ParseError with no network response, so the callback gets 0 and an empty string.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(requestType, serviceURL, params,
                object -> {
                    // Catches anything thrown from the callback so it is logged rather than
                    // escaping into Volley's delivery.
                    try {
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "URL-->" + serviceURL + "Success :" + object);
                        iGetResultForVolley.onGetResultForVolley(200, object.toString());
                    }
                    catch (Exception e){
                        AlwaysOnLogger.INSTANCE.logError(TAG, "URL-->" + serviceURL + " Exception found while parsing response");
                    }
                }, error -> {
            // On failure the server's body text, or "" when no response arrived, goes to the
            // callback unchanged.
            NetworkResponse networkResponse = error.networkResponse;
            String data = "";
            if(networkResponse != null) {
                data = new String(networkResponse.data);
            }
            iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode : 0,
                    data);
            AlwaysOnLogger.INSTANCE.logError(TAG, "URL-->" + serviceURL + " Exception found while fetching details");

        }) {
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                // Qualified with ServiceController.this so the call reaches the outer header
                // builder rather than recursing into this override.
                return ServiceController.this.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Shared policy from the retryPolicy field.
        jsonObjReq.setRetryPolicy(retryPolicy);
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    /**
     * Sends an empty JSON array as the body instead of params and requires a JSON array in reply;
     * the callback receives it re-serialised, and a non-array reply yields code 0 with "".
     */
    public void jsonArrayApiCall(final String serviceURL, final int requestType) {
        JsonArrayRequest jsonObjReq = new JsonArrayRequest(requestType, serviceURL, new JSONArray(),
                object -> {
                    try {
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "URL--> " + serviceURL + " Success :" + object);
                        iGetResultForVolley.onGetResultForVolley(200, (object).toString());
                    }
                    catch (Exception e){
                        AlwaysOnLogger.INSTANCE.logError(TAG, "URL-->" + serviceURL + " Exception found while parsing response");
                    }
                }, error -> {
            NetworkResponse networkResponse = error.networkResponse;
            String data = "";
            if(networkResponse != null) {
                data = new String(networkResponse.data);
            }
            iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode : 0,
                    data);
            AlwaysOnLogger.INSTANCE.logError(TAG, "URL-->" + serviceURL + " onErrorResponse");
        }) {
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return ServiceController.this.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        jsonObjReq.setRetryPolicy(retryPolicy);
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(jsonObjReq);
    }

    /**
     * Main sender for most endpoints. The response is passed through as raw text with 200, so any
     * body, JSON or not, counts as success. A null requestedObject sends no body. On failure the
     * server's body text is both passed to the callback and written to the log.
     */
    public void apiCallAsStringRequest(final String serviceURL, final int requestType,
                            final JSONObject requestedObject, final IGetResultForVolley iGetResultForVolley)
    {
        StringRequest stringRequest = new StringRequest(requestType, serviceURL,
                response -> {
                    try {
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "URL-->" + serviceURL +" Success :" + response);
                        // This parameter shadows the field, so the callback named in the call, not
                        // necessarily the instance one, receives the result.
                        iGetResultForVolley.onGetResultForVolley(200, response);
                    }
                    catch (Exception e){
                        AlwaysOnLogger.INSTANCE.logError(TAG, "URL-->" + serviceURL + " Exception found while parsing response");
                    }
                }, error -> {
            NetworkResponse networkResponse = error.networkResponse;
            String data = "";
            if(networkResponse != null) {
                data = new String(networkResponse.data);
            }
            iGetResultForVolley.onGetResultForVolley(networkResponse != null ? networkResponse.statusCode : 0,
                    data);
            AlwaysOnLogger.INSTANCE.logError(TAG, "URL-->" + serviceURL + " Exception found on API request "+data);
        }) {
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError
            {
                return ServiceController.this.getHeaders();
            }

            @Override
            public byte[] getBody() {
                return (requestedObject != null?requestedObject.toString().getBytes():null);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Shared policy; see retryPolicy for the timing.
        stringRequest.setRetryPolicy(retryPolicy);
        ServiceRequestQueue.getInstanceSingletonClass(context).addToRequestQueue(stringRequest);
    }

    public void apiCallAsStringRequest(final String serviceURL, final int requestType){
        // Sends the instance params body to the instance callback.
        apiCallAsStringRequest(serviceURL, requestType, this.params, iGetResultForVolley);
    }

    public void apiCallAsStringRequest(final String serviceURL, final int requestType, JSONObject requestedObject){
        // Replaces the body but keeps the instance callback.
        apiCallAsStringRequest(serviceURL, requestType, requestedObject, iGetResultForVolley);
    }

    public void apiCallAsStringRequest(final String serviceURL, final int requestType, IGetResultForVolley iGetResultForVolley){
        // Keeps the params body but routes this one result to another callback.
        apiCallAsStringRequest(serviceURL, requestType, this.params, iGetResultForVolley);
    }

    /**
     * Rebuilt each time Volley asks a request for headers, so it reflects the token, device token
     * and section_name at that moment. loggedInUser must be set, since its access token is read.
     */
    private Map<String, String> getHeaders(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type","application/json");
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            int version = pInfo.versionCode;
            //  Include version number in the user agent
            headers.put("User-Agent", "AlwaysOn Android" +version);
        } catch (PackageManager.NameNotFoundException e) {
           // Without package info the header is sent without any version number.
           headers.put("User-Agent", "AlwaysOn Android");
        }
        headers.put("Authorization", "Bearer "+AlwaysOnConstants.loggedInUser.getAccess_Token());
        // device_token is added only when a stored value exists; token bodies send it even when it
        // is empty.
        if(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                .getString("deviceGcmToken",null) != null) {
            headers.put("device_token",PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                    .getString("deviceGcmToken",null));
        }
        headers.put("platform_Id", "android");
        headers.put("lcid",new AlwaysOnUtilities().getLanguageCode());
        headers.put("Section_Name",section_name);
        // Asks the server to close the connection after each response instead of keeping it open
        // for reuse.
        headers.put("Connection","close");
        return headers;
    }


    /**
     * Builds the same fields as getBodyForToken, except that device_token is added only when a
     * stored value exists rather than defaulting to "".
     */
    private Map<String, String> getParamsForToken(final String username, final String password){
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("scope", "manage");
        params.put("password",password);
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("grant_type", "password");
        if(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                .getString("deviceGcmToken",null) != null) {
            params.put("device_token",PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                    .getString("deviceGcmToken",null));
        }
        params.put("platform_Id", "android");
        return params;
    }

    public void getProgramSummaryContent(String incentiveTypeID) {
        // incentiveTypeID is appended without encoding.
        apiCallAsStringRequest(url =getServiceUrl() + "/api/incentives/programsummary" + "?incentiveTypeId=" + incentiveTypeID, Request.Method.GET);
    }

    /**
     * The URL is built in two concat steps; contentCategory is appended without encoding and the
     * action array is the body.
     */
    public void postEngagementStreamCardDetails(JSONArray actionArray, String contentCategory) {
        url = getServiceUrl().concat("/v1.0/member");
        url = url.concat("/actionlog?category=" + contentCategory);
        apiCallForJSONArrayRequest(url, Request.Method.POST, actionArray);
    }

    public void postDSGPDailyResourceActionDrop(final String cardGUID){
        url = getServiceUrl() + "/v1.0/guided-programs/" + cardGUID
                + "/resource-log";
        apiCallAsStringRequest(url, Request.Method.PUT);
    }

    public void saveUserPreferredLanguageCode() {
        String serviceUrl = getServiceUrl().concat("/api/changeLanguage");
        // PATCH with params as the body; the language value itself travels in the lcid header from
        // getHeaders.
        apiCallAsStringRequest(serviceUrl, Request.Method.PATCH);
    }

    public void fetchHealthAssessmentURL() {
        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
        String languageCode = alwaysOnUtilities.getLanguageCode();

        // langId uses the same language code that getHeaders sends as lcid.
        String serviceUrl = getServiceUrl() + "/api/ha/CheckActorHasMobileHAFeature" + "?langId=" + languageCode;
        apiCallAsStringRequest(serviceUrl, Request.Method.GET);
    }

    public void postHealthAssessmentComplete() {
        String serviceUrl = getServiceUrl() + "/api/ha/complete";
        JSONObject requestBody = new JSONObject();
        try {
            // Putting a string value under a non-null name does not throw here, so the empty catch
            // only satisfies the checked exception; the request always carries this one-field body
            // instead of params.
            requestBody.put("dotNetHA","completed");
        } catch (JSONException ignore) {}
        apiCallAsStringRequest(serviceUrl, Request.Method.POST, requestBody);
    }

    public void fetchCoachOptOutContent() {
        String serviceUrl = getServiceUrl() + "/api/siteactivity/coachingOptOutConfigs";
        apiCallAsStringRequest(serviceUrl, Request.Method.GET);
    }

    public void updateCoachOptOutStatus(int siteActivityId) {
        // Same path pattern as acceptHealthPledge, with an int id instead of a string.
        String serviceUrl = getServiceUrl() + "/api/siteactivity/" + siteActivityId + "/update";
        apiCallAsStringRequest(serviceUrl, Request.Method.PUT);
    }

    public void fetchHealthPledge() {
        String serviceUrl = getServiceUrl() + "/api/siteactivity/HA_Finish/get";
        apiCallAsStringRequest(serviceUrl, Request.Method.GET);
    }

    public void getUserAccountSuspensionStatus(){
        String serviceUrl = getServiceUrl() + "/api/device/useraccountsuspended";
        apiCallAsStringRequest(serviceUrl, Request.Method.GET);
    }

    public void getInprogressActivities() {
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/dashboard/inprogressactivity", Request.Method.GET);
    }

    public void getCompletedActivities() {
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/dashboard/completedactivity", Request.Method.GET);
    }

    public void fetchPagerSdkDetails() {
        String serviceUrl = getServiceUrl().concat("/v1.0/pagerchat/pagerchatdata");
        // Uses apiCall, so a reply that is not a JSON object reaches the callback as code 0 with
        // empty text.
        apiCall(serviceUrl, Request.Method.GET);
    }

    public void fetchPagerToken() {
        String serviceUrl = getServiceUrl().concat("/v1.0/pagerchat/pagerchataccesstoken");
        apiCallAsStringRequest(serviceUrl, Request.Method.GET);
    }

    public void updatePagerChatContextualizationActionTakenStatus(PagerChatContextualizationActionTaken contextualizationActionTaken) {
        // The actor id comes from loggedInUser, which must be set, and the key from getKey() on
        // the given value; the locale is the same language code used for lcid.
        String serviceUrl = getServiceUrl() + "/v1.0/pagerchat/contextualization/actionTakenStatusUpdate?actorId="
                + AlwaysOnConstants.loggedInUser.getActor_Id() + "&actionTakenKey="
                + contextualizationActionTaken.getKey() + "&localeId=" + new AlwaysOnUtilities().getLanguageCode();
        apiCallAsStringRequest(serviceUrl, Request.Method.PUT);
    }

    public void getPagerChatContextualizationData() {
        String serviceUrl = getServiceUrl() + "/v1.0/pagerchat/contextualization?actorId="
                + AlwaysOnConstants.loggedInUser.getActor_Id() + "&localeId=" + new AlwaysOnUtilities().getLanguageCode();
        apiCallAsStringRequest(serviceUrl, Request.Method.GET);
    }

    public void getCoachingProgramsList() {
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/goal/allgoals", Request.Method.GET);
    }

    public void getCoachingProgramOverview(int actorGoalId) {
        // actorGoalId is placed in the query, and params is the body.
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/goal/goaloverview?actorGoalId=" + actorGoalId, Request.Method.GET);
    }

    public void getCoachingHistoryOverview(int actorGoalId, int actionId) {
        apiCallAsStringRequest(getServiceUrl() + "/v1.0/goal/goalactionplanhistory?actorGoalId=" + actorGoalId + "&actionId=" + actionId, Request.Method.GET);
    }

    public void fetchGoalActionPlan(String goalcode, String trackerGUID) {
        // goalcode and trackerGUID are appended without encoding.
        String serviceUrl = getServiceUrl() + "/v1.0/goal/goalactionplan"+ "?goalName=" + goalcode +"&trackerGuid="+trackerGUID;
        apiCallAsStringRequest(serviceUrl,Request.Method.GET);
    }
    public void editPlan() {
        String serviceUrl = getServiceUrl() + "/v1.0/goal/editPlan";
        apiCallAsStringRequest(serviceUrl,Request.Method.POST);
    }

    public void updateGoalPlan() {
        String serviceUrl = getServiceUrl() + "/v1.0/goal/updateGoalPlan";
        apiCallAsStringRequest(serviceUrl,Request.Method.POST);
    }
    public void addJournal(int actorGoalId, String journalMessage) {
        // The message is percent-encoded, so "a b&c" is sent as "a%20b%26c".
        String serviceUrl = getServiceUrl() + "/v1.0/goal/addJournal" + "?actorGoalId=" + actorGoalId + "&journalMessage=" + Uri.encode(journalMessage);
        apiCallAsStringRequest(serviceUrl,Request.Method.POST);
    }

    public void deleteJournal(int actorGoalId, int actorJournalMessageID) {
        String serviceUrl = getServiceUrl() + "/v1.0/goal/deleteJournal" + "?actorGoalId=" + actorGoalId + "&actorJournalMessageID=" + actorJournalMessageID;
        apiCallAsStringRequest(serviceUrl,Request.Method.DELETE);
    }

    public void goalRemoveRequest(int actorGoalId, int goalCloseReasonId, String goalCloseComments) {
        // The comments are percent-encoded; the request is a GET with params as its body.
        String serviceUrl = getServiceUrl() + "/v1.0/goal/goalRemoveRequest" + "?actorGoalId=" + actorGoalId + "&goalCloseReasonId=" + goalCloseReasonId + "&goalCloseComments=" + Uri.encode(goalCloseComments);
        apiCallAsStringRequest(serviceUrl,Request.Method.GET);
    }

    public void goalCompleteRequest() {
        String serviceUrl = getServiceUrl() + "/v1.0/goal/goalComplete";
        apiCallAsStringRequest(serviceUrl,Request.Method.POST);
    }

    /**
     * Reads the provider on every call, so a change to the service URL applies to the next request
     * built. It is package-private and not final, so a subclass in the same package can override
     * it.
     */
    String getServiceUrl(){
        return URLProvider.getServiceUrl();
    }
}
