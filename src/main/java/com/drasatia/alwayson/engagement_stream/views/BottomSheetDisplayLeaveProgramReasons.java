/*
 * Shows a bottom sheet listing reasons for leaving a program, taken from a parcelable list in the
 * arguments. It reports the tapped reason's id and description through IOnReasonSelected, then
 * closes. The layout's footer is hidden, and a text field is limited to 35 characters over three
 * wrapped lines. On dismissal the soft keyboard is hidden against that field's window.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.dsgp.LeaveProgramReasonsModel;
import com.drasatia.alwayson.engagement_stream.utility.BottomSheetListView;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import java.util.ArrayList;

public class BottomSheetDisplayLeaveProgramReasons extends BottomSheetDialogFragment {
    private Context context;
    private LeaveProgramReasonsModel selectedReasonObject;
    private EditText editTextContent;
    /**
     * Filled by addAll in setupDialog; its positions match the adapter's rows one for one.
     */
    private final ArrayList<LeaveProgramReasonsModel> reasonsList = new ArrayList<>();
    /**
     * Optional listener; while it is null a tap only closes the sheet.
     */
    private IOnReasonSelected onReasonSelected;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflates with the context kept in onAttach.
        View contentView = View.inflate(context, R.layout.dsgp_bottomsheet_view, null);
        if (getArguments() != null) {
            if (getArguments().containsKey(DSGPUtility.getLEAVE_PROGRAM_REASONS_KEY())) {
                reasonsList.addAll(getArguments().getParcelableArrayList(DSGPUtility.getLEAVE_PROGRAM_REASONS_KEY()));
            }
        }

        editTextContent = contentView.findViewById(R.id.custom_habit_edit_text);
        // Caps input at 35 characters, wraps text instead of scrolling sideways, and sizes the
        // field to three lines.
        editTextContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
        editTextContent.setHorizontallyScrolling(false);
        editTextContent.setLines(3);

        // The footer's parent container is hidden, not just the footer view itself.
        View footerView = contentView.findViewById(R.id.text_done_for_sheet);
        ((View) footerView.getParent()).setVisibility(View.GONE);

        BottomSheetListView listView = contentView.findViewById(R.id.list_view_bottom_sheet);
        // Rows show reason names from DSGPUtility. A tapped position is used directly as an index
        // into reasonsList, so the names must keep the list's order.
        ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, new DSGPUtility().getReasonNameInList(reasonsList));
        listView.setAdapter(adapter);
        dialog.setContentView(contentView);
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            LeaveProgramReasonsModel currentItem = reasonsList.get(position);
            // The selection is cleared again after the callback runs, so it keeps a value only
            // when no listener is set.
            selectedReasonObject = currentItem;
            if (onReasonSelected != null){
                onReasonSelected.onReasonSelected(currentItem.getProgramcloseReasonID(), selectedReasonObject.getDescription());
                selectedReasonObject = null;
            }
            BottomSheetDisplayLeaveProgramReasons.this.dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextContent.getWindowToken(), 0);
    }

    public void setOnReasonSelected(IOnReasonSelected onReasonSelected){
        this.onReasonSelected = onReasonSelected;
    }

    public interface IOnReasonSelected{
        void onReasonSelected(int programCloseId, String other);
    }
}
