/*
 * Shows a rounded bottom sheet with an optional title, HTML body text with clickable links, and an
 * optional terms link, all driven by the fragment's arguments. setupDialog binds the views first,
 * then setContentText fills them from the "TITLE", "Content" and "view_tos" keys.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class BottomSheetContentFragment extends RoundedBottomSheetDialogFragment {
    private final String TAG = getClass().getSimpleName();
    private TextView contentText, contentTitle, tosLink;

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottomsheet_content_layout, null);
        contentText = contentView.findViewById(R.id.bottom_sheet_content);
        contentTitle = contentView.findViewById(R.id.bottom_sheet_title);
        tosLink = contentView.findViewById(R.id.view_tos_link);
        ImageView closeIV = contentView.findViewById(R.id.bottom_sheet_content_close);
        Bundle args = getArguments();

        setContentText(args);
        closeIV.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(contentView);
    }

    private void setContentText(Bundle args) {
        String content = args.getString("Content");
        String title = args.getString("TITLE");
        // A title made only of whitespace counts as missing and hides the view.
        if (title != null && !title.trim().isEmpty()) {
            contentTitle.setVisibility(View.VISIBLE);
            contentTitle.setText(title);
        } else {
            contentTitle.setVisibility(View.GONE);
        }

        // The link is made visible only when the flag is set; otherwise the view keeps the
        // visibility it has in the layout.
        if (args.getBoolean("view_tos", false)) {
            tosLink.setVisibility(View.VISIBLE);
            tosLink.setOnClickListener(v -> {
                // Opens FanButtonContentActivity with "MyProfile" as the selected item, then
                // closes this sheet.
                Intent intent = new Intent(getContext(), FanButtonContentActivity.class);
                intent.putExtra("selectedItem", "MyProfile");
                startActivity(intent);
                dismiss();
            });
        }

        if (content != null && !content.isEmpty()) {
            try {
                if (getContext() != null) {
                    TextHandler.setHTMLTextWithLinks(getContext(), contentText, content);
                } else {
                    contentText.setText(ESUtility.getSpannedFromHtml(content));
                    Linkify.addLinks(contentText, Linkify.ALL);
                    contentText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) {
                // A failure while formatting is only logged, and the body keeps the text it had in
                // the layout.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while showing the content in the bottom sheet");
            }

        } else {
            // Null or empty content shows the no-data string instead.
            contentText.setText(R.string.no_data_to_display);
        }
    }
}
