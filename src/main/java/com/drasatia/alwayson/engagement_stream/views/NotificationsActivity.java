/*
 * Lists the user's notifications, following a view-presenter split. A new NotificationsPresenter
 * is built on every resume and drives the screen through the NotificationsView methods. The first
 * notification batch creates the list adapter, and later batches only update it. The load-more
 * link, progress bar and empty-state text are shown or hidden by the enableLoadMore,
 * showProgressBar and showNoNotificationsMessage callbacks. Each of these callbacks also hides
 * views that the others show. Taps on an item reach the presenter as a position.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Trace;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.adapters.NotificationsAdapter;
import com.drasatia.alwayson.engagement_stream.models.Notification;
import com.drasatia.alwayson.engagement_stream.presenters.NotificationsPresenter;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;

/**
 * Notification activity view
 *
 * @see TimeoutActivity
 * @see NotificationsView
 */
public class NotificationsActivity extends TimeoutActivity implements NotificationsView, NotificationsAdapter.OnNotificationTap {

    private TextView txtNoNotifications, txtLoadMore;
    private RecyclerView recyclerViewNotifications;
    private ProgressBar progressBar;
    /**
     * Stays null until the first setUpNotifications call; after that the same adapter receives
     * updates.
     */
    private NotificationsAdapter notificationsAdapter;
    private INotificationsPresenter notificationsPresenter;

    @Trace
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
    }

    @Trace
    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter replaces the old one on every resume; handlers that read this field at
        // event time use the newest instance.
        notificationsPresenter = new NotificationsPresenter(this);
        notificationsPresenter.onResume();
        // Reports a screen view named Notifications through TealiumUtility each time the screen
        // resumes.
        TealiumUtility.triggerView(this, "Notifications");
    }

    /**
     * Set toolbar properties
     */
    @Override
    public void setUpToolBar() {
        Toolbar customToolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewTitle = customToolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(getString(R.string.txt_notifications));
        customToolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        setSupportActionBar(customToolbar);
        // The back arrow finishes the activity, like the system back action.
        customToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Initialize views
     */
    @Override
    public void init() {
        txtNoNotifications = findViewById(R.id.alwayson_dialog_notification_text_view);
        txtLoadMore = findViewById(R.id.alwayson_dialog_notification_text_view_load_more);
        // The lambda reads notificationsPresenter when clicked, so it follows the presenter
        // replaced in onResume.
        txtLoadMore.setOnClickListener(view -> notificationsPresenter.loadMoreNotifications());
        recyclerViewNotifications = findViewById(R.id.alwayson_dialog_notification_recycler_view);
        progressBar = findViewById(R.id.alwayson_dialog_notification_progress_bar);
    }

    @Override
    public Context getAppContext() {
        // The application context is returned here, while getActivityContext returns the activity
        // itself for UI work.
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(this, null, getResources().getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this);
    }

    @Override
    public void showError(String title, String message) {
        new LoginUtility().displayCustomErrorToast(this, title, message);
    }

    @Override
    public void setUpNotifications(ArrayList<Notification> notificationArrayList) {
        // The first call wires the layout manager and adapter; later calls, such as after load
        // more, pass the list to updateNotifications instead.
        if (notificationsAdapter == null) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerViewNotifications.setLayoutManager(linearLayoutManager);
            notificationsAdapter = new NotificationsAdapter(this, notificationArrayList, this);
            recyclerViewNotifications.setAdapter(notificationsAdapter);
        } else {
            notificationsAdapter.updateNotifications(notificationArrayList);
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void enableLoadMore(boolean enableLoadMore) {
        if (enableLoadMore)
            txtLoadMore.setVisibility(View.VISIBLE);
        else
            txtLoadMore.setVisibility(View.GONE);
        // Any enable or disable call also hides the progress bar and the empty message, ending a
        // loading or empty state.
        progressBar.setVisibility(View.GONE);
        txtNoNotifications.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar(boolean showProgress) {
        // The progress bar and load-more link swap places; hiding progress shows load more,
        // whatever enableLoadMore set before.
        if (showProgress) {
            txtLoadMore.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            txtLoadMore.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        txtNoNotifications.setVisibility(View.GONE);
    }

    @Override
    public void showNoNotificationsMessage(boolean showNoNotificationMessage) {
        // The empty message and the list are shown one at a time; the progress bar is hidden in
        // both cases.
        if (showNoNotificationMessage) {
            txtNoNotifications.setVisibility(View.VISIBLE);
            recyclerViewNotifications.setVisibility(View.GONE);
        } else {
            txtNoNotifications.setVisibility(View.GONE);
            recyclerViewNotifications.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNotificationTap(int position) {
        // Passes the adapter position to the presenter, which updates that notification's status.
        notificationsPresenter.changeNotificationStatus(position);
    }
}
