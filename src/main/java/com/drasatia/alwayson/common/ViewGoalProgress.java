/*
 * Compound view that shows a goal's title, value and units in one row inflated from a layout.
 * Callers fill it through setTitleAndValue and may shrink it through setTextWidthAndSize.
 */
package com.drasatia.alwayson.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasatia.alwayson.R;

/**
 * Progress graphics for displaying goal based data
 */
public class ViewGoalProgress extends RelativeLayout
{
    private final TextView textViewTitle;
    private final TextView textViewUnits;
    private final TextView textViewValue;

    public ViewGoalProgress(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children children of this RelativeLayout,
        // which is why the findViewById calls below can find them.
        inflater.inflate(R.layout.view_progress_data, this, true);

        textViewTitle = findViewById(R.id.text_view_goal_progress_title);
        textViewValue = findViewById(R.id.text_view_goal_progress_value);
        textViewUnits = findViewById(R.id.text_view_goal_progress_units);
    }

    public ViewGoalProgress(Context context)
    {
        this(context, null);
    }

    /**
     * The value "-1", in any case, is shown as "--"; title and value must be non-null because both
     * are compared with equalsIgnoreCase.
     */
    public void setTitleAndValue(String title, String value, String units)
    {
        textViewTitle.setText(title);
        textViewValue.setText(value.equalsIgnoreCase("-1") ? "--" : value);
        textViewUnits.setText(units);

        // Units turn blue only for the title Maintain Weight in any letter case and go grey for
        // all others, so reused views are reset.
        if (title.equalsIgnoreCase("Maintain Weight"))
        {
            textViewUnits.setTextColor(getResources().getColor(R.color.alwayson_blue));
        }
        else
        {
            textViewUnits.setTextColor(getResources().getColor(R.color.alwayson_grey));
        }
    }

    /**
     * Set the title to a fixed size
     */
    public void setTextWidthAndSize()
    {
        // setWidth takes pixels and setTextSize defaults to scaled points, so the width does not
        // scale with screen density.
        textViewTitle.setWidth(130);
        textViewTitle.setTextSize(12);
        textViewUnits.setTextSize(12);

    }
}
