/*
 * Page indicator for a ViewPager, with previous and next arrows and "current / total" text.
 * handleScrollIndicator stores the pager and item count and must run before any arrow tap, since
 * the arrow listeners use the stored pager. handleScroll is meant to be called on each page
 * change. The arrows step relative to currentIndex, so a stale index sends them to the wrong page.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;

public class ViewPagerScrollIndicator extends LinearLayout {


    private ImageView imageNextItem;
    private ImageView imagePreviousItem;
    private TextView txtCurrentItemIndex;
    private TextView txtTotalItemSize;
    private ViewPager viewPager;

    /**
     * Starts at -1 and holds no real position until handleScrollIndicator or handleScroll sets it.
     */
    private int currentIndex = -1;
    private int totalItemCount = 0;

    public ViewPagerScrollIndicator(Context context) {
        super(context);
        init(context);
    }

    public ViewPagerScrollIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a parent and no flag, inflate attaches the layout's views to this indicator.
        inflater.inflate(R.layout.item_engagement_stream_scroll_indicator_layout, this);

        imageNextItem = findViewById(R.id.indicator_next_item_image_view);
        imagePreviousItem = findViewById(R.id.indicator_previous_item_image_view);
        txtCurrentItemIndex = findViewById(R.id.indicator_current_index);
        txtTotalItemSize = findViewById(R.id.indicator_total_item_count);

        imageNextItem.setOnClickListener(view -> {
            // The next arrow is disabled on the last page by handleScroll, so this step does not
            // run past the end through the UI.
            viewPager.setCurrentItem(currentIndex + 1);
        });

        imagePreviousItem.setOnClickListener(view -> {
            viewPager.setCurrentItem(currentIndex - 1);
        });

    }

    public void handleScrollIndicator(int index, int itemCount, ViewPager viewPager) {
        this.currentIndex = index;
        this.totalItemCount = itemCount;
        // The leading space separates the total from the preceding text in the layout.
        txtTotalItemSize.setText(" " + totalItemCount);
        this.viewPager = viewPager;
        handleScroll(index);
    }

    public void handleScroll(int index) {
        this.currentIndex = index;
        // Disable previous arrow if current is at first screen
        if (index == 0) {
            // On the first page the previous arrow is greyed and disabled; on any other index it
            // is enabled.
            imagePreviousItem.setImageResource(R.drawable.left_arrow_grey);
            imagePreviousItem.setEnabled(false);
        } else {
            imagePreviousItem.setImageResource(R.drawable.arrow_left_disabled);
            imagePreviousItem.setEnabled(true);
        }

        // Next is enabled only with more than one item and the index before the last. Example:
        // total 3, index 1 → enabled; index 2 → disabled; total 1 → always disabled.
        if (totalItemCount > 1 && index < totalItemCount - 1) {
            imageNextItem.setImageResource(R.drawable.arrow_right_disabled);
            imageNextItem.setEnabled(true);
        } else {
            imageNextItem.setImageResource(R.drawable.right_arrow_grey);
            imageNextItem.setEnabled(false);
        }

        // The index is zero-based, so page 0 is shown as "1 ".
        txtCurrentItemIndex.setText((index + 1) + " ");
    }
}
