/*
 * Drives an expandable list where each group row is an action step with an on/off switch and its
 * one child is the step's detail text. A static checked array, one entry per header, holds the
 * switch states. It is seeded from the saved selection or from the number of required actions,
 * updated by each switch's listener, and copied as a name list into CreateGoal after every change.
 * Each row bind and each toggle counts the checked steps against max and pushes a message through
 * ViewPageManageStressGoalAdapter.updateSelectActionStepsText. Construction needs
 * AlwaysOnConstants.trackerGoalData and LABEL_TITLE already set, since the required actions come
 * from the inactive goal they pick.
 */
package com.drasatia.alwayson.coaching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.CreateGoal;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of action steps with one detail child per step, for the Manage Stress, Quit
 * Tobacco, Decrease Weight and Maintain wizards: required steps stay on, at most max steps are
 * selected, and the count text goes to ViewPageManageStressGoalAdapter.
 */
public class CustomManageStressCreatePlanAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {
    private static final int CHILD_ITEM_RESOURCE = R.layout.item_childview;
    private static final int GROUP_ITEM_RESOURCE = R.layout.item_groupview;

    private final List<String> listHeader;
    /**
     * Detail text keyed by step header; getChild looks it up by the group's header, so a header
     * with no entry here gives a null child text.
     */
    private final HashMap<String, String> listDetail;
    private final LayoutInflater vi;
    public Context context;
    ArrayList<String> selectedActionGoals;
    /**
     * One entry per header, indexed by group position; being static, a newly constructed adapter
     * replaces the array that any earlier instance also reads and writes. readActionsSelectState
     * sets every entry, so none is null afterwards.
     */
    public static Boolean[] checked;
    CreateGoal createGoal;
    /**
     * The inactive goal picked by LABEL_TITLE; its required actions decide which leading rows are
     * mandatory and the required count shown in the message.
     */
    InActiveGoal inActiveGoal;
    /**
     * Cap on checked steps, counted with the required ones included.
     */
    private final int max;

    public CustomManageStressCreatePlanAdapter(Context context, List<String> listHeader,
                                               HashMap<String, String> listDetail, int max) {
        this.max = max;
        this.listHeader = listHeader;
        this.context = context;
        this.listDetail = listDetail;
        vi = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        checked = new Boolean[listHeader.size()];
        selectedActionGoals = new ArrayList<String>();
        createGoal = new CreateGoal();
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new
                GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
        readActionsSelectState();

    }


    /**
     * With no saved names, the first N rows are checked, N being the number of required actions; 5
     * headers and 2 required give [true, true, false, false, false]. Otherwise a row is checked
     * only when its header is exactly in the saved list.
     */
    private void readActionsSelectState() {
        ArrayList<String> selectedActionGoalNames = createGoal.getSelectedActionGoalNames();
        if ((selectedActionGoalNames == null || selectedActionGoalNames.size() <= 0)) {
            for (int i = 0; i < listHeader.size(); i++) {
                checked[i] = i < inActiveGoal.getRequired_actions().size();
            }
        } else {
            for (int i = 0; i < listHeader.size(); i++) {
                checked[i] = createGoal.getSelectedActionGoalNames().contains(listHeader.get(i));
            }
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // getChild ignores childPosition, as each group has exactly one child.
        final String child = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            convertView = vi.inflate(CHILD_ITEM_RESOURCE, parent, false);
        }

        // The holder is filled on each bind and not stored on the view, so the view lookups run
        // every time.
        ViewHolder holder = new ViewHolder();

        holder.text_child = (TextView) convertView.findViewById(R.id.text_child);
        holder.text_child.setText(child);
        return convertView;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = vi.inflate(R.layout.item_groupview, parent, false);
        }

        ViewHolder holder = new ViewHolder();
        holder.text_parent = (TextView) convertView.findViewById(R.id.textTitle);
        holder.SwitchAction = (Switch) convertView.findViewById(R.id.actionSwitch);
        holder.imageview = (ImageView) convertView.findViewById(R.id.imgAction);
        holder.imgGroupIndicator = (ImageView) convertView.findViewById(R.id.img_group_indicator);
        holder.text_parent.setText(listHeader.get(groupPosition));
        holder.VerticalBar = convertView.findViewById(R.id.idVerticalBar);
        holder.imageview.setImageResource(new AlwaysOnEnums().getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
        // Cleared before any setChecked below, so that setting a recycled switch's state does not
        // fire the listener left from the row it showed before.
        holder.SwitchAction.setOnCheckedChangeListener(null);
        holder.imgGroupIndicator.setVisibility(View.GONE);
        holder.VerticalBar.setVisibility(View.GONE);
        holder.SwitchAction.setFocusable(false);
        // In mandatory mode, required rows are forced on and the selected-name list is rebuilt at
        // once, so CreateGoal holds them even before any toggle.
        if (ImproveFitnessGoalActivity.isMandatoryGoalAction) {
            if (isMandatoryActionGoal(groupPosition)) {
                holder.SwitchAction.setChecked(true);
                checked[groupPosition] = true;
            }
            addSelectedActionGoals();

        } else {
            // Otherwise a saved name matching this header, ignoring case, turns the row on; this
            // branch never turns one off.
            if (createGoal.getSelectedActionGoalNames() != null && createGoal.getSelectedActionGoalNames().size() > 0) {
                for (int i = 0; i < createGoal.getSelectedActionGoalNames().size(); i++) {
                    if (listHeader.get(groupPosition).equalsIgnoreCase(createGoal.getSelectedActionGoalNames().get(i))) {
                        holder.SwitchAction.setChecked(true);
                        checked[groupPosition] = true;
                    }
                }
            }
        }
        // The switch finally shows checked[groupPosition], whichever branch ran above.
        holder.SwitchAction.setChecked(checked[groupPosition]);
        updateTheCountTextView();
        holder.SwitchAction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isMandatoryActionGoal(groupPosition)) {
                if (isChecked) {
                    // The count includes required rows but not this one, whose entry is still
                    // false; with max 3 and three rows already on, 3 < 3 fails and the switch is
                    // turned back off.
                    int selectedActionCount = countSelectedActionGoals(true);
                    if (selectedActionCount < max) {
                        checked[groupPosition] = true;
                    } else {
                        // This setChecked(false) re-enters the listener with isChecked false,
                        // which runs the unchecked branch and both updates before this call
                        // returns.
                        holder.SwitchAction.setChecked(false);
                        checked[groupPosition] = false;
                        new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                                String.format(context.getString(R.string.txt_maximum_action_steps), max));
                    }
                } else {
                    checked[groupPosition] = false;
                }
            } else {
                // A required row cannot be turned off: the switch is set back on and a toast gives
                // the reason.
                holder.SwitchAction.setChecked(true);
                checked[groupPosition] = true;
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.txt_required_action_step)));
            }
            // After any toggle the saved names and the count message are rebuilt from checked.
            addSelectedActionGoals();
            updateTheCountTextView();
        });
        return convertView;
    }

    public void updateTheCountTextView() {
        int requiredOptionalSteps = inActiveGoal.getRequired_actions().size();
        int selectedOptionalSteps = countSelectedActionGoals(true);
        // Remaining is max minus all checked rows; max 4 with 3 checked leaves 1.
        int remainingOptionalSteps = max - selectedOptionalSteps;
        String msg = prepareSelectActionStepsMsg(remainingOptionalSteps, requiredOptionalSteps);
        ViewPageManageStressGoalAdapter.updateSelectActionStepsText(msg);
    }

    @Override
    public Object getChild(int position, int childPosition) {
        return listDetail.get(listHeader.get(position));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions; with one child per group the child id is always 0.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return listHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    private boolean isMandatoryActionGoal(int groupPosition) {
        // A row is mandatory only when a required action sits at the same index and its title
        // equals the header ignoring case, so required steps must lead listHeader in the same
        // order.
        return groupPosition < inActiveGoal.getRequired_actions().size() &&
                inActiveGoal.getRequired_actions().get(groupPosition).getTitle().equalsIgnoreCase(listHeader.get(groupPosition));
    }

    private int countSelectedActionGoals(boolean isChecked) {
        int selectedSteps = 0;
        for (int i = 0; i < checked.length; i++) {
            // booleanValue() relies on every entry having been set in readActionsSelectState.
            if (checked[i].booleanValue() == isChecked) {
                selectedSteps++;
            }
        }
        return selectedSteps;
    }
    private void addSelectedActionGoals() {
        // A new list is built in header order on each call and handed to CreateGoal, replacing the
        // previous one.
        selectedActionGoals = new ArrayList<String>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                selectedActionGoals.add("" + listHeader.get(i));
            }
        }
        createGoal.setSelectedActionGoalNames(selectedActionGoals);
    }
    private String prepareSelectActionStepsMsg(int remainingOptionalSteps, int requiredOptionalSteps) {
        // Plural wording only when more than one step is required; 0 or 1 uses the singular
        // string.
        String msg = requiredOptionalSteps > 1 ?
                String.format(context.getResources().getString(R.string.select_action_steps_msg_plural), requiredOptionalSteps) :
                String.format(context.getResources().getString(R.string.select_action_steps_msg_singular), requiredOptionalSteps);
        // Remaining 0 gives the max-reached text, 1 the singular and any other value, a negative
        // one included, the plural; required 2 with remaining 1 yields the plural required text
        // and the singular optional text joined by a space.
        msg = msg + " " + (remainingOptionalSteps == 0 ?
                String.format(context.getResources().getString(R.string.optional_steps_max_selected_msg)) : remainingOptionalSteps == 1 ?
                String.format(context.getResources().getString(R.string.select_optional_steps_msg_singular), remainingOptionalSteps) :
                String.format(context.getResources().getString(R.string.select_optional_steps_msg_plural), remainingOptionalSteps));

        return msg;
    }

    /**
     * Plain holder of one row's views, filled anew in each bind.
     */
    public class ViewHolder {
        public TextView text_child;
        public TextView text_parent;
        public Switch SwitchAction;
        public ImageView imageview;
        public ImageView imgGroupIndicator;
        public View VerticalBar;
    }
}
