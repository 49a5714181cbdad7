/*
 * Shows a list of the user's accepted agreements and prints a chosen one through the Android print
 * service. onCreate registers observers on the view model's live data and then starts the list
 * fetch. Each fetch shows a progress dialog, which the ServiceController callback dismisses before
 * handing the result to the view model. Tapping a title fetches that agreement's details, and the
 * details observer stores the model in selectedTOSModel before setting showPreview, which swaps
 * the list for a WebView. That WebView renders a header plus the agreement HTML, sends itself to
 * the PrintManager once loaded, and clears showPreview to bring the list back.
 */
package com.drasatia.alwayson.engagement_stream.profile.agreements

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.composeviews.components.CreateToolbarWithBackArrow
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTheme
import com.drasatia.alwayson.engagement_stream.models.AcceptedTOSModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import java.net.URISyntaxException

/**
 * Screen state lives in two places: the Compose states created in onCreate, and the
 * selectedTOSModel field, which the preview WebView reads when it is built.
 */
class UserAgreementActivity() : TimeoutActivity() {

    /**
     * Built directly from the application on first use, which happens inside the remember block in
     * onCreate.
     */
    private val userAgreementsViewModel by lazy {
        UserAgreementsViewModel(application)
    }
    private val alwaysOnDates by lazy {
        AlwaysOnDates()
    }
    private var agreementList :java.util.ArrayList<AcceptedTOSModel>? = null
    /**
     * Set only by the selectedTosContent observer and read by the WebView factory for the date,
     * title, initials and HTML, so it must be assigned before showPreview turns true.
     */
    internal var selectedTOSModel: AcceptedTOSModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.White.toArgb()
        setContent {
            // Starts from agreementList and is then replaced by each list the view model emits;
            // passing its value into ShowUserAgreementsUI makes the list recompose when it
            // changes.
            val acceptedAggrementsListState = remember() { mutableStateOf<java.util.ArrayList<AcceptedTOSModel>?>(agreementList) }
            val showPreview = remember() { mutableStateOf(false) }
            // remember without keys runs this block once per composition, so the observers are
            // registered and the fetch is started once rather than on every recomposition.
            remember {
                userAgreementsViewModel.acceptedAgreementList.observe(this) {
                    acceptedAggrementsListState.value = it;
                }

                // Only a true value shows the error toast; the list callback sets false on
                // success, which shows nothing.
                userAgreementsViewModel.apiError.observe(this) {
                    if(it){
                        LoginUtility().displayCustomErrorToast(this, getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error))
                    }
                }
                // Null emissions are ignored. The model is stored before showPreview is set,
                // because flipping showPreview brings the AndroidView into composition and its
                // factory reads selectedTOSModel.
                userAgreementsViewModel.selectedTosContent.observe(this){ selectedTOSContent ->
                    selectedTOSContent?.let{
                        selectedTOSModel =  selectedTOSContent
                        showPreview.value = true
                    }
                }
                // Starts the first list request; its result reaches the UI through the
                // acceptedAgreementList observer above.
                fetchUserAcceptedAgreements()
            }
            ShowUserAgreementsUI(acceptedAggrementsListState.value, showPreview);
        }
    }

    /**
     * Draws either the agreement list or the print preview, chosen by showPreview; the two
     * branches test opposite values, so they never show together.
     */
    @Composable
    private fun ShowUserAgreementsUI(acceptedAggrementsList: java.util.ArrayList<AcceptedTOSModel>?, showPreview: MutableState<Boolean>){
        AlwaysOnTheme(content = {
            Surface() {
                Scaffold(
                    topBar = {
                        CreateToolbarWithBackArrow(
                            stringResource(id = R.string.txt_settings_user_agreement)
                        ) {
                           finish()
                        }
                    }
                ) {
                    // toList makes a read-only copy, so the LazyColumn indexes a snapshot rather
                    // than the mutable ArrayList; a null list draws an empty column.
                    val tosList = acceptedAggrementsList?.toList()
                    if(!showPreview.value) {
                        LazyColumn(modifier = Modifier.padding(it)) {
                            tosList?.let { acceptedAggrementsList ->
                                items(count = acceptedAggrementsList.size) { index ->
                                    val agreement = acceptedAggrementsList.get(index);
                                    Row(
                                        modifier = Modifier
                                            .padding(8.dp)
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Image
                                        Image(
                                            painter = painterResource(R.drawable.pdf_icon),
                                            contentDescription = "PDF Icon",
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(30.dp)
                                                .padding(5.dp)
                                        )
                                        // Clickable text
                                        Text(
                                            text = agreement.agreementTitle!!,
                                            modifier = Modifier
                                                .weight(2f)
                                                .padding(4.dp)
                                                .clickable {
                                                    // Only the title is clickable; the tap starts a
                                                    // details request whose result arrives through the
                                                    // selectedTosContent observer and opens the preview.
                                                    fetchUserAgreementDetails(
                                                        agreement.userAgreementId,
                                                        agreement.acceptedAgreementContextKey
                                                    )
                                                },
                                            textDecoration = TextDecoration.Underline,
                                            color = colorResource(id = R.color.ui2022_primary_blue_600)
                                        )

                                        // Date text
                                        Text(
                                            text = alwaysOnDates.getDateInFormat(
                                                agreement.updatedDate,
                                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                                "MM/dd/yyyy"
                                            ),
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(4.dp),
                                            textAlign = TextAlign.End,
                                            color = colorResource(id = R.color.ui2022_text_color_grey_sub_heading1)
                                        )
                                    }
                                    Divider(
                                        color = colorResource(id = R.color.ui2022_color_grey_400),
                                        modifier = Modifier
                                            .padding(horizontal = 14.dp, vertical = 4.dp)
                                            .fillMaxWidth()
                                            .width(1.dp)
                                    )
                                }
                            }
                        }
                    }

                    //print the selected agreement for preview
                    if (showPreview.value) {
                        // The factory runs when this branch enters composition, so each time
                        // showPreview turns true a new WebView is built from the current
                        // selectedTOSModel. The print name is the title, with leading and trailing
                        // characters at or below space trimmed, followed directly by the formatted
                        // date with no separator; a null title makes the name start with the text
                        // null.
                        AndroidView(
                            factory = { context ->
                                val updatedDate = alwaysOnDates.getDateInFormat(  selectedTOSModel?.updatedDate,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                    "MM/dd/yyyy hh:mm a" );
                                var pdfFileName = selectedTOSModel?.agreementTitle?.trim { it <= ' ' } + updatedDate
                                val webView = WebView(context).apply {
                                    // Printing starts once the page has loaded, then the preview closes.
                                    webViewClient = object : TOSWebViewClient(context) {
                                        // Printing waits for this callback so the print adapter is
                                        // created from the loaded page rather than an empty one.
                                        override fun onPageFinished(view: WebView?, url: String?) {
                                            super.onPageFinished(view, url)
                                            // The same pdfFileName names both the adapter's
                                            // document and the print job.
                                            val printAdapter = this@apply.createPrintDocumentAdapter(pdfFileName)
                                            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                                            printManager.print(pdfFileName, printAdapter, PrintAttributes.Builder().build())
                                            // Clearing the state removes the AndroidView from
                                            // composition and shows the list again.
                                            showPreview.value = false
                                        }
                                    }
                                    // Header paragraph with the date on the left;
                                    // getUserInitialsText closes the paragraph, adding a
                                    // right-floated accepted-by span when there are initials.
                                    val userInitialsVisible = "<p style=\"text-align:left;\">"+updatedDate + getUserInitialsText(userInitials = selectedTOSModel?.userInitials)
                                    // Every backslash is removed, so escaped quotes such as
                                    // \"left\" in the stored text become plain "left" before the
                                    // HTML is parsed.
                                    var agreementText = selectedTOSModel?.userAgreementText?.replace("\\","")
                                    // With a null base URL the page loads as about:blank; when
                                    // agreementText is null the concatenation appends the text
                                    // null.
                                    loadDataWithBaseURL(null, userInitialsVisible + agreementText, "text/html", "UTF-8", null);
                                }
                                webView
                            },
                        )
                    }
                }
            }
        })
    }

    /**
     * Always returns markup ending in </p> to close the paragraph opened by the caller. For
     * initials AB it returns a right-floated span holding the accepted-by string, a space and AB;
     * null or empty initials return only </p>.
     */
    private fun getUserInitialsText(userInitials: String?): String {
        return userInitials?.let {
            if(it.length != 0) {
                "<span style=\"float:right;\">"+ getString(R.string.txt_accepted_by) +" " + it + "</span></p>"
            } else {
                "</p>";
            }
        } ?: ("</p>")
    }

    /**
     * The callback hides the progress dialog shown by fetchUserAcceptedAgreements before looking
     * at the result. Success needs code 200 and a non-blank body; it clears the error flag and
     * publishes the parsed list. Any other code raises the error flag, which the observer in
     * onCreate turns into a toast, and leaves the previous list shown.
     */
    private fun getFetchUserAcceptedAgreementsServiceController(): ServiceController{
        return ServiceController(application, null, { responseCode, response ->
            AlwaysOnUtilities.dismissProgressDialog(this)
            if(responseCode == 200 && !response!!.isBlank()){
                userAgreementsViewModel.setAPIError(false)
                val agreementList = ExtractionUtility().extractAcceptedTOSList(response)
                userAgreementsViewModel.setAcceptedAgreementList(agreementList)
            } else {
                userAgreementsViewModel.setAPIError(true)
            }
        })
    }

    /**
     * Unlike the list callback, this one does no status check and passes the raw code and body to
     * the view model's handleAcceptedTosContent.
     */
    private fun getFetchUserAgreementDetailsServiceController(): ServiceController{
        return ServiceController(application, null, { responseCode, response ->
            AlwaysOnUtilities.dismissProgressDialog(this)
            userAgreementsViewModel.handleAcceptedTosContent(responseCode, response!!)
        })
    }

    /**
     * Shows the progress dialog that the list controller's callback later dismisses, then asks the
     * view model to run the request with that controller.
     */
    private fun fetchUserAcceptedAgreements(){
        AlwaysOnUtilities.showProgressDialog(this@UserAgreementActivity,"","")
        userAgreementsViewModel.fetchUserAcceptedAgreements(getFetchUserAcceptedAgreementsServiceController())
    }

    /**
     * Called from the title click; each call shows a progress dialog and passes a newly built
     * controller to the view model.
     */
    internal fun fetchUserAgreementDetails(userAgreementId: Int, actorAcceptedAgreementContextKey: Int){
        AlwaysOnUtilities.showProgressDialog(this@UserAgreementActivity,"","")
        userAgreementsViewModel.fetchUserAgreementDetails(userAgreementId,actorAcceptedAgreementContextKey, getFetchUserAgreementDetailsServiceController())
    }

    /**
     * Declared open so the preview in ShowUserAgreementsUI can subclass it to add onPageFinished;
     * links are launched through mContext.
     */
    open inner class TOSWebViewClient(var mContext: Context) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return try {
                // Parsing with URI_INTENT_SCHEME turns both plain links and intent: scheme links
                // into intents; a parse failure is caught below.
                val intent = Intent.parseUri(request?.url.toString(), Intent.URI_INTENT_SCHEME)
                // Only let links from the page open browsable targets, not arbitrary components
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector keeps the intent from naming an explicit target,
                // so it is resolved only by its action, category and data.
                intent.component = null
                intent.selector = null
                mContext.startActivity(intent)
                // Returning true in every branch means the WebView never navigates by itself;
                // links either leave the preview or are dropped.
                true
            } catch (e: URISyntaxException) {
                // A malformed URI and a link with no matching activity are both only logged, with
                // the same message.
                AlwaysOnLogger.logEvent("TAG", "Exception while rendering content");
                true
            } catch (e: ActivityNotFoundException) {
                AlwaysOnLogger.logEvent("TAG", "Exception while rendering content");
                true
            }
        }
    }
}
