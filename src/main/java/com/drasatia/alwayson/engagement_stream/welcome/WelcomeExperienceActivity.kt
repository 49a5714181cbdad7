/*
 * Builds a paged welcome introduction from the step settings in
 * AlwaysOnConstants.welcomeAttributeData, shows it with Compose, and then sends the user on to the
 * dashboard or to GetNotifiedActivity. Enabled steps are sorted, and each is matched by its step
 * key to a fixed visual template. The template is then filled with titles and descriptions in the
 * current language. The page callbacks report the screen key to the server through
 * ServiceController, whose response lambda, or a thrown exception, ends in navigateToDashboard.
 * All extras of the incoming intent are forwarded to whichever activity opens next.
 */
package com.drasatia.alwayson.engagement_stream.welcome

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.activities.GetNotifiedActivity
import com.drasatia.alwayson.engagement_stream.welcome.data.Attributes
import com.drasatia.alwayson.engagement_stream.welcome.data.WelcomeExperiencePageContent
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.TimeoutActivity

class WelcomeExperienceActivity : TimeoutActivity() {

    companion object {
        /**
         * Extra key read in navigateToDashboard: when true and no assessment redirect is
         * requested, the user goes to GetNotifiedActivity instead of the dashboard.
         */
        const val SHOULD_NAVIGATE_TO_GET_NOTIFIED_AFTERWARDS_EXTRA = "shouldNavigateToGetNotifiedAfterwards"
        const val SHOULD_NAVIGATE_TO_GET_NOTIFIED_AFTERWARDS_EXTRA_DEFAULT = false
    }

    private val TAG = javaClass.simpleName

    /**
     * Each value's type is compared with Attributes.stepKey in getPage, and a step key outside
     * 1..7 yields no page.
     */
    enum class WelcomeScreenTypeEnum(val type: Int) {
        ASSESSMENT(1),
        RESULT(2),
        WELLNESS(3),
        REWARDS(4),
        CHAT(5),
        COACHING(6),
        TRACK(7)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list is empty when no settings exist or when no enabled step has a known key.
        val welcomePages = getWelcomePages()
        if (welcomePages.isEmpty())
            navigateToDashboard()

        setContent {
            // Each callback receives the screenKey of the page on which the user acted.
            WelcomeExperienceContent(
                pages = welcomePages,
                onHealthAssessmentCtaClick = ::startHealthAssessment,
                onSkipExperienceClick = ::skipExperience,
                onDashboardCtaClick = ::openDashboard,
                trackWelcomeScreen = ::trackWelcomeScreen
            )
        }
    }

    private fun skipExperience(skipScreen: Int) = skipWelcomeExperience(skipScreen)

    /**
     * Passing true makes navigateToDashboard add the redirectToHA extra, while openDashboard
     * passes false and does not.
     */
    private fun startHealthAssessment(screenKey: Int) = completeWelcomeExperience(true, screenKey)

    private fun openDashboard(screenKey: Int) = completeWelcomeExperience(false, screenKey)

    private fun trackWelcomeScreen(screenKey: Int) {
        try {
            // The lambda runs with the status code of the tracking request, and its result is only
            // logged, so tracking never moves the user off the page.
            val serviceControllerCallback =
                ServiceController(this, null) { apiState: Int, message: String? ->
                    if (apiState != 200) {
                        AlwaysOnLogger.logError(
                            TAG,
                            "Welcome screen tracked successfully"
                        )
                    }
                }
            serviceControllerCallback.trackWelcomeExperienceScreen(screenKey)
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Welcome screen could not be tracked"
            )
        }
    }

    /**
     * Navigation happens inside the response lambda whatever the status, so a non-200 reply still
     * leaves the welcome flow with the same redirect choice.
     */
    private fun completeWelcomeExperience(redirect: Boolean, screenKey: Int) {
        try {
            val serviceControllerCallback =
                ServiceController(this, null) { apiState, _ ->
                    if (apiState != 200) {
                        AlwaysOnLogger.logError(
                            TAG,
                            "Exception while updating welcome experience."
                        )
                    }
                    navigateToDashboard(redirect = redirect)
                }
            serviceControllerCallback.completeWelcomeExperience(redirect, screenKey)
        } catch (e: Exception) {
            // If the request cannot be made at all, the user is sent on directly so they are not
            // stuck on the welcome screen.
            navigateToDashboard(redirect)
        }
    }

    /**
     * Like completeWelcomeExperience, except that it never requests the assessment redirect.
     */
    private fun skipWelcomeExperience(skipScreen: Int) {
        try {
            val serviceControllerCallback =
                ServiceController(this, null) { apiState, _ ->
                    if (apiState != 200) {
                        AlwaysOnLogger.logError(
                            TAG,
                            "Exception while skipping welcome experience."
                        )
                    }
                    navigateToDashboard()
                }
            serviceControllerCallback.skipWelcomeExperience(skipScreen)
        } catch (e: Exception) {
            navigateToDashboard()
        }
    }

    private fun navigateToDashboard(redirect: Boolean = false) {
        // Copying every incoming extra lets BaseActivity receive whatever the caller passed to
        // this activity, including the get-notified flag.
        val dashboardIntent = Intent(this, BaseActivity::class.java).apply {
            if (intent.extras != null)
                putExtras(intent.extras!!)
        }
        // The redirect check comes first, so a health-assessment request wins over the
        // get-notified extra.
        if (redirect) {
            dashboardIntent.putExtra("redirectToHA", true)
            // Finishing before starting removes this screen from the back stack, so Back from the
            // dashboard does not return here.
            finish()
            startActivity(dashboardIntent)
        } else if (intent.extras?.getBoolean(SHOULD_NAVIGATE_TO_GET_NOTIFIED_AFTERWARDS_EXTRA, SHOULD_NAVIGATE_TO_GET_NOTIFIED_AFTERWARDS_EXTRA_DEFAULT) == true) {
            navigateToGetNotified()
        } else {
            finish()
            startActivity(dashboardIntent)
        }
    }

    private fun navigateToGetNotified() {
        // Only whether a value exists under "Push Message Category" matters; its content is never
        // used.
        val alwaysOnEncryptedPreference: SharedPreferences? = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
        val messageCategory = alwaysOnEncryptedPreference?.getString("Push Message Category", null)
        val intent = Intent(this, GetNotifiedActivity::class.java).apply {
            if (messageCategory != null)
                putExtra("from_push_notification", true)
            // getIntent() is called explicitly because the local val intent shadows the activity
            // property inside this block.
            putExtras(getIntent())
        }
        finish()
        startActivity(intent)
    }

    private fun getWelcomePages(): List<WelcomeExperiencePageContent> {
        return mutableListOf<WelcomeExperiencePageContent>().apply {
            // Any locale other than "es" falls back to the English title and description.
            val spanishLocale = AlwaysOnUtilities().getLocale() == "es"
            // For example, enabled CHAT (sortOrder 2) and ASSESSMENT (sortOrder 1) plus a disabled
            // REWARDS step give the pages ASSESSMENT, then CHAT.
            AlwaysOnConstants.welcomeAttributeData?.settings
                ?.filter { attribute -> attribute.attributes.stepEnabled }
                ?.sortedBy { attribute -> attribute.attributes.sortOrder }
                ?.mapNotNull { attribute -> getPage(attribute.attributes, spanishLocale) }
                ?.let { addAll(it) }
            // The last page carries the closing buttons; the assessment button only when an assessment page is shown and not yet completed
            with(any { it.screenKey == WelcomeScreenTypeEnum.ASSESSMENT.type } && !AlwaysOnConstants.healthAssessmentCompleted) {
                // lastOrNull makes this a no-op when no page was built.
                lastOrNull()?.apply {
                    swipeText = -1
                    // this@with is the Boolean receiver of with. With the pages ASSESSMENT and
                    // CHAT and the assessment not completed, the CHAT page gets both the
                    // begin-assessment and the dashboard text.
                    healthAssessmentText = if (this@with) R.string.txt_begin_my_health_assessment else -1
                    dashboardText = R.string.txt_take_me_to_my_dashboard
                }
            }
        }
    }

    /**
     * Chooses a template by stepKey, then overwrites its header, content, skip flag and screenKey
     * from the settings; the screenKey set here is what the callbacks and the assessment check
     * read.
     */
    private fun getPage(screen: Attributes, spanishLocale: Boolean): WelcomeExperiencePageContent? =
        when (screen.stepKey) {
            WelcomeScreenTypeEnum.ASSESSMENT.type -> getWelcomePageAssessment()
            WelcomeScreenTypeEnum.RESULT.type -> getWelcomePageResult()
            WelcomeScreenTypeEnum.WELLNESS.type -> getWelcomePageWellness()
            WelcomeScreenTypeEnum.REWARDS.type -> getWelcomePageRewards()
            WelcomeScreenTypeEnum.CHAT.type -> getWelcomePageChat()
            WelcomeScreenTypeEnum.COACHING.type -> getWelcomePageCoaching()
            WelcomeScreenTypeEnum.TRACK.type -> getWelcomePageTrack()
            else -> null
        }?.apply {
            header = if (spanishLocale) screen.titleSpanish else screen.titleEnglish
            content = if (spanishLocale) screen.descriptionSpanish else screen.descriptionEnglish
            skipEnabled = screen.skipEnabled
            screenKey = screen.stepKey
        }

    /**
     * Each template call builds a new object, so the changes made by getPage and getWelcomePages
     * never carry over to another page; the header and content are always set later by getPage.
     */
    private fun getWelcomePageAssessment() = WelcomeExperiencePageContent(
        colorLight = R.color.ui2022_error_color_red_50,
        colorDark = R.color.ui2022_error_color_red_600,
        icon = R.drawable.ic_ha_menu,
        topLeftContent = R.string.txt_how_are_you_feeling,
        topRightContent = R.string.txt_whats_your_diet,
        bottomLeftContent = R.string.txt_excellent,
        bottomRightContent = R.string.txt_how_often_do_you_exercise,
        textDistribution = false
    )

    private fun getWelcomePageResult() = WelcomeExperiencePageContent(
        colorLight = R.color.ui2022_primary_blue_50,
        colorDark = R.color.ui2022_primary_blue_600,
        icon = R.drawable.ic_programs_menu,
        topLeftContent = R.string.txt_focus_areas,
        topRightContent = R.string.txt_health_goals,
        bottomLeftContent = R.string.txt_risk_factors,
        bottomRightContent = R.string.txt_top_wins,
        textDistribution = true
    )

    private fun getWelcomePageWellness() = WelcomeExperiencePageContent(
        colorLight = R.color.ui2022_background_interactive_weak,
        colorDark = R.color.ui2022_background_interactive_strong,
        icon = R.drawable.ic_compass_menu,
        topLeftContent = R.string.txt_challenges,
        topRightContent = R.string.txt_thanks_for_helping_me_set_my_goal,
        bottomLeftContent = R.string.txt_you_can_do_it,
        bottomRightContent = R.string.txt_recommended_programs,
        textDistribution = false
    )

    private fun getWelcomePageRewards() = WelcomeExperiencePageContent(
        colorLight = R.color.ui2022_success_color_green_50,
        colorDark = R.color.ui2022_success_color_green_600,
        icon = R.drawable.ic_rewards_menu,
        topLeftContent = R.string.txt_healthy_behaviors,
        topRightContent = R.string.txt_motivational_incentives,
        bottomLeftContent = R.string.txt_wellness_activities,
        bottomRightContent = R.string.txt_inspire_self_care,
        textDistribution = true
    )

    private fun getWelcomePageChat() = WelcomeExperiencePageContent(
        colorLight = R.color.ui2022_primary_blue_60,
        colorDark = R.color.ui2022_primary_blue_600,
        icon = R.drawable.ic_nurse_menu,
        topLeftContent = R.string.txt_symptom_checker,
        topRightContent = R.string.txt_instant_chat,
        bottomLeftContent = R.string.txt_nurse_triage,
        bottomRightContent = R.string.txt_site_of_care_navigation,
        textDistribution = false
    )

    private fun getWelcomePageCoaching() = WelcomeExperiencePageContent(
        colorLight = R.color.ui2022_error_color_red_60,
        colorDark = R.color.ui2022_error_color_red_600,
        icon = R.drawable.ic_coaching_menu,
        topLeftContent = R.string.txt_coaching_programs,
        topRightContent = R.string.txt_healthy_habits,
        bottomLeftContent = R.string.txt_accountability,
        bottomRightContent = R.string.txt_wellness_goals,
        textDistribution = true
    )

    /**
     * Same pattern as the other templates: fixed colours, icon, four corner labels and a
     * textDistribution flag, with the text taken from the step settings.
     */
    private fun getWelcomePageTrack() = WelcomeExperiencePageContent(
        colorLight = R.color.ui2022_warning_color_orange_50,
        colorDark = R.color.ui2022_warning_color_orange_600,
        icon = R.drawable.ic_devices_menu,
        topLeftContent = R.string.txt_health_apps,
        topRightContent = R.string.txt_wearables,
        bottomLeftContent = R.string.txt_nutrition,
        bottomRightContent = R.string.txt_steps,
        textDistribution = false
    )
}
