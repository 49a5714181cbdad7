/*
 * Binds engagement stream tiles into EngagementStreamCardViewHolder cards and reports the user's
 * actions on them to the server. addItems replaces the whole tile list. onBindViewHolder sets the
 * header, elevation, incentives, title, more-info, description, image, action and dismiss parts of
 * a card from the tile and its content category. Clicks write the card position and an action flag
 * into static fields of EngagementStreamHomeFragment, start a podcast through EventBus or run the
 * holder's primary action, and then call postCardAction. postCardAction posts the action as JSON
 * and removes the card once the server answers "true". Action clicks also tell the presenter the
 * card GUID and whether the cards are on the journey view or the explore view.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.ItemEngagementStreamCardViewLatestBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.events.PodcastControlEvent;
import com.drasatia.alwayson.engagement_stream.presenters.EngagementStreamHomePresenter;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamCardViewHolder;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamHomeFragment;
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity;
import com.drasatia.alwayson.features.titan.survey.domain.entities.MemberSurveyHolder;
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyActivity;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardPagerAdapter extends RecyclerView.Adapter<EngagementStreamCardViewHolder> {
    public static final String TAG = DashboardPagerAdapter.class.getSimpleName();

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Owned by the adapter and changed only by addItems and by the removal after a successful
     * post.
     */
    private final ArrayList<EngagementTileEntity> dashboardTileList;
    private final EngagementStreamHomePresenter engagementStreamHomePresenter;
    /**
     * Sets the card elevation (20 or 5) and picks the journey or explore location id sent with
     * each action.
     */
    private final boolean isCardJourneyRecommended;
    /**
     * The bind checks compare these case-insensitively, while getHeaderTitle's switch matches them
     * exactly.
     */
    private static final String TAG_MARKETING_TILE = "marketingTile";
    private static final String TAG_MEDIA_VIDEO = "media-video";
    private static final String TAG_MEDIA_ARTICLE = "media-article";
    private static final String TAG_MEDIA_PODCAST = "media-podcast";

    public DashboardPagerAdapter(Context context, FragmentManager fragmentManager, EngagementStreamHomePresenter engagementStreamHomePresenter, boolean isCardJourneyRecommended) {
        this.context = context;
        this.dashboardTileList = new ArrayList<>();
        this.engagementStreamHomePresenter = engagementStreamHomePresenter;
        this.fragmentManager = fragmentManager;
        this.isCardJourneyRecommended = isCardJourneyRecommended;
    }

    @NonNull
    @Override
    public EngagementStreamCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEngagementStreamCardViewLatestBinding itemBinding = ItemEngagementStreamCardViewLatestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EngagementStreamCardViewHolder(itemBinding);
    }

    /**
     * Replaces rather than appends, then refreshes all rows.
     */
    public void addItems(java.util.List<EngagementTileEntity> recommendedList) {
        dashboardTileList.clear();
        dashboardTileList.addAll(recommendedList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EngagementStreamCardViewHolder holder, int position) {
        EngagementTileEntity engagementTileEntity = dashboardTileList.get(position);
        String contentCardCategory = engagementTileEntity.getContentCategory();
        String moreInfoText = engagementTileEntity.getMoreInfoText();

        // Every category except marketing tiles shows a header.
        if (isShowEstrmCardHeader(contentCardCategory)) {
            holder.setEstrmCardHeader(getHeaderTitle(contentCardCategory));
        } else {
            holder.hideEstrmCardHeader();
        }

        holder.hideSurveyCard();

        if (isCardJourneyRecommended)
            holder.setEstrmCardViewElevation(20f);
        else
            holder.setEstrmCardViewElevation(5f);

        holder.setEstrmIncentiveViews(engagementTileEntity);

        /* Card GUID */
        holder.setEstrmCardGUID(engagementTileEntity.getCardGuid());
        /* Card Title */
        holder.setEstrmCardtitle(engagementTileEntity.getTitle());

        // More info appears only for a non-null, non-empty text.
        if ((engagementTileEntity.getMoreInfoText() != null) && (!engagementTileEntity.getMoreInfoText().isEmpty())) {
            holder.showEstrmCardMoreInfo(fragmentManager, engagementTileEntity);
        } else {
            holder.hideEstrmCardMoreInfo();
        }

        /* Card Descriptions */
        if (!engagementTileEntity.getDescription().isEmpty()) {
            holder.setEstrmCardShortDesc(fragmentManager, engagementTileEntity);
        } else {
            holder.hideEstrmCardShortDesc();
        }

        /* Card Background Image */
        holder.setEstrmCardBGImage(engagementTileEntity.getImageUrl());

        // The image is clickable for articles, videos and podcasts, and for marketing tiles only
        // when they have more-info text. Clicking an article or marketing tile only records the
        // position, because the branches below act only for video and podcast.
        if (contentCardCategory.equalsIgnoreCase(TAG_MEDIA_ARTICLE) || (contentCardCategory.equalsIgnoreCase(TAG_MARKETING_TILE) && (moreInfoText != null && !moreInfoText.isEmpty()))
                || contentCardCategory.equalsIgnoreCase(TAG_MEDIA_VIDEO) || contentCardCategory.equalsIgnoreCase(TAG_MEDIA_PODCAST)) {

            holder.setEstrmCardBGImgClickListener(v -> {
                // The click can arrive after the list has shrunk, so the current adapter position
                // is checked against the list size first.
                if ((dashboardTileList != null) && (!dashboardTileList.isEmpty()) && (dashboardTileList.size() > holder.getAdapterPosition())) {
                    EngagementTileEntity recommendedTile = dashboardTileList.get(holder.getAdapterPosition());
                    // Static, shared with the fragment, which reads the tapped card's position
                    // from here.
                    EngagementStreamHomeFragment.ESTRMCardPosition = holder.getAdapterPosition();
                    if (contentCardCategory.equalsIgnoreCase(TAG_MEDIA_VIDEO)) {
                        EngagementStreamHomeFragment.isActionButtonClicked = true;
                        holder.takePrimaryAction(recommendedTile);
                    } else if (contentCardCategory.equalsIgnoreCase(TAG_MEDIA_PODCAST)) {
                        // Podcasts are started by posting the call-to-action data and the title,
                        // not through the holder's primary action.
                        EventBus.getDefault().post(new PodcastControlEvent(recommendedTile.getCallToActionData(), recommendedTile.getTitle()));
                    }
                    if (contentCardCategory.equalsIgnoreCase(TAG_MEDIA_VIDEO) || contentCardCategory.equalsIgnoreCase(TAG_MEDIA_PODCAST)) {
                        // Only video and podcast image taps report TOOK_ACTION and notify the
                        // presenter.
                        postCardAction(holder.getAdapterPosition(), ESUtility.CardActions.TOOK_ACTION.getValue(), contentCardCategory);
                        engagementStreamHomePresenter.onScrollStateChanged(dashboardTileList.get(holder.getAdapterPosition()).getCardGuid(), (isCardJourneyRecommended) ? DSGPUtility.getRESOURCE_LOCATION_JOURNEY_CARD_VIEW() : DSGPUtility.getRESOURCE_LOCATION_EXPLORE_CARD_VIEW());
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled holder from keeping the click handler bound
            // for an earlier card.
            holder.setEstrmCardBGImgClickListener(null);
        }

        /* Card Action */
        if (engagementTileEntity.getShowAction()) {
            holder.setEstrmCardAction(engagementTileEntity.getActionText());
            holder.setEstrmCardActionClickListener(v -> {
                if ((dashboardTileList != null) && (!dashboardTileList.isEmpty()) && (dashboardTileList.size() > holder.getAdapterPosition())) {
                    EngagementTileEntity recommendedTile = dashboardTileList.get(holder.getAdapterPosition());
                    // A podcast action posts the podcast event and leaves the static fragment
                    // fields unchanged; every other category sets them and runs the primary
                    // action.
                    if (contentCardCategory.equalsIgnoreCase(TAG_MEDIA_PODCAST)) {
                        EventBus.getDefault().post(new PodcastControlEvent(recommendedTile.getCallToActionData(), recommendedTile.getTitle()));
                    } else {
                        EngagementStreamHomeFragment.ESTRMCardPosition = holder.getAdapterPosition();
                        EngagementStreamHomeFragment.isActionButtonClicked = true;
                        holder.takePrimaryAction(recommendedTile);
                    }
                    // Every action-button tap reports TOOK_ACTION, whatever the category.
                    postCardAction(holder.getAdapterPosition(), ESUtility.CardActions.TOOK_ACTION.getValue(), contentCardCategory);
                    engagementStreamHomePresenter.onScrollStateChanged(dashboardTileList.get(holder.getAdapterPosition()).getCardGuid(), (isCardJourneyRecommended) ? DSGPUtility.getRESOURCE_LOCATION_JOURNEY_CARD_VIEW() : DSGPUtility.getRESOURCE_LOCATION_EXPLORE_CARD_VIEW());
                }
            });
        } else {
            holder.hideEstrmCardAction();
        }

        /* Card Dismiss */
        if (engagementTileEntity.getShowDismiss()) {
            // The dismiss tap first shows the confirmation layout; DISMISSED is posted only when
            // the holder calls back through handleDismiss.
            holder.setDismissClickListener(v -> {
                holder.showDismissLayout();
                holder.handleDismiss(() -> {
                    // Uses the position captured at bind time, not the holder's position at the
                    // moment of the callback.
                    postCardAction(position, ESUtility.CardActions.DISMISSED.getValue(), contentCardCategory);
                });
            });
        } else {
            holder.hideDismissButton();
        }

        /* Card Dismiss Layout */
        holder.hideDismissLayout();
    }

    /**
     * Shows a progress dialog, sends one JSON object inside an array, and on an HTTP 200 response
     * whose body equals "true" (any case) removes the card at pos and refreshes. Any other
     * response shows an error dialog, and the progress dialog is dismissed in both cases.
     */
    public void postCardAction(final int pos, int postActionValue, String contentCardCategory) {
        AlwaysOnUtilities.showProgressDialog(context, null, null);
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CardGuid", dashboardTileList.get(pos).getCardGuid());
            // The timestamp has seven fractional-second digits and a zone offset.
            jsonObject.put("ActionDate", new AlwaysOnDates().getCurrentDate(context, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ"));
            jsonObject.put("CardAction", postActionValue);
            // Same journey or explore choice that the click handlers pass to the presenter.
            jsonObject.put("ViewContainerID", (isCardJourneyRecommended) ? DSGPUtility.getRESOURCE_LOCATION_JOURNEY_CARD_VIEW() : DSGPUtility.getRESOURCE_LOCATION_EXPLORE_CARD_VIEW());

            jsonArray.put(jsonObject);

            ServiceController serviceController = new ServiceController(context, null, (requestCode, responseBody) -> {
                // Example: 200 with body "TRUE" removes the card, while 200 with "false", or any
                // other code, shows the error dialog.
                if (requestCode == 200 && responseBody != null && !responseBody.trim().isEmpty() && responseBody.equalsIgnoreCase("true")) {
                    // The list may have changed while the request was running, so pos is checked
                    // against the size again before removing.
                    if ((dashboardTileList != null) && (!dashboardTileList.isEmpty()) && (dashboardTileList.size() > pos)) {
                        dashboardTileList.remove(pos);
                        notifyDataSetChanged();
                    }
                } else {
                    LoginUtility loginUtility = new LoginUtility();
                    loginUtility.displayCustomErrorDialog(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_internal_server_error));
                }
                AlwaysOnUtilities.dismissProgressDialog(context);
            });
            // The category is passed along with the payload to the service call.
            serviceController.postEngagementStreamCardDetails(jsonArray, contentCardCategory);
        } catch (Exception e) {
            // An exception while building or sending the request, such as from JSON puts or an
            // out-of-range pos, dismisses the dialog and only logs.
            AlwaysOnUtilities.dismissProgressDialog(context);
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in engagement stream card dismiss.");
        }
    }

    private boolean isShowEstrmCardHeader(String contentCardCategory) {
        // Only marketing tiles are compared, so any other category shows a header.
        return !contentCardCategory.equalsIgnoreCase(TAG_MARKETING_TILE);
    }

    private String getHeaderTitle(String contentCardCategory) {
        // Any category that is not an exact match, marketing tiles included, gets an empty title.
        switch (contentCardCategory) {
            case TAG_MEDIA_VIDEO:
                return context.getString(R.string.txt_video);
            case TAG_MEDIA_ARTICLE:
                return context.getString(R.string.txt_article);
            case TAG_MEDIA_PODCAST:
                return context.getString(R.string.txt_podcast);
            default:
                return "";
        }
    }

    /**
     * Opens SurveyActivity with the id of the survey held in MemberSurveyHolder; requireNonNull
     * throws if no survey value is present.
     */
    Function0<Unit> onClickContinueSurvey = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            Intent intent = new Intent(context, SurveyActivity.class);
            intent.putExtra("surveyId", Objects.requireNonNull(MemberSurveyHolder.INSTANCE.getSurveyId().getValue()).getSurveyId());
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    };

    @Override
    public int getItemCount() {
        return dashboardTileList.size();
    }

    public interface ClickListener {
        void onClick();
    }
}
