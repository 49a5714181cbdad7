/*
 * Runs the engagement stream home screen by watching two preload statuses in DashboardCache, one
 * for engagement tiles and one for journey tiles. The observers use the view's lifecycle owner, so
 * onCreate must run while a view is bound. Each status change may start a preload, refresh the
 * progress indicator and set up the matching adapter. Progress follows a single shared flag in the
 * cache rather than either status alone. Card-view tracking goes through ESUtility: resume clears
 * its viewed-card array, three hooks record views, and pause posts what was collected.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamHomeView;
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity;

import java.util.List;

import org.json.JSONObject;

public class EngagementStreamHomePresenterImpl extends BasePresenter<List<EngagementTileEntity>, EngagementStreamHomeView> implements EngagementStreamHomePresenter {
    public static final String TAG = "EngagementStreamHomePresenterImpl";
    /**
     * Bound to the Looper of the thread that builds the presenter; its queued work is removed on
     * pause.
     */
    private final Handler handler = new Handler();

    public EngagementStreamHomePresenterImpl(EngagementStreamHomeView view) {
        bindView(view);
    }

    @Override
    protected void updateView() {
        getView().setUpSecondaryLogoAndLicenseLine();
        handleProgress();
    }

    @Override
    public void onCreate() {
        observeEngagementTiles();
        observeJourneyTiles();
    }

    @Override
    public void onResume() {
        // Clears the shared viewed-card record before the view refreshes, so each visit tracks
        // card views from scratch.
        ESUtility.cardViewedArray = null;
        updateView();
    }

    @Override
    public void onPause() {
        // A null token removes every pending callback and message on this handler before the
        // tracking data is posted.
        handler.removeCallbacksAndMessages(null);
        ESUtility.postUserCardViewedTrackData(getView().getActivityContext());
    }

    @Override
    public void onScrollStateChanged(String cardGUID, int id) {
        // All three tracking hooks make the same call with the card GUID and id they receive.
        ESUtility.trackUserViewOfCards(getView().getActivityContext(), cardGUID, id);
    }

    @Override
    public void onTileAdapterSetup(String cardGUID, int id) {
        ESUtility.trackUserViewOfCards(getView().getActivityContext(), cardGUID, id);
    }

    @Override
    public void onTileAdapterPageSelected(String cardGUID, int id) {
        ESUtility.trackUserViewOfCards(getView().getActivityContext(), cardGUID, id);
    }

    @Override
    public ViewPager2 getRecommendationTileViewPager() {
        return getView().getRecommendationTileViewPager();
    }

    void observeEngagementTiles() {
        DashboardCache.INSTANCE.getEngagementTileStatus().observe(getView().getLifeCycleOwner(), dataPreloadingStatus -> {
            // The cases fall through on purpose. INACTIVE starts a preload, refreshes progress and
            // sets up the adapter; ONGOING skips only the preload; COMPLETE only sets up the
            // adapter.
            switch (dataPreloadingStatus) {
                case INACTIVE:
                    loadEngagementTiles();
                    // fall through
                case ONGOING:
                    handleProgress();
                    // fall through
                case COMPLETE:
                    handleEngagementTiles();
                    break;
                default:
                    break;
            }
        });
    }

    void loadEngagementTiles() {
        // Returns early when no view is bound, so nothing is preloaded.
        if (getView() == null) {
            return;
        }
        getView().preloadEngagementTiles();
        handleProgress();
    }

    void handleEngagementTiles() {
        if (getView() == null) {
            return;
        }
        getView().setUpEngagementStreamAdapter();
        handleProgress();
    }

    void observeJourneyTiles() {
        // Mirrors the engagement-tile observer, but for journey tiles and the recommended-tile
        // adapter.
        DashboardCache.INSTANCE.getJourneyTileStatus().observe(getView().getLifeCycleOwner(), dataPreloadingStatus -> {
            switch (dataPreloadingStatus) {
                case INACTIVE:
                    loadJourneyTiles();
                    // fall through
                case ONGOING:
                    handleProgress();
                    // fall through
                case COMPLETE:
                    handleJourneyTiles();
                    break;
                default:
                    break;
            }
        });
    }

    void loadJourneyTiles() {
        if (getView() == null) {
            return;
        }
        getView().preloadJourneyTiles();
        handleProgress();
    }

    void handleJourneyTiles() {
        if (getView() == null) {
            return;
        }
        getView().setUpRecommendedTileAdapter();
        handleProgress();
    }

    void handleProgress() {
        // Shows or hides the spinner purely from the cache's shared flag, which is why it is
        // called again after each preload or adapter step.
        if (DashboardCache.INSTANCE.getDashboardShowProgress()) {
            getView().showProgress();
        } else {
            getView().dismissProgress();
        }
    }

    /**
     * Builds a new controller on every call and keeps no reference to it.
     */
    ServiceController getServiceController(Context appContext, JSONObject authTokenObject, ServiceController.IGetResultForVolley callback) {
        return new ServiceController(appContext, authTokenObject, callback);
    }
}
