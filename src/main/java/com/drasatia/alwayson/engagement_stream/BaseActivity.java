/*
 * Runs the home screen: a toolbar, a footer navigation bar of up to five entries, an overflow grid
 * for the remaining entries, and two fragment containers, one for the scrolling dashboard and one
 * for the other footer screens. BaseActivityPresenter drives the screen through the
 * BaseActivityView callbacks. handleMenuItemClick turns each footer or overflow pick into a
 * fragment swap or a FanButtonContentActivity launch. onCreate sets the layout and presenter, init
 * wires the toolbar, overflow gestures and EventBus, and updateFooterMenu builds the footer and
 * attaches the overflow adapter; each resume refreshes counts, podcast controls, linked health
 * sources and any item the launching intent requests.
 */
package com.drasatia.alwayson.engagement_stream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.HandleSharedPreferenceData;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.activities.DailyForecastHomeActivity;
import com.drasatia.alwayson.engagement_stream.activities.DailyForecastPredictionActivity;
import com.drasatia.alwayson.engagement_stream.adapters.FABMenuAdapter;
import com.drasatia.alwayson.engagement_stream.challenges.home.ChallengesDashboardFragment;
import com.drasatia.alwayson.engagement_stream.coaching.dashboard.CoachingDashboardFragment;
import com.drasatia.alwayson.engagement_stream.events.NotificationEnableEvent;
import com.drasatia.alwayson.engagement_stream.events.PodcastControlEvent;
import com.drasatia.alwayson.engagement_stream.events.UpdateProfileImageEvent;
import com.drasatia.alwayson.engagement_stream.events.WelcomeScreenDisplayEvent;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPHomeFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DashboardFragment;
import com.drasatia.alwayson.engagement_stream.fragments.FAQCategoryFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MessagingFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MyFitnessDrillDownFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MyNutritionHomeFragment;
import com.drasatia.alwayson.engagement_stream.fragments.ProfileAndSettingsFragment;
import com.drasatia.alwayson.engagement_stream.fragments.QuickTrackerFragment;
import com.drasatia.alwayson.engagement_stream.fragments.RewardsDetailsFragment;
import com.drasatia.alwayson.engagement_stream.presenters.BaseActivityPresenter;
import com.drasatia.alwayson.engagement_stream.presenters.IBaseActivityPresenter;
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsFragment;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.NotificationUtils;
import com.drasatia.alwayson.engagement_stream.utility.PodcastController;
import com.drasatia.alwayson.engagement_stream.views.BaseActivityView;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsFragment;
import com.drasatia.alwayson.engagement_stream.views.DevicesAndAppsFragment;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamCardDetailedViewFragment;
import com.drasatia.alwayson.engagement_stream.views.MyDoctorFragment;
import com.drasatia.alwayson.engagement_stream.views.NotificationsActivity;
import com.drasatia.alwayson.engagement_stream.views.WelcomeScreenDialog;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;
import com.drasatia.alwayson.engagementmessaging.push.EngagementMessagingPushNotificationType;
import com.drasatia.alwayson.engagementmessaging.push.EngagementMessagingPushNotificationUtils;
import com.drasatia.alwayson.features.chatbot.presentation.ChatBotActivity;
import com.drasatia.alwayson.homescreen.ActivityStarter;
import com.drasatia.alwayson.homescreen.HomeScreenItems;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.RemoteConfigManager;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.pager_sdk.PagerChatButton;
import com.drasatia.alwayson.pager_sdk.PagerSDKManager;
import com.drasatia.alwayson.pushnotifications.PushNotificationHandler;
import com.drasatia.alwayson.services.HealthConnectService;
import com.drasatia.alwayson.services.BelnovelService;
import com.drasatia.alwayson.termsofservice.common.TermsOfServiceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects this activity through Hilt_BaseActivity, whose superclass is the TimeoutActivity
 * named in the annotation, so that class's lifecycle handling runs under each override here that
 * calls super first.
 */
@AndroidEntryPoint(TimeoutActivity.class)
public class BaseActivity extends Hilt_BaseActivity implements BaseActivityView {
    /**
     * Start and end alpha of the dimmed overlay behind the overflow grid; openMoreMenu fades from
     * transparent to opaque and closeMoreMenu fades back.
     */
    public static final float ALPHA_OPAQUE = 1.0f;
    public static final float ALPHA_TRANSPARENT = 0.0f;
    /**
     * Duration in milliseconds shared by every overlay fade and grid slide, so the overlay and the
     * grid move together in a quarter of a second.
     */
    public static final long ANIMATION_DURATION = 250;
    /**
     * Public because its AppBarLayout scroll flags are swapped in handleMenuItemClick: scroll,
     * enter-always and snap for the dashboard, none for the other screens.
     */
    public Toolbar toolbar;
    /**
     * Overflow entries: the configured menu items after the first five footer slots. The same list
     * object is passed to FABMenuAdapter in both places the adapter is created, and resetMenuList
     * clears and refills it in place instead of assigning a new list.
     */
    private final ArrayList<String> menuList = new ArrayList<>();
    private ImageView imageProfile, imageDailyForecast;
    private RelativeLayout layoutImageProfile, fabButtonScreen;
    private LinearLayout layoutChatBot;
    private RecyclerView floatingMenuRecycler;
    /**
     * Unread notification count read by onCreateOptionsMenu; a value of zero or less hides the
     * count text view.
     */
    private int messageCount = 0;
    private FrameLayout bottomDockLayout, bottomDockDashboardLayout;
    private BottomNavigationView footerNavigation;
    private FABMenuAdapter mMenuAdapter;
    private Context mContext;
    /**
     * Layout resource last set through setCurrentViewById; -1 means no layout has been set yet,
     * which init checks before looking up views.
     */
    private int contentViewId = -1;
    /**
     * Resting translationY of the overflow grid when open, captured from getTop on the first
     * openMoreMenu call; -1 means not captured yet.
     */
    private int fanMenuYLocation = -1;
    /**
     * Footer or overflow item requested by the launching intent's "selectedItem" extra; "0" means
     * no request, in which case addViewsToFooter opens the first footer item.
     */
    private String intentConstant = "0";
    private NestedScrollView dashboardScrollLayout;
    private IBaseActivityPresenter baseActivityPresenter;
    private Menu footerMenu;
    /**
     * Menu id of the last footer item picked through handleMenuItemClick; closeMoreMenu re-checks
     * it so the "More" entry does not stay highlighted after the overflow closes. It is 0 until
     * the first footer pick.
     */
    private int previousSelectedMenuId = 0;
    String TAG = "BaseActivity";
    private NotificationUtils notificationUtils; // get notification permission.
    private PodcastController podcastController;

    private SkeletonLayout baseSkeletonLayout;
    /**
     * Static, so shared by every instance: set true in onStart and false in onStop, and read by
     * displayConfigurationFailureDialog so the dialog is shown only while an instance is started.
     */
    private static boolean isActive; // For checking if the activity is active

    /**
     * Sets the layout and records its id together, so init can tell whether views already exist
     * before looking them up.
     */
    public void setCurrentViewById(int id) {
        setContentView(id);
        contentViewId = id;
    }

    /**
     * onCreate order matters: the layout must be set before any findViewById, and the presenter
     * must exist before checkForRedirectAndNavigate starts other screens, which may call back into
     * this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCurrentViewById(R.layout.activity_base_layout);
        notificationUtils = new NotificationUtils();
        baseSkeletonLayout = (SkeletonLayout) findViewById(R.id.base_skeleton);
        bottomDockDashboardLayout = (FrameLayout) findViewById(R.id.engagement_stream_fragment_container);
        bottomDockLayout = (FrameLayout) findViewById(R.id.bottom_dock_fragment_container);
        baseActivityPresenter = new BaseActivityPresenter(this);
        dashboardScrollLayout = findViewById(R.id.dashboardScrollLayout);
        checkForRedirectAndNavigate();
    }

    @Override
    public void init() {
        if (contentViewId == -1) {
            setCurrentViewById(R.layout.activity_base_layout);
        }
        toolbar = findViewById(R.id.estrm_toolbar);
        setSupportActionBar(toolbar);
        layoutImageProfile = findViewById(R.id.layout_profile_menu);
        imageProfile = findViewById(R.id.profile_menu_image_view);
        imageDailyForecast = findViewById(R.id.layout_image_view_daily_forecast);
        // Tapping the daily forecast icon asks the presenter for tracker state; the presenter
        // answers through showDailyForecastPopUp or navigateToDailyForecastPrediction.
        imageDailyForecast.setOnClickListener(view -> baseActivityPresenter.getDailyForecastTrackerInfo());
        fabButtonScreen = findViewById(R.id.layout_for_background_of_fabmenu);
        // A tap on the dimmed overlay outside the grid closes the overflow.
        fabButtonScreen.setOnClickListener(v -> closeMoreMenu());
        floatingMenuRecycler = findViewById(R.id.fab_item_layout_recycler);
        // Listens for flings only; every other callback does nothing and returns false.
        GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {
            // Minimum vertical travel in pixels and minimum vertical speed in pixels per second
            // for a fling to close the overflow.
            final int threshold = 100;
            final int velocityThreshold = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            /* Called on swipe motion */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    // Example: a fling from y 300 to y 450 with x moving 20 gives diffY 150, diffX
                    // 20, so it is vertical, passes the 100 travel check, and if velocityY is
                    // above 100 it is downward and closes the menu. A mostly horizontal fling is
                    // consumed without action, and upward flings are ignored.
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        return true;
                    } else {
                        if (Math.abs(diffY) > threshold && Math.abs(velocityY) > velocityThreshold) {
                            if (diffY > 0) {
                                closeMoreMenu();
                            }
                        }
                    }
                    return true;
                } catch (Exception exception) {
                    AlwaysOnLogger.INSTANCE.logError("SWIPE", "Exception on swipe");
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e1) {

            }
        };

        GestureDetector gestureDetector = new GestureDetector(BaseActivity.this, onGestureListener);
        // The listener returns the detector's result, so touch events the detector does not
        // consume, such as the initial down where onDown returns false, are still handled by the
        // RecyclerView for scrolling and item taps.
        floatingMenuRecycler.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // EventBus rejects registering the same subscriber twice, so registration is checked first
        // and init can run more than once; onDestroy unregisters.
        if (EventBus.getDefault() != null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Reverses openMoreMenu: puts the pager chat button back, re-checks the last footer item,
     * fades the overlay out and hides it at the end, slides the grid down, and restores the closed
     * footer background. A NullPointerException from any step, for example findItem returning null
     * for an id not in the footer, ends the remaining steps and is logged; other exceptions are
     * dropped.
     */
    private void closeMoreMenu() {
        if (PagerSDKManager.Companion.canShowPagerButton()) {
            showFabMenu();
        }
        // Builds the footer if this runs before updateFooterMenu. addViewsToFooter assigns
        // footerNavigation before it calls handleMenuItemClick, so the nested call back into this
        // method does not build the footer a second time.
        if (footerNavigation == null) {
            addViewsToFooter();
        }
        try {
            footerNavigation.getMenu().findItem(previousSelectedMenuId).setChecked(true);
            // The fade-out listener hides the overlay at the end. openMoreMenu clears the listener
            // before fading in, because a ViewPropertyAnimator keeps its listener between
            // animations and would otherwise hide the overlay at the end of the fade-in.
            fabButtonScreen.animate().alpha(ALPHA_TRANSPARENT).setDuration(ANIMATION_DURATION).setListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            fabButtonScreen.setVisibility(View.GONE);
                        }
                    }).start();
            // Moves the grid down by its full measured height from where it is; for a 600 pixel
            // grid resting at translationY 400 it ends at 1000, out of view under the footer.
            floatingMenuRecycler.animate().translationYBy(floatingMenuRecycler.getMeasuredHeight()).setDuration(ANIMATION_DURATION).start();
            footerNavigation.setBackground(getActivityContext().getDrawable(R.drawable.background_bottom_dock_menu_close));
        } catch (NullPointerException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, e.getMessage());
        } catch (Exception ignored) {

        }

    }

    /**
     * Hides the pager chat button so it does not sit over the grid, shows the overlay at alpha 0
     * and fades it to opaque, slides the grid to its resting position, and switches the footer to
     * its open background.
     */
    private void openMoreMenu() {
        if (PagerSDKManager.Companion.canShowPagerButton()) {
            PagerChatButton.INSTANCE.updateVisibility(View.GONE);
            PagerChatButton.INSTANCE.adjustButton(this, View.GONE);
        }
        fabButtonScreen.setVisibility(View.VISIBLE);
        fabButtonScreen.setAlpha(ALPHA_TRANSPARENT);
        // The resting position is taken from getTop only on the first open; later opens reuse it,
        // so with a top of 400 every open animates translationY to 400.
        if (fanMenuYLocation < 0) {
            fanMenuYLocation = floatingMenuRecycler.getTop();
        }
        fabButtonScreen.animate().alpha(ALPHA_OPAQUE).setDuration(ANIMATION_DURATION).setListener(null).start();
        floatingMenuRecycler.animate().translationY(fanMenuYLocation).setDuration(ANIMATION_DURATION).start();
        footerNavigation.setBackground(getActivityContext().getDrawable(R.drawable.background_bottom_dock_menu_open));
    }


    /**
     * Runs on each fragment attach: refreshes incentive points, except when the fragment is the
     * detailed card view, refreshes the notification count, and shows the pager chat button when
     * the Pager SDK allows it. The presenter is created here if onCreate has not created it yet.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (baseActivityPresenter == null) {
            baseActivityPresenter = new BaseActivityPresenter(this);
        }
        if (!(fragment instanceof EngagementStreamCardDetailedViewFragment)) {
            baseActivityPresenter.getUserIncentivePoints();
        }
        baseActivityPresenter.fetchNotificationsCount();
        if (PagerSDKManager.Companion.canShowPagerButton()) {
            invokePagerUnreadCount();
            // Both branches leave the pager chat button visible; showFabMenu makes the same two
            // calls as the else branch.
            if (bottomDockLayout != null && bottomDockLayout.getVisibility() == View.VISIBLE) {
                showFabMenu();
            } else {
                PagerChatButton.INSTANCE.updateVisibility(View.VISIBLE);
                PagerChatButton.INSTANCE.adjustButton(this, View.VISIBLE);
            }
        }
    }

    @Override
    public void handleDashboardBannerView(boolean enable) {
        if (dashboardScrollLayout.getVisibility() == View.VISIBLE) {
            DashboardFragment fmt = (DashboardFragment) ESUtility.getDashboardFragmentInstance(mContext);
            fmt.handleDashboardBannerText(enable);
        }
    }

    /**
     * Builds the footer from the member configuration. Nothing is added when the configuration has
     * no navigation buttons. Otherwise it installs the selection listener, fills up to five items,
     * routes overflow items to the grid, selects a first screen, and handles a pending push
     * notification.
     */
    void addViewsToFooter() {
        footerNavigation = findViewById(R.id.footer_navigation);
        if (AlwaysOnConstants.memberConfiguration.getNavigationButtons() != null) {
            footerMenu = footerNavigation.getMenu();
            footerNavigation.setOnItemSelectedListener(item -> {
                // The "More" entry toggles the overflow. Returning false when closing keeps "More"
                // from becoming the selected item, and closeMoreMenu re-checks the previous one.
                if (ESUtility.getTAG(item.getItemId()).equals("More")) {
                    if (fabButtonScreen.getVisibility() == View.VISIBLE) {
                        closeMoreMenu();
                        return false;
                    } else {
                        openMoreMenu();
                    }
                } else {
                    handleMenuItemClick(ESUtility.getTAG(item.getItemId()));
                }
                return true;
            });
            // The configured list is copied, so removing and inserting entries here does not
            // change the list ESUtility returned.
            ArrayList<String> configuredMenuList = new ArrayList<>(ESUtility.getConfiguredMenuList(getActivityContext(), ESUtility.getAvailableMenuList()));
            // "MyProfile" is left out of the footer; the toolbar profile image opens it through
            // launchProfilePage.
            configuredMenuList.remove("MyProfile");
            // With more than five entries, "More" takes slot five. Example: seven entries a to g
            // become a b c d More e f g; the footer shows a b c d More, and resetMenuList puts e f
            // g in the grid. With exactly five entries there is no "More" and no overflow.
            if (configuredMenuList.size() > 5) {
                configuredMenuList.add(4, "More");
                resetMenuList(configuredMenuList);
            }
            // BottomNavigationView allows at most five items, so at most five are added even when
            // there is no overflow.
            for (int i = 0; i < Math.min(configuredMenuList.size(), 5); i++) {
                footerMenu.add(Menu.NONE, ESUtility.getId(configuredMenuList.get(i)), Menu.NONE, ESUtility.getMenuName(getActivityContext(), configuredMenuList.get(i))).setIcon(ESUtility.getFooterMenuDrawable(configuredMenuList.get(i))).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            // Selecting the first item fires the selection listener, so the first configured
            // screen loads through handleMenuItemClick.
            openDefaultFragment();

            // Unless the screen was opened from a push notification, and only when the encrypted
            // APP_IS_INSTALLED flag is true, a screen is chosen: the first footer item when no
            // item was requested, otherwise the requested one, with Home also loaded when the
            // request is not a footer item, since that request opens a separate activity.
            if (footerNavigation.getChildCount() > 0 && !PushNotificationHandler.isInvokedFromPushNotification && PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean(AlwaysOnConstants.APP_IS_INSTALLED, false)) {
                if (intentConstant.equals("0")) {
                    handleMenuItemClick(ESUtility.getTAG(footerNavigation.getMenu().getItem(0).getItemId()));
                } else {
                    handleMenuItemClick(intentConstant);
                    if (!ESUtility.isFooterItem(mContext, intentConstant)) {
                        handleMenuItemClick("Home");
                    }
                }
            }
            // A push-notification launch is routed by PushNotificationHandler instead, and the
            // loading skeleton is dismissed here because the normal footer path above was skipped.
            if (PushNotificationHandler.isInvokedFromPushNotification) {
                PushNotificationHandler pushNotificationHandler = new PushNotificationHandler(mContext);
                pushNotificationHandler.handlePushNotification();
                dismissProgress();
            }
            new WelcomeScreenDialog().isWelcomeScreenShownForFirstTime();
        }
    }

    /**
     * Precondition: the list has at least five entries, or subList(5, size) throws;
     * addViewsToFooter calls it only when there are more than five. Entries from index 5 on go to
     * the overflow grid.
     */
    public void resetMenuList(ArrayList<String> menuList) {
        this.menuList.clear();
        this.menuList.addAll(menuList.subList(5, menuList.size()));
        // The adapter is created on first use, and onResume creates one if this has not run, so
        // updateFooterMenu has an adapter to attach in either case.
        if (mMenuAdapter == null) {
            mMenuAdapter = new FABMenuAdapter(this, this.menuList);
        }
        mMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHomeScreenItemsToFabMenu(HomeScreenItems homeScreenItems) {
        if (mMenuAdapter != null) {
            mMenuAdapter.setHomeScreenItems(homeScreenItems);
        }
    }

    /**
     * Selects the first footer item, which runs the selection listener; nothing happens before the
     * footer menu has items.
     */
    public void openDefaultFragment() {
        if (footerNavigation != null && (footerMenu != null && footerMenu.size() > 0)) {
            footerNavigation.setSelectedItemId(footerNavigation.getMenu().getItem(0).getItemId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationEnableEvent notificationEnableEvent) {
        if (notificationEnableEvent.isComingFromNotificationAlert) {
            if (baseActivityPresenter == null) {
                baseActivityPresenter = new BaseActivityPresenter(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateProfileImageEvent updateProfileImageEvent) {
        if (baseActivityPresenter == null) {
            baseActivityPresenter = new BaseActivityPresenter(this);
        }
        if (updateProfileImageEvent.isProfileImageUrlAvailable) {
            baseActivityPresenter.handleProfileView();
        } else {
            baseActivityPresenter.fetchProfileImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WelcomeScreenDisplayEvent welcomeScreenDisplayEvent) {
        boolean isWelcomeScreenShown = welcomeScreenDisplayEvent.isWelcomeScreenShown;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PodcastControlEvent podcastEvent) {
        if (podcastEvent.getPodcastEvent() == 0) {
            if (podcastController == null) {
                initializePodcastController();
            }
            podcastController.onPodcastClicked(PodcastControlEvent.podcastURL, PodcastControlEvent.podcastTitle);
        } else {
            if (podcastController != null) {
                podcastController.killAudio();
                podcastController.hideAudioControls();
                podcastController = null;

            }
        }
    }

    private void initializePodcastController() {
        // The controller uses the three player views of this layout and mContext, which holds this
        // activity only after getActivityContext has been called.
        podcastController = new PodcastController(mContext, findViewById(R.id.jc_player_container), findViewById(R.id.jc_player_view), findViewById(R.id.jc_player_close));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TermsOfServiceUtils.updateCoachingTOS(getApplicationContext());
        // Clears the previous intent's request; it is set again below if the current intent still
        // has a "selectedItem" extra.
        intentConstant = "0";
        Fragment engagementStreamCardDetailedViewFragmentInstance = getSupportFragmentManager().findFragmentById(R.id.engagement_stream_fragment_container);
        // While the detailed card view fills the dashboard container, the incentive refresh and
        // daily forecast refresh are skipped.
        if (!(engagementStreamCardDetailedViewFragmentInstance instanceof EngagementStreamCardDetailedViewFragment)) {
            if (baseActivityPresenter == null) {
                baseActivityPresenter = new BaseActivityPresenter(this);
            }
            // Points are refreshed when incentives are enabled or messaging is shown.
            if (baseActivityPresenter.isIncentiveEnabled() || AlwaysOnConstants.memberConfiguration.getShow_messaging()) {
                baseActivityPresenter.getUserIncentivePoints();
            }
            baseActivityPresenter.handleDailyForecastView();
        }
        // The push notification is handled here only once the adapter exists, meaning the activity
        // has resumed before; on a first launch addViewsToFooter handles it.
        if (PushNotificationHandler.isInvokedFromPushNotification && mMenuAdapter != null) {
            PushNotificationHandler pushNotificationHandler = new PushNotificationHandler(mContext);
            pushNotificationHandler.handlePushNotification();
        }

        // The player controls follow PodcastController.shouldShowControls, so playback started on
        // another screen shows its controls here, and the player info is refreshed.
        if (PodcastController.shouldShowControls()) {
            if (podcastController == null) {
                initializePodcastController();
            }
            podcastController.showAudioControls();
            podcastController.updatePlayerInfo();
        } else {
            if (podcastController != null) {
                podcastController.hideAudioControls();
            }
        }
        baseActivityPresenter.fetchNotificationsCount();

        // Creates the overflow adapter when the footer has no overflow, so updateFooterMenu still
        // has one to attach.
        if (mMenuAdapter == null) {
            mMenuAdapter = new FABMenuAdapter(this, menuList);
        }
        mMenuAdapter.notifyDataSetChanged();
        HealthConnectService healthConnectService = new HealthConnectService(getActivityResultRegistry(), mContext);
        // When Samsung Health is linked through Belnovel but not through Health Connect, daily data
        // is still fetched through Belnovel. The update dialog is offered when the service's
        // message flag allows it.
        if (BelnovelService.getInstance().isSHealthConnected(mContext) && !healthConnectService.isSamsungHealthConnected()) {
            BelnovelService.getInstance().fetchDailySHealthData(mContext);
            if (healthConnectService.getHealthConnectMessage()) {
                displayAlertDialogHC(healthConnectService, getResources().getString(R.string.txt_sh_update));
            }
        }
        // When Samsung Health is linked through Health Connect, changes are read only once
        // permissions are granted, keyed by "lastTokenSH"; a permission-check failure is just
        // logged. The lambdas return null to satisfy callback types that return a value. Without
        // Health Connect, a Samsung Health link through Belnovel is fetched through Belnovel.
        if (healthConnectService.isSamsungHealthConnected()) {
            healthConnectService.checkPermissions(it -> {
                if (it) {
                    healthConnectService.getChangesJava("lastTokenSH");
                }
                return null;
            }, exception -> {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Error: " + exception.getLocalizedMessage());
                return null;
            });

        } else if (BelnovelService.getInstance().isSHealthConnected(mContext)) {
            BelnovelService.getInstance().fetchDailySHealthData(mContext);

        }
        // Google Fit gets the same two steps as Samsung Health under the GOOGLE_FIT_ENABLED
        // switch: the update dialog for a Belnovel-only link, then a permission-gated read keyed
        // by "lastTokenGF". There is no Belnovel fallback fetch for Google Fit here.
        if (AlwaysOnConstants.GOOGLE_FIT_ENABLED) {
            if (BelnovelService.getInstance().isGoogleFitConnected(mContext) && !healthConnectService.isGoogleFitConnected()) {
                if (healthConnectService.getHealthConnectMessage()) {
                    displayAlertDialogHC(healthConnectService, getResources().getString(R.string.txt_sh_update));
                }
            }
            if (healthConnectService.isGoogleFitConnected()) {
                healthConnectService.checkPermissions(it -> {
                    if (it) {
                        healthConnectService.getChangesJava("lastTokenGF");
                    }
                    return null;
                }, exception -> {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Error: " + exception.getLocalizedMessage());
                    return null;
                });
            }
        }

        // A "selectedItem" extra opens that screen at once if the footer is built, with Home
        // behind it when the item is not a footer item. Otherwise intentConstant keeps it for
        // addViewsToFooter. The extra is removed so the next resume does not open the screen
        // again.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("selectedItem")) {
                    intentConstant = bundle.getString("selectedItem");
                    if (footerNavigation != null && footerNavigation.getChildCount() > 0) {
                        handleMenuItemClick(intentConstant);
                        if (!ESUtility.isFooterItem(mContext, intentConstant)) {
                            handleMenuItemClick("Home");
                        }
                    }
                    getIntent().removeExtra("selectedItem");
                }

            }
        }
        // The presenter fetches the profile image on every resume; the image is shown through
        // setProfileImage.
        baseActivityPresenter.fetchProfileImage();
    }


    /**
     * Offers the device management screen after a Health Connect update. Cancel only closes the
     * dialog, Continue opens FanButtonContentActivity on "DeviceManagement", and the service's
     * message flag is set to true as soon as the dialog is shown.
     */
    private void displayAlertDialogHC(HealthConnectService healthConnectService, String healthConnectNewUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getResources().getString(R.string.txt_new_update));
        builder.setMessage(healthConnectNewUpdate);
        builder.setNegativeButton(
                        getResources().getString(R.string.cancel),
                        (dialog, which) -> dialog.cancel())
                .setPositiveButton(getResources().getString(R.string.txt_continue),
                        (dialog, which) -> {
                            launchDevicePage();
                        });
        builder.create().show();
        healthConnectService.setHealthConnectMessage(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set before the intent check so displayConfigurationFailureDialog can show a dialog from
        // this point on.
        isActive = true;
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // On API 33 and above, an "Android_13_skip" extra equal to "Skip" means the permission
            // prompt was skipped. Fewer than two denials show the snackbar once, because the extra
            // is removed and the date saved; two or more denials leave the extra in place and show
            // nothing.
            if (NotificationUtils.Companion.isApiThirtyThreeOrAbove() && bundle != null) {
                if (bundle.containsKey("Android_13_skip")) {
                    String skip = bundle.getString("Android_13_skip");
                    if (skip != null && skip.equals("Skip")) {
                        if (notificationUtils.getDeniedPermissionCount() < 2) {
                            getIntent().removeExtra("Android_13_skip");
                            notificationUtils.saveLastNotificationDate();
                            displayNotificationPermissionSnackBar();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Audio is paused only when no process of this app is in the foreground, so switching to
        // another screen of the app keeps a podcast playing.
        if (!isAppOnForeground(this)) {
            /* Pause the audio if app goes to background */
            if (podcastController != null) {
                podcastController.pauseAudio();
            }

        }
        isActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init; unregistering stops events reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops playback with the activity; the controller itself is not cleared here.
        if (podcastController != null) podcastController.killAudio();
    }

    @Override
    public void onBackPressed() {
        // If custom handling throws, for example because init never found the overlay view, back
        // falls through to the default behaviour.
        try {
            handleBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Order of checks: an open overflow is closed first, then a fragment back stack entry is
     * popped, and only with an empty stack does back reach the default handling.
     */
    private void handleBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (fabButtonScreen.getVisibility() == View.VISIBLE) {
            closeMoreMenu();
        } else if (count == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * True only when the extras hold "redirectToHA" set to true; a missing key, false value or
     * missing extras all give false.
     */
    private boolean shouldRedirectToHA() {
        Bundle bundle = getIntent().getExtras();
        return bundle != null && bundle.containsKey("redirectToHA") && bundle.getBoolean("redirectToHA", false);
    }

    /**
     * A health assessment redirect wins. It opens with the extra get-notified step when
     * "shouldNavigateToGetNotifiedAfterwards" is true. Otherwise the "extra" bundle is checked for
     * an engagement messaging push type, and the app navigates to it when one is found.
     */
    private void checkForRedirectAndNavigate() {
        Bundle bundle = getIntent().getExtras();
        if (shouldRedirectToHA()) {
            if (bundle != null && bundle.containsKey("shouldNavigateToGetNotifiedAfterwards") && bundle.getBoolean("shouldNavigateToGetNotifiedAfterwards", false)) {
                ActivityStarter.startHealthAssessment(this, true);
            } else {
                ActivityStarter.startHealthAssessment(this);
            }
        } else {
            Optional<EngagementMessagingPushNotificationType> optionalEngagementMessagingPushNotificationType = EngagementMessagingPushNotificationUtils.INSTANCE.engagementMessagingPushNotificationType(getIntent().getBundleExtra("extra"));
            optionalEngagementMessagingPushNotificationType.ifPresent(type -> EngagementMessagingPushNotificationUtils.INSTANCE.navigateByEngagementMessagingPushNotificationType(this, type));
        }
    }

    @Override
    public void setToolBarTitle(String title) {
        ImageView logoImageView = (ImageView) findViewById(R.id.estrm_custom_toolbar_logo);
        TextView titleTextView = (TextView) findViewById(R.id.estrm_custom_toolbar_title_textview);
        if (logoImageView != null) {
            logoImageView.setVisibility(View.INVISIBLE);
        }
        if (titleTextView != null) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setToolBarImage(String imageURLLogo) {
        ImageView logoImageView = (ImageView) findViewById(R.id.estrm_custom_toolbar_logo);
        TextView titleTextView = (TextView) findViewById(R.id.estrm_custom_toolbar_title_textview);
        if (logoImageView != null) {
            if (imageURLLogo != null && !imageURLLogo.isEmpty()) {
                Glide.with(this).load(imageURLLogo).into(logoImageView);
                logoImageView.setVisibility(View.VISIBLE);
            } else {
                logoImageView.setVisibility(View.INVISIBLE);
            }
        }
        if (titleTextView != null)
            titleTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideProfileImage() {
        layoutImageProfile.setVisibility(View.GONE);
        layoutChatBot.setVisibility(View.GONE);
    }

    @Override
    public void showProfileImage() {
        layoutImageProfile.setVisibility(View.VISIBLE);

        // The chat bot entry appears only when a wellness companion entity exists, is enabled, and
        // remote config enables it; otherwise it keeps its current visibility.
        if (AlwaysOnConstants.wellnessCompanionEntity != null && AlwaysOnConstants.wellnessCompanionEntity.getCompanionEnabled() && RemoteConfigManager.INSTANCE.wellnessCompanionEnabled()) {
            layoutChatBot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProfileImage(String url) {
        // The URL bypasses Glide's disk and memory caches, so a new image stored under the same
        // URL still loads. A null or blank URL shows the coach avatar. In both cases the image
        // opens the profile page.
        if (url != null && !url.trim().isEmpty()) {
            Glide.with(this)
                    .load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.avatar_coach)
                    .into(imageProfile);
        } else {
            imageProfile.setImageDrawable(ContextCompat.getDrawable(getActivityContext(), R.drawable.avatar_coach));
        }
        imageProfile.setOnClickListener(v -> launchProfilePage());
    }

    @Override
    public void showTheConnectionErrorMessage() {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomErrorDialog(getActivityContext(), getString(R.string.thats_weird), getString(R.string.connection_failed_message));
    }


    @Override
    public void updateFooterMenu() {
        addViewsToFooter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        floatingMenuRecycler.setLayoutManager(gridLayoutManager);
        floatingMenuRecycler.setAdapter(mMenuAdapter);
    }

    @Override
    public void showProgress() {
        if (bottomDockDashboardLayout != null && baseSkeletonLayout != null) {
            bottomDockDashboardLayout.setVisibility(View.GONE);
            baseSkeletonLayout.setVisibility(View.VISIBLE);
            baseSkeletonLayout.startShimmer();
        }
    }

    @Override
    public void dismissProgress() {
        if (bottomDockDashboardLayout != null && baseSkeletonLayout != null) {
            baseSkeletonLayout.stopShimmer();
            baseSkeletonLayout.setVisibility(View.GONE);
            bottomDockDashboardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LinearLayout layoutUpdateCount = findViewById(R.id.item_engagement_stream_custom_tool_bar_layout_notifications);
        layoutUpdateCount.setVisibility(View.VISIBLE);
        RelativeLayout notificationsLayout = layoutUpdateCount.findViewById(R.id.toolbar_menu_item_notifications);
        if (notificationsLayout != null) {
            notificationsLayout.setVisibility(View.GONE);
        }

        TextView textViewCount = layoutUpdateCount.findViewById(R.id.layout_update_count_text_view_count);
        textViewCount.setOnClickListener(v -> launchNotifications());
        // Only the count view's visibility follows messageCount; its text is not set here.
        if (messageCount <= 0) {
            textViewCount.setVisibility(View.GONE);
        } else {
            textViewCount.setVisibility(View.VISIBLE);
        }

        ImageView imageViewCount = layoutUpdateCount.findViewById(R.id.layout_update_count_image_view_notifications);
        imageViewCount.setOnClickListener(v -> launchNotifications());
        layoutChatBot = layoutUpdateCount.findViewById(R.id.layout_chatbot_menu);
        layoutChatBot.setOnClickListener(v -> launchChatBot());
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.layout_update_count_image_view_notifications) {
            launchNotifications();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void launchNotifications() {
        // The count is reset to zero before the notifications screen opens, so the toolbar count
        // is hidden on return.
        updateNotificationsCount(0);
        startActivity(new Intent(getActivityContext(), NotificationsActivity.class));
    }

    private void launchChatBot() {
        startActivity(new Intent(BaseActivity.this, ChatBotActivity.class));
    }

    public void launchProfilePage() {
        // FanButtonContentActivity shows the screen named by its "selectedItem" extra; the same
        // pattern serves the device page and non-footer items in handleMenuItemClick.
        Intent intent = new Intent(getActivityContext(), FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "MyProfile");
        startActivity(intent);
    }

    public void launchDevicePage() {
        Intent intent = new Intent(getActivityContext(), FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "DeviceManagement");
        startActivity(intent);
    }

    @Override
    public void updateNotificationsCount(int messageCount) {
        this.messageCount = messageCount;
        invalidateOptionsMenu();
    }

    /**
     * Maps a menu key to a screen. Footer items replace the fragment in one of the two containers,
     * other items open FanButtonContentActivity with the key and any arguments, and health
     * assessment starts its own activity. Unknown keys do nothing after the overflow has been
     * closed.
     */
    public void handleMenuItemClick(final String menu_ID) {
        // Only footer items are recorded, so closeMoreMenu re-checks the last footer screen even
        // after an overflow pick.
        if (ESUtility.isFooterItem(this, menu_ID)) {
            previousSelectedMenuId = ESUtility.getId(menu_ID);
        }
        // Closing first means a pick from the overflow grid also dismisses the grid before the
        // next screen appears.
        closeMoreMenu();
        Bundle args = null;
        Fragment fragment;
        switch (menu_ID) {
            case "Home":
                fragment = DashboardFragment.newInstance();
                break;
            case "MyProfile":
            case "Settings":
                fragment = new ProfileAndSettingsFragment();
                break;
            case "Incentives":
                fragment = new IncentivesAndRewardsFragment();
                args = new Bundle();
                // Incentives opens on the tab chosen from the latest rewards. For the
                // "IncentiveHistory" tab, the plan id of the most recent earned reward is passed
                // and the reward details are stored.
                String tabName = IncentiveUtility.getRewardTabName(getActivityContext(), baseActivityPresenter.getLatestRewards());
                args.putString("tab_name", tabName);
                if (tabName.equalsIgnoreCase("IncentiveHistory")) {
                    String rewardId = HandleSharedPreferenceData.getRecentlyEarnedRewardsPlanId(mContext, baseActivityPresenter.getLatestRewards());
                    args.putString("KeyPlanId", rewardId);
                    HandleSharedPreferenceData.storeRewardDetails(mContext, baseActivityPresenter.getLatestRewards());
                }
                fragment.setArguments(args);
                break;
            case "Rewards":
                fragment = new RewardsDetailsFragment();
                args = new Bundle();
                args.putString("tab_name", IncentiveUtility.getRewardTabName(getActivityContext(), baseActivityPresenter.getLatestRewards()));
                fragment.setArguments(args);
                break;
            case "GuidedPrograms":
                fragment = DSGPHomeFragment.newInstance();
                break;
            case "Challenges":
                fragment = ChallengesDashboardFragment.newInstance();
                break;
            case "QuickTracker":
                fragment = QuickTrackerFragment.newInstance();
                break;
            case "MyFitness":
                // Without a connected device, Samsung Health link or Google Fit link, device setup
                // is shown instead; otherwise the drill-down opens on steps for the current day.
                if (!(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("deviceConnected", false) || BelnovelService.getInstance().isSHealthConnected(mContext) || BelnovelService.getInstance().isGoogleFitConnected(mContext))) {
                    fragment = DevicesAndAppsFragment.newInstance();
                    break;
                }
                fragment = MyFitnessDrillDownFragment.newInstance();
                args = new Bundle();
                args.putString("DRILL_DOWN_SELECTED", "Steps");
                args.putString("DATE_OPTION", "Day");
                fragment.setArguments(args);
                break;
            case "MyNutrition":
                // Same fallback as MyFitness, keyed by the nutrition device flag.
                fragment = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("nutritionDeviceConnected", false) || BelnovelService.getInstance().isSHealthConnected(mContext) || BelnovelService.getInstance().isGoogleFitConnected(mContext) ? MyNutritionHomeFragment.newInstance() : DevicesAndAppsFragment.newInstance();
                break;
            case "Coaching":
                // Third-party coaching opens messaging. Otherwise the coaching dashboard is told
                // whether unread messages exist, both through its arguments and through a direct
                // call before it is attached.
                if (AlwaysOnConstants.memberConfiguration.isHasThirdPartyCoaching()) {
                    fragment = MessagingFragment.newInstance();
                } else {
                    args = new Bundle();
                    args.putBoolean("coaching_messages", AlwaysOnConstants.unread_message_count > 0);
                    fragment = CoachingDashboardFragment.newInstance();
                    ((CoachingDashboardFragment) fragment).updateMessageStatus(AlwaysOnConstants.unread_message_count > 0);
                    fragment.setArguments(args);
                }
                break;
            case "FindADoctor":
                fragment = MyDoctorFragment.newInstance();
                break;
            case "Connections":
                fragment = ConnectionsFragment.newInstance();
                break;
            case "FAQs":
                fragment = FAQCategoryFragment.newInstance();
                break;
            case "DeviceManagement":
                fragment = DevicesAndAppsFragment.newInstance();
                break;
            case "HealthAssessment":
                // Health assessment is an activity, so it returns before any fragment handling.
                ActivityStarter.startHealthAssessment(this);
                return;
            default:
                return;
        }
        // Membership in the footer decides the container. Non-footer items open
        // FanButtonContentActivity, carrying any arguments built above as extras.
        if (ESUtility.isFooterItem(getActivityContext(), menu_ID)) {
            // No transaction is started once the activity is finishing.
            if (!isFinishing()) {
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The dashboard lets the toolbar scroll away and snap back. Every attached
                // fragment is removed before the dashboard goes into its container, so no
                // bottom-dock screen stays behind the scroll layout.
                if (fragment instanceof DashboardFragment) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                    toolbar.setLayoutParams(params);
                    for (Fragment fragment1 : fragmentManager.getFragments()) {
                        transaction.remove(fragment1);
                    }
                    transaction.replace(R.id.engagement_stream_fragment_container, fragment);
                    // commitAllowingStateLoss lets the switch run even after the state has been
                    // saved, such as from onResume intent handling; the change is lost if the
                    // activity is then recreated.
                    transaction.commitAllowingStateLoss();
                    bottomDockLayout.setVisibility(View.GONE);
                    dashboardScrollLayout.setVisibility(View.VISIBLE);
                } else {
                    // Other screens pin the toolbar by clearing its scroll flags and use the
                    // bottom-dock container, hiding the dashboard scroll layout.
                    params.setScrollFlags(0);
                    toolbar.setLayoutParams(params);
                    transaction.replace(R.id.bottom_dock_fragment_container, fragment);
                    transaction.commitAllowingStateLoss();
                    dashboardScrollLayout.setVisibility(View.GONE);
                    bottomDockLayout.setVisibility(View.VISIBLE);

                }
            }

        } else {
            Intent intent = new Intent(getActivityContext(), FanButtonContentActivity.class);
            intent.putExtra("selectedItem", menu_ID);
            if (args != null) intent.putExtras(args);
            startActivity(intent);
        }
    }

    @Override
    public void showUnreadMessageCount() {
        if (footerNavigation != null) {
            BadgeDrawable badgeDrawable = footerNavigation.getOrCreateBadge(ESUtility.getId("Coaching"));
            badgeDrawable.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui2022_secondary_blue));
            badgeDrawable.setVisible(AlwaysOnConstants.unread_message_count > 0);

            if (footerNavigation.getMenu().findItem(ESUtility.getId("Coaching")) == null) {
                BadgeDrawable badgeMoreFooter = footerNavigation.getOrCreateBadge(ESUtility.getId("More"));
                badgeMoreFooter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui2022_secondary_blue));
                badgeMoreFooter.setVisible(AlwaysOnConstants.unread_message_count > 0);
            }
        }
    }

    @Override
    public void handleRewardBubbleVisibility(boolean isBubbleVisible) {
        if (footerNavigation != null) {
            BadgeDrawable badgeDrawable = footerNavigation.getOrCreateBadge(ESUtility.getId("Incentives"));
            badgeDrawable.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui2022_secondary_blue));
            badgeDrawable.setVisible(isBubbleVisible);
        }
    }

    @Override
    public void displayConfigurationFailureDialog() {
        final Dialog alertDialog = new Dialog(BaseActivity.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_configuration_failure);

        TextView yesButton = alertDialog.findViewById(R.id.alert_yes_text_view);
        TextView noButton = alertDialog.findViewById(R.id.alert_no_text_view);

        yesButton.setOnClickListener(v -> {
            baseActivityPresenter.proceedLogout();
            alertDialog.dismiss();
        });

        noButton.setOnClickListener(v -> {
                    baseActivityPresenter.onDismissConfigFailureDialog();
                    alertDialog.dismiss();
                }
        );

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (isActive && !BaseActivity.this.isFinishing()) {
            alertDialog.show();
        }
    }

    @Override
    public void showDailyForecastView() {
        imageDailyForecast.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDailyForecastView() {
        imageDailyForecast.setVisibility(View.GONE);
    }

    @Override
    public void showDailyForecastPopUp(boolean yesterdayTracker, boolean showYesterdayTrackerCompletedSettings) {

        final Dialog alertDialog = new Dialog(getActivityContext());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.daily_forecast_popup);
        ImageView closeButton = alertDialog.findViewById(R.id.daily_forecast_popup_close);
        TextView startTrackerBtn = alertDialog.findViewById(R.id.daily_forecast_popup_start_text_view);
        TextView notYetTakenText = alertDialog.findViewById(R.id.daily_forecast_popup_not_rated_text_view);

        if (yesterdayTracker) {
            notYetTakenText.setText(R.string.txt_not_rated_yesterday_tracker);
        } else {
            notYetTakenText.setText(R.string.txt_not_rated);
        }

        closeButton.setOnClickListener(v -> {
            if (yesterdayTracker && !showYesterdayTrackerCompletedSettings) {
                showDailyForecastPopUp(false, false);
            }
            alertDialog.dismiss();
        });

        startTrackerBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            Intent intent = new Intent(getActivityContext(), DailyForecastHomeActivity.class);
            intent.putExtra("isYesterdayTracker", yesterdayTracker);
            startActivity(intent);
        });

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    @Override
    public void disableDailyForecastView() {
        imageDailyForecast.setEnabled(false);
        imageDailyForecast.setImageDrawable(ContextCompat.getDrawable(getActivityContext(), R.drawable.onlife_dailyforecast_disabled));
    }

    @Override
    public void enableDailyForecastView() {
        imageDailyForecast.setEnabled(true);
        imageDailyForecast.setImageDrawable(ContextCompat.getDrawable(getActivityContext(), R.drawable.daily_forecast));
    }

    @Override
    public void navigateToDailyForecastPrediction() {
        startActivity(new Intent(getActivityContext(), DailyForecastPredictionActivity.class));
    }

    private void displayNotificationPermissionSnackBar() {
        // Shown only on API 33 and above, after fewer than two denials, and while
        // POST_NOTIFICATIONS is not granted. A top-anchored indefinite snackbar holds a custom
        // layout whose trailing link opens this app's system settings page.
        if (NotificationUtils.Companion.isApiThirtyThreeOrAbove() && notificationUtils.getDeniedPermissionCount() < 2 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {

            String onboarding = getString(R.string.text_want_enable_notification);
            SpannableString notifyText = new SpannableString(onboarding);

            Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator_id), "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

            View custom = LayoutInflater.from(this).inflate(R.layout.snackbar_notification, null);
            custom.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The custom view is inserted at index 0, ahead of the snackbar's own empty text and
            // action views.
            snackbarLayout.addView(custom, 0);

            // Setting gravity of snackbar to Top
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
            params.gravity = Gravity.TOP;
            snackbarLayout.setLayoutParams(params);

            snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.ha_bg_layout));

            TextView notifyTextView = custom.findViewById(R.id.notify_snack_text);
            // Clearing the view's click listener and using LinkMovementMethod leaves taps to the
            // clickable span.
            notifyTextView.setOnClickListener(null);
            notifyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            notifyTextView.setHighlightColor(ContextCompat.getColor(this, R.color.ui2022_primary_blue_600));
            ImageView cancel = custom.findViewById(R.id.notify_snack_close);

            notifyText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens this app's details page in Settings as a new task, clearing that task,
                    // and dismisses the snackbar first.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    snackbar.dismiss();
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(getActivityContext(), R.color.ui2022_primary_blue_600));
                    ds.setFakeBoldText(true);
                }
            }, onboarding.length() - getString(R.string.text_settings).length(), onboarding.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            notifyTextView.setText(notifyText);

            cancel.setOnClickListener(view -> snackbar.dismiss());

            snackbar.show();

        }
    }

    /**
     * Shows the pager chat button again, above the footer, once the "More" menu no longer covers
     * it.
     */
    private void showFabMenu() {
        PagerChatButton.INSTANCE.updateVisibility(View.VISIBLE);
        PagerChatButton.INSTANCE.adjustButton(this, View.VISIBLE);
    }

    /**
     * The Pager SDK gives the app no unread count of its chat, so the button has no badge to
     * update.
     */
    private void invokePagerUnreadCount() {
    }

    /**
     * True while a process of this app runs in the foreground.
     */
    private boolean isAppOnForeground(Context context) {
        // Checks whether any running process named like this package has foreground importance; a
        // null process list counts as background.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Context getActivityContext() {
        // Also stores this activity in mContext. Methods that read mContext directly, such as
        // handleDashboardBannerView, the podcast controller and the push and Health Connect
        // handlers, rely on this having been called first.
        mContext = this;
        return this;
    }
}
