/*
 * Checks how EngagementMessagingUtils sets and clears the Braze user, and how the app handles an
 * opened-push broadcast. The user tests first store an environment's proxy URL as the base URL,
 * because changeUser's outcome follows that choice. With production, Braze is configured with an
 * external id; with QA, changeUser returns false and nothing is configured. The push test signs in
 * through MessagingSteps, sends the app home and broadcasts an opened notification that carries a
 * notification name.
 */
package com.drasatia.alwayson.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.braze.Braze;
import com.drasatia.alwayson.core.preferences.wrappers.EngagementMessagingVendorPreferences;
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences;
import com.drasatia.alwayson.engagementmessaging.EngagementMessagingUtils;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagementmessaging.config.data.EngagementMessagingEnvironment;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Braze: the member's external id set at sign-in and cleared at sign-out; an opened push's deep link. */
@RunWith(AppRunner.class)
public class BrazeTest {
    @Test
    public void productionSignInSetsTheExternalIdAndSignOutClearsIt() {
        Context context = ApplicationProvider.getApplicationContext();
        SettingsPreferences.INSTANCE.setBaseUrl(EngagementMessagingEnvironment.PRODUCTION.getProxyUrl());
        assertTrue(EngagementMessagingUtils.INSTANCE.changeUser(context, 1001));
        // The external id is APR followed by the member id 1001, and the stored copy must match
        // Braze's current user.
        assertEquals("APR1001", EngagementMessagingVendorPreferences.INSTANCE.getExternalId());
        assertEquals("APR1001", Braze.getInstance(context).getCurrentUser().getUserId());

        EngagementMessagingUtils.INSTANCE.disable(context);
        // disable leaves the stored external id empty and marks the vendor unconfigured.
        assertEquals("", EngagementMessagingVendorPreferences.INSTANCE.getExternalId());
        assertFalse(EngagementMessagingVendorPreferences.INSTANCE.isConfigured());
    }

    @Test
    public void environmentWithoutABrazeKeyKeepsBrazeOff() {
        Context context = ApplicationProvider.getApplicationContext();
        SettingsPreferences.INSTANCE.setBaseUrl(EngagementMessagingEnvironment.QA.getProxyUrl());
        assertFalse(EngagementMessagingUtils.INSTANCE.changeUser(context, 1001));
        assertFalse(EngagementMessagingVendorPreferences.INSTANCE.isConfigured());
    }

    @Test
    public void openedBrazePushOpensTheSectionItNames() {
        Driver app = MessagingSteps.signedIn();
        app.home();
        Context context = ApplicationProvider.getApplicationContext();
        Bundle custom = new Bundle(); // the push's custom key-value pairs, as Braze hands them on
        custom.putString("notification_name", "incentive_change");
        // setPackage keeps the broadcast inside this app, and the custom bundle travels under the
        // extra key.
        context.sendBroadcast(new Intent("com.braze.push.intent.NOTIFICATION_OPENED")
                .setPackage(context.getPackageName()).putExtra("extra", custom));
        app.settle(30000);
        MessagingSteps.pin(app);
        assertTrue(app.screen(), app.foreground() instanceof FanButtonContentActivity);
        // After the PIN is entered, the name incentive_change is expected to open
        // FanButtonContentActivity with Incentives as its selectedItem extra.
        assertEquals("Incentives", app.foreground().getIntent().getStringExtra("selectedItem"));
    }
}
