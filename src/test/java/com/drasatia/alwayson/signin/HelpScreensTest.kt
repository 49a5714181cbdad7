/*
 * Checks the screens a signed-in member reaches away from the sign-in path: the stored group, the
 * privacy and attributions pages, contact details, the photo viewer, the nutrition date-range
 * picker, feedback, the store review prompt, and a username change. Most tests begin from home(),
 * which chains the shared sign-in, PIN and terms steps. Several tests open a screen directly with
 * startActivity from the activity in front and then settle the driver. Results are read from
 * Robolectric shadows, the app's encrypted preferences, or the driver's server store and request
 * log.
 */
package com.drasatia.alwayson.signin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.CalendarView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.CalendarViewActivityForFitness
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.profile.security.SecuritySettingsViewModel
import com.drasatia.alwayson.helpAndSettings.AttributionsActivity
import com.drasatia.alwayson.helpAndSettings.ContactUsActivity
import com.drasatia.alwayson.helpAndSettings.ImageExpandDialog
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.drasatia.alwayson.services.SecurePreferencesHelper
import com.drasatia.alwayson.signin.SignInFlows.assertOn
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The help and account screens reached once signed in. */
@RunWith(AppRunner::class)
class HelpScreensTest {

    /** Signed in, PIN created, terms accepted: the home screen. */
    private fun home(): Driver = SignInFlows.start().also {
        SignInFlows.signIn(it)
        SignInFlows.createPin(it)
        // Two initials are what the terms screen accepts; the Skip after it dismisses the prompt
        // that follows acceptance, leaving home in front.
        it.type("edtxt_user_initials", "AM")
        it.tap("tos_accept_text")
        it.tap("\"Skip\"")
    }

    @Test
    fun signingInStoresTheMembersGroup() {
        val driver = SignInFlows.start()
        SignInFlows.signIn(driver)
        // The default is null, so if the key is absent the comparison fails instead of matching by
        // accident.
        val group = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)!!.getString("Group_Id", null)
        assertEquals("12", group)
    }

    @Test
    fun theTermsLinkToThePrivacyPolicy() {
        val driver = SignInFlows.start()
        SignInFlows.signIn(driver)
        SignInFlows.createPin(driver)
        (driver.foreground() as ActivityTermsOfService).onLinkTapped("https://wellness.example.com/privacy_policy")
        driver.settle()
        assertOn(driver, "PrivacyPolicyActivity")
        val page = driver.foreground()!!.findViewById<android.webkit.WebView>(R.id.web_view_attribution)
        // The web view's last loaded URL must be the tapped link itself, unchanged.
        assertEquals("https://wellness.example.com/privacy_policy", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun contactUsShowsTheConfiguredHoursAndPhone() {
        val driver = home()
        driver.foreground()!!.startActivity(Intent(driver.foreground(), ContactUsActivity::class.java))
        driver.settle()
        // Joining all texts into one string lets each assertion print the whole screen when it
        // fails.
        val texts = driver.texts().joinToString("\n")
        assertTrue(texts, texts.contains("Monday to Friday, 8 am to 6 pm"))
        assertTrue(texts, texts.contains("5555550199"))
    }

    @Test
    fun theAttributionsPageIsTheBundledOne() {
        val driver = home()
        driver.foreground()!!.startActivity(Intent(driver.foreground(), AttributionsActivity::class.java))
        driver.settle()
        assertOn(driver, "AttributionsActivity")
        val page = shadowOf(driver.foreground()!!.findViewById<android.webkit.WebView>(R.id.web_view_attribution)).lastLoadedUrl
        assertEquals("file:///android_asset/attributions.html", page)
        // Opening the asset throws if it is missing, so this proves the attributions page is
        // bundled with the app; removing the prefix gives the path relative to the assets folder.
        driver.foreground()!!.assets.open(page.removePrefix("file:///android_asset/")).close()
    }

    @Test
    fun theProfilePhotoViewerShowsThePhotoGiven() {
        val driver = home()
        val photo = java.io.File(driver.foreground()!!.cacheDir, "member.png")
        // Writes a real 40 by 30 PNG into the cache, so the viewer has to decode an actual file.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        driver.foreground()!!.startActivity(Intent(driver.foreground(), ImageExpandDialog::class.java)
            .putExtra("MEMBER_PROFILE_IMAGE", photo.toURI().toString()))
        driver.settle()
        // The extra advance lets work queued after settling run before the drawable is read.
        driver.advance(1)
        val shown = driver.foreground()!!.findViewById<ImageView>(R.id.img_expand_view).drawable
        assertTrue(shown.toString(), shown is BitmapDrawable)
        // Cross-multiplying checks the shape without caring about size: a 40 by 30 photo scaled to
        // 80 by 60 gives 3 × 80 = 240 and 4 × 60 = 240, while a stretched or cropped drawable
        // breaks the equality.
        assertEquals("the 40 x 30 photo, fitted", 3 * shown.intrinsicWidth, 4 * shown.intrinsicHeight)
    }

    /** The nutrition app's calories, by day, and their date range picker, with yesterday picked. */
    private fun pickYesterday(driver: Driver): CalendarViewActivityForFitness {
        driver.tap("\"More\"")
        driver.tap("\"My nutrition\"")
        driver.tap("lyt_calories_consumed")
        driver.tap("select_date_range_layout")
        // Yesterday, so the picked day is always one already past.
        val end = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val picker = driver.foreground() as CalendarViewActivityForFitness
        val calendar = picker.findViewById<CalendarView>(R.id.calendar_view)
        // CalendarView keeps its day listener on a private delegate, reached here through the
        // mDelegate field by reflection.
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        // The listener field is searched for up the delegate's class chain because it may be
        // declared on a superclass; firstNotNullOf throws if no class in the chain has it.
        val listener = generateSequence<Class<*>>(delegate.javaClass) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "mOnDateChangeListener" } }
            .apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
        // Calling the listener has the effect of picking that day; Calendar's zero-based month is
        // passed unchanged, as CalendarView itself uses.
        listener.onSelectedDayChange(calendar, end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DATE))
        return picker
    }

    @Test
    fun theDateRangePickerReturnsTheWeekOfTheDayPicked() {
        val picker = pickYesterday(home())
        shadowOf(picker).clickMenuItem(2001)

        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The millisecond difference divided by 86,400,000 gives days: a week counted from its
        // first day to its last spans 6 days, and the 0.1 tolerance allows for a small leftover in
        // the stored times.
        val days = (result.resultIntent.getLongExtra("END_DATE", 0) - result.resultIntent.getLongExtra("START_DATE", 0)) / 86_400_000.0
        assertEquals(6.0, days, 0.1)
    }

    @Test
    fun switchingThePeriodAfterAPickAsksForANewPick() {
        val driver = home()
        val picker = pickYesterday(driver)
        // Switching to the month period after a day was picked clears that pick, so the same menu
        // item now ends the screen with RESULT_CANCELED instead of OK.
        driver.tap("text_view_month")
        shadowOf(picker).clickMenuItem(2001)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    @Test
    fun feedbackIsPostedUnderAServerCategory() {
        val driver = home()
        com.drasatia.alwayson.common.FeedbackHandler(driver.foreground()).openFeedbackHandler()
        driver.settle()
        driver.tapStar("ratingBar_feedback", 5)
        driver.type("editText_suggestion", "Easy to use")
        driver.tap("text_feedback_accept")
        // The last item in the feedback collection is the one this submission posted.
        val posted = driver.server.store.collection("feedback").last().asJsonObject
        assertEquals(5.0, posted.get("rating").asDouble, 0.0)
        assertEquals("General feedback", posted.get("category_name").asString)
        assertEquals(4, posted.get("category_id").asInt)
    }

    @Test
    fun aZeroRatingIsNotPostedAndAMissingStoreDoesNotCrash() {
        val driver = home()
        com.drasatia.alwayson.common.FeedbackHandler(driver.foreground()).openFeedbackHandler()
        driver.settle()
        driver.tapStar("ratingBar_feedback", 5)
        // Five stars and then zero leave a zero rating, which the accept must not post.
        driver.tapStar("ratingBar_feedback", 0)
        driver.tap("text_feedback_accept")
        assertEquals(0, driver.server.store.collection("feedback").size())

        // five stars again, on a device without an app store: the store prompt's yes is taken
        driver.tapStar("ratingBar_feedback", 5)
        driver.tap("text_feedback_accept")
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent, so opening the store fails as it would on a device without
        // one.
        shadowOf(driver.foreground()!!.application).checkActivities(true)
        (driver.dialogs().last() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Even though the store could not open, taking the prompt's yes still records that a
        // rating was received, and nothing crashes.
        assertTrue(PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)!!.getBoolean("appRatingReceived", false))
    }

    @Test
    fun theReviewPromptAfterAChallengeIsStartedOpensTheStoreListing() {
        val driver = home()
        driver.tap("\"Challenges\"")
        driver.tap("\"View challenge details\"")
        driver.tap("\"Start challenge\"")
        driver.back()
        driver.tap("\"Home\"")
        // The review prompt appears only after this advance, once home is back in front.
        driver.advance(1)
        val home = driver.foreground()!!
        val prompt = driver.dialogs().last() as AlertDialog
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The store intent is started from the home activity, and its data ends with the listing
        // for the app's package.
        val store = shadowOf(home).nextStartedActivity
        assertTrue(store.dataString, store.dataString!!.endsWith("details?id=com.drasatia.alwayson"))
    }

    @Test
    fun aNewUsernameIsSentToTheServerAndKeptByTheApp() {
        val driver = home()
        // The view model is scoped to the activity in front, so this is the same instance that
        // activity's screens use.
        val model = ViewModelProvider(driver.foreground() as androidx.activity.ComponentActivity)[SecuritySettingsViewModel::class.java]
        model.updateUsername("alex.morgan.2", driver.foreground()!!)
        driver.settle()
        driver.advance(1)
        // apiError holds the status 200 once the update succeeds.
        assertEquals(200, model.apiError.value)
        assertTrue(driver.server.received().any { it.method == "PUT" && it.path == "/mobileapi/api/accountInfo" && it.body.contains("alex.morgan.2") })
        // The new username must be kept on the device as well as sent to the server.
        assertEquals("alex.morgan.2", SecurePreferencesHelper(driver.foreground()!!).getUsername())
    }
}
