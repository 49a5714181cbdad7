/*
 * Shows one nutrient per row of a drill-down list, with a formatted date beside it, and hides each
 * entry whose value for the chosen nutrient reads "-1". getCount and getItem both apply that
 * filter through getNutritionData, so row positions index the filtered sequence, not the backing
 * list. The nutrient type, time period and list can be changed after construction, and getView
 * reads the current values each time it binds a row.
 */
package com.drasatia.alwayson.myfitness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.CalendarViewActivityForFitness;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.NutritionData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class NutritionDataListAdapter extends ArrayAdapter<NutritionData>{
	private final Context context;
	private String nutritionType;
	/**
	 * Passed to the date formatter in getView; stays "Day" until setTimePeriod changes it.
	 */
	private String timePeriod = "Day";
	/**
	 * The same list object handed to super; setNutritionDataList changes it in place.
	 */
	private final ArrayList<NutritionData> listNutritionItems;

	public NutritionDataListAdapter(Context context, int resourceId, ArrayList<NutritionData> listNutritionItems, String nutritionType) {
		super(context, resourceId, listNutritionItems); 
		this.context = context;
		this.nutritionType = nutritionType;
		this.listNutritionItems = listNutritionItems;
	}

	/*private view holder class*/
	private static class ViewHolder {
		TextView txtViewDate;
		TextView txtViewData;
	}

	/**
	 * Counts only entries whose value string for the current nutrient is not "-1". An unknown type
	 * yields "" for every entry, so then all entries are counted.
	 */
	@Override
	public int getCount() {
		int count = 0;
		for (int i = 0; i < listNutritionItems.size(); i++) {
			String val = getNutritionData(listNutritionItems.get(i), nutritionType);
			if (!"-1".equalsIgnoreCase(val)) {
				count = count + 1;
			}
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final NutritionData rowItem = getItem(position);


		if (convertView == null) {
			// The holder is stored as the view's tag so that recycled rows skip the findViewById
			// lookups.
			convertView = mInflater.inflate(R.layout.item_drill_down_data, null);
			holder = new ViewHolder();
			holder.txtViewDate = (TextView) convertView.findViewById(R.id.date_drill_down);
			holder.txtViewData = (TextView) convertView.findViewById(R.id.data_drill_down);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String activityDate =  rowItem.getActivityDate();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		String formattedDate = "";
		// A date that fails to parse is logged and leaves the date text empty, but the value
		// column is still filled.
		try {
			Date date = df.parse(activityDate);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			formattedDate = CalendarViewActivityForFitness.getFormattedDateString(c,timePeriod, getContext());
		} catch (ParseException e) {
			AlwaysOnLogger.INSTANCE.logError("FitnessListAdapter", "Error while parsing date: " +  e.getMessage());
		}

		holder.txtViewDate.setText(formattedDate);
		String nutritionStr = getNutritionData(rowItem, nutritionType);
		holder.txtViewData.setText(nutritionStr);
		return convertView;
	}

	/**
	 * Walks the backing list and counts down only on kept entries, so it must use the same filter
	 * as getCount. Example: values "5", "-1", "7" at position 1: "5" takes index from 1 to 0, "-1"
	 * is skipped, and "7" matches at 0 and is returned. Any position past the kept count throws.
	 */
	@Override
	public NutritionData getItem(int position) {
		int index = position;
		for (NutritionData item : listNutritionItems) {
			if (!"-1".equalsIgnoreCase(getNutritionData(item, nutritionType)) && index-- == 0) {
				return item;
			}
		}
		throw new IndexOutOfBoundsException("Invalid position " + position);
	}


	/**
	 * Turns the selected nutrient into a string by concatenation. Any other type string gives "",
	 * and a null type makes the switch throw NullPointerException.
	 */
	private String getNutritionData(NutritionData nutritionData, String nutritionType) {
		switch (nutritionType) {
			case "Calories":
				return nutritionData.getCalories() + "";
			case "Protein":
				return nutritionData.getProtein() + "";
			case "Carbohydrates":
				return nutritionData.getCarbohydrates() + "";
			case "SaturatedFat":
				return nutritionData.getSaturatedFat() + "";
			case "Fiber":
				return nutritionData.getFiber() + "";
			case "Sugar":
				return nutritionData.getSugar() + "";
			case "Calcium":
				return nutritionData.getCalcium() + "";
			case "Iron":
				return nutritionData.getIron() + "";
			case "Fat":
				return nutritionData.getFat() + "";
			case "Sodium":
				return nutritionData.getSodium() + "";
			case "Potassium":
				return nutritionData.getPotassium() + "";
			default:
				return "";
		}
	}

	void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	void setNutritionType(String nutritionType){
		this.nutritionType = nutritionType;
	}

	/*method to set nutrition list*/

	void setNutritionDataList(ArrayList<NutritionData>  nutritionDataList) {
		// Replaces the contents in place and reverses them, so the last input item is shown first.
		// No change notification is sent here.
		listNutritionItems.clear();
		listNutritionItems.addAll(nutritionDataList);
		Collections.reverse(listNutritionItems);
	}
}
