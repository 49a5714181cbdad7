/*
 * Detail screen for an inactive challenge seen through a connection: it reads the connected
 * member's name from the launching intent and rewrites the enrolled message to include that name
 * and the start date.
 */
package com.drasatia.alwayson.connections.view;

import android.os.Bundle;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.InactiveChallengeDetailActivity;

import java.util.Date;

public class ConnectionsInactiveChallengeDetailActivity extends InactiveChallengeDetailActivity {
    private String connectionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the name is ready if setEnrolledText runs during the
        // parent's creation; getExtras() returns null when the intent has no extras, and this line
        // would then throw.
        connectionName = getIntent().getExtras().getString("extraConnectionName");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setEnrolledText(Date starDate) {
        TextView enrolledView = findViewById(R.id.inactive_challenge_enrolled_view);
        // The date is shown as two-digit month and day with a four-digit year, separated by
        // slashes.
        enrolledView.setText(getString(R.string.connected_member_challenge_enrolled_message, connectionName, new AlwaysOnDates().formatDate(starDate, "MM/dd/yyyy")));
    }
}
