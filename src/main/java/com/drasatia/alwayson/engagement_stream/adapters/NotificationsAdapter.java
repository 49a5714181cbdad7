/*
 * Shows a list of notifications in a RecyclerView and decides what a tap on each one opens.
 * onBindViewHolder renders each item's HTML description with links, its timestamp and a read or
 * unread background, then wires taps to handleItemClick, which recolours the row and hands the
 * item to onNotificationItemTap. That method switches on the numeric notification type: some types
 * open FanButtonContentActivity on the Messaging, Connections or Challenges section, some show an
 * announcement dialog, and type 6 stores push navigation data in encrypted preferences and
 * finishes the host activity. The OnNotificationTap callback receives the tapped index before
 * navigation for every handled type except 5 and 6.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.Notification;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.pushnotifications.PushNotificationHandler;

import java.util.ArrayList;

/**
 * Adapter for Notification list
 */

public class NotificationsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {

    /**
     * Used for inflating, colours, dialogs and starting activities; for type 6 notifications it
     * must be an Activity, because handlePushNotifications casts it in order to finish it.
     */
    private final Context               context;
    /**
     * Held by reference, not copied: updateNotifications clears and refills this same list, so the
     * caller's list changes with it. A null list gives zero rows in getItemCount.
     */
    private final ArrayList<Notification> arrayListNotifications;
    /**
     * Log tag taken from the runtime class name, used when reading connection details fails.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Receives the adapter index of a tapped notification before navigation for types 1, 2, 3, 4,
     * 7, 8 and 9; types 5 and 6 and any other value never call it.
     */
    private final OnNotificationTap onNotificationTap;



    /**
     * Implemented by the host to react to a tapped notification by its position in the list.
     */
    public interface OnNotificationTap{
        void onNotificationTap(int notificationIndex);
    }

    /**
     * Stores the three arguments as given; nothing is checked, and the list may be null.
     */
    public NotificationsAdapter(final Context   context,
                                final ArrayList<Notification> arrayListNotifications, final OnNotificationTap onNotificationTap){
        this.context                =   context;
        this.arrayListNotifications =   arrayListNotifications;
        this.onNotificationTap = onNotificationTap;
    }

    /**
     * Each position becomes its own view type, so RecyclerView only reuses a holder for the row at
     * the same position; onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(final int position){
         return position;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType){
        final View viewNotification = LayoutInflater.from(context).inflate(R.layout.item_notification_text, parent, false);
        return new NotificationWithTextViewHolder(viewNotification);

    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position){
        final Notification                  notification                      =   arrayListNotifications.get(position);
        final NotificationWithTextViewHolder notificationWithTextViewHolder    =   (NotificationWithTextViewHolder)holder;
        // The click lambdas capture the position and notification bound now; a later rebind
        // replaces them with current values.
        notificationWithTextViewHolder.itemView.setOnClickListener(v -> handleItemClick(position, notification, notificationWithTextViewHolder));
        // The message text gets its own listener too, so a tap on the text also counts as a row
        // tap.
        notificationWithTextViewHolder.txtMessage.setOnClickListener(v -> handleItemClick(position, notification, notificationWithTextViewHolder));
        // Converts the HTML description into styled text, then strips trailing blank lines before
        // it is shown.
        final Spanned text = ESUtility.getSpannedFromHtml(notification.getDescription());
        notificationWithTextViewHolder.txtMessage.setText(ESUtility.removeTrailingWhiteLines(text));
        // Copies the text back out of the view so link handling works on the already trimmed
        // spanned text.
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notificationWithTextViewHolder.txtMessage.getText());
        TextHandler.setSpannableTextWithLinks(context,notificationWithTextViewHolder.txtMessage,spannableStringBuilder);
        // Type 5 notifications show no date; every other type shows the timestamp string as the
        // model returns it.
        if (5 == notification.getNotificationType()) {
            notificationWithTextViewHolder.txtDate.setVisibility(View.GONE);
        } else {
            notificationWithTextViewHolder.txtDate.setVisibility(View.VISIBLE);
        notificationWithTextViewHolder.txtDate.setText(notification.getTimeStamp());
        }

        // The background is set on every bind, read colour or white, because a reused holder keeps
        // the colour it last had.
        if (notification.isRead()) {
            notificationWithTextViewHolder.lytNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_background_read));
        } else {
            notificationWithTextViewHolder.lytNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.White));
        }

    }

    /**
     * Turns the row to the read colour on any tap, whatever the type, before dispatching. The
     * model's read flag is not changed here, so a later rebind takes the colour from isRead again.
     */
    private void handleItemClick(
            final int position,
            final Notification notification,
            final NotificationWithTextViewHolder notificationWithTextViewHolder){
        notificationWithTextViewHolder.lytNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_background_read));
        onNotificationItemTap(notification,position);
    }

    /**
     * Builds and shows a title-less dialog for one notification with its linked message, its date
     * unless the type is 5, and a close icon.
     */
    private void launchAnnouncementNotification(final Notification notificationAnnouncement){
        final Dialog dialogNotificationAnnouncement =   new Dialog(context);
        dialogNotificationAnnouncement.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNotificationAnnouncement.setContentView(R.layout.layout_dialog_notification_announcement);

        final TextView      textViewMessage =   dialogNotificationAnnouncement.findViewById(R.id.layout_dialog_notification_announcement_text_view_message);
        final TextView      textViewTime    =   dialogNotificationAnnouncement.findViewById(R.id.layout_dialog_notification_announcement_text_view_date);
        final ImageView     imageViewClose  =   dialogNotificationAnnouncement.findViewById(R.id.layout_dialog_notification_announcement_image_view_close);
        final Spanned text = ESUtility.getSpannedFromHtml(notificationAnnouncement.getDescription());
        final SpannableStringBuilder message = new SpannableStringBuilder(ESUtility.removeTrailingWhiteLines(text));
        // Linkify would drop the anchor links parsed from the HTML, so addLinksKeepingSpans puts
        // them back after detecting plain links in the text.
        addLinksKeepingSpans(message);
        textViewMessage.setText(message);
        // LinkMovementMethod makes the URL spans in the message respond to taps.
        textViewMessage.setMovementMethod(LinkMovementMethod.getInstance());

        if (5 == notificationAnnouncement.getNotificationType()) {
            textViewTime.setVisibility(View.GONE);
        } else {
            textViewTime.setVisibility(View.VISIBLE);
        textViewTime.setText(notificationAnnouncement.getTimeStamp());
        }

        imageViewClose.setOnClickListener(v -> dialogNotificationAnnouncement.dismiss());

        // Besides the close icon, a tap outside the dialog or the back key also dismisses it.
        dialogNotificationAnnouncement.setCanceledOnTouchOutside(true);
        dialogNotificationAnnouncement.setCancelable(true);

        final Window    window  =   dialogNotificationAnnouncement.getWindow();

        // These window attributes are changed before show, so the slide animation and the
        // full-width, vertically centred placement apply when the dialog appears.
        window.getAttributes().windowAnimations =   R.anim.slide_down;
        window.getAttributes().gravity          =   Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL;

        dialogNotificationAnnouncement.show();

    }

    /**
     * Runs Linkify over the text without losing links already present. Linkify.addLinks removes
     * existing URLSpans, so each span's start, end and flags are saved first and the same span
     * objects are attached again afterwards. For example, an HTML anchor over "here" at offsets 10
     * to 14 keeps its target, while a bare web address elsewhere in the text gains a new link.
     * With no existing spans the arrays are empty and only Linkify runs.
     */
    private static void addLinksKeepingSpans(final Spannable spannable){
        final URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        final int[] starts = new int[spans.length];
        final int[] ends = new int[spans.length];
        final int[] flags = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            starts[i] = spannable.getSpanStart(spans[i]);
            ends[i] = spannable.getSpanEnd(spans[i]);
            flags[i] = spannable.getSpanFlags(spans[i]);
        }
        Linkify.addLinks(spannable, Linkify.ALL);
        for (int i = 0; i < spans.length; i++) {
            spannable.setSpan(spans[i], starts[i], ends[i], flags[i]);
        }
    }
    private void onNotificationItemTap(final Notification notification,final int notificationIndex) {
        switch (notification.getNotificationType()) {
            // Type 1 notifies the callback, then opens FanButtonContentActivity on the Messaging
            // section.
            case 1:
                onNotificationTap.onNotificationTap(notificationIndex);
                final Intent intent = new Intent(context, com.drasatia.alwayson.engagement_stream.FanButtonContentActivity.class);
                intent.putExtra("selectedItem", "Messaging");
                context.startActivity(intent);
                break;
            // Type 2 shows the announcement dialog after notifying the callback.
            case 2:
                onNotificationTap.onNotificationTap(notificationIndex);
                launchAnnouncementNotification(notification);
                break;
            // Type 5 shows the same dialog but does not notify the callback.
            case 5:
                launchAnnouncementNotification(notification);
                break;

            // Types 3, 4, 7 and 8 all lead to the Connections section, with actor details stored
            // first when the navigation URL allows it.
            case 3:
            case 4:
            case 7:
            case 8:
                onNotificationTap.onNotificationTap(notificationIndex);
                launchConnectionPages(notification);
                break;
            case 6:
                // Type 6 does nothing unless it carries a navigation URL; then it hands off to the
                // push flow, which finishes the host activity, and the callback is never called.
                final boolean isMobileNavigationSupportRequired =   notification.getMobileNavigate() != null && notification.getMobileNavigate().getUrl() != null;
                if (isMobileNavigationSupportRequired){
                    handlePushNotifications(notification);
                }
                break;

            // Type 9 notifies the callback, then opens the Challenges section.
            case 9:
                onNotificationTap.onNotificationTap(notificationIndex);
                launchChallengesHomePage(notification);
                break;

            // Any other type is ignored, though handleItemClick has already recoloured the row as
            // read.
            default:
                break;
        }
    }

    /**
     * Opens the Challenges section; the notification argument is not read.
     */
    private void launchChallengesHomePage(Notification notification) {
        final Intent intent = new Intent(context, com.drasatia.alwayson.engagement_stream.FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "Challenges");
        context.startActivity(intent);
    }

    @Override
    public int getItemCount(){
        return arrayListNotifications == null ? 0 : arrayListNotifications.size();
    }

    /**
     * Caches the message text, the date text and the container layout so each bind avoids repeated
     * view lookups.
     */
    public class NotificationWithTextViewHolder     extends RecyclerView.ViewHolder{

        TextView        txtMessage;
        TextView        txtDate;

        RelativeLayout  lytNotification;

        NotificationWithTextViewHolder(final View   itemView){
            super(itemView);
            this.txtMessage         =   itemView.findViewById(R.id.item_notification_text_view_message);
            this.txtDate            =   itemView.findViewById(R.id.item_notification_text_view_date);
            this.lytNotification    =   itemView.findViewById(R.id.item_notification_text_container);

        }
    }

    /**
     * Replaces the contents of the shared list in place and redraws every row, since
     * notifyDataSetChanged carries no finer change information.
     */
    public void updateNotifications(final ArrayList<Notification> arrayListNotifications){
        this.arrayListNotifications.clear();
        this.arrayListNotifications.addAll(arrayListNotifications);
        notifyDataSetChanged();
    }
    /**
     * Stores actor details for the Connections screen, then opens it. When the navigation URL
     * contains "MemberConversation" the deep link is "Message", otherwise when it contains
     * "MemberProfile" it is "Profile"; a URL holding both gets "Message", and any other URL writes
     * nothing.
     */
    private void launchConnectionPages(Notification notification) {
        final Intent intent = new Intent(context, com.drasatia.alwayson.engagement_stream.FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "Connections");
        try {

           if( notification.getMobileNavigate() != null && notification.getMobileNavigate().getUrl() != null) {
               final SharedPreferences preference = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
               final SharedPreferences.Editor      editor  =   preference.edit();
               if (notification.getMobileNavigate().getUrl().contains("MemberConversation")){
                   editor.putInt("Connected Actor Id", notification.getPartnerId());
                   editor.putString("Connected Deep Link", "Message");
                   editor.apply();

               }else if (notification.getMobileNavigate().getUrl().contains("MemberProfile")){
                   editor.putInt("Connected Actor Id", notification.getPartnerId());
                   editor.putString("Connected Deep Link", "Profile");
                   editor.apply();
               }
           }
        } catch ( Exception e) {

            // Any exception while reading or storing the details is only logged, and the activity
            // still starts below.
            AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while extracting actor specific details!");

        }

        context.startActivity(intent);
    }


    /**
     * Stores the notification's navigation category, goal, deep link and id, plus app_state 1, in
     * encrypted preferences, raises the static flag on PushNotificationHandler and finishes the
     * host activity. It is only reached after onNotificationItemTap has checked that
     * getMobileNavigate and its URL are non-null.
     */
    private void handlePushNotifications(final Notification notification){
        final SharedPreferences     preference  =   PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        final SharedPreferences.Editor      editor      =   preference.edit();
        editor.putInt("app_state", 1);
        editor.putString("Push Message Category", notification.getMobileNavigate().getCategory());
        editor.putString("Push Message Goal", notification.getMobileNavigate().getGoalType());
        editor.putString("Custom Type", notification.getMobileNavigate().getDeepLink());
        editor.putString("Push Notification Id", notification.getNotificationId());
        // commit writes synchronously, so the values are stored before the activity is finished
        // below.
        editor.commit();
        PushNotificationHandler.isInvokedFromPushNotification   =   true;
       ((Activity)context).finish();

    }
}
