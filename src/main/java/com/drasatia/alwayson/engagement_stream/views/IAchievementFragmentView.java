package com.drasatia.alwayson.engagement_stream.views;

import android.widget.TextView;

import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;

import java.util.ArrayList;

/**
 * A single adapter setter serves both blue incents and the incentive tracker, and isBlueIncents
 * tells them apart.
 */
public interface IAchievementFragmentView extends BaseView {
    /**
     * Displays the server error dialog
     */
    void displayServerError();

    /**
     * Method to set the adapter for the recycler view
     *
     * @param matrices      contains list of Matrix objects
     * @param isBlueIncents notify if matrices belong to blue incents or incentive tracker
     */
    void setAdapterForList(ArrayList<Matrix> matrices, boolean isBlueIncents);

    /**
     * Method to set background from selectors for smart phone
     *
     * @param first
     * @param second
     */
    void setBackgroundForButtons(TextView first, TextView second);
}
