/*
 * Counts how many programs fall under one filter category, for the category list that
 * FilterCategoriesAdapter shows. The "recommended" category counts the recommended programs; any
 * other category counts the programs that DSGPUtility filters by that single category.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;

import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgramsFilterAdapter extends FilterCategoriesAdapter {
    private final ArrayList<DigitalSelfGuidedProgramModel> programsList;

    public ProgramsFilterAdapter(Context context, ArrayList<ChallengeCategory> arrayListCategory, List<DigitalSelfGuidedProgramModel> objectList) {
        super(context, arrayListCategory, objectList);
        // The list is cast, not copied, so objectList must be an ArrayList or the constructor
        // throws ClassCastException.
        this.programsList = (ArrayList<DigitalSelfGuidedProgramModel>)objectList;
    }

    @Override
    int updateCategoryCount() {
        // Uses the category field inherited from FilterCategoriesAdapter.
        return getFilteredItemsCount(category);
    }

    /**
     * Returns 0 for a null or empty list without touching the category; the name match is exact
     * and case-sensitive, so "Recommended" goes down the filter path.
     */
    private int getFilteredItemsCount(ChallengeCategory category) {
        if (programsList != null && !programsList.isEmpty()) {
            String categoryName = category.getCategory();
            if (categoryName.equals("recommended")) {
                return new DSGPUtility().filterRecommendedProgramList(programsList).size();
            } else {
                return new DSGPUtility().getFilteredPrograms(programsList, new ArrayList<>(Collections.singletonList(category)), true).size();
            }
        } else {
            return 0;
        }
    }
}
