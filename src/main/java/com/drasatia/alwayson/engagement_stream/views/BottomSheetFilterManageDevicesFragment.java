/*
 * Shows a bottom sheet of device categories that the user can toggle, keeps an "All" entry in step
 * with the others, and broadcasts the whole list on EventBus after each change. The category list
 * is a static field, so selections carry over between openings of the sheet and between instances.
 * setupDialog only asks ESUtility to load categories while that list is empty. Each tap flips one
 * item, and handleSelectedItem then reconciles "All", refreshes the adapter and posts a
 * DeviceCategoryUpdateEvent. On dismissal an empty selection becomes a full one before a final
 * event is posted.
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
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.DeviceCategoriesListAdapter;
import com.drasatia.alwayson.engagement_stream.events.DeviceCategoryUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.DeviceCategory;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class BottomSheetFilterManageDevicesFragment extends BottomSheetDialogFragment {

    private Context mContext;
    private ArrayList<ManageDevices> manageDevicesList;
    private DeviceCategoriesListAdapter adapterDeviceCategory;
    /**
     * Shared by all instances and read by the adapter; the "All" entry is expected at index 0,
     * because handleSelectedItem sets that position directly.
     */
    public static ArrayList<DeviceCategory> arrayListCategory = new ArrayList<>();


    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The device list is optional; without the "manage_devices_list" argument the field stays
        // null and is passed to the adapter as null.
        if (null != getArguments()) {
            if (getArguments().containsKey("manage_devices_list")) {
                manageDevicesList = getArguments().getParcelableArrayList("manage_devices_list");
            }
        }
        View contentView = View.inflate(getContext(), R.layout.fragment_filter_bottom_sheet_manage_devices, null);
        ListView listView = contentView.findViewById(R.id.fragment_bottom_sheet_list_view_device_category);
        ImageView closeImageView = contentView.findViewById(R.id.fragment_bottom_sheet_image_view_close);

        // Because loading happens only when the list is empty, a list left from an earlier opening
        // is reused with its selections.
        if(arrayListCategory.isEmpty()){
            // getDeviceCategories stores the categories itself while the list is empty.
            ESUtility.getDeviceCategories(mContext);
        }

        adapterDeviceCategory = new DeviceCategoriesListAdapter(getContext(), arrayListCategory, manageDevicesList);
        listView.setAdapter(adapterDeviceCategory);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DeviceCategory deviceCategory = (DeviceCategory)parent.getItemAtPosition(position);
            // The flip happens before handleSelectedItem, which reads the new state.
            deviceCategory.setSelected(!deviceCategory.isSelected());
            handleSelectedItem(deviceCategory);
        });
        dialog.setContentView(contentView);
        // Dismissing runs onDismiss, which deals with an empty selection and posts the final
        // event.
        closeImageView.setOnClickListener(v-> dialog.dismiss());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for ESUtility.getDeviceCategories in setupDialog, which runs after attachment.
        mContext = context;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Example: if the user unchecks "All", every item is cleared, and here every item is
        // selected again, so the posted list is only left with no selection when it is empty.
        if(isNothingSelected()){
            for (int i=0;i<arrayListCategory.size();i++){
                arrayListCategory.get(i).setSelected(true);
            }
        }
        fireEventBus();
    }

    /**
     * Returns true when every item other than "All" is selected, ignoring "All" itself; an empty
     * list also gives true.
     */
    private boolean shouldViewAllBeChecked() {
        boolean isViewAllChecked = true;
        for(DeviceCategory item : arrayListCategory) {
            if (!item.isSelected() && !Objects.equals(item.getCategory(), "All")) {
                isViewAllChecked = false;
                break;
            }
        }
        return isViewAllChecked;
    }


    private void handleSelectedItem(final DeviceCategory deviceCategory) {
        boolean isItemSelected = deviceCategory.isSelected();

        if(Objects.equals(deviceCategory.getCategory(), "All")) {
            // Apply the state of the All checkbox to every category.
            for(DeviceCategory item : arrayListCategory) {
                item.setSelected(isItemSelected);
            }
        } else {
            // Example: with All, Steps and Sleep all checked, unchecking Steps clears All at index
            // 0; checking Steps again makes shouldViewAllBeChecked return true, so All is checked
            // again.
            if (!isItemSelected) {
                arrayListCategory.get(0).setSelected(false);
            } else {
                if (shouldViewAllBeChecked()) {
                    arrayListCategory.get(0).setSelected(true);
                }
            }
        }
        if(adapterDeviceCategory!=null){
            adapterDeviceCategory.notifyDataSetChanged();
        }
        // An event is posted on every tap, in addition to the one posted on dismissal.
        fireEventBus();
    }

    private boolean isNothingSelected() {
        boolean none = true;
        for (int i=0;i<arrayListCategory.size();i++){
            DeviceCategory category = arrayListCategory.get(i);
            if(category.isSelected()) {
                none = false;
                break;
            }
        }
        return none;
    }

    private void fireEventBus() {
        EventBus.getDefault().post(new DeviceCategoryUpdateEvent(arrayListCategory));
    }
}
