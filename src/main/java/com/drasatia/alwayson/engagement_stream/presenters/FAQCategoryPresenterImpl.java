/*
 * Builds the list of FAQ category titles for the view and sorts it. Some categories always appear.
 * The others appear only when their boolean flag in the encrypted preferences is set, or when a
 * menu item is configured. Call onResume to reach updateView, which calls init on the view before
 * it builds and sends the list, so the view is always set up before setUpFaqCategoryList runs.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.SharedPreferences;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.views.FAQCategoryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FAQCategoryPresenterImpl extends BasePresenter<List<String>, FAQCategoryView>  {

    public FAQCategoryPresenterImpl(FAQCategoryView view) {
        bindView(view);
    }

    public void onResume(){
        updateView();
    }

    @Override
    protected void updateView() {

        getView().init();
        getCategoryList();

    }

    /**
     * The titles are localized strings taken from the view's activity context, so the view must be
     * bound and have a context before this runs.
     */
    void getCategoryList() {

        // A missing key reads as false, so its category stays hidden.
        SharedPreferences preference = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        ArrayList<String> categoryList = new ArrayList<>();

        categoryList.add(getView().getActivityContext().getString(R.string.faq_category_general));
        // The same isJourneyEnabled flag is read again further down and adds a second category, so
        // one flag controls two entries.
        if (preference.getBoolean("isJourneyEnabled", false)) categoryList.add(getView().getActivityContext().getString(R.string.faq_category_explore_section));
        categoryList.add(getView().getActivityContext().getString(R.string.faq_category_notifications));
        if (preference.getBoolean("connectionsEnabled", false))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_connections));
        // Coaching is listed once if either flag is true, even when both are true.
        if (preference.getBoolean("coachingEnabled", false)
                || preference.getBoolean("thirdPartyCoaching", false))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_coaching));
        if (ESUtility.isConfiguredMenuItem(getView().getActivityContext(), "Challenges"))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_challenges));
        if (preference.getBoolean("isJourneyEnabled", false))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_recommendation_and_journeys));
        categoryList.add(getView().getActivityContext().getString(R.string.faq_category_trackers));
        if (preference.getBoolean("nutritionEnabled", false))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_nutrition));
        if (preference.getBoolean("fitnessEnabled", false))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_fitness));
        if (preference.getBoolean("weightEnabled", false))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_scales));
        if (preference.getBoolean("blendedBPEnabled", false))
            categoryList.add(getView().getActivityContext().getString(R.string.faq_category_bp_cuff));

        // The list is sorted by String natural order on the localized text, so the order of the
        // add calls above has no effect on what the view shows.
        Collections.sort(categoryList);

        getView().setUpFaqCategoryList(categoryList);

    }
}
