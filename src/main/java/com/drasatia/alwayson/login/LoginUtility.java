/*
 * Shows custom toasts and top-anchored dialogs for login flows. All of them inflate
 * custom_error_toast_layout and recolor it green on a success background when a success message is
 * wanted. The instance flags isSuccessMessage, isFinishCallingActivity and nextActivity are set by
 * the wrapper methods and read by displayCustomToast or displayCustomErrorDialog, so they carry
 * over to later calls on the same instance until something changes them. Closing a dialog can
 * finish the calling Activity, start another Activity or, in the logout variant, run a LogoutTask.
 * Static members hold logout reason codes, client logo keys and a shared logo bitmap.
 */
package com.drasatia.alwayson.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.asynchronoustasks.LogoutTask;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class LoginUtility {
    /**
     * Reason codes for logging out; this class itself passes only LOG_OUT_DEFAULT_CODE, to
     * LogoutTask.
     */
    public static final int LOG_OUT_DEFAULT_CODE = 0;
    public static final int LOG_OUT_INCORRECT_PIN_CODE = 1;
    public static final int LOG_OUT_ELIGIBILITY_FAILED_CODE = 2;
    public static final int LOG_OUT_AUTHENTICATION_FAILED_CODE = 3;
    public static final String IS_PRE_INTRO_SCREENS_SHOWN = "is_pre_intro_screens_shown";
    /**
     * Static, so it holds whatever bitmap was last assigned, for as long as the class stays
     * loaded.
     */
    public static Bitmap clientLogo;
    public static String CLIENT_LOGO_TOKEN = "client_logo";
    public static String CLIENT_LOGO_URL_TOKEN = "client_logo_url";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Every toast and dialog here is anchored to the top of the screen with no horizontal offset
     * and 20 pixels down. Toasts receive the offsets through setGravity, dialogs through their
     * window layout params.
     */
    private static final int OFFSET_POSITION = 0;
    private static final int OFFSET_POSITION_TOP = 20;
    /**
     * Set by the dialog overloads; reset to false only when the close icon finishes the Activity.
     */
    private boolean isFinishCallingActivity = false;
    /**
     * Selects the green success styling. The toast wrappers set it on every call, but
     * displayCustomErrorDialog reads whatever value the last caller left.
     */
    private boolean isSuccessMessage = false;
    /**
     * Activity to open when the dialog's close icon is tapped; cleared once it has been started.
     */
    private Class nextActivity = null;

    public void displayCustomErrorToast(Context context, String errorTitle, String errorMessage) {
        isSuccessMessage = false;
        displayCustomToast(context, errorTitle, errorMessage);
    }

    /**
     * Returns without showing anything when the context is null. The close icon is hidden because
     * only the dialog variants give it a click action.
     */
    public void displayCustomToast(Context activity, String errorTitle, String errorMessage) {
        if (activity == null) {
            return;
        } else {
            new AlwaysOnUtilities().setLocale(activity);
        }

        // The toast shows the layout set through setView below, not the text given to makeText.
        Toast errorToast = Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_error_toast_layout, null);
        TextView txtErrorTitle = layout.findViewById(R.id.txt_error_title);
        TextView txtErrorDesc = layout.findViewById(R.id.txt_error_desc);
        ImageView imgClose = layout.findViewById(R.id.img_close);
        imgClose.setVisibility(View.GONE);
        txtErrorTitle.setText(errorTitle);
        txtErrorDesc.setText(errorMessage);


        if (isSuccessMessage) {
            layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_success_toast));
            txtErrorTitle.setTextColor(ContextCompat.getColor(activity, R.color.ui2022_success_color_green_600));
            txtErrorDesc.setTextColor(ContextCompat.getColor(activity, R.color.ui2022_success_color_green_600));
        }

        errorToast.setView(layout);
        errorToast.setGravity(Gravity.TOP, OFFSET_POSITION, OFFSET_POSITION_TOP);
        errorToast.show();
    }

    public void displayCustomSuccessToast(Context context, String successTitle, String
            successMessage) {
        isSuccessMessage = true;
        displayCustomToast(context, successTitle, successMessage);
    }

    /**
     * Shows a non-cancelable dialog at the top of the screen, with the links in the message made
     * clickable. An outside tap closes it only when no finish or next-Activity action is pending,
     * so those actions run only through the close icon.
     */
    public void displayCustomErrorDialog(final Context activity, String errorTitle, String errorMessage) {
        new AlwaysOnUtilities().setLocale(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View layout = inflater.inflate(R.layout.custom_error_toast_layout, null);
        final Dialog builder = new Dialog(activity);
        SpannableString errorString = new SpannableString(errorMessage);
        // Linkify.ALL turns URLs, email addresses, phone numbers and map addresses in the message
        // into link spans. The LinkMovementMethod set after show lets those links respond to taps.
        Linkify.addLinks(errorString, Linkify.ALL);
        TextView txtErrorTitle = (TextView) layout.findViewById(R.id.txt_error_title);
        TextView txtErrorDesc = (TextView) layout.findViewById(R.id.txt_error_desc);
        txtErrorTitle.setText(errorTitle);
        txtErrorDesc.setText(errorString);

        final ImageView imgClose = (ImageView) layout.findViewById(R.id.img_close);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Success message
        if (isSuccessMessage) {
            layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_success_toast));
            txtErrorTitle.setTextColor(ContextCompat.getColor(activity, R.color.ui2022_success_color_green_600));
            txtErrorDesc.setTextColor(ContextCompat.getColor(activity, R.color.ui2022_success_color_green_600));
            imgClose.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_green_clear_24));
        }
        builder.setContentView(layout);
        // Back cannot close the dialog, which leaves the close icon, or an outside tap when
        // allowed, as the way out.
        builder.setCancelable(false);
        boolean canceledOnTouchOutside = true;
        // disable canceledOnTouchOutside for error dialogs where activity is supposed to finish.
        if (isFinishCallingActivity || nextActivity != null) {
            canceledOnTouchOutside = false;
        }

        builder.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The transparent window background leaves only the layout's own background visible.
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = builder.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        wmlp.x = OFFSET_POSITION;
        wmlp.y = OFFSET_POSITION_TOP;

        // A failure to show is logged rather than thrown; the close listener below is attached
        // either way.
        try {
            builder.show();
            txtErrorDesc.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception exc) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while displaying the error dialog!");
        }

        // On close the order is: dismiss, then finish the caller if requested, then start
        // nextActivity and finish the caller. Both casts need the context to be an Activity
        // whenever either action is set.
        imgClose.setOnClickListener(view -> {
            builder.dismiss();
            if (isFinishCallingActivity) {
                isFinishCallingActivity = false;
                ((Activity) activity).finish();
            }

            if (nextActivity != null) {
                Intent nextIntent = new Intent(activity, nextActivity);
                activity.startActivity(nextIntent);
                nextActivity = null;
                ((Activity) activity).finish();
            }

        });
    }

    /**
     * Same top-anchored dialog, but always in error styling and without link handling. Neither
     * back nor an outside tap closes it; the close icon dismisses it and starts a LogoutTask with
     * the default reason code.
     */
    public void displayCustomErrorDialogAndLogout(final Context activity, String errorTitle, String errorMessage) {
        new AlwaysOnUtilities().setLocale(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View layout = inflater.inflate(R.layout.custom_error_toast_layout, null);
        final Dialog builder = new Dialog(activity);

        TextView txtErrorTitle = (TextView) layout.findViewById(R.id.txt_error_title);
        TextView txtErrorDesc = (TextView) layout.findViewById(R.id.txt_error_desc);
        txtErrorTitle.setText(errorTitle);
        txtErrorDesc.setText(errorMessage);

        final ImageView imgClose = (ImageView) layout.findViewById(R.id.img_close);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(layout);
        builder.setCancelable(false);
        boolean canceledOnTouchOutside = false;

        builder.setCanceledOnTouchOutside(canceledOnTouchOutside);
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = builder.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        wmlp.x = OFFSET_POSITION;
        wmlp.y = OFFSET_POSITION_TOP;

        try {
            builder.show();
        } catch (Exception exc) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while displaying the error dialog!");
        }

        imgClose.setOnClickListener(view -> {
            builder.dismiss();
            LogoutTask logoutTask = new LogoutTask(activity, LOG_OUT_DEFAULT_CODE, null);
            logoutTask.execute();

        });
    }

    /**
     * Sets whether closing the dialog finishes the calling Activity, then shows it;
     * isSuccessMessage keeps its previous value.
     */
    public void displayCustomErrorDialog(Context activity, String errorTitle, String
            errorMessage, boolean isFinishCallingActivity) {
        this.isFinishCallingActivity = isFinishCallingActivity;
        displayCustomErrorDialog(activity, errorTitle, errorMessage);
    }

    public void displayCustomErrorDialog(Context activity, String errorTitle, String
            errorMessage, boolean isFinishCallingActivity, boolean isSuccessMessage) {
        this.isFinishCallingActivity = isFinishCallingActivity;
        this.isSuccessMessage = isSuccessMessage;
        displayCustomErrorDialog(activity, errorTitle, errorMessage);
    }

    /**
     * Closing this dialog starts nextActivity and finishes the caller, so the context passed in
     * must be an Activity.
     */
    public void displayCustomMessageDialogWithNextActivity(Context activity, String errorTitle, String
            errorMessage, Class nextActivity, boolean isSuccessMessage) {
        this.nextActivity = nextActivity;
        this.isSuccessMessage = isSuccessMessage;
        displayCustomErrorDialog(activity, errorTitle, errorMessage);
    }

    /**
     * Success-only toast that takes styled text, so the spans in the title and message are kept. A
     * null title hides the title view rather than showing an empty one.
     */
    public void displayFormattedSuccessToast(Context activity, SpannableStringBuilder successTitle, SpannableStringBuilder successMessage) {
        if (activity == null) {
            return;
        } else {
            new AlwaysOnUtilities().setLocale(activity);
        }

        Toast successToast = Toast.makeText(activity, successMessage, Toast.LENGTH_LONG);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_error_toast_layout, null);
        TextView txtSuccessTitle = layout.findViewById(R.id.txt_error_title);
        TextView txtSuccessDesc = layout.findViewById(R.id.txt_error_desc);
        ImageView imgClose = layout.findViewById(R.id.img_close);
        imgClose.setVisibility(View.GONE);
        // Auto-linking is turned off so the message shows only the spans the caller put into it.
        txtSuccessDesc.setAutoLinkMask(0);
        if (successTitle == null) {
            txtSuccessTitle.setVisibility(View.GONE);
        } else {
            txtSuccessTitle.setText(successTitle);
            txtSuccessTitle.setTextColor(ContextCompat.getColor(activity, R.color.ui2022_success_color_green_600));
        }
        txtSuccessDesc.setText(successMessage);
        txtSuccessDesc.setTextColor(ContextCompat.getColor(activity, R.color.ui2022_success_color_green_600));
        layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_success_toast));
        successToast.setView(layout);
        successToast.setGravity(Gravity.TOP, OFFSET_POSITION, OFFSET_POSITION_TOP);
        successToast.show();
    }

}
