/*
 * Static helpers that build explicit intents to open dashboard and settings screens, passing the
 * extras each target reads. All of them except the survey launcher then log an analytics event
 * through GoogleAnalyticConstants.triggerEvent. The fitness drill-down checks a stored connection
 * flag and the BelnovelService health connection to choose between two sections of the same
 * FanButtonContentActivity. No state is kept between calls, and each method needs a Context that
 * can start activities.
 */
package com.drasatia.alwayson.homescreen;

import android.content.Context;
import android.content.Intent;

import com.drasatia.alwayson.HealthAssessment.HealthAssessmentWebActivity;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.views.ChangePasswordActivity;
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyIdResponse;
import com.drasatia.alwayson.features.titan.survey.domain.entities.MemberSurveyHolder;
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyActivity;
import com.drasatia.alwayson.myfitness.MyNutritionDrillDownActivity;
import com.drasatia.alwayson.services.BelnovelService;

import java.util.Objects;

public class ActivityStarter {
    /**
     * Opens device management when the deviceConnected flag is false and the health service
     * reports no connection. Otherwise it opens the MyFitness section for itemName, set to today
     * as a single day. The Dashboard event is logged in both cases, after the activity has
     * started.
     */
    public static void startMyFitnessDrillDown(Context context, String itemName) {

        // Both checks must fail to route to device management: a stored flag of false with the
        // health service connected still leads to the drill-down.
        if (!PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("deviceConnected", false) && !BelnovelService.getInstance().isSHealthConnected(context)) {
            Intent activityCallIntent = new Intent(context, FanButtonContentActivity.class);
            activityCallIntent.putExtra("selectedItem", "DeviceManagement");
            context.startActivity(activityCallIntent);
        } else {
            Intent drillDownIntent = new Intent(context, FanButtonContentActivity.class);
            drillDownIntent.putExtra("selectedItem", "MyFitness");
            drillDownIntent.putExtra("DRILL_DOWN_SELECTED", itemName);
            // Today's date in English, formatted as weekday name, two-digit day, short month and
            // four-digit year, as the DATE_SELECTED extra.
            drillDownIntent.putExtra("DATE_SELECTED", AlwaysOnDates.getDateOfTodayInEnglish("EEEE, dd MMM, yyyy"));
            drillDownIntent.putExtra("DATE_OPTION", "Day");
            context.startActivity(drillDownIntent);
        }

        GoogleAnalyticConstants.triggerEvent(context, "Dashboard", itemName);
    }

    /**
     * Opens the nutrition drill-down for one nutrient on a date string supplied by the caller,
     * always in Day mode. deviceID travels as DEFAULT_DEVICE_POSITION, and the nutrient is logged
     * under Nutrition_Landing_Page.
     */
    public static void launchMyNutritionDrillDownPage(Context context, String nutrient, String dateSelected, int deviceID) {
        Intent nutritionDrillDownIntent = new Intent(context, MyNutritionDrillDownActivity.class);
        nutritionDrillDownIntent.putExtra("NUTRIENT_SELECTED", nutrient);
        nutritionDrillDownIntent.putExtra("DATE_SELECTED", dateSelected);
        nutritionDrillDownIntent.putExtra("DEFAULT_DEVICE_POSITION", deviceID);
        nutritionDrillDownIntent.putExtra("DATE_OPTION", "Day");
        context.startActivity(nutritionDrillDownIntent);

        GoogleAnalyticConstants.triggerEvent(context, "Nutrition_Landing_Page", nutrient);
    }

    /**
     * Same as the two-argument form with afterwards set to false.
     */
    public static void startHealthAssessment(Context context) {
        startHealthAssessment(context, false);
    }

    public static void startHealthAssessment(Context context, boolean afterwards) {
        Intent activityCallIntent = new Intent(context, HealthAssessmentWebActivity.class);
        activityCallIntent.putExtra("intendedItem", "Health Assessment");
        // The extra is added only when afterwards is true; with false the intent carries no such
        // key at all.
        if (afterwards)
            activityCallIntent.putExtra("shouldNavigateToGetNotifiedAfterwards", true);
        context.startActivity(activityCallIntent);
        GoogleAnalyticConstants.triggerEvent(context, "Dashboard", "Health_Assessment");
    }

    public static void openChangePasswordWindow(Context context) {
        Intent ca = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(ca);
        GoogleAnalyticConstants.triggerEvent(context, "Settings", "Change password");
    }

    public static void startSurvey(Context context) {
        Intent intent = new Intent(context, SurveyActivity.class);
        // Reads the survey id response currently held by MemberSurveyHolder. requireNonNull throws
        // NullPointerException when no value is held, so call this only after a survey id has been
        // loaded.
        MemberSurveyIdResponse memberSurveyIdResponse = MemberSurveyHolder.INSTANCE.getSurveyId().getValue();
        intent.putExtra("surveyId", Objects.requireNonNull(memberSurveyIdResponse).getSurveyId());
        context.startActivity(intent);
    }
}
