/*
 * A five-step ViewPager wizard that creates a stress-management goal: an intro page, a
 * stress-level picker, a target-date page, an action-step chooser, and a confirmation page that
 * submits the goal. The pages share state through fields rather than arguments. createGoal
 * collects the stress level, the goal date string and the action-step symbols; inActiveGoal
 * supplies the recommendation text and the available actions; element 0 of the shared tracker list
 * receives the chosen stress level. Each step moves forward by casting the container to ViewPager
 * and calling setCurrentItem. The final click builds a combined create_goal/save_tracker JSON
 * payload, posts it through ServiceController, and on status 200 finishes the hosting Activity
 * with RESULT_OK.
 */
package com.drasatia.alwayson.coaching;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.ActionStepAdapterInterface;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CreateGoal;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewPageManageStressGoalAdapter extends PagerAdapter {
	/**
	 * Tag used for every AlwaysOnLogger call in this adapter.
	 */
	private final String TAG = getClass().getSimpleName();
	/**
	 * Category passed with every analytics event fired from the wizard.
	 */
	private final String GA_TAG = "Manage Stress Goal";
	private final Context context;
	/**
	 * This is the same list object held in AlwaysOnConstants, not a copy, so setting values on
	 * element 0 changes the shared tracker data directly; that element's tracker guid is also the
	 * one used when posting.
	 */
	private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;
	/**
	 * Both collections are final and are passed to the confirm-list adapters as-is;
	 * prepareConfirmPlanListData clears and refills them in place, so the adapters built from them
	 * see the new contents.
	 */
	private final List<String> listConfirmPlanHeader = new ArrayList<>();
	private final HashMap<String, String> listConfirmPlanDetail = new HashMap<>();
	private RelativeLayout layoutManageSetGoal;
	private ImageView imgVeryHappy;
	private ImageView imgHappy, imgNeutral, imgSad, imgVerySad;
	private TextView txtSetTargetDate;
	private RelativeLayout layoutImproveFitnessCreatePlan;
	private ImageView imgCreatePlanArrow, imgRightArrow;
	private TextView textImproveFitnessTargetDays;
	private TextView textImproveFitnessTargetThirty;
	private TextView textImproveFitnessTargetSixty;
	private TextView textImproveFitnessTargetNinety;
	private TextView textImproveFitnessTargetOneTwenty;
	private TextView txtImproveFitnessTargetDate;
	private TextView txtCreatePlan;
	private TextView txtViewPageNoTargetDate;
	/**
	 * Only its length is read. It sets getCount and the denominator of each "N of M" indicator,
	 * which is length - 1 because the intro page is not counted: with five entries, page 2 reads
	 * "2 of 4".
	 */
	private final int[] LISTVIEWS;
	private ExpandableListView expandableListViewConfirmStress;
	private LinearLayout lytListActionSteps;
	private CustomExpandableConfirmGoalListAdapter customConfirmStressExpandableListAdapter;
	/**
	 * Rebuilt from scratch by prepareListData each time page 3 is instantiated; keyed by action
	 * title.
	 */
	private HashMap<String, String> listCreatePlanDetail;
	private List<String> listCreatePlanHeader;
	private final AlwaysOnDates alwaysOnDates;
	/**
	 * Static so other classes can reach the current page 3 through updateSelectActionStepsText. It
	 * is set when page 3 is instantiated and cleared in finishGoalCreation.
	 */
	public static ActionStepAdapterInterface actionStepInterface;
	/**
	 * Accumulates the user's answers across pages; finishGoalCreation sets it to null once the
	 * goal is created.
	 */
	private CreateGoal createGoal;
	/**
	 * Holds the last inflated page. initializeTargetDateComponents reads it, so it must be
	 * assigned before it runs.
	 */
	private View viewPagerItem = null;

	/**
	 * Forwards text to page 3's action-step label. It does nothing when page 3 has not been built
	 * yet or after the goal has been created, because the interface is then null.
	 */
	public static void updateSelectActionStepsText(String strText) {
		if (ViewPageManageStressGoalAdapter.actionStepInterface != null) {
			ViewPageManageStressGoalAdapter.actionStepInterface.updateText(strText);
		}
	}

	/**
	 * Picks the first inactive goal, if any, as the source of recommendation and actions. The
	 * field initializer at the declaration of inActiveGoal runs before this constructor body, so
	 * this assignment is not overwritten. With no inactive goals the field stays null, which
	 * leaves the default description, empty action lists and no picker maximum.
	 */
	public ViewPageManageStressGoalAdapter(Context context, int[] arrLists) {
		this.context = context;
		this.LISTVIEWS = arrLists;
		alwaysOnDates = new AlwaysOnDates();
		createGoal = new CreateGoal();
		if (AlwaysOnConstants.trackerGoalData != null && AlwaysOnConstants.trackerGoalData.getInactive_goals() != null && AlwaysOnConstants.trackerGoalData.getInactive_goals().size() > 0) {
			inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(0);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Reverses the addView done in instantiateItem; the object is the page view itself.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return LISTVIEWS.length;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		// instantiateItem returns the inflated page view as its key, so identity comparison is
		// enough.
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull final ViewGroup container, int position) {
		// Each position inflates its own layout into viewPagerItem; the shared add and return
		// follow the switch.
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		switch (position) {
			case 0:
				// Intro page. Its create-plan button moves to the stress-level page.
				viewPagerItem = inflater.inflate(R.layout.activity_improve_fitness_launch, container, false);
				ImageView imgImproveFitness = viewPagerItem.findViewById(R.id.improve_fitness_icon);
				Button btnCreatePlan = viewPagerItem.findViewById(R.id.create_a_plan_button);
				TextView txtImproveFitnessTitle = viewPagerItem.findViewById(R.id.improve_fitness_title);
				TextView txtImproveFitnessDescription = viewPagerItem.findViewById(R.id.improve_fitness_description);
				imgImproveFitness.setImageDrawable(context.getResources().getDrawable(R.drawable.managing_stress));
				txtImproveFitnessTitle.setText(context.getResources().getString(R.string.coaching_title_manage_stress));
				// Keeps the layout's own description text when there is no inactive goal or it has
				// no recommendation.
				if (inActiveGoal != null && inActiveGoal.getRecommendation() != null) {
					txtImproveFitnessDescription.setText(inActiveGoal.getRecommendation());
				}
				btnCreatePlan.setOnClickListener(view -> {
					((ViewPager) container).setCurrentItem(1);
					GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Creation_Step1");
				});
				break;
			case 1:
				// Stress-level page. It also caches the smiley views in fields, because
				// updateStressLevelSelectedImage reads them later.
				viewPagerItem = inflater.inflate(R.layout.activity_manage_stress_current_status, container, false);
				imgVerySad = viewPagerItem.findViewById(R.id.img_very_sad);
				imgSad = viewPagerItem.findViewById(R.id.img_sad);
				imgNeutral = viewPagerItem.findViewById(R.id.img_neutral);
				imgHappy = viewPagerItem.findViewById(R.id.img_happy);
				imgVeryHappy = viewPagerItem.findViewById(R.id.img_very_happy);
				txtSetTargetDate = viewPagerItem.findViewById(R.id.txt_set_target_date);
				imgRightArrow = viewPagerItem.findViewById(R.id.img_right_arrow);
				TextView textViewPageNumbers = viewPagerItem.findViewById(R.id.txt_page_number);
				textViewPageNumbers.setText(position + " " + context.getResources().getString(R.string.txt_of) + " " + (LISTVIEWS.length - 1));
				layoutManageSetGoal = viewPagerItem.findViewById(R.id.layout_manage_set_goal);
				// Disabled until a level is chosen; updateStressLevelSelectedImage enables it.
				layoutManageSetGoal.setEnabled(false);
				// Restores the highlight when the pager rebuilds this page after the user has
				// already picked a level. Only a non-negative level counts as picked. This path
				// does not rewrite the tracker entry.
				if (createGoal != null && createGoal.getStress_level() >= 0) {
					updateStressLevelSelectedImage(createGoal.getStress_level());
				}
				// The faces map to levels in reverse order: very sad is 5 and very happy is 1.
				imgVerySad.setOnClickListener(v -> {
					updateCurrentStressLevel(5);
				});
				imgSad.setOnClickListener(v -> {
					updateCurrentStressLevel(4);
				});
				imgNeutral.setOnClickListener(v -> {
					updateCurrentStressLevel(3);
				});
				imgHappy.setOnClickListener(v -> {
					updateCurrentStressLevel(2);
				});
				imgVeryHappy.setOnClickListener(v -> {
					updateCurrentStressLevel(1);
				});
				// Repeats the level check so the step cannot advance without a level; otherwise it
				// shows an error toast.
				layoutManageSetGoal.setOnClickListener(view -> {
					if (createGoal != null && createGoal.getStress_level() >= 0) {
						((ViewPager) container).setCurrentItem(2);
						GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Selected_Stress_level");
					} else {
						LoginUtility loginUtility = new LoginUtility();
						loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_goal_please_select_your_stress_level));
					}
				});
				break;
			case 2:
				// Target-date page. viewPagerItem must hold this page before
				// initializeTargetDateComponents reads from it.
				viewPagerItem = inflater.inflate(R.layout.activity_improve_fitness_target_date, container, false);
				// Sets the JVM default locale to the UI locale before any of the date formatting
				// or parsing on this page runs.
				Locale.setDefault(context.getResources().getConfiguration().locale);
				initializeTargetDateComponents();
				// A manual pick replaces any preset, so all four preset labels drop back to white.
				txtImproveFitnessTargetDate.setOnClickListener(view -> {
					displayDatePickerDialog();
					textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
				});
				// Preset: for example, 30 days from today is formatted into the date label, the
				// day count is recomputed from that text, the next step is enabled, and only this
				// preset is highlighted. The 60, 90 and 120 handlers below repeat this with their
				// own offsets.
				textImproveFitnessTargetThirty.setOnClickListener(view -> {
					txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(30), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
					setNoOfTargetDays();
					layoutImproveFitnessCreatePlan.setEnabled(true);
					txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
					imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
					textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.selected_text));
					textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
				});
				textImproveFitnessTargetSixty.setOnClickListener(view -> {
					txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(60), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
					setNoOfTargetDays();
					layoutImproveFitnessCreatePlan.setEnabled(true);
					txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
					imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
					textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.selected_text));
					textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
				});
				textImproveFitnessTargetNinety.setOnClickListener(view -> {
					txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(90), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
					setNoOfTargetDays();
					layoutImproveFitnessCreatePlan.setEnabled(true);
					txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
					imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
					textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.selected_text));
					textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
				});
				textImproveFitnessTargetOneTwenty.setOnClickListener(view -> {
					txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(120), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
					setNoOfTargetDays();
					layoutImproveFitnessCreatePlan.setEnabled(true);
					txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
					imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
					textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.selected_text));
					textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
					textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
				});
				txtViewPageNoTargetDate.setText(position + " " + context.getResources().getString(R.string.txt_of) + " " + (LISTVIEWS.length - 1));
				// Parses the displayed text back into a Date and checks it with
				// isSelectedDateValid. createGoal stores the display string rather than the Date,
				// and getManageStressJsonObject later re-parses it with the same pattern. If
				// parsing throws, the click has no effect.
				layoutImproveFitnessCreatePlan.setOnClickListener(view -> {
					try {
						String strDisplayDate = txtImproveFitnessTargetDate.getText().toString();
						Date selectedDate = alwaysOnDates.convertStringToDate(strDisplayDate, AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
						boolean isSelectedDateValid = alwaysOnDates.isSelectedDateValid(AlwaysOnDates.convertDateToCalendar(selectedDate));
						if (isSelectedDateValid) {
							createGoal.setGoal_date(txtImproveFitnessTargetDate.getText().toString());
							((ViewPager) container).setCurrentItem(3);
							GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Target_Date");
						} else {
							LoginUtility loginUtility = new LoginUtility();
							loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_date_greater_today));
						}
					} catch (Exception ex) {
					}
				});
				break;
			case 3:
				// Action-step page. createPlanPage is captured as final so the interface lambda
				// keeps pointing at this page even after viewPagerItem is reassigned to another
				// page.
				viewPagerItem = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);
				RelativeLayout layoutImproveFitnessConfirmGoal = viewPagerItem.findViewById(R.id.layoutImproveFitnessConfirmGoal);
				TextView textStressGoalPageIndicator = viewPagerItem.findViewById(R.id.create_plan_page_indicator);
				final View createPlanPage = viewPagerItem;
				actionStepInterface = strText -> {
					// Uses the page captured when this lambda was created; the null check covers
					// a layout without the id.
					TextView textActionSteps = createPlanPage.findViewById(R.id.text_select_action_steps);
					if (textActionSteps != null) {
						textActionSteps.setText(strText);
					}
				};
				ExpandableListView expandableListViewCreatePlan = viewPagerItem.findViewById(R.id.expandableListView_goal);
				// prepareListData must run first, because the adapter is built from the header
				// list and map that it creates.
				prepareListData();
				CustomManageStressCreatePlanAdapter customCreatePlanExpandableListAdapter = new CustomManageStressCreatePlanAdapter(context, listCreatePlanHeader, listCreatePlanDetail, 5);
				expandableListViewCreatePlan.setAdapter(customCreatePlanExpandableListAdapter);
				GoalUtility goalUtility = new GoalUtility();
				// Click handling for the list is delegated to GoalUtility.
				goalUtility.handleExpandableListClickListener(expandableListViewCreatePlan);
				textStressGoalPageIndicator.setText(position + " " + context.getResources().getString(R.string.txt_of) + " " + (LISTVIEWS.length - 1));
				// Rebuilds the confirmation data with row refresh before moving to page 4. It
				// writes to expandableListViewConfirmStress and lytListActionSteps, which are
				// assigned when page 4 is instantiated; with ViewPager's default offscreen limit
				// of one, page 4 is built while page 3 is on screen.
				layoutImproveFitnessConfirmGoal.setOnClickListener(view -> {
					prepareConfirmPlanListData(true);
					customConfirmStressExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
					expandableListViewConfirmStress.setAdapter(customConfirmStressExpandableListAdapter);
					((ViewPager) container).setCurrentItem(4);
					GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Steps");
				});
				break;
			case 4:
				try {
					// Confirmation page: shows the target date and the chosen steps, and submits
					// the goal.
					viewPagerItem = inflater.inflate(R.layout.activity_manage_stress_confirm, container, false);
					TextView textConfirmStressTargetDate = viewPagerItem.findViewById(R.id.txt_target_date);
					RelativeLayout layoutFinishStress = viewPagerItem.findViewById(R.id.lyt_finish_stress);
					expandableListViewConfirmStress = viewPagerItem.findViewById(R.id.listView);
					lytListActionSteps = viewPagerItem.findViewById(R.id.listActionSteps);
					TextView textConfirmStressPageIndicator = viewPagerItem.findViewById(R.id.txt_page_number);
					textConfirmStressPageIndicator.setText(position + " " + context.getResources().getString(R.string.txt_of) + " " + (LISTVIEWS.length - 1));
					// Shows the same display string that the date page stored.
					textConfirmStressTargetDate.setText(createGoal.getGoal_date());
					// Passing false fills the lists and action symbols without building row views;
					// the list view is hidden just below in any case.
					prepareConfirmPlanListData(false);
					// The selected steps are shown in lytListActionSteps; the expandable list stays hidden
					expandableListViewConfirmStress.setVisibility(View.GONE);
					customConfirmStressExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
					expandableListViewConfirmStress.setAdapter(customConfirmStressExpandableListAdapter);
					// Accordion behaviour: expanding a group collapses the previously expanded
					// one, and -1 means none has been expanded yet.
					expandableListViewConfirmStress.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
						private int previousItem = -1;

						@Override
						public void onGroupExpand(int groupPosition) {
							if (previousItem != -1 && groupPosition != previousItem) {
								expandableListViewConfirmStress.collapseGroup(previousItem);
							}
							previousItem = groupPosition;
						}
					});
					// Submits only while a network is available; otherwise the click does nothing.
					// A failure inside getManageStressJsonObject arrives here as an
					// IllegalStateException and is logged.
					layoutFinishStress.setOnClickListener(view -> {
						if (new AlwaysOnUtilities().isNetworkAvailable(context)) {
							try {
								JSONObject postJSONObject = getPOSTJSONObject();
								createGoal(postJSONObject);
								GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Created");
							} catch (Exception e) {
								AlwaysOnLogger.INSTANCE.logError(TAG,
										"Exception while submiting goal details");
							}
						}
					});
				} catch (Exception e) {
					AlwaysOnLogger.INSTANCE.logError(TAG,
							"Exception while submiting Stress goal details");
				}
				break;
		}
		// Adds the page chosen by the switch and returns it as the key that isViewFromObject
		// compares against.
		container.addView(viewPagerItem);
		return viewPagerItem;
	}

	/**
	 * Enables the next step, stores the level in createGoal and gives exactly one face its
	 * selected background. For example, level 3 selects only imgNeutral, and the other four faces
	 * revert to their plain drawables.
	 */
	private void updateStressLevelSelectedImage(int stressLevel) {
		layoutManageSetGoal.setEnabled(true);
		txtSetTargetDate.setTextColor(context.getResources().getColor(R.color.White));
		imgRightArrow.setImageResource(R.drawable.arrow_right);
		createGoal.setStress_level(stressLevel);
		imgVeryHappy.setBackgroundResource(stressLevel == 1 ? R.drawable.first_smiley_selected : R.drawable.first_smiley);
		imgHappy.setBackgroundResource(stressLevel == 2 ? R.drawable.second_smiley_selected : R.drawable.second_smiley);
		imgNeutral.setBackgroundResource(stressLevel == 3 ? R.drawable.third_smiley_selected : R.drawable.third_smiley);
		imgSad.setBackgroundResource(stressLevel == 4 ? R.drawable.fourth_smiley_selected : R.drawable.fourth_smiley);
		imgVerySad.setBackgroundResource(stressLevel == 5 ? R.drawable.fifth_smiley_selected : R.drawable.fifth_smiley);
	}

	/**
	 * The user-driven path. On top of the visual update, it writes the level as a string into
	 * tracker entry 0 and marks the entry modified and valid, so it is sent with save_tracker on
	 * submit.
	 */
	private void updateCurrentStressLevel(int stressLevel) {
		updateStressLevelSelectedImage(stressLevel);
		arrayListTrackerPostData.get(0).setValueUpdated(String.valueOf(stressLevel));
		arrayListTrackerPostData.get(0).setValueModified(true);
		arrayListTrackerPostData.get(0).setValueValid(true);
		layoutManageSetGoal.setEnabled(true);
	}

	/**
	 * Binds the date-page views from the current viewPagerItem. It starts with create-plan
	 * disabled, restores a previously stored goal date if one exists (which re-enables it), and
	 * otherwise shows today's date.
	 */
	private void initializeTargetDateComponents() {
		layoutImproveFitnessCreatePlan = viewPagerItem.findViewById(R.id.lyt_create_plan);
		txtViewPageNoTargetDate = viewPagerItem.findViewById(R.id.txtImproveFitnessPageNo);
		txtCreatePlan = viewPagerItem.findViewById(R.id.txt_create_plan);
		imgCreatePlanArrow = viewPagerItem.findViewById(R.id.img_right_arrow_create_plan);
		txtImproveFitnessTargetDate = viewPagerItem.findViewById(R.id.txtImproveFitnessTargetDate);
		textImproveFitnessTargetDays = viewPagerItem.findViewById(R.id.textImproveFitnessTargetDays);
		textImproveFitnessTargetThirty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget30Days);
		textImproveFitnessTargetSixty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget60days);
		textImproveFitnessTargetNinety = viewPagerItem.findViewById(R.id.textImproveFitnessTarget90Days);
		textImproveFitnessTargetOneTwenty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget120Days);
		layoutImproveFitnessCreatePlan.setEnabled(false);
		try {
			if (createGoal.getGoal_date() != null && !createGoal.getGoal_date().isEmpty()) {
				txtImproveFitnessTargetDate.setText(createGoal.getGoal_date());
				layoutImproveFitnessCreatePlan.setEnabled(true);
				txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
				imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
			} else {
				txtImproveFitnessTargetDate.setText(alwaysOnDates.getCurrentDate(context, "MMMM dd, yyyy"));
			}
		} catch (Exception e) {
			AlwaysOnLogger.INSTANCE.logError(TAG,
					"Exception while initializing Stress goal target date");
		}
		// Runs after the label is filled, because the day count is computed by parsing that label.
		setNoOfTargetDays();
	}

	/**
	 * Parses both the label date and today's date with the language-specific pattern and takes the
	 * day difference. Exactly 1 shows the singular word in lower case ("1 day"). Any other value
	 * below 1 except 0 (negative) shows "0 days". Everything else, including 0, shows the raw
	 * count: 45 gives "45 days" and -3 gives "0 days". Parse errors leave the label unchanged.
	 */
	private void setNoOfTargetDays() {
		try {
			String strDate = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
			Date selectedTargetDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), strDate);
			Date presentDate = alwaysOnDates.convertStringToDate(alwaysOnDates.getCurrentDate(), strDate);
			long totalDays = alwaysOnDates.getDaysBetweenTwoDates(selectedTargetDate, presentDate);
			if (totalDays <= 1 && totalDays != 0) {
				if (totalDays == 1) {
					textImproveFitnessTargetDays.setText(totalDays + " " + context.getResources().getString(R.string.day).toLowerCase());
				} else {
					textImproveFitnessTargetDays.setText("0" + " " + context.getString(R.string.txt_days));
				}
			} else {
				textImproveFitnessTargetDays.setText(totalDays + " " + context.getResources().getString(R.string.txt_days));
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Set in the constructor; null when there are no inactive goals.
	 */
	private InActiveGoal inActiveGoal = null;

	/**
	 * Lists required actions first, then optional ones. Headers keep insertion order, and the map
	 * is keyed by title, so duplicate titles appear twice as headers but share one description.
	 */
	private void prepareListData() {
		listCreatePlanHeader = new ArrayList<>();
		listCreatePlanDetail = new HashMap<>();
		if (inActiveGoal != null && inActiveGoal.getRecommendation() != null) {
			for (int i = 0; i < (inActiveGoal.getRequired_actions().size()); i++) {
				listCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(i).getTitle());
				listCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(i).getTitle(), inActiveGoal.getRequired_actions().get(i).getDescription());
			}
			for (int i = 0; i < (inActiveGoal.getOptional_actions().size()); i++) {
				listCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(i).getTitle());
				listCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(i).getTitle(), inActiveGoal.getOptional_actions().get(i).getDescription());
			}
		}
	}

	/**
	 * Appends the optional action at the given index to the confirmation header list and detail
	 * map.
	 */
	private void createOptionalActionGoalList(int optionalIndex) {
		listConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(optionalIndex).getTitle());
		listConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(optionalIndex).getTitle(), inActiveGoal.getOptional_actions().get(optionalIndex).getDescription());
	}

	/**
	 * Appends the required action at the given index to the confirmation header list and detail
	 * map.
	 */
	private void createRecommendedActionGoalList(int requiredIndex) {
		listConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(requiredIndex).getTitle());
		listConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(requiredIndex).getTitle(), inActiveGoal.getRequired_actions().get(requiredIndex).getDescription());
	}

	/**
	 * Matches each selected name case-insensitively against required titles, then against optional
	 * titles. The confirmation list therefore orders required steps first, while actionSymbol
	 * keeps the selection order. For example, selections [Walk, Breathe], with Breathe required
	 * and Walk optional, give headers [Breathe, Walk] but symbols [Walk's, Breathe's]. A name that
	 * matches nothing leaves a null slot. With no selections, both lists stay empty and the action
	 * steps are left as they were.
	 */
	private void prepareConfirmPlanListData(boolean isRefreshRequired) {
		listConfirmPlanHeader.clear();
		listConfirmPlanDetail.clear();
		if (CreateGoal.getSelectedActionGoalNames() != null && CreateGoal.getSelectedActionGoalNames().size() > 0) {
			String[] actionSymbol = new String[CreateGoal.getSelectedActionGoalNames().size()];
			for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {
				for (int j = 0; j < inActiveGoal.getRequired_actions().size(); j++) {
					if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(j).getTitle())) {
						createRecommendedActionGoalList(j);
						actionSymbol[i] = inActiveGoal.getRequired_actions().get(j).getSymbol();
					}
				}
			}
			for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {
				for (int j = 0; j < inActiveGoal.getOptional_actions().size(); j++) {
					if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(j).getTitle())) {
						createOptionalActionGoalList(j);
						actionSymbol[i] = inActiveGoal.getOptional_actions().get(j).getSymbol();
					}
				}
			}
			createGoal.setAction_steps(actionSymbol);
			// Row views are rebuilt only on the refresh path, and only once a confirm adapter
			// already exists.
			if (isRefreshRequired && customConfirmStressExpandableListAdapter != null) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				lytListActionSteps.removeAllViews();
				for (int z = 0; z < listConfirmPlanHeader.size(); z++) {
					// Inflated without a parent, so layout params are set explicitly; setMargins
					// takes pixels.
					View itemView = layoutInflater.inflate(R.layout.item_list_layout, null);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(10, 10, 10, 10);
					itemView.setLayoutParams(layoutParams);
					TextView textTitle = itemView.findViewById(R.id.textTitle);
					LinearLayout lytChild = itemView.findViewById(R.id.lyt_child);
					TextView textChild = itemView.findViewById(R.id.text_child);
					Switch actionSwitch = itemView.findViewById(R.id.actionSwitch);
					ImageView imgAction = itemView.findViewById(R.id.imgAction);
					AlwaysOnEnums alwaysOnEnums = new AlwaysOnEnums();
					// Every row uses the same icon, looked up from LABEL_TITLE.
					imgAction.setImageResource(alwaysOnEnums.getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
					// Rows start collapsed with no switch; onGroupClickListener toggles the
					// detail.
					actionSwitch.setVisibility(View.GONE);
					lytChild.setVisibility(View.GONE);
					textTitle.setText(listConfirmPlanHeader.get(z));
					textChild.setText(listConfirmPlanDetail.get(listConfirmPlanHeader.get(z)));
					lytListActionSteps.addView(itemView);
					// The tag is the row's child index, which onGroupClickListener uses to find
					// the row again.
					itemView.setTag(lytListActionSteps.indexOfChild(itemView));
					itemView.setOnClickListener(onGroupClickListener);
				}
				// Replaces the confirm list adapter with one built over the refilled collections.
				customConfirmStressExpandableListAdapter = null;
				expandableListViewConfirmStress.invalidate();
				customConfirmStressExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
				expandableListViewConfirmStress.setAdapter(customConfirmStressExpandableListAdapter);
			}
		}
	}

	/**
	 * Accordion for the rows in lytListActionSteps. position remembers the last clicked row, and
	 * -1 means none. Clicking a new row collapses the old one and toggles the clicked one. The
	 * detail is taken as the row's second child. For example: click row 0 to open it, then click
	 * row 2, and row 0 closes with a down arrow while row 2 opens with an up arrow; clicking row 2
	 * again closes it.
	 */
	View.OnClickListener onGroupClickListener = new View.OnClickListener() {
		private int position = -1;

		@Override
		public void onClick(View view) {
			if (position != -1) {
				if ((int) view.getTag() != position) {
					if (lytListActionSteps.getChildAt(position) != null) {
						LinearLayout childLayout = (LinearLayout) lytListActionSteps.getChildAt(position);
						ImageView imgGroupIndicator = childLayout.findViewById(R.id.img_group_indicator);
						LinearLayout child = (LinearLayout) childLayout.getChildAt(1);
						child.setVisibility(View.GONE);
						imgGroupIndicator.setImageResource(R.drawable.navigatedown);
						childLayout.clearFocus();
					}
				}
			}
			position = (int) view.getTag();
			LinearLayout childLayout = (LinearLayout) lytListActionSteps.getChildAt(position);
			ImageView imgGroupIndicator = childLayout.findViewById(R.id.img_group_indicator);
			LinearLayout child = (LinearLayout) childLayout.getChildAt(1);
			if (child.getVisibility() == View.VISIBLE) {
				imgGroupIndicator.setImageResource(R.drawable.navigatedown);
				child.setVisibility(View.GONE);
				if (childLayout.hasFocus()) {
					childLayout.clearFocus();
				}
			} else {
				imgGroupIndicator.setImageResource(R.drawable.navigateup);
				child.setVisibility(View.VISIBLE);
				childLayout.requestChildFocus(child, child);
			}
		}
	};

	/**
	 * Opens on the displayed date and bounds the picker from now to getMaxDate(max_target_days)
	 * when an inactive goal exists.
	 */
	private void displayDatePickerDialog() {
		// Seeds the picker from the parsed label, so it opens on the date currently shown.
		try {
			String strDate = txtImproveFitnessTargetDate.getText().toString();
			Date displayedDate = alwaysOnDates.convertStringToDate(strDate, AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
			int year = alwaysOnDates.getYearFromDate(displayedDate);
			int dayOfMonth = alwaysOnDates.getDayOfMonthFromDate(displayedDate);
			int month = alwaysOnDates.getMonthFromDate(displayedDate);
			DatePickerDialog datePickerDialog = new DatePickerDialog(context, (datePickerRecipientTrackEdit, selectedYear, selectedMonth, selectedDayOfMonth) -> {
				// Calendar.getInstance keeps the current time of day; only year, month and day
				// come from the picker. A date rejected by isSelectedDateValid leaves the label
				// unchanged and shows a toast.
				Calendar selectedDate = Calendar.getInstance();
				selectedDate.set(selectedYear, selectedMonth, selectedDayOfMonth);
				try {
					boolean isSelectedDateValid = alwaysOnDates.isSelectedDateValid(selectedDate);
					if (isSelectedDateValid) {
						layoutImproveFitnessCreatePlan.setEnabled(true);
						txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
						imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
						txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(selectedDate.getTime(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
						setNoOfTargetDays();
					} else {
						LoginUtility loginUtility = new LoginUtility();
						loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_select_valid_date));
					}
				} catch (Exception ex) {
					AlwaysOnLogger.INSTANCE.logError(TAG,
							"Exception while validating Stress goal target date");
				}
			}, year, month, dayOfMonth);
			// The earliest selectable moment is one second before now.
			datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime() - 1000);
			if (inActiveGoal != null) {
				// The upper bound is derived from the goal's max_target_days through getMaxDate,
				// again less one second.
				Date maxDate = alwaysOnDates.getMaxDate(inActiveGoal.getMax_target_days());
				datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime() - 1000);
			}
			datePickerDialog.show();
		} catch (ParseException e) {
			AlwaysOnLogger.INSTANCE.logError(TAG,
					"Exception while validating Stress goal target date");
		}
	}

	/**
	 * Builds the create_goal body. goal is an empty object, action_steps holds the symbols from
	 * the last confirmation pass, current carries stress_level, and goal_date is re-parsed from
	 * the display string and reformatted by formatDateIn_yyyy_mm_dd. Any failure is rethrown as
	 * IllegalStateException rather than returning a partial object.
	 */
	private JSONObject getManageStressJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONArray actionStepsArray = new JSONArray();
			HashMap<String, Object> goal = new HashMap<>();
			HashMap<String, Object> current = new HashMap<>();
			current.put("stress_level", createGoal.getStress_level());
			for (String actionStep : createGoal.getAction_steps()) {
				actionStepsArray.put(actionStep);
			}
			JSONObject jsonGoalObject = new JSONObject(goal);
			JSONObject jsonCurrentObject = new JSONObject(current);
			jsonObject = new JSONObject();
			jsonObject.put("goal", jsonGoalObject);
			jsonObject.put("action_steps", actionStepsArray);
			jsonObject.put("type_name", "stress_management_goal");
			jsonObject.put("id", createGoal.getId());
			jsonObject.put("current", jsonCurrentObject);
			Date dateGoalDate = alwaysOnDates.convertStringToDate(createGoal.getGoal_date(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
			String goalDate = alwaysOnDates.formatDateIn_yyyy_mm_dd(dateGoalDate);
			jsonObject.put("goal_date", goalDate);
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
		return jsonObject;
	}

	/**
	 * Wraps the goal body together with the tracker update array built from the shared tracker
	 * list, then logs the full payload. getManageStressJsonObject is called outside the try, so
	 * its exception reaches the caller.
	 */
	private JSONObject getPOSTJSONObject() {
		JSONObject jsonPostObject = new JSONObject();
		JSONObject jsonGoalObject = getManageStressJsonObject();
		try {
			ESTRMTrackerUtility estrmTrackerUtility = new ESTRMTrackerUtility();
			jsonPostObject.put("create_goal", jsonGoalObject);
			jsonPostObject.put("save_tracker", estrmTrackerUtility.getTrackerUpdateJSONArray(arrayListTrackerPostData, 3));
		} catch (Exception ex) {
			AlwaysOnLogger.INSTANCE.logError(TAG,
					"Exception while creating JSON object for goals!");
		}
		AlwaysOnLogger.INSTANCE.logEvent(TAG,
				jsonPostObject.toString());
		return jsonPostObject;
	}

	/**
	 * Shows a progress dialog that the callback dismisses for every status. Status 200 finishes
	 * the wizard and hides the coaching banner; any other status shows a server-error toast. The
	 * goal is posted against tracker entry 0's guid.
	 */
	private void createGoal(JSONObject POSTJSONObject) {
		AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));
		ServiceController createGoalController = new ServiceController(context, POSTJSONObject, (status, jsonResponse) -> {
			AlwaysOnUtilities.dismissProgressDialog(context);
			if (status == 200) {
				finishGoalCreation();
				AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);
			} else {
				LoginUtility loginUtility = new LoginUtility();
				loginUtility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_internal_server_error));
			}
		});
		createGoalController.createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());
	}

	/**
	 * Clears the static selection list and the static interface so a later wizard starts fresh and
	 * stray label updates are ignored. It then flags the mandatory goal action and closes the host
	 * with RESULT_OK; context must be an Activity for these casts.
	 */
	private void finishGoalCreation() {
		LoginUtility loginUtility = new LoginUtility();
		loginUtility.displayCustomSuccessToast(context, context.getString(R.string.txt_great), context.getString(R.string.txt_goal_created_successfully));
		GoalUtility goalUtility = new GoalUtility();
		goalUtility.storeTrackerTypeToDisplayAnimatedRing(context, new AlwaysOnEnums().getTheTrackerTitle("Manage Stress"));
		CreateGoal.setSelectedActionGoalNames(null);
		createGoal = null;
		actionStepInterface = null;
		ImproveFitnessGoalActivity.isMandatoryGoalAction = true;
		((Activity) context).setResult(Activity.RESULT_OK);
		((Activity) context).finish();
	}
}
