/*
 * Builds one tile per achievement matrix. Each tile shows the badge title, description, optional
 * instruction text, a white-variant badge icon on a background in the matrix colour, and one row
 * per displayable action. getView inflates a fresh tile, initializeMatrixComponent stores that
 * tile's child views in fields, and populateViewForMatrix, setActivityIcon and
 * initializeActionList then fill them from the matrix, which is also kept in a field. These fields
 * must be set in that order on every call and always describe the most recently built tile.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Action;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.ArrayList;

public class IncompleteAchievementListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Matrix> achievementMatrices;
    private final String TAG = getClass().getSimpleName();

    /**
     * State of the tile being built: overwritten by every getView call and read by the helper
     * methods that follow it.
     */
    private Matrix matrix;
    private LinearLayout badgeIconContainer;
    private ImageView badgeIcon;
    private LinearLayout dynamicInflationLayout;
    private TextView badgeHeaderOrDescriptionText;
    private TextView badgeInstructionText;
    private TextView badgeTitle;

    public IncompleteAchievementListAdapter(Context context, ArrayList<Matrix> achievementMatrices) {
        this.context = context;
        this.achievementMatrices = achievementMatrices;
    }

    @Override
    public int getCount() {
        return achievementMatrices.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new tile is inflated on every call, so action rows added later always go into an empty
        // container.
        View view = inflater.inflate(R.layout.incentive_achievement_incomplete_tile, null);
        initializeMatrixComponent(view);
        matrix = achievementMatrices.get(position);
        populateViewForMatrix();
        // Action rows are added only after the matrix field and views have been set above.
        initializeActionList(matrix.getActions());
        return view;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private void initializeMatrixComponent(View view) {
        badgeIconContainer = view.findViewById(R.id.layout_badge_details_container);
        badgeIcon = view.findViewById(R.id.achievements_badge_icon);
        dynamicInflationLayout = view.findViewById(R.id.layout_runtime_inflation_for_badge);
        badgeHeaderOrDescriptionText = view.findViewById(R.id.header_or_description_text_for_badge);
        badgeInstructionText = view.findViewById(R.id.instruction_text_for_badge);
        badgeTitle = view.findViewById(R.id.badge_title_text);
        Button actionButton = view.findViewById(R.id.button_badge_matrix_action);
    }

    /**
     * Display the matrix details.
     */
    private void populateViewForMatrix() {
        badgeTitle.setText(ESUtility.formatHtml(matrix.getTitle()));
        badgeHeaderOrDescriptionText.setText(ESUtility.fromHtml(matrix.getDescription()));
        // Instruction text is shown only when the matrix has at least one rule; null or empty
        // rules remove it from the layout.
        if (matrix.getRules() != null && matrix.getRules().size() > 0) {
            badgeInstructionText.setVisibility(View.VISIBLE);
        } else {
            badgeInstructionText.setVisibility(View.GONE);
        }
        setActivityIcon(); // Load the respective icon for the card.
        // The background takes the red, green and blue parts of the matrix colour as Color.rgb
        // values from 0 to 255, fully opaque.
        badgeIconContainer.setBackgroundColor(Color.rgb(matrix.getColor().getRed(),
                matrix.getColor().getGreen(),
                matrix.getColor().getBlue()));
    }

    private void setActivityIcon() {
        // Example: a badge path ending in "run.png" gives a URL ending in "run.png", and inserting
        // "_White" four characters from the end turns it into "run_White.png". This relies on a
        // four-character extension such as ".png".
        String imageUrlPath = URLProvider.getBaseImageUrl() + matrix.getBadgeUrl();
        // Insert the white variant suffix before the file extension
        String newURLPath = new StringBuilder(imageUrlPath).insert(imageUrlPath.length() - 4, "_White").toString();
        AlwaysOnLogger.INSTANCE.logEvent(TAG, newURLPath);
        // Glide shows the default badge drawable while the remote image loads.
        Glide.with(badgeIcon)
                .load(newURLPath)
                .placeholder(R.drawable.incentives_badge)
                .into(badgeIcon);
    }

    /**
     * Iterate through the list of actions.
     *
     * @param actionList list of actions for the matrix
     */
    private void initializeActionList(ArrayList<Action> actionList) {
        // Only actions flagged for display get a row, added in list order.
        for (int z = 0; z < actionList.size(); z++) {
            if (actionList.get(z).isForDisplay()) {
                dynamicInflationLayout.addView(inflateActionListLayout(actionList.get(z)));
            }
        }
    }

    /**
     * Find the respective action view and attach the click listener.
     *
     * @param action current activity action
     * @return the view for the action
     */
    private View inflateActionListLayout(Action action) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.action_list_layout_for_activities, null);
        TextView actionListText = view.findViewById(R.id.action_list_text_section);
        Button actionButton = view.findViewById(R.id.action_list_button_section);
        // A tap passes the action, the context and an empty string to
        // ESUtility.getIntentForAction, which decides what happens.
        actionButton.setOnClickListener(clickedView -> ESUtility.getIntentForAction(action, context, ""));
        actionListText.setText(action.getTitle());

        // A completed action gets only the tick image made visible; only an incomplete one gets
        // the button shown, labelled with the action's button text.
        if (action.isCompleted()) {
            ImageView tickBox = view.findViewById(R.id.image_view_selected_for_action_list);
            tickBox.setVisibility(View.VISIBLE);
        } else {
            actionButton.setText(action.getButtonText());
            actionButton.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
