/*
 * Shows the app information screen: a toolbar whose back button finishes the activity, two
 * expandable rows and the app version. Terms of service text comes from AppInformationViewModel; a
 * progress dialog stays up until the status code arrives, and a null or non-200 code shows an
 * error toast. The styled text is kept in tosContent. Attributions load from a bundled asset page.
 * The rows behave like an accordion: tapping either one toggles its own WebView and closes the
 * other one if it is open.
 */
package com.drasatia.alwayson.engagement_stream.profile.app_information

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.utility.TextHandler
import com.drasatia.alwayson.engagement_stream.utility.toggleArrow
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity

import java.net.HttpURLConnection

class AppInfoActivity : TimeoutActivity() {

    private var mAttributionsWebView: WebView? = null
    private var mTosWebView: WebView? = null
    /**
     * Created lazily, on its first use in onCreate.
     */
    private val appInformationViewModel by lazy { AppInformationViewModel(application) }
    /**
     * Base of the bundled asset URL; the attributions path string resource is appended when the
     * row opens.
     */
    private val attributionsFilePath = "file:///android_asset/"
    /**
     * Stays empty until termsOfService emits, and while it is blank the terms row cannot open its
     * panel.
     */
    var tosContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_information_layout)
        setupToolbar()
        mTosWebView = findViewById<View>(R.id.tos_webview) as WebView
        // Only the terms WebView gets a custom client; the attributions WebView keeps the default
        // one.
        mTosWebView?.webViewClient = TOSWebViewClient(this)
        mAttributionsWebView = findViewById<View>(R.id.attributions_webview) as WebView
        // Shown before the fetch; the statusCode observer dismisses it whatever code arrives.
        AlwaysOnUtilities.showProgressDialog(this, "", "")
        appInformationViewModel.fetchTermsOfService()
        appInformationViewModel.statusCode.observe(this) {
            AlwaysOnUtilities.dismissProgressDialog(this)
            // A 200 only dismisses the dialog; null or any other code also shows the internal
            // server error toast.
            if (it == null || it != HttpURLConnection.HTTP_OK) {
                LoginUtility().displayCustomErrorToast(this, getString(R.string.txt_hmm),
                        getString(R.string.txt_internal_server_error))
            }
        }
        appInformationViewModel.termsOfService.observe(this){ it ->
            it?.let {
                // Prepends a style block that sets the body font stack, then appends the fetched
                // content.
                tosContent="<style>body{font-family: \"Helvetica Neue LT W01_55 Roman\",Helvetica,Arial,\"Lucida Grande\",sans-serif}</style>"+it.content
            }
        }
        // For example, if the attributions panel is open and the terms have not loaded yet, a tap
        // here opens nothing and only closes attributions.
        findViewById<LinearLayout>(R.id.tos_row).setOnClickListener {
            when {
                tosContent.isNotBlank()-> run {
                    if (mTosWebView?.isVisible == true) {
                        mTosWebView?.visibility = View.GONE
                        findViewById<TextView>(R.id.text_terms_of_service).text = TextHandler.getNormalText(getString(R.string.help_title_tos))
                        toggleArrow(findViewById<View>(R.id.tos_expand_icon), false)
                    } else {
                        mTosWebView?.visibility = View.VISIBLE
                        // Backslashes are stripped, and the HTML is reloaded each time the panel
                        // opens, with a null base URL.
                        mTosWebView?.loadDataWithBaseURL(null, tosContent.replace("\\", ""), "text/html", "UTF-8", null)
                        findViewById<TextView>(R.id.text_terms_of_service).text = TextHandler.getBoldText(getString(R.string.help_title_tos))
                        toggleArrow(findViewById<View>(R.id.tos_expand_icon), true)
                    }
                }
            }
            when {
                // Closing attributions here keeps at most one panel open.
                mAttributionsWebView?.isVisible == true -> {
                    //webView Closing action
                    mAttributionsWebView?.visibility = View.GONE
                    findViewById<TextView>(R.id.text_attributions).text = TextHandler.getNormalText(getString(R.string.app_attributions))
                    toggleArrow(findViewById<View>(R.id.attributions_expand_icon), false)
                }
            }
        }

        // Toggles the attributions panel, then closes the terms panel if it is showing.
        findViewById<LinearLayout>(R.id.attributions_row).setOnClickListener {
            when {
                mAttributionsWebView?.isVisible == true -> {
                    //webView Closing action
                    mAttributionsWebView?.visibility = View.GONE
                    findViewById<TextView>(R.id.text_attributions).text = TextHandler.getNormalText(getString(R.string.app_attributions))
                    toggleArrow(findViewById<View>(R.id.attributions_expand_icon), false)
                }
                else -> {
                    //webView opening action
                    mAttributionsWebView?.visibility = View.VISIBLE
                    // The asset page is reloaded on every open.
                    mAttributionsWebView?.loadUrl(attributionsFilePath + getString(R.string.attributions_path))
                    findViewById<TextView>(R.id.text_attributions).text = TextHandler.getBoldText(getString(R.string.app_attributions))
                    toggleArrow(findViewById<View>(R.id.attributions_expand_icon), true)
                }
            }
            when{
                mTosWebView?.isVisible == true -> {
                    mTosWebView?.visibility = View.GONE
                    findViewById<TextView>(R.id.text_terms_of_service).text = TextHandler.getNormalText(getString(R.string.help_title_tos))
                    toggleArrow(findViewById<View>(R.id.tos_expand_icon), false)
                }
            }
        }
        // Fills the version placeholder of the app_version string with the version from the view
        // model.
        findViewById<TextView>(R.id.app_version_text_view).text =
                getString(R.string.app_version, appInformationViewModel.getAppVersion())
    }
    private fun setupToolbar() {
        val toolBar = findViewById<View>(R.id.alwayson_custom_toolbar) as Toolbar
        toolBar.visibility = View.VISIBLE
        (findViewById<View>(R.id.custom_toolbar_text_view_title) as TextView).text = getString(R.string.txt_settings_app_information)
        toolBar.setNavigationIcon(R.drawable.arrow_left_disabled)
        // Gives the back button a fixed content description.
        toolBar.navigationContentDescription = "BackFromAppInfo"
        toolBar.setNavigationOnClickListener {
            this.finish()
        }
    }
}
