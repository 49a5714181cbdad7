/*
 * Carries a list of challenge categories to receivers; the field holds the caller's list itself,
 * not a copy, so later changes to that list show through the event.
 */
package com.drasatia.alwayson.engagement_stream.events;

import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;

import java.util.ArrayList;

public class ChallengeCategoryUpdateEvent {
    public ArrayList<ChallengeCategory> arrayListChallengeCategories;
    public ChallengeCategoryUpdateEvent(ArrayList<ChallengeCategory> arrayListChallengeCategories) {
        this.arrayListChallengeCategories = arrayListChallengeCategories;
    }
}
