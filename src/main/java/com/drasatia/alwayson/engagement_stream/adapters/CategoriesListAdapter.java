/*
 * Lists reward categories in a filter list, one row per category, marking the row whose id equals
 * the static IncentiveHomeFragment.categorySelected with a selection image. The selected id lives
 * in that shared static field, so each row reflects its value at the moment the row is drawn.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.fragments.IncentiveHomeFragment;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Category;

import java.util.ArrayList;

/**
 *  To show List of all Category of incentive Rewards
 */
public class CategoriesListAdapter extends ArrayAdapter<Category> {

    public CategoriesListAdapter(Context context, ArrayList<Category> categories) {
        // Resource id 0 is passed because getView inflates its own row layout instead of using the
        // base adapter's default view.
        super(context, 0, categories);
    }

    //displaying Data
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Getting the Category of the specified position
        Category category = getItem(position);

        // A fresh row is inflated on every call, so no state from an earlier row carries over and
        // the selection image starts from the layout's own default.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_option_for_categories_list, parent, false);

        TextView catName = view.findViewById(R.id.category_name_text);
        ImageView catSelectedImage = view.findViewById(R.id.category_selected_image);

        //Displaying the category name
        catName.setText(category.getActionCategoryTypeName() != null ? category.getActionCategoryTypeName().trim() : "");

        //Displaying the visual indication only for selected Category
        if (category.getActionCategoryTypeId() == IncentiveHomeFragment.categorySelected) {
            // Only made visible here; rows for other categories keep the layout's default
            // visibility.
            catSelectedImage.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
