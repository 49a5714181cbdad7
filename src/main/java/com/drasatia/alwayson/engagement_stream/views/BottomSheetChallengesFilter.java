/*
 * Shows a bottom sheet of challenge categories with checkable rows, where an "All" entry sets
 * every category at once and follows whether all the others are checked. Selection state lives in
 * the static categoriesList. That list is built from the personal challenges argument only while
 * it is empty, so selections carry over to later openings of the sheet. Tapping a row flips that
 * category, then reconciles the "All" row and refreshes the adapter. On any dismissal an empty
 * selection is reset to everything selected, and the list is posted on the default EventBus as a
 * ChallengeCategoryUpdateEvent.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.adapters.ChallengesCategoriesAdapter;
import com.drasatia.alwayson.engagement_stream.events.ChallengeCategoryUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class BottomSheetChallengesFilter extends RoundedBottomSheetDialogFragment {
    /**
     * Shared by every instance of the sheet and read again on later openings. handleSelectedItem
     * changes index 0 as the "All" row, so the list built here needs that entry first.
     */
    public static ArrayList<ChallengeCategory> categoriesList = new ArrayList<ChallengeCategory>();
    /**
     * Taken from the "personal_challenges_list" argument. It stays null when the argument is
     * absent and is passed as null to the utility and to the adapter.
     */
    private ArrayList<Challenge> personalChallengesList;
    private Context mContext;
    ChallengesCategoriesAdapter challengesCategoriesAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        // Keeps the attaching context for building the category list in setupDialog, which runs
        // after attach.
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if(getArguments() != null){
            if(getArguments().containsKey("personal_challenges_list")){
                personalChallengesList = getArguments().getParcelableArrayList("personal_challenges_list");
            }
        }
        // Categories are built only on the first opening, or on one after the list was emptied;
        // other openings reuse the earlier selections.
        if(categoriesList.isEmpty()){
            ChallengesUtility challengesUtility = new ChallengesUtility();
            categoriesList = challengesUtility.getChallengeCategoriesList(mContext, challengesUtility.getPersonalChallengesCategoriesList(personalChallengesList));
        }
        // Expands the sheet fully once it is shown, so the whole list is visible without dragging
        // from the collapsed height.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(com.drasatia.alwayson.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        View contentView = View.inflate(getContext(), R.layout.fragment_filter_bottom_sheet_manage_devices, null);
        ListView categories_list = contentView.findViewById(R.id.fragment_bottom_sheet_list_view_device_category);
        ImageView cancelImageView = contentView.findViewById(R.id.fragment_bottom_sheet_image_view_close);
        TextView applyCta = contentView.findViewById(R.id.apply_cta);
        challengesCategoriesAdapter = new ChallengesCategoriesAdapter(getContext(), categoriesList, personalChallengesList);
        categories_list.setAdapter(challengesCategoriesAdapter);
                // The tap flips the row's own flag first; handleSelectedItem then reads that new
                // value to sync the "All" row and refresh the adapter.
                categories_list.setOnItemClickListener((adapterView, view, position, l) -> {
                    ChallengeCategory challengeCategory = (ChallengeCategory) adapterView.getItemAtPosition(position);

                    challengeCategory.setSelected(!challengeCategory.isSelected());
                    handleSelectedItem(challengeCategory);
                });

        applyCta.setVisibility(View.VISIBLE);
        // Both the apply and close controls only dismiss. The selection is already held in
        // categoriesList, and onDismiss publishes it either way.
        applyCta.setOnClickListener(s -> {
            dialog.dismiss();
        });
        cancelImageView.setOnClickListener(s -> {
            dialog.dismiss();
        });

        dialog.setContentView(contentView);
    }

    private void handleSelectedItem(final ChallengeCategory currentItem){
        final boolean isChecked = currentItem.isSelected();
        // Checking or unchecking "All" sets every row, itself included, to the new value. Example:
        // with All, A and B checked, unchecking A clears index 0. Checking A again finds every row
        // other than "All" checked, so index 0 is checked again.
        if(Objects.equals(currentItem.getCategory(), "All")){
            for (ChallengeCategory category : categoriesList) {
                category.setSelected(isChecked);
            }
        } else {
            if(!isChecked){
                categoriesList.get(0).setSelected(false);
            }
            else if (shouldViewAllBeChecked()){
                categoriesList.get(0).setSelected(true);
            }
        }
        if (challengesCategoriesAdapter != null) {
            challengesCategoriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when every category other than "All" is selected; the "All" row's own state is ignored,
     * and an empty list gives true.
     */
    private boolean shouldViewAllBeChecked(){
        for(ChallengeCategory category: categoriesList){
           if(!category.isSelected() && !Objects.equals(category.getCategory(), "All")){
               return false;
           }
        }
        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // No category selected is treated as all selected: every flag is set before the list is
        // published.
        if(isNothingSelected()){
            for(int i = 0; i < categoriesList.size(); i++){
                categoriesList.get(i).setSelected(true);
            }
        }
        fireEventBus();
    }

    /**
     * Also true for an empty list.
     */
    private boolean isNothingSelected(){
        for(ChallengeCategory category: categoriesList){
            if(category.isSelected()){
                return false;
            }
        }
        return true;
    }
    private void fireEventBus() {
        // Passes the shared static list to the event, so subscribers receive the selection as it
        // stands after the reset in onDismiss.
        EventBus.getDefault().post(new ChallengeCategoryUpdateEvent(categoriesList));
    }

}
