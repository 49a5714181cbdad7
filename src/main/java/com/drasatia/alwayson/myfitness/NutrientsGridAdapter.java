/*
 * Builds the cells of a grid of nutrient readings from two parallel string lists, so position i
 * pairs the nutrient key at i with the value at i. Each cell shows a localized label looked up
 * from the key, and the value followed by a unit chosen from the same key. The item count comes
 * from the key list, so the value list must be at least as long.
 */
package com.drasatia.alwayson.myfitness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasatia.alwayson.R;

import java.util.ArrayList;

/**
 * getItem and getItemId return null and 0 for every position, so callers cannot look up items
 * through the adapter.
 */
public class NutrientsGridAdapter extends BaseAdapter {
    /**
     * The lists are kept by reference, so later changes to them show only after
     * notifyDataSetChanged.
     */
    private final ArrayList<String> arrayListNutrientType, arrayListNutrientValue;
    private final Context context;

    public NutrientsGridAdapter(Context context, ArrayList<String> nutrientType, ArrayList<String> nutrientValue) {
        this.context = context;
        this.arrayListNutrientType = nutrientType;
        this.arrayListNutrientValue = nutrientValue;
    }

    @Override
    public int getCount() {
        return arrayListNutrientType.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = layoutInflater.inflate(R.layout.item_grid_nutrient, null);
        TextView txtNutrientType = convertView.findViewById(R.id.txt_nutrient_type);
        TextView txtNutrientValue = convertView.findViewById(R.id.txt_nutrient_value);
        txtNutrientType.setText(getEquivalentResourceText(arrayListNutrientType.get(position)));
        // A value is joined to its unit with a space, e.g. key "Sodium" and value "120" give "120
        // mg". A key with no unit, such as "Calories", gives "120 " with a trailing space.
        txtNutrientValue.setText(arrayListNutrientValue.get(position).concat(" ").concat(getUnit(arrayListNutrientType.get(position))));
        return convertView;
    }

    /**
     * Maps a key to its string resource, and "Sugar" maps to the added-sugar string. Unknown keys
     * get an empty label.
     */
    private String getEquivalentResourceText(String nutrientTitle) {
        String titleText;
        switch (nutrientTitle) {
            case "Calcium":
                titleText = context.getString(R.string.my_nutrition_calcium);
                break;
            case "Sodium":
                titleText = context.getString(R.string.my_nutrition_sodium);
                break;
            case "Carbohydrates":
                titleText = context.getString(R.string.my_nutrition_carbohydrates);
                break;
            case "Fat":
                titleText = context.getString(R.string.my_nutrition_fat);
                break;
            case "Fiber":
                titleText = context.getString(R.string.my_nutrition_fiber);
                break;
            case "Iron":
                titleText = context.getString(R.string.my_nutrition_iron);
                break;
            case "Potassium":
                titleText = context.getString(R.string.my_nutrition_potassium);
                break;
            case "Protein":
                titleText = context.getString(R.string.my_nutrition_protein);
                break;
            case "SaturatedFat":
                titleText = context.getString(R.string.my_nutrition_saturated_fat);
                break;
            case "Sugar":
                titleText = context.getString(R.string.my_nutrition_added_sugar);
                break;
            default:
                titleText = "";
                break;
        }
        return titleText;
    }

    /**
     * Minerals get "mg" and macronutrients get "g". Any other key, such as "Calories", gets an
     * empty unit, and a null key throws NullPointerException in the switch.
     */
    public String getUnit(String nutrientType) {
        String unit = "";
        switch (nutrientType) {
            case "Calcium":
            case "Sodium":
            case "Potassium":
            case "Iron":
                unit = "mg";
                break;
            case "Carbohydrates":
            case "Fat":
            case "Fiber":
            case "Protein":
            case "Sugar":
            case "SaturatedFat":
                unit = "g";
                break;
        }
        return unit;
    }
}
