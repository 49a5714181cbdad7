/*
 * Draws one incentive history row: a day and month label beside a vertical list of award sub-rows.
 * setListView builds that list from scratch on every bind, inflating one sub-row per record. It
 * chooses the unit by incentive type, hides the amount for zero awards, hides the divider after
 * the last sub-row, and loads each badge image with Glide.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.IncentiveHistoryRecord;

import java.util.ArrayList;

public class IncentiveViewHolder extends RecyclerView.ViewHolder {
    private final TextView date;
    private final TextView month;
    private final LinearLayout listViewForRow;
    private final Context mContext;

    public IncentiveViewHolder(final View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        date = itemView.findViewById(R.id.incentive_history_row_date_view);
        month = itemView.findViewById(R.id.incentive_history_row_month_view);
        listViewForRow = itemView.findViewById(R.id.incentive_history_list_view);
    }

    public void setDate(String dateText) {
        date.setText(dateText);
    }

    public void setMonth(String monthText) {
        month.setText(monthText);
    }


    public void setListView(ArrayList<IncentiveHistoryRecord> historyRowArray) {
        // The holder is recycled, so sub-rows from the previous binding must be cleared or they
        // would pile up.
        listViewForRow.removeAllViews();
        // Counts the sub-rows made so far, so the last one can drop its divider.
        int counterForRowSeparator = 0;
        for (IncentiveHistoryRecord historyObj : historyRowArray) {
            counterForRowSeparator++;
            LayoutInflater rowLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View detailRow = rowLayoutInflater.inflate(R.layout.incentive_history_row_item, null);

            TextView points = detailRow.findViewById(R.id.incentive_history_points_value);
            TextView pointUnit = detailRow.findViewById(R.id.incentive_history_points_unit);
            TextView dollarUnit = detailRow.findViewById(R.id.incentive_history_dollar_unit);
            TextView title = detailRow.findViewById(R.id.incentive_history_incentive_title);
            ImageView badgeImage = detailRow.findViewById(R.id.incentive_history_badge_img);
            View rowSeparator = detailRow.findViewById(R.id.incentive_row_view_divider);

            int pointsValue = historyObj.getPointsAwarded();
            String imageURL = historyObj.getBadgeIcon();
            title.setText(ESUtility.fromHtml(historyObj.getActionCategoryInternalName()));
            // A zero award hides the amount, both units and the divider. A nonzero award shows the
            // amount with the unit its type selects.
            if (pointsValue != 0) {
                switch (historyObj.getIncentiveTypeId()) {
                    // Type 1 shows the symbol as a points unit after the amount.
                    case 1: {
                        pointUnit.setVisibility(View.VISIBLE);
                        dollarUnit.setVisibility(View.GONE);
                        break;
                    }
                    // Type 2 shows the symbol as a dollar unit. A negative amount moves its sign
                    // into the symbol and is written back to the record as a positive number. For
                    // example, -5 with symbol "$" is shown as 5 with unit "-$". Because the record
                    // itself is changed, a later rebind sees 5 and does not add the sign again.
                    case 2: {
                        pointUnit.setVisibility(View.GONE);
                        dollarUnit.setVisibility(View.VISIBLE);
                        if (pointsValue < 0) {
                            historyObj.setIncentiveSymbol("-".concat(historyObj.getIncentiveSymbol()));
                            historyObj.setPointsAwarded(Math.abs(pointsValue));
                        }
                        break;
                    }
                    // Other types show the amount with no unit.
                    default: {
                        pointUnit.setVisibility(View.GONE);
                        dollarUnit.setVisibility(View.GONE);
                        break;
                    }
                }
                points.setVisibility(View.VISIBLE);
                points.setText(String.valueOf(historyObj.getPointsAwarded()));
                // Both unit views get the symbol; visibility alone decides which one shows.
                pointUnit.setText(historyObj.getIncentiveSymbol());
                dollarUnit.setText(historyObj.getIncentiveSymbol());
                // The divider is hidden only when this is the last record. For example, with 3
                // records the counter reaches 3 on the third, and only that one loses its divider.
                rowSeparator.setVisibility((counterForRowSeparator == historyRowArray.size()) ? View.GONE : View.VISIBLE);
            } else {
                points.setVisibility(View.GONE);
                pointUnit.setVisibility(View.GONE);
                dollarUnit.setVisibility(View.GONE);
                rowSeparator.setVisibility(View.GONE);
            }
            // Empty or missing badge URLs hide the image. Otherwise Glide shows blue_badge until
            // the image loads.
            if (imageURL != null && !imageURL.isEmpty()) {
                badgeImage.setVisibility(View.VISIBLE);
                Glide.with(itemView).load(imageURL).placeholder(R.drawable.blue_badge).into(badgeImage);
            } else {
                badgeImage.setVisibility(View.GONE);
            }
            listViewForRow.addView(detailRow);

        }
    }
}
