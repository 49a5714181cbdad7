/*
 * Plays the first playlist item through the platform MediaPlayer, preparing it asynchronously; the
 * prepared callback starts playback, notifies listeners and starts a ticker that reports the
 * position every second while playing. A pause keeps the player so play() resumes it, while kill()
 * releases it, empties both lists and clears the static instance.
 */
package com.example.jean.jcplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JcPlayer's player (the library is served only by JitPack): plays one playlist item
 * at a time with the platform MediaPlayer and reports to the registered listeners.
 */
public class JcAudioPlayer {
    private static JcAudioPlayer instance;

    private final List<JcAudio> playlist = new ArrayList<>();
    private final List<JcPlayerService.JcPlayerServiceListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private JcAudio current;
    private boolean paused;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                for (JcPlayerService.JcPlayerServiceListener l : listeners) {
                    l.onTimeChanged(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    JcAudioPlayer(List<JcAudio> audios) {
        playlist.addAll(audios);
        instance = this;
    }

    /** The player made by the last initPlaylist, or null when there is none. */
    public static JcAudioPlayer getInstance() {
        return instance;
    }

    List<JcAudio> getPlaylist() {
        return playlist;
    }

    JcAudio getCurrentAudio() {
        return current;
    }

    void addListener(JcPlayerService.JcPlayerServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Plays the first item, or continues it when paused. */
    void play() throws IOException {
        if (playlist.isEmpty()) {
            return;
        }
        if (mediaPlayer != null && paused) {
            paused = false;
            mediaPlayer.start();
            for (JcPlayerService.JcPlayerServiceListener l : listeners) {
                l.onContinueAudio();
                l.onPlaying();
            }
            handler.post(ticker);
            return;
        }
        current = playlist.get(0);
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(current.getPath());
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            for (JcPlayerService.JcPlayerServiceListener l : new ArrayList<>(listeners)) {
                l.onPreparedAudio(current.getTitle(), mp.getDuration());
                l.updateTitle(current.getTitle());
                l.onPlaying();
            }
            handler.post(ticker);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            for (JcPlayerService.JcPlayerServiceListener l : new ArrayList<>(listeners)) {
                l.onCompletedAudio();
            }
        });
        mediaPlayer.prepareAsync();
    }

    void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            for (JcPlayerService.JcPlayerServiceListener l : listeners) {
                l.onPaused();
            }
        }
    }

    void seekTo(int millis) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(millis);
        }
    }

    void kill() {
        release();
        listeners.clear();
        playlist.clear();
        current = null;
        if (instance == this) {
            instance = null;
        }
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        paused = false;
    }
}
