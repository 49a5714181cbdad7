package com.example.jean.jcplayer;

/** Stand-in for JcPlayer's playback service; here it only names the listener of playback events. */
public class JcPlayerService {
    public interface JcPlayerServiceListener {
        void onPreparedAudio(String audioName, int duration);

        void onCompletedAudio();

        void onPaused();

        void onContinueAudio();

        void onPlaying();

        void onTimeChanged(long currentPosition);

        void updateTitle(String title);
    }
}
