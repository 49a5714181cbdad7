/*
 * Shows a bottom sheet of program categories where one tap picks a single category, then closes
 * the sheet and broadcasts the list on EventBus. Categories are built once through DSGPUtility
 * from the "programs_list" argument and kept in a static list, so the choice carries over to later
 * openings. A tap selects the clicked item and clears every item with a different category name.
 * It then refreshes the adapter, posts a ChallengeCategoryUpdateEvent and dismisses the sheet.
 * onDismiss selects every category if none is selected and posts again, so each tap produces two
 * events.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.adapters.ProgramsFilterAdapter;
import com.drasatia.alwayson.engagement_stream.events.ChallengeCategoryUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BottomSheetProgramFilter extends BottomSheetDialogFragment {

    private Context mContext;
    private ArrayList<DigitalSelfGuidedProgramModel> programsList;
    ProgramsFilterAdapter programsFilterAdapter;
    /**
     * Static and shared by all instances; it is only rebuilt while empty, so selections carry over
     * between openings.
     */
    public static ArrayList<ChallengeCategory> categoriesList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        if (null != getArguments() && getArguments().containsKey("programs_list"))
            programsList = getArguments().getParcelableArrayList("programs_list");
        if(categoriesList.isEmpty()) {
            DSGPUtility utility = new DSGPUtility();
            // Categories are derived only from the programs that remain after
            // filterInActiveProgramList.
            categoriesList = utility.getProgramsCategoryList(mContext,utility.filterInActiveProgramList(programsList));
        }

        // Reuses the device-filter layout and its view ids.
        View contentView = View.inflate(getContext(), R.layout.fragment_filter_bottom_sheet_manage_devices, null);
        ListView listView = contentView.findViewById(R.id.fragment_bottom_sheet_list_view_device_category);
        ImageView closeImageView = contentView.findViewById(R.id.fragment_bottom_sheet_image_view_close);

        programsFilterAdapter = new ProgramsFilterAdapter(getContext(), categoriesList, programsList);
        listView.setAdapter(programsFilterAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ChallengeCategory category = (ChallengeCategory) parent.getItemAtPosition(position);
            // Sets the item to selected rather than toggling it, so tapping the current category
            // keeps it selected.
            category.setSelected(true);
            handleSelectedItem(category);
        });
        closeImageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(contentView);
    }

    private void handleSelectedItem(final ChallengeCategory clickedCategory) {
        for (ChallengeCategory item: categoriesList) {
            // Items are compared by category name, so any item that shares the clicked name stays
            // selected too.
            if(!item.getCategory().equals(clickedCategory.getCategory())){
                item.setSelected(false);
            }
        }
        if(programsFilterAdapter != null){
            programsFilterAdapter.notifyDataSetChanged();
        }
        fireEventBus();
        // Dismissing runs onDismiss, which posts the list a second time.
        this.dismiss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // After a tap the clicked item is selected, so this only takes effect when the sheet is
        // closed with no category selected.
        if(isNothingSelected()){
            for (int i=0;i<categoriesList.size();i++){
                categoriesList.get(i).setSelected(true);
            }
        }
        fireEventBus();
    }

    private boolean isNothingSelected() {
        boolean none = true;
        for (int i=0;i<categoriesList.size();i++){
            ChallengeCategory category = categoriesList.get(i);
            if(category.isSelected()) {
                none = false;
                break;
            }
        }
        return none;
    }

    private void fireEventBus() {
        EventBus.getDefault().post(new ChallengeCategoryUpdateEvent(categoriesList));
    }
}
