/*
 * Unlike the library's view, every control here goes through the shared JcAudioPlayer instance, so
 * the play button, seek bar, pause and kill do nothing until initPlaylist has created one; the
 * display methods only change the labels, button text and seek bar when someone calls them.
 */
package com.example.jean.jcplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for JcPlayer's player view (the library is served only by JitPack): a play/pause button,
 * the title, a seek bar and the elapsed time, driving JcAudioPlayer. It has no next/previous
 * buttons and posts no notification. Called members only.
 */
public class JcPlayerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final Button playButton;
    private final TextView titleView;
    private final TextView timeView;
    private final SeekBar seekBar;
    private final List<JcAudio> emptyPlaylist = new ArrayList<>();

    public JcPlayerView(Context context) {
        this(context, null);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JcPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new Button(context);
        playButton.setText("Play");
        playButton.setOnClickListener(v -> {
            JcAudioPlayer player = JcAudioPlayer.getInstance();
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                pause();
            } else {
                try {
                    player.play();
                } catch (IOException e) {
                    onPaused();
                }
            }
        });
        titleView = new TextView(context);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        timeView = new TextView(context);
        addView(playButton);
        addView(titleView);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(timeView);
    }

    public void initPlaylist(List<JcAudio> audios) {
        new JcAudioPlayer(audios);
        resetPlayerInfo();
        if (!audios.isEmpty()) {
            updateTitle(audios.get(0).getTitle());
        }
    }

    public void registerServiceListener(JcPlayerService.JcPlayerServiceListener listener) {
        JcAudioPlayer player = JcAudioPlayer.getInstance();
        if (player != null) {
            player.addListener(listener);
        }
    }

    public JcAudio getCurrentAudio() {
        return JcAudioPlayer.getInstance().getCurrentAudio();
    }

    public List<JcAudio> getMyPlaylist() {
        JcAudioPlayer player = JcAudioPlayer.getInstance();
        return player == null ? emptyPlaylist : player.getPlaylist();
    }

    public void pause() {
        JcAudioPlayer player = JcAudioPlayer.getInstance();
        if (player != null) {
            player.pause();
        }
    }

    public void kill() {
        JcAudioPlayer player = JcAudioPlayer.getInstance();
        if (player != null) {
            player.kill();
        }
    }

    public void createNotification(int iconResource) {
    }

    public void createNotification() {
    }

    public void onPreparedAudio(String audioName, int duration) {
        titleView.setText(audioName);
        seekBar.setMax(Math.max(duration, 0));
    }

    public void updateTitle(String title) {
        titleView.setText(title);
    }

    public void onTimeChanged(long currentPosition) {
        seekBar.setProgress((int) currentPosition);
        long seconds = currentPosition / 1000;
        timeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    public void onPlaying() {
        playButton.setText("Pause");
    }

    public void onContinueAudio() {
        onPlaying();
    }

    public void onPaused() {
        playButton.setText("Play");
    }

    public void resetPlayerInfo() {
        titleView.setText("");
        seekBar.setProgress(0);
        timeView.setText("00:00");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        JcAudioPlayer player = JcAudioPlayer.getInstance();
        if (fromUser && player != null) {
            player.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
