/*
 * Drives the home dashboard: two ViewPager2 carousels, one for journey (recommended) tiles and one
 * for explore tiles, filled from DashboardCache. It creates an EngagementStreamHomePresenterImpl
 * with itself as the view and forwards lifecycle and page-selection events to it. The presenter
 * calls back through the EngagementStreamHomeView methods to toggle the shimmer skeleton, rebuild
 * the carousels from the cache, set up the secondary logo and license line, and preload tiles
 * through the injected SessionManager. The adapters are built in onCreate, bound to the pagers in
 * onCreateView and seeded from the cache in onViewCreated, so that order must hold. On resume it
 * may show one-time device prompts, logs a "Home" analytics view and may request an app review.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AppReviewManager;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.BaseActivity;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.adapters.DashboardPagerAdapter;
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache;
import com.drasatia.alwayson.engagement_stream.events.HAPercentageUpdateEvent;
import com.drasatia.alwayson.engagement_stream.presenters.EngagementStreamHomePresenter;
import com.drasatia.alwayson.engagement_stream.presenters.EngagementStreamHomePresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.views.customviews.DevicePromotionPrompt;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity;
import com.drasatia.alwayson.features.session.data.SessionManager;
import com.drasatia.alwayson.login.RemoteConfigManager;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.BelnovelService;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;
import com.drasatia.alwayson.termsofservice.common.TermsOfServiceUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt fills sessionManager through the Hilt_EngagementStreamHomeFragment base class, so the field
 * is set only once the fragment is attached.
 */
@AndroidEntryPoint(Fragment.class)
public class EngagementStreamHomeFragment extends Hilt_EngagementStreamHomeFragment implements EngagementStreamHomeView {

    /**
     * Only this request code sends a permission result to DevicePromotionPrompt; any other code
     * goes to the superclass.
     */
    private static final int GOOGLE_FIT_PERMISSION_REQUEST_CODE = 9876;
    /**
     * Log tag, used when the store page cannot be opened.
     */
    public static final String TAG = "EngagementStreamHomeFragment";
    private ViewPager2 exploreTileViewPager;
    private TextView exploreSectionLabel;
    private ViewPager2 recommendedTileViewPager;
    private TextView recommendedTileJourneyLabel;
    private EngagementStreamHomePresenter engagementStreamHomePresenter;
    private static int onResumeCount = 0;
    /**
     * Host activity context captured in onAttach; it is null before then. The adapters, dialogs,
     * both context getters and the toolbar casts all read it.
     */
    private Context mContext;
    public ScrollView dashboardLayout;
    public SkeletonLayout dashboardSkeletonLayout;
    /**
     * Inflated root kept so the initialize methods and setUpSecondaryLogoAndLicenseLine can look
     * up child views; null until onCreateView runs.
     */
    private View view;
    public static int ESTRMCardPosition = -1;
    public static boolean isActionButtonClicked = false;
    /**
     * Both adapters are created in onCreate, so they already exist when onCreateView hands them to
     * the pagers.
     */
    private DashboardPagerAdapter exploreAdapter;
    private DashboardPagerAdapter recommendedAdapter;
    @Inject
    public SessionManager sessionManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreate builds the adapters from mContext, so this assignment has to happen first; the
        // lifecycle runs onAttach before onCreate.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so the check keeps a re-run
        // onCreate from failing. Registration lasts until onDestroy, which is longer than the view
        // lives.
        if (EventBus.getDefault() != null && !(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }

        // The presenter takes this fragment as its view and is built before the adapters because
        // both adapters take it.
        engagementStreamHomePresenter = new EngagementStreamHomePresenterImpl(this);
        // The boolean tells the adapters apart: false for explore here, true for the recommended
        // adapter below. Both use the child fragment manager.
        exploreAdapter = new DashboardPagerAdapter(mContext, getChildFragmentManager(), engagementStreamHomePresenter, false);
        recommendedAdapter = new DashboardPagerAdapter(mContext, getChildFragmentManager(), engagementStreamHomePresenter, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        view = inflater.inflate(R.layout.engagement_stream_home_fragment, container, false);
        dashboardSkeletonLayout = view.findViewById(R.id.dashboard_skeleton);
        dashboardLayout = view.findViewById(R.id.dashboard_layout);
        // The pagers are looked up and bound to the adapters here, and the presenter callbacks
        // need these fields to be set.
        initializeRecommendedTileComponents();
        initializeEngagementStreamComponents();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only after every view field is bound, so any view callback it makes
        // can reach the pagers and labels.
        engagementStreamHomePresenter.onCreate();
        // Each cache list is copied into a new ArrayList, so the adapter gets its own list.
        List<EngagementTileEntity> journeyList = new ArrayList<>(DashboardCache.INSTANCE.getJourneyTiles());
        recommendedAdapter.addItems(journeyList);
        List<EngagementTileEntity> exploreList = new ArrayList<>(DashboardCache.INSTANCE.getEngagementTiles());
        exploreAdapter.addItems(exploreList);
        // Only the journey list decides whether both sections are shown. For example, 3 journey
        // tiles and 0 explore tiles make the explore pager and label visible but empty. With no
        // journey tiles nothing changes here, and showProgress and dismissProgress decide
        // visibility.
        if (!journeyList.isEmpty()) {
            dashboardLayout.setVisibility(View.VISIBLE);
            exploreTileViewPager.setVisibility(View.VISIBLE);
            exploreSectionLabel.setVisibility(View.VISIBLE);
            recommendedTileViewPager.setVisibility(View.VISIBLE);
            recommendedTileJourneyLabel.setVisibility(View.VISIBLE);
        }

        // In a BaseActivity host the toolbar shows the member's colored logo with no navigation
        // icon. In a FanButtonContentActivity host the navigation button finishes the activity.
        // Any other host leaves the toolbar untouched.
        if (mContext instanceof BaseActivity) {
            Toolbar toolbar = ((BaseActivity) mContext).toolbar;
            ((BaseActivity) mContext).setToolBarImage(ESUtility.getLogoPath(
                    AlwaysOnConstants.memberConfiguration.getMobileColoredLogo()));
            toolbar.setNavigationIcon(null);
        } else if (mContext instanceof FanButtonContentActivity) {
            ((FanButtonContentActivity) mContext).toolbar.setNavigationOnClickListener(view1 -> ((Activity) mContext).finish());
            ((FanButtonContentActivity) mContext).setToolBarImage(ESUtility.getLogoPath(
                    AlwaysOnConstants.memberConfiguration.getMobileColoredLogo()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        engagementStreamHomePresenter.onResume();
        // The coaching terms-of-service state is refreshed on every resume and is given the
        // application context.
        TermsOfServiceUtils.updateCoachingTOS(requireContext().getApplicationContext());
        SharedPreferences encryptedPref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        // All three flags must be true. The two preference reads default to false, so missing keys
        // never trigger the GFit prompts.
        if (encryptedPref.getBoolean("fitnessEnabled", false) &&
                encryptedPref.getBoolean(AlwaysOnConstants.APP_IS_INSTALLED, false) &&
                AlwaysOnConstants.memberConfiguration.isGoogleFitEnabled()) {

            checkGoogleFitDialogs();
        }

        TealiumUtility.triggerView(mContext, "Home");
        // Runs on every resume; it only asks for a review when the remote config enables reviews.
        handleAppReview();
    }

    @Override
    public void onPause() {
        super.onPause();
        engagementStreamHomePresenter.onPause();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUpSecondaryLogoAndLicenseLine() {
        // A value is valid only if it is non-null and non-empty, so "" is treated the same as
        // null.
        boolean isSecondaryLogoValid = AlwaysOnConstants.memberConfiguration.getSecondaryLogo() != null && !AlwaysOnConstants.memberConfiguration.getSecondaryLogo().isEmpty();
        boolean isLicenseLineValid = AlwaysOnConstants.memberConfiguration.getLicenseLineText() != null && !AlwaysOnConstants.memberConfiguration.getLicenseLineText().isEmpty();
        View secondaryLogoWrapperLayout = view.findViewById(R.id.layout_secondary_logo);
        ImageView secondaryLogoImageView = secondaryLogoWrapperLayout.findViewById(R.id.image_secondary_logo);
        View lineDividerGray = secondaryLogoWrapperLayout.findViewById(R.id.view_grey_license_line);
        TextView licenseLineTextView = secondaryLogoWrapperLayout.findViewById(R.id.text_license_line);
        if (isSecondaryLogoValid) {
            secondaryLogoImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(ESUtility.getLogoPath(AlwaysOnConstants.memberConfiguration.getSecondaryLogo())).into(secondaryLogoImageView);
        } else {
            secondaryLogoImageView.setVisibility(View.GONE);
        }

        if (isLicenseLineValid) {
            licenseLineTextView.setVisibility(View.VISIBLE);
            licenseLineTextView.setMovementMethod(LinkMovementMethod.getInstance());
            licenseLineTextView.setText(ESUtility.fromHtml(AlwaysOnConstants.memberConfiguration.getLicenseLineText()));
        } else {
            licenseLineTextView.setVisibility(View.GONE);
            // Without a license line the logo is scaled with FIT_CENTER.
            secondaryLogoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // The wrapper and divider are hidden only when both parts are missing. A logo without a
        // license line, or the reverse, keeps the wrapper and divider visible.
        if (!isSecondaryLogoValid && !isLicenseLineValid) {
            lineDividerGray.setVisibility(View.GONE);
            secondaryLogoWrapperLayout.setVisibility(View.GONE);
        } else {
            lineDividerGray.setVisibility(View.VISIBLE);
            secondaryLogoWrapperLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpEngagementStreamAdapter() {
        // Rebuilds the explore carousel from a fresh copy of the cache. If the cache is empty the
        // section is hidden instead. A null pager means the view is not inflated yet, and the call
        // then does nothing.
        List<EngagementTileEntity> exploreList = new ArrayList<>(DashboardCache.INSTANCE.getEngagementTiles());
        if (exploreList.isEmpty()) {
            if (exploreTileViewPager == null) {
                return;
            }
            exploreTileViewPager.setVisibility(View.GONE);
            exploreSectionLabel.setVisibility(View.GONE);
            return;
        }
        exploreAdapter.addItems(exploreList);
        // The first tile is reported as the card initially in view, tagged with the explore
        // resource location.
        engagementStreamHomePresenter.onTileAdapterSetup(exploreList.get(0).getCardGuid(), DSGPUtility.getRESOURCE_LOCATION_EXPLORE_CARD_VIEW());
    }

    @Override
    public LifecycleOwner getLifeCycleOwner() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // callers must use this only while the view exists.
        return getViewLifecycleOwner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HAPercentageUpdateEvent haPercentageUpdateEvent) {
        // Events can arrive while the fragment is registered but not added, and getString needs an
        // attached fragment, so those events are dropped.
        if (isFragmentAttachedToWindow()) {
            // A completed HA picks the "continue journey" title, otherwise the plain journey
            // title.
            setJourneyTitle(getString(haPercentageUpdateEvent.isHAComplete ? R.string.text_title_continue_journey : R.string.text_title_journey));
        }
    }

    @Override
    public void setUpRecommendedTileAdapter() {
        List<EngagementTileEntity> journeyList = new ArrayList<>(DashboardCache.INSTANCE.getJourneyTiles());
        if (journeyList.isEmpty()) {
            if (recommendedTileViewPager == null) {
                return;
            }
            recommendedTileViewPager.setVisibility(View.GONE);
            recommendedTileJourneyLabel.setVisibility(View.GONE);
            return;
        }
        recommendedAdapter.addItems(journeyList);
        engagementStreamHomePresenter.onTileAdapterSetup(journeyList.get(0).getCardGuid(), DSGPUtility.getRESOURCE_LOCATION_JOURNEY_CARD_VIEW());
    }

    // Pads the pager's inner RecyclerView so the neighbouring pages peek in at the edges.
    private void setPagerTransformer(ViewPager2 viewPager) {
        // Keeping one page laid out on each side lets the neighbouring tiles render in the padded
        // margins.
        viewPager.setOffscreenPageLimit(1);
        int margin = (int) getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
        int visibleSliver = (int) getResources().getDimension(R.dimen.viewpager_next_item_visible);
        // Each side is padded by margin plus sliver. For example, dimensions resolving to 16px and
        // 24px give 40px padding on the left and right.
        int nextItemVisibleOffset = visibleSliver + margin;
        // ViewPager2's first child is its internal RecyclerView; the padding goes on that view,
        // not on the pager.
        RecyclerView child = (RecyclerView) viewPager.getChildAt(0);
        // With clipToPadding off, neighbouring pages draw into the padding instead of being
        // clipped.
        child.setClipToPadding(false);
        child.setPadding(nextItemVisibleOffset, 0, nextItemVisibleOffset, 0);
    }

    private void initializeRecommendedTileComponents() {
        this.recommendedTileViewPager = view.findViewById(R.id.engagement_stream_recommended_tile_view_pager);
        this.recommendedTileViewPager.setAdapter(recommendedAdapter);
        setPagerTransformer(recommendedTileViewPager);
        this.recommendedTileJourneyLabel = view.findViewById(R.id.engagement_stream_journey_label);
        this.recommendedTileViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tile is read from the current cache at the moment of selection, not from the
                // adapter.
                List<EngagementTileEntity> journeyList = new ArrayList<>(DashboardCache.INSTANCE.getJourneyTiles());

                // The cache can hold fewer tiles than the pager shows; for example, position 4
                // with 3 cached tiles returns without reporting.
                if (journeyList.isEmpty() || journeyList.size() <= position) {
                    return;
                }
                engagementStreamHomePresenter.onTileAdapterPageSelected(journeyList.get(position).getCardGuid(), DSGPUtility.getRESOURCE_LOCATION_JOURNEY_CARD_VIEW());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initializeEngagementStreamComponents() {
        this.exploreTileViewPager = view.findViewById(R.id.engagement_stream_explore_tile_view_pager);
        this.exploreTileViewPager.setAdapter(exploreAdapter);
        setPagerTransformer(exploreTileViewPager);
        this.exploreSectionLabel = view.findViewById(R.id.engagement_stream_explore_label);
        this.exploreTileViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same lookup as the journey callback, but against the explore tiles and the
                // explore resource location.
                List<EngagementTileEntity> exploreList = new ArrayList<>(DashboardCache.INSTANCE.getEngagementTiles());

                if (exploreList.isEmpty() || exploreList.size() <= position) {
                    return;
                }
                engagementStreamHomePresenter.onTileAdapterPageSelected(exploreList.get(position).getCardGuid(), DSGPUtility.getRESOURCE_LOCATION_EXPLORE_CARD_VIEW());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showProgress() {
        // Before onCreateView the layouts are null, and the call does nothing.
        if (dashboardLayout == null) {
            return;
        }
        dashboardLayout.setVisibility(View.GONE);
        dashboardSkeletonLayout.setVisibility(View.VISIBLE);
        dashboardSkeletonLayout.startShimmer();
    }

    @Override
    public void dismissProgress() {
        if (dashboardLayout == null) {
            return;
        }
        dashboardSkeletonLayout.stopShimmer();
        dashboardSkeletonLayout.setVisibility(View.GONE);
        dashboardLayout.setVisibility(View.VISIBLE);
        // Both sections are shown whatever the cache holds; only the setUp methods hide an empty
        // section.
        exploreTileViewPager.setVisibility(View.VISIBLE);
        exploreSectionLabel.setVisibility(View.VISIBLE);
        recommendedTileViewPager.setVisibility(View.VISIBLE);
        recommendedTileJourneyLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getAppContext() {
        // Taken from the host context saved in onAttach, so the fragment must be attached.
        return this.mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return this.mContext;
    }

    private void checkGoogleFitDialogs() {
        // Installed and neither prompted nor connected shows the "available" dialog. Installed,
        // not connected, flagged to reconnect after logout and not yet prompted shows the
        // reconnect dialog. Not installed and not yet prompted shows the download dialog. Each
        // flag is set right after its dialog, so each prompt appears once.
        if (BelnovelService.getInstance().isGFitInstalled(getActivityContext())) {
            if (!BelnovelService.getInstance().isGFitAvailableDialogShown(getAppContext()) && !BelnovelService.getInstance().isGoogleFitConnected(getAppContext())) {
                new DevicePromotionPrompt(getActivityContext(), getActivity()).showGFitAvailableDialog();
                BelnovelService.getInstance().setGFitAvailableDialogShown(getAppContext(), true);
            } else if (!BelnovelService.getInstance().isGoogleFitConnected(getActivityContext()) && BelnovelService.getInstance().isGoogleFItConnectAfterLogout(getActivityContext()) && !BelnovelService.getInstance().isGoogleFItReconnectionDialogShown(getActivityContext())) {
                new DevicePromotionPrompt(getActivityContext(), getActivity()).showAutoReconnectDialog("G_FIT");
                BelnovelService.getInstance().setGoogleFitReconnectionDialogShown(getActivityContext(), true);
            }
        } else {
            if (!BelnovelService.getInstance().isGFitDownloadDialogShown(getActivityContext())) {
                new DevicePromotionPrompt(getActivityContext(), getActivity()).showAppDownloadDialog("G_FIT");
                BelnovelService.getInstance().setGFitDownloadDialogShown(getActivityContext(), true);
            }
        }
    }


    private void showSHealthAvailableDialog() {
        // Both the context and the activity are needed, for the builder and for starting the terms
        // activity.
        if (mContext == null || getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.s_health_available_dialog_title));
        builder.setMessage(getString(R.string.s_health_available_dialog_message, getString(R.string.app_name_trademark)));
        DialogInterface.OnClickListener clickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    SharedPreferences encryptedPrefs = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
                    // With device terms already accepted, Connect subscribes at once. Otherwise
                    // the device terms screen opens, and onActivityResult subscribes when it
                    // returns RESULT_OK.
                    if (encryptedPrefs.getBoolean("deviceTOSAccepted", false)) {
                        BelnovelService.getInstance().subscribeToSHealthUpdates(mContext);
                    } else {
                        Intent termsOfServiceActivity = new Intent(mContext, ActivityTermsOfService.class);
                        termsOfServiceActivity.putExtra("extraTosType", "device");
                        startActivityForResult(termsOfServiceActivity, ESUtility.TOS_REQUEST_CODE);
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                default:
                    break;
            }
            // Both buttons, and any other choice, close the dialog.
            dialog.dismiss();
        };
        builder.setPositiveButton(getString(R.string.connect), clickListener);
        builder.setNegativeButton(getString(R.string.no_thanks), clickListener);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted device-terms result subscribes and re-runs the SHealth checks; any
        // other result goes to the superclass.
        if (requestCode == ESUtility.TOS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            BelnovelService.getInstance().subscribeToSHealthUpdates(mContext);
            checkSHealthDialogs();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Installed, with the prompt not yet shown and not connected, shows the "available" dialog.
     * Installed, connected and not yet told shows the "connected" dialog. Installed, not connected
     * and flagged after logout subscribes again without a dialog. Not installed and not yet
     * prompted shows the download dialog. Each dialog's flag is set after showing it.
     */
    private void checkSHealthDialogs() {
        if (BelnovelService.getInstance().isSHealthInstalled(mContext)) {
            if (!BelnovelService.getInstance().isSHealthAvailableDialogShown(getAppContext()) && !BelnovelService.getInstance().isSHealthConnected(getAppContext())) {
                showSHealthAvailableDialog();
                BelnovelService.getInstance().setSHealthAvailableDialogShown(getAppContext(), true);
            } else if (BelnovelService.getInstance().isSHealthConnected(mContext) && !BelnovelService.getInstance().isSHealthConnectedDialogShown(getAppContext())) {
                showSHealthConnectedDialog();
                BelnovelService.getInstance().setSHealthConnectedDialogShown(getAppContext(), true);
            } else if (!BelnovelService.getInstance().isSHealthConnected(mContext) && BelnovelService.getInstance().isSHealthConnectAfterLogout(getAppContext())) {
                BelnovelService.getInstance().subscribeToSHealthUpdates(mContext);
            }
        } else if (!BelnovelService.getInstance().isSHealthDownloadDialogShown(getAppContext())) {
            showSHealthDownloadDialog();
            BelnovelService.getInstance().setSHealthDownloadDialogShown(getAppContext(), true);
        }
    }

    private void showSHealthConnectedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.s_health_connected_dialog_title));
        builder.setMessage(getString(R.string.s_health_connected_dialog_message, getString(R.string.app_name_trademark), getString(R.string.app_name_trademark)));
        DialogInterface.OnClickListener clickListener = (dialog, which) -> dialog.dismiss();
        builder.setPositiveButton(getString(R.string.ok), clickListener);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showSHealthDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.s_health_download_dialog_title));
        builder.setMessage(getString(R.string.s_health_download_dialog_message, getString(R.string.app_name_trademark)));
        DialogInterface.OnClickListener shealthClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Opens the store listing through a market URI; if no installed app handles
                    // it, ActivityNotFoundException is caught and logged instead of crashing.
                    final String appPackageName = "com.sec.android.app.shealth";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + appPackageName));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AlwaysOnLogger.INSTANCE.logError(TAG, "No activity found to open the store page");
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                default:
                    break;
            }

            dialog.dismiss();
        };
        builder.setPositiveButton(getString(R.string.download), shealthClickListener);
        builder.setNegativeButton(getString(R.string.no_thanks), shealthClickListener);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        // True only when a host context exists, getActivity is non-null and the fragment is added.
        return mContext != null && getActivity() != null && isAdded();
    }

    @Override
    public void setJourneyTitle(String journeyTitle) {
        // Needs onCreateView to have bound the label first.
        recommendedTileJourneyLabel.setText(journeyTitle);
    }

    @Override
    public ViewPager2 getRecommendationTileViewPager() {
        return recommendedTileViewPager;
    }

    @Override
    public void preloadEngagementTiles() {
        // Preloading is handed to the injected SessionManager, which Hilt sets at attach time.
        sessionManager.preloadEngagementTiles();
    }

    @Override
    public void preloadJourneyTiles() {
        sessionManager.preloadJourneyTiles();
    }

    private void handleAppReview() {
        // RemoteConfigManager gates the review request.
        if (RemoteConfigManager.INSTANCE.reviewsEnabled()) {
            new AppReviewManager(requireContext()).requestProgramReview();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == GOOGLE_FIT_PERMISSION_REQUEST_CODE) {
            new DevicePromotionPrompt(getActivityContext(), getActivity()).onRequestPermissionResult(requestCode, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
