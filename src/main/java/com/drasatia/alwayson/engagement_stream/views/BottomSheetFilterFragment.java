/*
 * Shows a single-choice bottom sheet of incentive categories from IncentiveHomeFragment's static
 * list, starting from its static selected id. Tapping a row moves the visible check mark to it,
 * records its action category type id and closes the sheet. The clear-all control records -1, and
 * the footer closes without a change. Every dismissal writes the recorded id back to
 * IncentiveHomeFragment.categorySelected and posts it on the default EventBus as a
 * CategoryUpdateEvent.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.adapters.CategoriesListAdapter;
import com.drasatia.alwayson.engagement_stream.events.CategoryUpdateEvent;
import com.drasatia.alwayson.engagement_stream.fragments.IncentiveHomeFragment;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Category;

import org.greenrobot.eventbus.EventBus;

public class BottomSheetFilterFragment extends BottomSheetDialogFragment {
    private ListView categoriesList;
    /**
     * Action category type id to publish; -1 after clear all.
     */
    private int selectedCategory;
    public BottomSheetFilterFragment() {
        // Read at construction, so closing through the footer publishes this value unchanged.
        this.selectedCategory = IncentiveHomeFragment.categorySelected;
    }

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_filter_bottom_sheet, null);
        categoriesList = contentView.findViewById(R.id.listview_categories_filter);
        TextView footerView = contentView.findViewById(R.id.cancel_dialog_for_bottomsheet);
        TextView clearAllView = contentView.findViewById(R.id.text_clear_all_for_filter);
        RelativeLayout footerLayout = contentView.findViewById(R.id.layout_filter_dialog_footer);
        CategoriesListAdapter adapter = new CategoriesListAdapter(getContext(), IncentiveHomeFragment.categories);
        categoriesList.setAdapter(adapter);
        categoriesList.setOnItemClickListener((adapterView, view, position, l) -> {
            Category selectedCategoryModel = (Category) adapterView.getItemAtPosition(position);
            ImageView selectedImage = view.findViewById(R.id.category_selected_image);
            // Hides every visible check before showing the tapped row's, so only one row looks
            // selected.
            handleSelectedItem(adapterView);
            selectedImage.setVisibility(View.VISIBLE);
            selectedCategory = selectedCategoryModel.getActionCategoryTypeId();
            dialog.dismiss();
        });
        dialog.setContentView(contentView);
        footerLayout.setOnClickListener(view -> {
            dialog.dismiss();
        });
        clearAllView.setOnClickListener((view) -> {
            selectedCategory = -1;
            dialog.dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, so closing through the footer also posts an event with the
        // value unchanged.
        IncentiveHomeFragment.categorySelected = selectedCategory;
        EventBus.getDefault().post(new CategoryUpdateEvent(IncentiveHomeFragment.categorySelected));
    }

    private void handleSelectedItem(@NonNull final AdapterView<?> currentItem){
        // Loops over every adapter row but looks children up by the same index. Child i is the
        // i-th laid-out row, and getChildAt returns null for indexes past the last one, which the
        // check below skips.
        for(int i = 0; i < currentItem.getCount(); i++){
            View listItemFilter = categoriesList.getChildAt(i);
            // Only rows currently laid out have child views
            if (listItemFilter == null) {
                continue;
            }
            ImageView viewSelectedImage = listItemFilter.findViewById(R.id.category_selected_image);
            if(viewSelectedImage.getVisibility() == View.VISIBLE){
                viewSelectedImage.setVisibility(View.GONE);
            }
        }
    }
}
