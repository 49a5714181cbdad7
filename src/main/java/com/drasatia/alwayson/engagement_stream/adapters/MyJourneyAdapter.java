package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.journey_model.JourneyBanner;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.JourneyListViewHolder;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows journey cards and records which parent and child cards were on screen. The records are
 * sent in one request when the adapter is detached.
 */
public class MyJourneyAdapter extends RecyclerView.Adapter<JourneyListViewHolder> {

    private final ArrayList<JourneyBanner> journeyList;
    private final Context mContext;
    private final String KEY_PREPOSITION = "preposition";

    private final String KEY_BY = "by";
    private final String KEY_DATE = "date";
    private final String TAG = getClass().getSimpleName();

    /*
        Card Id Store Mechanism
        each card, for parent/ child, has a card guid, each of this would include in either
        parent or child viewed list
     */
    private final ArrayList<String> parentViewedCardList = new ArrayList<>();
    /**
     * Child entries are keyed "position:guid", so the same child guid under two parents counts
     * twice. Parent entries are keyed by guid alone.
     */
    private final ArrayList<String> childViewedCardList = new ArrayList<>();

    /*
        boolean to identify scroll mode, to send individual card details for particular one scroll
     */
    private boolean scrolled = false;

    /**
     * Viewed-card entries waiting to be posted. Posted entries are removed after a successful
     * post; it becomes null when none remain and is recreated on the next store.
     */
    private JSONArray cardViewedArray = new JSONArray();

    /**
     * Constructor for adapter, an initialization of all class global variables
     *
     * @param context         context
     * @param bannerViewables our list
     */
    public MyJourneyAdapter(Context context, ArrayList<JourneyBanner> bannerViewables) {
        mContext = context;
        journeyList = bannerViewables;
    }

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            handleScrollState(newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * call back when recycler view initialized with this adapter
     *
     * @param recyclerView recyclerview object
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager. Any other manager type throws
        // ClassCastException here.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * called when this adapter is detached from the recyclerview
     *
     * @param recyclerView recycler object
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        /*
         * check if there is any viewed cards, if yes send a request to server for update and clear list if
         * server returns success
         */
        if (cardViewedArray != null && cardViewedArray.length() > 0) {
            // Posts only when entries are pending. Only a 200 response clears the lists, so the
            // same cards can be recorded again afterwards; any other status leaves everything in
            // place.
            final List<Object> postedEntries = new ArrayList<>();
            for (int i = 0; i < cardViewedArray.length(); i++) {
                postedEntries.add(cardViewedArray.opt(i));
            }
            new ServiceController(mContext, null, (statusCode, response) -> {
                if (statusCode == 200) {
                    if (cardViewedArray != null) {
                        for (int i = cardViewedArray.length() - 1; i >= 0; i--) {
                            if (postedEntries.contains(cardViewedArray.opt(i))) {
                                cardViewedArray.remove(i);
                            }
                        }
                        if (cardViewedArray.length() == 0) {
                            cardViewedArray = null;
                        }
                    }

                    parentViewedCardList.clear();
                    childViewedCardList.clear();
                }
            }).postEngagementStreamCardDetails(cardViewedArray, null);
        }
    }

    /**
     * This method handles the scroll states of the list and stores the cards visible
     * once a scroll has come to rest or a drag begins
     *
     * @param state current state of recyclerview
     */
    private void handleScrollState(int state) {
        // SETTLING marks a fling. Cards are recorded when a fling comes to rest or when a drag
        // starts. An IDLE without a preceding fling records nothing.
        if (state == RecyclerView.SCROLL_STATE_SETTLING) {
            scrolled = true;
        } else if ((state == RecyclerView.SCROLL_STATE_IDLE && scrolled) ||
                state == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrolled = false;
            // store the parent and child cards of the visible positions as viewed
            storeParentViewedCards(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
        }
    }

    /**
     * Prepares an array of card details which are viewed by the user
     *
     * @param cardGuid viewed card Guid
     */
    private void storeViewedCardInfo(String cardGuid) {
        if (cardViewedArray == null)
            cardViewedArray = new JSONArray();

        // If building the entry throws, only this entry is lost and the error is logged. The
        // caller still marks the guid as viewed.
        try {
            JSONObject cardViewedObject = new JSONObject();
            cardViewedObject.put("CardGuid", cardGuid);
            cardViewedObject.put("ActionDate",
                    new AlwaysOnDates().getCurrentDate(mContext, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ"));
            cardViewedObject.put("CardAction", ESUtility.CardActions.VIEWED.getValue());
            cardViewedObject.put("ViewContainerID", DSGPUtility.getRESOURCE_LOCATION_MY_JOURNEY_VIEW());
            cardViewedArray.put(cardViewedObject);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while preparing object of viewed cards!");
        }
    }

    /**
     * This will check for child cards which are visible on the screen and add check in list and change their status as
     * viewed.
     *
     * @param layoutPosition scrolled position of recyclerview
     */
    private void updateChildViewedStatus(int layoutPosition) {
        JourneyListViewHolder holder = getViewHolderForLayoutPosition(layoutPosition);
        if (holder != null) {
            /*
             * it is mandatory to get child banner in the same order as views would be added inside layout
             */
            List<JourneyBanner> childBanners = journeyList.get(layoutPosition).getMemberJourneys();
            LinearLayout childLayout = holder.getClinicalJourneyLayout();
            if (childBanners != null && childLayout != null && childLayout.getChildCount() > 0) {
                for (int i = 0; i < childBanners.size(); i++) {
                    JourneyBanner awareness = childBanners.get(i);
                    View childView = childLayout.getChildAt(i);
                    /*
                        before add in list of viewed card, check if child view is visible to user
                        and then add in viewed list
                     */
                    if (isViewVisible(childView)) {
                        // Including the parent position keeps children of different parents apart.
                        String identifier = layoutPosition + ":" + awareness.getCardGuid();
                        if (!isChildViewed(identifier)) {
                            // add in json data and add into list
                            storeViewedCardInfo(awareness.getCardGuid());
                            childViewedCardList.add(identifier);
                        }
                    }

                }
            }
        }
    }

    /**
     * check if we get a viewed card guid, not to calculate again
     *
     * @param identifier card guid of child card
     * @return true or false based on card guid existence
     */
    private boolean isChildViewed(String identifier) {
        return childViewedCardList.contains(identifier);
    }

    /**
     * Utility method to avoid duplications
     *
     * @param layoutPosition scrolled view position
     * @return ViewHolder Instance for provided viewed
     */
    private JourneyListViewHolder getViewHolderForLayoutPosition(int layoutPosition) {
        // Returns null when no holder is currently laid out at that position; the caller then
        // skips the children.
        return (JourneyListViewHolder) recyclerView.findViewHolderForLayoutPosition(layoutPosition);
    }

    /**
     * Gather viewed parent card data and push it to local memory along with child updation in viewed status
     *
     * @param firstPosition first visible position of view
     * @param lastPosition  last visible position of view
     */
    private void storeParentViewedCards(int firstPosition, int lastPosition) {
        // since child view is inside parent view, if we need to determine child view, we have to have its position of parent in adapter
        for (int i = firstPosition; i <= lastPosition; i++) {
            // Guards against NO_POSITION and against positions beyond the list.
            if (i >= 0 && i < journeyList.size()) {
                /*
                    get card guid if parent card not viewed yet and store that parent
                 */
                JourneyBanner awareness = journeyList.get(i);
                String cardGuid = awareness.getCardGuid();
                // A parent guid is recorded only once, even if it appears at several positions.
                if (isParentCardNotViewed(cardGuid)) {
                    storeViewedCardInfo(awareness.getCardGuid());
                    parentViewedCardList.add(cardGuid);
                }
                // update for any child view present and not viewed yet add it to list
                updateChildViewedStatus(i);
            }
        }
    }

    /**
     * compare current card guid and viewed card guid list
     *
     * @param cardGuid current card guid
     * @return true or false based on viewed or not viewed of current card guid from list
     */
    private boolean isParentCardNotViewed(String cardGuid) {
        return !parentViewedCardList.contains(cardGuid);
    }

    /**
     * check current layout visibility in window
     *
     * @param parentLayoutView whether this layout is in window or not
     * @return true or false based on window visibility
     */
    private boolean isViewVisible(View parentLayoutView) {
        // True when any part of the view is on screen.
        Rect scrollBounds = new Rect();
        recyclerView.getHitRect(scrollBounds);
        return parentLayoutView.getLocalVisibleRect(scrollBounds);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull JourneyListViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Covers cards that appear without a fling, such as on first layout: it reuses the drag
        // path to record what is visible. It is skipped mid-fling, where the settle handles it.
        if (!scrolled) {
            handleScrollState(RecyclerView.SCROLL_STATE_DRAGGING);
        }
    }

    @NonNull
    @Override
    public JourneyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_journey_item, parent, false);
        return new JourneyListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull JourneyListViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();

        JourneyBanner journeyBanner = journeyList.get(adapterPosition);
        holder.setJourneyIcon(journeyBanner.getIconKey());
        holder.setJourneyTitle(journeyBanner.getTitle());
        showActionButtonOrCompleteText(holder, journeyBanner);
        holder.setPointsValue(journeyBanner.getPointValue(), mContext.getString(R.string.title_points));
        Map<String, String> targetDatePreposition = determineTargetDate(journeyBanner);
        holder.setTargetDate(targetDatePreposition.get(KEY_DATE), targetDatePreposition.get(KEY_PREPOSITION));
        holder.setDescriptiveText(journeyBanner.getDescription());
        holder.setProgress(journeyBanner.getPercentComplete());
        holder.setCompletedPercentageText(journeyBanner.getPercentComplete());
        setMemberJourneys(journeyBanner, holder);
    }

    /**
     * Method to determine by which word target date text should be appended, either "by" or "on", based on the status of my journey item it gets changed
     *
     * @param journeyBanner banner
     * @return map holding the preposition ("by" or "on") and the date, empty if the banner has no status
     */
    private Map<String, String> determineTargetDate(JourneyBanner journeyBanner) {
        // Status 0 gives "on" and the completion date; 1 to 3 give "by" and the due date. Any
        // other status, or null, returns an empty map, so both lookups return null.
        Map<String, String> dateDetails = new HashMap<>();
        if (journeyBanner.getStatus() != null) {
            switch (journeyBanner.getStatus()) {
                case 0:
                    dateDetails.put(KEY_PREPOSITION, "on");
                    dateDetails.put(KEY_DATE, getDateAsToken(journeyBanner.getActionCompleteDate()));
                    break;
                case 1:
                case 2:
                case 3:
                    dateDetails.put(KEY_PREPOSITION, KEY_BY);
                    dateDetails.put(KEY_DATE, getDateAsToken(journeyBanner.getDueDate()));
                    break;
            }
        }
        return dateDetails;
    }

    /**
     * Method to tokenize the date and slash the time part
     *
     * @param dateTime complete date string
     * @return date string formatted as MM/dd/yyyy
     */
    private String getDateAsToken(String dateTime) {
        String date;
        try {

            // Keeps the text before the first 'T' and reformats it from yyyy-MM-dd to MM/dd/yyyy.
            // Any exception, including a null input, gives "".
            StringTokenizer st = new StringTokenizer(dateTime, "T");
            if (st.hasMoreElements()) {
                date = st.nextToken();
            } else {
                date = "";
            }
            AlwaysOnDates obj = new AlwaysOnDates();
            date = obj.getDateInFormat(date, "yyyy-MM-dd", "MM/dd/yyyy");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception while getting date");
            date = "";
        }
        return date;
    }

    private void setMemberJourneys(JourneyBanner journeyBanner, JourneyListViewHolder holder) {
        if (journeyBanner.getMemberJourneys() != null && !journeyBanner.getMemberJourneys().isEmpty()) {
            List<View> recommendedViewList = createRecommendedTile(journeyBanner.getMemberJourneys(), holder);
            holder.addListenerForExpandView(recommendedViewList);

        } else {
            holder.addListenerForExpandView(null);
        }
    }

    /**
     * Method to create recommended tile programmatically for each item of Recommended Journey item
     *
     * @param memberJourneys list of Journey Items
     * @return the list of view
     */
    private List<View> createRecommendedTile(List<JourneyBanner> memberJourneys, JourneyListViewHolder holder) {
        List<View> itemViewitemViews = new ArrayList<>();
        for (final JourneyBanner item : memberJourneys) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the tile is not attached here; the holder receives the
            // views.
            View childView = layoutInflater.inflate(R.layout.recommended_tile_for_journey, null);
            TextView itemTitle = childView.findViewById(R.id.tile_title_text);
            TextView completeDate = childView.findViewById(R.id.tile_complete_date_text);
            TextView itemCTA = childView.findViewById(R.id.tile_cta_text);
            TextView pointsTile = childView.findViewById(R.id.points_tile_text_card);
            ImageView completedImageView = childView.findViewById(R.id.tile_completed_icon);

            itemTitle.setText(item.getTitle());
            Map<String, String> targetDatePreposition = determineTargetDate(item);
            // The preposition is always stored together with the date, so it is non-null whenever
            // the date is.
            if (targetDatePreposition.get(KEY_DATE) != null && !targetDatePreposition.get(KEY_DATE).isEmpty()) {
                completeDate.setVisibility(View.VISIBLE);
                if (targetDatePreposition.get(KEY_PREPOSITION).equalsIgnoreCase(KEY_BY))
                    completeDate.setText(mContext.getString(R.string.txt_completed_by) + " " + targetDatePreposition.get(KEY_DATE));
                else
                    completeDate.setText(mContext.getString(R.string.txt_completed_on) + " " + targetDatePreposition.get(KEY_DATE));
            } else {
                completeDate.setVisibility(View.GONE);
            }
            // Like the parent check, a null status shows the action text.
            if (item.getStatus() != null && item.getStatus() == 0) {
                completedImageView.setVisibility(View.VISIBLE);
                itemCTA.setVisibility(View.GONE);
            } else {
                itemCTA.setText(item.getActionText());
                itemCTA.setOnClickListener(view -> {
                    // Tapping does nothing when the item has no call-to-action key.
                    if (item.getCallToActionKey() != null) {
                        ESUtility.navigateCallToActionForEngagementStream(
                                mContext,
                                item.getCallToActionKey(),
                                item.getCallToActionData(),
                                item.getTitle(),
                                view);

                        // The action report runs on a separate thread after navigation has
                        // started.
                        new Thread(() -> ESUtility.dropActionDetails(mContext,
                                item.getContentCategory(),
                                item.getCardGuid(),
                                ESUtility.CardActions.TOOK_ACTION.getValue(),
                                DSGPUtility.getRESOURCE_LOCATION_MY_JOURNEY_VIEW())).start();
                    }
                });
            }

            // Points text is set only for positive values; otherwise the tile keeps the layout's
            // text.
            if (item.getPointValue() > 0) {
                pointsTile.setText(item.getPointValue() + " " + mContext.getString(R.string.title_points));
            }
            itemViewitemViews.add(childView);
        }
        return itemViewitemViews;
    }

    /**
     * show correct view status
     *
     * @param holder        view holder of the journey item
     * @param journeyBanner banner bound to the holder
     */
    private void showActionButtonOrCompleteText(JourneyListViewHolder holder, JourneyBanner journeyBanner) {
        // equals(0) is null-safe, so a null status shows the action button.
        if (journeyBanner.getStatus() != null && journeyBanner.getStatus().equals(0)) {
            holder.showCompletedStatus();
            holder.hideActionButtonText();
        } else {
            holder.setActionButtonText(journeyBanner);
            holder.hideCompletedStatus();
        }
    }

    @Override
    public int getItemCount() {
        return journeyList.size();
    }

}
