/*
 * Shows a menu sheet for one connected member. It has a title with the member's first name,
 * profile, message and disconnect options, and inner or outer circle choices marked from the
 * connection's display status. Callers hand over the connection and a ConnectionsPresenter through
 * passRequiredData before the dialog is set up. Each tapped option is forwarded to the presenter
 * with that connection, and then the sheet closes. The instance is retained across configuration
 * changes so both fields survive recreation of the host; a sheet restored without them closes
 * itself.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsPresenter;

public class BottomSheetConnectedMemberProfile extends BottomSheetDialogFragment {
    private Connection connection;
    private ConnectionsPresenter mConnectionsPresenter;
    /**
     * The dialog given to setupDialog, kept so the click listener can close the sheet; null until
     * setupDialog runs.
     */
    private Dialog bottomSheet;

    public BottomSheetConnectedMemberProfile() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps connection and mConnectionsPresenter across configuration
        // changes. Neither is stored in the arguments or the saved instance state.
        setRetainInstance(true);
    }

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        bottomSheet = dialog;
        // Restored by the system after the process ended, passRequiredData was not called: there is
        // no connection to show or presenter to act, so the sheet closes.
        if (connection == null) {
            dismissAllowingStateLoss();
            return;
        }
        View contentView = View.inflate(getContext(), R.layout.connections_profile_pop_up, null);

        ImageView closeIV = contentView.findViewById(R.id.connections_profile_pop_up_image_view_close);
        TextView textViewTitle = contentView.findViewById(R.id.connections_profile_pop_up_text_view_member_name);
        // The title joins the first name and a localized phrase with a single space.
        textViewTitle.setText(connection.getFirstName() + " " + getString(R.string.connections_member_name_is_in_your));

        LinearLayout profileTV = contentView.findViewById(R.id.menu_connections_profile);
        LinearLayout messageTV = contentView.findViewById(R.id.menu_connections_message);
        LinearLayout disconnectTV = contentView.findViewById(R.id.menu_connections_disconnect);
        ImageView innerCircleRadioView = contentView.findViewById(R.id.menu_connections_inner_circle_check);
        ImageView outerCircleRadioView = contentView.findViewById(R.id.menu_connections_outer_circle_check);
        LinearLayout innerCircleLayout = contentView.findViewById(R.id.menu_connections_inner_circle);
        LinearLayout outerCircleLayout = contentView.findViewById(R.id.menu_connections_outer_circle);

        // All six controls share one listener, which tells them apart by view id.
        profileTV.setOnClickListener(onConnectedMemberProfileOptionTapped);
        messageTV.setOnClickListener(onConnectedMemberProfileOptionTapped);
        disconnectTV.setOnClickListener(onConnectedMemberProfileOptionTapped);
        innerCircleLayout.setOnClickListener(onConnectedMemberProfileOptionTapped);
        outerCircleLayout.setOnClickListener(onConnectedMemberProfileOptionTapped);
        closeIV.setOnClickListener(onConnectedMemberProfileOptionTapped);

        // Only INNER_CIRCLE marks the inner choice; any other status marks the outer one, and the
        // unmarked choice shows the disabled image.
        if (connection.getConnectionDisplayStatus() == Connection.ConnectionDisplayStatus.INNER_CIRCLE) {
            innerCircleRadioView.setImageResource(R.drawable.onlife_selected_icon_completed_grey);
            outerCircleRadioView.setImageResource(R.drawable.checkbox_disabled);
        } else {
            innerCircleRadioView.setImageResource(R.drawable.checkbox_disabled);
            outerCircleRadioView.setImageResource(R.drawable.onlife_selected_icon_completed_grey);
        }


        // Expands the sheet once it is shown, so every option is visible without dragging.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;

            FrameLayout bottomSheet = d.findViewById(com.drasatia.alwayson.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        dialog.setContentView(contentView);
    }

    /**
     * Dispatches on the tapped view's id. The close icon matches no case, falls to the default
     * branch and only dismisses.
     */
    View.OnClickListener onConnectedMemberProfileOptionTapped = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.menu_connections_profile:
                    mConnectionsPresenter.onOptionProfileClicked(connection);
                    break;
                case R.id.menu_connections_inner_circle:
                    mConnectionsPresenter.onOptionInnerCircleClicked(connection);
                    break;
                case R.id.menu_connections_outer_circle:
                    mConnectionsPresenter.onOptionOuterCircleClicked(connection);
                    break;
                case R.id.menu_connections_message:
                    mConnectionsPresenter.onOptionMessageClicked(connection);
                    break;
                case R.id.menu_connections_disconnect:
                    mConnectionsPresenter.onOptionDisconnectClicked(connection);
                    break;
                default:
                    break;
            }

            // Every tap, an option or the close icon, closes the sheet, after the presenter call
            // when there is one.
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
        }
    };

    /**
     * Supplies the connection shown in this sheet and the presenter that handles its menu options.
     *
     * @param connection
     */
    public void passRequiredData(Connection connection, ConnectionsPresenter connectionsPresenter) {
        // Must run before the dialog is set up, because setupDialog closes the sheet while
        // connection is null.
        this.connection = connection;
        this.mConnectionsPresenter = connectionsPresenter;
    }
}
