/*
 * Shows the support screen as Compose UI inside a timeout-aware activity and turns the view's
 * phone, FAQ and feedback callbacks into intents. On its first composition the screen asks
 * SupportViewModel to fetch support data and starts watching its error LiveData. Any non-null code
 * other than 200 shows a generic error toast, and the error is then reset to null. Phone numbers
 * that contain letters are converted to digits before the dialer opens.
 */
package com.drasatia.alwayson.pushnotifications

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.FeedbackHandler
import com.drasatia.alwayson.composeviews.components.CreateToolbarWithBackArrow
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTheme
import com.drasatia.alwayson.composeviews.settings.DisplaySupportView
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.settings.SettingsUtils

class SupportActivity : TimeoutActivity() {

    /**
     * The view model is built lazily from this activity on first use, which happens during
     * composition, so it is never created before onCreate runs.
     */
    private val supportViewModel: SupportViewModel by lazy { SupportViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AlwaysOnTheme {
                Surface {
                    Scaffold(
                        topBar = {
                            CreateToolbarWithBackArrow(stringResource(R.string.txt_support)) {
                                // The toolbar's back arrow closes this screen.
                                finish()
                            }
                        }
                    ) { padding ->

                        LaunchedEffect(Unit) {
                            // With the key Unit, this effect runs once when it enters composition
                            // and not on each recomposition, so the data is fetched once per
                            // composition of the Scaffold content.
                            supportViewModel.fetchSupportData()
                        }

                        Column(
                            modifier = Modifier
                                .padding(padding)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The observer is tied to the activity's lifecycle, so it only
                            // receives values while the activity is at least started and is
                            // removed when the activity is destroyed.
                            LaunchedEffect(Unit) {
                            supportViewModel.observeError()
                                .observe(this@SupportActivity) {
                                    it?.let {
                                        // The let skips null, and 200 counts as success, so only
                                        // other codes reach the toast.
                                        if (it != 200) {
                                            LoginUtility().displayCustomErrorToast(
                                                this@SupportActivity,
                                                getString(R.string.thats_weird),
                                                getString(R.string.txt_internal_server_error)
                                            )
                                            // Setting the error back to null means that when
                                            // LiveData redelivers its latest value, for example
                                            // after the activity restarts, the let skips it and
                                            // the toast is not shown again.
                                            supportViewModel.resetErrorToNull(null)
                                        }
                                    }
                                }
                            }
                            DisplaySupportView(
                                viewModel = supportViewModel,
                                onPhoneNumberClick = { phoneLinkClicked(it) },
                                onFaqsClick = { onFAQClick() },
                                onFeedbackClick = { onFeedBackClick() })
                        }
                    }
                }
            }
        }
    }


    private fun onFAQClick() {
        val intent = Intent(this, FanButtonContentActivity::class.java)
        // The extra's key and value must match what FanButtonContentActivity reads to choose its
        // content.
        intent.putExtra("selectedItem", "FAQs")
        startActivity(intent)
    }

    private fun onFeedBackClick() {
        FeedbackHandler(this).openFeedbackHandler()
    }

    private fun phoneLinkClicked(phoneNumber: String) {
        var newPhone = phoneNumber
        // A number such as "1-800-ABC" is mapped to digits and then formatted. A number with no
        // letters is dialed exactly as given, without formatting.
        if (newPhone.contains(Regex("[a-zA-Z]"))) {
            newPhone = SettingsUtils.formatPhoneNumber(
                SettingsUtils.mapLettersToNumbers(phoneNumber)
            )
        }

        try {
            // The "tel:" scheme is what lets the ACTION_DIAL intent resolve to a dialer app.
            val uri = Uri.parse("tel:$newPhone")
            // ACTION_DIAL only opens the dialer with the number filled in and places no call; a
            // SecurityException or ActivityNotFoundException from starting it shows the generic
            // error toast instead of crashing.
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        } catch (ex: ActivityNotFoundException) {
            // A missing dialer app shows the same generic message as a server error.
            LoginUtility().displayCustomErrorToast(
                this,
                getString(R.string.thats_weird),
                getString(R.string.txt_internal_server_error)
            )
        } catch (ex: SecurityException) {
            // A SecurityException from starting the intent gets the same generic toast.
            LoginUtility().displayCustomErrorToast(
                this,
                getString(R.string.thats_weird),
                getString(R.string.txt_internal_server_error)
            )
        }
    }
}
