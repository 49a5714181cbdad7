/*
 * Drives a single-podcast audio player view and the container that slides it in and out. The
 * playing and paused flags are static, and the listener copies duration and position into
 * PodcastControlEvent's static fields, so an instance created after an orientation change can
 * rebuild the player from that shared state. Clicking a podcast, completing one or pressing stop
 * moves between shown-and-playing and hidden-and-killed; killAudio clears both flags, which makes
 * shouldShowControls false.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcPlayerService;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.audio.AlwaysOnJcPlayerView;
import com.drasatia.alwayson.engagement_stream.events.PodcastControlEvent;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

public class PodcastController {

    private final Context mContext;
    private final AlwaysOnJcPlayerView jcPlayer;
    private final FrameLayout jcPlayerContainer;
    /**
     * Shared by every instance and set only by the listener callbacks and killAudio; at most one
     * of the two flags is true at a time.
     */
    private static boolean isPlaying = false;
    private static boolean isPaused = false;

    public PodcastController(Context context, View container, View jcPlayer, View stop_podcast_btn) {
        mContext = context;
        this.jcPlayer = (AlwaysOnJcPlayerView) jcPlayer;
        jcPlayerContainer = (FrameLayout) container;
        stop_podcast_btn.setOnClickListener(v -> {
            killAudio();
            hideAudioControls();
        });

        // If audio is running from orientation change, read variables from PodcastControlEvent(sticky)
        if (shouldShowControls()) {
            // Only rebuilds the playlist and re-registers the listener for the stored URL and
            // title; it does not slide the container in.
            playAudio(PodcastControlEvent.podcastURL, PodcastControlEvent.podcastTitle);
        }
    }

    public void onPodcastClicked(String url, String title) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // A podcast that is playing or paused is killed before the new one starts, which also
        // clears the shared flags.
        if (shouldShowControls()) {
            killAudio();
        }
        showAudioControls();
        // A null title becomes an empty string so JcAudio always gets a name.
        playAudio(url, title == null ? "" : title);
    }

    public void onPodcastComplete() {
        hideAudioControls();
        killAudio();
    }

    // Update existing audio player to show last known state
    public void updatePlayerInfo() {
        // Replays the stored title, duration and position into the view; the playing look wins
        // over paused, and with neither flag set the play state is left as it is.
        jcPlayer.onPreparedAudio(PodcastControlEvent.podcastTitle, PodcastControlEvent.duration);
        jcPlayer.updateTitle(PodcastControlEvent.podcastTitle);
        jcPlayer.onTimeChanged(PodcastControlEvent.currentTime);
        if (isPlaying) {
            jcPlayer.onPlaying();
        } else if (isPaused) {
            jcPlayer.onPaused();
        }
    }

    private final JcPlayerService.JcPlayerServiceListener mAudioListener = new JcPlayerService.JcPlayerServiceListener() {
        @Override
        public void onPreparedAudio(String audioName, int duration) {
            jcPlayer.onPreparedAudio(audioName, duration);
            //Update Sticky Event
            PodcastControlEvent.duration = duration;
        }

        @Override
        public void onCompletedAudio() {
            jcPlayer.onPaused();
            // onPodcastComplete already clears both flags through killAudio, so the two lines
            // below set the same values again.
            onPodcastComplete();
            isPlaying = false;
            isPaused = false;
        }

        @Override
        public void onPaused() {
            jcPlayer.onPaused();
            isPlaying = false;
            isPaused = true;
        }

        @Override
        public void onContinueAudio() {
            // Continuing does not touch the flags; they change only when onPlaying, onPaused or
            // completion fires.
            jcPlayer.onContinueAudio();
        }

        @Override
        public void onPlaying() {
            jcPlayer.onPlaying();
            isPlaying = true;
            isPaused = false;
        }

        @Override
        public void onTimeChanged(long currentPosition) {
            jcPlayer.onTimeChanged(currentPosition);
            //Update Sticky Event
            PodcastControlEvent.currentTime = currentPosition;
        }

        @Override
        public void updateTitle(String title) {
            jcPlayer.updateTitle(title);
        }
    };

    public void showAudioControls() {
        jcPlayerContainer.setVisibility(View.VISIBLE);
        jcPlayerContainer.startAnimation(AnimationUtils.loadAnimation(mContext.getApplicationContext(),
                R.anim.audio_slide_down));
    }

    public void hideAudioControls() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext.getApplicationContext(),
                R.anim.audio_slide_up);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                AlwaysOnLogger.INSTANCE.logEvent("FanButtonActivity","Animation Start");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The container is hidden only when the slide-up ends, so it stays visible while
                // it animates.
                jcPlayerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                AlwaysOnLogger.INSTANCE.logEvent("FanButtonActivity","Animation Repeat");
            }
        });
        jcPlayerContainer.startAnimation(slideUp);
        jcPlayer.resetPlayerInfo();
        jcPlayer.onPaused();
    }

    public void playAudio(String podcastURL, String podcastTitle) {
        // After this call the playlist holds just the given podcast, replacing whatever was queued
        // before.
        jcPlayer.getMyPlaylist().clear();
        JcAudio jcAudio = JcAudio.createFromURL(podcastTitle, podcastURL);
        ArrayList<JcAudio> jcAudios = new ArrayList<>();
        jcAudios.add(jcAudio);
        jcPlayer.initPlaylist(jcAudios);
        jcPlayer.registerServiceListener(mAudioListener);
    }

    public void killAudio() {
        jcPlayer.resetPlayerInfo();
        jcPlayer.onTimeChanged(0L);
        jcPlayer.onPaused();
        jcPlayer.kill();
        isPlaying = false;
        isPaused = false;
    }

    public void pauseAudio() {
        // Pausing is skipped unless the shared flag says audio is playing, so calling it while
        // paused or stopped does nothing.
        if (isPlaying) {
            jcPlayer.pause();
        }
    }

    public static boolean shouldShowControls() {
        return isPlaying || isPaused;
    }

}
