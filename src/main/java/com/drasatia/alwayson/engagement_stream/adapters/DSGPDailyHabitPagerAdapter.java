/*
 * Builds one ViewPager page per habit, each showing the trigger and action text, yes/no completion
 * icons, and edit and delete buttons for a viewed date fixed at construction. Tapping yes or no
 * stores the answer on the Habit model and posts a HabitCreatedEvent on the default EventBus. If
 * the habit's tracked date is outside the allowed edit window, an error tooltip appears instead.
 * Delete asks for confirmation, calls the delete service, and drops the habit from the list on a
 * 200 response whose body is "true". Because getItemPosition returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages from the current list.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.events.HabitCreatedEvent;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPHabitCreationFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPDailyCheckInPresenter;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DSGPDailyHabitPagerAdapter extends PagerAdapter {
    // Context object
    private final Context mContext;
    /**
     * Date helper used both to turn the present time into today's date for the future/today checks
     * and to parse each habit's tracked date.
     */
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final FragmentManager fragmentManager;
    private List<Habit> habits;
    /**
     * Captured once at construction, so the edit window is measured from when the adapter was
     * built, not from when a tap happens.
     */
    private final Date currentDate;
    /**
     * True when the viewed date sorts after today's date as produced by getDateInGivenFormat with
     * the yyyy-MM-dd pattern; such pages get greyed, disabled icons.
     */
    private final boolean isFuture;
    /**
     * The edit and delete buttons are visible only when the viewed date equals that same value.
     */
    private final boolean isToday;
    private final boolean isShowActionLayout;
    private final String programGuid;

    /**
     * Shared across pages and overwritten by each instantiateItem call, so showHabitActionLayout
     * and hideHabitActionLayout act on the page inflated most recently.
     */
    private RelativeLayout habitsActionLayout;
    /**
     * Also overwritten per page; the click listeners restore the clicked page's pair before
     * updating, because setHabitCompletedView and the error tooltip read these fields.
     */
    private ImageView imageYes, imageNo;
    private final String TAG = getClass().getSimpleName();

    // Viewpager Constructor
    public DSGPDailyHabitPagerAdapter(Context context, FragmentManager fragmentManager, List<Habit> habits, Date viewedDate, String programGuid, boolean isShowActionLayout) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.habits = habits;
        currentDate = Calendar.getInstance().getTime();
        isFuture = viewedDate.compareTo(alwaysOnDates.getDateInGivenFormat(Calendar.getInstance().getTime(), "yyyy-MM-dd")) > 0;
        isToday = viewedDate.compareTo(alwaysOnDates.getDateInGivenFormat(Calendar.getInstance().getTime(), "yyyy-MM-dd")) == 0;
        this.programGuid = programGuid;
        this.isShowActionLayout = isShowActionLayout;
    }

    /**
     * Replaces the list reference rather than copying it, and rebuilds every page through
     * POSITION_NONE.
     */
    public void refreshList(List<Habit> habitList) {
        habits = habitList;
        notifyDataSetChanged();
    }

    // Returns the number of pages available in adapter
    @Override
    public int getCount() {
        return this.habits.size();
    }

    // Returns a boolean value depending upon whether the
    // generated Object and current view are same or not
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Returns true if view and object are from same object
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflating item_dsgp_habit_view.xml
        View itemView = mLayoutInflater.inflate(R.layout.item_dsgp_habit_view, container, false);
        // Must be assigned before the show/hide call below, which reads this field.
        habitsActionLayout = itemView.findViewById(R.id.layout_selection_yes_or_no_section);
        if (isShowActionLayout) {
            showHabitActionLayout();
        } else {
            hideHabitActionLayout();
        }
        imageYes = itemView.findViewById(R.id.yes_image_view);
        imageNo = itemView.findViewById(R.id.no_image_view);
        // Local copies capture this page's icons; without them, a tap on an earlier page would
        // redraw whichever page was instantiated last.
        final ImageView pageYes = imageYes, pageNo = imageNo;
        imageNo.setOnClickListener(view -> { imageYes = pageYes; imageNo = pageNo; handleHabitUpdate(position, false); });
        imageYes.setOnClickListener(view -> { imageYes = pageYes; imageNo = pageNo; handleHabitUpdate(position, true); });
        TextView txtHabitTrigger = itemView.findViewById(R.id.trigger_text);
        txtHabitTrigger.setText(habits.get(position).getTriggerText());
        TextView txtHabitAction = itemView.findViewById(R.id.action_text);
        txtHabitAction.setText(habits.get(position).getActionText());
        // Delete and edit appear only when the viewed date is today; INVISIBLE keeps their space
        // in the layout.
        itemView.findViewById(R.id.image_delete_habit).setVisibility(isToday ? View.VISIBLE : View.INVISIBLE);
        itemView.findViewById(R.id.image_delete_habit).setOnClickListener(view -> {
            // At least one habit must remain, so with a single habit a delete tap only shows an
            // error toast.
            if (habits.size() > 1) {
                handleDelete(position);
            } else {
                new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.txt_sorry), mContext.getString(R.string.txt_habit_required_error_message));
            }
        });
        itemView.findViewById(R.id.image_edit_habit).setVisibility(isToday ? View.VISIBLE : View.INVISIBLE);
        itemView.findViewById(R.id.image_edit_habit).setOnClickListener(view -> {
            // Copies the presenter's static habit category list into the enrollment singleton
            // before the creation dialog opens.
            ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setHabitCategories(DSGPDailyCheckInPresenter.habitCategoryList);
            DSGPHabitCreationFragment habitCreationFragment = new DSGPHabitCreationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(DSGPUtility.getHABIT_CREATION_SELECTED_HABIT_KEY(), habits.get(position));
            bundle.putInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY(), DSGPDailyCheckInPresenter.ACTOR_PROGRAM_ID);
            bundle.putString(DSGPUtility.getPROGRAM_GUID_KEY(), programGuid);
            // Passes a new ArrayList copy of the habits together with the selected habit and its
            // index, with the enrollment flag set to false.
            bundle.putParcelableArrayList(DSGPUtility.getHABIT_CREATION_AVAILABLE_HABITS_KEY(), new ArrayList<>(habits));
            bundle.putInt(DSGPUtility.getHABIT_CREATION_SELECTED_HABIT_POSITION_KEY(), position);
            bundle.putBoolean(DSGPUtility.getHABIT_CREATION_IS_ENROLLMENT_KEY(), false);
            habitCreationFragment.setArguments(bundle);
            habitCreationFragment.show(fragmentManager, "Habit creation");
        });
        // Pages whose tracked date is outside the edit window show the habit_edit_disable_state
        // view; taps on the icons still reach handleHabitUpdate, which then shows the tooltip.
        if (isHabitTrackDatePast7Days(position)) {
            itemView.findViewById(R.id.habit_edit_disable_state).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.habit_edit_disable_state).setVisibility(View.GONE);
        }
        // Future dates disable both icons. Otherwise, a null completedToday means unanswered and
        // draws both icons in their active colours, while true or false highlights the chosen
        // answer.
        if (isFuture) {
            setHabitDisabledState();
        } else {
            if (habits.get(position).getCompletedToday() == null) {
                setHabitUnselectedView();
            } else {
                setHabitCompletedView(habits.get(position).getCompletedToday());
            }
        }
        // Adding the View
        container.addView(itemView);
        return itemView;
    }

    private void showHabitActionLayout() {
        habitsActionLayout.setVisibility(View.VISIBLE);
    }

    public void hideHabitActionLayout() {
        habitsActionLayout.setVisibility(View.GONE);
    }

    /**
     * Only inside the edit window does a tap change the model: the answer is stored on the Habit
     * instance in the list, the icons are redrawn, and the habit is posted as a HabitCreatedEvent
     * for subscribers. Outside it, an error tooltip is anchored at the tapped icon, and its text
     * switches to the inverse appearance when the popup has a tooltip_text view.
     */
    private void handleHabitUpdate(int habitPosition, boolean completedToday) {
        if (!isHabitTrackDatePast7Days(habitPosition)) {
            this.habits.get(habitPosition).setCompletedToday(completedToday);
            setHabitCompletedView(completedToday);
            EventBus.getDefault().post(new HabitCreatedEvent(this.habits.get(habitPosition)));
        } else {
            LinearLayout linearLayout = TrackerGraphUtility.getPopupLayout(completedToday ? imageYes : imageNo, mContext.getString(R.string.txt_habit_edit_error_message), R.drawable.shape_digital_self_guided_program_tooltip_error);
            TextView txtErrorMessage = linearLayout.findViewById(R.id.tooltip_text);
            if (txtErrorMessage != null) {
                txtErrorMessage.setTextAppearance(R.style.TextAppearance_AppCompat_Inverse);
            }
            TrackerGraphUtility.showPopup(completedToday ? imageYes : imageNo, linearLayout);
        }
    }

    /**
     * Highlights the chosen answer and greys the other; clickability is left as it was.
     */
    private void setHabitCompletedView(boolean completedToday) {
        if (completedToday) {
            imageYes.setImageResource(R.drawable.ic_check_white_with_green_background);
            imageNo.setImageResource(R.drawable.ic_close_grey_disabled);
        } else {
            imageYes.setImageResource(R.drawable.ic_check_grey_disabled);
            imageNo.setImageResource(R.drawable.ic_close_white_with_red_background);
        }
    }

    /**
     * Restores both icons to their clickable, enabled, outlined unanswered look.
     */
    private void setHabitUnselectedView() {
        imageNo.setClickable(true);
        imageNo.setEnabled(true);
        imageYes.setImageResource(R.drawable.ic_check_green_with_green_circle);
        imageNo.setImageResource(R.drawable.ic_close_red_with_red_circle);
        imageYes.setClickable(true);
        imageYes.setEnabled(true);
    }

    /**
     * Greys out and disables both icons so a future date cannot be answered.
     */
    private void setHabitDisabledState() {
        imageNo.setImageResource(R.drawable.ic_close_grey_disabled);
        imageNo.setClickable(false);
        imageNo.setEnabled(false);
        imageYes.setImageResource(R.drawable.ic_check_grey_disabled);
        imageYes.setClickable(false);
        imageYes.setEnabled(false);
    }

    /**
     * Adds HABIT_EDIT_ALLOWED_DAYS to the tracked date, parsed at the start of its day, and
     * returns true when that sum is before currentDate. With an allowance of 7, a habit tracked 8
     * days before construction gives a sum of yesterday's midnight and returns true, while one
     * tracked 6 days before gives tomorrow's midnight and returns false. A null tracked date, or
     * any exception while parsing, returns false, so the habit stays editable.
     */
    private boolean isHabitTrackDatePast7Days(int habitPosition) {
        try {
            if (habits.get(habitPosition).getTrackedDate() != null) {
                Date habitTrackedDate = alwaysOnDates.convertStringToDate(habits.get(habitPosition).getTrackedDate(), "yyyy-MM-dd");
                Calendar calender = Calendar.getInstance();
                calender.setTime(habitTrackedDate);
                calender.add(Calendar.DATE, DSGPUtility.getHABIT_EDIT_ALLOWED_DAYS());
                return calender.getTime().compareTo(currentDate) < 0;
            }
        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while verifying habit tracked date past 7 days");
        }
        return false;
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; only the Yes button triggers the
     * service call.
     */
    private void handleDelete(int habitPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(this.mContext.getResources().getString(R.string.txt_delete_habit_alert_msg));
        builder.setCancelable(false)
                .setNegativeButton(this.mContext.getResources().getString(R.string.cancel),
                        (dialog, id) -> dialog.cancel())
                .setPositiveButton(this.mContext.getResources().getString(R.string.text_yes),
                        (dialog, id) -> deleteHabit(habitPosition));

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void deleteHabit(int habitPosition) {
        // The callback removes by the index captured when the page was built, mutating the list in
        // place, so any other holder of the same list reference sees the removal.
        ServiceController serviceController = new ServiceController(mContext, null, (statusCode, response) -> {
            // Success requires HTTP 200 and a body equal to "true", ignoring case; any other
            // result shows the generic server error message and leaves the list untouched.
            if (statusCode == 200 && response != null && response.equalsIgnoreCase(String.valueOf(true))) {
                habits.remove(habitPosition);
                DSGPDailyHabitPagerAdapter.this.notifyDataSetChanged();
            } else {
                AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
            }
        });
        serviceController.deleteHabit(habits.get(habitPosition).getActorProgramHabitMapID());
    }

    // Destroys item from view
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, which lets a deletion or refreshList shift the remaining habits
        // into place.
        return POSITION_NONE;
    }
}
