/*
 * Shows the questions and answers for one FAQ category, named by the "category" string in the
 * launching intent. onCreate sets the layout and builds the presenter and the biometrics helper,
 * and onResume forwards to the presenter. setUpAdapter depends on category and mContext, which
 * only init assigns, so init must run before it. Questions and answers come from two matching
 * dispatchers that build parallel arrays for the same category. Some categories come straight from
 * string resources; others are put together at runtime from the support phone number, stored
 * preferences, member configuration or biometric capability.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.core.utils.BiometricsUtils;
import com.drasatia.alwayson.engagement_stream.adapters.FaqListAdapter;
import com.drasatia.alwayson.engagement_stream.presenters.FAQDetailPresenter;
import com.drasatia.alwayson.engagement_stream.views.FAQDetailView;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FAQDetailActivity extends TimeoutActivity implements FAQDetailView {
    /**
     * Built in onCreate and rebuilt in onResume if it is ever null, so onResume always has a
     * presenter to forward to.
     */
    FAQDetailPresenter faqDetailPresenter;
    private RecyclerView listQuestionAndAnswers;
    private String category;
    /**
     * Always true: getQuestionsList passes it as is and getAnswersList passes its negation. Each
     * category builder then picks question or answer resources through the same branches, which
     * keeps both lists in the same order.
     */
    private final boolean isQuestion = true;
    /**
     * Null until init runs; getActivityContext and every category comparison read it.
     */
    private Context mContext;
    /**
     * Consulted by the general category to decide whether the fingerprint entries are appended.
     */
    private BiometricsUtils biometricsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_faq_detail_container);
        faqDetailPresenter = new FAQDetailPresenter(this);
        // Created in onCreate so it exists before setUpAdapter can reach getFAQForGeneralCategory.
        biometricsUtils = new BiometricsUtils(this);

    }

    @Override
    public void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        toolbar.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.custom_toolbar_text_view_title)).setText(getString(R.string.help_title_faq));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void init() {
        listQuestionAndAnswers = findViewById(R.id.faq_detail_list);
        // The intent must carry extras with a "category" string. getExtras() is used without a
        // check, and the value is later compared with equals, so it must not be null.
        category = getIntent().getExtras().getString("category");
        // Must be set before setUpAdapter, because the category lookups call mContext.getString.
        mContext = this;
        TextView textCategory = findViewById(R.id.txt_faq_category);
        textCategory.setText(category);
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }

    @Override
    public void setUpAdapter() {
        // Both arrays are built from the same category by mirrored branches, so entry i of the
        // questions lines up with entry i of the answers only while the paired resources keep the
        // same length and order.
        String[] questionArray = getQuestionsList(category);
        for (int i = 0; i < questionArray.length; i++) {
            // A literal text replace rather than String.format, so only the "%1$s" token changes
            // and strings without it pass through untouched. For example, "What is %1$s?" becomes
            // "What is " plus the trademarked app name plus "?".
            questionArray[i] = questionArray[i].replace("%1$s", getString(R.string.app_name_trademark));
        }
        String[] answersArray = getAnswersList(category);
        for (int i = 0; i < answersArray.length; i++) {
            answersArray[i] = answersArray[i].replace("%1$s", getString(R.string.app_name_trademark));
        }
        listQuestionAndAnswers.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        FaqListAdapter faqListAdapter = new FaqListAdapter(mContext, questionArray, answersArray);
        listQuestionAndAnswers.setAdapter(faqListAdapter);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Compares the category with each localized category label in turn and returns the first
     * match. A category that matches none returns an empty array, which gives an empty list.
     */
    private String[] getQuestionsList(String category) {
        if (category.equals(mContext.getString(R.string.faq_category_general))) {
            return getFAQForGeneralCategory(isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_explore_section))) {
            return getResources().getStringArray(R.array.faq_category_engagement_stream_questions);
        }
        if (category.equals(mContext.getString(R.string.faq_category_challenges))) {
            return getResources().getStringArray(R.array.faq_category_challenges_questions);
        }
        if (category.equals(mContext.getString(R.string.faq_category_connections))) {
            return getResources().getStringArray(R.array.faq_category_connections_questions);
        }
        if (category.equals(mContext.getString(R.string.faq_category_coaching))) {
            return getResources().getStringArray(R.array.faq_category_coaching_questions);
        }
        if (category.equals(mContext.getString(R.string.faq_category_trackers))) {
            return getResources().getStringArray(R.array.faq_category_trackers_questions);
        }
        if (category.equals(mContext.getString(R.string.faq_category_recommendation_and_journeys))) {
            return getResources().getStringArray(R.array.faq_category_recommendations_questions);
        }
        if (category.equals(mContext.getString(R.string.faq_category_notifications))) {
            return getResources().getStringArray(R.array.faq_category_notifications_questions);
        }
        if (category.equals(mContext.getString(R.string.faq_category_nutrition))) {
            return getFAQForNutritionCategory(isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_fitness))) {
            return getFAQForFitnessCategory(isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_scales))) {
            return getFaqForScalesCategory(isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_bp_cuff))) {
            return getFAQForBPCuffsCategory(isQuestion);
        }
        return new String[]{};
    }

    /**
     * Must stay branch-for-branch in step with getQuestionsList; a category added to one but not
     * the other would pair answers with the wrong questions.
     */
    private String[] getAnswersList(String category) {
        if (category.equals(mContext.getString(R.string.faq_category_general))) {
            return getFAQForGeneralCategory(!isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_explore_section))) {
            return getResources().getStringArray(R.array.faq_category_engagement_stream_answers);
        }
        if (category.equals(mContext.getString(R.string.faq_category_challenges))) {
            return getResources().getStringArray(R.array.faq_category_challenges_answers);
        }
        if (category.equals(mContext.getString(R.string.faq_category_connections))) {
            return getResources().getStringArray(R.array.faq_category_connections_answers);
        }
        if (category.equals(mContext.getString(R.string.faq_category_coaching))) {
            return getResources().getStringArray(R.array.faq_category_coaching_answers);
        }
        if (category.equals(mContext.getString(R.string.faq_category_trackers))) {
            return getResources().getStringArray(R.array.faq_category_trackers_answers);
        }
        if (category.equals(mContext.getString(R.string.faq_category_recommendation_and_journeys))) {
            return getResources().getStringArray(R.array.faq_category_recommendations_answers);
        }
        if (category.equals(mContext.getString(R.string.faq_category_notifications))) {
            return getResources().getStringArray(R.array.faq_category_notifications_answers);
        }
        if (category.equals(mContext.getString(R.string.faq_category_nutrition))) {
            return getFAQForNutritionCategory(!isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_fitness))) {
            return getFAQForFitnessCategory(!isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_scales))) {
            return getFaqForScalesCategory(!isQuestion);
        }
        if (category.equals(mContext.getString(R.string.faq_category_bp_cuff))) {
            return getFAQForBPCuffsCategory(!isQuestion);
        }
        return new String[]{};
    }

    /**
     * Copies the fixed resource array into a mutable ArrayList, because the list from
     * Arrays.asList cannot grow, then inserts four phone-number entries. Each index counts
     * positions after the earlier inserts. After adding at 6 and 7, the original item 6 sits at 8,
     * so the add at 9 lands right after it. The add at 13 then lands before original item 10. The
     * base array therefore needs at least 10 items, or add throws IndexOutOfBoundsException.
     */
    private String[] getFaqForScalesCategory(boolean isQuestion) {
        AlwaysOnUtilities always = new AlwaysOnUtilities();
        String phoneNumber = always.getGroupSpecificSupportPhoneNumber();
        List<String> scalesFAQ = new ArrayList<>(Arrays.asList(getResources().getStringArray(isQuestion ? R.array.faq_scales_questions : R.array.faq_scales_answers)));
        // The answer template takes the group-specific support number through its format
        // placeholder. The question branches ignore it, but using the same indices for both calls
        // keeps the pairs aligned.
        String iDontSeeRecentAnswer = String.format(getString(R.string.faq_why_i_dont_see_my_recent_value_answer), phoneNumber);
        scalesFAQ.add(6, isQuestion ? getString(R.string.faq_why_i_dont_see_my_recent_value) : iDontSeeRecentAnswer);
        String offLoadAnswer = String.format(getString(R.string.faq_how_to_offload_data_answer), phoneNumber);
        scalesFAQ.add(7, isQuestion ? getString(R.string.faq_how_to_offload_data) : offLoadAnswer);
        String troubleAnswer = String.format(getString(R.string.faq_whom_to_call_if_trouble_with_my_scale_answer), phoneNumber);
        scalesFAQ.add(9, isQuestion ? getString(R.string.faq_whom_to_call_if_trouble_with_my_scale) : troubleAnswer);
        String wrongValueAnswer = String.format(getString(R.string.faq_what_if_the_value_is_wrong_answer), phoneNumber);
        scalesFAQ.add(13, isQuestion ? getString(R.string.faq_what_if_the_value_is_wrong) : wrongValueAnswer);
        return scalesFAQ.toArray(new String[0]);
    }

    /**
     * Same scheme as scales, with indices 7, 8, 10 and 14. After the first two inserts, original
     * item 7 moves to 9, so the third entry follows it. The last entry lands before original item
     * 11, so the base array needs at least 11 items.
     */
    private String[] getFAQForBPCuffsCategory(boolean isQuestion) {
        AlwaysOnUtilities always = new AlwaysOnUtilities();
        String phoneNumber = always.getGroupSpecificSupportPhoneNumber();
        List<String> bpCuffFAQ = new ArrayList<>(Arrays.asList(getResources().getStringArray(isQuestion ? R.array.faq_bp_cuff_questions : R.array.faq_bp_cuff_answers)));
        String iDontSeeRecentAnswer = String.format(getString(R.string.faq_why_i_dont_see_my_recent_bp_value_answer), phoneNumber);
        bpCuffFAQ.add(7, isQuestion ? getString(R.string.faq_why_i_dont_see_my_recent_bp_value) : iDontSeeRecentAnswer);
        String offLoadAnswer = String.format(getString(R.string.faq_how_to_offload_data_bp_answer), phoneNumber);
        bpCuffFAQ.add(8, isQuestion ? getString(R.string.faq_how_to_offload_data_bp) : offLoadAnswer);
        String troubleAnswer = String.format(getString(R.string.faq_whom_to_call_if_trouble_with_my_bp_monitor_answer), phoneNumber);
        bpCuffFAQ.add(10, isQuestion ? getString(R.string.faq_whom_to_call_if_trouble_with_my_bp_monitor) : troubleAnswer);
        String wrongValueAnswer = String.format(getString(R.string.faq_what_if_the_value_is_wrong_bp_answer), phoneNumber);
        bpCuffFAQ.add(14, isQuestion ? getString(R.string.faq_what_if_the_value_is_wrong_bp) : wrongValueAnswer);
        return bpCuffFAQ.toArray(new String[0]);
    }

    /**
     * Inserts a single phone-number entry at position 3, which needs at least three base items.
     */
    private String[] getFAQForNutritionCategory(boolean isQuestion) {
        AlwaysOnUtilities always = new AlwaysOnUtilities();
        String phoneNumber = always.getGroupSpecificSupportPhoneNumber();
        List<String> nutritionFAQ = new ArrayList<>(Arrays.asList(getResources().getStringArray(isQuestion ? R.array.nutrition_faq_questions : R.array.nutrition_faq_answers)));
        String informationAnswer = String.format(getString(R.string.faq_nutrition_answer_why_does_not_the_information), phoneNumber);
        nutritionFAQ.add(3, isQuestion ? getString(R.string.faq_nutrition_question_why_does_not_the_information) : informationAnswer);
        return nutritionFAQ.toArray(new String[0]);
    }

    /**
     * Returns an empty array when "deviceEnabled" is false or missing, so the fitness category
     * then shows nothing at all. Otherwise it starts with the integrate-device entry. It then
     * appends the Google Fit entries if the member configuration enables them, and the entries
     * from the s_health arrays if "fitnessEnabled" is set. Both calls follow this fixed order,
     * which keeps questions and answers aligned.
     */
    private String[] getFAQForFitnessCategory(boolean isQuestion) {
        List<String> fitnessFAQ = new ArrayList<>();
        SharedPreferences pref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        if (pref.getBoolean("deviceEnabled", false)) {
            // The resource's format argument is filled with the trademarked app name.
            fitnessFAQ.add(getResources().getString(!isQuestion ? R.string.integrate_device_answer : R.string.integrate_device_question,
                    getString(R.string.app_name_trademark)));
        }else {
            return fitnessFAQ.toArray(new String[0]);
        }
        if (AlwaysOnConstants.memberConfiguration.isGoogleFitEnabled()) {
            fitnessFAQ.addAll(Arrays.asList(getResources().getStringArray(isQuestion ? R.array.google_fit_faq_questions : R.array.google_fit_faq_answers)));
        }
        if (pref.getBoolean("fitnessEnabled", false)) {
            fitnessFAQ.addAll(Arrays.asList(getResources().getStringArray(isQuestion ? R.array.faq_questions_s_health : R.array.faq_answers_s_health)));
        }
        return fitnessFAQ.toArray(new String[0]);
    }

    /**
     * Starts from the base general array and always appends the change-password entry. The
     * animated-ring entry is appended only when "isJourneyEnabled" is false or missing. The
     * fingerprint entries are appended only when the device reports biometric capability. Every
     * addition goes at the end, in the same order for both calls.
     */
    private String[] getFAQForGeneralCategory(boolean isQuestion) {
        List<String> generalFAQ = new ArrayList<>(Arrays.asList(getResources().getStringArray(isQuestion ? R.array.faq_general_questions : R.array.faq_general_answers)));
        generalFAQ.add(getResources().getString(isQuestion ? R.string.faq_change_password : R.string.faq_change_password_answer));
        SharedPreferences pref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        if (!pref.getBoolean("isJourneyEnabled", false)) {
            generalFAQ.add(getResources().getString(isQuestion ? R.string.faq_animated_ring : R.string.faq_animated_ring_answer));
        }
        if (biometricsUtils.hasBiometricCapability()) {
            generalFAQ.addAll(Arrays.asList(getResources().getStringArray(isQuestion ? R.array.faq_fingerprint_questions : R.array.faq_fingerprint_answer)));
        }
        return generalFAQ.toArray(new String[0]);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a null presenter before forwarding the lifecycle call.
        if (faqDetailPresenter == null) {
            faqDetailPresenter = new FAQDetailPresenter(this);
        }
        faqDetailPresenter.onResume();
    }
}
