/*
 * Builds the single form shown when a health goal is closed, picking the layout from the goal
 * title given to the constructor and passing what the user enters back to the hosting Context,
 * which must implement DataFromCloseGoalAdapterListener. getView inflates the layout for that
 * title and wires TextWatchers, buttons, radio buttons and a spinner. Those callbacks send
 * per-field completion flags through the isValid… calls and, for accepted input, the current
 * numbers through the set… calls. Flags and numbers are adapter fields shared by every callback of
 * one adapter, so each call sends the whole current set rather than only its own field. Fields
 * that the goal lacks are hidden and marked complete at the start, and -1 marks a number not yet
 * entered.
 */
package com.drasatia.alwayson.goals;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.coaching.GoalUtility;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.GetTrackerRangeValues;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;

/**
 * Acts as the ListView adapter and as the click listener for the five stress smileys, so onClick
 * only has to handle smiley clicks.
 */
public class CloseGoalsListAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * Host Context, cast to DataFromCloseGoalAdapterListener in getView and onClick; it also
     * supplies the inflater, resources, strings and the input method service.
     */
    private final Context context;
    /**
     * Log tag passed to AlwaysOnLogger when onClick gets an id it does not handle.
     */
    private final String TAG = CloseGoalsListAdapter.class.getSimpleName();
    private final boolean stretching = false, strengthTraining = false;
    /**
     * Tokens naming the sub-values the goal tracks: whole-entry tokens for cholesterol and dietary
     * goals, and one row string per list entry for Improve Fitness, where getView searches each
     * entry for substrings.
     */
    private final ArrayList<String> listOfGoalValuesPresent;
    /**
     * Goal title; getCount and getView both switch on it with exact, case-sensitive matching, so
     * both switches must list the same titles.
     */
    private final String itemReceived;
    /**
     * Dietary tokens are matched with List.contains, so an entry must equal the token exactly,
     * case included; validateGoalValues compares these tokens ignoring case.
     */
    private final String TOKEN_FRUIT = "FRUIT", TOKEN_VEGETABLES = "VEGETABLES", TOKEN_DAIRY = "DAIRY", TOKEN_GRAINS = "GRAIN", TOKEN_PROTEIN = "PROTEIN";
    /**
     * Last accepted numbers for each sub-value; -1 means nothing has been entered yet, and -1 is
     * what the set… calls send for untouched fields.
     */
    private int vigorous = -1, moderate = -1, totCholesterol = -1, hdl = -1, ldl = -1, triglycerides = -1, fruit = -1, veg = -1, dairy = -1, grain = -1, protein = -1, stretchingVal = -1,
            strengthVal = -1;
    /**
     * Completion flags: true means the matching field is hidden because the goal does not track
     * it, or it holds accepted input; false means it is shown and still needs input. isNotSure
     * follows the "not sure" button of the cholesterol and weight forms.
     */
    private boolean isVigorous = false, isModerate = false, isStretching = false, isStrengthTraining = false, isTotCholesterol = false, isHdl = false, isLdl = false,
            isTriglycerides = false, isNotSure = false, isFruit = false, isVegetables = false, isDairy = false, isGrains = false, isProteins = false, isValidSystolic = false,
            isValidDiastolic = false;
    /**
     * Blood pressure readings, -1 until typed or after the "not sure" button clears them.
     */
    private int systolicValue = -1, diastolicValue = -1;
    /**
     * Reassigned from context at the start of every getView case and in onClick, before any
     * callback of that case can use it.
     */
    private DataFromCloseGoalAdapterListener dataFromCloseGoalAdapterListener;
    /**
     * Static, so one value is shared by every adapter instance; the spinner listener and the "no"
     * radio handler write it, and the quantity watcher uses it as an index into
     * R.array.quit_tobacco_item_list.
     */
    private static int tobaccoItemSelectedPos;

    public CloseGoalsListAdapter(Context off, String itemReceived, int goalId, ArrayList<String> listOfGoalValuesPresent)
    {
        // Every Context used here must also implement DataFromCloseGoalAdapterListener, or the
        // casts in getView and onClick throw ClassCastException.
        context = off;
        this.itemReceived = itemReceived;
        // Writes the title into the global AlwaysOnConstants.LABEL_TITLE, so other code reading
        // that field sees the title of the most recently built adapter.
        AlwaysOnConstants.LABEL_TITLE = itemReceived;
        // The caller's list is stored as given, so later changes the caller makes to it change
        // getCount and getItem.
        this.listOfGoalValuesPresent = listOfGoalValuesPresent;
    }

    @Override
    public int getCount()
    {
        // Single-form goals report one row whatever the list holds; Improve Fitness gets one row
        // per list entry; a title not listed gets 0 rows, so the list shows nothing.
        switch (itemReceived)
        {
            case "Manage Stress":
            case "Improve Blood Pressure":
            case "Improve Cholesterol":
            case "Maintain Weight":
            case "Decrease Weight":
            case "Improve Dietary Habits":
            case "Quit Smoking / Tobacco Use":
            case "Quit Tobacco":
            case "Tobacco":
            case "Maintain Tobacco-Free Status":
                return 1;
            //hardcode items to 1, so that ui listview shows only 1 item
            case "Improve Fitness":
                // Each fitness row reads its own entry in getView through
                // listOfGoalValuesPresent.get(position).
                return listOfGoalValuesPresent.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the raw token string; for single-row goals position is always 0, so this is the
        // first token.
        return listOfGoalValuesPresent.get(i);
    }

    @Override
    public long getItemId(int position)
    {
        // Positions are used directly as ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // convertView is only returned as is when the title matches no case; each listed case
        // inflates a new layout with no parent on every call.
        View gridView = convertView;
        // One inflater serves all cases; only the case chosen by itemReceived runs.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (itemReceived)
        {
            case "Manage Stress":
                // Stress form: each smiley forwards clicks to onClick, which needs the five
                // smileys to be children of one LinearLayout in this order.
                gridView = inflater.inflate(R.layout.item_manage_stress_close_goal, null);
                ImageButton stressSmiley1 = gridView.findViewById(R.id.manage_stress_smiley1);
                ImageButton stressSmiley2 = gridView.findViewById(R.id.manage_stress_smiley2);
                ImageButton stressSmiley3 = gridView.findViewById(R.id.manage_stress_smiley3);
                ImageButton stressSmiley4 = gridView.findViewById(R.id.manage_stress_smiley4);
                ImageButton stressSmiley5 = gridView.findViewById(R.id.manage_stress_smiley5);
                stressSmiley1.setOnClickListener(this);
                stressSmiley2.setOnClickListener(this);
                stressSmiley3.setOnClickListener(this);
                stressSmiley4.setOnClickListener(this);
                stressSmiley5.setOnClickListener(this);
                break;
            case "Improve Cholesterol":
                // Cholesterol form: four number boxes, each in its own layout that stays visible
                // only when the goal tracks that value, plus a "not sure" button.
                gridView = inflater.inflate(R.layout.item_close_cholesterol, null);
                // Declared final so the TextWatchers and the click lambda below can use it after
                // getView returns.
                final ViewHolder holder = new ViewHolder();
                holder.lytTotCholesterol = gridView.findViewById(R.id.lyt_tot_cholesterol);
                holder.lytHdl = gridView.findViewById(R.id.lyt_hdl);
                holder.lytLdl = gridView.findViewById(R.id.lyt_ldl);
                holder.lytTriglycerides = gridView.findViewById(R.id.lyt_triglycerides);
                holder.btnNotSure = gridView.findViewById(R.id.btn_not_sure);
                holder.etTotalCholesterol = gridView.findViewById(R.id.et_tot_cholesterol);
                holder.etHdl = gridView.findViewById(R.id.et_hdl);
                holder.etLdl = gridView.findViewById(R.id.et_ldl);
                holder.etTriglycerides = gridView.findViewById(R.id.et_tryglycerides);

                gridView.setTag(holder);
                dataFromCloseGoalAdapterListener = (DataFromCloseGoalAdapterListener) context;

                // Sets visibility and completion flags from the tokens before any watcher is
                // attached, so watcher reports start from the goal's shape.
                enableFieldsSetFlags(holder);
                // The first report sends every flag as false whatever fields are shown; the flags
                // from enableFieldsSetFlags count from the next report on.
                dataFromCloseGoalAdapterListener.isValidCholesterolData(false, false, false, false, false);

                // "Not sure" wipes all four boxes and marks the form as not-sure instead of
                // holding numbers.
                holder.btnNotSure.setOnClickListener(v -> {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when an input method is active, using the clicked
                    // button's window token.
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String hintText = context.getString(R.string.et_cholesterol_hint);
                    // Set before the boxes are cleared: their watchers' empty branch leaves
                    // isNotSure alone and only updates enableCloseGoal, so the final report below
                    // still carries isNotSure as true.
                    isNotSure = true;
                    {
                        holder.btnNotSure.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
                        // The button stays disabled until a watcher sees non-empty text and
                        // enables it again.
                        holder.btnNotSure.setEnabled(false);
                        holder.etLdl.setText("");
                        holder.etLdl.setHint(hintText);
                        holder.etTotalCholesterol.setText("");
                        holder.etTotalCholesterol.setHint(hintText);
                        holder.etHdl.setText("");
                        holder.etHdl.setHint(hintText);
                        holder.etTriglycerides.setText("");
                        holder.etTriglycerides.setHint(hintText);
                        // Runs after the clears so shown fields go back to false and hidden ones
                        // to true; the report below then sends hidden fields as complete, shown
                        // ones as incomplete and isNotSure as true.
                        enableFieldsSetFlags(holder);
                    }
                    dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                });

                holder.etLdl.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Any typed text cancels "not sure": the flag is cleared and the button is
                        // shown and enabled again before the value is checked.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isNotSure = false;
                            holder.btnNotSure.setTextColor(context.getResources().getColor(R.color.White));
                            holder.btnNotSure.setEnabled(true);

                            // Range check through validateGoalValues; for example "150" passes
                            // when the tracker minimum is at most 150, since the upper bound for
                            // LDL is 300.
                            if (validateGoalValues("LDL", s.toString()))
                            {
                                isLdl = true;
                                // ldl changes only on accepted input, so rejected input leaves the
                                // last accepted number in place while isLdl turns false.
                                ldl = Integer.parseInt(s.toString());
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                                // Sends all four numbers together; values never entered go out as
                                // -1.
                                dataFromCloseGoalAdapterListener.setCholesterolValue(totCholesterol, hdl, ldl, triglycerides);
                            } else
                            {
                                isLdl = false;
                                // Shows an error toast with the allowed range filled in from
                                // GetTrackerRangeValues, then reports LDL as incomplete.
                                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                                        String.format(context.getString(R.string.ldl_value_must_be_between_20_300),
                                                new GetTrackerRangeValues().getMinLdl()));
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                            }
                        } else
                        {
                            // Emptied box: only the LDL flag drops, and enableCloseGoal gets
                            // whether any of the four boxes still holds text, so clearing LDL
                            // while HDL shows "50" sends true.
                            isLdl = false;
                            dataFromCloseGoalAdapterListener.enableCloseGoal((holder.etLdl.getText().length() > 0 || holder.etHdl.getText().length() > 0
                                    || holder.etTotalCholesterol.getText().length() > 0 || holder.etTriglycerides.getText().length() > 0));
                        }
                    }
                });
                holder.etHdl.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow as the LDL watcher, checked against the HDL minimum and
                        // maximum from GetTrackerRangeValues.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isNotSure = false;
                            holder.btnNotSure.setTextColor(context.getResources().getColor(R.color.White));
                            holder.btnNotSure.setEnabled(true);
                            if (validateGoalValues("HDL", s.toString()))
                            {
                                isHdl = true;
                                // Parsing happens only after validateGoalValues accepted the text,
                                // so a value out of range never reaches hdl.
                                hdl = Integer.parseInt(s.toString());
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                                dataFromCloseGoalAdapterListener.setCholesterolValue(totCholesterol, hdl, ldl, triglycerides);
                            } else
                            {
                                isHdl = false;
                                // The toast message gets both bounds from GetTrackerRangeValues.
                                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                                        String.format(context.getString(R.string.hdl_value_must_be_between_15_150),
                                                new GetTrackerRangeValues().getMinHdl(),
                                                new GetTrackerRangeValues().getMaxHdl()));
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                            }
                        } else
                        {
                            // Emptied HDL box: drop the HDL flag and tell the host whether any
                            // cholesterol box still has text.
                            isHdl = false;
                            dataFromCloseGoalAdapterListener.enableCloseGoal((holder.etLdl.getText().length() > 0 || holder.etHdl.getText().length() > 0
                                    || holder.etTotalCholesterol.getText().length() > 0 || holder.etTriglycerides.getText().length() > 0));
                        }
                    }
                });
                holder.etTotalCholesterol.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow again for total cholesterol, whose range is fixed at 0 to 700
                        // inclusive: "700" is accepted and "701" is rejected.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isNotSure = false;
                            holder.btnNotSure.setTextColor(context.getResources().getColor(R.color.White));
                            holder.btnNotSure.setEnabled(true);

                            if (validateGoalValues("Cholesterol", s.toString()))
                            {
                                isTotCholesterol = true;
                                totCholesterol = Integer.parseInt(s.toString());
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                                dataFromCloseGoalAdapterListener.setCholesterolValue(totCholesterol, hdl, ldl, triglycerides);
                            } else
                            {
                                isTotCholesterol = false;
                                // The toast text for total cholesterol takes no format arguments
                                // because both bounds are fixed in validateGoalValues.
                                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                                        context.getString(R.string.Total_Cholesterol_value_must_be_between_0_700));
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                            }
                        } else
                        {
                            // Emptied total cholesterol box: drop its flag and tell the host
                            // whether any cholesterol box still has text.
                            isTotCholesterol = false;
                            dataFromCloseGoalAdapterListener.enableCloseGoal((holder.etLdl.getText().length() > 0 || holder.etHdl.getText().length() > 0
                                    || holder.etTotalCholesterol.getText().length() > 0 || holder.etTriglycerides.getText().length() > 0));
                        }
                    }
                });
                holder.etTriglycerides.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow for triglycerides, with both bounds read from
                        // GetTrackerRangeValues.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isNotSure = false;
                            holder.btnNotSure.setTextColor(context.getResources().getColor(R.color.White));
                            holder.btnNotSure.setEnabled(true);

                            if (validateGoalValues("Triglycerides", s.toString()))
                            {
                                isTriglycerides = true;
                                triglycerides = Integer.parseInt(s.toString());
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                                dataFromCloseGoalAdapterListener.setCholesterolValue(totCholesterol, hdl, ldl, triglycerides);
                            } else
                            {
                                isTriglycerides = false;
                                // The toast message gets the minimum and maximum triglycerides
                                // from GetTrackerRangeValues.
                                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                                        String.format(context.getString(R.string.triglycerides_value_must_be_between_20_1500),
                                                new GetTrackerRangeValues().getMinTriglycerides(),
                                                new GetTrackerRangeValues().getMaxTriglycerides()));
                                dataFromCloseGoalAdapterListener.isValidCholesterolData(isTotCholesterol, isHdl, isLdl, isTriglycerides, isNotSure);
                            }
                        } else
                        {
                            // Emptied triglycerides box: drop its flag and tell the host whether
                            // any cholesterol box still has text.
                            isTriglycerides = false;
                            dataFromCloseGoalAdapterListener.enableCloseGoal((holder.etLdl.getText().length() > 0 || holder.etHdl.getText().length() > 0
                                    || holder.etTotalCholesterol.getText().length() > 0 || holder.etTriglycerides.getText().length() > 0));
                        }
                    }
                });
                break;
            case "Improve Dietary Habits":
                // Dietary form: one box per food group, each shown only when the group's uppercase
                // token is in the list.
                gridView = inflater.inflate(R.layout.item_close_dietary, null);
                final ViewHolder holder1 = new ViewHolder();
                holder1.etGoalFruit = gridView.findViewById(R.id.et_goal_fruit);
                holder1.etGoalVegetables = gridView.findViewById(R.id.et_goal_vegetables);
                holder1.etGoalDairy = gridView.findViewById(R.id.et_goal_dairy);
                holder1.etGoalGrains = gridView.findViewById(R.id.et_goal_grains);
                holder1.etGoalProteins = gridView.findViewById(R.id.et_goal_proteins);
                holder1.lytFruit = gridView.findViewById(R.id.lyt_goal_fruit);
                holder1.lytVegetables = gridView.findViewById(R.id.lyt_goal_vegetables);
                holder1.lytDairy = gridView.findViewById(R.id.lyt_goal_dairy);
                holder1.lytGrains = gridView.findViewById(R.id.lyt_goal_grains);
                holder1.lytProtein = gridView.findViewById(R.id.lyt_goal_proteins);

                dataFromCloseGoalAdapterListener = (DataFromCloseGoalAdapterListener) context;

                // Every pass sets the same results, because contains checks the whole list, so the
                // outcome depends only on which tokens are present; with an empty list the loop
                // does not run and the flags and XML visibility stay as they were.
                for (int i = 0; i < listOfGoalValuesPresent.size(); i++)
                {
                    if (listOfGoalValuesPresent.contains(TOKEN_FRUIT))
                    {
                        holder1.lytFruit.setVisibility(View.VISIBLE);
                        isFruit = false;
                    } else
                    {
                        holder1.lytFruit.setVisibility(View.GONE);
                        // A hidden group counts as complete, so it never holds back the report.
                        isFruit = true;
                    }
                    if (listOfGoalValuesPresent.contains(TOKEN_VEGETABLES))
                    {
                        holder1.lytVegetables.setVisibility(View.VISIBLE);
                        isVegetables = false;
                    } else
                    {
                        holder1.lytVegetables.setVisibility(View.GONE);
                        isVegetables = true;
                    }
                    if (listOfGoalValuesPresent.contains(TOKEN_DAIRY))
                    {
                        holder1.lytDairy.setVisibility(View.VISIBLE);
                        isDairy = false;
                    } else
                    {
                        holder1.lytDairy.setVisibility(View.GONE);
                        isDairy = true;
                    }
                    if (listOfGoalValuesPresent.contains(TOKEN_GRAINS))
                    {
                        holder1.lytGrains.setVisibility(View.VISIBLE);
                        isGrains = false;
                    } else
                    {
                        holder1.lytGrains.setVisibility(View.GONE);
                        isGrains = true;
                    }
                    if (listOfGoalValuesPresent.contains(TOKEN_PROTEIN))
                    {
                        holder1.lytProtein.setVisibility(View.VISIBLE);
                        isProteins = false;
                    } else
                    {
                        holder1.lytProtein.setVisibility(View.GONE);
                        isProteins = true;
                    }
                }
                // Unlike the cholesterol form, the first report already uses the flags computed
                // above: hidden groups true, shown groups false.
                dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, isGrains, isProteins);

                holder1.etGoalFruit.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Any non-empty text counts as complete and is parsed straight away; no
                        // range is checked here.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isFruit = true;
                            fruit = Integer.parseInt(s.toString());
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, isGrains, isProteins);
                            // Sends all five group values; groups never typed go out as -1.
                            dataFromCloseGoalAdapterListener.setDietaryValue(fruit, veg, dairy, grain, protein);
                        } else
                        {
                            // Cleared box: reports fruit as incomplete for this call and passes
                            // the other stored flags as they are.
                            dataFromCloseGoalAdapterListener.isValidDietaryData(false, isVegetables, isDairy, isGrains, isProteins);
                        }
                    }
                });
                holder1.etGoalVegetables.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow for vegetables: any text sets the flag and stores the parsed
                        // number.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isVegetables = true;
                            veg = Integer.parseInt(s.toString());
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, isGrains, isProteins);
                            dataFromCloseGoalAdapterListener.setDietaryValue(fruit, veg, dairy, grain, protein);
                        } else
                        {
                            // Cleared vegetables box: report vegetables as incomplete with the
                            // other flags unchanged.
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, false, isDairy, isGrains, isProteins);
                        }
                    }
                });
                holder1.etGoalDairy.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow for dairy.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isDairy = true;
                            dairy = Integer.parseInt(s.toString());
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, isGrains, isProteins);
                            dataFromCloseGoalAdapterListener.setDietaryValue(fruit, veg, dairy, grain, protein);
                        } else
                        {
                            // Cleared dairy box: report dairy as incomplete.
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, false, isGrains, isProteins);
                        }
                    }
                });
                holder1.etGoalGrains.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow for grains.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isGrains = true;
                            grain = Integer.parseInt(s.toString());
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, isGrains, isProteins);
                            dataFromCloseGoalAdapterListener.setDietaryValue(fruit, veg, dairy, grain, protein);
                        } else
                        {
                            // Cleared grains box: report grains as incomplete.
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, false, isProteins);
                        }
                    }
                });
                holder1.etGoalProteins.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow for proteins.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            isProteins = true;
                            protein = Integer.parseInt(s.toString());
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, isGrains, isProteins);
                            dataFromCloseGoalAdapterListener.setDietaryValue(fruit, veg, dairy, grain, protein);
                        } else
                        {
                            // Cleared proteins box: report proteins as incomplete.
                            dataFromCloseGoalAdapterListener.isValidDietaryData(isFruit, isVegetables, isDairy, isGrains, false);
                        }
                    }
                });
                break;
            case "Improve Fitness":
                // Fitness form, built once per list entry: each of the four activity boxes is
                // shown when the row's entry string contains its keyword as a substring, so an
                // entry holding both "vigorous" and "moderate" shows those two boxes and hides the
                // other two.
                gridView = inflater.inflate(R.layout.item_improve_fitness_close_goal, null);
                EditText etVigorousCardio = gridView.findViewById(R.id.edittext_vigorous_cardio_goal_close);
                EditText etModerateCardio = gridView.findViewById(R.id.edittext_moderate_cardio_goal_close);
                EditText etStretching = gridView.findViewById(R.id.edittext_stretching_goal_close);
                EditText etStrengthTraining = gridView.findViewById(R.id.edittext_strength_training_goal_close);
                TextView tvVigourousCardio = gridView.findViewById(R.id.textView_vigorous_cardio_goal_close);
                TextView tvModerateCardio = gridView.findViewById(R.id.textView_moderate_cardio_goal_close);
                TextView tvStretching = gridView.findViewById(R.id.textView_stretching_goal_close);
                TextView tvStrengthTraining = gridView.findViewById(R.id.textView_strength_training_goal_close);
                // The fitness flags and numbers are adapter fields, so every fitness row reads and
                // writes the same ones.
                dataFromCloseGoalAdapterListener = (DataFromCloseGoalAdapterListener) context;

                // The four sections run in a fixed order, vigorous, moderate, stretching and then
                // strength training, and each report passes the flags the earlier sections have
                // already set, so only the last report of a build carries the final state of all
                // four.
                if (listOfGoalValuesPresent.get(position).contains("vigorous"))
                {
                    etVigorousCardio.setVisibility(View.VISIBLE);
                    tvVigourousCardio.setVisibility(View.VISIBLE);
                    if (etVigorousCardio.getVisibility() == View.VISIBLE)
                    {
                        // A shown box starts incomplete until the user types into it.
                        isVigorous = false;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(false, isModerate, isStretching, isStrengthTraining);
                        etVigorousCardio.addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void afterTextChanged(Editable editable)
                            {
                                // An emptied box marks vigorous cardio incomplete again; the last
                                // number stays in vigorous.
                                if (editable.length() == 0)
                                {
                                    isVigorous = false;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(false, isModerate, isStretching, isStrengthTraining);
                                } else
                                {
                                    String s = etVigorousCardio.getText().toString();
                                    // Reads the EditText itself, which holds the same text as
                                    // editable here.
                                    vigorous = Integer.parseInt(s);
                                    isVigorous = true;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(true, isModerate, isStretching, isStrengthTraining);
                                    // All four activity numbers go out together, -1 for those not
                                    // typed; the mood and energy arguments are always false from
                                    // this adapter.
                                    dataFromCloseGoalAdapterListener.setImproveFitnessValue(vigorous, moderate, stretchingVal, strengthVal, false, false);
                                }
                            }
                        });
                    } else
                    {
                        isVigorous = true;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(true, isModerate, isStretching, isStrengthTraining);
                    }
                } else
                {
                    etVigorousCardio.setVisibility(View.GONE);
                    tvVigourousCardio.setVisibility(View.GONE);
                    // A vigorous box that is not part of the goal counts as complete.
                    isVigorous = true;
                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(true, isModerate, isStretching, isStrengthTraining);
                }
                // Moderate cardio follows the same pattern, keyed on the substring "moderate".
                if (listOfGoalValuesPresent.get(position).contains("moderate"))
                {
                    etModerateCardio.setVisibility(View.VISIBLE);
                    tvModerateCardio.setVisibility(View.VISIBLE);
                    if (etModerateCardio.getVisibility() == View.VISIBLE)
                    {
                        isModerate = false;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, false, isStretching, isStrengthTraining);
                        etModerateCardio.addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void afterTextChanged(Editable editable)
                            {
                                // Emptied moderate box: mark it incomplete again and report.
                                if (editable.length() == 0)
                                {
                                    isModerate = false;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, false, isStretching, isStrengthTraining);
                                } else
                                {
                                    String s = etModerateCardio.getText().toString();
                                    // Stores the typed minutes and sends all four activity
                                    // numbers.
                                    moderate = Integer.parseInt(s);
                                    isModerate = true;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, true, isStretching, isStrengthTraining);
                                    dataFromCloseGoalAdapterListener.setImproveFitnessValue(vigorous, moderate, stretchingVal, strengthVal, false, false);
                                }
                            }
                        });
                    } else
                    {
                        isModerate = true;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, true, isStretching, isStrengthTraining);
                    }
                } else
                {
                    etModerateCardio.setVisibility(View.GONE);
                    tvModerateCardio.setVisibility(View.GONE);
                    // A moderate box that is not part of the goal counts as complete.
                    isModerate = true;
                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, true, isStretching, isStrengthTraining);
                }
                // Stretching follows the same pattern, keyed on the substring "stretching".
                if (listOfGoalValuesPresent.get(position).contains("stretching"))
                {
                    etStretching.setVisibility(View.VISIBLE);
                    tvStretching.setVisibility(View.VISIBLE);
                    if (etStretching.getVisibility() == View.VISIBLE)
                    {
                        isStretching = false;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, false, isStrengthTraining);
                        etStretching.addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void afterTextChanged(Editable editable)
                            {
                                if (editable.length() == 0)
                                {
                                    isStretching = false;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, false, isStrengthTraining);
                                } else
                                {
                                    String s = etStretching.getText().toString();
                                    // Stores the typed value and sends all four activity numbers.
                                    stretchingVal = Integer.parseInt(s);
                                    isStretching = true;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, true, isStrengthTraining);
                                    dataFromCloseGoalAdapterListener.setImproveFitnessValue(vigorous, moderate, stretchingVal, strengthVal, false, false);
                                }
                            }
                        });
                    } else
                    {
                        isStretching = true;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, true, isStrengthTraining);
                    }
                } else
                {
                    etStretching.setVisibility(View.GONE);
                    tvStretching.setVisibility(View.GONE);
                    // A stretching box that is not part of the goal counts as complete.
                    isStretching = true;
                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, true, isStrengthTraining);
                }
                // Strength training follows the same pattern, keyed on the substring
                // "strengthTraining", so the match is case-sensitive.
                if (listOfGoalValuesPresent.get(position).contains("strengthTraining"))
                {
                    etStrengthTraining.setVisibility(View.VISIBLE);
                    tvStrengthTraining.setVisibility(View.VISIBLE);
                    if (etStrengthTraining.getVisibility() == View.VISIBLE)
                    {
                        isStrengthTraining = false;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, isStretching, false);
                        etStrengthTraining.addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                            {
                            }

                            @Override
                            public void afterTextChanged(Editable editable)
                            {
                                if (editable.length() == 0)
                                {
                                    isStrengthTraining = false;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, isStretching, false);
                                } else
                                {
                                    String s = etStrengthTraining.getText().toString();
                                    // Stores the typed value and sends all four activity numbers.
                                    strengthVal = Integer.parseInt(s);
                                    isStrengthTraining = true;
                                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, isStretching, true);
                                    dataFromCloseGoalAdapterListener.setImproveFitnessValue(vigorous, moderate, stretchingVal, strengthVal, false, false);
                                }
                            }
                        });
                    } else
                    {
                        isStrengthTraining = true;
                        dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, isStretching, true);
                    }
                } else
                {
                    etStrengthTraining.setVisibility(View.GONE);
                    tvStrengthTraining.setVisibility(View.GONE);
                    // Because this section runs last, its report is the first one that carries the
                    // settled state of all four activity flags.
                    isStrengthTraining = true;
                    dataFromCloseGoalAdapterListener.isValidImproveFitnessData(isVigorous, isModerate, isStretching, true);
                }
                break;
            case "Improve Blood Pressure":
                // Blood pressure form: both reading layouts are always shown, and the form starts
                // as incomplete and not "not sure".
                gridView = inflater.inflate(R.layout.item_close_goal_improve_blood_pressure, null);
                LinearLayout lytSystolic = gridView.findViewById(R.id.lyt_close_goal_systolic);
                lytSystolic.setVisibility(View.VISIBLE);
                LinearLayout lytDiastolic = gridView.findViewById(R.id.lyt_close_goal_diastolic);
                lytDiastolic.setVisibility(View.VISIBLE);
                Button btnNotSure = gridView.findViewById(R.id.btn_not_sure_bp);
                EditText etSystolic = gridView.findViewById(R.id.edit_text_close_goal_systolic);
                EditText etDiastolic = gridView.findViewById(R.id.edit_text_close_goal_diastolic);
                dataFromCloseGoalAdapterListener = (DataFromCloseGoalAdapterListener) context;
                dataFromCloseGoalAdapterListener.isValidBloodPressureData(false, false, false);
                // "Not sure" clears both readings and resets them to -1 and invalid.
                btnNotSure.setOnClickListener(v -> {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    btnNotSure.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
                    btnNotSure.setEnabled(false);
                    etSystolic.setText("");
                    systolicValue = -1;
                    isValidSystolic = false;
                    etDiastolic.setText("");
                    diastolicValue = -1;
                    isValidDiastolic = false;
                    // Comes after both setText("") calls, so any report from the watchers' empty
                    // branches is followed by this one, which carries isNotSure as true.
                    dataFromCloseGoalAdapterListener.isValidBloodPressureData(false, false, true);
                });

                etSystolic.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Any non-empty text is accepted with no range check; it re-enables "not
                        // sure" and stores the parsed reading.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            btnNotSure.setTextColor(context.getResources().getColor(R.color.White));
                            btnNotSure.setEnabled(true);
                            isValidSystolic = true;
                            systolicValue = Integer.parseInt(s.toString());
                            dataFromCloseGoalAdapterListener.isValidBloodPressureData(isValidSystolic, isValidDiastolic, false);
                            // Sends both readings; a diastolic reading not yet typed goes out as
                            // -1.
                            dataFromCloseGoalAdapterListener.setBloodPressureValue(systolicValue, diastolicValue);
                        } else
                        {
                            // Cleared systolic box: report it as incomplete for this call, keeping
                            // the diastolic flag.
                            dataFromCloseGoalAdapterListener.isValidBloodPressureData(false, isValidDiastolic, false);
                        }
                    }
                });

                etDiastolic.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Same flow for the diastolic reading.
                        if (!s.toString().equalsIgnoreCase(""))
                        {
                            btnNotSure.setTextColor(context.getResources().getColor(R.color.White));
                            btnNotSure.setEnabled(true);
                            isValidDiastolic = true;
                            diastolicValue = Integer.parseInt(s.toString());
                            dataFromCloseGoalAdapterListener.isValidBloodPressureData(isValidSystolic, isValidDiastolic, false);
                            // Sends both readings; a systolic reading not yet typed goes out as
                            // -1.
                            dataFromCloseGoalAdapterListener.setBloodPressureValue(systolicValue, diastolicValue);
                        } else
                        {
                            // Cleared diastolic box: report it as incomplete for this call,
                            // keeping the systolic flag.
                            dataFromCloseGoalAdapterListener.isValidBloodPressureData(isValidSystolic, false, false);
                        }
                    }
                });
                break;
            case "Maintain Weight":
            case "Decrease Weight":
                // Both weight goals share one layout and the same handling: a weight box plus a
                // "not sure" button.
                gridView = inflater.inflate(R.layout.item_close_decrease_weight, null);
                final ViewHolder holder2 = new ViewHolder();
                holder2.etCloseWeight = gridView.findViewById(R.id.et_close_decrease_weight);
                holder2.btnNotSure = gridView.findViewById(R.id.btn_not_sure);
                dataFromCloseGoalAdapterListener = (DataFromCloseGoalAdapterListener) context;
                holder2.etCloseWeight.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Typed weight cancels "not sure", sends the parsed value with isNotSure
                        // false, and then marks the form complete.
                        if (s != null && !s.toString().equalsIgnoreCase(""))
                        {
                            isNotSure = false;
                            holder2.btnNotSure.setTextColor(context.getResources().getColor(R.color.White));
                            holder2.btnNotSure.setEnabled(true);
                            dataFromCloseGoalAdapterListener.setDecreaseWeightValue(Integer.parseInt(s.toString()), isNotSure);
                            dataFromCloseGoalAdapterListener.isValidDecreaseWeightData(true);
                        } else
                        {
                            // An empty box makes the weight form incomplete.
                            dataFromCloseGoalAdapterListener.isValidDecreaseWeightData(false);
                        }
                    }
                });
                // "Not sure" replaces a weight with -1 and marks the form complete.
                holder2.btnNotSure.setOnClickListener(v -> {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    isNotSure = true;
                        holder2.btnNotSure.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
                        holder2.btnNotSure.setEnabled(false);
                        // Clearing the box fires the watcher's empty branch, which reports the
                        // form as incomplete, so the report two lines below must come after this
                        // call to leave the form complete.
                        holder2.etCloseWeight.setText("");
                        holder2.etCloseWeight.setHint(context.getString(R.string.weight_unit_lbs));
                        dataFromCloseGoalAdapterListener.isValidDecreaseWeightData(true);
                    // The host receives -1 with isNotSure true, telling this case apart from a
                    // typed weight.
                    dataFromCloseGoalAdapterListener.setDecreaseWeightValue(-1,isNotSure);
                });
                break;
            case "Maintain Tobacco-Free Status":
            case "Quit Tobacco":
            case "Tobacco":
            case "Quit Smoking / Tobacco Use":
                // Tobacco form: it starts complete with no quantity and no type, and only picking
                // the "no" radio makes a quantity required.
                gridView = inflater.inflate(R.layout.item_quit_tobacco_close_goal, null);
                dataFromCloseGoalAdapterListener = (DataFromCloseGoalAdapterListener) context;
                dataFromCloseGoalAdapterListener.isValidTobaccoData(true);
                dataFromCloseGoalAdapterListener.setTobaccoValue(-1, null, true);

                final RadioButton yesRadio = gridView.findViewById(R.id.yes_close_tobacco_goal);
                final RadioButton noRadio = gridView.findViewById(R.id.no_close_tobacco_goal);
                final Spinner tobaccoItemList = gridView.findViewById(R.id.close_quit_tobacco_item_spinner);
                final FrameLayout spinnerLayout = gridView.findViewById(R.id.spinner_layout);
                final TextView tobaccoItemQty = gridView.findViewById(R.id.close_quit_tobacco_item_qty);
                final TextView tobaccoTypeText = gridView.findViewById(R.id.txt_quit_tobacco_type);
                // The placeholder comes from the spinner's current entry, first turned into its
                // English name, which goalPlaceholderTextForAttribute is given.
                tobaccoItemQty.setHint(new AlwaysOnEnums().goalPlaceholderTextForAttribute(context,new GoalUtility().getTobaccoTypeInEnglish(context,tobaccoItemList.getSelectedItem().toString())));
                // For these two titles the tobacco type is fixed by the active goal: the spinner
                // is hidden, a text label shows the type, and the spinner is moved to the entry
                // whose English name equals the goal's type, ignoring case.
                if (itemReceived.equalsIgnoreCase("Quit Smoking / Tobacco Use") || itemReceived.equalsIgnoreCase("Quit Tobacco"))
                {
                    try
                    {
                        tobaccoItemList.setVisibility(View.GONE);
                        tobaccoTypeText.setVisibility(View.VISIBLE);
                    } catch (Exception e)
                    {
                    }
                    for (int i = 0; i < tobaccoItemList.getCount(); i++)
                    {
                        // Each spinner entry is turned into its English name before it is compared
                        // with getTobaccoType, so the spinner can show translated names.
                        if(new GoalUtility().getTobaccoTypeInEnglish(context,tobaccoItemList.getItemAtPosition(i).toString()).equalsIgnoreCase((getTobaccoType())))
                        {
                            try
                            {
                                tobaccoItemList.setEnabled(false);
                            } catch (Exception e)
                            {
                            }
                            // If no entry matches, the loop ends without changing the selection
                            // and the label keeps its layout text.
                            tobaccoItemList.setSelection(i);
                            tobaccoTypeText.setText(tobaccoItemList.getSelectedItem().toString());
                            tobaccoItemQty.setHint(new AlwaysOnEnums().goalPlaceholderTextForAttribute(context,new GoalUtility().getTobaccoTypeInEnglish(context,tobaccoItemList.getSelectedItem().toString())));
                            break;
                        }
                    }
                }
                else
                {
                    // Other tobacco titles let the user pick the type from the spinner.
                    tobaccoItemList.setEnabled(true);
                    tobaccoItemList.setVisibility(View.VISIBLE);
                    tobaccoTypeText.setVisibility(View.GONE);
                }

                // "Yes" hides the type and quantity inputs and brings the form back to its
                // starting state: complete, with no quantity or type.
                yesRadio.setOnCheckedChangeListener((button, isChecked) -> {
                    minimizeKeyBoard(button);
                    if (isChecked)
                    {
                        yesRadio.setChecked(true);
                        noRadio.setChecked(false);
                        tobaccoItemList.setSelection(0);
                        // Clearing the quantity fires its watcher, which reports the form as
                        // incomplete; the report at the end of this block comes after it and marks
                        // the form complete again.
                        tobaccoItemQty.setText("");
                        tobaccoItemList.setVisibility(View.GONE);
                        spinnerLayout.setVisibility(View.GONE);
                        tobaccoItemQty.setVisibility(View.GONE);
                        dataFromCloseGoalAdapterListener.setTobaccoValue(-1, null, true);
                        dataFromCloseGoalAdapterListener.isValidTobaccoData(true);
                    }
                });
                // "No" shows the inputs and marks the form incomplete until a quantity is typed.
                noRadio.setOnCheckedChangeListener((button, isChecked) -> {
                    minimizeKeyBoard(button);
                    if (isChecked)
                    {
                        yesRadio.setChecked(false);
                        noRadio.setChecked(true);
                        tobaccoItemList.setVisibility(View.VISIBLE);
                        tobaccoItemQty.setVisibility(View.VISIBLE);
                        spinnerLayout.setVisibility(View.VISIBLE);
                        dataFromCloseGoalAdapterListener.isValidTobaccoData(false);
                        // Repeats the fixed-type lookup used on first build, this time also saving
                        // the matched position for the quantity watcher.
                        if (itemReceived.equalsIgnoreCase("Quit Smoking / Tobacco Use") || itemReceived.equalsIgnoreCase("Quit Tobacco"))
                        {
                            try
                            {
                                tobaccoItemList.setVisibility(View.GONE);
                                tobaccoTypeText.setVisibility(View.VISIBLE);
                            } catch (Exception e)
                            {
                            }
                            for (int i = 0; i < tobaccoItemList.getCount(); i++)
                            {
                            if(new GoalUtility().getTobaccoTypeInEnglish(context,tobaccoItemList.getItemAtPosition(i).toString()).equalsIgnoreCase((getTobaccoType())))
                            {
                                try
                                {
                                    tobaccoItemList.setEnabled(false);
                                } catch (Exception e)
                                {
                                }
                                tobaccoItemList.setSelection(i);
                                // Saved here directly so the quantity watcher indexes the matched
                                // type even before the spinner reports a selection.
                                tobaccoItemSelectedPos = i;
                                tobaccoTypeText.setText(tobaccoItemList.getSelectedItem().toString());
                                tobaccoItemQty.setHint(new AlwaysOnEnums().goalPlaceholderTextForAttribute(context,new GoalUtility().getTobaccoTypeInEnglish(context,tobaccoItemList.getSelectedItem().toString())));
                                break;
                            }
                            }
                        }
                    }
                });

                tobaccoItemList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
                    {
                        // A new type choice records its position and clears the quantity, whose
                        // watcher then reports the form as incomplete.
                        tobaccoItemSelectedPos = pos;
                        tobaccoItemQty.setText("");
                        tobaccoItemQty.setHint(new AlwaysOnEnums().goalPlaceholderTextForAttribute(context,new GoalUtility().getTobaccoTypeInEnglish(context,tobaccoItemList.getSelectedItem().toString())));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent)
                    {

                    }
                });
                tobaccoItemQty.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // The type name sent is R.array.quit_tobacco_item_list at the stored
                        // spinner position, so that array must list types in the same order as the
                        // spinner.
                        if (s.toString().length() > 0)
                        {
                            dataFromCloseGoalAdapterListener.setTobaccoValue(Integer.parseInt(s.toString()),
                                    context.getResources().getStringArray(R.array.quit_tobacco_item_list)[tobaccoItemSelectedPos],
                                    false);
                            dataFromCloseGoalAdapterListener.isValidTobaccoData(true);
                        } else
                        {
                            // An empty quantity makes the form incomplete.
                            dataFromCloseGoalAdapterListener.isValidTobaccoData(false);

                        }
                    }
                });
                break;
        }
        // For a title not handled above this is convertView as passed in.
        return gridView;
    }

    /**
     * Reads the tobacco type of the first active goal from the global
     * AlwaysOnConstants.trackerGoalData, so that data must be loaded and hold at least one active
     * goal before a fixed-type tobacco form is built or its "no" radio is picked.
     */
    private String getTobaccoType()
    {
        return AlwaysOnConstants.trackerGoalData.getActive_goals().get(0).getGoal().getTobacco_type();
    }

    /**
     * Shows each cholesterol layout whose lowercase token ("cholesterol", "hdl", "ldl",
     * "triglycerides") is in the list and marks it incomplete, and hides the others and marks them
     * complete; tokens must match exactly, every pass of the loop gives the same result, and an
     * empty list leaves the flags and visibility unchanged.
     */
    private void enableFieldsSetFlags(final ViewHolder holder)
    {
        for (int i = 0; i < listOfGoalValuesPresent.size(); i++)
        {
            if (listOfGoalValuesPresent.contains("cholesterol"))
            {
                holder.lytTotCholesterol.setVisibility(View.VISIBLE);
                isTotCholesterol = false;
            } else
            {
                holder.lytTotCholesterol.setVisibility(View.GONE);
                isTotCholesterol = true;
            }
            if (listOfGoalValuesPresent.contains("hdl"))
            {
                holder.lytHdl.setVisibility(View.VISIBLE);
                isHdl = false;
            } else
            {
                holder.lytHdl.setVisibility(View.GONE);
                isHdl = true;

            }
            if (listOfGoalValuesPresent.contains("ldl"))
            {
                holder.lytLdl.setVisibility(View.VISIBLE);
                isLdl = false;
            } else
            {
                holder.lytLdl.setVisibility(View.GONE);
                isLdl = true;
            }
            if (listOfGoalValuesPresent.contains("triglycerides"))
            {
                holder.lytTriglycerides.setVisibility(View.VISIBLE);
                isTriglycerides = false;
            } else
            {
                holder.lytTriglycerides.setVisibility(View.GONE);
                isTriglycerides = true;
            }
        }
    }

    /**
     * Holds the views of the cholesterol, dietary and weight forms in one type; each getView case
     * fills only the fields its own layout has, and only the cholesterol view is tagged with its
     * holder.
     */
    private class ViewHolder
    {
        private Button btnNotSure;
        private LinearLayout lytTotCholesterol, lytHdl, lytLdl, lytTriglycerides, lytFruit, lytVegetables, lytDairy, lytGrains, lytProtein;
        private EditText etTotalCholesterol, etHdl, etLdl, etTriglycerides, etGoalFruit, etGoalVegetables, etGoalDairy, etGoalGrains, etGoalProteins;
        EditText etCloseWeight;
    }

    @Override
    public void onClick(View v)
    {
        // Resets every smiley in the clicked button's parent to its unselected image by index,
        // then highlights the clicked one; index i gets stressDrawables[i], so the parent must
        // hold only the five smileys, in order.
        dataFromCloseGoalAdapterListener = (DataFromCloseGoalAdapterListener) context;
        LinearLayout layout = (LinearLayout) v.getParent();
        final int[] stressDrawables = {R.drawable.first_smiley, R.drawable.second_smiley, R.drawable.third_smiley, R.drawable.fourth_smiley, R.drawable.fifth_smiley};
        for (int i = 0; i < layout.getChildCount(); i++)
        {
            // Each child is cast to ImageButton, so the parent may contain nothing else.
            ImageButton ib = (ImageButton) layout.getChildAt(i);
            ib.setBackgroundResource(stressDrawables[i]);
            layout.refreshDrawableState();
        }
        // Stress level is the zero-based smiley index: smiley1 sends 0 and smiley5 sends 4, and
        // every smiley also marks the form valid.
        switch (v.getId())
        {
            case R.id.manage_stress_smiley1:
                ImageButton stressSmiley1 = layout.findViewById(R.id.manage_stress_smiley1);
                stressSmiley1.setBackgroundResource(R.drawable.first_smiley_selected);
                dataFromCloseGoalAdapterListener.isValidateData(true);
                dataFromCloseGoalAdapterListener.setStressLevel(0);
                break;
            case R.id.manage_stress_smiley2:
                ImageButton stressSmiley2 = layout.findViewById(R.id.manage_stress_smiley2);
                stressSmiley2.setBackgroundResource(R.drawable.second_smiley_selected);
                dataFromCloseGoalAdapterListener.isValidateData(true);
                dataFromCloseGoalAdapterListener.setStressLevel(1);
                break;
            case R.id.manage_stress_smiley3:
                ImageButton stressSmiley3 = layout.findViewById(R.id.manage_stress_smiley3);
                stressSmiley3.setBackgroundResource(R.drawable.third_smiley_selected);
                dataFromCloseGoalAdapterListener.isValidateData(true);
                dataFromCloseGoalAdapterListener.setStressLevel(2);
                break;
            case R.id.manage_stress_smiley4:
                ImageButton stressSmiley4 = layout.findViewById(R.id.manage_stress_smiley4);
                stressSmiley4.setBackgroundResource(R.drawable.fourth_smiley_selected);
                dataFromCloseGoalAdapterListener.isValidateData(true);
                dataFromCloseGoalAdapterListener.setStressLevel(3);
                break;
            case R.id.manage_stress_smiley5:
                ImageButton stressSmiley5 = layout.findViewById(R.id.manage_stress_smiley5);
                stressSmiley5.setBackgroundResource(R.drawable.fifth_smiley_selected);
                dataFromCloseGoalAdapterListener.isValidateData(true);
                dataFromCloseGoalAdapterListener.setStressLevel(4);
                break;
            default:
                // Ids other than the five smileys only get logged.
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "view id::" + v.getId());
                break;
        }
    }

    /**
     * Contract the host Context implements: isValid… methods receive per-field completion flags
     * (true for hidden or completed fields), set… methods receive current numbers with -1 for
     * values not entered, and enableCloseGoal is called only from the cholesterol watchers when a
     * box is emptied.
     */
    public interface DataFromCloseGoalAdapterListener
    {
        /**
         * Called only from onClick, always with true, once a stress level is chosen.
         */
        void isValidateData(boolean value);

        /**
         * Gets (-1, null, true) when the tobacco form is built and when "yes" is picked; otherwise
         * the typed quantity, the type name and false.
         */
        void setTobaccoValue(int number, String type, boolean isNotSure);

        void setCholesterolValue(int totCholesterol, int hdl, int ldl, int triglycerides);

        void setBloodPressureValue(int systolic, int diastolic);

        /**
         * isMood and isEnergy are always false in calls from this adapter.
         */
        void setImproveFitnessValue(int vigorousCardio, int moderateCardio, int stretching, int strengthTraining, boolean isMood, boolean isEnergy);

        void setDietaryValue(int fruit, int vegetables, int dairy, int grains, int protein);

        /**
         * Receives 0 to 4, the index of the chosen smiley.
         */
        void setStressLevel(int stressLevel);

        /**
         * Receives -1 with isNotSure true from the "not sure" button, or the typed weight with
         * false.
         */
        void setDecreaseWeightValue(int closeLbs, boolean isNotSure);

        void isValidTobaccoData(boolean value);

        void isValidDietaryData(boolean isFruit, boolean isVegetables, boolean isDairy, boolean isGrains, boolean isProtein);

        void isValidCholesterolData(boolean isTotCholesterol, boolean isHdl, boolean isLdl, boolean isTriglycerides, boolean isNotSure);

        void isValidBloodPressureData(boolean isSystolic, boolean isDiastolic, boolean isNotSure);

        void isValidDecreaseWeightData(boolean value);

        void isValidImproveFitnessData(boolean isVigorous, boolean isModerate, boolean isStretching, boolean isStrengthTraining);

        /**
         * Told whether any of the four cholesterol boxes still holds text after one of them is
         * emptied.
         */
        void enableCloseGoal(boolean isValid);
    }

    /**
     * Returns false for null or empty text and for any type it does not know; otherwise parses the
     * text and checks inclusive bounds, some fixed and some from GetTrackerRangeValues: total
     * cholesterol 0 to 700, so 700 passes and 701 fails; LDL from the tracker minimum to 300;
     * diastolic 20 to 300; fruit, vegetables, dairy and grains 0 to 20; protein 0 to 30; "Maintain
     * Weight" 50 to 750. The type names are compared ignoring case.
     */
    private boolean validateGoalValues(String goalType, String goalValue)
    {
        boolean isValid = false;
        if (goalValue != null && !goalValue.isEmpty())
        {
            int value = Integer.parseInt(goalValue);
            if (goalType.equalsIgnoreCase("Cholesterol"))
                return value >= 0 && value <= 700;
            else if (goalType.equalsIgnoreCase("HDL"))
                return new GetTrackerRangeValues().getMinHdl() <= value && value <= new GetTrackerRangeValues().getMaxHdl();
            else if (goalType.equalsIgnoreCase("LDL"))
                return new GetTrackerRangeValues().getMinLdl() <= value && value <= 300;
            else if (goalType.equalsIgnoreCase("Triglycerides"))
                return new GetTrackerRangeValues().getMinTriglycerides() <= value && value <= new GetTrackerRangeValues().getMaxTriglycerides();
            else if (goalType.equalsIgnoreCase("Systolic"))
                return new GetTrackerRangeValues().getMinSystolicValue() <= value && value <= 300;
            else if (goalType.equalsIgnoreCase("Diastolic"))
                return 20 <= value && value <= 300;
            else if (goalType.equalsIgnoreCase(TOKEN_FRUIT))
                return value >= 0 && value <= 20;
            else if (goalType.equalsIgnoreCase(TOKEN_VEGETABLES))
                return value >= 0 && value <= 20;
            else if (goalType.equalsIgnoreCase(TOKEN_DAIRY))
                return value >= 0 && value <= 20;
            else if (goalType.equalsIgnoreCase(TOKEN_GRAINS))
                return value >= 0 && value <= 20;
            else if (goalType.equalsIgnoreCase(TOKEN_PROTEIN))
                return value >= 0 && value <= 30;
            else if (goalType.equalsIgnoreCase("Decrease Weight"))
                return new GetTrackerRangeValues().getMinWeight() <= value && value <= 750;
            else if (goalType.equalsIgnoreCase("Maintain Weight"))
                return 50 <= value && value <= 750;
        }
        return isValid;
    }
    /**
     * Hides the soft keyboard for the window holding the given view, but only when an input method
     * is active; the tobacco radio handlers call it before changing the form.
     */
    private void minimizeKeyBoard(View v)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
