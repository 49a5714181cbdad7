/*
 * Builds the list rows for one health-assessment question: a prompt row, then answer rows whose
 * widgets depend on the question's grid rows and on the type keys of its responses. getCount and
 * getView both sort responses by counting the text-keyed ones. getView also writes the kind of row
 * it drew into itemReceived, and later calls and getCount read that value back, so the drawing
 * order affects what is shown. Multiple Choice rows use a view captured while drawing the prompt
 * row, so the prompt row has to be drawn before them. Each row first restores its look from the
 * container's saved answer map. User input then flows back through DataFromAdapterListener, with
 * Multiple Choice answers pooled in ansMap, edit-text values in lMap, and grid choices also
 * written into the container's answer map.
 */
package com.drasatia.alwayson.HealthAssessment;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.Question;
import com.drasatia.alwayson.services.ServicesModel.QuestionContainer;
import com.drasatia.alwayson.services.ServicesModel.QuestionResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for responses for the question. These are dynamically generated
 */
public class HealthAssessAnswerAdapter extends BaseAdapter {
    /**
     * The context doubles as the callback target. The constructor casts it to
     * DataFromAdapterListener, and it also supplies the inflater, the input method manager and the
     * colours.
     */
    private final Context ctx;
    /**
     * Supplies the question, its responses or grid rows, the saved answer map and the editable
     * flag. saveSelectedAnswer writes grid choices straight into its answer map.
     */
    private final QuestionContainer questionContainer;
    /**
     * Response type key, compared ignoring case, that marks a response as a free-text field rather
     * than a button when rows are counted and classified.
     */
    private final String STR_TEXT = "text";
    DataFromAdapterListener dataFromAdapterListener;
    Question gridQuestion;
    /**
     * Pools the values of edit-text rows (paired Text, Text_Btn and Text_Two) under their response
     * variable names. It is never cleared, so each report carries the latest value of every field
     * edited so far.
     */
    HashMap<String, Object>  lMap = new HashMap<>();
    /**
     * These hold the edit texts of the most recently inflated row of that kind, so drawing another
     * row replaces them. The row click handler clears focus from whichever of them is focused.
     */
    public EditText edttxtAnswerLeft, edttxtAnswerRight, edttxtOther;
    /**
     * Every option TextView created by Multiple Choice, Grid and Radio Button rows is appended
     * here on each getView call, and the list is never emptied. A Radio Button tap walks and
     * repaints every entry.
     */
    List<TextView> txtViews = new ArrayList<TextView>();
    int flagDoNotKnow = 0;
    /**
     * Starts as the tag given to the constructor, then getView rewrites it to name the kind of row
     * being drawn ("Question", a response or question type name, "Text_Btn", "Text_Two" or
     * "Grid"). getCount reads whatever value the last getView left, so the count can change once
     * rows have been drawn.
     */
    private String itemReceived;
    /**
     * Response of the row being drawn or of the button last tapped. Listeners that must act on
     * their own row look their response up again by position rather than trusting this field.
     */
    QuestionResponse questionResponse;
    /**
     * Zero-based response or grid-row index of the row being drawn. It is the list position minus
     * one, because row 0 is the prompt.
     */
    int position = 0;
    /**
     * selectedMultipleButton has one slot per response: -1 means that Multiple Choice button is
     * shown deselected, and any other value means selected. selectedMultipleBtn stays 0 until the
     * first button tap; after that, rows restore their look from ansMap instead of from the saved
     * answer.
     */
    int selectedMultipleButton[],selectedMultipleBtn = 0;
    /**
     * Multiple Choice answers gathered by this adapter, keyed by response variable name. The whole
     * map is sent to the listener on each change, so every report repeats all current choices.
     */
    HashMap<String, Object> ansMap;
    /**
     * Last values, with any leading zero stripped, read from the left and right fields of a
     * two-field row.
     */
    String leftValue="",rightValue="";
    List<Integer> txtSelectedList = new ArrayList<Integer>();
    /**
     * Captured when the prompt row is drawn and made visible by each Multiple Choice row. That
     * call relies on the prompt row having been drawn first.
     */
    private TextView txtMArkAll;

    /**
     * Sizes the toggle array from the question's response list, so the container must already hold
     * a question with responses when the adapter is built.
     */
    public HealthAssessAnswerAdapter(Context ctx, String itemTag, QuestionContainer questionList) {
        this.ctx = ctx;
        itemReceived = itemTag;
        questionContainer = questionList;

        // Slots start at 0, which the tap handler treats as selected until a restore step in
        // getView sets them to -1 or to a row number.
        selectedMultipleButton = new int[questionContainer.getQuestion().getResponses().size()];
        ansMap = new HashMap<>();

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // Without a DataFromAdapterListener context the cast fails, and a new
            // ClassCastException carrying the context's description is thrown, so no adapter
            // exists without a listener.
            dataFromAdapterListener = (DataFromAdapterListener) ctx;
            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside HealthAssessAnswerAdapter");
        } catch (ClassCastException e) {
            throw new ClassCastException(ctx.toString()
                    + " must implement onSomeEventListener");
        }
    }

    /**
     * Counts the prompt row plus the answer rows. Examples: a grid with 4 rows gives 5; with
     * itemReceived "text", responses [text, text, button], [text, text] or [text, button] give 2
     * (prompt plus one combined row); five choice responses give 6.
     */
    @Override
    public int getCount() {
        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Entering getCount(). itemReceived::" +itemReceived);
        int count = 0;
        int btnCount = 0,size=0;
        QuestionResponse q;
        List<QuestionResponse> questionResponse = questionContainer.getQuestion().getResponses();
        // Grid rows take precedence over responses: when a question has any, there is one answer
        // row per grid row.
        if (!questionContainer.getQuestion().getGrid_rows().isEmpty()) {
            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Exiting getCount(). Size::" +questionContainer.getQuestion().getResponses().size());
            // One row for prompt and other for the content
            size = questionContainer.getQuestion().getGrid_rows().size();
        } else if(itemReceived.equalsIgnoreCase("text")){
            // Only while itemReceived reads "text" (ignoring case) are text-keyed responses
            // counted against the others, since those are the combinations getView packs into one
            // row.
            for (int a = 0; a < questionContainer.getQuestion().getResponses().size(); a++) {
                q = questionContainer.getQuestion().getResponses().get(a);
                if (q.getType().getKey().equalsIgnoreCase(STR_TEXT))
                    count++;
                else
                    btnCount++;
            }
            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getCount(). Count::" +count + " btnCount::" +btnCount);
            // For example, 2 text responses plus 1 button give count 2 and btnCount 1. The method
            // then returns 2 directly, skipping the +1 below, because that 2 already includes the
            // prompt row.
            if(count == 2 && btnCount > 0) {
                // Two edittext boxes and a button. One row required
                return 2;
            } else if(count == 2) {
                // Two edittext boxes. One row required
                return 2;
            } else if(count == 1 && btnCount == 1){
                //One Edittext box and a left button
                return 2;
            } else {
                // Size of the responses
                size= questionContainer.getQuestion().getResponses().size();
            }
        } else {
            // Size of the responses
            size= questionContainer.getQuestion().getResponses().size();
        }
        // Always there is a question line. Hence adding 1 to size
        return size + 1;
    }

    /**
     * No item objects or ids are kept: every position gives null and 0, and rows are told apart
     * only by their position in getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds a fresh view on every call and never reuses convertView, so listeners and restored
     * state are set up again whenever a row is shown. The first block picks the row kind into
     * itemReceived; the switch then inflates the matching layout, restores saved answers and
     * attaches listeners that report through dataFromAdapterListener.
     */
    @Override
    public View getView(final int position1, View convertView, ViewGroup arg2) {
        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Entering getView(). Position1::" +position1);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<String> tList = new ArrayList<String>();
        // Captured by the click listeners below to hide the soft keyboard when a button or the row
        // itself is tapped.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);

        // This code helps in reading data
        position = position1-1;
        // Row 0 is always the prompt. Other rows are classified from the responses, or become
        // "Grid" when the question has grid rows.
        if(position1 == 0)
            itemReceived = "Question";
        else {
            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). ItemReceived" +itemReceived);
            if (questionContainer.getQuestion().getGrid_rows().size() == 0) {
                int count = 0, btnCount = 0;
                QuestionResponse q;
                for (int a = 0; a < questionContainer.getQuestion().getResponses().size(); a++) {
                    q = questionContainer.getQuestion().getResponses().get(a);
                    if (q.getType().getKey().equalsIgnoreCase(STR_TEXT))
                        count++;
                    else
                        btnCount++;
                }
                // Unlike getCount, this classification runs whatever itemReceived holds. Two text
                // responses with at least one button become "Text_Two", one of each becomes
                // "Text_Btn", and any other mix takes the type name of this row's response.
                if (count == 2 && btnCount > 0) {
                    itemReceived = "Text_Two";
                } else if (count == 1 && btnCount == 1) {
                    itemReceived = "Text_Btn";
                } else {
                    // The question component is different from this screen.
                    // Hence need another variable
                    questionResponse = questionContainer.getQuestion().getResponses().get(position);
                    // A text-typed response inside a Multiple Choice question keeps the Multiple
                    // Choice kind, so it is drawn as the "other" edit box of that layout rather
                    // than as a separate Text row.
                    if ((itemReceived.equalsIgnoreCase("Multiple Choice")) && (questionResponse.getType().getName().equalsIgnoreCase("text"))) {

                    } else {
                        itemReceived = questionResponse.getType().getName();
                    }
                }
            } else {
                itemReceived = "Grid";
            }
            // Re-read here so every non-grid branch leaves questionResponse at this row's
            // response. For a combined row at list position 1, that is response 0.
            if(questionContainer.getQuestion().getGrid_rows().isEmpty())
                questionResponse = questionContainer.getQuestion().getResponses().get(position);
        }

        View gridView;
        // Row kinds are matched as exact strings. Any type name not listed falls through to the
        // default branch.
        switch(itemReceived) {
            case "Question":
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). question");
                gridView = inflater.inflate(R.layout.item_ha_question, null);
                TextView txtQuestion = (TextView) gridView.findViewById(R.id.txtView_question);

                txtMArkAll = (TextView) gridView.findViewById(R.id.txtview_mark_all_that);
                // Later rows start from the question's own type name. This is what lets the
                // Multiple Choice check above keep text-typed responses inside the Multiple Choice
                // layout.
                itemReceived = questionContainer.getQuestion().getType().getName();

                // Required questions get a " * " prefix on the prompt text.
                if(questionContainer.getQuestion().is_required())
                    txtQuestion.setText(" * " + questionContainer.getQuestion().getPrompt());
                else
                    txtQuestion.setText(questionContainer.getQuestion().getPrompt());
                break;
            case "Multiple Choice":
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Multiple Choice.");
                gridView = inflater.inflate(R.layout.item_ha_answer_multiplebtn, null);
                // The layout holds both a button and an edit box; which one stays in view depends
                // on the response's type key.
                final TextView txtMarkAllThat = (TextView) gridView.findViewById(R.id.btn_ha_answer);
                edttxtOther = (EditText) gridView.findViewById(R.id.et_ha_answer);
                txtMArkAll.setVisibility(View.VISIBLE);
                // A text type response is shown as an edit box instead of a button
                if (questionResponse.getType().getKey().equalsIgnoreCase(STR_TEXT)) {
                    txtMarkAllThat.setVisibility(View.GONE);
                    edttxtOther.setVisibility(View.VISIBLE);
                    edttxtOther.setHint(ctx.getString(R.string.txt_other));
                    edttxtOther.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // When texted is changed, update the new value into map
                            ansMap.remove(questionContainer.getQuestion().getResponses().get(position1-1).getVariable_name());
                            // The key is removed first, so clearing the box drops the answer from
                            // ansMap; only non-empty text is put back and reported. Clearing alone
                            // makes no callback. sendAnswerToActivity then reports ansMap a second
                            // time. The response is looked up by position1 because the
                            // questionResponse field may by now belong to another row.
                            if (s.toString().length() > 0) {
                                questionResponse = questionContainer.getQuestion().getResponses().get(position1-1);
                                ansMap.put(questionResponse.getVariable_name(), s.toString());
                                // Send the answer to activity for saving
                                dataFromAdapterListener.dataFromAdapter(ansMap);
                                sendAnswerToActivity(questionResponse, s.toString());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                } else {
                    // For other questions, the text will be shown on button
                    txtMarkAllThat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Looked up by position because the field may hold whichever row was
                            // drawn or tapped last.
                            questionResponse = questionContainer.getQuestion().getResponses().get(position1-1);
                            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Multiple Choice. Current Position " + (position1 -1) +
                                    "Currnet Value " + selectedMultipleButton[position1 -1] );
                            // Toggle by slot value. Take the button on row 3, response index 2: if
                            // its slot is -1, a tap highlights it, reports it and stores 2; if its
                            // slot is anything else, a tap whitens it, removes its key from
                            // ansMap, reports the map and stores -1.
                            if(selectedMultipleButton[position1 -1] != -1){
                                txtMarkAllThat.setBackgroundColor(ctx.getResources().getColor(R.color.frame_solid_white));
                                txtMarkAllThat.setTextColor(ctx.getResources().getColor(R.color.ha_question));

                                // Remove the response from the answer map
                                ansMap.remove(questionResponse.getVariable_name());
                                dataFromAdapterListener.dataFromAdapter(ansMap);

                                // A tap in either direction sets this marker, so redrawn rows
                                // restore their look from ansMap rather than from the saved
                                // answer.
                                selectedMultipleBtn = 1;

                                selectedMultipleButton[position1 -1] = -1;
                            } else {

                                selectedMultipleBtn = 1;

                                txtMarkAllThat.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                                txtMarkAllThat.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                                // A chosen button is stored with its own variable name as the
                                // answer value.
                                sendAnswerToActivity(questionResponse, questionResponse.getVariable_name());
                                selectedMultipleButton[position1 -1] = position1 -1;
                            }
                            AlwaysOnLogger.INSTANCE.logEvent("HealthAssessAnsAdap", "Inside getView(). Switch(). Multiple Choice. Response" + questionResponse.getVariable_name());
                            // Send returned value back to activity
                            dataFromAdapterListener.mandatoryFlag();
                            if(flagDoNotKnow == 1) {
                                edttxtAnswerLeft.setText("");
                            }
                        }
                    });
                }
                // Restore the saved answer
                List<String> keyList = new ArrayList<String>();
                for (QuestionResponse q : questionContainer.getQuestion().getResponses()) {
                    keyList.add(q.getVariable_name());
                }

                // val runs parallel to the response list: val[i] gets the saved value whose key
                // matches response i ignoring case, or stays null. Each match also rewrites the
                // other box: keys containing other_txt or other_text fill it, and any other match
                // clears it. The last match in response order therefore decides its text, and with
                // the watcher already attached on a text row, these calls report the value again.
                String val[] = new String[keyList.size()];
                if(questionContainer.getAnswer() != null) {
                    int i = 0;
                    for (String key:keyList
                            ) {
                        for (String ansKey : questionContainer.getAnswer().keySet()
                                ) {
                            if (ansKey.equalsIgnoreCase(key)) {
                                // The free text option shows its saved text in the other box
                                if (key.toLowerCase().contains("other_txt") || key.toLowerCase().contains("other_text")) {
                                    edttxtOther.setTextColor(ctx.getResources().getColor(R.color.ha_question));
                                    edttxtOther.setText(questionContainer.getAnswer().get(ansKey).toString());
                                } else {
                                    edttxtOther.setText("");
                                }
                                val[i] = questionContainer.getAnswer().get(ansKey).toString();
                                break;
                            } else {
                                val[i] = null;
                            }
                        }
                        i++;
                    }
                    // Before any tap, the saved answer decides the look. For pick_multiple
                    // responses, a saved value highlights the button, re-sends it into ansMap and
                    // stores the list position in the slot, while a missing value stores -1; other
                    // type keys leave the slot as it was. After a tap, ansMap decides instead.
                    if(selectedMultipleBtn == 0) {
                        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Multiple Choice. It is coming 0" + val[position]);
                        if (questionResponse.getType().getKey().equalsIgnoreCase("pick_multiple")) {

                            if(val[position] != null) {
                                questionResponse = questionContainer.getQuestion().getResponses().get(position);
                                sendAnswerToActivity(questionResponse, questionResponse.getVariable_name());
                                txtMarkAllThat.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                                txtMarkAllThat.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                                selectedMultipleButton[position] = position1;
                            } else
                                selectedMultipleButton[position] = -1;
                        }
                    } else {
                        restoreMultipleSelection(txtMarkAllThat, questionResponse, position, position1);
                    }
                } else {
                    // With no saved answer, this response starts deselected unless it was
                    // selected in this session.
                    restoreMultipleSelection(txtMarkAllThat, questionResponse, position, position1);
                }
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Multiple Choice. TxtSelectedAns : " +txtSelectedList);
                // The tag holds the list position, so the view can be matched back to its row.
                txtMarkAllThat.setTag(position1);
                txtViews.add(txtMarkAllThat);
                txtMarkAllThat.setText(questionResponse.getLabel());
                // Send returned value back to activity
                if (questionContainer.getQuestion().is_required())
                    dataFromAdapterListener.mandatoryFlag();

                // If the view is not editable, then the button is disabled and detail is greyed out
                if(!questionContainer.isEditable()) {
                    // Read-only containers disable and grey both widgets of the row, including the
                    // one that is hidden.
                    txtMarkAllThat.setEnabled(false);
                    edttxtOther.setEnabled(false);
                    txtMarkAllThat.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                    edttxtOther.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                }
                break;
            case "Text":
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text");
                // Only the number of text responses matters here: exactly two selects the paired
                // layout, and anything else selects a single field for this row's response.
                int count = 0;
                for(int a=0;a<questionContainer.getQuestion().getResponses().size();a++) {
                    QuestionResponse q = questionContainer.getQuestion().getResponses().get(a);
                    if(q.getType().getKey().equalsIgnoreCase(STR_TEXT))
                        count++;
                }
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text. Count::"+count);
                if(count == 2) {
                    gridView = inflater.inflate(R.layout.item_ha_answer_two_edittext, null);
                    edttxtAnswerLeft = (EditText) gridView.findViewById(R.id.edttxt_ha_answerleft);
                    edttxtAnswerRight = (EditText) gridView.findViewById(R.id.edttxt_ha_answerright);
                    QuestionResponse q1 = questionContainer.getQuestion().getResponses().get(0);
                    QuestionResponse q2 = questionContainer.getQuestion().getResponses().get(1);
                    if(q1.getValidation_range() != null) {
                        // The length limit is the character count of the range's max value in
                        // string form; for example, a max of "300" allows 3 characters.
                        int mxL = q1.getValidation_range().get("max").toString().length();
                        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text. Max Length::" + mxL);
                        InputFilter.LengthFilter inputLength = new InputFilter.LengthFilter(mxL);
                        edttxtAnswerLeft.setFilters(new InputFilter[]{inputLength});
                    }
                    if(q2.getValidation_range() != null) {
                        int mxL = q2.getValidation_range().get("max").toString().length();
                        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). question. Max Length::" + mxL);
                        InputFilter.LengthFilter inputLength = new InputFilter.LengthFilter(mxL);
                        edttxtAnswerRight.setFilters(new InputFilter[]{inputLength});
                    }
                    // Method to hide the keyboard
                    dataFromAdapterListener.keyBoardHide(edttxtAnswerLeft,edttxtAnswerRight);
                    // Numeric keyboards are set only when this row's response has a non-empty
                    // range, and the right field follows the same rule as the left.
                    if((questionResponse.getValidation_range() != null) && (!questionResponse.getValidation_range().isEmpty())) {
                        edttxtAnswerLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                        edttxtAnswerLeft.setSelection(edttxtAnswerLeft.getText().length());
                        edttxtAnswerRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                        edttxtAnswerRight.setSelection(edttxtAnswerRight.getText().length());
                    }
                    // Restore the saved answer
                    List<String> keyList1 = new ArrayList<String>();
                    for (QuestionResponse q : questionContainer.getQuestion().getResponses()) {
                        keyList1.add(q.getVariable_name());
                    }
                    // Saved text is written before the watchers below are attached, so restoring
                    // reports nothing back. A saved key matching the first response fills the left
                    // box and one matching the second fills the right; a match for a third
                    // response is ignored.
                    if(questionContainer.getAnswer() != null) {
                        List<String> t;
                        t = new ArrayList<String>();

                        for (String b : questionContainer.getAnswer().keySet()) {
                            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text. String::" +b);
                            t.add(b);
                        }
                        for(int a=0;a<t.size();a++) {
                            if(keyList1.get(0).toString().equalsIgnoreCase(t.get(a))) {
                                edttxtAnswerLeft.setText(questionContainer.getAnswer().get(t.get(a)).toString());
                            } else if(keyList1.get(1).toString().equalsIgnoreCase(t.get(a))) {
                                edttxtAnswerRight.setText(questionContainer.getAnswer().get(t.get(a)).toString());
                            } else if(keyList1.size() > 2 && keyList1.get(2).toString().equalsIgnoreCase(t.get(a))) {
                            }
                        }
                    }
                    edttxtAnswerLeft.setHint(questionContainer.getQuestion().getResponses().get(0).getLabel());
                    edttxtAnswerRight.setHint(questionContainer.getQuestion().getResponses().get(1).getLabel());
                    edttxtAnswerLeft.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            // The reported value has its leading zero stripped ("07" becomes "7").
                            // Because lMap keeps both fields' keys, the activity receives the
                            // pair; minMaxValue gets the left and right values with 1.
                            leftValue = getEditableValue(s);
                            lMap.put(keyList1.get(0).toString(), leftValue);
                            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text. Data going to  " + leftValue +" and " +edttxtAnswerRight.getText().toString());
                            dataFromAdapterListener.minMaxValue(leftValue, getEditableValue(edttxtAnswerRight.getEditableText()), 1);
                            dataFromAdapterListener.dataFromAdapter(lMap);
                        }
                    });

                    edttxtAnswerRight.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Mirror of the left watcher, storing under the second response's key
                            // and passing 2 where the left watcher passes 1.
                            rightValue = getEditableValue(s);
                            lMap.put(keyList1.get(1).toString(), rightValue);
                            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text. Key List::" + rightValue);
                            dataFromAdapterListener.minMaxValue(getEditableValue(edttxtAnswerLeft.getEditableText()), rightValue, 2);
                            dataFromAdapterListener.dataFromAdapter(lMap);

                        }
                    });

                    // Send returned value back to activity
                    if(questionContainer.getQuestion().is_required())
                        dataFromAdapterListener.mandatoryFlag();

                    // If the view is not editable, then the edit texts are disabled and greyed out
                    if(!questionContainer.isEditable()) {
                        edttxtAnswerLeft.setEnabled(false);
                        edttxtAnswerRight.setEnabled(false);
                        edttxtAnswerLeft.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                        edttxtAnswerRight.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                    }

                } else {
                    // Single-field branch: one edit text bound to this row's response.
                    gridView = inflater.inflate(R.layout.item_ha_answer_edittext, null);
                    edttxtAnswerLeft = (EditText) gridView.findViewById(R.id.edttxt_ha_answer);
                    int mxL = 0;
                    if(questionResponse.getValidation_range() != null) {
                        // A response named a1c (ignoring case) gets a pattern filter instead of a
                        // length limit. mxL stays 0 for it and for responses without a range, and
                        // the restore step below reads 0 as no limit.
                        if (!"a1c".equalsIgnoreCase(questionResponse.getVariable_name())) {
                            mxL = questionResponse.getValidation_range().get("max").toString().length();
                            InputFilter.LengthFilter inputLength = new InputFilter.LengthFilter(mxL);
                            edttxtAnswerLeft.setFilters(new InputFilter[]{inputLength});
                        } else {
                            // Restriction on A1c value
                            InputFilter filter = new InputFilter() {

                                public CharSequence filter(CharSequence source, int start,
                                                           int end, Spanned dest, int dstart, int dend) {

                                    // The filter rebuilds the text as it would look after the
                                    // edit, and returns null to accept it only if that text
                                    // matches. For example, "7", "7.", "7.5" and "12.3" pass,
                                    // while "0", "123" and "7.55" fail.
                                    StringBuilder builder = new StringBuilder(dest);
                                    builder.replace(dstart, dend, source
                                            .subSequence(start, end).toString());


                                    // Allow only up to two digits not starting with 0 and at most one decimal digit

                                    if (!builder.toString().matches(
                                            "([1-9][0-9]?)?(\\.[0-9]?)?")) {

                                        // A refused deletion returns the removed characters, so
                                        // the text stays the same: deleting the 1 of "10" would
                                        // leave "0", so it is refused. A refused insertion returns
                                        // an empty string, dropping what was typed.
                                        if (source.length() == 0)
                                            return dest.subSequence(dstart, dend);

                                        return "";

                                    }
                                    return null;
                                }

                            };

                            InputFilter[] filters = new InputFilter[1];
                            filters[0] = filter;
                            edttxtAnswerLeft.setFilters(filters);
                        }
                    }

                    edttxtAnswerLeft.setHint(questionResponse.getLabel());
                    // Numeric input applies only when the range is non-empty. For a1c the decimal
                    // flag is set afterwards, replacing the plain number type so that a point can
                    // be typed.
                    if((questionResponse.getValidation_range() != null) && (!questionResponse.getValidation_range().isEmpty())) {
                        edttxtAnswerLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                        edttxtAnswerLeft.setSelection(edttxtAnswerLeft.getText().length());
                        if ("a1c".equalsIgnoreCase(questionResponse.getVariable_name())) {
                            edttxtAnswerLeft.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }
                    }
                    if(questionContainer.getAnswer() !=null) {
                        for (String b : questionContainer.getAnswer().keySet()) {
                            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text. Key::" +b);
                            tList.add(b);
                        }
                        // Inside a Multiple Choice question, this field shows the saved
                        // bar_diet_other_txt value, or nothing, rather than a value keyed by its
                        // own response.
                        if(questionContainer.getQuestion().getType().getName().equalsIgnoreCase("Multiple Choice")) {
                            String valStr = null;
                            for(int a=0;a<tList.size();a++) {
                                if (tList.get(a).toString().equalsIgnoreCase("bar_diet_other_txt")) {
                                    valStr = questionContainer.getAnswer().get(tList.get(a)).toString();
                                    break;
                                }
                            }
                            if(valStr != null) {
                                edttxtAnswerLeft.setText(valStr);
                            } else {
                                edttxtAnswerLeft.setText("");
                            }
                        } else {
                            // The saved value comes from the answer key matching this row's
                            // variable name, ignoring case. With a length limit it is restored
                            // only if it fits within mxL characters.
                            String savedStr = null;
                            for(int a=0;a<tList.size();a++) {
                                if (tList.get(a).equalsIgnoreCase(questionResponse.getVariable_name())) {
                                    savedStr = questionContainer.getAnswer().get(tList.get(a)).toString();
                                    break;
                                }
                            }
                            if(savedStr != null) {
                                // Example: a max of "300" gives mxL 3, so a saved "1200" is
                                // skipped and the field stays empty.
                                if(mxL > 0) {
                                    if(savedStr.length() <= mxL)
                                        edttxtAnswerLeft.setText(savedStr);
                                } else {
                                    edttxtAnswerLeft.setText(savedStr);
                                }
                            }
                        }
                    }
                    // Kept in a final local because the questionResponse field will point at other
                    // rows by the time the watcher runs.
                    final QuestionResponse rowResponse = questionResponse;
                    edttxtAnswerLeft.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Non-empty text is sent as the answer, and for required questions
                            // disableNextQuesNavigation gets false. Empty text is sent as an empty
                            // answer and the same call gets true. setValue then receives the text
                            // whatever its length.
                            String str = getEditableValue(s);
                            if (str.length() > 0) {
                                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text. Sending value");
                                sendAnswerToActivity(rowResponse, str);
                                if(questionContainer.getQuestion().is_required())
                                    dataFromAdapterListener.disableNextQuesNavigation(false);
                            } else {
                                if (str.length() == 0) {
                                    // If the value is removed, then the mandatory flag has to be reset
                                    sendAnswerToActivity(rowResponse, str);
                                    if(questionContainer.getQuestion().is_required())
                                        dataFromAdapterListener.disableNextQuesNavigation(true);
                                }
                            }
                            dataFromAdapterListener.setValue(str, "", 0);
                        }

                    });

                    // Send returned value back to activity
                    if (questionContainer.getQuestion().is_required())
                        dataFromAdapterListener.mandatoryFlag();

                    // If the view is not editable, then the edit text is disabled and greyed out
                    if(!questionContainer.isEditable()) {
                        edttxtAnswerLeft.setEnabled(false);
                        edttxtAnswerLeft.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                    }

                    // Method to hide the keyboard
                    dataFromAdapterListener.keyBoardHide(edttxtAnswerLeft, null);
                }
                break;
            case "Text_Btn":
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text_Btn");
                // Resetting to "Text" keeps getCount on its text branch: with [text, button] it
                // returns 2, whereas the tag "Text_Btn" would give 3.
                itemReceived = "Text";
                gridView = inflater.inflate(R.layout.item_ha_answer_edittext_btn, null);
                edttxtAnswerLeft = (EditText) gridView.findViewById(R.id.edttxt_ha_answer_left_et);
                final TextView button = (TextView) gridView.findViewById(R.id.btn_ha_answer_edt_multichoice);
                // The code treats response 0 as the text field and response 1 as the button.
                QuestionResponse q1 = questionContainer.getQuestion().getResponses().get(0);
                if(q1.getValidation_range() != null) {
                    int mxL = q1.getValidation_range().get("max").toString().length();
                    AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text_Btn. Max Lenght::" + mxL);
                    InputFilter.LengthFilter inputLength = new InputFilter.LengthFilter(mxL);
                    edttxtAnswerLeft.setFilters(new InputFilter[]{inputLength});
                }
                // Method to hide the keyboard
                dataFromAdapterListener.keyBoardHide(edttxtAnswerLeft, null);
                if((questionResponse.getValidation_range() != null) && (!questionResponse.getValidation_range().isEmpty())) {
                    edttxtAnswerLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edttxtAnswerLeft.setSelection(edttxtAnswerLeft.getText().length());
                }

                // Restore the saved answer
                List<String> keyList2 = new ArrayList<String>();
                for (QuestionResponse q : questionContainer.getQuestion().getResponses()) {
                    keyList2.add(q.getVariable_name());
                }
                // val1 holds, for each response, the saved key matching its variable name ignoring
                // case, or null. A saved field answer fills the field; only when there is none
                // does a saved button answer highlight the button.
                String val1[] = new String[keyList2.size()];
                if(questionContainer.getAnswer() != null) {
                    int i = 0;
                    for (String key : keyList2
                            ) {
                        for (String ansKey : questionContainer.getAnswer().keySet()
                                ) {
                            if (ansKey.equalsIgnoreCase(key)) {
                                val1[i] = ansKey;
                                break;
                            } else {
                                val1[i] = null;
                            }
                        }
                        i++;
                    }
                    tList = new ArrayList<String>();
                    for (String b : questionContainer.getAnswer().keySet()) {
                        tList.add(b);
                    }
                    if(val1[0] != null) {
                        edttxtAnswerLeft.setText(questionContainer.getAnswer().get(val1[0]).toString());
                    } else if(val1[1] != null) {
                        button.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                        button.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                    }
                }

                edttxtAnswerLeft.setHint(questionContainer.getQuestion().getResponses().get(0).getLabel());
                button.setText(questionContainer.getQuestion().getResponses().get(1).getLabel());
                edttxtAnswerLeft.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // When the field gains focus while empty, a required question passes true
                        // to disableNextQuesNavigation. Any focus change, gained or lost, repaints
                        // the sibling at index 1 of the field's parent as deselected, so the
                        // layout must keep the button at that index.
                        if((hasFocus) && (questionContainer.getQuestion().is_required()) && (((TextView)v).getText().toString().length() == 0)) {
                            dataFromAdapterListener.disableNextQuesNavigation(true);
                        }
                        // Once Left edit text is clicked, then the button color has to go back to white and deselect should happen
                        LinearLayout twoOptionsBtnContainer = (LinearLayout) v.getParent();
                        TextView selectOppositediffOption = (TextView) twoOptionsBtnContainer.getChildAt(1);
                        selectOppositediffOption.setBackgroundColor(ctx.getResources().getColor(R.color.frame_solid_white));
                        selectOppositediffOption.setTextColor(ctx.getResources().getColor(R.color.ha_question));
                    }});
                edttxtAnswerLeft.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit, including the clearing done by the button, stores the
                        // stripped text in lMap and passes it to minMaxValue with an empty second
                        // value and 0.
                        String str = getEditableValue(s);
                        lMap.put(keyList2.get(0).toString(), str);
                        dataFromAdapterListener.minMaxValue(str,"",0);
                        dataFromAdapterListener.dataFromAdapter(lMap);
                    }

                });

                // Callback method to be called when the button is selected
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The field is found as child 0 of the button's parent. It is cleared and
                        // loses focus before the button is highlighted, because those steps fire
                        // the watcher (storing "") and the focus listener (whitening the button).
                        // Highlighting first would leave the button painted as deselected.
                        QuestionResponse response = questionContainer.getQuestion().getResponses().get(1);
                        LinearLayout twoOptionsBtnContainer = (LinearLayout) v.getParent();
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }

                        EditText edtxt_yes = (EditText) twoOptionsBtnContainer.getChildAt(0);
                        edtxt_yes.setText("");
                        edtxt_yes.clearFocus();
                        dataFromAdapterListener.minMaxValue(null,null,0);

                        v.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                        ((TextView) v).setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));

                        // The button's answer is its own variable name.
                        sendAnswerToActivity(response, response.getVariable_name());
                        if(questionContainer.getQuestion().is_required())
                            dataFromAdapterListener.disableNextQuesNavigation(false);

                    }
                });

                // Send returned value back to activity
                if(questionContainer.getQuestion().is_required()) {
                    // Here mandatoryFlag is called only when a field or button answer was saved,
                    // whereas the Text and Multiple Choice rows call it for every required
                    // question.
                    if((val1[0] != null) || (val1[1] != null))
                        dataFromAdapterListener.mandatoryFlag();
                }

                // If the view is not editable, then the button is disabled and detail is greyed out
                if(!questionContainer.isEditable()) {
                    edttxtAnswerLeft.setEnabled(false);
                    button.setEnabled(false);
                    edttxtAnswerLeft.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                    button.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                }

                imm.hideSoftInputFromWindow(edttxtAnswerLeft.getWindowToken(), 0);
                break;
            case "Text_Two":
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text_Two");
                // As with Text_Btn, itemReceived returns to "Text" so that getCount keeps one
                // answer row: for [text, text, button] it returns 2 instead of 4.
                itemReceived = "Text";
                gridView = inflater.inflate(R.layout.item_ha_answer_two_et_btn, null);
                edttxtAnswerLeft = (EditText) gridView.findViewById(R.id.edttxt_ha_answerleft_multi);
                edttxtAnswerRight = (EditText) gridView.findViewById(R.id.edttxt_ha_answerright_multi);
                final TextView btnMultiChoice = (TextView) gridView.findViewById(R.id.btn_ha_answer_multichoice);
                // The code treats responses 0 and 1 as the left and right fields and response 2 as
                // the button.
                QuestionResponse leftResponse = questionContainer.getQuestion().getResponses().get(0);
                QuestionResponse rightResponse = questionContainer.getQuestion().getResponses().get(1);
                if(leftResponse.getValidation_range() != null) {
                    int mxL = leftResponse.getValidation_range().get("max").toString().length();
                    InputFilter.LengthFilter inputLength = new InputFilter.LengthFilter(mxL);
                    edttxtAnswerLeft.setFilters(new InputFilter[]{inputLength});
                }
                if(rightResponse.getValidation_range() != null) {
                    int mxL = rightResponse.getValidation_range().get("max").toString().length();
                    InputFilter.LengthFilter inputLength = new InputFilter.LengthFilter(mxL);
                    edttxtAnswerRight.setFilters(new InputFilter[]{inputLength});
                }
                // Method to hide the keyboard
                dataFromAdapterListener.keyBoardHide(edttxtAnswerLeft, edttxtAnswerRight);
                if((questionResponse.getValidation_range() != null) && (!questionResponse.getValidation_range().isEmpty())) {
                    edttxtAnswerLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edttxtAnswerLeft.setSelection(edttxtAnswerLeft.getText().length());
                    edttxtAnswerRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edttxtAnswerRight.setSelection(edttxtAnswerRight.getText().length());
                }

                // Restore the saved answer
                List<String> keyList4 = new ArrayList<String>();
                for (QuestionResponse q : questionContainer.getQuestion().getResponses()) {
                    keyList4.add(q.getVariable_name());
                }
                // val2 maps each response to its saved key or null. A saved left value also brings
                // back a saved right value, and a right value alone fills only the right field.
                // The button is highlighted only when neither field was saved.
                String val2[] = new String[keyList4.size()];
                if(questionContainer.getAnswer() != null) {
                    int i = 0;
                    for (String key : keyList4) {
                        for (String ansKey : questionContainer.getAnswer().keySet()) {
                            if (ansKey.equalsIgnoreCase(key)) {
                                val2[i] = ansKey;
                                break;
                            } else {
                                val2[i] = null;
                            }
                        }
                        i++;
                    }
                    if(val2[0] != null) {
                        edttxtAnswerLeft.setText(questionContainer.getAnswer().get(val2[0]).toString());
                        if(val2[1] != null)
                            edttxtAnswerRight.setText(questionContainer.getAnswer().get(val2[1]).toString());
                    } else if(val2[1] != null) {
                        edttxtAnswerRight.setText(questionContainer.getAnswer().get(val2[1]).toString());
                    } else if(val2[2] != null) {
                        btnMultiChoice.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                        btnMultiChoice.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                    }
                }

                edttxtAnswerLeft.setHint(questionContainer.getQuestion().getResponses().get(0).getLabel());
                edttxtAnswerRight.setHint(questionContainer.getQuestion().getResponses().get(1).getLabel());
                btnMultiChoice.setText(questionContainer.getQuestion().getResponses().get(2).getLabel());
                edttxtAnswerLeft.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if((hasFocus) && (questionContainer.getQuestion().is_required()) && (((TextView)v).getText().toString().length() == 0)) {
                            dataFromAdapterListener.disableNextQuesNavigation(true);
                        }
                        // Typing into an edit text deselects the button
                        LinearLayout answerContainer = (LinearLayout) ((LinearLayout) v.getParent()).getParent();
                        TextView selectOppositediffOption = (TextView) answerContainer.getChildAt(1);
                        selectOppositediffOption.setBackgroundColor(ctx.getResources().getColor(R.color.frame_solid_white));
                        selectOppositediffOption.setTextColor(ctx.getResources().getColor(R.color.ha_question));
                    }});
                edttxtAnswerRight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if((hasFocus) && (questionContainer.getQuestion().is_required()) && (((TextView)v).getText().toString().length() == 0)) {
                            dataFromAdapterListener.disableNextQuesNavigation(true);
                        }
                        // Typing into an edit text deselects the button
                        LinearLayout answerContainer = (LinearLayout) ((LinearLayout) v.getParent()).getParent();
                        TextView selectOppositediffOption = (TextView) answerContainer.getChildAt(1);
                        selectOppositediffOption.setBackgroundColor(ctx.getResources().getColor(R.color.frame_solid_white));
                        selectOppositediffOption.setTextColor(ctx.getResources().getColor(R.color.ha_question));
                    }});
                edttxtAnswerLeft.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same contract as the paired Text row: stripped values go into lMap under
                        // the first and second response keys, and minMaxValue gets 1 for
                        // left-field edits and 2 for right-field edits.
                        leftValue = getEditableValue(s);
                        lMap.put(keyList4.get(0).toString(), leftValue);
                        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text_Two. Data going to  " + leftValue +" and " +edttxtAnswerRight.getText().toString());
                        dataFromAdapterListener.minMaxValue(leftValue, getEditableValue(edttxtAnswerRight.getEditableText()), 1);
                        dataFromAdapterListener.dataFromAdapter(lMap);
                    }
                });
                edttxtAnswerRight.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        rightValue = getEditableValue(s);
                        lMap.put(keyList4.get(1).toString(), rightValue);
                        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Text_Two. Data going to  " + rightValue +" and " +edttxtAnswerLeft.getText().toString());
                        dataFromAdapterListener.minMaxValue(getEditableValue(edttxtAnswerLeft.getEditableText()), rightValue, 2);
                        dataFromAdapterListener.dataFromAdapter(lMap);
                    }
                });

                // Selecting the button clears both edit texts
                btnMultiChoice.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        QuestionResponse response = questionContainer.getQuestion().getResponses().get(2);
                        // The edit-text container is child 0 of the button's parent. Both fields
                        // are cleared and unfocused before the button is highlighted, because
                        // those steps fire the watchers and the focus listeners that whiten the
                        // button.
                        LinearLayout editTextContainer = (LinearLayout) ((LinearLayout) v.getParent()).getChildAt(0);
                        EditText edtxtLeft = (EditText) editTextContainer.getChildAt(0);
                        EditText edtxtRight = (EditText) editTextContainer.getChildAt(1);
                        edtxtLeft.setText("");
                        edtxtRight.setText("");
                        edtxtLeft.clearFocus();
                        edtxtRight.clearFocus();
                        dataFromAdapterListener.minMaxValue(null,null,1);

                        v.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                        ((TextView) v).setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));

                        sendAnswerToActivity(response, response.getVariable_name());
                        if(questionContainer.getQuestion().is_required())
                            dataFromAdapterListener.disableNextQuesNavigation(false);
                    }
                });

                // Send returned value back to activity
                if(questionContainer.getQuestion().is_required()) {
                    // Here mandatoryFlag is called only when at least one of the three responses
                    // has a saved answer.
                    if((val2[0] != null) || (val2[1] != null) || (val2[2] != null))
                        dataFromAdapterListener.mandatoryFlag();
                }

                // If the view is not editable, then the edit texts and button are disabled and greyed out
                if(!questionContainer.isEditable()) {
                    edttxtAnswerLeft.setEnabled(false);
                    edttxtAnswerRight.setEnabled(false);
                    btnMultiChoice.setEnabled(false);
                    edttxtAnswerLeft.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                    edttxtAnswerRight.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                    btnMultiChoice.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                }

                imm.hideSoftInputFromWindow(edttxtAnswerLeft.getWindowToken(), 0);
                // The second call passes 1, InputMethodManager.HIDE_IMPLICIT_ONLY, so it hides the
                // keyboard only if it was not shown explicitly.
                imm.hideSoftInputFromWindow(edttxtAnswerRight.getWindowToken(), 1);
                break;
            case "Grid":
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Grid. Size::" +questionContainer.getQuestion().getGrid_rows().size());
                gridView = inflater.inflate(R.layout.item_ha_answer_grid_two_option, null);
                // gridQuestion holds the grid row drawn most recently. The options container is
                // tagged with it, so gridOptionsClickListener reads the tapped row's responses.
                gridQuestion = questionContainer.getQuestion().getGrid_rows().get(position);
                TextView txtGridPrompt = (TextView)gridView.findViewById(R.id.txt_ha_prompt_grid);
                // currGrid is the same grid row. Its required flag adds the " * " prefix, which
                // getGridVarNameFromPrompt strips again when a tap is mapped back to the row.
                Question currGrid = questionContainer.getQuestion().getGrid_rows().get(position);
                if(currGrid.is_required())
                    txtGridPrompt.setText(" * " +gridQuestion.getPrompt());
                else
                    txtGridPrompt.setText(gridQuestion.getPrompt());

                int gridSize = gridQuestion.getResponses().size();

                LinearLayout twoOptionsContainer = (LinearLayout) gridView.findViewById(R.id.twooptionscontainer);
                twoOptionsContainer.setTag(gridQuestion);
                twoOptionsContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                // Two or three options share one line; any other count, for example four, stacks
                // them one per line.
                if(gridSize == 2 || gridSize == 3) {
                    twoOptionsContainer.setOrientation(LinearLayout.HORIZONTAL);
                } else {
                    // For other option counts, the options are stacked vertically
                    twoOptionsContainer.setOrientation(LinearLayout.VERTICAL);
                }

                TextView qOpts[] = new TextView[gridSize];
                for (int a=0;a<gridSize;a++) {
                    QuestionResponse responses = gridQuestion.getResponses().get(a);
                    TextView txtBtnOpts;
                    txtBtnOpts = new TextView(ctx);
                    // Options start on the dark secondary-text background; a tap repaints all
                    // options of the row white and only the tapped one highlighted.
                    txtBtnOpts.setBackgroundColor(this.ctx.getResources().getColor(R.color.abc_secondary_text_material_dark));
                    txtBtnOpts.setBackgroundColor(this.ctx.getResources().getColor(R.color.abc_secondary_text_material_dark));
                    txtBtnOpts.setText(responses.getLabel());
                    txtBtnOpts.setTextSize(15f);
                    txtBtnOpts.setPadding(10, 10, 10, 10);
                    txtBtnOpts.setGravity(Gravity.CENTER);
                    // All options share one listener, which finds its row from the container's tag
                    // and the prompt text rather than from this call's position.
                    txtBtnOpts.setOnClickListener(gridOptionsClickListener);
                    if (twoOptionsContainer.getOrientation() == LinearLayout.HORIZONTAL) {
                        // This part is for grids with two or three options. The options will be displayed in single row
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Weight 1 with wrap content gives each option an equal share of the spare
                        // width.
                        layoutParams.weight = 1;
                        twoOptionsContainer.addView(txtBtnOpts, layoutParams);
                    } else {
                        // This code displays the options one per row
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.weight = 1;
                        layoutParams.setMargins(5,5,5,5);
                        twoOptionsContainer.addView(txtBtnOpts, layoutParams);
                    }
                    txtViews.add(txtBtnOpts);
                    qOpts[a] = txtBtnOpts;
                }

                // Restore the saved answer
                List<String> keyList3 = new ArrayList<String>();
                for (Question q : questionContainer.getQuestion().getGrid_rows()) {
                    keyList3.add(q.getVariable_name());
                }
                // val3 runs parallel to the grid rows: each slot holds the saved key matching that
                // row's variable name ignoring case, or null.
                String val3[] = new String[keyList3.size()];
                if(questionContainer.getAnswer() != null) {
                    int i = 0;
                    for (String key : keyList3) {
                            for (String ansKey : questionContainer.getAnswer().keySet()) {
                                if (ansKey.equalsIgnoreCase(key)) {
                                    val3[i] = ansKey;
                                    break;
                                } else {
                                    val3[i] = null;
                                }
                            }
                        i++;
                    }

                    String str[];
                    str = new String[gridQuestion.getResponses().size()];
                    int j = 0;

                    // str lists this row's option variable names in option order, parallel to
                    // qOpts.
                    for(QuestionResponse qresponse : gridQuestion.getResponses())
                        str[j++] = qresponse.getVariable_name();
                    HashMap<String, Object> map1;
                    // A saved row answer is read as a map whose keys are the chosen option
                    // variable names, the shape saveSelectedAnswer writes. Each chosen option is
                    // highlighted and reported again as {row variable: {option: option}}, followed
                    // by toggleNextQuesNavigation.
                    if(val3[position] != null) {
                        map1 = (HashMap<String, Object>) questionContainer.getAnswer().get(val3[position]);
                        Boolean isLoopFlag = true;
                                for(int a=0;a<gridSize;a++) {
                                    if(map1.get(str[a]) != null) {
                                        qOpts[a].setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                                        qOpts[a].setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                                        QuestionResponse selectedResponse = gridQuestion.getResponses().get(a);
                                        HashMap<String, Object> innerMap = new HashMap<>();
                                        HashMap<String, Object> mapA = new HashMap<String, Object>();
                                        innerMap.put(selectedResponse.getVariable_name(), selectedResponse.getVariable_name());
                                        mapA.put(currGrid.getVariable_name(), innerMap);
                                        dataFromAdapterListener.dataFromAdapter(mapA);
                                        dataFromAdapterListener.toggleNextQuesNavigation();
                                    }
                                }
                        // After restoring, navigation is disabled when any required grid row's
                        // variable name is absent from val3, and enabled otherwise.
                        boolean flag = false;

                        for(int a=0;a<keyList3.size();a++) {
                            Question q = questionContainer.getQuestion().getGrid_rows().get(a);

                            if((q.is_required()) && (!Arrays.asList(val3).contains(q.getVariable_name())))
                                flag = true;
                        }
                        dataFromAdapterListener.disableNextQuesNavigation(flag);
                    } else {
                        // An unsaved required row disables navigation. With no answer map at all,
                        // none of these navigation calls is made.
                        if(currGrid.is_required())
                            dataFromAdapterListener.disableNextQuesNavigation(true);
                    }
                }


                if(!questionContainer.isEditable()) {
                    for (int a=0;a<gridSize;a++) {
                        qOpts[a].setEnabled(false);
                        qOpts[a].setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                    }
                }
                break;
            case "Radio Button":
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Radio Button");
                gridView = inflater.inflate(R.layout.item_ha_answer_multiplebtn, null);
                // The holder is only a local wrapper: it is never stored as a view tag, so nothing
                // is reused between calls.
                final ViewHolder holder = new ViewHolder();
                holder.text = (TextView) gridView.findViewById(R.id.btn_ha_answer);
                // Tagged with the list position; the tap handler compares tags to decide which
                // entries to highlight.
                holder.text.setTag(position1);
                holder.text.setBackgroundColor(ctx.getResources().getColor(R.color.frame_solid_white));
                holder.text.setTextColor(ctx.getResources().getColor(R.color.ha_question));
                txtViews.add(holder.text);
                holder.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Walks every TextView the adapter has ever added, including those from
                        // earlier draws of the same rows. Entries tagged with this position are
                        // highlighted and all others whitened, so only one option looks chosen.
                        // The tapped response is then sent with its variable name as the answer.
                        for(TextView txtView:txtViews){
                            if (txtView.getTag().equals(position1)) {
                                questionResponse = questionContainer.getQuestion().getResponses().get(position1-1);
                                txtView.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                                txtView.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                            } else {
                                txtView.setBackgroundColor(ctx.getResources().getColor(R.color.frame_solid_white));
                                txtView.setTextColor(ctx.getResources().getColor(R.color.ha_question));
                            }
                        }
                        sendAnswerToActivity(questionResponse, questionResponse.getVariable_name());
                        dataFromAdapterListener.mandatoryFlag();
                    }
                });
                // Restore the saved answer
                if(questionContainer.getAnswer() !=null && !questionContainer.getAnswer().isEmpty()) {
                    for (String b : questionContainer.getAnswer().keySet()) {
                        tList.add(b);
                    }
                    // Only pick_one responses are checked, and only against the first key the
                    // saved map yields. If that key's value is a String, the row is highlighted
                    // when the trimmed value equals the response's variable name; otherwise the
                    // key itself is compared.
                    if(questionResponse.getType().getKey().equalsIgnoreCase("pick_one")) {
                        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside Switch(). Radio Button. Label:" +questionResponse.getLabel() +" AND " +questionContainer.getAnswer().get(tList.get(0).toString()).toString().trim());

                        if (questionContainer.getAnswer().get(tList.get(0)) instanceof String) {
                            if (questionResponse.getVariable_name().equalsIgnoreCase(questionContainer.getAnswer().get(tList.get(0).toString()).toString().trim())) {
                                holder.text.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                                holder.text.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                            }
                        } else {
                            if (questionResponse.getVariable_name().equalsIgnoreCase(tList.get(0).toString())) {
                                holder.text.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
                                holder.text.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
                            }
                        }
                    }
                }

                holder.text.setText(questionResponse.getLabel());

                // Send returned value back to activity
                if(questionContainer.getQuestion().is_required())
                    dataFromAdapterListener.mandatoryFlag();

                // If the view is not editable, then the radio button is disabled and detail is greyed out
                if(!questionContainer.isEditable()) {
                    holder.text.setEnabled(false);
                    holder.text.setTextColor(ctx.getResources().getColor(R.color.alwayson_greyed));
                }
                break;
            // Unrecognised row kinds get an empty button layout with no text and no listener.
            default:
                gridView = inflater.inflate(R.layout.item_ha_answer_multiplebtn, null);
        }
        // Tapping the row outside its widgets hides an active keyboard and clears focus from the
        // last-inflated edit texts, which also fires their focus listeners.
        gridView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). convertView on click().");
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if((edttxtAnswerLeft!=null) && (edttxtAnswerLeft.isFocused())) {
                        edttxtAnswerLeft.clearFocus();
                    }
                    if((edttxtAnswerRight!=null) && (edttxtAnswerRight.isFocused())) {
                        edttxtAnswerRight.clearFocus();
                    }
                }
            }
        });

        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Exiting getView().");
        return gridView;
    }

    /**
     * Shows a Multiple Choice button as selected when its response is held in ansMap, and sets
     * its toggle state to match.
     */
    private void restoreMultipleSelection(TextView button, QuestionResponse response, int pos, int pos1) {
        if (ansMap.containsKey(response.getVariable_name())) {
            button.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
            button.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
            // pos is the response index, and the list position pos1 is stored as the selected
            // marker: row 3 stores 3 here, while a tap stores 2. Either value differs from -1.
            selectedMultipleButton[pos] = pos1;
        } else
            selectedMultipleButton[pos] = -1;
    }

    /**
     * Drops at most one leading zero, and only when more text follows: "05" gives "5", "0" stays
     * "0", "007" gives "07", and "" stays "". The field itself still shows the zero; only the
     * reported value changes.
     */
    private String getEditableValue(Editable str) {
        String editableString = str.toString();

        // If a value starts with 0 with more than one digit, then the 0 is to be removed.
        if(str.toString().length() > 0) {
            Character firtV = str.toString().charAt(0);
            Character zero = '0';
            if((str.toString().length() > 1) && (firtV.compareTo(zero) == 0)) {
                editableString = str.toString().substring(1);
            }
        }
        return editableString;
    }

    /**
     * For Multiple Choice questions, the answer joins ansMap and the whole pooled map is sent. For
     * any other type, a new one-entry map is sent, so earlier answers are not repeated. Returns
     * true in every case.
     */
    boolean sendAnswerToActivity(QuestionResponse questionResponse,String answer) {
        AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside sendAnswerToActivity()");
        List<Object> l = new ArrayList<Object>();
        if(questionContainer.getQuestion().getType().getName().equalsIgnoreCase("Multiple Choice")) {
            ansMap.put(questionResponse.getVariable_name(), answer);
            dataFromAdapterListener.dataFromAdapter(ansMap);
            l.add(ansMap);
        } else {
            HashMap<String, Object> lMap1 = new HashMap<>();
            // Send data to activity level
            lMap1.put(questionResponse.getVariable_name(), answer);
            dataFromAdapterListener.dataFromAdapter(lMap1);
            l.add(lMap1);
            AlwaysOnLogger.INSTANCE.logEvent("HealthAssAnsAdap", "Inside getView(). Inside sendAnswerToActivity(). Ans Map1::" +lMap1);
        }
        return true;
    }

    /*
    * When an option is clicked, then the selection is to be persisted. This method retrieves the variable name
    * of the question
     */
    private String getGridVarNameFromPrompt(String prompt) {
        // Grid prompts may carry the " * " prefix that getView adds for required rows, so it is
        // cut before comparing. The first row whose prompt matches ignoring case wins, so rows
        // with identical prompts resolve to the first; no match yields an empty string.
        if(prompt.startsWith(" * "))
            prompt = prompt.substring(3);
        if(questionContainer.getQuestion().getGrid_rows().size() > 0) {
            for(int a=0;a<questionContainer.getQuestion().getGrid_rows().size();a++) {
                if(prompt.equalsIgnoreCase(questionContainer.getQuestion().getGrid_rows().get(a).getPrompt()))
                    return questionContainer.getQuestion().getGrid_rows().get(a).getVariable_name();
            }
        }
        return "";
    }

    /*
    * Returns the index of the option whose text matches the given text, or 0 if none matches
     */
    private int getResponseGridVarPos(String val,Object tView) {
        // The position is found by matching the label among the container's children ignoring
        // case; for example, tapping "No" in ["Yes", "No"] returns 1. Duplicate labels resolve to
        // the first. A non-LinearLayout parent, empty text or no match gives 0, the first option.
        if((tView instanceof LinearLayout) && (val.length() > 0)) {
            LinearLayout parent = (LinearLayout) tView;
            for(int a=0;a<parent.getChildCount();a++) {
                if(val.equalsIgnoreCase(((TextView)parent.getChildAt(a)).getText().toString())) {
                    return a;
                }
            }
        }
        return 0;
    }

    /*
    * This method saves the user selected option for grid based question into the map variable and send
    * to the activity
     */
    private void saveSelectedAnswer(String mapPos, String value) {
        // Stores the choice as {mapPos: {value: value}} in the container's answer map, replacing
        // any earlier choice for that row and leaving other rows untouched. With a non-empty map,
        // the put repeats once per grid row with the same result. A null or empty map is replaced
        // by a new map holding only this entry.
        List<String> keyList3 = new ArrayList<String>();
        for (Question q : questionContainer.getQuestion().getGrid_rows()) {
            keyList3.add(q.getVariable_name());
        }
        String val[] = new String[keyList3.size()];
        if((questionContainer.getAnswer() != null) && (questionContainer.getAnswer().size() > 0)) {
            int i = 0;
            for (String key:keyList3) {
                for (String ansKey : questionContainer.getAnswer().keySet()) {
                    if (ansKey.equalsIgnoreCase(key)) {
                        val[i] = ansKey;
                        break;
                    } else {
                        val[i] = null;
                    }
                }
                i++;
            }
            for(int a=0;a<val.length;a++) {
                if((val[a] != null) && (val[a].equalsIgnoreCase(mapPos))) {

                    // Update value to hash map
                    questionContainer.getAnswer().remove(mapPos);
                    HashMap<String, Object> innerMap = new HashMap<>();
                    innerMap.put(value, value);
                    questionContainer.getAnswer().put(mapPos,innerMap);
                } else {

                    // Add value to hash map inside existing hash map
                    HashMap<String, Object> innerMap = new HashMap<>();
                    innerMap.put(value, value);
                    questionContainer.getAnswer().put(mapPos,innerMap);
                }
            }
        } else {
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> innerMap = new HashMap<>();
            innerMap.put(value, value);
            map.put(mapPos,innerMap);
            questionContainer.setAnswer(map);
        }
    }

    /*
        When an option on the grid option on Yes/No or Yes/No/Not at this time is clicked, the event will be handled
     */
    View.OnClickListener gridOptionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every child of the tapped option's parent is cast to TextView. All are whitened,
            // then only the tapped one is highlighted, so one option per row looks chosen.
            HashMap<String, Object> map1 = new HashMap<String, Object>();
            LinearLayout gridOptParent = (LinearLayout) v.getParent();
            TextView innerText;
            // All text views and other objects' background colour has to revert to white
            for (int a = 0; a < gridOptParent.getChildCount(); a++) {
                innerText = (TextView) gridOptParent.getChildAt(a);
                innerText.setBackgroundColor(ctx.getResources().getColor(R.color.frame_solid_white));
                innerText.setTextColor(ctx.getResources().getColor(R.color.ha_question));
            }
            // Selected item is highlighted and the result is returned to activity
            v.setBackgroundColor(ctx.getResources().getColor(R.color.ha_question));
            TextView txtVal = (TextView) v;
            txtVal.setTextColor(ctx.getResources().getColor(R.color.frame_solid_white));
            gridOptParent.refreshDrawableState();

            // The option's index, found from its label, picks its response out of the row question
            // stored as the container's tag; that response's variable name becomes the saved
            // answer.
            String varName = ((Question) gridOptParent.getTag()).getResponses().get(getResponseGridVarPos(txtVal.getText().toString(), v.getParent())).getVariable_name();
            HashMap<String, Object> injMap;
            injMap = new HashMap<>();
            injMap.put(varName, varName);

            LinearLayout answerView = (LinearLayout) gridOptParent.getParent();
            // Child 0 of the options container's parent is taken as the prompt TextView. Its text
            // is mapped back to the row variable name, the choice is saved into the container's
            // answer, and it is reported as {row: {option: option}}.
            TextView txtGridPrompt = (TextView) answerView.getChildAt(0);
            map1.put(getGridVarNameFromPrompt(txtGridPrompt.getText().toString()), injMap);
            saveSelectedAnswer(getGridVarNameFromPrompt(txtGridPrompt.getText().toString()), varName);
            dataFromAdapterListener.dataFromAdapter(map1);
            dataFromAdapterListener.toggleNextQuesNavigation();
        }
    };

    /**
     * Wraps the single button of a Radio Button row.
     */
    static class ViewHolder {
        TextView text;
    }

    /*
    * Interface for two edittexts and button. The value of the editext is sent from the adapter to the activity for
    * validation purpose
     */
    public interface DataFromAdapterListener {
        /**
         * Receives the text of a single-field row, together with an empty string and 0, after
         * every edit.
         */
        public void setValue(String value, String dummyValue, int i);

        /**
         * Gets the left and right texts of a two-field row with 1 or 2 depending on which field's
         * watcher fired, a Text_Btn field's text with an empty string and 0, and nulls when a
         * row's button clears its fields.
         */
        public void minMaxValue(String value, String min, int i);

        /**
         * Receives answer maps keyed by variable name. For grid rows, each value is itself a map
         * holding the chosen option's variable name.
         */
        public void dataFromAdapter(HashMap<String, Object> data);
        public void mandatoryFlag();
        /**
         * Gets the row's edit texts; the second is null for single-field rows.
         */
        public void keyBoardHide(View etAnswerLeft, View etAnswerRight);
        /**
         * Called with true when a required row is left or found empty, and with false once it has
         * an answer.
         */
        public void disableNextQuesNavigation(boolean b);
        public void toggleNextQuesNavigation();
    }
}
