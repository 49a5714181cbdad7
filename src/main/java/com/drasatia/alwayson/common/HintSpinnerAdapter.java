package com.drasatia.alwayson.common;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter whose last item is the hint ("Select ..."): the hint is added last and selected
 * with setSelection(getCount()), and it is left out of the list the user picks from.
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
