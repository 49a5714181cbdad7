/*
 * Lists candidate action steps for the LABEL_TITLE goal as expandable groups, each with a switch
 * to select it and one detail child. Selection lives in the static checked array. The constructor
 * seeds it from the names saved in ImproveFitnessGoalValues or, when none are saved, from the
 * goal's required actions, which are expected at the first positions. Each group bind reconciles
 * the switch with that array. Each toggle keeps required steps on and allows at most five
 * selected, then writes the selected names back and refreshes the remaining-count text through
 * ViewPagerImproveFitnessGoalAdapter.
 */
package com.drasatia.alwayson.coaching;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.ImproveFitnessGoalValues;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CustomExpandableListAdapter extends BaseExpandableListAdapter implements android.widget.ExpandableListAdapter {
    /**
     * Static, so it is shared by all instances and replaced by each new adapter; index i holds the
     * selection of listHeader position i.
     */
    public static Boolean[] checked;
    private final List<String> listHeader;
    public Context context;
    private final HashMap<String, String> listDetail;
    private final LayoutInflater vi;
    private final static int GROUP_ITEM_RESOURCE = R.layout.item_groupview;
    private final static int CHILD_ITEM_RESOURCE = R.layout.item_childview;
    ArrayList<String> selectedActionGoals;
    ImproveFitnessGoalValues improveFitnessGoalValues;
    /**
     * The inactive goal whose required actions decide which positions are mandatory and how many
     * are pre-selected.
     */
    InActiveGoal inActiveGoal;

    public CustomExpandableListAdapter(Context context, List<String> listHeader, HashMap<String, String> listDetail) {
        this.listHeader = listHeader;
        this.context = context;
        this.listDetail = listDetail;
        this.vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The array must be sized and inActiveGoal fetched before readActionsSelectState, which
        // fills every slot so later unboxing meets no null.
        checked = new Boolean[listHeader.size()];
        selectedActionGoals = new ArrayList<>();
        improveFitnessGoalValues = new ImproveFitnessGoalValues();
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
        readActionsSelectState();
    }

    // Restores the saved selection, or pre-selects the required actions when nothing is saved
    private void readActionsSelectState() {
        if (improveFitnessGoalValues.getSelectedActionGoalNames() != null && improveFitnessGoalValues.getSelectedActionGoalNames().size() > 0) {
            for (int i = 0; i < listHeader.size(); i++) {
                // Matching here uses contains, which is exact and case-sensitive, unlike the
                // equalsIgnoreCase match in getGroupView.
                checked[i] = improveFitnessGoalValues.getSelectedActionGoalNames().contains(listHeader.get(i));
            }
        } else {
            for (int i = 0; i < listHeader.size(); i++) {
                // With 3 required actions and 6 headers this yields true, true, true, false,
                // false, false.
                checked[i] = i < inActiveGoal.getRequired_actions().size();
            }
        }
    }

    /**
     * Child position is ignored since each group has one child; the result is the detail text
     * mapped to this group's header.
     */
    public String getChild(int groupPosition, int childPosititon) {
        return this.listDetail.get(this.listHeader.get(groupPosition));
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final String s = getChild(groupPosition, childPosition);
        if (view == null) {
            view = vi.inflate(CHILD_ITEM_RESOURCE, viewGroup, false);
        }

        ViewHolder mHolder = new ViewHolder();
        mHolder.text_child = (TextView) view.findViewById(R.id.text_child);
        mHolder.text_child.setText(s);

        return view;
    }

    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    public String getGroup(int groupPosition) {
        return this.listHeader.get(groupPosition);
    }

    public int getGroupCount() {
        return this.listHeader.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = vi.inflate(GROUP_ITEM_RESOURCE, viewGroup, false);
        }

        final ViewHolder mHolder = new ViewHolder();
        mHolder.text_parent = view.findViewById(R.id.textTitle);
        mHolder.SwitchAction = view.findViewById(R.id.actionSwitch);
        mHolder.imageview = view.findViewById(R.id.imgAction);
        mHolder.imgGroupIndicator = view.findViewById(R.id.img_group_indicator);



        mHolder.text_parent.setText(listHeader.get(groupPosition));
        mHolder.VerticalBar =view.findViewById(R.id.idVerticalBar);
        mHolder.imageview.setImageResource(R.drawable.improve_fitness1);
        // Cleared first so the setChecked calls below, on a recycled view, do not fire the
        // listener left from an earlier bind for a different position.
        mHolder.SwitchAction.setOnCheckedChangeListener(null);
        mHolder.imgGroupIndicator.setVisibility(View.GONE);
        mHolder.VerticalBar.setVisibility(View.GONE);

        mHolder.SwitchAction.setFocusable(false);


        // While the activity flag isMandatoryGoalAction is set, binding a mandatory row forces it
        // on, and the selected names are republished on every bind.
        if (ImproveFitnessGoalActivity.isMandatoryGoalAction) {
            if(isMandatoryActionGoal(groupPosition)){
                mHolder.SwitchAction.setChecked(true);
                checked[groupPosition]= true;
            }
            addSelectedActionGoals();
        } else {

            // Otherwise a saved name that matches this header, ignoring case, turns the row on; a
            // non-match leaves checked unchanged rather than clearing it.
            if (improveFitnessGoalValues.getSelectedActionGoalNames() != null
                    && improveFitnessGoalValues.getSelectedActionGoalNames().size() > 0) {
                for (int i = 0; i < improveFitnessGoalValues.getSelectedActionGoalNames().size(); i++) {
                    if (listHeader.get(groupPosition).equalsIgnoreCase(improveFitnessGoalValues.getSelectedActionGoalNames().get(i))) {
                        mHolder.SwitchAction.setChecked(true);
                        checked[groupPosition] = true;
                    }
                }
            }
        }
        // The array decides the final switch state, whatever the branches above set.
        mHolder.SwitchAction.setChecked(checked[groupPosition]);
        updateTheCountTextView();

        mHolder.SwitchAction.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // A required row cannot be turned off; any change is reverted to on and a toast is
            // shown.
            if(!isMandatoryActionGoal(groupPosition)){
            if (isChecked) {
                // The count is taken before this slot is set, so with four already selected the
                // fifth is allowed and a sixth is refused.
                if (countSelectedActionGoals(true) < 5) {
                    checked[groupPosition] = true;
                } else {
                    // Reverting the switch here fires this listener again with isChecked false,
                    // which clears the slot the same way.
                    mHolder.SwitchAction.setChecked(false);
                    checked[groupPosition] = false;
                    new LoginUtility().displayCustomErrorToast(context,
                            context.getString(R.string.txt_hmm),
                            String.format(this.context.getString(R.string.txt_maximum_action_steps), 5));
                }
            } else {
                checked[groupPosition] = false;
            }
            }else{
                mHolder.SwitchAction.setChecked(true);
                checked[groupPosition] = true;
                new LoginUtility().displayCustomErrorToast(context,
                        this.context.getString(R.string.txt_hmm),
                        String.format(this.context.getString(R.string.txt_required_action_step)));
            }
                // Runs after every toggle, so the saved names and the count text follow the array.
                addSelectedActionGoals();
            updateTheCountTextView();
        });


        return view;
    }

    private void updateTheCountTextView() {
        // Example: with two required actions and three selected, remaining is 2 and min is 2, so
        // both sentences use the plural form.
        int requiredActionSteps = inActiveGoal.getRequired_actions().size();
        String msg = prepareSelectActionStepsMsg((5-(countSelectedActionGoals(true))),requiredActionSteps);
        ViewPagerImproveFitnessGoalAdapter.updateSelectActionStepsText(msg);
    }


    /**
     * True only when a required action sits at the same index with a title equal to this header,
     * ignoring case, so required actions must lead listHeader in the same order.
     */
    private boolean isMandatoryActionGoal(int position) {
        return  (position<inActiveGoal.getRequired_actions().size()
                && inActiveGoal.getRequired_actions().get(position).getTitle().equalsIgnoreCase(listHeader.get(position))) ;
    }

    /**
     * Counts slots equal to isSelected; every caller passes true to count current selections.
     */
    private int countSelectedActionGoals(boolean isSelected) {
        int count = 0;
        for (int i = 0; i < checked.length; i++) {
            if (checked[i] ==isSelected)
                count++;
        }
        return count;
    }



    /**
     * Rebuilds the list in header order from checked and stores it on improveFitnessGoalValues,
     * replacing the previous list.
     */
    private void addSelectedActionGoals() {
        selectedActionGoals = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i])
                selectedActionGoals.add("" + listHeader.get(i));
        }
        improveFitnessGoalValues.setSelectedActionGoalNames(selectedActionGoals);
    }

    /**
     * Joins a required-steps sentence with an optional-steps sentence. The first is plural when
     * min_count is above 1 and singular otherwise. The second is the max-selected message at 0
     * remaining, singular at 1 and plural for any other count.
     */
    private String prepareSelectActionStepsMsg(int remaining_count, int min_count) {
        String msg, action_steps, action_steps_remaining;

        if (min_count > 1) {
            action_steps = String.format(context.getResources().getString(R.string.select_action_steps_msg_plural), min_count);
        } else {
            action_steps = String.format(context.getResources().getString(R.string.select_action_steps_msg_singular), min_count);
        }

        if (remaining_count == 0) {
            action_steps_remaining = String.format(context.getResources().getString(R.string.optional_steps_max_selected_msg));
        }
        else {
            if (remaining_count == 1) {
                action_steps_remaining = String.format(context.getResources().getString(R.string.select_optional_steps_msg_singular), remaining_count);
            } else {
                action_steps_remaining = String.format(context.getResources().getString(R.string.select_optional_steps_msg_plural), remaining_count);
            }

        }

        msg = action_steps + " " + action_steps_remaining;

        return msg;
    }

    /**
     * Ids are the positions returned by getGroupId and getChildId.
     */
    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public  class ViewHolder {
        public TextView text_parent;
        public TextView text_child;
        public Switch SwitchAction;
        public ImageView imageview;
        public ImageView imgGroupIndicator;
        public View VerticalBar;
    }

}
