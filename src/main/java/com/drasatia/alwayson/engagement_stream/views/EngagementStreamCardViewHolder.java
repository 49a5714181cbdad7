/*
 * Binds one engagement-stream card inside a RecyclerView. The constructor caches the child views
 * from the generated binding, and the adapter then calls the setter, show and hide methods to fill
 * in text, images, the incentive badge and click listeners. A card shows either the Compose survey
 * content or the classic card container, and setupSurveyCard and hideSurveyCard switch between the
 * two. Holders are reused, so visibility and listeners carry over from earlier items; most show
 * methods therefore have a matching hide method that the caller must use. Dismissal takes two
 * steps: the dismiss icon's listener comes from the caller, and showDismissLayout reveals a
 * confirmation overlay whose buttons handleDismiss wires up.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding;
import com.drasatia.alwayson.databinding.ItemEngagementStreamCardViewLatestBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.DashboardPagerAdapter;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;
import com.drasatia.alwayson.engagement_stream.utility.Stage;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;
import com.drasatia.alwayson.engagement_stream.utility.composemanager.ComposableProviderImpl;
import com.drasatia.alwayson.engagement_stream.utility.composemanager.ComposeViewManager;
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EngagementStreamCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the root view; later used to resolve string resources and as the navigation
     * context in takePrimaryAction.
     */
    private Context mContext;

    private CardView estrmCardView;
    private FrameLayout cardContainer;

    private TextView estrmCardHeader;
    private TextView estrmCardtitle;
    private TextView estrmCardShortDesc;

    private TextView estrmCardAction;

    private ImageView estrmMoreInfo;
    private ImageView estrmCardBGImage;

    private ImageView estrmCardDismiss;

    private IncentiveUtility mIncentiveUtility;

    private IncentiveLayoutBinding estrmCardIncentiveLayout;

    private LinearLayout lytDismiss;

    private String estrmCardGUID;

    private ComposeView composeView;

    public EngagementStreamCardViewHolder(ItemEngagementStreamCardViewLatestBinding binding) {
        super(binding.getRoot());
        init(binding);
    }

    private void init(ItemEngagementStreamCardViewLatestBinding currentItemView) {

        composeView = currentItemView.composeView;
        mContext = currentItemView.getRoot().getContext();
        estrmCardView = currentItemView.dashboardCardView;
        cardContainer = currentItemView.cardContainer;
        estrmCardHeader = currentItemView.engagementStreamCardHeader;
        estrmCardtitle = currentItemView.engagementStreamCardTitle;
        estrmCardShortDesc = currentItemView.engagementStreamCardShortDescription;
        estrmCardAction = currentItemView.itemEngagementStreamActionPrimary;
        estrmMoreInfo = currentItemView.engagementStreamCardMoreInfoImageView;
        estrmCardBGImage = currentItemView.engagementStreamCardImage;
        estrmCardDismiss = currentItemView.engagementStreamCardDismiss;
        estrmCardIncentiveLayout = currentItemView.exploreTilesIncentivesLayout;


        // Root of the included dismiss-confirmation layout; handleDismiss finds its text views by
        // id inside it.
        lytDismiss = currentItemView.exploreTilesDismissLayout.getRoot();


    }

    /**
     * Wraps the callback in a ComposableProviderImpl and hands it to the ComposeViewManager
     * singleton, which fills composeView. It then hides the classic container so that only the
     * survey content shows.
     */
    public void setupSurveyCard(Function0<Unit> onSurveyButtonClick){
        ComposableProviderImpl composableProviderImpl = new ComposableProviderImpl(onSurveyButtonClick);
        ComposeViewManager composeViewManager = ComposeViewManager.INSTANCE;
        composeViewManager.setComposableContent(composeView, composableProviderImpl);

        composeView.setVisibility(View.VISIBLE);
        cardContainer.setVisibility(View.GONE);
    }

    public void setEstrmCardHeader(String estrmCardHeader) {
        this.estrmCardHeader.setVisibility(View.VISIBLE);
        this.estrmCardHeader.setText(estrmCardHeader);
    }

    public void showEstrmCardMoreInfo(FragmentManager fragmentManager, EngagementTileEntity model) {
        estrmMoreInfo.setVisibility(View.VISIBLE);
        estrmMoreInfo.setOnClickListener(view -> ESUtility.showMoreInfoBottomSheetDialog(fragmentManager, model));
    }

    public void hideEstrmCardMoreInfo() {
        estrmMoreInfo.setVisibility(View.GONE);
    }

    public void hideEstrmCardHeader() {
        // Uses INVISIBLE rather than GONE, so the header keeps its space and the views below it do
        // not shift.
        estrmCardHeader.setVisibility(View.INVISIBLE);
    }

    public void setEstrmCardtitle(String estrmCardtitle) {
        this.estrmCardtitle.setText(estrmCardtitle);
    }

    /**
     * Renders the model's HTML description as styled text, truncating it to 80 visible characters
     * when it is longer.
     */
    public void setEstrmCardShortDesc(FragmentManager fragmentManager, EngagementTileEntity model)
    {
        estrmCardShortDesc.setVisibility(View.VISIBLE);

        String des =  model.getDescription();
        Spanned span = ESUtility.getSpannedFromHtml(des);
        SpannableStringBuilder ssb = new SpannableStringBuilder(span);

        // The limit applies to the rendered text, not the raw HTML. Short text is shown in full,
        // and its click listener is cleared with null so a recycled holder does not keep a long
        // card's listener.
        if(ssb.length()<80)
        {
            TextHandler.setSpannableTextWithLinks(mContext,estrmCardShortDesc,ssb);
            shortDescriptionClickListener(null);
        }
        else
        {
            // Truncate long descriptions and append a highlighted "continue reading" text
            final String actionItem = mContext.getString(R.string.txt_continue_reading);
            final int charToRemove = actionItem.length();
            // Replaces everything from index 80 minus the action text's length to the end with the
            // action text, so the result is exactly 80 characters. For example, with a
            // 150-character description and a 20-character action text, characters 60 to 150
            // become the action text. This needs the action text to be no longer than 80
            // characters, or the start index turns negative.
            ssb = ssb.replace(80 - charToRemove, ssb.length(), actionItem);
            final ForegroundColorSpan span1 = new ForegroundColorSpan(Color.LTGRAY);
            // The gray span covers only the appended action text, from the cut point to the new
            // end.
            ssb.setSpan(span1, 80 - charToRemove, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextHandler.setSpannableTextWithLinks(mContext, estrmCardShortDesc, ssb);
            shortDescriptionClickListener(view -> {
                // Stores this card's adapter position in a static field of the fragment before the
                // bottom sheet opens.
                EngagementStreamHomeFragment.ESTRMCardPosition = getAdapterPosition();
                ESUtility.showMoreInfoBottomSheetDialog(fragmentManager, model);
            });
        }
    }

    public void hideEstrmCardShortDesc() {
        estrmCardShortDesc.setVisibility(View.GONE);
    }

    private void shortDescriptionClickListener(View.OnClickListener clickListener) {
        estrmCardShortDesc.setOnClickListener(clickListener);
    }

    public void setEstrmCardBGImgClickListener(View.OnClickListener clickListener) {
        estrmCardBGImage.setOnClickListener(clickListener);
    }

    public void setEstrmCardAction(String estrmCardAction) {
        this.estrmCardAction.setVisibility(View.VISIBLE);
        this.estrmCardAction.setText(estrmCardAction);
    }

    public void hideEstrmCardAction() {
        estrmCardAction.setVisibility(View.GONE);
    }

    public void setEstrmCardViewElevation(float elevation) {
        estrmCardView.setCardElevation(elevation);
    }

    public void setEstrmCardBGImage(final String estrmCardBGImage) {

        // Posting to the main looper runs the image load on the UI thread. Even when the caller is
        // already on that thread, the load happens after the current bind returns.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() ->
                AlwaysOnUtilities.setImageFromURL(ESUtility.getImagePath(estrmCardBGImage),this.estrmCardBGImage) );
    }

    public void setEstrmIncentiveViews(EngagementTileEntity model) {
        View incentiveRootView = estrmCardIncentiveLayout.getRoot();
        // When incentives are off, the whole incentive layout is hidden. Otherwise the model's
        // incentive is drawn at Stage.DEFAULT, and tapping it opens rewards using the layout's own
        // context.
        if (IncentiveUtility.isIncentiveEnabled()) {
            IncentiveViewUtils incentiveViewUtils = new IncentiveViewUtils();

            incentiveViewUtils.displayIncentive(estrmCardIncentiveLayout, model.getIncentive(), Stage.DEFAULT, () -> {
                incentiveViewUtils.navigateToRewards(incentiveRootView.getContext());
                return null;
            });
        } else {
            incentiveRootView.setVisibility(View.GONE);
        }
    }

    public void setDismissClickListener(View.OnClickListener clickListener) {
        estrmCardDismiss.setVisibility(View.VISIBLE);
        estrmCardDismiss.setOnClickListener(clickListener);
    }

    public void hideDismissButton() {
        estrmCardDismiss.setVisibility(View.GONE);
    }

    public void showDismissLayout() {
        lytDismiss.setVisibility(View.VISIBLE);
    }

    public void hideDismissLayout() {
        lytDismiss.setVisibility(View.GONE);
    }

    public void hideSurveyCard(){
        composeView.setVisibility(View.GONE);
        cardContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the confirmation message and wires both buttons; until this is called, the overlay's
     * buttons have no listeners from this holder. "No" only hides the overlay. "Yes" delegates to
     * the caller's callback and does not hide the overlay itself.
     */
    public void handleDismiss(DashboardPagerAdapter.ClickListener onYesClick) {

        ((TextView) lytDismiss.findViewById(R.id.alert_simple_description_text_view)).setText(mContext.getString(R.string.dismiss_confirmation_dialog_msg));
        ((TextView) lytDismiss.findViewById(R.id.alert_no_text_view)).setOnClickListener(v -> {
            lytDismiss.setVisibility(View.GONE);
        });

        ((TextView) lytDismiss.findViewById(R.id.alert_yes_text_view)).setOnClickListener(v -> {
            onYesClick.onClick();
        });
    }


    public void setEstrmCardActionClickListener(View.OnClickListener clickListener) {
        estrmCardAction.setOnClickListener(clickListener);
    }

    /**
     * Forwards the model's call-to-action key, data and title, plus this card's root view, to the
     * shared navigation helper.
     */
    public void takePrimaryAction(EngagementTileEntity model) {
        ESUtility.navigateCallToActionForEngagementStream(
                mContext,
                model.getCallToActionKey(),
                model.getCallToActionData(),
                model.getTitle(),
                itemView
        );
    }



    /**
     * Creates the utility lazily on first request with the new incentive UI turned on, then
     * returns that same instance for the life of this holder.
     */
    IncentiveUtility getIncentiveUtilityInstance() {
        if (mIncentiveUtility == null) {
            mIncentiveUtility = new IncentiveUtility();
            mIncentiveUtility.setNewIncentiveUIEnabled(true);
        }
        return mIncentiveUtility;
    }

    public void setEstrmCardGUID(String estrmCardGUID) {
        this.estrmCardGUID = estrmCardGUID;
    }

}
