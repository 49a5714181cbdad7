/*
 * Binds the filter bottom-sheet layout, a LinearLayout root holding a header, a footer, a category
 * ListView and two text actions, to typed fields. inflate creates the tree from
 * fragment_filter_bottom_sheet and hands its root to bind, which checks five required ids in turn.
 * It builds the object only when all five are found; otherwise it throws with the name of the
 * first id that was not found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class  FragmentFilterBottomSheetBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelDialogForBottomsheet;

    @NonNull
    public final RelativeLayout layoutFilterDialogFooter;

    @NonNull
    public final RelativeLayout layoutFilterDialogHeader;

    @NonNull
    public final ListView listviewCategoriesFilter;

    @NonNull
    public final TextView textClearAllForFilter;

    /**
     * Reached only from bind, after every argument has been found.
     */
    private FragmentFilterBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelDialogForBottomsheet,
            @NonNull RelativeLayout layoutFilterDialogFooter,
            @NonNull RelativeLayout layoutFilterDialogHeader,
            @NonNull ListView listviewCategoriesFilter, @NonNull TextView textClearAllForFilter) {
        this.rootView = rootView;
        this.cancelDialogForBottomsheet = cancelDialogForBottomsheet;
        this.layoutFilterDialogFooter = layoutFilterDialogFooter;
        this.layoutFilterDialogHeader = layoutFilterDialogHeader;
        this.listviewCategoriesFilter = listviewCategoriesFilter;
        this.textClearAllForFilter = textClearAllForFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not applied against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false yields layout params fitting parent,
        // and the view is added only if the flag asks for it.
        View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout for the final cast to succeed; otherwise a
     * ClassCastException follows once all five lookups pass.
     */
    @NonNull
    public static FragmentFilterBottomSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so on a break id names the first absent view in this order;
        // if both the header and the footer were absent, the footer's id is reported because it is
        // checked earlier.
        missingId: {
            id = R.id.cancel_dialog_for_bottomsheet;
            TextView cancelDialogForBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (cancelDialogForBottomsheet == null) {
                break missingId;
            }

            id = R.id.layout_filter_dialog_footer;
            RelativeLayout layoutFilterDialogFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterDialogFooter == null) {
                break missingId;
            }

            id = R.id.layout_filter_dialog_header;
            RelativeLayout layoutFilterDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterDialogHeader == null) {
                break missingId;
            }

            id = R.id.listview_categories_filter;
            ListView listviewCategoriesFilter = ViewBindings.findChildViewById(rootView, id);
            if (listviewCategoriesFilter == null) {
                break missingId;
            }

            id = R.id.text_clear_all_for_filter;
            TextView textClearAllForFilter = ViewBindings.findChildViewById(rootView, id);
            if (textClearAllForFilter == null) {
                break missingId;
            }

            return new FragmentFilterBottomSheetBinding((LinearLayout) rootView,
                    cancelDialogForBottomsheet, layoutFilterDialogFooter, layoutFilterDialogHeader,
                    listviewCategoriesFilter, textClearAllForFilter);
        }
        // Builds the message from the resource name of that id, such as one ending in
        // id/list_view… no, the name ending in id/listview_categories_filter when the list is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
