/*
 * Specializes FilterCategoriesAdapter for challenges by counting how many challenges fall under a
 * category. The count comes from the challenge filter in ChallengesUtility.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;

import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;

import java.util.ArrayList;
import java.util.Collections;

public class ChallengesCategoriesAdapter extends FilterCategoriesAdapter {

    private final ArrayList<Challenge> challengesList;
    public ChallengesCategoriesAdapter(Context context, ArrayList<ChallengeCategory> arrayListCategory, ArrayList<Challenge> objectList) {
        super(context, arrayListCategory,objectList);
        this.challengesList = objectList;
    }
    @Override
    int updateCategoryCount() {
        // Wraps the inherited current category in a one-element list, so the count is the size of
        // the filter result for that single category.
        return ChallengesUtility.getFilteredChallenges(challengesList, new ArrayList<>(Collections.singletonList(category)), true).size();
    }
}
