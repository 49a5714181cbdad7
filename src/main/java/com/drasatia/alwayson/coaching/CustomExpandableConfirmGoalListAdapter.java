/*
 * Displays a header list and a header-to-text map as an expandable list, where each header is one
 * group with exactly one child holding the text mapped to that header. Group rows show the header,
 * one colored icon for the LABEL_TITLE goal, a hidden switch and an arrow that follows the
 * expanded state. Child rows show only the detail text. No listener or selection state is attached
 * to any row.
 */
package com.drasatia.alwayson.coaching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.ImproveFitnessGoalValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomExpandableConfirmGoalListAdapter extends BaseExpandableListAdapter implements android.widget.ExpandableListAdapter {

    private final List<String> listHeader;
    private final HashMap<String, String> listDetail;
    private final LayoutInflater vi;

    private final static int GROUP_ITEM_RESOURCE = R.layout.item_groupview;
    private final static int CHILD_ITEM_RESOURCE = R.layout.item_childview;
    private final AlwaysOnEnums alwaysOnEnums;
    ArrayList<String> selectedActionGoals;

    ImproveFitnessGoalValues improveFitnessGoalValues;


    public CustomExpandableConfirmGoalListAdapter(Context context, List<String> listHeader, HashMap<String, String> listDetail) {
        this.listHeader = listHeader;
        this.listDetail = listDetail;
        this.vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        alwaysOnEnums = new AlwaysOnEnums();
        selectedActionGoals = new ArrayList<>();
        improveFitnessGoalValues = new ImproveFitnessGoalValues();
    }

    /**
     * The child position is ignored because every group has one child, so the result is the map
     * value for this group's header, or null when the map lacks that key.
     */
    public String getChild(int groupPosition, int childPosititon) {
        return this.listDetail.get(this.listHeader.get(groupPosition));
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Reuses the recycled view when given and inflates the child layout only when it is null, then
     * writes the detail text into it.
     */
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final String s = getChild(groupPosition, childPosition);
        if (view == null) {
            view = vi.inflate(CHILD_ITEM_RESOURCE, viewGroup, false);
        }

        // The holder is a local bundle of lookups made afresh on each bind and is not stored on
        // the view.
        ViewHolder mHolder = new ViewHolder();
        mHolder.text_child = (TextView) view.findViewById(R.id.text_child);
        mHolder.text_child.setText(s);

        return view;
    }

    /**
     * Fixed at one so each group expands to show just its detail text.
     */
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    public String getGroup(int groupPosition) {
        return this.listHeader.get(groupPosition);
    }

    public int getGroupCount() {
        return this.listHeader.size();
    }

    /**
     * Ids are the positions themselves, which hasStableIds reports as stable.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = vi.inflate(GROUP_ITEM_RESOURCE, viewGroup, false);
        }

        ViewHolder mHolder = new ViewHolder();
        mHolder.text_parent = (TextView) view.findViewById(R.id.textTitle);
        mHolder.SwitchAction = (Switch) view.findViewById(R.id.actionSwitch);
        mHolder.imageview = (ImageView) view.findViewById(R.id.imgAction);
        mHolder.imageGroupIndicator = (ImageView) view.findViewById(R.id.img_group_indicator);

        mHolder.text_parent.setText(listHeader.get(groupPosition));

        // The icon depends only on the LABEL_TITLE constant, so every group shows the same image.
        mHolder.imageview.setImageResource(alwaysOnEnums.getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
        // The group layout carries a switch, but this adapter hides it and never reads it.
        mHolder.SwitchAction.setVisibility(View.GONE);
        // Shows navigateup when the group is open and navigatedown when it is closed.
        int imageResourceID = isExpanded ? R.drawable.navigateup : R.drawable.navigatedown;
        mHolder.imageGroupIndicator.setImageResource(imageResourceID);

        return view;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ViewHolder {
        public TextView text_parent;
        public TextView text_child;
        public Switch SwitchAction;
        public ImageView imageview;
        public ImageView imageGroupIndicator;
    }

}
