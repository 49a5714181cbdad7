/*
 * Translates goal titles, goal attribute names, device names and nutrient names into tracker
 * titles, server goal-type keys, drawable IDs and display strings. Every lookup is a stateless
 * string switch, so matching is exact and case-sensitive unless a method normalizes its input, and
 * a null key throws. Unknown keys fall back to an empty string, null, the app's own icon or a
 * default string resource, depending on the method. Several goal titles share one result, such as
 * the three tobacco goals all mapping to the Tobacco tracker.
 */
package com.drasatia.alwayson.common;

import android.content.Context;
import android.os.Build;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class AlwaysOnEnums
{

	public AlwaysOnEnums()
	{

	}

	/**
	 * Both weight goals share the Weight tracker and all three tobacco goals share Tobacco; any
	 * other title gives an empty string.
	 */
	public String getTheTrackerTitle(String goalTitle)
	{
		String trackerTitle;

		switch (goalTitle)
		{
			case "Improve Blood Pressure":
				trackerTitle = "Blood Pressure";
				break;
			case "Decrease Weight":
			case "Maintain Weight":
				trackerTitle = "Weight";
				break;
			case "Improve Fitness":
				trackerTitle = "Physical Activity";
				break;
			case "Manage Stress":
				trackerTitle = "Stress";
				break;
			case "Improve Dietary Habits":
				trackerTitle = "Nutrition";
				break;
			case "Improve Cholesterol":
				trackerTitle = "Cholesterol";
				break;
			case "Quit Smoking / Tobacco Use":
			case "Quit Tobacco":
			case "Maintain Tobacco-Free Status":
				trackerTitle = "Tobacco";
				break;
			default:
				trackerTitle = "";
				break;
		}

		return trackerTitle;
	}


    /**
     * Returns a boxed ID so unknown titles can give null, which callers must check before using it
     * as a resource. Unlike the tracker mapping, Maintain Tobacco-Free Status has an image of its
     * own.
     */
    public Integer getGoalImageResourceColored(String key)
    {
        Integer imageId = null;

        switch (key)
        {
            case "Improve Blood Pressure":
                imageId = R.drawable.improve_blood_pressure;
                break;
            case "Decrease Weight":
                imageId = R.drawable.decrease_weight;
                break;
            case "Maintain Weight":
                imageId = R.drawable.weight_management;
                break;
            case "Improve Fitness":
                imageId = R.drawable.improve_fitness1;
                break;
            case "Manage Stress":
                imageId = R.drawable.managing_stress;
                break;
            case "Improve Dietary Habits":
                imageId = R.drawable.improve_dietry_habits;
                break;
            case "Improve Cholesterol":
                imageId = R.drawable.improving_cholesterol;
                break;
            case "Quit Smoking / Tobacco Use":
            case "Quit Tobacco":
                imageId = R.drawable.quit_tobacco;
                break;
            case "Maintain Tobacco-Free Status":
                imageId = R.drawable.maintain_tobacco_free;
                break;

            default:
                imageId = null;
                break;
        }

        return imageId;
    }



	/**
	 * The two quit titles share tobacco_quit_goal while the maintenance title gets its own key;
	 * unknown titles give an empty string.
	 */
	public String getGoalType(String goalTitle)
	{
		String goalType;

		switch (goalTitle)
		{
			case "Improve Blood Pressure":
				goalType = "blood_pressure_goal";

				break;
			case "Decrease Weight":
				goalType = "weight_decrease_goal";

				break;
			case "Maintain Weight":
				goalType = "weight_maintenance_goal";

				break;
			case "Improve Fitness":
				goalType = "fitness_improvement_goal";

				break;
			case "Manage Stress":
				goalType = "stress_management_goal";

				break;
			case "Improve Dietary Habits":
				goalType = "diet_goal";

				break;
			case "Improve Cholesterol":
				goalType = "cholesterol_goal";

				break;
			case "Quit Smoking / Tobacco Use":
			case "Quit Tobacco":
				goalType = "tobacco_quit_goal";

				break;
			case "Maintain Tobacco-Free Status":
				goalType = "tobacco_maintenance_goal";

				break;

			default:
				goalType = "";

				break;
		}

		return goalType;
	}

	/**
	 * The SDK version is only logged; every version gets the same drawable.
	 */
	public Integer getNotificationImage()
	{
        int version = Build.VERSION.SDK_INT;

        AlwaysOnLogger.INSTANCE.logEvent("VERSION:", version + "");

        return R.drawable.notification_icon_transparent;
	}

	/**
	 * The five tobacco items read fixed positions 0 to 4 of one string array, so reordering that
	 * array changes which hint each item shows. Only those items accept both capitalized and
	 * lower-case spellings, and any unlisted attribute falls to the cholesterol hint.
	 */
	public String goalPlaceholderTextForAttribute(Context context, String attributeName)
	{
		String placeHolderText;

		switch (attributeName)
		{
			case "cigarette":
			case "Cigarette":
				placeHolderText = context.getResources().getStringArray(R.array.quit_tobacco_item_hint_list)[0];

				break;
			case "Cigar":
			case "cigar":
				placeHolderText = context.getResources().getStringArray(R.array.quit_tobacco_item_hint_list)[1];

				break;
			case "Chew":
			case "chew":
					placeHolderText = context.getResources().getStringArray(R.array.quit_tobacco_item_hint_list)[2];

				break;
			case "Dip":
			case "dip":
				placeHolderText = context.getResources().getStringArray(R.array.quit_tobacco_item_hint_list)[3];

				break;
			case "Pipe":
			case "pipe":
				placeHolderText = context.getResources().getStringArray(R.array.quit_tobacco_item_hint_list)[4];

				break;
			case "activity_vigorous":
			case "activity_moderate":
				placeHolderText = context.getString(R.string.minutes_per_week_edittext);

				break;
			// These hints are literal English text rather than string resources, so they are not
			// translated.
			case "strength":
			case "stretching":
				placeHolderText = "Days/week";

				break;
			case "weight":
				placeHolderText = "Pounds";

				break;
			case "vegetables":
			case "fruit":
			case "dairy":
				placeHolderText = "Cups";

				break;
			case "protein":
			case "grains":
				placeHolderText = "Ounces";

				break;
			default:
				placeHolderText = context.getString(R.string.et_cholesterol_hint);

				break;
		}

		return placeHolderText;
	}

	public int getTheDeviceImageResource(String deviceName)
	{
		int deviceImageId;

		// Any name containing APPLE in any case takes the Apple icon before the switch is reached.
		if (deviceName.toUpperCase().contains("APPLE"))
		{
			deviceImageId = R.drawable.apple_health_kit_icon;
		}
		else
		{
			// Spaces are removed and the name upper-cased, so Samsung Health becomes SAMSUNGHEALTH
			// and Nike+ becomes NIKE+; unmatched names get the app's own icon.
			switch (deviceName.replace(" ", "").toUpperCase())
			{
				case "FITBIT":
					deviceImageId = R.drawable.fitbit_icon;
					break;

				case "FITBUG":
					deviceImageId = R.drawable.fitbug_icon;
					break;

				case "STRAVA":
					deviceImageId = R.drawable.strava_icon;
					break;

				case "SUUNTO":
					deviceImageId = R.drawable.suunto_icon;
					break;

				case "LIFEFITNESS":
					deviceImageId = R.drawable.lifefitness_icon;
					break;

				case "SAMSUNGHEALTH":
					deviceImageId = R.drawable.samsung_health_icon;
					break;

				case "MOVESAPP":
					deviceImageId = R.drawable.movesapp_icon;
					break;

				case "MAPMYFITNESS":
					deviceImageId = R.drawable.mapmyfitness_icon;
					break;

				case "NOKIA":
					deviceImageId = R.drawable.nokia_icon;
					break;

				case "NIKE+":
					deviceImageId = R.drawable.nikeplus_icon;
					break;

				case "GOOGLEFIT":
					deviceImageId = R.drawable.google_fit_icon;
					break;

				case "BODYMEDIA":
					deviceImageId = R.drawable.bodymedia_icon;
					break;

				case "MISFITWEARABLES":
					deviceImageId = R.drawable.misfitwearables_icon;
					break;

				case "MYFITNESSPAL":
					deviceImageId = R.drawable.myfitnesspal_icon;
					break;

				case "OMRONFITNESS":
					deviceImageId = R.drawable.omron_icon;
					break;

				case "FITLINXXPEBBLE":
					deviceImageId = R.drawable.fitlinxx_icon;
					break;

				case "ADIDASMICOACH":
					deviceImageId = R.drawable.adidas_micoach_icon;
					break;
				case "IHEALTH":
					deviceImageId = R.drawable.ihealth_icon;
					break;

				case "GARMINCONNECT":
					deviceImageId = R.drawable.garmin_connect;
					break;
				case "MICROSOFT":
					deviceImageId = R.drawable.microsoft_icon;
					break;
				case "RUNKEEPER":
					deviceImageId = R.drawable.healthgraph_icon;
					break;
				case "UNDERARMOURRECORD":
					deviceImageId = R.drawable.under_armour_icon;
					break;
				default:
					deviceImageId = R.drawable.alwayson_icon;
					break;
			}
		}

		return deviceImageId;
	}

	/**
	 * Matching is case-sensitive and SaturatedFat has no space; any other name, including a
	 * different casing, falls back to the my_nutrition_beta string.
	 */
	public String getNutrientTooltipDescription(Context context, String nutrient)
	{
		String description;

		switch (nutrient)
		{
			case "Calories":
				description = context.getString(R.string.my_nutrition_tooltip_consumed_calorie);

				break;
			case "Calcium":
				description = context.getString(R.string.my_nutrition_tooltip_calcium);

				break;
			case "Carbohydrates":
				description = context.getString(R.string.my_nutrition_tooltip_carbohydrates);

				break;
			case "Fat":
				description = context.getString(R.string.my_nutrition_tooltip_fat);

				break;
			case "Fiber":
				description = context.getString(R.string.my_nutrition_tooltip_fiber);

				break;
			case "Iron":
				description = context.getString(R.string.my_nutrition_tooltip_iron);

				break;
			case "Protein":
				description = context.getString(R.string.my_nutrition_tooltip_protein);

				break;
			case "SaturatedFat":
				description = context.getString(R.string.my_nutrition_tooltip_saturated_fat);

				break;
			case "Sodium":
				description = context.getString(R.string.my_nutrition_tooltip_sodium);

				break;
			case "Sugar":
				description = context.getString(R.string.my_nutrition_tooltip_sugar);

				break;
			case "Potassium":
				description = context.getString(R.string.my_nutrition_tooltip_potassium);

				break;
			default:
				description = context.getString(R.string.my_nutrition_beta);

				break;
		}

		return description;
	}
}
