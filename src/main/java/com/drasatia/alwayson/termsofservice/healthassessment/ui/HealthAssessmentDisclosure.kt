/*
 * Draws the health assessment terms screen inside a full-size column. When a TermsOfService is
 * given, it wraps a TermsOfServiceDisclosure with continue and cancel buttons, a centred title, an
 * optional HTML header in a TextView and optional HTML content in a WebView. Blank or missing
 * header or content hides that view. Link taps inside the content go to onLinkTapped.
 */
package com.drasatia.alwayson.termsofservice.healthassessment.ui

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.models.TermsOfService
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService
import com.drasatia.alwayson.termsofservice.ui.TermsOfServiceDisclosure

@Composable
fun HealthAssessmentDisclosure(
    onAccept: () -> Unit, onDecline: () -> Unit,
    modifier: Modifier = Modifier,
    onLinkTapped: (String) -> Unit = {},
    onContentLinkTapped: (String) -> Unit = {},
    service: TermsOfService? = null
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While service is null the column stays empty; run exposes the service's isAccepted,
        // headerText and content directly.
        service?.run {
            TermsOfServiceDisclosure(
                acceptButtonText = stringResource(R.string.text_continue),
                isAccepted = isAccepted,
                declineButtonText = stringResource(R.string.cancel),
                onAccept = onAccept,
                onDecline = onDecline,
                onInitialsChange = onContentLinkTapped
            ) {
                CreateTextString(
                    AlwaysOnTypography.H3(
                        stringResource(R.string.txt_health_assessment_disclosure),
                        Modifier.align(Alignment.CenterHorizontally)
                    )
                )
                // The local name shadows the service's headerText; a null or blank header becomes
                // null, which hides the TextView below.
                val headerText: Spanned? = headerText
                    ?.takeIf {
                        it.isNotBlank()
                    }
                    ?.run {
                        // The line-break separator flags put list and list-item boundaries on
                        // single line breaks rather than the paragraph spacing of the default
                        // compact mode.
                        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
                    }
                AndroidView(
                    factory = {
                        TextView(it)
                    },
                    update = { textView ->
                        if (headerText.isNullOrBlank()) {
                            textView.visibility = View.GONE
                        } else {
                            textView.setText(headerText, TextView.BufferType.SPANNABLE)
                            // LinkMovementMethod makes the link spans produced by Html.fromHtml
                            // tappable.
                            textView.movementMethod = LinkMovementMethod.getInstance()
                            textView.visibility = View.VISIBLE
                        }
                    }
                )
                // Prepend the app font style and strip escaping backslashes from the HTML content
                val text: SpannableString? = content
                    ?.takeIf { it.isNotBlank() }
                    ?.run {
                        // The backslash removal covers the whole string, so escaped content such
                        // as <a href=\"x\"> becomes <a href="x">.
                        SpannableString(
                            "<style>body{font-family: \"Helvetica Neue LT W01_55 Roman\",Helvetica,Arial,\"Lucida Grande\",sans-serif}</style>$this".replace(
                                "\\",
                                ""
                            )
                        )
                    }
                AndroidView(
                    factory = {
                        WebView(it)
                    },
                    modifier = Modifier.padding(top = if (text.isNullOrBlank()) 0.dp else 8.dp),
                    update = { webView ->
                        if (text.isNullOrBlank()) {
                            webView.visibility = View.GONE
                        } else {
                            // A new client built from onLinkTapped is set on each update before
                            // loading, so link taps in the content reach the caller.
                            webView.webViewClient = ActivityTermsOfService.NewHATOSWebViewClient(onLinkTapped)
                            // A null base URL loads the styled string as UTF-8 HTML without an
                            // origin.
                            webView.loadDataWithBaseURL(null, text.toString(), "text/html", "UTF-8", null)
                            webView.visibility = View.VISIBLE
                        }
                    }
                )
            }
        }
    }
}
