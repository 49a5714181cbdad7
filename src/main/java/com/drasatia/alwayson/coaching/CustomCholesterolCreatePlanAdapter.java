/*
 * Backs an expandable list where each group row is an action-step title with an on/off switch, and
 * its one child is that step's description. Construction loads the inactive goal found for
 * LABEL_TITLE and fills the static checked array, one entry per header, from earlier selections or
 * else from the leading required steps. Each group bind and each toggle updates checked, rebuilds
 * the selected names in CreateGoal, and pushes a recount message to both view-pager adapters. At
 * most five rows may be on, required rows included, and toggling a required row off is refused.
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

public class CustomCholesterolCreatePlanAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {
    private static final int CHILD_ITEM_RESOURCE = R.layout.item_childview;
    private static final int GROUP_ITEM_RESOURCE = R.layout.item_groupview;

    private final List<String> listHeader;
    private final HashMap<String, String> listDetail;
    private final LayoutInflater vi;
    public Context context;
    ArrayList<String> selectedActionGoals;
    /**
     * Static, so every instance shares it; each construction replaces it with a fresh array sized
     * to listHeader. Index i mirrors the switch of header i.
     */
    public static Boolean[] checked;
    CreateGoal createGoal;
    InActiveGoal inActiveGoal;

    public CustomCholesterolCreatePlanAdapter(Context context, List<String> listHeader,
                                              HashMap<String, String> listDetail) {
        this.listHeader = listHeader;
        this.context = context;
        this.listDetail = listDetail;
        vi = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        checked = new Boolean[listHeader.size()];
        selectedActionGoals = new ArrayList<String>();
        createGoal = new CreateGoal();
        // The required_actions of this inactive goal decide which rows are mandatory and how many
        // rows start checked.
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new
                GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
        // Read action steps that are pre-selected from the previous screen
        readActionsSelectState();

    }


    /**
     * With no earlier selection, the first N rows are turned on, N being the required-action
     * count. For example, 2 required and 5 headers gives true, true, false, false, false.
     * Otherwise a row is on only if its title is in the saved list, matched exactly. Every slot
     * gets a non-null value here, which the unboxing in countSelectedActionGoals relies on.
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
        // Each group's only child is the description mapped to its header, whatever childPosition
        // is.
        final String child = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            convertView = vi.inflate(CHILD_ITEM_RESOURCE, parent, false);
        }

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
        // The listener is cleared before any setChecked below. Otherwise a recycled row's old
        // listener, tied to another position, would fire, changing checked or showing a toast.
        holder.SwitchAction.setOnCheckedChangeListener(null);
        holder.imgGroupIndicator.setVisibility(View.GONE);
        holder.VerticalBar.setVisibility(View.GONE);
        holder.SwitchAction.setFocusable(false);

        // Set all required and selected action steps to checked state
        if (ImproveFitnessGoalActivity.isMandatoryGoalAction) {
            // Setting to checked state if the step is mandatory
            if (isMandatoryActionGoal(groupPosition)) {
                holder.SwitchAction.setChecked(true);
                checked[groupPosition] = true;
            }
            // In mandatory mode the saved selection is rebuilt on every bind, so required rows are
            // recorded even before the user touches a switch.
            addSelectedActionGoals();

        } else {
            // Otherwise a row is turned on when its title equals any saved name, ignoring case;
            // rows already on are never turned off here.
            if (createGoal.getSelectedActionGoalNames() != null && createGoal.getSelectedActionGoalNames().size() > 0) {
                for (int i = 0; i < createGoal.getSelectedActionGoalNames().size(); i++) {
                    if (listHeader.get(groupPosition).equalsIgnoreCase(createGoal.getSelectedActionGoalNames().get(i))) {
                        holder.SwitchAction.setChecked(true);
                        checked[groupPosition] = true;
                    }
                }
            }
        }

        // Reset the checked
        holder.SwitchAction.setChecked(checked[groupPosition]);
        // The count message is refreshed on every group bind, not only on toggles, so it is right
        // as soon as the list first draws.
        updateTheCountTextView();

        // Add selected action steps to a list
        holder.SwitchAction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isMandatoryActionGoal(groupPosition)) {
                if (isChecked) {
                    // The count is taken before this row is marked. With five rows already on, say
                    // 2 required and 3 optional, turning on a sixth counts 5, fails the check, and
                    // the switch is turned back off.
                    int selectedActionCount = countSelectedActionGoals(true);
                    if (selectedActionCount < 5) {
                        checked[groupPosition] = true;
                    } else {
                        // This setChecked(false) fires the listener again with isChecked false,
                        // which only clears checked[groupPosition] once more.
                        holder.SwitchAction.setChecked(false);
                        checked[groupPosition] = false;
                        // If check / selection is above 5/ do not proceed forward
                        new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                                String.format(context.getString(R.string.txt_maximum_action_steps), 5));
                    }
                } else {
                    checked[groupPosition] = false;
                }
            } else {
                // A required row snaps back on and shows a toast instead of being cleared.
                holder.SwitchAction.setChecked(true);
                checked[groupPosition] = true;
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.txt_required_action_step)));
            }
            // Every toggle, accepted or refused, rebuilds the saved selection and the count, so
            // CreateGoal and the message always follow checked.
            addSelectedActionGoals();
            updateTheCountTextView();
        });
        return convertView;
    }

    private void updateTheCountTextView() {
        int requiredOptionalSteps = inActiveGoal.getRequired_actions().size();
        int selectedOptionalSteps = countSelectedActionGoals(true);
        // Remaining is five minus every checked row, required ones included; with 2 required and 1
        // optional on, it is 2.
        int remainingOptionalSteps = 5 - selectedOptionalSteps;
        String msg = prepareSelectActionStepsMsg(remainingOptionalSteps, requiredOptionalSteps);
        // Both adapters receive the same message through their static setters, whichever screen is
        // showing this list.
        ViewPagerImproveCholesterolAdapter.updateSelectActionStepsText(msg);
        ViewPagerImproveDietaryAdapter.updateSelectActionStepsText(msg);
    }

    @Override
    public Object getChild(int position, int childPosition) {
        return listDetail.get(listHeader.get(position));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Exactly one child per group: the description text.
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
        // Ids are the positions themselves, which stay stable as long as listHeader is not
        // reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Check if the step is mandatory or not.
    private boolean isMandatoryActionGoal(int groupPosition) {
        // A row is mandatory only if its index is inside the required list and the required action
        // at that index has the same title, ignoring case. A differing title at that index counts
        // as optional.
        return groupPosition < inActiveGoal.getRequired_actions().size() &&
                inActiveGoal.getRequired_actions().get(groupPosition).getTitle().equalsIgnoreCase(listHeader.get(groupPosition));
    }

    private int countSelectedActionGoals(boolean isChecked) {
        int selectedSteps = 0;
        for (int i = 0; i < checked.length; i++) {
            // Counts the entries equal to isChecked; the unboxing needs every slot non-null, which
            // readActionsSelectState ensures.
            if (checked[i].booleanValue() == isChecked) {
                selectedSteps++;
            }
        }
        return selectedSteps;
    }

    // Add the selected steps into a list.
    private void addSelectedActionGoals() {
        // A fresh list is built each time, in header order, holding only the titles whose checked
        // entry is true.
        selectedActionGoals = new ArrayList<String>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                selectedActionGoals.add("" + listHeader.get(i));
            }
        }
        // CreateGoal keeps the names, and readActionsSelectState and getGroupView read them back
        // through getSelectedActionGoalNames.
        createGoal.setSelectedActionGoalNames(selectedActionGoals);
    }

    // Build the message describing required and remaining optional action steps.
    private String prepareSelectActionStepsMsg(int remainingOptionalSteps, int requiredOptionalSteps) {
        // The plural text is used only above one required step; both 0 and 1 take the singular
        // text.
        String msg = requiredOptionalSteps > 1 ?
                String.format(context.getResources().getString(R.string.select_action_steps_msg_plural), requiredOptionalSteps) :
                String.format(context.getResources().getString(R.string.select_action_steps_msg_singular), requiredOptionalSteps);

        // Remaining 0 gives the maximum-reached text, 1 the singular text, and any other value the
        // plural text.
        msg = msg + " " + (remainingOptionalSteps == 0 ?
                String.format(context.getResources().getString(R.string.optional_steps_max_selected_msg)) : remainingOptionalSteps == 1 ?
                String.format(context.getResources().getString(R.string.select_optional_steps_msg_singular), remainingOptionalSteps) :
                String.format(context.getResources().getString(R.string.select_optional_steps_msg_plural), remainingOptionalSteps));

        return msg;
    }

    /**
     * Holds the views of one row; a new holder is filled on each getGroupView or getChildView
     * call.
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
