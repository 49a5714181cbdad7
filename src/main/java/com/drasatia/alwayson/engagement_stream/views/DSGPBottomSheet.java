/*
 * A bottom sheet that lets the user pick an entry from an alphabetized list or type a custom one.
 * It reports the choice by posting a HabitCreatedEvent on the default EventBus and then
 * dismissing. setupDialog builds everything from the arguments: the item list and a flag marking a
 * category selection. When the flag is false, a create-custom row is placed first, and tapping it
 * swaps the list for a text field and raises the keyboard. The keyboard is hidden whenever the
 * sheet is dismissed.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.events.HabitCreatedEvent;
import com.drasatia.alwayson.engagement_stream.utility.BottomSheetListView;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class DSGPBottomSheet extends BottomSheetDialogFragment
{

    private EditText editTextContent;
    private RelativeLayout listItemsLayout;
    private RelativeLayout customEntryLayout;
    private BottomSheetListView listItems;
    /**
     * Replaced by the argument list in setupDialog, and left as an empty list when there are no
     * arguments.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Captured in onAttach and used to read the create-custom label.
     */
    private Context mContext;
    /**
     * When false, list position 0 is the create-custom row, and the item click listener depends on
     * that.
     */
    private boolean isCategorySelection;

    public DSGPBottomSheet()
    {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dsgp_bottomsheet_view, null);

        if (getArguments() != null)
        {
            // The sort runs before the custom row is inserted, so that row stays at index 0
            // whatever its label. For example, [Walk, Bike] becomes [Bike, Walk] and then [custom
            // label, Bike, Walk].
            items = getArguments().getStringArrayList(DSGPUtility.getHABIT_CREATION_ITEM_KEY());

            // keep items alphabetized
            Collections.sort(items);

            isCategorySelection = getArguments().getBoolean(DSGPUtility.getHABIT_CREATION_IS_CATEGORY_KEY());
            if (!isCategorySelection)
            {
                // Category selections get no custom row, so every row there is a real item.
                items.add(0, mContext.getString(R.string.txt_create_custom));
            }
        }

        TextView doneText = contentView.findViewById(R.id.text_done_for_sheet);
        editTextContent = contentView.findViewById(R.id.custom_habit_edit_text);
        // Custom text is capped at 50 characters. Turning off horizontal scrolling with three
        // lines lets long text wrap inside the field.
        editTextContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        editTextContent.setHorizontallyScrolling(false);
        editTextContent.setLines(3);
        RelativeLayout customEntryImageLayout = contentView.findViewById(R.id.add_custom_habit_image_container);
        customEntryLayout = contentView.findViewById(R.id.custom_habit_container);
        listItemsLayout = contentView.findViewById(R.id.layout_filter_dialog_header);
        listItems = contentView.findViewById(R.id.list_view_bottom_sheet);

        // The adapter wraps the same items list, including the custom row at index 0.
        ArrayAdapter<String> listItemsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);

        listItems.setAdapter(listItemsAdapter);

        dialog.setContentView(contentView);
        // Done closes the sheet without posting any event.
        doneText.setOnClickListener(v -> dialog.dismiss());
        customEntryImageLayout.setOnClickListener(v -> updateCustomText());
        // For the keyboard's Done action, blank or whitespace-only text hides the field and
        // dismisses with no event; other text goes through updateCustomText. Returning true
        // consumes Done, and other actions return false so default handling still applies.
        editTextContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                if (editTextContent.getText().toString().trim().isEmpty())
                {
                    customEntryLayout.setVisibility(View.GONE);
                    dismiss();
                }
                else
                {
                    updateCustomText();
                }
                return true;
            }
            return false;
        });
        listItems.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 means create-custom only outside a category selection. In a category
            // selection, position 0 is an ordinary item and is posted like any other.
            if (position == 0 && !isCategorySelection)
            {
                // make list items invisible
                listItems.setVisibility(View.GONE);
                listItemsLayout.setVisibility(View.GONE);

                // make custom entry visible
                customEntryLayout.setVisibility(View.VISIBLE);
                editTextContent.requestFocus();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Requests the soft keyboard for the now-focused text field.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.SHOW_IMPLICIT);
            }
            else
            {
                // Posts the row's displayed text, so a category selection reports the sorted label
                // the user tapped.
                EventBus.getDefault().post(new HabitCreatedEvent(parent.getItemAtPosition(position).toString()));
                dismiss();
            }
        });
    }

    /**
     * Posts the trimmed text and dismisses. With blank text it does nothing, so the sheet stays
     * open and the add tap has no effect.
     */
    private void updateCustomText()
    {
        if (!editTextContent.getText().toString().trim().isEmpty())
        {
            EventBus.getDefault().post(new HabitCreatedEvent(editTextContent.getText().toString().trim()));
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // editTextContent is assigned only in setupDialog, and getActivity returns null once the
        // fragment is detached. If either is missing, hiding the keyboard is skipped, while
        // super.onDismiss still runs.
        if (getActivity() != null && editTextContent != null)
        {
            dismissKeyboard();
        }

        super.onDismiss(dialog);
    }

    private void dismissKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard tied to the text field's window. A flag of 0 means no special hide
        // options.
        imm.hideSoftInputFromWindow(editTextContent.getWindowToken(), 0);
    }
}
