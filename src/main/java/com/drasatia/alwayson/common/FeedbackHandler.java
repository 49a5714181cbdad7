/*
 * Runs the in-app feedback flow: an optional "ask for feedback" prompt, a star-rating dialog with
 * a category spinner and a comment box, a thank-you view, and for high ratings a one-time
 * store-rating prompt. openFeedbackHandler fetches categories from the server and then calls
 * showRatingDialogForFeedback, which falls back to a built-in list when none arrived. Submit,
 * dismiss and "no thanks" each build a JSON payload in prepareJSONObject and send it through
 * postFeedback. All methods share one dialog and its views, so setUpDialogFeedback must run before
 * any view field is used.
 */
package com.drasatia.alwayson.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.Category;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackHandler {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * These view fields stay null until setUpDialogFeedback has run; the public show methods call
     * it first, or reuse the dialog if one already exists.
     */
    private TextView btnSubmit, btnDismiss, btnNoThanks, btnSure;
    public EditText editTextSuggestion;
    private TextView textViewEditTextCount, btnClose;
    private Spinner spinnerSelectCategory;
    private RatingBar ratingBar;
    private RelativeLayout relativeLayoutForFeedback;
    private RelativeLayout relativeLayoutForAcceptance;
    private RelativeLayout relativeLayoutAskForFeedback;
    private Dialog dialogFeedback;
    /**
     * Used only by the character counter; the counter turns red at this length.
     */
    private final int COMMENT_BOX_MAX_LENGTH = 1000;
    private final Context context;
    /**
     * Holds either the server's categories or the four built-in ones with ids 1 to 4; null means
     * neither has been loaded yet.
     */
    private List<Category> categoryList = null;

    public FeedbackHandler(Context context){
        this.context = context;
    }

    /**
     * Builds a new dialog and binds every view, so repeated calls replace the previous dialog and
     * its listeners.
     */
    private void setUpDialogFeedback() {
        dialogFeedback = new Dialog(context);
        dialogFeedback.setContentView(R.layout.activity_app_feedback);
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // its own buttons or the timer.
        dialogFeedback.setCancelable(false);
        relativeLayoutForFeedback = dialogFeedback.findViewById(R.id.layout_rating_feedback);
        btnDismiss = dialogFeedback.findViewById(R.id.text_feedback_dismiss);
        btnSubmit = dialogFeedback.findViewById(R.id.text_feedback_accept);
        textViewEditTextCount = dialogFeedback.findViewById(R.id.textView_char_count);
        editTextSuggestion = dialogFeedback.findViewById(R.id.editText_suggestion);
        editTextSuggestion.setHint(context.getString(R.string.feedback_hint));
        editTextSuggestion.setOnClickListener(view -> {
            // Clears the hint on tap so it does not stay over the text field while the user types.
            editTextSuggestion.setHint("");
            editTextSuggestion.setCursorVisible(true);
        });
        editTextSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //not needed
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the running count, e.g. 37 characters gives "37/1000"; at 1000 or more the
                // text turns red, otherwise grey.
                textViewEditTextCount.setText(s.length()+"/"+COMMENT_BOX_MAX_LENGTH);
                if (s.length() >= COMMENT_BOX_MAX_LENGTH) {
                    textViewEditTextCount.setTextColor(Color.RED);
                } else {
                    textViewEditTextCount.setTextColor(context.getResources().getColor(R.color.alwayson_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //not needed
            }
        });
        spinnerSelectCategory = dialogFeedback.findViewById(R.id.spinner_select_category);
        // Must run after spinnerSelectCategory is bound above, because it sets that spinner's
        // adapter.
        setUpValuesForSpinner();
        ratingBar = dialogFeedback.findViewById(R.id.ratingBar_feedback);
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Layer 2 of a rating bar's layered drawable is the filled-star layer, so only the
        // selected stars are tinted orange.
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.graph_orange), PorterDuff.Mode.SRC_ATOP);
        relativeLayoutForAcceptance = dialogFeedback.findViewById(R.id.layout_thanks_feedback);
        btnClose = dialogFeedback.findViewById(R.id.text_feedback_close);
        relativeLayoutAskForFeedback = dialogFeedback.findViewById(R.id.layout_request_feedback);
        btnSure = dialogFeedback.findViewById(R.id.text_feedback_sure);
        btnNoThanks = dialogFeedback.findViewById(R.id.text_feedback_no_thanks);
    }

    /**
     * With a server list, only the names are added. Otherwise the four built-in names get ids 1 to
     * 4 in order, so general feedback is id 4.
     */
    private void setUpValuesForSpinner() {
        final HintSpinnerAdapter adapter = new HintSpinnerAdapter(context, android.R.layout.simple_list_item_1);
        if (categoryList != null) {
            for (int i = 0; i < categoryList.size(); i++) {
                adapter.add(categoryList.get(i).getCategory_name());
            }
        }else {
            List<Category> categories = new ArrayList<>();
            List<String> categoryNames = new ArrayList<>(Arrays.asList(
                    context.getString(R.string.feedback_categories_usability),
                    context.getString(R.string.feedback_categories_feature_request),
                    context.getString(R.string.feedback_categories_my_connected_device),
                    context.getString(R.string.feedback_categories_general_feedback)));

            for (int i = 0; i < categoryNames.size(); i++) {
                Category category = new Category();
                category.setId(i + 1);
                category.setCategory_name(categoryNames.get(i));
                categories.add(category);
            }

            categoryList = categories;
            adapter.addAll(categoryNames);
        }
        // The "select category" hint is added after all categories, at position
        // categoryList.size(). prepareJSONObject uses that position to spot an unchosen category.
        adapter.add(context.getString(R.string.feedback_select_category));
        spinnerSelectCategory.setAdapter(adapter);
        spinnerSelectCategory.setSelection(adapter.getCount());
    }


    // call this method where you want to show the rating dialog
    public void showRatingDialogForFeedback(){
        // Always rebuilds the dialog, so views and categories reflect the current categoryList.
        setUpDialogFeedback();
        relativeLayoutForFeedback.setVisibility(View.VISIBLE);
        // context must be an Activity here, because of the cast; the dialog is not shown if the
        // activity is finishing.
        if(dialogFeedback != null && !dialogFeedback.isShowing() && !((Activity)context).isFinishing()){
            dialogFeedback.show();
        }
        btnDismiss.setOnClickListener(view -> {  //Dismiss feedback dialog
            try {
                // Resetting the rating and clearing the text before building the payload makes a
                // dismissal report rating 0 and an empty comment.
                ratingBar.setRating(0);
                editTextSuggestion.setText("");
                postFeedback(prepareJSONObject(false));
            } catch (PackageManager.NameNotFoundException | JSONException e) {
                AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while converting JSONObject");
            }

            dialogFeedback.dismiss();
        });
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> { //Accept feedback
            // Each rating change replaces the submit listener, and the lambda captures that
            // rating. A rating of 4.5 therefore leads to the store prompt, while a change back to
            // 0 removes the listener and disables submit.
            if(rating > 0){
                btnSubmit.setTextColor(context.getResources().getColor(R.color.Light_Blue));
                btnSubmit.setOnClickListener(view -> {
                    try {
                        postFeedback(prepareJSONObject(true));
                    } catch (PackageManager.NameNotFoundException | JSONException e) {
                        AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while converting JSONObject");
                    }
                    showThanksDialogForFeedback();
                    if(rating >= 4.0f) {
                        showPlayStoreRatingRequest();
                    }
                });
            } else {
                btnSubmit.setOnClickListener(null);
            }
        });
        TealiumUtility.triggerView(context, "Feedback");
    }

    private void showPlayStoreRatingRequest() {
        // Skipped once a store rating was recorded, or while the stored next-prompt time is still
        // in the future.
        if (shouldShowRatingDialog()) {
            AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);

            aBuilder.setTitle(context.getString(R.string.feedback_rating_title, context.getString(R.string.app_name)))
                    .setMessage(R.string.feedback_rating_message)
                    .setPositiveButton(R.string.feedback_rating_positive_button, (dialog, which) -> {
                        // Opens the store page by URI; if no app can handle it, the error is
                        // logged and the dialog still closes.
                        Intent viewIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.drasatia.alwayson"));
                        try {
                            context.startActivity(viewIntent);
                        } catch (ActivityNotFoundException e) {
                            AlwaysOnLogger.INSTANCE.logError(TAG, "No activity found to open the store page");
                        }
                        dialog.dismiss();
                        // Recorded even when the store page failed to open, so the prompt is never
                        // offered again.
                        onRatingReceived();
                    })
                    .setNegativeButton(R.string.feedback_rating_negative_button, (dialog, which) -> {
                        dialog.dismiss();
                        onRatingDialogDismiss();
                    }).create().show();
        }
    }

    private boolean shouldShowRatingDialog(){
        long currentTime = new Date().getTime();
        // With no stored time the default is now, so the first check passes, since currentTime >=
        // nextPrompt.
        long nextPrompt = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getLong("nextRatingDialogPrompt", currentTime);
        return !PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("appRatingReceived", false) && currentTime >= nextPrompt;
    }

    private void onRatingReceived(){
        PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit().putBoolean("appRatingReceived", true).apply();
    }

    private void onRatingDialogDismiss(){
        //schedule next rating prompt in one year
        Calendar calendar = Calendar.getInstance();
        // For example, a dismissal on some day stores the same day one year later;
        // shouldShowRatingDialog returns false until then.
        calendar.add(Calendar.YEAR, 1);
        long nextRatingPrompt = calendar.getTime().getTime();
        PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit().putLong("nextRatingDialogPrompt", nextRatingPrompt).apply();
    }

    /**
     * categoryList must be non-null here. Names match ignoring case, and the first match wins; a
     * name that is not found gives id 0.
     */
    private int fetchCategoryID(String category_name) {
        int category_id = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            String category_names = categoryList.get(i).getCategory_name();

            if (category_names.equalsIgnoreCase(category_name)) {
                category_id = categoryList.get(i).getId();
                break;
            }
        }
        return category_id;
    }

    //Prepare JSON Body for app-feedback api
    private JSONObject prepareJSONObject(boolean isSubmit)throws JSONException, PackageManager.NameNotFoundException{
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + "." + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            jsonObject.put("device_model", Build.BRAND + "_" + Build.MODEL);
            jsonObject.put("app_language", new AlwaysOnUtilities().getLanguageCode());
            jsonObject.put("rating", ratingBar.getRating());
            if (categoryList != null) {
                if (isSubmit) {
                    // A selection id equal to categoryList.size() is the hint entry, so an
                    // unchosen category is sent as general feedback. Any other selection is looked
                    // up by its name.
                    jsonObject.put("category_id", spinnerSelectCategory.getSelectedItemId() == categoryList.size()
                            ? fetchCategoryID(context.getString(R.string.feedback_categories_general_feedback))
                            : fetchCategoryID((String) spinnerSelectCategory.getSelectedItem()));
                    jsonObject.put("category_name", spinnerSelectCategory.getSelectedItemId() == categoryList.size()
                            ? context.getString(R.string.feedback_categories_general_feedback) : spinnerSelectCategory.getSelectedItem());
                } else {
                    // Dismissals are marked with id 0 and a fixed name instead of a real category.
                    jsonObject.put("category_id", 0);
                    jsonObject.put("category_name", "Dismissed/Not Interested");
                }
            } else {
                // Id 4 matches the position of general feedback in the built-in list, where ids
                // run from 1 to 4.
                jsonObject.put("category_id", 4);
                jsonObject.put("category_name",context.getString(R.string.feedback_categories_general_feedback));
            }
            jsonObject.put("comment",editTextSuggestion.getText());
        }catch (PackageManager.NameNotFoundException e){
            AlwaysOnLogger.INSTANCE.logError(TAG,"Failed to get device model name");
        }


        return jsonObject;
    }

    // to show thanks dialog
    public void showThanksDialogForFeedback(){
        Timer timer = new Timer();
        if(dialogFeedback == null){
            setUpDialogFeedback();
        }
        relativeLayoutForFeedback.setVisibility(View.GONE);
        relativeLayoutForAcceptance.setVisibility(View.VISIBLE);
        btnClose.setOnClickListener(view -> dialogFeedback.dismiss());
        // The TimerTask runs on the Timer's own thread after 6000 ms; it closes the dialog and
        // then cancels the timer so the thread stops. The close button can dismiss it sooner.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialogFeedback.dismiss();
                timer.cancel();
            }
        }, 6000);
    }

    // to ask for feedback
    public void requestFeedback() {
        if(dialogFeedback == null){
            setUpDialogFeedback();
        }
        relativeLayoutAskForFeedback.setVisibility(View.VISIBLE);
        dialogFeedback.show();
        btnSure.setOnClickListener(view -> {
            // The prompt is closed before openFeedbackHandler starts the category fetch, which
            // later shows a newly built rating dialog.
            dialogFeedback.cancel();
            openFeedbackHandler();
        });
        btnNoThanks.setOnClickListener(view -> {
            dialogFeedback.dismiss();
            try {
                // "No thanks" sends the dismissal payload with category id 0.
                postFeedback(prepareJSONObject(false));
            } catch (PackageManager.NameNotFoundException | JSONException e) {
                AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while converting JSONObject");
            }
        });
        // Clears the shared flag as soon as the prompt is shown, whichever button is pressed.
        AlwaysOnConstants.askForFeedback = false;
    }

    public void openFeedbackHandler(){
        // The progress dialog stays up until the server callback below has shown the rating
        // dialog.
        showProgressDialog();
        ServiceController controller = new ServiceController(context, null, (requestCode, response) -> {
            // Any non-200 or empty reply shows the dialog with whatever categoryList already
            // holds, or the local list if it is null. If parsing throws, the local list is shown.
            if (requestCode == HttpURLConnection.HTTP_OK && response != null && !response.isEmpty()) {
                try {
                    //convert JSON to list
                    Gson gson = new Gson();
                    // The anonymous subclass keeps the generic type ArrayList<Category>, so Gson
                    // builds Category objects rather than plain maps.
                    Type userListType = new TypeToken<ArrayList<Category>>() {
                    }.getType();
                    categoryList = gson.fromJson(response, userListType);
                    showRatingDialogForFeedback();
                }catch(Exception ex){
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Failed mapping for categories list");
                    // Resetting to null makes setUpValuesForSpinner rebuild the built-in list
                    // instead of using partly parsed data.
                    categoryList = null;
                    showRatingDialogForFeedback();
                }
            } else {
                showRatingDialogForFeedback();
            }
            cancelProgressDialog();
        });
        controller.getFeedbackCategories();
    }

    private void showProgressDialog(){
        AlwaysOnUtilities.showProgressDialog(context,context.getString(R.string.loading),context.getString(R.string.please_wait));
    }

    private void cancelProgressDialog(){
        AlwaysOnUtilities.dismissProgressDialog(context);
    }

    //Method to call an api for sending Feedback/Ratings
    public void postFeedback(JSONObject object){
        // The reply is ignored, so a failed post is neither retried nor reported here.
        ServiceController controller = new ServiceController(context,object,(requestCode, response) -> {
        });
        controller.postFeedbackDetails();
    }

}
