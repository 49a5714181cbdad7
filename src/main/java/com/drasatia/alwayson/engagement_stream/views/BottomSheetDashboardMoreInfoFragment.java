/*
 * Shows a rounded bottom sheet with a dashboard tile's extra information as HTML text and one
 * primary action button. Callers pass the text, the action's label, key and data, and a
 * call-to-action string in the arguments under the public keys below. Tapping the button hands the
 * key, the data and that string to ESUtility's engagement-stream navigation, then closes the
 * sheet.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class BottomSheetDashboardMoreInfoFragment extends RoundedBottomSheetDialogFragment {

    /**
     * Bundle keys the caller fills. The value stored under DASHBOARD_TILE_TITLE is read as the
     * call-to-action string passed to navigation.
     */
    public static final String DASHBOARD_TILE_CONTENT = "DashboardTileContent";
    public static final String DASHBOARD_TILE_TITLE = "DashboardTileAction";
    public static final String DASHBOARD_TILE_ACTION_TITLE = "DashboardTileActionTitle";
    public static final String DASHBOARD_TILE_ACTION_KEY = "DashboardTileActionKey";
    public static final String DASHBOARD_TILE_ACTION_DATA = "DashboardTileActionData";
    private final String TAG = getClass().getSimpleName();
    private TextView textMoreInfo;
    private TextView textPrimaryAction;

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dashboard_more_info_bottomsheet_view, null);
        textMoreInfo = contentView.findViewById(R.id.text_view_more_info);
        textPrimaryAction = contentView.findViewById(R.id.text_view_primary_action);
        Bundle args = getArguments();

        setContentText(dialog, args);

        dialog.setContentView(contentView);
    }

    private void setContentText(Dialog dialog, Bundle args) {
        String moreInfo = args.getString(DASHBOARD_TILE_CONTENT);
        String callToAction = args.getString(DASHBOARD_TILE_TITLE);
        String actionTitle = args.getString(DASHBOARD_TILE_ACTION_TITLE);
        String actionKey = args.getString(DASHBOARD_TILE_ACTION_KEY);
        String actionData = args.getString(DASHBOARD_TILE_ACTION_DATA);

        // Any exception while setting the text or wiring the button is logged, and the sheet keeps
        // whatever was set before it.
        try {
            TextHandler.setHTMLTextWithLinks(getContext(), textMoreInfo, moreInfo);
            textPrimaryAction.setText(actionTitle);
            textPrimaryAction.setOnClickListener(view -> {
                // Navigation gets the button's own context and view, and the sheet closes after
                // the call returns.
                ESUtility.navigateCallToActionForEngagementStream(view.getContext(), actionKey, actionData, callToAction, view);
                dialog.dismiss();
            });

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while showing the content in the bottom sheet");
        }
    }
}
