/*
 * Opens Rewards over the home screen with openSection and switches tabs by setting the sub-program
 * spinner's position, then checks the screen dump. Tests needing other data pass a seed to
 * signedIn, which edits the server store before sign-in so the rewards screens load the changed
 * objects. employerFunded() makes the member's first incentive employer-funded, fills in its first
 * offer and returns the reward_efi object so a test can add earned offers or edit the offer. The
 * gift card test also adds a tab and a history entry to the store.
 */
package com.drasatia.alwayson.programs;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rewards: the incentive tabs the server offers, the program summary's text shown first, the eligible activities by category, the badges, the history of awards, and the employer-funded incentives. */
@RunWith(AppRunner.class)
public class IncentivesTest {

    @Test
    public void rewardsOpenOnTheProgramSummary() {
        Driver app = ProgramsSteps.signedIn();
        // Rewards has no menu entry, so it is opened by the selectedItem extra on
        // FanButtonContentActivity.
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "Rewards"));
        assertTrue(app.screen(), app.screen().contains("Summary"));
        // The summary is loaded into a WebView, so its text is read from Robolectric's shadow
        // record of the last loadDataWithBaseURL call, not from the screen dump.
        WebView summary = app.foreground().findViewById(R.id.incentives_summary_text);
        String shown = shadowOf(summary).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("Earn up to 500 points this year"));
    }

    /** Opens the rewards and picks one of the incentive tabs (Summary, Activities, Badges, History) in the rewards' picker. */
    private static Driver rewardsTab(int tab) {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "Rewards"));
        pick(app, tab);
        return app;
    }

    /**
     * Selects by position, so the index depends on the order of the tabs the server sends.
     */
    private static void pick(Driver app, int tab) {
        ((Spinner) app.foreground().findViewById(R.id.activity_rewards_spinner_sub_program)).setSelection(tab);
        // The same settle call follows every step in these helpers, before the caller reads the
        // screen.
        app.settle(30000);
    }

    @Test
    public void eligibleActivitiesAreFilteredByCategory() {
        // Position 1 is Activities, listing each eligible activity with its frequency; the
        // category filter then keeps only Learning activities.
        Driver app = rewardsTab(1);
        assertTrue(app.screen(), app.screen().contains("Walk 8,000 steps") && app.screen().contains("2 per week"));
        app.tap("layout_filter_parent_view");
        app.tap("\"Learning\"");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Finish a lesson"));
        assertFalse(screen, screen.contains("Walk 8,000 steps"));
    }

    @Test
    public void theAlternativeViewListsTheActivitiesAndATapOpensOne() {
        // The seed turns on the alternative view in the activities object before sign-in, so the
        // Activities tab loads with it.
        Driver app = ProgramsSteps.signedIn(seeded -> seeded.getServer().store.object("incentiveActivities").addProperty("IsAlternativeViewEnabled", true));
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "Rewards"));
        pick(app, 1);
        assertTrue(app.screen(), app.screen().contains("Walk 8,000 steps"));
        // Tapping an activity's header row shows its detail layout.
        ProgramsSteps.tapIn(app, "Walk 8,000 steps", "layout_eligible_activities_header");
        assertEquals(View.VISIBLE, app.foreground().findViewById(R.id.layout_activity_detail).getVisibility());
    }

    @Test
    public void achievementsShowTheBadgesToEarnAndTheEarnedOnes() {
        Driver app = rewardsTab(2);
        // Position 2 is Badges: the badges still to earn show first, and the completed button
        // switches to the earned ones.
        assertTrue(app.screen(), app.screen().contains("Bookworm") && app.screen().contains("Finish Sleep Better"));
        app.tap("btn_achievements_completed");
        assertTrue(app.screen(), app.screen().contains("First steps"));
    }

    @Test
    public void theHistoryListsTheMembersAwardsOfTheProgramByDay() {
        // Position 3 is History, listing each award with its points, 25 among them.
        Driver app = rewardsTab(3);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Finish a lesson") && screen.contains("Walk 8,000 steps") && screen.contains("25"));
        // the employer-funded award is of another incentive type
        assertFalse(screen, screen.contains("Annual checkup"));
    }

    /**
     * Builds the from/end pair that the offers' date fields carry.
     */
    private static JsonObject dates(String from, String to) {
        JsonObject dates = new JsonObject();
        dates.addProperty("effectiveFromDate", from);
        dates.addProperty("effectiveEndDate", to);
        return dates;
    }

    /** The seeded member as one of the group whose employer funds its incentives (incentive type 2), its first offer with its dates. */
    private static JsonObject employerFunded(Driver seeded) {
        // The home configuration of actor 1001, the seeded member, gets a group value, and its
        // first incentive becomes type 2.
        JsonObject configuration = seeded.getServer().store.find("home", "actor_id", "1001").getAsJsonObject("configuration");
        configuration.addProperty("group_level0", "HCSC");
        configuration.getAsJsonArray("incentives").get(0).getAsJsonObject().addProperty("incentive_type_id", 2);
        JsonObject efi = seeded.getServer().store.object("reward_efi");
        // The first available offer gets empty Limits and EligibilityDetails arrays, a completion
        // window, and a reward window that ends later.
        JsonObject checkup = efi.getAsJsonObject("availableincentives").getAsJsonArray("HcscAvailableIncentives").get(0).getAsJsonObject();
        checkup.add("Limits", new JsonArray());
        checkup.add("EligibilityDetails", new JsonArray());
        checkup.add("CompleteByDates", dates("2026-01-01T00:00:00", "2026-12-31T00:00:00"));
        checkup.add("RewardedByDates", dates("2026-01-01T00:00:00", "2027-01-31T00:00:00"));
        // The whole reward_efi object is returned, not just the offer, so callers can reach both
        // the available and the earned lists.
        return efi;
    }

    @Test
    public void employerFundedIncentivesShowTheOffersAndTheEarnedOnes() {
        Driver app = ProgramsSteps.signedIn(seeded -> {
            JsonObject efi = employerFunded(seeded);
            // An earned offer with its name, day, a value held as the string "$25", and no
            // qualifying activities.
            JsonObject earned = new JsonObject();
            earned.addProperty("Name", "Flu shot");
            earned.addProperty("DateEarned", "2026-10-12T00:00:00");
            earned.addProperty("IncentiveValue", "$25");
            earned.add("QualifyingActivity", new JsonArray());
            efi.getAsJsonObject("earnedincentives").getAsJsonArray("HcscEarnedIncentives").add(earned);
        });
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "Rewards"));
        // The offer shows under Activities and the earned one under History, with a settle after
        // each pick.
        pick(app, 1);
        assertTrue(app.screen(), app.screen().contains("Annual checkup"));
        pick(app, 3);
        assertTrue(app.screen(), app.screen().contains("Flu shot"));
    }

    @Test
    public void anEmployerOfferingGiftCardsGivesTheRedemptionHistoryTab() {
        Driver app = ProgramsSteps.signedIn(seeded -> {
            JsonObject offer = employerFunded(seeded).getAsJsonObject("availableincentives").getAsJsonArray("HcscAvailableIncentives").get(0).getAsJsonObject();
            // The offer's type description marks it as a gift card.
            offer.addProperty("IncentiveTypeDescription", "E-Gift Card");
            // A fifth tab is appended to the server's tab list, available, with a display order
            // given as the string "6".
            JsonObject tab = new JsonObject();
            tab.addProperty("TabTitle", "Redemptions");
            tab.addProperty("TabInternalName", "RedemptionHistory");
            tab.addProperty("Availability", true);
            tab.addProperty("DisplayOrder", "6");
            seeded.getServer().store.collection("incentiveTabs").add(tab);
            // A history entry for the member of incentive type 2 whose negative points record a
            // redemption of 25.
            JsonObject redeemed = new JsonObject();
            redeemed.addProperty("actor_id", 1001);
            redeemed.addProperty("IncentiveTypeId", 2);
            redeemed.addProperty("InsertDate", "2026-12-05T10:00:00");
            redeemed.addProperty("ActionCategoryInternalName", "Coffee shop gift card");
            redeemed.addProperty("PointsAwarded", -25);
            redeemed.addProperty("IncentiveSymbol", "$");
            redeemed.addProperty("BadgeIcon", "");
            seeded.getServer().store.collection("incentiveHistory").add(redeemed);
        });
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "Rewards"));
        // Position 4 picks the added tab.
        pick(app, 4);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Redemptions") && screen.contains("Coffee shop gift card"));
        // an award is no redemption
        assertFalse(screen, screen.contains("Annual checkup"));
    }
}
