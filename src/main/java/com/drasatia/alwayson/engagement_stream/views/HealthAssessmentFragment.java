/*
 * Runs the health assessment page and its completion steps. onCreateView builds a
 * JavaScript-enabled web view whose client catches the completion link, then creates the
 * presenter. onResume asks the presenter to load, and loadHA loads the URL only into an empty web
 * view. isCompleted is the state shared across the steps. It is set when the completion link is
 * caught and then decides what happens next. navigateToSiteActivity clears it and opens the
 * pledge, whose result posts completion. finishActivity posts completion if the flag is set,
 * otherwise it closes. The coach opt-out replaces the activity content with its own fragment; the
 * other next steps only log and close.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.HealthAssessment.HealthPledgeActivity;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.CoachOptOutModel;
import com.drasatia.alwayson.engagement_stream.models.HealthAssessmentModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.presenters.HealthAssessmentPresenterImpl;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.services.ServicesModel.SiteActivity;

/**
 * The health assessment in a web view. The assessment page ends by opening a link whose path ends
 * in "ha/complete": the pledge, when the site has one, is shown first, then the completion is
 * posted and the screen closes.
 */
public class HealthAssessmentFragment extends Fragment implements IHealthAssessmentView {
    /**
     * The log tag used by closeWithoutScreen.
     */
    private final String TAG = getClass().getSimpleName();
    private HealthAssessmentPresenterImpl presenter;
    private WebView webView;
    /**
     * True from the completion link until navigateToSiteActivity or the first finishActivity
     * clears it. While true, onResume does not call the presenter.
     */
    private boolean isCompleted;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Completion is posted whatever the pledge returns, cancelled
     * included.
     */
    private final ActivityResultLauncher<Intent> pledgeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> presenter.postHAComplete());

    public static HealthAssessmentFragment getInstance() {
        return new HealthAssessmentFragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the path is checked, so a query string is ignored. For example, a path of
                // /survey/ha/complete matches, but /ha/complete/ with a trailing slash does not.
                String path = Uri.parse(url).getPath();
                if (path != null && path.endsWith("ha/complete")) {
                    isCompleted = true;
                    presenter.getHealthPledge();
                    // Returning true stops the web view from loading the completion page. Any
                    // other link returns false and loads normally.
                    return true;
                }
                return false;
            }
        });
        // Created after the client is set. The client reads the presenter only when a link is
        // clicked, which happens after loading starts.
        presenter = new HealthAssessmentPresenterImpl(this);
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the pledge finds the flag already cleared, so the presenter resumes;
        // loadHA then keeps the page from reloading.
        if (!isCompleted) {
            presenter.onResume();
        }
    }

    @Override
    public void loadHA(HealthAssessmentModel healthAssessmentModel) {
        // getUrl is null until a load begins, so only the first call loads; later calls keep the
        // page and its progress.
        if (webView.getUrl() == null) {
            webView.loadUrl(healthAssessmentModel.getHaURL());
        }
    }

    /** Without a pledge the completion is posted at once; after it, the screen closes. */
    @Override
    public void finishActivity() {
        // The flag is cleared before posting. Trace: a first call with the flag set posts
        // completion, and a second call finds it false and closes the screen.
        if (isCompleted) {
            isCompleted = false;
            presenter.postHAComplete();
        } else {
            closeAssessment();
        }
    }

    @Override
    public void closeAssessment() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void navigateToSiteActivity(SiteActivity siteActivity) {
        // Cleared before launching, so a finishActivity after the pledge closes the screen instead
        // of posting a second time.
        isCompleted = false;
        pledgeLauncher.launch(new Intent(requireContext(), HealthPledgeActivity.class)
                .putExtra("siteActivity", siteActivity)
                .putExtra("eventName", "HA_Finish"));
    }

    @Override
    public void showInternalServerError() {
        new LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    /** The program has no screens for these; the assessment closes. */
    @Override
    public void openProgram(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {
        closeWithoutScreen("openProgram");
    }

    @Override
    public void navigateToPrivacyDisclosure() {
        closeWithoutScreen("navigateToPrivacyDisclosure");
    }

    @Override
    public void navigateToCoachOptOut(CoachOptOutModel coachOptOutModel) {
        // Uses the parent manager and the activity's content root. No back stack entry is added.
        getParentFragmentManager().beginTransaction().replace(android.R.id.content, CoachOptOutFragment.newInstance(coachOptOutModel)).commit();
    }

    @Override
    public void showDiscoveryModel() {
        closeWithoutScreen("showDiscoveryModel");
    }

    private void closeWithoutScreen(String step) {
        // Logs which step had nothing to show before closing.
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "No screen for " + step);
        closeAssessment();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(requireContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(requireContext());
    }

    @Override
    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return requireActivity();
    }
}
