package com.drasatia.alwayson.engagement_stream.rewards

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity

/**
 * This is the Activity which shows the NextGeneration Rewards Integration Widget
 */
class NextGenRewardsActivity : TimeoutActivity() {
    private var nextGenWebView: WebView? = null
    private var nextGenRewardsViewModel: NextGenRewardsViewModel? = null
    private var textViewWelcome: TextView? = null
    private var textViewLearnMore: TextView? = null

    private val TAG = NextGenRewardsActivity::class.java.simpleName


    /**
     * These stay empty when the intent carries no usable extras.
     */
    private var planId: String = ""
    private var redeemToken: String = ""
    private var redeemPlatform: String = ""

    private val bhnConfigLowerEnv = """
        <!DOCTYPE html>
        <html>
        <head>
        <meta name="viewport" content="width=device-width, initial-scale=1">
        <script src="https://unpkg.com/vue@2.x"></script>
        <script src="https://staticdemo.rybbon.net/rg/reward-gallery-widget.min.js"></script>
        </head>
        <body>
        <reward-gallery-widget token="redeemTokenPlaceholder" platform="demo"></reward-gallery-widget>
        </body>
        </html>"""


    private val bhnConfigProd = """
        <!DOCTYPE html>
        <html>
        <head>
        <meta name="viewport" content="width=device-width, initial-scale=1">
        <script src="https://unpkg.com/vue@2.x"></script>
        <script src="https://static.rybbon.net/rg/reward-gallery-widget.min.js"></script>
        </head>
        <body>
        <reward-gallery-widget token="redeemTokenPlaceholder" platform="production"></reward-gallery-widget>
        </body>
        </html>"""

    companion object {
        var KEY_PLAN_ID = "KEY_PLAN_ID"
        var KEY_REDEEM_TOKEN = "KEY_REDEEM_TOKEN"
        var KEY_REDEEM_PLATFORM = "KEY_REDEEM_PLATFORM"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rewards_next_gen_layout)
        // These steps must run in this order. Extras must be read before the page load and the
        // view model use planId, redeemToken and redeemPlatform. init() must run before the
        // observers, because unset TextViews turn their updates into silent no-ops.
        intent.extras?.let { extractExtras(it) }
        setupToolbar()
        init()
        loadNextGenWebPage()

        // Initialize the view model.
        nextGenRewardsViewModel = NextGenRewardsViewModel(application, planId)
        nextGenRewardsViewModel?.fetchNextGenRewardDetail(planId)
        // observe the rewardVendor Detail.
        observeNextGenRewardDetail()

        // common error observer
        observeShowError()
    }


    /**
     * method to extract the extras passed to this activity
     * @param bundle bundle extras holding data to be extracted
     * */
    private fun extractExtras(bundle: Bundle) {
        // Both the plan id and the token are required. If either is missing, all three fields stay
        // empty, and the page loads blank.
        if (bundle.containsKey(KEY_PLAN_ID) && bundle.containsKey(KEY_REDEEM_TOKEN)) {
            planId = bundle.getString(KEY_PLAN_ID, "")
            redeemToken = bundle.getString(KEY_REDEEM_TOKEN, "")
            // The platform is optional and defaults to "", which yields the empty page.
            redeemPlatform = bundle.getString(KEY_REDEEM_PLATFORM, "")
            AlwaysOnLogger.logEvent("REDEMPTION: ", planId)
        }
    }


    /** Common initialiser for the activity.*/
    private fun init(){
        textViewWelcome = findViewById(R.id.text_welcome_rewards)
        textViewLearnMore = findViewById(R.id.text_learn_more)
    }

    /** Observe common service error.*/
    private fun observeShowError() {
        nextGenRewardsViewModel?.showServiceError()?.observe(this, { showError ->
            if (showError) {
                LoginUtility().displayCustomErrorToast(this, getString(R.string.txt_hmm),
                    getString(R.string.txt_internal_server_error))
            }
        })
    }


    /**
     * Method to observe the rewardVendors Detail from fetchNextGenRewardDetail and update UI.
     */
    private fun observeNextGenRewardDetail() {
        // A null detail object is ignored. Null text fields become "", so the default welcome text
        // applies.
        nextGenRewardsViewModel?.getPlanRewardVendorDetails()?.observe(this, { details ->
            details?.let {
                // Set the welcome text taking redemption title.
                setWelcomeText(it.redemptionPageHeadlineText ?: "")
                // handle learn more text taking redemption title and description.
                handleLearnMoreText(it.redemptionPageHeadlineText ?: "",  it.incentivePlansRedemptionVendorDescription ?: "")
            }
        })
    }

    /**
     * Method to set the toolbar properties.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.alwayson_custom_toolbar)
        toolbar.setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.custom_toolbar_text_view_title).setText(getString(R.string.txt_rewards_redemption))
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled)
        toolbar.setNavigationContentDescription("BackFromNextGenPage")
        toolbar.setNavigationOnClickListener { finish() }
    }


    /**
     * Method to set the welcome text.
     */
    private fun setWelcomeText(headlineText: String) {
        textViewWelcome?.apply {
            text = headlineText.ifEmpty {
                getString(R.string.txt_welcome_to_dash_rewards)
            }
        }
    }

    /**
     * Method to handle the learn more text.
     */
    private fun handleLearnMoreText(redemptionHeaderText : String, redemptionDescriptionText : String) {
        textViewLearnMore?.apply {
            text = ESUtility.getUnderlinedText(getString(R.string.txt_learn_more_about_rewards_redemption))
        }
        textViewLearnMore?.setOnClickListener {
            // If both texts are empty, the tap does nothing. With only a description, the sheet
            // uses the default welcome title.
            if (redemptionHeaderText.isNotEmpty() || redemptionDescriptionText.isNotEmpty()) {
                ESUtility.showBottomSheetDialog(
                    supportFragmentManager, redemptionDescriptionText,
                    redemptionHeaderText.ifEmpty {
                        getString(R.string.txt_welcome_to_dash_rewards)
                    })
            }
        }
    }


    /** Method to load the next gen widget web page */
    private fun loadNextGenWebPage() {
        // Any failure here is logged and swallowed, which leaves the WebView empty instead of
        // crashing the screen.
        try {
            nextGenWebView = findViewById(R.id.webview_next_gen)
            // The widget is rendered by the page's scripts, so nothing appears without JavaScript.
            nextGenWebView?.settings?.javaScriptEnabled = true
            nextGenWebView?.settings?.domStorageEnabled = true
            // A file base URL gives the inline HTML a non-null origin, unlike loadData.
            nextGenWebView?.loadDataWithBaseURL("file:///android_asset/",getNextGenCompleteUrl(redeemToken, redeemPlatform), "text/html", "UTF-8", null)

        }catch (exception : Exception){
            AlwaysOnLogger.logError(TAG, "Not able to load the NextGen page!")
        }
    }



    /**
     * Generate the widget HTML to be loaded into a WebView for the given token and platform
     *
     * @param token the token used to generate the reward
     * @param platform the platform in which the reward is hosted; "demo" selects the demo widget, anything else the production one
     * @return the HTML string, or an empty string when the platform is blank
     */
    private fun getNextGenCompleteUrl(token: String, platform: String): String {
        // A blank platform returns an empty string, so the WebView shows an empty page. "demo" is
        // matched case-insensitively, so "DEMO" also selects the demo template. Any other
        // non-blank value, such as "staging", selects the production template.
        if (platform.isNotBlank()) {
            if (platform.equals("demo", true))
                // The token goes inside a quoted HTML attribute, so it is HTML-encoded; otherwise
                // a quote in the token would end the attribute early.
                return bhnConfigLowerEnv.replace("redeemTokenPlaceholder", TextUtils.htmlEncode(token))
            else
                return bhnConfigProd.replace("redeemTokenPlaceholder", TextUtils.htmlEncode(token))
        }
        return ""
    }
}
