/*
 * Compound view that shows a support phone number and its hours. Tapping the number opens a
 * confirm dialog whose Call button opens the dialer. setSupportDetail may be called any number of
 * times. A null or empty number falls back to the default constant. The constructor calls it with
 * empty strings, so the default number shows before the caller supplies details.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.login.LoginUtility;

public class ViewNeedHelp extends LinearLayout {

    private final TextView textViewSupportNumber;
    private final TextView textViewSupportTime;
    private final Context context;

    public ViewNeedHelp(Context context) {
        this(context, null);
    }

    public ViewNeedHelp(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        // Inflate the layout into this view.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children become children of this LinearLayout,
        // which the findViewById calls below depend on.
        layoutInflater.inflate(R.layout.need_help_support_number_layout, this, true);

        textViewSupportNumber = findViewById(R.id.txt_support_number);
        textViewSupportTime = findViewById(R.id.txt_support_time);
        setSupportDetail("", "");
    }

    public void setSupportDetail(String supportNumber, String supportTime) {

        // A null or empty time leaves the time text as it was rather than clearing it.
        if (supportTime != null && !supportTime.isEmpty()) {
            this.textViewSupportTime.setText(supportTime);
        }

        if (supportNumber == null || supportNumber.isEmpty()) {
            supportNumber = AlwaysOnConstants.defaultSupportPhone;
        }

        // The number is reduced to its dialable long value and turned back into a string for
        // display formatting.
        String formattedNumber = String.valueOf(ESUtility.getDialingNumber(supportNumber));

        StringBuilder stringBuilder = new StringBuilder(formattedNumber);

        // Only 10-digit numbers get hyphens. Example: 5551234567 → insert at 3 gives 555-1234567 →
        // insert at 7, counting the first hyphen, gives 555-123-4567. Any other length is shown
        // unformatted.
        if (formattedNumber.length() == 10) {

            stringBuilder.insert(3, "-");
            stringBuilder.insert(7, "-");
        }

        this.textViewSupportNumber.setText(stringBuilder);

        // supportNumber may be reassigned above, so the lambda needs an effectively final copy;
        // each call replaces the previous click listener.
        final String finalSupportNumber = supportNumber;

        textViewSupportNumber.setOnClickListener(view -> {
            showTheCallDialog(finalSupportNumber);
        });
    }

    private void showTheCallDialog(final String finalSupportNumber) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog shows the number as stored, without the display hyphens.
        builder.setMessage("" + finalSupportNumber);
        // Back and outside taps are ignored, so the dialog closes only through one of its buttons.
        builder.setCancelable(false);

        builder.setPositiveButton(context.getString(R.string.txt_call), (dialog, which) -> {
            // The number is reduced to digits again so the tel: URI carries only the dialable
            // value.
            long number = ESUtility.getDialingNumber(finalSupportNumber);
            // ACTION_DIAL opens the dialer with the number filled in. The user still places the
            // call. A device without a dialer gets the generic error toast instead of a crash.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.thats_weird), context.getString(R.string.txt_internal_server_error));
            }
        });

        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
