/*
 * Builds the app information screen, with an expandable Terms of Service section, an expandable
 * attributions section and the app version line. onCreate starts a one-time effect that shows a
 * progress dialog, asks the view model for the terms, and observes two LiveData values. The terms
 * value is written into a Compose state string, which recomposes ShowAppInformationView. The
 * status code closes the dialog and shows an error toast on failure. Inside the view, two
 * remembered flags control which section is open, and each header tap closes the other section, so
 * at most one is open at a time.
 */
package com.drasatia.alwayson.engagement_stream.profile.app_information

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.composeviews.components.CreateToolbarWithBackArrow
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTheme
import com.drasatia.alwayson.engagement_stream.models.TermsOfService
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import java.net.HttpURLConnection

class AppInformationActivity : TimeoutActivity() {

    /**
     * Created on first access by passing the application straight to the constructor, not obtained
     * from a provider, so each activity instance gets its own view model.
     */
    private val appInformationViewModel by lazy {
        AppInformationViewModel(application)
    }

    //Base path of the assets folder where the Attributions file is placed.
    private val ATTRIBUTIONS_FILE_PATH = "file:///android_asset/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar to opaque white before any content is drawn.
        window.statusBarColor = Color.White.toArgb()

        setContent {
            // Starts empty, and the terms WebView is only composed for non-blank text, so the
            // terms section stays empty until a non-null service arrives.
            var content by remember {
                mutableStateOf("")
            }
            // Keyed on Unit, so it runs once when this composition first starts and does not run
            // again on recomposition. The observers use the activity as lifecycle owner, so they
            // stop when it is destroyed.
            LaunchedEffect(Unit) {
            AlwaysOnUtilities.showProgressDialog(this@AppInformationActivity, "", "")
            // The fetch starts before the observers are attached. LiveData hands its current value
            // to a newly active observer, so a result that arrives early is still delivered.
            appInformationViewModel.fetchTermsOfService()

            val termsOfService: LiveData<TermsOfService> = appInformationViewModel.termsOfService
            termsOfService.observe(this@AppInformationActivity) { service ->
                if (service != null) {
                    // Puts a style block with the font stack in front of the server HTML. A null
                    // service is skipped, so the previous text stays.
                    content = "<style>" +
                            "body{font-family: \"Helvetica Neue LT W01_55 Roman\",Helvetica,Arial," +
                            "\"Lucida Grande\",sans-serif}" +
                            "</style>" +
                            "${service.content}"
                }
            }

            val statusCode: LiveData<Int> = appInformationViewModel.statusCode
            // Every status emission, including null, closes the progress dialog, whether or not
            // the terms value has arrived.
            statusCode .observe(this@AppInformationActivity) { integer ->
                AlwaysOnUtilities.dismissProgressDialog(this@AppInformationActivity)
                // Anything other than 200, for example 404, 500 or null, shows the generic server
                // error toast. The terms state is not cleared in that case.
                if (integer == null || integer != HttpURLConnection.HTTP_OK) {
                    LoginUtility().displayCustomErrorToast(
                            this@AppInformationActivity,
                            getString(R.string.txt_hmm),
                            getString(R.string.txt_internal_server_error)
                    )
                }
            }
            }
            ShowAppInformationView(content)
        }
    }

    /**
     * Receives the styled terms HTML from the content state, so each new value recomposes the
     * whole screen with the new text.
     */
    @Composable
    fun ShowAppInformationView(tos: String) {
        AlwaysOnTheme {
            Surface {
                Scaffold(
                    topBar = {
                        CreateToolbarWithBackArrow(title = stringResource(id = R.string.txt_settings_app_information)) {
                            finish()
                        }
                    }
                ) { padding ->
                    var tosTapped by remember { mutableStateOf(false) }
                    // Together with tosTapped, this holds which section is open. Both start false
                    // and are remembered inside the Scaffold body, so they survive recomposition
                    // but not activity recreation.
                    var attributionsTapped by remember { mutableStateOf(false) }
                    Column(
                        modifier = Modifier
                            .padding(paddingValues = padding)
                            .verticalScroll(rememberScrollState())
                            .height(IntrinsicSize.Max)
                    )
                    {
                        Row(
                            modifier = Modifier
                                .padding(12.dp)
                                .fillMaxWidth()
                                .semantics { testTagsAsResourceId = true }
                                .testTag("TermsAndConditions")
                                .clickable {
                                    // Toggles the terms section and always closes attributions.
                                    // Tapping while open closes it, which leaves both sections
                                    // closed.
                                    tosTapped = !tosTapped
                                    attributionsTapped = false
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The header text turns bold while its section is open, and the arrow
                            // below switches from down to up.
                            Text(
                                text = stringResource(id = R.string.help_title_tos),
                                modifier = Modifier.padding(4.dp),
                                color = colorResource(id = R.color.ui2022_text_color_grey_main_heading3),
                                fontWeight = if (tosTapped) {
                                    FontWeight.Bold
                                } else {
                                    FontWeight.Normal
                                }
                            )
                            Image(
                                painter = painterResource(id =if (!tosTapped) R.drawable.arrow_grey_down else R.drawable.arrow_grey_up),
                                contentDescription = "Expand Terms of Service"
                            )
                        }
                        // Both conditions are needed: a user who opens the section before the data
                        // arrives sees nothing until the text turns non-blank. Closing the section
                        // removes the WebView, so opening it again builds a new one.
                        if (tosTapped && tos.isNotBlank()) {
                            AndroidView(
                                factory = { context ->
                                    WebView(context).apply {
                                    webViewClient = TOSWebViewClient(context)
                                    // AndroidView calls the factory only once for each view, so
                                    // the HTML is loaded once. Later changes to tos while the
                                    // section stays open are not pushed into this WebView. Every
                                    // backslash is removed first, so for example \" becomes ". The
                                    // null base URL means no base location is set for relative
                                    // links.
                                    loadDataWithBaseURL(null, tos.replace("\\", ""), "text/html", "UTF-8", null) } },
                                modifier = Modifier.padding(12.dp)
                            )
                        }

                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .width(1.dp),
                            color = colorResource(id = R.color.ui2022_color_grey_400),
                        )

                        Row(
                            modifier = Modifier
                                .padding(12.dp)
                                .fillMaxWidth()
                                .testTag("Attributions")
                                .clickable {
                                    // Mirrors the terms header: it toggles attributions and closes
                                    // the terms section.
                                    attributionsTapped = !attributionsTapped
                                    tosTapped = false
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(id = R.string.app_attributions),
                                modifier = Modifier.padding(4.dp),
                                color = colorResource(id = R.color.ui2022_text_color_grey_main_heading3),
                                fontWeight = if (attributionsTapped) {
                                    FontWeight.Bold
                                } else {
                                    FontWeight.Normal
                                }
                            )
                            Image(
                                painter = painterResource(id =if (!attributionsTapped) R.drawable.arrow_grey_down else R.drawable.arrow_grey_up),
                                contentDescription = "Expand Terms of Service"
                            )
                        }
                        if (attributionsTapped) {
                            // The factory runs each time the section opens, because closing it
                            // removes the view. The analytics view event therefore fires on every
                            // opening, not once per screen visit.
                            AndroidView(
                                factory = { context ->
                                    /* Track a view event
                                       when this screen is opened.
                                     */
                                    TealiumUtility.triggerView(context, "Attributions")
                                    val url = ATTRIBUTIONS_FILE_PATH + getString(R.string.attributions_path)
                                    // Load the view only once from local file path.
                                    WebView(context).apply {
                                        // The URL is the asset base path followed by the file name
                                        // from the string resource, so the page is read from files
                                        // bundled in the app package.
                                        loadUrl(url)
                                    }
                                },
                                modifier = Modifier.padding(12.dp)
                            )
                        }


                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .width(1.dp),
                            color = colorResource(id = R.color.ui2022_color_grey_400),
                        )
                        // The version from the view model fills the format argument of the
                        // app_version string. It is read again on every recomposition of this
                        // view.
                        Text(
                            text = stringResource(
                                id = R.string.app_version,
                                appInformationViewModel.getAppVersion(),
                            ),
                            modifier = Modifier.padding(12.dp),
                            color = colorResource(id = R.color.ui2022_text_color_grey_main_heading3),
                            fontWeight = FontWeight.Medium
                        )
                    }

                }
            }
        }
    }
}
