package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the count shown beside each category name.
 */
public abstract class FilterCategoriesAdapter extends ArrayAdapter {

    private final Context context;
    /**
     * Holds the item last bound by getView, so updateCategoryCount can tell which category it is
     * counting.
     */
    @Nullable
    public ChallengeCategory category;

    /**
     * Constructor for the viewing the list of device categories in a popup dialog
     *
     * @param context                Application context
     * @param arrayListCategory      List of device categories are assigned here
     */
    public FilterCategoriesAdapter(@NonNull Context context, ArrayList<ChallengeCategory> arrayListCategory, List<?> tempChallengeList) {
        super(context, 0, arrayListCategory);
        this.context = context;
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Get the data item for this position
        category = (ChallengeCategory) getItem(position);
        // Inflate a new View for this item
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_sheet_devices_category, parent, false);
        ImageView checkMarkSelected =  view.findViewById(R.id.item_bottom_sheet_image_view_check_mark);
        TextView categoryForItem =  view.findViewById(R.id.item_bottom_sheet_text_view_category);
        // The "All" entry, in any letter case, shows a fixed label with no count.
        if (!category.getCategory().equalsIgnoreCase("All"))
            categoryForItem.setText(category.getDisplayName() + " (" + updateCategoryCount() + ")");
        else categoryForItem.setText(context.getString(R.string.text_view_all));
        if (category.isSelected()) {
            checkMarkSelected.setImageResource(R.drawable.check_box_selected);
        } else {
            checkMarkSelected.setImageResource(R.drawable.un_checked);
        }
        return view;
    }

    /**
     * Implement this in the required class to update corresponding category type to its view
     *
     * @return Category list length
     */
    abstract int updateCategoryCount();

}
