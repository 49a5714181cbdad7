/*
 * Handles every link tapped inside the terms-of-service web view and never lets the WebView load
 * the link itself. A link whose text contains a privacy-policy keyword in any of three spellings
 * is logged as an analytics event and opened in PrivacyPolicyActivity with a rebuilt https
 * address. Every other link is parsed as an intent URI, limited to browsable targets and handed to
 * the system. URI syntax errors and missing target activities are logged and swallowed.
 */
package com.drasatia.alwayson.engagement_stream.profile.app_information

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drasatia.alwayson.common.GoogleAnalyticConstants
import com.drasatia.alwayson.helpAndSettings.PrivacyPolicyActivity
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.net.URISyntaxException

class TOSWebViewClient(var mContext: Context) : WebViewClient() {
    private val GA_TAG = "Term_of_services"
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        try {
            // If request is null, the nullable toString yields the text "null", which then goes
            // through the intent branch below.
            val uri = request?.url.toString()
            if (uri.lowercase().contains("privacy_policy") || uri.lowercase()
                    .contains("privacy-policy") || uri.lowercase().contains("privacypolicy")
            ) {
                GoogleAnalyticConstants.triggerEvent(mContext, GA_TAG, "Mobile Privacy Policy")
                val keywords = listOf("privacy_policy", "privacy-policy", "privacypolicy")

                // Only a single matching segment is accepted as the privacy policy address
                val result = uri.split("https://").singleOrNull { part ->
                    keywords.any { part.lowercase().contains(it) }
                }
                if (result != null) {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            PrivacyPolicyActivity::class.java
                        ).putExtra(
                            "privacy_policy_url",
                            (if (result.contains("www.")) "https://" else "https://www.") + result
                        )
                    )
                }
                // The tap is consumed even when result was null and no activity started.
                return true
            } else {
                // URI_INTENT_SCHEME lets "intent:" URIs carry their own action, extras and
                // package, and other schemes become a view intent on the data.
                val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
                // Links from web content may only reach browsable targets
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector removes any explicit target named in the URI, so
                // the system resolves the intent from its action, data and the browsable category.
                intent.component = null
                intent.selector = null
                mContext.startActivity(intent)
            }
        } catch (e: URISyntaxException) {
            AlwaysOnLogger.logEvent("TAG", "Exception while rendering content")
        } catch (e: ActivityNotFoundException) {
            AlwaysOnLogger.logEvent("TAG", "Exception while rendering content")
        }
        // Reached after the intent branch or a caught exception, so every path reports the link as
        // handled.
        return true
    }
}
