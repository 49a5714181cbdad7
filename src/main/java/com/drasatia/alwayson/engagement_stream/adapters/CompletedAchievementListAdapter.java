/*
 * Feeds a list of completed achievements to an AdapterView, one tile per Matrix entry. Each
 * getView call inflates a new tile and looks up its views into shared fields. It then sets the
 * current matrix and fills the tile with the badge image, title, HTML description and a
 * reformatted completion date.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.ArrayList;

public class CompletedAchievementListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Matrix> achievementMatrices;

    /**
     * Per-row views and the current matrix are held in fields. Each getView call overwrites them,
     * so they refer only to the row being built.
     */
    private ImageView badgeIcon;
    private TextView badgeTitle, badgeDescriptionText, badgeCompletedText;
    private Matrix matrix;

    public CompletedAchievementListAdapter(Context context, ArrayList<Matrix> achievementList) {
        this.context = context;
        this.achievementMatrices = achievementList;
    }

    @Override
    public int getCount() {
        return achievementMatrices.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new tile is inflated on every call, without a parent attached.
        view = layoutInflater.inflate(R.layout.incentive_achievement_complete_tile, null);
        // Order matters: the views are found first, then the row's matrix is set, and only then
        // does populateViewForMatrix read both fields.
        initializeMatrixComponent(view);
        this.matrix = achievementMatrices.get(position);
        populateViewForMatrix(parent);
        return view;
    }

    private void initializeMatrixComponent(View view) {
        LinearLayout layoutCompletedTile = view.findViewById(R.id.layout_parent_for_completed_tile);
        badgeIcon = view.findViewById(R.id.achievements_badge_icon);
        badgeTitle = view.findViewById(R.id.badge_title_complete_text);
        badgeDescriptionText = view.findViewById(R.id.text_badge_completed_description);
        badgeCompletedText = view.findViewById(R.id.text_badge_completed_date);
    }

    private void populateViewForMatrix(ViewGroup parent) {


        // The image URL is the base image URL with the badge path appended, and a placeholder
        // badge shows until it loads. Glide ties the request to the parent view.
        Glide.with(parent).load(URLProvider.getBaseImageUrl() + matrix.getBadgeUrl()).placeholder(R.drawable.blue_badge).into(badgeIcon);
        badgeTitle.setText(matrix.getTitle());
        badgeDescriptionText.setText(ESUtility.fromHtml(matrix.getDescription()));
        String completedDate = matrix.getCompletedDate();
        // Converts the completion timestamp from a year-month-day-with-time pattern to
        // month/day/year, then appends it after the completed-on text and a space.
        String formattedDate = new AlwaysOnDates().getDateInFormat(completedDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
        badgeCompletedText.setText(context.getString(R.string.txt_completed_on) + " " + formattedDate);
    }
}
