package com.drasatia.alwayson.common;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner adapter whose last item is a hint: getCount() leaves it out of the drop-down list, and
 * setSelection(getCount()) shows it in the closed spinner until the user picks a real item.
 */
public class HintSpinnerAdapter extends ArrayAdapter<String> {

    public HintSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
