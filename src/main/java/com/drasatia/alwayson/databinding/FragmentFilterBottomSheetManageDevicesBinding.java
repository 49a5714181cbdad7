/*
 * Binds the manage-devices filter bottom sheet, a RelativeLayout root with a header, a close icon,
 * a device-category ListView, an apply action and a label, to typed fields. inflate turns
 * fragment_filter_bottom_sheet_manage_devices into a view tree and passes its root to bind. bind
 * looks up six required ids in order and constructs the binding only when all are present. When
 * one is absent it throws, naming that id, so no returned instance has a null field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class  FragmentFilterBottomSheetManageDevicesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView applyCta;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View bottomSheetHeaderView;

    @NonNull
    public final ImageView fragmentBottomSheetImageViewClose;

    @NonNull
    public final ListView fragmentBottomSheetListViewDeviceCategory;

    /**
     * The same id name is looked up in FragmentFilterBottomSheetBinding; each search stays within
     * its own root's descendants, so the two layouts do not interfere.
     */
    @NonNull
    public final RelativeLayout layoutFilterDialogHeader;

    @NonNull
    public final TextView textFilterBy;

    /**
     * Only stores references; bind has already ensured that each one exists.
     */
    private FragmentFilterBottomSheetManageDevicesBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView applyCta, @NonNull View bottomSheetHeaderView,
            @NonNull ImageView fragmentBottomSheetImageViewClose,
            @NonNull ListView fragmentBottomSheetListViewDeviceCategory,
            @NonNull RelativeLayout layoutFilterDialogHeader, @NonNull TextView textFilterBy) {
        this.rootView = rootView;
        this.applyCta = applyCta;
        this.bottomSheetHeaderView = bottomSheetHeaderView;
        this.fragmentBottomSheetImageViewClose = fragmentBottomSheetImageViewClose;
        this.fragmentBottomSheetListViewDeviceCategory = fragmentBottomSheetListViewDeviceCategory;
        this.layoutFilterDialogHeader = layoutFilterDialogHeader;
        this.textFilterBy = textFilterBy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBottomSheetManageDevicesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not applied against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBottomSheetManageDevicesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is handled separately by the
        // flag check.
        View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet_manage_devices, parent,
                false);
        // If attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, because the final step casts it; a different root type
     * throws ClassCastException after all six lookups succeed.
     */
    @NonNull
    public static FragmentFilterBottomSheetManageDevicesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves the first absent id; if both
        // apply_cta and text_filter_by were absent, apply_cta is reported because it is checked
        // first.
        missingId: {
            id = R.id.apply_cta;
            TextView applyCta = ViewBindings.findChildViewById(rootView, id);
            if (applyCta == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_header_view;
            // Found by id like the others, but kept untyped, so any view class in the XML
            // satisfies this check.
            View bottomSheetHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeaderView == null) {
                break missingId;
            }

            id = R.id.fragment_bottom_sheet_image_view_close;
            ImageView fragmentBottomSheetImageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBottomSheetImageViewClose == null) {
                break missingId;
            }

            id = R.id.fragment_bottom_sheet_list_view_device_category;
            ListView fragmentBottomSheetListViewDeviceCategory = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBottomSheetListViewDeviceCategory == null) {
                break missingId;
            }

            id = R.id.layout_filter_dialog_header;
            RelativeLayout layoutFilterDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterDialogHeader == null) {
                break missingId;
            }

            id = R.id.text_filter_by;
            TextView textFilterBy = ViewBindings.findChildViewById(rootView, id);
            if (textFilterBy == null) {
                break missingId;
            }

            // Reached only when none of the six lookups broke out.
            return new FragmentFilterBottomSheetManageDevicesBinding((RelativeLayout) rootView,
                    applyCta, bottomSheetHeaderView, fragmentBottomSheetImageViewClose,
                    fragmentBottomSheetListViewDeviceCategory, layoutFilterDialogHeader,
                    textFilterBy);
        }
        // Resolves the id to its package:id/entry resource name, so the message names the absent
        // view, for example one ending in id/text_filter_by.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
