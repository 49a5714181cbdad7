/*
 * Holds one member's app configuration as filled by Gson: each annotated field takes the JSON key
 * named in its annotation, and each unannotated field takes the key spelled exactly like the
 * field. Most methods copy one field in or out, but a few derive answers. The incentive getters
 * read only the first entry of the incentives list and fall back to false or an empty string when
 * it is missing. isChallengesEnabled and isProfileEnabled search the navigation buttons.
 * setHCSCIncentives computes the blue-points and EF flags from the group name and the incentive
 * list, so those two flags report false, or their last computed values, until it runs after both
 * inputs are set.
 */
package com.drasatia.alwayson.services.ServicesModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.DailyForecastTrackerInfo;
import com.drasatia.alwayson.engagement_stream.models.NavigationButtons;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

/**
 * Has only the implicit no-argument constructor, so every field starts at null, false or 0, and
 * the coaching terms LiveData starts at false, until Gson or a setter fills it.
 */
public class MemberConfigurationSettings {

    /**
     * Tag for the incentive error logs; getClass() gives the runtime class, so a subclass would
     * log under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * The annotation value, not the Java name, is the JSON key, so a field can be renamed freely
     * but the string must match the incoming key exactly.
     */
    @SerializedName("app_audience")
    private String appAudience;

    /**
     * Ordered incentive entries, possibly null when the key is absent. The single-value getters
     * read only index 0, and the entry count decides isMultipleIncentivesEnabled and the HCSC
     * branch.
     */
    @SerializedName("incentives")
    private ArrayList<MemberConfigurationIncentiveType> arrayListIncentiveType;


    @SerializedName("custom_challenge_title")
    private String customChallengeTitle;

    @SerializedName("daily_forecast_tracker_info")
    private DailyForecastTrackerInfo dailyForecastTrackerInfo;

    /**
     * With no annotation, this and the other snake_case fields are matched to a JSON key spelled
     * exactly like the field, so renaming the field changes which key fills it.
     */
    private int device_tos_user_agreement_id;

    @SerializedName("group_banner_text")
    private String groupBannerText;

    /**
     * Compared case-insensitively with HCSC in setHCSCIncentives, and read through getGroupName,
     * which turns null into an empty string.
     */
    @SerializedName("group_level0")
    private String groupName;

    @SerializedName("ha_modernization_release_version")
    private String haModernisationVersion;

    private boolean has_accepted_device_terms_of_service;

    @SerializedName("has_accepted_hipaa_terms_of_service")
    private boolean hasAcceptedHIPAATermsOfService;

    @SerializedName("has_accepted_team_challenge_tos")
    private boolean hasAcceptedTeamChallengeTermsOfService;

    @SerializedName("has_journey_dashboard")
    private boolean hasJourneyDashboard;

    @SerializedName("has_my_connections")
    private boolean hasMyConnections;

    @SerializedName("has_third_party_coaching")
    private boolean hasThirdPartyCoaching;

    private boolean has_device_connected;

    private boolean has_nutrient_app_connected;

    @SerializedName("hours_of_operation")
    private String hoursOfOperation;

    @SerializedName("is_bp_cuffs_device_enabled")
    private boolean isBPCuffsEnabled;

    @SerializedName("is_weight_device_enabled")
    private boolean isBiometricWeightDeviceEnabled;

    private boolean is_device_enabled;

    private boolean is_fitness_enabled;

    private boolean is_nutrient_enabled;

    @SerializedName("is_blendedweight_tracker_configured")
    private boolean isBlendedWeightTrackerConfigured;

    @SerializedName("is_cupsoznutrition_tracker_configured")
    private boolean isCupsOzNutritionTrackerConfigured;

    @SerializedName("is_daily_forecast_enabled")
    private boolean isDailyForecastEnabled;

    @SerializedName("is_sgp_enabled")
    private boolean isDsgpEnabled;

    /**
     * Has no annotated key and no setter of its own. setHCSCIncentives writes it, and otherwise it
     * stays false unless a JSON key spelled like the field is present.
     */
    private boolean isEFIncentivesEnabled;

    @SerializedName("is_google_fit_enabled")
    private boolean isGoogleFitEnabled;

    @SerializedName("has_accepted_health_assessment_tos")
    private boolean isHAPrivacyAccepted;

    @SerializedName("is_health_assessment_tos_configured")
    private boolean isHAPrivacyConfigured;

    @SerializedName("is_incentives_target_earned_eligible")
    private boolean isIncentiveTargetEarnedEligible;

    /**
     * Written together with isEFIncentivesEnabled by setHCSCIncentives; there is no separate
     * setter.
     */
    private boolean isBluePointsEnabled;

    @SerializedName("is_oral_tracker_configured")
    private boolean isOralHealthTrackerEnabled;

    @SerializedName("is_sleep_tracker_configured")
    private boolean isSleepTrackerEnabled;

    /**
     * Gson matches keys case-sensitively, so this mixed-case key must arrive with exactly the same
     * capitals to be read.
     */
    @SerializedName("is_Special_Notification_Enabled")
    private boolean isSpecialNotificationEnabled;

    @SerializedName("is_water_tracker_configured")
    private boolean isWaterTrackerEnabled;

    @SerializedName("footer_custom_text")
    private String licenseLineText;

    @SerializedName("locale_id")
    private int localeId;

    @SerializedName("mobile_color_logo")
    private String mobileColoredLogo;

    @SerializedName("navigation_buttons")
    private NavigationButtons navigationButtons;

    @SerializedName("is_redemption_tos_accepted")
    private boolean redemptionTosAccepted;

    @SerializedName("mobile_secondary_logo")
    private String secondaryLogo;

    @SerializedName("show_coaching_banner")
    private boolean showCoachingBanner;

    private boolean show_coaching_summary;

    private boolean show_messaging;

    private boolean show_my_coaching;

    private boolean special_tile;

    private String support_phone;

    /**
     * Null when the key is absent; getUser_configured_goals hides that by handing out an empty
     * array instead.
     */
    private String[] user_configured_goals;

    private String belnovel_access_token;

    private String belnovel_user_id;

    /**
     * Starts at false so observers get a value before anything is posted. Because the field is
     * final, only the setter below changes what it holds.
     */
    private final MutableLiveData<Boolean> hasAcceptedCoachingTOS = new MutableLiveData<>(false);

    /**
     * postValue can be called from any thread, but observers receive the value later on the main
     * thread. A getValue read right after may still return the old value, and if several posts
     * happen before dispatch, observers see only the last one.
     */
    public void setHasAcceptedCoachingTOS(boolean hasAcceptedCoachingTOS) {
        this.hasAcceptedCoachingTOS.postValue(hasAcceptedCoachingTOS);
    }

    /**
     * Reads the header flag of the first incentive entry. A null list, an empty list or a null
     * first entry throws, and the catch turns each case into a logged error and false.
     */
    public boolean isIncentiveEnable() {
        try {
            return arrayListIncentiveType.get(0).isEnableIncentiveHeader();
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Extracting the 'enable_incentive_header' is failed");
            return false;
        }
    }

    /**
     * True when at least one incentive entry exists. This uses the raw field, not
     * getArrayListIncentiveType, so a null list throws and is reported as false.
     */
    public boolean getEnable_lifepoints() {
        try {
            return !arrayListIncentiveType.isEmpty();
        } catch (Exception eh) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Extracting the 'enable_lifepoints' is failed");
            return false;
        }
    }

    /**
     * Same index 0 lookup as isIncentiveEnable: a missing list or entry gives false after logging,
     * and only the first entry's redemption flag counts.
     */
    public boolean getEnable_redemption() {
        try {
            return arrayListIncentiveType.get(0).isEnableRedemption();
        } catch (Exception er) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Extracting the 'enable_redemption' is failed");
            return false;
        }
    }

    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so the argument must not be
     * null or the assignment throws NullPointerException.
     */
    public void setIs_nutrient_enabled(Boolean is_nutrient_enabled) {
        this.is_nutrient_enabled = is_nutrient_enabled;
    }

    /**
     * Returns the first entry's type string, or an empty string when the list or entry is missing.
     * A null type from the entry is returned as null, since no exception occurs.
     */
    public String getIncentiveType() {
        try {
            return arrayListIncentiveType.get(0).getIncentiveType();
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Extracting the 'enable_incentive_header' is failed");
            return "";
        }
    }

    /**
     * Expects navigationButtons to be set, because nothing here catches a null. The footer is
     * checked first, and the floating action button is consulted only when the footer has no
     * Challenges entry.
     */
    public boolean isChallengesEnabled() {
        return getNavigationButtons().getFooter().contains("Challenges") || getNavigationButtons().getFloatingActionButton().contains("Challenges");
    }

    /**
     * Counts entries, not their content: for example, two entries give true, while one entry, an
     * empty list or a null list gives false.
     */
    public boolean isMultipleIncentivesEnabled() {
        if (arrayListIncentiveType != null) {
            if (arrayListIncentiveType.size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run after the group name and incentive list are in place, and again whenever either
     * changes, because the two flags it writes are not recomputed by any setter.
     */
    public void setHCSCIncentives(){
        // equalsIgnoreCase lets values such as hcsc or Hcsc take this branch too.
        if (getGroupName() != null && getGroupName().equalsIgnoreCase("HCSC")
               ) {
            // Two or more entries turn on both programs without looking at any entry's type.
            if(arrayListIncentiveType != null && arrayListIncentiveType.size() > 1) {
                isEFIncentivesEnabled = true;
                isBluePointsEnabled = true;
            } else {
                // An empty or null list throws here, and both flags are then reset to false.
                try {
                    // Only the first entry's type decides. For example, type 1 gives blue points
                    // true and EF false, type 2 gives the reverse, and any other value such as 3
                    // leaves both false. A null type throws in equalsIgnoreCase and is handled by
                    // the catch.
                    isBluePointsEnabled = arrayListIncentiveType.get(0).getIncentiveType()
                            .equalsIgnoreCase(String.valueOf(1));
                    isEFIncentivesEnabled = arrayListIncentiveType.get(0).getIncentiveType()
                            .equalsIgnoreCase(String.valueOf(2));
                } catch (Exception ex) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Extracting the 'HCSC incentive type' is failed");
                    isBluePointsEnabled = false;
                    isEFIncentivesEnabled = false;
                }
            }
        } else {
            // Any group other than HCSC clears both flags, so a call after a group change wipes
            // results computed for the earlier group.
            isBluePointsEnabled = false;
            isEFIncentivesEnabled = false;
        }
    }

    /**
     * A null field yields a fresh empty list that is not stored, so entries added to that list are
     * lost. Setting a list through setArrayListIncentiveType is the way to keep entries.
     */
    public ArrayList<MemberConfigurationIncentiveType> getArrayListIncentiveType() {
        return arrayListIncentiveType == null ? new ArrayList<>() : arrayListIncentiveType;
    }

    /**
     * Same search as isChallengesEnabled, looking for MyProfile, with the same need for
     * navigationButtons to be non-null.
     */
    public boolean isProfileEnabled() {
        return getNavigationButtons().getFooter().contains("MyProfile") || getNavigationButtons().getFloatingActionButton().contains("MyProfile");
    }

    public String getAppAudience() {
        return appAudience;
    }

    public String getCustomChallengeTitle() {
        return customChallengeTitle;
    }

    public DailyForecastTrackerInfo getDailyForecastTrackerInfo() {
        return dailyForecastTrackerInfo;
    }

    public int getDevice_tos_user_agreement_id() {
        return device_tos_user_agreement_id;
    }

    public String getGroupBannerText() {
        return groupBannerText;
    }

    /**
     * Never returns null: a missing group comes back as an empty string, which matches no group
     * name in setHCSCIncentives.
     */
    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public String getHAModernisationVersion() {
        return haModernisationVersion;
    }

    /**
     * Exposes the field as read-only LiveData, so callers can observe it but must go through
     * setHasAcceptedCoachingTOS to change it.
     */
    public LiveData<Boolean> getHasAcceptedCoachingTOS() {
        return hasAcceptedCoachingTOS;
    }

    public boolean getHas_accepted_device_terms_of_service() {
        return has_accepted_device_terms_of_service;
    }

    public boolean getHas_device_connected() {
        return has_device_connected;
    }

    public boolean getHas_nutrient_app_connected() {
        return has_nutrient_app_connected;
    }

    /**
     * Substitutes an empty string for a missing value, so callers can display it without a null
     * check.
     */
    public String getHoursOfOperation() {
        return hoursOfOperation == null ? "" : hoursOfOperation;
    }

    public boolean getIs_device_enabled() {
        return is_device_enabled;
    }

    public boolean getIs_fitness_enabled() {
        return is_fitness_enabled;
    }

    public boolean getIs_nutrient_enabled() {
        return is_nutrient_enabled;
    }

    public String getLicenseLineText() {
        return licenseLineText;
    }

    public int getLocaleId() {
        return localeId;
    }

    public String getMobileColoredLogo() {
        return mobileColoredLogo;
    }

    public NavigationButtons getNavigationButtons() {
        return navigationButtons;
    }

    public String getSecondaryLogo() {
        return secondaryLogo;
    }

    public boolean getShow_coaching_summary() {
        return show_coaching_summary;
    }

    public boolean getShow_messaging() {
        return show_messaging;
    }

    public boolean getShow_my_coaching() {
        return show_my_coaching;
    }

    public boolean getSpecial_tile() {
        return special_tile;
    }

    public String getSupport_phone() {
        return support_phone;
    }

    /**
     * Returns a new empty array when the field is null, and returns the stored array itself
     * otherwise.
     */
    public String[] getUser_configured_goals() {
        return user_configured_goals == null ? new String[]{} : user_configured_goals;
    }

    public String getBelnovel_access_token() {
        return belnovel_access_token;
    }

    public String getBelnovel_user_id() {
        return belnovel_user_id;
    }

    public boolean hasAcceptedHIPAATermsOfService() {
        return hasAcceptedHIPAATermsOfService;
    }

    public boolean hasAcceptedTeamChallengeTermsOfService() {
        return hasAcceptedTeamChallengeTermsOfService;
    }

    public boolean isBPCuffsEnabled() {
        return isBPCuffsEnabled;
    }

    public boolean isBiometricWeightDeviceEnabled() {
        return isBiometricWeightDeviceEnabled;
    }

    /**
     * Reflects the last setHCSCIncentives result, or false before it has run.
     */
    public boolean isBluePointsEnabled() {
        return isBluePointsEnabled;
    }

    public boolean isCupsOzNutritionTrackerConfigured() {
        return isCupsOzNutritionTrackerConfigured;
    }

    public boolean isDailyForecastEnabled() {
        return isDailyForecastEnabled;
    }

    public boolean isDsgpEnabled() {
        return isDsgpEnabled;
    }

    /**
     * Like isBluePointsEnabled, this holds whatever setHCSCIncentives last computed.
     */
    public boolean isEFIncentivesEnabled() {
        return isEFIncentivesEnabled;
    }

    public boolean isGoogleFitEnabled() {
        return isGoogleFitEnabled;
    }

    public boolean isHAPrivacyAccepted() {
        return isHAPrivacyAccepted;
    }

    public boolean isHAPrivacyConfigured() {
        return isHAPrivacyConfigured;
    }

    public boolean isHasJourneyDashboard() {
        return hasJourneyDashboard;
    }

    public boolean isHasMyConnections() {
        return hasMyConnections;
    }

    public boolean isHasThirdPartyCoaching() {
        return hasThirdPartyCoaching;
    }

    public boolean isIncentiveTargetEarnedEligible() {
        return isIncentiveTargetEarnedEligible;
    }

    public boolean isOralHealthTrackerEnabled() {
        return isOralHealthTrackerEnabled;
    }

    public boolean isRedemptionTosAccepted() {
        return redemptionTosAccepted;
    }

    public boolean isSleepTrackerEnabled() {
        return isSleepTrackerEnabled;
    }

    public boolean isSpecialNotificationEnabled() {
        return isSpecialNotificationEnabled;
    }

    public boolean isWaterTrackerEnabled() {
        return isWaterTrackerEnabled;
    }

    /**
     * The accessor name differs from its field: this pair reads and writes
     * isBlendedWeightTrackerConfigured, filled from the is_blendedweight_tracker_configured key.
     */
    public boolean isWeightBlendedTracker() {
        return isBlendedWeightTrackerConfigured;
    }

    public void setAppAudience(String appAudience) {
        this.appAudience = appAudience;
    }

    /**
     * Replacing the list leaves the HCSC flags as they were; call setHCSCIncentives afterwards for
     * them to follow the new list.
     */
    public void setArrayListIncentiveType(ArrayList<MemberConfigurationIncentiveType> arrayListIncentiveType) {
        this.arrayListIncentiveType = arrayListIncentiveType;
    }

    public void setBPCuffsEnabled(boolean BPCuffsEnabled) {
        isBPCuffsEnabled = BPCuffsEnabled;
    }

    public void setBiometricWeightDeviceEnabled(boolean biometricWeightDeviceEnabled) {
        isBiometricWeightDeviceEnabled = biometricWeightDeviceEnabled;
    }

    public void setCupsOzNutritionTrackerConfigured(boolean cupsOzNutritionTrackerConfigured) {
        isCupsOzNutritionTrackerConfigured = cupsOzNutritionTrackerConfigured;
    }

    public void setCustomChallengeTitle(String customChallengeTitle) {
        this.customChallengeTitle = customChallengeTitle;
    }

    public void setDailyForecastEnabled(boolean dailyForecastEnabled) {
        isDailyForecastEnabled = dailyForecastEnabled;
    }

    public void setDailyForecastTrackerInfo(DailyForecastTrackerInfo dailyForecastTrackerInfo) {
        this.dailyForecastTrackerInfo = dailyForecastTrackerInfo;
    }

    public void setDevice_tos_user_agreement_id(int device_tos_user_agreement_id) {
        this.device_tos_user_agreement_id = device_tos_user_agreement_id;
    }

    public void setDsgpEnabled(boolean dsgpEnabled) {
        isDsgpEnabled = dsgpEnabled;
    }

    public void setGoogleFitEnabled(boolean googleFitEnabled) {
        isGoogleFitEnabled = googleFitEnabled;
    }

    public void setGroupBannerText(String groupBannerText) {
        this.groupBannerText = groupBannerText;
    }

    /**
     * Changing the group does not update the incentive flags by itself; setHCSCIncentives has to
     * run again.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHAModernisationVersion(String haModernisationVersion) {
        this.haModernisationVersion = haModernisationVersion;
    }

    public void setHAPrivacyAccepted(boolean HAPrivacyAccepted) {
        isHAPrivacyAccepted = HAPrivacyAccepted;
    }

    public void setHAPrivacyConfigured(boolean HAPrivacyConfigured) {
        isHAPrivacyConfigured = HAPrivacyConfigured;
    }

    public void setHasAcceptedHIPAATermsOfService(boolean hasAcceptedHIPAATermsOfService) {
        this.hasAcceptedHIPAATermsOfService = hasAcceptedHIPAATermsOfService;
    }

    public void setHasAcceptedTeamChallengeTermsOfService(boolean hasAcceptedTeamChallengeTermsOfService) {
        this.hasAcceptedTeamChallengeTermsOfService = hasAcceptedTeamChallengeTermsOfService;
    }

    public void setHasJourneyDashboard(boolean hasJourneyDashboard) {
        this.hasJourneyDashboard = hasJourneyDashboard;
    }

    public void setHasMyConnections(boolean hasMyConnections) {
        this.hasMyConnections = hasMyConnections;
    }

    public void setHasThirdPartyCoaching(boolean hasThirdPartyCoaching) {
        this.hasThirdPartyCoaching = hasThirdPartyCoaching;
    }

    public void setHas_accepted_device_terms_of_service(boolean has_accepted_device_terms_of_service) {
        this.has_accepted_device_terms_of_service = has_accepted_device_terms_of_service;
    }

    public void setHas_device_connected(boolean has_device_connected) {
        this.has_device_connected = has_device_connected;
    }

    public void setHas_nutrient_app_connected(boolean has_nutrient_app_connected) {
        this.has_nutrient_app_connected = has_nutrient_app_connected;
    }

    public void setHoursOfOperation(String hoursOfOperation) {
        this.hoursOfOperation = hoursOfOperation;
    }

    public void setIncentiveTargetEarnedEligible(boolean incentiveTargetEarnedEligible) {
        isIncentiveTargetEarnedEligible = incentiveTargetEarnedEligible;
    }

    public void setIs_device_enabled(boolean is_device_enabled) {
        this.is_device_enabled = is_device_enabled;
    }

    public void setIs_fitness_enabled(boolean is_fitness_enabled) {
        this.is_fitness_enabled = is_fitness_enabled;
    }

    public void setLicenseLineText(String licenseLineText) {
        this.licenseLineText = licenseLineText;
    }

    public void setLocaleId(int localeId) {
        this.localeId = localeId;
    }

    public void setMobileColoredLogo(String mobileColoredLogo) {
        this.mobileColoredLogo = mobileColoredLogo;
    }

    public void setNavigationButtons(NavigationButtons navigationButtons) {
        this.navigationButtons = navigationButtons;
    }

    public void setOralHealthTrackerEnabled(boolean oralHealthTrackerEnabled) {
        isOralHealthTrackerEnabled = oralHealthTrackerEnabled;
    }

    public void setRedemptionTosAccepted(boolean redemptionTosAccepted) {
        this.redemptionTosAccepted = redemptionTosAccepted;
    }

    public void setSecondaryLogo(String secondaryLogo) {
        this.secondaryLogo = secondaryLogo;
    }

    public void setShowCoachingBanner(boolean showCoachingBanner) {
        this.showCoachingBanner = showCoachingBanner;
    }

    public void setShow_coaching_summary(boolean show_coaching_summary) {
        this.show_coaching_summary = show_coaching_summary;
    }

    public void setShow_messaging(boolean show_messaging) {
        this.show_messaging = show_messaging;
    }

    public void setShow_my_coaching(boolean show_my_coaching) {
        this.show_my_coaching = show_my_coaching;
    }

    public void setSleepTrackerEnabled(boolean sleepTrackerEnabled) {
        isSleepTrackerEnabled = sleepTrackerEnabled;
    }

    public void setSpecialNotificationEnabled(boolean specialNotificationEnabled) {
        isSpecialNotificationEnabled = specialNotificationEnabled;
    }

    public void setSpecial_tile(boolean special_tile) {
        this.special_tile = special_tile;
    }

    public void setSupport_phone(String support_phone) {
        this.support_phone = support_phone;
    }

    public void setBelnovel_access_token(String belnovel_access_token) {
        this.belnovel_access_token = belnovel_access_token;
    }

    public void setBelnovel_user_id(String belnovel_user_id) {
        this.belnovel_user_id = belnovel_user_id;
    }

    public void setWaterTrackerEnabled(boolean waterTrackerEnabled) {
        isWaterTrackerEnabled = waterTrackerEnabled;
    }

    public void setWeightBlendedTracker(boolean weightBlendedTracker) {
        isBlendedWeightTrackerConfigured = weightBlendedTracker;
    }

    /**
     * Getter for showCoachingBanner, named without a get or is prefix; its setter is
     * setShowCoachingBanner.
     */
    public boolean showCoachingBanner() {
        return showCoachingBanner;
    }
}
