/*
 * Contract for an incentive tab that receives Matrix lists, either as matrices or as adapter data
 * with a flag.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;

import java.util.ArrayList;

public interface IncentiveTabFragmentView extends BaseView {
    void setMatrices(ArrayList<Matrix> matrices);
    void setAdapterForList(ArrayList<Matrix> matrixList, boolean isFor);

}
